/*
 * Displays server images given as relative paths and can offer a delete icon on each one. Each
 * path is joined to NDApiUitls.BaseUrl and loaded with Glide; tapping an image opens
 * MultiMediaActivity with the full URL. When deletion is enabled, the delete icon reports the path
 * to OnImgDelClickListener. The adapter itself removes nothing until the caller invokes
 * removeFilePath.
 */
package com.evvono.nd.xyfirecontrolapp.bizWorkOrder.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.bizHome.MultiMediaActivity;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;

import java.util.ArrayList;
import java.util.List;

public class ShowImgAdapter extends RecyclerView.Adapter {
    private Context mContext;
    /**
     * Starts empty, so getItemCount is 0 until updateImgList is called.
     */
    List<String> imagePaths = new ArrayList<>();

    /**
     * A change here takes effect on the next bind; setCanDelImg does not refresh rows already on
     * screen.
     */
    private boolean isCanDelImg = false;

    public ShowImgAdapter(Context context){
        this.mContext = context;
    }

    /**
     * Returns the live list, so a caller's edits change what the adapter shows after the next
     * refresh.
     */
    public List<String> getImagePaths(){
        return imagePaths;
    }

    private OnImgDelClickListener onImgDelClickListener;

    public void setOnImgDelClickListener(OnImgDelClickListener monImgDelClickListener){
        this.onImgDelClickListener = monImgDelClickListener;
    }

    public void setCanDelImg(boolean isCanDelImg){
        this.isCanDelImg = isCanDelImg;
    }

    public void updateImgList(List<String> imagePaths){
        // Keeps the caller's list itself, so later removeFilePath calls edit that same list.
        this.imagePaths = imagePaths;
        notifyDataSetChanged();
    }

    /**
     * 从列表中移除指定图片
     * @param imgFilePath 图片路径
     */
    public void removeFilePath(String imgFilePath){
        // Removes the first entry equal to the path. An unknown path leaves the list unchanged,
        // but the rows are still refreshed.
        imagePaths.remove(imgFilePath);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.reform_img_item, parent, false);
        return new ImgViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImgViewHolder viewHolder = (ImgViewHolder) holder;
        // Paths are relative: a path of upload/a.jpg becomes BaseUrl followed by upload/a.jpg.
        String url = NDApiUitls.BaseUrl + imagePaths.get(position);
        Glide.with(mContext).load(url).into(viewHolder.repair_equip_img);
        //图片跳转
        viewHolder.show_img_layout.setOnClickListener(view -> {
            Intent intent = new Intent(mContext, MultiMediaActivity.class);
            intent.putExtra("fileUrl", NDApiUitls.BaseUrl + imagePaths.get(position));
            mContext.startActivity(intent);
        });
        //删除图片
        if(isCanDelImg){
            viewHolder.del_img.setVisibility(View.VISIBLE);
            viewHolder.del_img.setOnClickListener(view -> {
                if(null != onImgDelClickListener){
                    onImgDelClickListener.onImgDelClick(imagePaths.get(position));
                }
            });
        }else{
            viewHolder.del_img.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return imagePaths.size();
    }

    public class ImgViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout show_img_layout;
        ImageView repair_equip_img;
        ImageView del_img;
        public ImgViewHolder(View itemView) {
            super(itemView);
            show_img_layout = (RelativeLayout)itemView.findViewById(R.id.show_img_layout);
            repair_equip_img = (ImageView) itemView.findViewById(R.id.repair_equip_img);
            del_img = (ImageView) itemView.findViewById(R.id.del_img);
        }
    }

    public interface OnImgDelClickListener{
        void onImgDelClick(String imgPath);
    }
}
