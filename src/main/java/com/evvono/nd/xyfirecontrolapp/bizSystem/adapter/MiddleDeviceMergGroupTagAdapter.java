/*
 * Lists merged tag groups, each row showing the group's name above a five-column grid of its tags
 * drawn by a nested MiddleDeviceGroupTagAdapter. A single selected tag is kept here across all
 * groups: setdate resets it to the first tag, update keeps it by id, and a click in any nested
 * grid replaces it. That click then rebinds every group so only one grid highlights the tag, and
 * forwards the tag to this adapter's listener.
 */
package com.evvono.nd.xyfirecontrolapp.bizSystem.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.DeviceTagBean;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.TagMergBean;

import java.util.ArrayList;
import java.util.List;

public class MiddleDeviceMergGroupTagAdapter extends RecyclerView.Adapter {
    public interface OnItemClickListener {
        void onItemClick(DeviceTagBean tagBean);
    }
    private Context mContext;

    List<TagMergBean> tagMergBeans = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public MiddleDeviceMergGroupTagAdapter(Context context){
        this.mContext = context;
    }
    /**
     * Shared by all nested grids; each bind passes it down so that only the grid holding this id
     * highlights a row.
     */
    public DeviceTagBean selectTagBean = null;
    public DeviceTagBean getSelectTagBean(){
        return selectTagBean;
    }
    /**
     * With data, the first tag of the first group becomes selected, so that group must hold at
     * least one tag; an empty list keeps whatever selection was there before.
     */
    public void setdate( List<TagMergBean> tagMergBeans){
        if(tagMergBeans.size()>0){
            selectTagBean = tagMergBeans.get(0).getMergTagList().get(0);
        }
        this.tagMergBeans = tagMergBeans;
        notifyDataSetChanged();
    }
    /**
     * Unlike setdate, this keeps the current selection, re-pointed at the bean with the same id
     * in the refreshed data, so the highlight stays and the selection carries the fresh state.
     */
    public void update( List<TagMergBean> tagMergBeans){
        for (TagMergBean mergBean : tagMergBeans) {
            for (DeviceTagBean tagBean : mergBean.getMergTagList()) {
                // The loop does not stop at a match, so if ids repeat, the last matching bean
                // wins; with no selection, nothing is changed.
                if (selectTagBean != null && selectTagBean.getId().equals(tagBean.getId())) {
                    selectTagBean = tagBean;
                }
            }
        }
        this.tagMergBeans = tagMergBeans;
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.middle_device_merg_group_tag_item, parent, false);
        return new MergGroupTagViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MergGroupTagViewHolder holder1 = (MergGroupTagViewHolder) holder;
        TagMergBean mergBean = tagMergBeans.get(position);
        holder1.mergGroup_name_txt.setText(mergBean.getMegGroupNam());
        // The group name goes down so that each nested row drops it from its tag names.
        holder1.middleDeviceTagAdapter.update(mergBean.getMegGroupNam(),mergBean.getMergTagList());
        holder1.middleDeviceTagAdapter.setOnItemClickListener(tagBean -> {
            // Rebinding the whole outer list is what clears the highlight in the group that held
            // the old selection.
            selectTagBean = tagBean;
            notifyDataSetChanged();
            if(null != onItemClickListener){
                onItemClickListener.onItemClick(tagBean);
            }
        });
        // Runs after update so that the highlight is checked against this group's new tag list.
        holder1.middleDeviceTagAdapter.setSelectTag(selectTagBean);
    }

    @Override
    public int getItemCount() {
        return tagMergBeans.size();
    }


    /**
     * Inner so that the nested adapter and grid can use the outer mContext; each holder keeps its
     * own nested adapter for its whole life.
     */
    public class MergGroupTagViewHolder extends RecyclerView.ViewHolder{
        TextView mergGroup_name_txt;
        RecyclerView mergFroup_tag_recycler;
        MiddleDeviceGroupTagAdapter middleDeviceTagAdapter;

        public MergGroupTagViewHolder(@NonNull View itemView) {
            super(itemView);

            mergGroup_name_txt = itemView.findViewById(R.id.mergGroup_name_txt);

            mergFroup_tag_recycler = itemView.findViewById(R.id.mergFroup_tag_recycler);
            middleDeviceTagAdapter = new MiddleDeviceGroupTagAdapter(mContext);
            mergFroup_tag_recycler.setLayoutManager(new GridLayoutManager(mContext, 5));
            mergFroup_tag_recycler.setAdapter(middleDeviceTagAdapter);
        }
    }
}
