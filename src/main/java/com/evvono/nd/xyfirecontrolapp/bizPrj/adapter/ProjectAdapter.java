/*
 * Renders project summaries from CompanyProjectListBean items kept in BaseAdapter's list, through
 * BaseAdapter's createView and convert hooks. Each row loads the project icon with Glide from the
 * API base URL plus the item's icon path. It fills in name, address, safety manager and phone, and
 * labels whether IoT is connected based on SiteDataProject_Id. Tapping a row hands that row's bean
 * to the registered OnItemClickListener.
 */
package com.evvono.nd.xyfirecontrolapp.bizPrj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseAdapter;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.company.resultbean.CompanyProjectListBean;
import com.evvono.nd.xyfirecontrolapp.widget.CircleImageView;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;

public class ProjectAdapter extends BaseAdapter<CompanyProjectListBean> {

    /**
     * Optional: clicks are ignored while this is null.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ProjectAdapter(Context mConext) {
        super(mConext);
    }

    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup viewGroup, int position) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.project_list_item, viewGroup, false);
        RecyclerView.ViewHolder viewHolder = new PrjItemViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void convert(RecyclerView.ViewHolder viewHolder, int position) {
        PrjItemViewHolder prjItemViewHolder = (PrjItemViewHolder) viewHolder;
        // list and mContext are inherited from BaseAdapter. position must lie within the list's
        // bounds.
        CompanyProjectListBean itemData = list.get(position);
        // Example: an icon path "/icons/p1.png" loads BaseUrl followed by "/icons/p1.png". If
        // loading fails, icon_project_default is shown instead.
        Glide.with(mContext)
                .load(NDApiUitls.BaseUrl + itemData.getIcoUrl())
                .error(R.drawable.icon_project_default)
                .into(prjItemViewHolder.prj_img);

        prjItemViewHolder.prj_name_txt.setText(itemData.getName());
        prjItemViewHolder.prj_location_txt.setText(itemData.getProjectAddress());
        // A null or empty id counts as not connected ("IoT not connected", grey colorText_7e8);
        // any other id gives "IoT connected" in cyan. The null test runs first, so equals is never
        // called on null.
        if (itemData.getSiteDataProject_Id() == null || itemData.getSiteDataProject_Id().equals("")) {
            prjItemViewHolder.prj_type_txt.setText("物联未接入");
            prjItemViewHolder.prj_type_txt.setTextColor(mContext.getResources().getColor(R.color.colorText_7e8));
        } else {
            prjItemViewHolder.prj_type_txt.setText("物联已接入");
            prjItemViewHolder.prj_type_txt.setTextColor(mContext.getResources().getColor(R.color.colorText_cyan));
        }
        prjItemViewHolder.prj_owner_txt.setText(itemData.getFireSafetyManagerShow());
        prjItemViewHolder.prj_phone_txt.setText(itemData.getFireSafetyManagerTel());
        // The lambda captures this bind's itemData, so after a recycled row is rebound its click
        // reports the current item.
        prjItemViewHolder.prj_item_layout.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(itemData);
            }
        });

    }


    /**
     * Caches the row's views once per inflation, so convert only sets their content.
     */
    public class PrjItemViewHolder extends RecyclerView.ViewHolder {
        LinearLayout prj_item_layout;
        CircleImageView prj_img;
        TextView prj_name_txt;
        TextView prj_level_txt;
        TextView prj_location_txt;
        TextView prj_type_txt;
        TextView prj_owner_txt;
        TextView prj_phone_txt;

        public PrjItemViewHolder(@NonNull View itemView) {
            super(itemView);
            prj_item_layout = itemView.findViewById(R.id.prj_item_layout);
            prj_img = itemView.findViewById(R.id.prj_img);
            prj_name_txt = itemView.findViewById(R.id.prj_name_txt);
            prj_level_txt = itemView.findViewById(R.id.prj_level_txt);
            prj_location_txt = itemView.findViewById(R.id.prj_location_txt);
            prj_type_txt = itemView.findViewById(R.id.prj_type_txt);
            prj_owner_txt = itemView.findViewById(R.id.prj_owner_txt);
            prj_phone_txt = itemView.findViewById(R.id.prj_phone_txt);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(CompanyProjectListBean companyProjectListBean);
    }
}
