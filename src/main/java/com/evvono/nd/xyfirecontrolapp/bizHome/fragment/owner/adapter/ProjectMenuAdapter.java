/*
 * Shows project menu entries, each with a remotely loaded icon and a name, and hands the tapped
 * entry's url to a listener. Callers register the listener and push data through updataList, which
 * swaps the list and redraws. onBindViewHolder reads each entry by position from that list.
 */
package com.evvono.nd.xyfirecontrolapp.bizHome.fragment.owner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.owner.resultBean.ProjectMenuItemBean;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;

import java.util.ArrayList;
import java.util.List;

public class ProjectMenuAdapter extends RecyclerView.Adapter {
    private OnMenuItemClickListener onMenuItemClickListener;

    public interface OnMenuItemClickListener {
        void onMenuItemClick(String url);
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    private Context mContext;
    /**
     * Starts empty so getItemCount returns 0 before any data arrives.
     */
    List<ProjectMenuItemBean> ownerMenuItemBeans = new ArrayList<>();

    public ProjectMenuAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to it show up on the
     * next redraw. It must not be null, because getItemCount calls size on it.
     */
    public void updataList(List<ProjectMenuItemBean> ownerMenuItemBeans) {
        this.ownerMenuItemBeans = ownerMenuItemBeans;
        notifyDataSetChanged();
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder {

        LinearLayout mainOwner_menu_layout;
        ImageView mainOwner_menu_img;
        TextView mainOwner_menu_txt;

        public MenuViewHolder(View itemView) {
            super(itemView);

            mainOwner_menu_layout = itemView.findViewById(R.id.mainOwner_menu_layout);
            mainOwner_menu_img = itemView.findViewById(R.id.mainOwner_menu_img);
            mainOwner_menu_txt = itemView.findViewById(R.id.mainOwner_menu_txt);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = new MenuViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.owner_main_menu_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MenuViewHolder ownerMenuViewHolder = (MenuViewHolder) holder;
        final ProjectMenuItemBean menuItemBean = ownerMenuItemBeans.get(position);

        // The icon path from the bean is appended to NDApiUitls.BaseUrl as-is, with no separator
        // added; Glide shows icon_default_head if the load fails.
        String img_url = NDApiUitls.BaseUrl + menuItemBean.getIcon();
        Glide.with(mContext).load(img_url)
                .error(R.drawable.icon_default_head).into(ownerMenuViewHolder.mainOwner_menu_img);

        ownerMenuViewHolder.mainOwner_menu_txt.setText(menuItemBean.getName());

        // menuItemBean is final and captured per bind, so the click sends the url of the entry
        // shown in this row; nothing happens if no listener is set.
        ownerMenuViewHolder.mainOwner_menu_layout.setOnClickListener((view -> {
            if (onMenuItemClickListener != null) {
                onMenuItemClickListener.onMenuItemClick(menuItemBean.getUrl());
            }
        }));
    }

    @Override
    public int getItemCount() {
        return ownerMenuItemBeans.size();
    }
}
