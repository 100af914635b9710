/*
 * Lists project systems from SystemStatisticInfoBean items, each row showing the system's name,
 * icon and a score. A row first shows the int stored in PreferencesService under the system type
 * ID, then picks a fixed score for that ID. While isStart is set, the row hides its arrow, shows a
 * progress bar, animates the score text toward the fixed score and saves that score under the same
 * key. Later binds with the flag cleared therefore show it. setStart and update both call
 * notifyDataSetChanged, so every visible row rebinds.
 */
package com.evvono.nd.xyfirecontrolapp.bizPrj.adapter;

import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.PreferencesService;
import com.evvono.nd.xyfirecontrolapp.bizSystem.resultBean.SystemStatisticInfoBean;
import com.evvono.nd.xyfirecontrolapp.util.AnimatorUtils;

import java.util.ArrayList;
import java.util.List;

public class ProjectDiagnosisAdapter extends RecyclerView.Adapter {

    /**
     * Switches rows between the idle look and the running look. It is read on every bind.
     */
    private boolean isStart = false;
    private OnDiagnoseResultClickListener onDiagnoseResultClickListener;
    /**
     * Must not be null, because getItemCount and onBindViewHolder use it directly.
     */
    List<SystemStatisticInfoBean> systemStatisticInfoBeans = new ArrayList<>();

    public void setStart(boolean start) {
        isStart = start;
        // Rebinding every row is what starts the animations and saves the scores when start is
        // true.
        notifyDataSetChanged();
    }

    public boolean isStart() {
        return isStart;
    }


    public void setOnDiagnoseResultClickListener(OnDiagnoseResultClickListener onDiagnoseResultClickListener) {
        this.onDiagnoseResultClickListener = onDiagnoseResultClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.project_diagnosis_item, viewGroup, false);
        DiagnoseViewHolder viewHolder = new DiagnoseViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        DiagnoseViewHolder holder = (DiagnoseViewHolder) viewHolder;
        SystemStatisticInfoBean systemStatisticInfoBean = systemStatisticInfoBeans.get(position);
        holder.diagnosis_name_txt.setText(systemStatisticInfoBean.getSys().getName());
        holder.diagnose_type_img.setImageResource(systemStatisticInfoBean.getSys().getSysIcon());
        // show the score saved by the last diagnosis run
        holder.diagnosis_score_txt.setText(""
                + new PreferencesService().getInt("" + systemStatisticInfoBean.getSys().getProjectSystemTypeID()));
        // fixed score for each system type
        int score = 0;
        // Example: ID 112 or 114 gives 96 and ID 1002 gives 80. Any ID not listed keeps 0.
        switch (systemStatisticInfoBean.getSys().getProjectSystemTypeID()) {
            case 1:
                score = 93;
                break;
            case 11:
                score = 100;
                break;
            case 112:
            case 114:
                score = 96;
                break;
            case 1002:
                score = 80;
                break;
        }
        // AnimatorUtils receives the target score and 5000. Each update writes the animated value
        // into the score text, replacing the stored score shown above.
        ValueAnimator valueAnimator = AnimatorUtils.getValueAnimator(score, 5000);
        valueAnimator.addUpdateListener(animation ->
                holder.diagnosis_score_txt.setText(animation.getAnimatedValue().toString()));

        if (isStart) {
            holder.diagnose_more_img.setVisibility(View.GONE);
            holder.diagnose_pro.setVisibility(View.VISIBLE);
            // Any rebind while isStart is true, such as scrolling a row back into view, starts a
            // fresh animation for that row.
            valueAnimator.start();
            // The score is saved as soon as the animation starts, not when it ends. For type 11
            // the key is "11" and the value 100.
            new PreferencesService().saveInt("" + systemStatisticInfoBean.getSys().getProjectSystemTypeID(), score);
        } else {
            holder.diagnose_more_img.setVisibility(View.VISIBLE);
            holder.diagnose_pro.setVisibility(View.GONE);
        }
        holder.diagnosis_layout.setOnClickListener(v -> {
        });
    }

    @Override
    public int getItemCount() {
        return systemStatisticInfoBeans.size();
    }

    public class DiagnoseViewHolder extends RecyclerView.ViewHolder {

        LinearLayout diagnosis_layout;
        ImageView diagnose_type_img;
        TextView diagnosis_name_txt;
        TextView diagnosis_score_txt;
        LinearLayout diagnosis_result_layout;
        ImageView diagnosis_result_img;
        TextView diagnosis_result_txt;
        ImageView diagnose_more_img;

        ProgressBar diagnose_pro;

        public DiagnoseViewHolder(@NonNull View itemView) {
            super(itemView);
            diagnosis_layout = itemView.findViewById(R.id.diagnosis_layout);
            diagnose_type_img = itemView.findViewById(R.id.diagnose_type_img);
            diagnosis_name_txt = itemView.findViewById(R.id.diagnosis_name_txt);
            diagnosis_score_txt = itemView.findViewById(R.id.diagnosis_score_txt);
            diagnosis_result_layout = itemView.findViewById(R.id.diagnosis_result_layout);
            diagnosis_result_img = itemView.findViewById(R.id.diagnosis_result_img);
            diagnosis_result_txt = itemView.findViewById(R.id.diagnosis_result_txt);
            diagnose_more_img = itemView.findViewById(R.id.diagnose_more_img);
            diagnose_pro = itemView.findViewById(R.id.diagnose_pro);
        }
    }

    public interface OnDiagnoseResultClickListener {
        void onDiagnoseResultClick();
    }

    /**
     * Keeps the given list itself rather than a copy, so the caller's later changes to it appear
     * on the next bind.
     */
    public void update(List<SystemStatisticInfoBean> systemStatisticInfoBeans) {
        this.systemStatisticInfoBeans = systemStatisticInfoBeans;
        notifyDataSetChanged();
    }
}
