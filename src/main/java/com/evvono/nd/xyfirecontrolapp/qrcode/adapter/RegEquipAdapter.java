/*
 * Binds a list of RegEquipBean items to rows of the reg_equip_item layout and passes taps on a
 * row, or on its delete button, to listeners the caller sets. createView inflates a row and caches
 * its views in RegEquipViewHolder, and convert fills that row for one position from the inherited
 * list and mContext. A delete tap only reports the position and bean. The row stays until the
 * caller passes that position to delRegEquip, which removes it and refreshes the whole list.
 */
package com.evvono.nd.xyfirecontrolapp.qrcode.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseAdapter;
import com.evvono.nd.xyfirecontrolapp.qrcode.resultBean.RegEquipBean;

/**
 * 已经注册的设备列表Adapter
 */
public class RegEquipAdapter extends BaseAdapter {

    /**
     * Looks up the row's views once, when the row is created, so convert can set them on every
     * rebind without calling findViewById again.
     */
    public class RegEquipViewHolder extends RecyclerView.ViewHolder {
        public RegEquipViewHolder(View itemView) {
            super(itemView);

            reg_equip_layout = (LinearLayout) itemView.findViewById(R.id.reg_equip_layout);
            equip_name_txt = (TextView) itemView.findViewById(R.id.equip_name_txt);
            equip_state_txt = (TextView) itemView.findViewById(R.id.equip_state_txt);
            equip_sys_txt = (TextView) itemView.findViewById(R.id.equip_sys_txt);
            equip_class_txt = (TextView) itemView.findViewById(R.id.equip_class_txt);
            equip_del_btn = (Button) itemView.findViewById(R.id.equip_del_btn);
        }
        LinearLayout reg_equip_layout;
        TextView equip_name_txt;
        TextView equip_state_txt;
        TextView equip_sys_txt;
        TextView equip_class_txt;
        Button equip_del_btn;
    }

    /**
     * Both listeners are optional; while one is null, its click does nothing.
     */
    private OnItemClickListener onItemClickListener;
    private OnItemDeleteClickListener onItemDeleteClickListener;
    /**
     * 注册设备项单击事件
     */
    public interface OnItemClickListener {
        void onItemClick(RegEquipBean bean);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 注册设备项"删除"按钮单击事件
     */
    public interface OnItemDeleteClickListener {
        void onItemDeleteClick(int position, RegEquipBean bean);
    }

    /**
     * 注册设备项"删除"按钮单击事件
     */
    public void setOnItemDeleteClickListener(OnItemDeleteClickListener onItemDeleteClickListener) {
        this.onItemDeleteClickListener = onItemDeleteClickListener;
    }

    public RegEquipAdapter(Context context, String footAdTxt) {
        super(context, footAdTxt);
    }

    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false gives the row the parent's layout
        // params; the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.reg_equip_item, parent, false);
        return new RegEquipAdapter.RegEquipViewHolder(view);
    }

    @Override
    public void convert(RecyclerView.ViewHolder holder, final int position) {
        final RegEquipViewHolder regEquipViewHolder = (RegEquipViewHolder) holder;

        // The inherited list holds untyped items, so any item that is not a RegEquipBean fails
        // here with a ClassCastException.
        final RegEquipBean regEquipBean = (RegEquipBean) list.get(position);

        regEquipViewHolder.equip_name_txt.setText(regEquipBean.getName());

        // Text and colour are set in both branches because a recycled row keeps whatever the
        // previous item set.
        if(regEquipBean.isRegistrationState())
        {
            regEquipViewHolder.equip_state_txt.setText("已注册");
            regEquipViewHolder.equip_state_txt.setTextColor(mContext.getResources().getColor(R.color.colorText_green));
        }else {
            regEquipViewHolder.equip_state_txt.setText("未注册");
            regEquipViewHolder.equip_state_txt.setTextColor(mContext.getResources().getColor(R.color.colorText_7e8));
        }

        regEquipViewHolder.equip_sys_txt.setText(regEquipBean.getSystemProjectShow());

        regEquipViewHolder.equip_class_txt.setText(regEquipBean.getEquipmentClassShow());

        // Listeners are set again on every bind, so a click reports the bean bound now and not one
        // from an earlier use of the recycled row. The null check runs at click time, so a
        // listener set after binding still works.
        regEquipViewHolder.reg_equip_layout.setOnClickListener(view -> {
            if(onItemClickListener != null)
                onItemClickListener.onItemClick(regEquipBean);
        });

        // position is the value captured at bind time, so it is correct only until the list shifts
        // after this row was last bound.
        regEquipViewHolder.equip_del_btn.setOnClickListener(v -> {
            if (onItemDeleteClickListener != null) {
                onItemDeleteClickListener.onItemDeleteClick(position, regEquipBean);
            }
        });
    }

    /**
     * 删除列表项
     * @param position
     */
    public void delRegEquip(int position) {
        // position must index an existing item. notifyDataSetChanged rebinds every row, which also
        // refreshes the positions captured by the delete buttons; removing index 2 of 5 moves the
        // old index 3 to 2.
        list.remove(position);
        notifyDataSetChanged();
    }
}
