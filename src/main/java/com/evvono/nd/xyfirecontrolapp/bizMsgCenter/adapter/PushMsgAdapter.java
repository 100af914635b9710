/*
 * Binds push-message records to list rows and reports row taps to one optional listener. The
 * record list lives in the base adapter: createView inflates a row and wraps its views in a
 * holder, and convert fills that holder from the record at the given position. After a record has
 * been marked read, updateMsgRead puts it back in place and redraws the list.
 */
package com.evvono.nd.xyfirecontrolapp.bizMsgCenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseAdapter;
import com.evvono.nd.xyfirecontrolapp.bizHome.resultBean.PushMsgBean;

public class PushMsgAdapter extends BaseAdapter {

    OnPushItemClickListener onPushItemClickListener;

    public void setOnPushItemClickListener(OnPushItemClickListener onPushItemClickListener) {
        this.onPushItemClickListener = onPushItemClickListener;
    }

    public PushMsgAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.push_msg_item, parent, false);
        return new PushMsgViewHolder(view);
    }

    @Override
    public void convert(@NonNull RecyclerView.ViewHolder holder, int position) {
        PushMsgViewHolder pushMsgViewHolder = (PushMsgViewHolder) holder;
        // The base list is untyped, so each element is cast here. Anything in the list other than
        // a PushMsgBean fails with a ClassCastException.
        PushMsgBean pushMsgBean = (PushMsgBean) list.get(position);

        pushMsgViewHolder.pushMsg_title_txt.setText(pushMsgBean.getPushTitle());
        pushMsgViewHolder.pushMsg_time_txt.setText(pushMsgBean.getSendTimeShow());
        pushMsgViewHolder.pushMsg_content_txt.setText(pushMsgBean.getPushContent());
        pushMsgViewHolder.pushMsg_person_txt.setText(pushMsgBean.getRecipientName());

        // INVISIBLE rather than GONE keeps the unread badge's space, so read and unread rows keep
        // the same text layout.
        if (pushMsgBean.isRead()) {
            pushMsgViewHolder.tab_isRead_txt.setVisibility(View.INVISIBLE);
        } else {
            pushMsgViewHolder.tab_isRead_txt.setVisibility(View.VISIBLE);
        }

        // The listener field is read at tap time, so a listener set after binding still receives
        // taps. With none set, a tap does nothing.
        pushMsgViewHolder.push_layout.setOnClickListener(v -> {
            if (onPushItemClickListener != null) {
                onPushItemClickListener.onPushItemClick(position, pushMsgBean);
            }
        });
    }

    public void updateMsgRead(int position, PushMsgBean pushMsgBean) {
        // The whole list is redrawn, not only the changed row.
        list.set(position, pushMsgBean);
        notifyDataSetChanged();
    }

    public class PushMsgViewHolder extends RecyclerView.ViewHolder {
        LinearLayout push_layout;
        TextView pushMsg_title_txt;
        TextView pushMsg_time_txt;
        TextView pushMsg_content_txt;
        TextView tab_isRead_txt;
        TextView pushMsg_person_txt;

        public PushMsgViewHolder(View itemView) {
            super(itemView);
            push_layout = itemView.findViewById(R.id.push_layout);
            pushMsg_title_txt = itemView.findViewById(R.id.pushMsg_title_txt);
            pushMsg_time_txt = itemView.findViewById(R.id.pushMsg_time_txt);
            pushMsg_content_txt = itemView.findViewById(R.id.pushMsg_content_txt);
            tab_isRead_txt = itemView.findViewById(R.id.tab_isRead_txt);
            pushMsg_person_txt = itemView.findViewById(R.id.pushMsg_person_txt);
        }
    }

    public interface OnPushItemClickListener {
        void onPushItemClick(int position, PushMsgBean pushMsgBean);
    }

}
