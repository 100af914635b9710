/*
 * Binds per-person work statistics to rows of statistics_owner_person_work_item and opens a
 * person's detail screen when the person block is tapped. convert casts the element at the
 * position in the inherited list to PersonWorkStatisticsBean, loads the avatar, and fills name,
 * phone, organisation and eight counters, including day and month fire inspection counts. A row
 * tap starts PersonWorkActivity with the person's userId. It uses the same bean and detail screen
 * as CStatisticsPersonWorkAdapter, but has its own layout and set of counters.
 */
package com.evvono.nd.xyfirecontrolapp.bizStatistics.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseAdapter;
import com.evvono.nd.xyfirecontrolapp.bizPersonWork.PersonWorkActivity;
import com.evvono.nd.xyfirecontrolapp.bizStatistics.resultBean.PersonWorkStatisticsBean;
import com.evvono.nd.xyfirecontrolapp.network.api.NDApiUitls;

public class OStatisticsPersonWorkAdapter extends BaseAdapter {
    public OStatisticsPersonWorkAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType) {
        View item_view = LayoutInflater.from(parent.getContext()).inflate(R.layout.statistics_owner_person_work_item, parent,false);
        PersonWorkViewHolder viewHolder = new PersonWorkViewHolder(item_view);
        return viewHolder;
    }

    @Override
    public void convert(RecyclerView.ViewHolder holder, int position) {
        PersonWorkViewHolder viewHolder = (PersonWorkViewHolder)holder;
        PersonWorkStatisticsBean personWorkStatisticsBean = (PersonWorkStatisticsBean)this.list.get(position);
        // The avatar URL is the API base URL plus the bean's icon path; a failed load falls back
        // to the default head drawable.
        Glide.with(this.mContext).load(NDApiUitls.BaseUrl + personWorkStatisticsBean.getIconUrl()).error(R.drawable.icon_default_head).into(viewHolder.oReport_personHead_img);
        viewHolder.oReport_personName_txt.setText(personWorkStatisticsBean.getUserName());
        viewHolder.oReport_personPhone_txt.setText(personWorkStatisticsBean.getTel());
        viewHolder.oReport_address_txt.setText(personWorkStatisticsBean.getOrgName());
        // The "" prefix converts each count to a String, so setText displays the number instead of
        // treating an int as a string resource id.
        viewHolder.personWork_prj_txt.setText(""+personWorkStatisticsBean.getProjectCount());
        viewHolder.personWork_workOrderCreate_txt.setText(""+personWorkStatisticsBean.getWorkOrderCreationtCount());
        viewHolder.personWork_reformCreate_txt.setText(""+personWorkStatisticsBean.getSafetyRectificationCreationCount());
        // The day and month fire inspection counts fill the two slots where the company-side
        // layout shows work order score and completion.
        viewHolder.personWork_fireSafetyDay_txt.setText(""+personWorkStatisticsBean.getFireInspectionByDay());
        viewHolder.personWork_fireSafetyMonth_txt.setText(""+personWorkStatisticsBean.getFireInspectionByMonth());
        viewHolder.personWork_inspectNum_txt.setText(""+personWorkStatisticsBean.getRegularInspectionCount());
        viewHolder.personWork_reformNum_txt.setText(""+personWorkStatisticsBean.getSafetyRectificationCount());
        viewHolder.personWork_trainNum_txt.setText(""+personWorkStatisticsBean.getTrainingExerciseCount());

        // The click uses the bean captured at bind time and sends its userId under the "userId"
        // key, starting the activity from the constructor's context.
        viewHolder.oReport_person_layout.setOnClickListener((v)->{
            Intent intent = new Intent(this.mContext, PersonWorkActivity.class);
            intent.putExtra("userId",personWorkStatisticsBean.getUserId());
            this.mContext.startActivity(intent);
        });
    }

    /**
     * Looks up all thirteen views once per inflated row; the eight counter fields line up with the
     * eight values that convert writes.
     */
    public class PersonWorkViewHolder extends RecyclerView.ViewHolder{
        LinearLayout oReport_person_layout;
        ImageView oReport_personHead_img;
        TextView oReport_personName_txt,oReport_personPhone_txt,oReport_address_txt;
        TextView personWork_prj_txt,personWork_workOrderCreate_txt,personWork_reformCreate_txt,personWork_fireSafetyDay_txt,personWork_fireSafetyMonth_txt,
                personWork_inspectNum_txt,personWork_reformNum_txt,personWork_trainNum_txt;
        public PersonWorkViewHolder(@NonNull View itemView) {
            super(itemView);
            oReport_person_layout = itemView.findViewById(R.id.oReport_person_layout);
            oReport_personHead_img = itemView.findViewById(R.id.oReport_personHead_img);
            oReport_personName_txt = itemView.findViewById(R.id.oReport_personName_txt);
            oReport_personPhone_txt = itemView.findViewById(R.id.oReport_personPhone_txt);
            oReport_address_txt = itemView.findViewById(R.id.oReport_address_txt);
            personWork_prj_txt = itemView.findViewById(R.id.personWork_prj_txt);
            personWork_workOrderCreate_txt = itemView.findViewById(R.id.personWork_workOrderCreate_txt);
            personWork_reformCreate_txt = itemView.findViewById(R.id.personWork_reformCreate_txt);
            personWork_fireSafetyDay_txt = itemView.findViewById(R.id.personWork_fireSafetyDay_txt);
            personWork_fireSafetyMonth_txt = itemView.findViewById(R.id.personWork_fireSafetyMonth_txt);
            personWork_inspectNum_txt = itemView.findViewById(R.id.personWork_inspectNum_txt);
            personWork_reformNum_txt = itemView.findViewById(R.id.personWork_reformNum_txt);
            personWork_trainNum_txt = itemView.findViewById(R.id.personWork_trainNum_txt);

        }
    }


}
