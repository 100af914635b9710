package com.evvono.nd.xyfirecontrolapp.bizMsgCenter.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.bizHome.requestBean.PushMsgReportBean;
import com.evvono.nd.xyfirecontrolapp.bizMsgCenter.resultBean.MsgLabelBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab strip for the message centre: one fixed entry per push category, each showing a name, an
 * unread badge and a highlight for the selected tab.
 */
public class MsgCenterAdapter extends RecyclerView.Adapter {

    /**
     * Order here is the tab order and is matched by position against the pager fragments; the
     * numbers are the push categories that updateData matches on.
     */
    List<MsgLabelBean> msgLabelBeans = new ArrayList<MsgLabelBean>() {
        {
            add(new MsgLabelBean("工作动态", 3));
            add(new MsgLabelBean("物联消息", 5));
            add(new MsgLabelBean("系统通知", 4));
            add(new MsgLabelBean("新闻公告", 1));
        }
    };

    private Context mContext;

    private int selectIndex = 0;

    public MsgCenterAdapter(Context context) {
        mContext = context;
    }

    /**
     * Moves the highlight without running the click listener, so a pager swipe can sync the tab
     * strip without a callback loop.
     */
    public void setIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    /**
     * Attaches each report to every label whose category equals it; a report with an unknown
     * category is dropped, and a later duplicate for the same category overwrites the earlier one.
     */
    public void updateData(List<PushMsgReportBean> pushMsgReportBeans) {
        for (PushMsgReportBean pushMsgReportBean : pushMsgReportBeans) {
            for (MsgLabelBean msgLabelBean : msgLabelBeans) {
                if (pushMsgReportBean.getPushLogCategory() == msgLabelBean.getPushLogCategory()) {
                    msgLabelBean.setPushMsgReportBean(pushMsgReportBean);
                }
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.push_msg_tab_item, parent, false);
        return new ReportTitleViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ReportTitleViewHolder reportTitleViewHolder = (ReportTitleViewHolder) holder;

        MsgLabelBean msgLabelBean = msgLabelBeans.get(position);

        reportTitleViewHolder.pushMsg_title_txt.setText(msgLabelBean.getName());
        // Depends on updateData having set a report with a non-null unread count for this label,
        // otherwise binding fails; the badge hides only for the exact string "0".
        if (!msgLabelBean.getPushMsgReportBean().getNotReaded().equals("0")) {
            reportTitleViewHolder.pushMsg_Num_txt.setVisibility(View.VISIBLE);
            reportTitleViewHolder.pushMsg_Num_txt.setText(msgLabelBean.getPushMsgReportBean().getNotReaded());
        } else {
            reportTitleViewHolder.pushMsg_Num_txt.setVisibility(View.GONE);
        }

        // Captures the bound position, which is fine here because the list is fixed and never
        // reordered.
        reportTitleViewHolder.pushMsg_title_layout.setOnClickListener(v -> {
            selectIndex = position;
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position);
            }
            // Full rebind so the old tab loses its highlight as well as the new one gaining it.
            notifyDataSetChanged();
        });

        // Both branches set every style so a recycled holder never keeps the previous tab's look.
        if (selectIndex == position) {
            reportTitleViewHolder.pushMsg_title_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
            reportTitleViewHolder.pushMsg_title_txt.setTextColor(mContext.getResources().getColor(R.color.colorText_333));
            reportTitleViewHolder.pushMsg_title_txt.getPaint().setFakeBoldText(true);
            reportTitleViewHolder.pushMsg_title_view.setVisibility(View.VISIBLE);
        } else {
            reportTitleViewHolder.pushMsg_title_txt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
            reportTitleViewHolder.pushMsg_title_txt.setTextColor(mContext.getResources().getColor(R.color.colorText_7e8));
            reportTitleViewHolder.pushMsg_title_txt.getPaint().setFakeBoldText(false);
            reportTitleViewHolder.pushMsg_title_view.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return msgLabelBeans.size();
    }

    public class ReportTitleViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout pushMsg_title_layout;
        TextView pushMsg_title_txt;
        TextView pushMsg_Num_txt;
        View pushMsg_title_view;

        public ReportTitleViewHolder(View itemView) {
            super(itemView);
            pushMsg_title_layout = itemView.findViewById(R.id.pushMsg_title_layout);
            pushMsg_title_txt = itemView.findViewById(R.id.pushMsg_title_txt);
            pushMsg_title_view = itemView.findViewById(R.id.pushMsg_title_view);
            pushMsg_Num_txt = itemView.findViewById(R.id.pushMsg_Num_txt);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);

    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

}
