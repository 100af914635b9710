/*
 * Shows the people assigned to an inspection point as avatar tiles with a delete icon, followed by
 * one trailing tile that asks the host to add someone. The host either replaces the whole list
 * through update or adds one person through addData, which rejects a user id already present.
 * getUserBeans returns the live list, including removals made by the delete icons. Avatars are
 * fetched with Glide from the API base address plus each user's picture path.
 */
package com.evvono.nd.xyfirecontrolapp.bizInspection.adapter;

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
import com.evvono.nd.xyfirecontrolapp.bizOrgOrPerson.resultBean.InspectUserBaen;
import com.evvono.nd.xyfirecontrolapp.util.Utils;
import com.evvono.nd.xyfirecontrolapp.widget.CircleImageView;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建巡检-设置巡检点-添加人员适配器
 */
public class InspectSelectPersonAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Type 0 is the add tile at index size(); all lower indexes are person tiles of type 1.
     */
    private static final int USERADDVIEW = 0;
    private static final int USERSHOWVIEW = 1;
    OnAddUserItemClickListener onAddUserItemClickListener;

    /**
     * Starts empty, so the adapter shows just the add tile before any data arrives.
     */
    List<InspectUserBaen> userBeans = new ArrayList<>();

    public void setOnAddUserItemClickListener(OnAddUserItemClickListener onAddUserItemClickListener) {
        this.onAddUserItemClickListener = onAddUserItemClickListener;
    }

    public InspectSelectPersonAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public List<InspectUserBaen> getUserBeans() {
        return userBeans;
    }

    /**
     * Adopts the caller's list itself rather than copying it, so later addData and delete actions
     * change that same list.
     */
    public void update(List<InspectUserBaen> userBeans) {
        this.userBeans = userBeans;
        notifyDataSetChanged();
    }

    /**
     * Scans every entry comparing user ids with equals. For example, with ids 1 and 2 present,
     * adding id 2 shows a toast and leaves two people, while adding id 3 makes three.
     */
    public void addData(InspectUserBaen inspectUserBaen) {
        boolean flag = false;
        for (InspectUserBaen baen : userBeans) {
            if (baen.getUser_Id().equals(inspectUserBaen.getUser_Id())) {
                flag = true;
            }
        }

        if (flag) {
            Utils.shortToast("已经添加过该人员!");
        } else {
            userBeans.add(inspectUserBaen);
        }

        // Redraws in both branches, so a rejected duplicate still triggers a full refresh.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == USERADDVIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inspect_create_user_add_item, parent, false);
            return new AddUserViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inspect_create_user_show_item, parent, false);
            return new ShowUserViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AddUserViewHolder) {
            final AddUserViewHolder viewHolder = (AddUserViewHolder) holder;
            viewHolder.inspect_addUser_layout.setOnClickListener(view -> {
                if (onAddUserItemClickListener != null) {
                    onAddUserItemClickListener.onAddUserItemClick();
                }
            });
        } else if (holder instanceof ShowUserViewHolder) {
            final ShowUserViewHolder viewHolder = (ShowUserViewHolder) holder;
            // Only indexes below size() reach this branch, so get stays in range.
            InspectUserBaen baen = userBeans.get(position);

            // If the picture fails to load, the default head icon is shown instead.
            Glide
                    .with(mContext)
                    .load(NDApiUitls.BaseUrl + baen.getUserPic())
                    .error(R.drawable.icon_default_head)
                    .into(viewHolder.inspect_user_img);
            viewHolder.inspect_userName_txt.setText(baen.getUsersShow());

            // Removes the entry at the position captured at bind time, then redraws all rows,
            // which rebinds every tile with its new index.
            viewHolder.inspect_user_del_img.setOnClickListener(view -> {
                //移除
                userBeans.remove(position);
                notifyDataSetChanged();
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == userBeans.size()) {
            return USERADDVIEW;
        } else {
            return USERSHOWVIEW;
        }
    }

    @Override
    public int getItemCount() {
        // Plus one for the trailing add tile, so an empty list still yields one row.
        return userBeans.size() + 1;
    }

    public interface OnAddUserItemClickListener {
        void onAddUserItemClick();
    }

    public class AddUserViewHolder extends RecyclerView.ViewHolder {

        LinearLayout inspect_addUser_layout;

        public AddUserViewHolder(View itemView) {
            super(itemView);
            inspect_addUser_layout = itemView.findViewById(R.id.inspect_addUser_layout);
        }
    }

    public class ShowUserViewHolder extends RecyclerView.ViewHolder {

        ImageView inspect_user_del_img;
        CircleImageView inspect_user_img;
        TextView inspect_userName_txt;

        public ShowUserViewHolder(View itemView) {
            super(itemView);
            inspect_user_del_img = itemView.findViewById(R.id.inspect_user_del_img);
            inspect_user_img = itemView.findViewById(R.id.inspect_user_img);
            inspect_userName_txt = itemView.findViewById(R.id.inspect_userName_txt);
        }
    }
}
