/*
 * Binds per-person work statistics to rows of statistics_company_person_work_item and opens a
 * person's detail screen on tap. createView inflates the row and caches its views in
 * PersonWorkViewHolder. convert takes the PersonWorkStatisticsBean at the position in the
 * inherited list, loads the avatar, and fills name, phone, organisation and eight counters, then
 * wires the click. The list must hold only PersonWorkStatisticsBean objects, because convert casts
 * each element to that type and any other type throws ClassCastException.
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

public class CStatisticsPersonWorkAdapter extends BaseAdapter {
    public CStatisticsPersonWorkAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType) {
        View item_view = LayoutInflater.from(parent.getContext()).inflate(R.layout.statistics_company_person_work_item, parent,false);
        PersonWorkViewHolder viewHolder = new PersonWorkViewHolder(item_view);
        return viewHolder;
    }

    @Override
    public void convert(RecyclerView.ViewHolder holder, int position) {
        PersonWorkViewHolder viewHolder = (PersonWorkViewHolder)holder;
        PersonWorkStatisticsBean personWorkStatisticsBean = (PersonWorkStatisticsBean)this.list.get(position);
        // The avatar URL is the API base URL followed by the bean's icon path; if Glide fails to
        // load it, the default head drawable is shown, so a failed load still leaves a head image
        // in the row.
        Glide.with(this.mContext).load(NDApiUitls.BaseUrl + personWorkStatisticsBean.getIconUrl()).error(R.drawable.icon_default_head).into(viewHolder.oReport_personHead_img);
        viewHolder.oReport_personName_txt.setText(personWorkStatisticsBean.getUserName());
        viewHolder.oReport_personPhone_txt.setText(personWorkStatisticsBean.getTel());
        viewHolder.oReport_address_txt.setText(personWorkStatisticsBean.getOrgName());
        // Each count is prefixed with "" to turn it into a String, so setText shows the number
        // itself rather than resolving an int as a string resource id.
        viewHolder.personWork_prj_txt.setText(""+personWorkStatisticsBean.getProjectCount());
        viewHolder.personWork_workOrderCreate_txt.setText(""+personWorkStatisticsBean.getWorkOrderCreationtCount());
        viewHolder.personWork_reformCreate_txt.setText(""+personWorkStatisticsBean.getSafetyRectificationCreationCount());
        // The work order star value goes through the same String conversion, so whatever numeric
        // form the bean holds is shown as written by Java's string concatenation.
        viewHolder.personWork_workOrderScore_txt.setText(""+personWorkStatisticsBean.getWorkOrderStar());
        viewHolder.personWork_workOrderFinish_txt.setText(""+personWorkStatisticsBean.getWorkOrderCompletionCount());
        viewHolder.personWork_inspectNum_txt.setText(""+personWorkStatisticsBean.getRegularInspectionCount());
        viewHolder.personWork_reformNum_txt.setText(""+personWorkStatisticsBean.getSafetyRectificationCount());
        viewHolder.personWork_trainNum_txt.setText(""+personWorkStatisticsBean.getTrainingExerciseCount());

        // The listener uses the bean captured at bind time and passes its userId as the "userId"
        // extra. PersonWorkActivity is started from mContext, the context given to the
        // constructor.
        viewHolder.oReport_person_layout.setOnClickListener((v)->{
            Intent intent = new Intent(this.mContext, PersonWorkActivity.class);
            intent.putExtra("userId",personWorkStatisticsBean.getUserId());
            this.mContext.startActivity(intent);
        });
    }

    /**
     * The views are looked up once for each inflated row, in the constructor, so every later
     * convert call reuses them instead of searching the row's hierarchy again.
     */
    public class PersonWorkViewHolder extends RecyclerView.ViewHolder{
        LinearLayout oReport_person_layout;
        ImageView oReport_personHead_img;
        TextView oReport_personName_txt,oReport_personPhone_txt,oReport_address_txt;
        /**
         * The eight counter fields match the eight values that convert writes, one TextView per
         * statistic.
         */
        TextView personWork_prj_txt,personWork_workOrderCreate_txt,personWork_reformCreate_txt,personWork_workOrderScore_txt,personWork_workOrderFinish_txt,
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
            personWork_workOrderScore_txt = itemView.findViewById(R.id.personWork_workOrderScore_txt);
            personWork_workOrderFinish_txt = itemView.findViewById(R.id.personWork_workOrderFinish_txt);
            personWork_inspectNum_txt = itemView.findViewById(R.id.personWork_inspectNum_txt);
            personWork_reformNum_txt = itemView.findViewById(R.id.personWork_reformNum_txt);
            personWork_trainNum_txt = itemView.findViewById(R.id.personWork_trainNum_txt);

        }
    }


}
