/*
 * RecyclerView adapter with two row kinds: a score row built around a CirScaleView gauge, and a
 * result-info row. getItemViewType maps a position to a kind, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder dispatches on the holder's class. getItemCount reports one
 * row, so only position 0 is requested and only the score row is created. Clicking the score gauge
 * repaints it red.
 */
package com.evvono.nd.xyfirecontrolapp.bizPrj.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.widget.CirScaleView;

public class DiagnoseAdapter extends RecyclerView.Adapter {
    /**
     * View-type codes returned by getItemViewType and tested in onCreateViewHolder. Any value
     * other than SCOREVIEW gets the info layout.
     */
    private static final int SCOREVIEW = 0;
    private static final int DIAGNOSEVIEW = 1;
    private OnItemCliclListener onItemCliclListener;

    public void setOnItemCliclListener(OnItemCliclListener onItemCliclListener) {
        this.onItemCliclListener = onItemCliclListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Example: position 0 yields SCOREVIEW and the score layout. Position 1 would yield
        // DIAGNOSEVIEW and the info layout.
        if (viewType == SCOREVIEW) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.diagnose_result_score_item, viewGroup, false);
            viewHolder = new DiagnoseScoreViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.diagnose_result_info_item, viewGroup, false);
            viewHolder = new ResultInfoViewHolder(itemView);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Dispatch is by holder class rather than by viewType. The two stay in step because each
        // view type creates exactly one holder class.
        if (viewHolder instanceof DiagnoseScoreViewHolder) {
            DiagnoseScoreViewHolder diagnoseScoreViewHolder = (DiagnoseScoreViewHolder) viewHolder;
            // The listener is set on every bind. Setting it again replaces the previous one, so a
            // recycled holder never carries more than one.
            diagnoseScoreViewHolder.score_cirScaleView.setOnClickListener(view -> {
                diagnoseScoreViewHolder.score_cirScaleView.setPaintColor(Color.RED);
            });
        } else {
            ResultInfoViewHolder resultInfoViewHolder = (ResultInfoViewHolder) viewHolder;
        }
    }

    @Override
    public int getItemCount() {
        // With a count of one, RecyclerView only ever asks for position 0.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Both switch branches overwrite this initial 0.
        int itemViewType = 0;
        switch (position) {
            case 0:
                itemViewType = SCOREVIEW;
                break;
            default:
                itemViewType = DIAGNOSEVIEW;
                break;
        }
        return itemViewType;
    }

    /**
     * Holds the score row's gauge and text views. They are looked up once per inflation so that
     * binding avoids repeated findViewById calls.
     */
    public class DiagnoseScoreViewHolder extends RecyclerView.ViewHolder {
        CirScaleView score_cirScaleView;
        TextView diagnose_score_txt;
        TextView diagnose_unit_txt;
        TextView diagnose_tip_txt;
        TextView diagnose_title_txt;

        public DiagnoseScoreViewHolder(@NonNull View itemView) {
            super(itemView);
            score_cirScaleView = itemView.findViewById(R.id.score_cirScaleView);
            diagnose_score_txt = itemView.findViewById(R.id.diagnose_score_txt);
            diagnose_unit_txt = itemView.findViewById(R.id.diagnose_unit_txt);
            diagnose_tip_txt = itemView.findViewById(R.id.diagnose_tip_txt);
            diagnose_title_txt = itemView.findViewById(R.id.diagnose_title_txt);
        }
    }

    /**
     * Holds the views of a result-info row: state icon, title, result, time, a details layout,
     * reason text and solution text.
     */
    public class ResultInfoViewHolder extends RecyclerView.ViewHolder {
        ImageView diagnose_state_img;
        TextView diagnose_title_txt;
        TextView diagnose_result_txt;
        TextView diagnose_time_txt;
        LinearLayout diagnose_info_layout;
        TextView diagnose_reason_txt;
        TextView diagnose_solution_txt;

        public ResultInfoViewHolder(@NonNull View itemView) {
            super(itemView);
            diagnose_state_img = itemView.findViewById(R.id.diagnose_state_img);
            diagnose_title_txt = itemView.findViewById(R.id.diagnose_title_txt);
            diagnose_result_txt = itemView.findViewById(R.id.diagnose_result_txt);
            diagnose_time_txt = itemView.findViewById(R.id.diagnose_time_txt);
            diagnose_info_layout = itemView.findViewById(R.id.diagnose_info_layout);
            diagnose_reason_txt = itemView.findViewById(R.id.diagnose_reason_txt);
            diagnose_solution_txt = itemView.findViewById(R.id.diagnose_solution_txt);
        }
    }

    public interface OnItemCliclListener {
        void onItemClick();
    }
}
