/*
 * Provides view holders for a multi-type message list whose data list and binding flow come from
 * BaseAdapter. Each item is a TestMsgBean whose type value selects one of five layouts.
 * getItemViewType reads that value, and createView inflates the matching layout and wraps it in
 * the holder class that looks up that layout's text views. Every holder shares a title field and a
 * time field and adds fields specific to its kind of message.
 */
package com.evvono.nd.xyfirecontrolapp.bizHome.fragment.company.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseAdapter;
import com.evvono.nd.xyfirecontrolapp.bizHome.fragment.bean.TestMsgBean;

public class MainMsgAdapter extends BaseAdapter {
    /**
     * View-type codes 0 to 4. They must equal the values TestMsgBean.getType returns, because
     * getItemViewType passes that value straight through and createView switches on it.
     */
    private static final int MSG_ALERT = 0;
    private static final int MSG_NEWS = 1;
    private static final int MSG_OVERVIEW = 2;
    private static final int MSG_ORDER = 3;
    private static final int MSG_SYS = 4;

    public MainMsgAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType) {
        View view;
        // Each case pairs one layout with its holder; for example, a bean whose type is 3 gets
        // msg_item_order inflated into a MsgOrderViewHolder, and a type outside 0 to 4 falls
        // through to the return below the switch.
        switch (viewType) {
            case MSG_ALERT:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.msg_item_alert, parent, false);
                return new MsgAlertViewHolder(view);
            case MSG_NEWS:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.msg_item_news, parent, false);
                return new MsgNewsViewHolder(view);
            case MSG_OVERVIEW:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.msg_item_overview, parent, false);
                return new MsgOverViewViewHolder(view);
            case MSG_ORDER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.msg_item_order, parent, false);
                return new MsgOrderViewHolder(view);
            case MSG_SYS:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.msg_item_sys, parent, false);
                return new MsgSysViewHolder(view);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Items in list are cast to TestMsgBean, so the list must hold only that type; when the
        // list is empty the type comes from BaseAdapter's own getItemViewType.
        if (list.size() > 0) {
            return ((TestMsgBean) list.get(position)).getType();
        } else
            return super.getItemViewType(position);
    }

    @Override
    public void convert(RecyclerView.ViewHolder holder, int position) {

    }

    /**
     * Holder for type 2 layouts; it has the same fields as MsgSysViewHolder: title, time and one
     * content line.
     */
    public class MsgOverViewViewHolder extends RecyclerView.ViewHolder {
        TextView msg_title_txt, msg_time_txt, item_content_txt;

        public MsgOverViewViewHolder(@NonNull View itemView) {
            super(itemView);
            msg_title_txt = itemView.findViewById(R.id.msg_title_txt);
            msg_time_txt = itemView.findViewById(R.id.msg_time_txt);
            item_content_txt = itemView.findViewById(R.id.item_content_txt);

        }
    }

    /**
     * Holder for type 1 layouts, adding sender-unit and read-count fields to the shared title and
     * time.
     */
    public class MsgNewsViewHolder extends RecyclerView.ViewHolder {
        TextView msg_title_txt, msg_time_txt, item_sendUnit_txt, item_readNum_txt;

        public MsgNewsViewHolder(@NonNull View itemView) {
            super(itemView);
            msg_title_txt = itemView.findViewById(R.id.msg_title_txt);
            msg_time_txt = itemView.findViewById(R.id.msg_time_txt);
            item_sendUnit_txt = itemView.findViewById(R.id.item_sendUnit_txt);
            item_readNum_txt = itemView.findViewById(R.id.item_readNum_txt);
        }
    }

    /**
     * Holder for type 3 layouts, adding order-number and person fields to the shared title and
     * time.
     */
    public class MsgOrderViewHolder extends RecyclerView.ViewHolder {
        TextView msg_title_txt, msg_time_txt, item_orderNum_txt, item_person_txt;

        public MsgOrderViewHolder(@NonNull View itemView) {
            super(itemView);
            msg_title_txt = itemView.findViewById(R.id.msg_title_txt);
            msg_time_txt = itemView.findViewById(R.id.msg_time_txt);
            item_orderNum_txt = itemView.findViewById(R.id.item_orderNum_txt);
            item_person_txt = itemView.findViewById(R.id.item_person_txt);
        }
    }

    /**
     * Holder for type 0 layouts, adding alert-type and alert-location fields to the shared title
     * and time.
     */
    public class MsgAlertViewHolder extends RecyclerView.ViewHolder {
        TextView msg_title_txt, msg_time_txt, item_alertType_txt, item_alertlocation_txt;

        public MsgAlertViewHolder(@NonNull View itemView) {
            super(itemView);
            msg_title_txt = itemView.findViewById(R.id.msg_title_txt);
            msg_time_txt = itemView.findViewById(R.id.msg_time_txt);
            item_alertType_txt = itemView.findViewById(R.id.item_alertType_txt);
            item_alertlocation_txt = itemView.findViewById(R.id.item_alertlocation_txt);
        }
    }

    /**
     * Holder for type 4 layouts, with title, time and content fields.
     */
    public class MsgSysViewHolder extends RecyclerView.ViewHolder {
        TextView msg_title_txt, msg_time_txt, item_content_txt;

        public MsgSysViewHolder(@NonNull View itemView) {
            super(itemView);
            msg_title_txt = itemView.findViewById(R.id.msg_title_txt);
            msg_time_txt = itemView.findViewById(R.id.msg_time_txt);
            item_content_txt = itemView.findViewById(R.id.item_content_txt);
        }
    }
}
