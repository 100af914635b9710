/*
 * Shows a plain list of DeviceMiddleBean entries in system_water_cannon_item rows, writing only
 * each entry's name into its row. A tapped row's bean is reported through OnItemClickListener.
 * Data arrives through updateList, which swaps the list and redraws every row; the item count and
 * binding both read that same list.
 */
package com.evvono.nd.xyfirecontrolapp.bizSystem.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.DeviceMiddleBean;

import java.util.ArrayList;
import java.util.List;

public class WaterCannonAdapter extends RecyclerView.Adapter {
    /**
     * Starts empty, so getItemCount returns 0 before updateList is called.
     */
    private List<DeviceMiddleBean> waterCannonInfoList = new ArrayList<>();
    private Context mContext;
    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public WaterCannonAdapter(Context context) {
        super();
        mContext = context;
    }

    /**
     * Keeps the caller's list object itself, so changes the caller makes later appear only after
     * something triggers a rebind or notify.
     */
    public void updateList(List<DeviceMiddleBean> list) {
        waterCannonInfoList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with parent and attachToRoot false keeps the row's parent-based layout params,
        // and RecyclerView attaches the view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.system_water_cannon_item, viewGroup, false);
        return new WaterCannonViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        WaterCannonViewHolder waterCannonViewHolder = (WaterCannonViewHolder) viewHolder;
        // final lets the anonymous listener capture this row's bean. A new listener is set on
        // every bind, so a recycled row reports the entry it now shows rather than an earlier one.
        final DeviceMiddleBean cannonInfo = waterCannonInfoList.get(i);
        waterCannonViewHolder.water_cannonNo_txt.setText(cannonInfo.getName());
        waterCannonViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no listener is set, the tap is ignored.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(cannonInfo);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return waterCannonInfoList.size();
    }

    /**
     * Receives the whole bean of the tapped row.
     */
    public interface OnItemClickListener{
        void onItemClick(DeviceMiddleBean middleBean);
    }

    /**
     * Looks up the row's views once. Only water_cannonNo_txt is written during binding; the
     * checkbox and the other looked-up views keep whatever the layout defines.
     */
    public class WaterCannonViewHolder extends RecyclerView.ViewHolder {
        LinearLayout water_cannon_layout;
        TextView water_cannonNo_txt;
        TextView water_cannon_ctrlState_txt;
        TextView water_cannon_online_txt;
        LinearLayout water_cannonNo_check_layout;
        CheckBox water_cannonNo_checkbox;
        TextView cannon_lidState_txt;
        TextView cannon_valveState_txt;
        TextView cannon_planeNum_txt;
        TextView cannon_elevationNum_txt;
        TextView cannon_ACVol_txt;
        TextView cannon_DCVol_txt;
        TextView cannon_pressure_txt;
        TextView cannon_waterState_txt;

        public WaterCannonViewHolder(@NonNull View itemView) {
            super(itemView);
            water_cannon_layout = itemView.findViewById(R.id.water_cannon_layout);
            water_cannonNo_txt = itemView.findViewById(R.id.water_cannonNo_txt);
            water_cannon_ctrlState_txt = itemView.findViewById(R.id.water_cannon_ctrlState_txt);
            water_cannon_online_txt = itemView.findViewById(R.id.water_cannon_online_txt);
            water_cannonNo_check_layout = itemView.findViewById(R.id.water_cannonNo_check_layout);
            water_cannonNo_checkbox = itemView.findViewById(R.id.water_cannonNo_checkbox);
            cannon_lidState_txt = itemView.findViewById(R.id.cannon_lidState_txt);
            cannon_valveState_txt = itemView.findViewById(R.id.cannon_valveState_txt);
            cannon_planeNum_txt = itemView.findViewById(R.id.cannon_planeNum_txt);
            cannon_elevationNum_txt = itemView.findViewById(R.id.cannon_elevationNum_txt);
            cannon_ACVol_txt = itemView.findViewById(R.id.cannon_ACVol_txt);
            cannon_DCVol_txt  = itemView.findViewById(R.id.cannon_DCVol_txt);
            cannon_pressure_txt  = itemView.findViewById(R.id.cannon_pressure_txt);
            cannon_waterState_txt  = itemView.findViewById(R.id.cannon_waterState_txt);
        }
    }
}
