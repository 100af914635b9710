/*
 * Binds inspection-user beans to rows showing an avatar, display name, account and phone number,
 * and reports a tapped row to one optional listener. The base adapter asks createView for new
 * holders and convert to fill a holder at a position, reading items from its inherited list. The
 * activity registers the listener and receives the clicked bean.
 */
package com.evvono.nd.xyfirecontrolapp.bizOrgOrPerson.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseAdapter;
import com.evvono.nd.xyfirecontrolapp.bizOrgOrPerson.resultBean.InspectUserBaen;
import com.evvono.nd.xyfirecontrolapp.widget.CircleImageView;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;

public class ChoiceInspectUserAdapter extends BaseAdapter {

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ChoiceInspectUserAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is still
        // passed so the root's layout params apply.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.inspect_user_list_item, parent, false);
        return new ChoiceInspectUserAdapter.OrgViewHolder(itemView);
    }

    @Override
    public void convert(RecyclerView.ViewHolder holder, int position) {
        final OrgViewHolder orgHolder=(OrgViewHolder)holder;
        InspectUserBaen inspectUserBaen=(InspectUserBaen)list.get(position);

        // The avatar URL is the API base URL plus the bean's relative picture path; Java
        // concatenation turns a null path into the text null, and a failed load shows the default
        // head icon.
        Glide.with(mContext).load(NDApiUitls.BaseUrl+inspectUserBaen.getUserPic()).error(R.drawable.icon_default_head).into(orgHolder.inspectUser_head_img);
        orgHolder.inspectUser_name_txt.setText(inspectUserBaen.getUsersShow());
        orgHolder.inspectUser_account_txt.setText(inspectUserBaen.getAccount());
        orgHolder.inspectUser_tel_txt.setText(inspectUserBaen.getTel());

        //点击事件
        orgHolder.inspectUser_layout.setOnClickListener((v)->{
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(inspectUserBaen);
            }
        });
    }

    public class OrgViewHolder extends RecyclerView.ViewHolder{
        LinearLayout inspectUser_layout;
        CircleImageView inspectUser_head_img;
        TextView inspectUser_name_txt;
        TextView inspectUser_account_txt;
        TextView inspectUser_tel_txt;

        public OrgViewHolder(View itemView) {
            super(itemView);
            inspectUser_layout=itemView.findViewById(R.id.inspectUser_layout);
            inspectUser_head_img=itemView.findViewById(R.id.inspectUser_head_img);
            inspectUser_name_txt=itemView.findViewById(R.id.inspectUser_name_txt);
            inspectUser_account_txt=itemView.findViewById(R.id.inspectUser_account_txt);
            inspectUser_tel_txt=itemView.findViewById(R.id.inspectUser_tel_txt);
        }
    }


    //自定义点击监听接口
    public interface OnItemClickListener{
        void onItemClick(InspectUserBaen inspectUserBaen);
    }
}
