/*
 * Shows users with an avatar, name and checkbox, and lets the user tick several of them by tapping
 * a row. Selection lives in selectMap, keyed by list position rather than stored in the user
 * objects. The host reads both getUserBeans and getSelectMap to find the chosen people, and
 * updateList swaps in a new list and starts the selection over.
 */
package com.evvono.nd.xyfirecontrolapp.bizInspection.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.bizOrgOrPerson.resultBean.InspectUserBaen;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 巡检系统
 * 选择人员
 */
public class InspectUserChoiceAdapter extends RecyclerView.Adapter {

    private Context mContext;

    List<InspectUserBaen> userBeans = new ArrayList<>();
    /**
     * Holds only true values: a tapped row is either added as true or removed, so containing a key
     * means the row is selected.
     */
    HashMap<Integer, Boolean> selectMap = new HashMap<>();

    public InspectUserChoiceAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public List<InspectUserBaen> getUserBeans() {
        return userBeans;
    }

    /**
     * Returns the live map, so its keys are the positions selected right now.
     */
    public HashMap<Integer, Boolean> getSelectMap() {
        return selectMap;
    }

    /**
     * The selection map is cleared here, because its keys are positions in the old list.
     */
    public void updateList(List<InspectUserBaen> userBeans) {
        this.userBeans = userBeans;
        selectMap.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inspect_choice_user_item, parent, false);
        return new InspectChoiceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final InspectChoiceViewHolder viewHolder = (InspectChoiceViewHolder) holder;
        final InspectUserBaen baen = userBeans.get(position);

        Glide
                .with(mContext)
                .load(NDApiUitls.BaseUrl + baen.getUserPic())
                .error(R.drawable.icon_default_head)
                .into(viewHolder.choice_user_img);
        viewHolder.choice_userName_txt.setText(baen.getUsersShow());

        // The checkbox is set in both branches because holders are recycled and would otherwise
        // keep a tick from another row.
        if (selectMap.containsKey(position)) {
            viewHolder.choice_checkBox.setChecked(selectMap.get(position));
        } else {
            viewHolder.choice_checkBox.setChecked(false);
        }

        // Tapping anywhere on the row toggles that position. For example, tapping row 2 twice adds
        // key 2 and then removes it, leaving the map as it was.
        viewHolder.choice_layout.setOnClickListener(view -> {
            if (selectMap.containsKey(position)) {
                selectMap.remove(position);
            } else {
                selectMap.put(position, true);
            }

            // A full redraw lets the bind step above set each checkbox from the map.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return userBeans.size();
    }

    public class InspectChoiceViewHolder extends RecyclerView.ViewHolder {

        LinearLayout choice_layout;
        CheckBox choice_checkBox;
        ImageView choice_user_img;
        TextView choice_userName_txt;

        public InspectChoiceViewHolder(View itemView) {
            super(itemView);
            choice_layout = itemView.findViewById(R.id.choice_layout);
            choice_checkBox = itemView.findViewById(R.id.choice_checkBox);
            choice_user_img = itemView.findViewById(R.id.choice_user_img);
            choice_userName_txt = itemView.findViewById(R.id.choice_userName_txt);
        }
    }
}
