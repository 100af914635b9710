/*
 * Fills a list of organization rows, each showing only the name, and passes the tapped
 * OrgListItemBean to an optional listener. It uses the same createView and convert flow as
 * ChoiceInspectUserAdapter, inflating the organization row layout and reading items from the
 * inherited list.
 */
package com.evvono.nd.xyfirecontrolapp.bizOrgOrPerson.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseAdapter;
import com.evvono.nd.xyfirecontrolapp.bizOrgOrPerson.resultBean.OrgListItemBean;

public class OrganizationAdapter extends BaseAdapter {

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public OrganizationAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.organization_list_item, parent, false);
        return new OrgViewHolder(itemView);
    }

    @Override
    public void convert(RecyclerView.ViewHolder holder, int position) {
        final OrgViewHolder orgHolder=(OrgViewHolder)holder;
        OrgListItemBean orgListItemBean=(OrgListItemBean)list.get(position);

        orgHolder.org_name_txt.setText(orgListItemBean.getName());

        // Rebound on each convert so a recycled row's click refers to its current item; with no
        // listener set, taps do nothing.
        orgHolder.org_layout.setOnClickListener((v)->{
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(orgListItemBean);
            }
        });
    }

    public class OrgViewHolder extends RecyclerView.ViewHolder{
        LinearLayout org_layout;
        TextView org_name_txt;

        public OrgViewHolder(View itemView) {
            super(itemView);
            // findViewById gives null if the row layout lacks these ids, which would then fail in
            // convert.
            org_layout=itemView.findViewById(R.id.org_layout);
            org_name_txt=itemView.findViewById(R.id.org_name_txt);
        }
    }


    //自定义点击监听接口
    public interface OnItemClickListener{
        void onItemClick(OrgListItemBean orgListItemBean);
    }
}
