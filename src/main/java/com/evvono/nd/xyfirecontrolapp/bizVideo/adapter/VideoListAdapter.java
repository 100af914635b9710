/*
 * Binds a list of VideoInfoBean items to RecyclerView rows, inflating one row layout per holder
 * and loading each row's thumbnail with Glide. The row's container view passes clicks to an
 * optional listener along with the bound bean. If no listener is set, clicks do nothing. Rows read
 * from the inherited list, and convert casts each entry to VideoInfoBean, so the list must hold
 * only that type.
 */
package com.evvono.nd.xyfirecontrolapp.bizVideo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseAdapter;
import com.evvono.nd.xyfirecontrolapp.bizVideo.bean.VideoInfoBean;

public class VideoListAdapter extends BaseAdapter {
    public VideoListAdapter(Context context) {
        super(context);
    }
    /**
     * Set from outside after construction. It is read at click time, so a listener set after rows
     * are bound still gets their clicks.
     */
    OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(VideoInfoBean videoInfoBean);
    }

    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.video_list_item, viewGroup, false);
        return new SmlVideoViewHolder(view);
    }

    @Override
    public void convert(RecyclerView.ViewHolder viewHolder, int i) {
        SmlVideoViewHolder holder = (SmlVideoViewHolder) viewHolder;
        VideoInfoBean bean = (VideoInfoBean) list.get(i);

        // The thumbnail is loaded from imageUrl, not from the FLV stream URL.
        Glide.with(mContext).load(bean.getImageUrl()).into(holder.video_cache_img);
        holder.txtName.setText(bean.getName());
        // The listener is set again on every bind, so a recycled holder always reports the bean it
        // currently shows, not an earlier one.
        holder.contentView.setOnClickListener(v->{
            if(onItemClickListener!=null){
                onItemClickListener.onItemClick(bean);
            }
        });
    }

    /**
     * Looks up the three child views once per holder so that convert does no view lookups while
     * scrolling.
     */
    public class SmlVideoViewHolder extends RecyclerView.ViewHolder {
        ImageView video_cache_img;
        TextView txtName;

        View contentView;
        public SmlVideoViewHolder(View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.container);
            txtName = itemView.findViewById(R.id.txt_name);
            video_cache_img = itemView.findViewById(R.id.video_cache_img);
        }
    }
}
