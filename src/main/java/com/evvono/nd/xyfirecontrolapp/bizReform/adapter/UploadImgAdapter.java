/*
 * Shows a grid of images in one of two modes chosen by isOpenAdd. In edit mode the list holds
 * local file paths, each tile has a delete button, and an extra add tile follows the images;
 * clicks on it go to AddViewOnClickListener. In view mode the paths are server-relative and are
 * prefixed with NDApiUitls.BaseUrl for loading, with no add tile or delete button. getItemCount
 * and getItemViewType must agree on the extra slot. Tapping an image opens MultiMediaActivity with
 * either the path or the full URL.
 */
package com.evvono.nd.xyfirecontrolapp.bizReform.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.bizHome.MultiMediaActivity;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;

import java.util.ArrayList;
import java.util.List;

public class UploadImgAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * getImagePaths returns this same list, not a copy, so edits made through it appear here but
     * are only shown after a notify call.
     */
    List<String> imagePaths = new ArrayList<>();
    /**
     * Edit mode is the default. Switching the flag changes how every stored path is loaded, but
     * not the paths themselves.
     */
    boolean isOpenAdd = true;
    private static final int EQUIPVIEW = 0;
    private static final int ADDVIEW = 1;

    private AddViewOnClickListener addViewOnClickListener;

    public List<String> getImagePaths() {
        return imagePaths;
    }

    public UploadImgAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setIsOpenAdd(boolean isOpenAdd) {
        this.isOpenAdd = isOpenAdd;
        notifyDataSetChanged();
    }

    /**
     * Appends rather than replaces, so passing the same list twice shows each image twice.
     */
    public void updateImgList(List<String> list) {
        imagePaths.addAll(list);
        notifyDataSetChanged();
    }

    public void setAddViewOnClickListener(AddViewOnClickListener addViewOnClickListener) {
        this.addViewOnClickListener = addViewOnClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Every type other than ADDVIEW gets an image tile.
        if (viewType != ADDVIEW) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_img_showview_item, parent, false);
            return new ShowViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_img_addview_item, parent, false);
            return new AddViewHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AddViewHolder) {
            ((AddViewHolder) holder).list_addview_item.setOnClickListener(view -> {
                if (addViewOnClickListener != null) {
                    addViewOnClickListener.addViewOnClick();
                }
            });
        } else {
            ShowViewHolder holder1 = (ShowViewHolder) holder;

            // In edit mode the stored path is used as is for loading and for the "filePath" extra.
            if (isOpenAdd) {
                Glide.with(mContext).load(imagePaths.get(position)).into(holder1.uploadImg_img);
                holder1.del_img.setVisibility(View.VISIBLE);
                holder1.del_img.setOnClickListener(view -> {
                    // Removes by the position captured at bind time. notifyDataSetChanged then
                    // rebinds every tile, so each click handler picks up its new position.
                    imagePaths.remove(position);
                    notifyDataSetChanged();
                });
                holder1.uploadFile_layout.setOnClickListener(view -> {
                    Intent intent = new Intent(mContext, MultiMediaActivity.class);
                    intent.putExtra("filePath", imagePaths.get(position));
                    mContext.startActivity(intent);
                });
            } else {
                // In view mode the base URL is prepended both for loading and for the "fileUrl"
                // extra, so a stored path must be relative to it.
                Glide.with(mContext).load(NDApiUitls.BaseUrl + imagePaths.get(position)).into(holder1.uploadImg_img);
                holder1.del_img.setVisibility(View.GONE);
                holder1.uploadFile_layout.setOnClickListener(view -> {
                    Intent intent = new Intent(mContext, MultiMediaActivity.class);
                    intent.putExtra("fileUrl", NDApiUitls.BaseUrl + imagePaths.get(position));
                    mContext.startActivity(intent);
                });
            }
        }

    }

    @Override
    public int getItemViewType(int position) {
        // while adding is enabled, the slot after the last image is the add button
        if (position == imagePaths.size() && isOpenAdd) {
            return ADDVIEW;
        } else {
            return EQUIPVIEW;
        }
    }

    @Override
    public int getItemCount() {
        // With 2 images, edit mode yields 3 items: positions 0 and 1 are images and 2 is the add
        // tile, as getItemViewType decides. View mode yields 2.
        if (isOpenAdd) {
            return imagePaths.size() + 1;
        } else {
            return imagePaths.size();
        }
    }

    public class ShowViewHolder extends RecyclerView.ViewHolder {
        ImageView del_img, uploadImg_img;
        RelativeLayout uploadFile_layout;

        public ShowViewHolder(@NonNull View itemView) {
            super(itemView);
            uploadFile_layout = itemView.findViewById(R.id.uploadFile_layout);
            uploadImg_img = itemView.findViewById(R.id.uploadImg_img);
            del_img = itemView.findViewById(R.id.del_img);
        }
    }

    public class AddViewHolder extends RecyclerView.ViewHolder {
        CardView list_addview_item;

        public AddViewHolder(@NonNull View itemView) {
            super(itemView);
            list_addview_item = itemView.findViewById(R.id.list_addview_item);
        }
    }

    public interface AddViewOnClickListener {
        void addViewOnClick();
    }
}
