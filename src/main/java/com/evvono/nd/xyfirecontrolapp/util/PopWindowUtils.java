/*
 * Builds filter popups that drop down below an anchor view and fill the space beneath it: a
 * one-column list where tapping an entry picks it and closes the popup, and a four-column grid
 * where entries toggle on and off until a reset or confirm button is pressed. Each show method
 * inflates its layout, binds a private adapter to the RecyclerView, sizes the window with
 * getHeight, shows it, and wires the clicks that report back through the matching listener
 * interface and then dismiss. The adapters hold the only selection state: by list position in the
 * single case and by key in the multiple case.
 */
package com.evvono.nd.xyfirecontrolapp.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvono.nd.xyfirecontrolapp.R;
import com.evvono.nd.xyfirecontrolapp.base.BaseMapBean;

import java.util.ArrayList;
import java.util.List;

public class PopWindowUtils {

    /**
     * 单选的popwindow
     */
    public static PopupWindow showScreenSinglePopWindow(Context context, View anchor, List<BaseMapBean> mapBeans, String checkKey, OnPopWindowSingleChoiceListener onPopWindowChoiceListener)
    {
        View view = LayoutInflater.from(context).inflate(R.layout.screen_single_popwindow_layout, null);
        LinearLayout screen_layout = view.findViewById(R.id.screen_layout);
        RecyclerView screen_recycler=view.findViewById(R.id.screen_recycler);

        // The adapter highlights the entry whose key equals checkKey; with no match, the first
        // entry (position 0) stays highlighted.
        PopWindownSingleScreenAdapter adapter=new PopWindownSingleScreenAdapter(context,mapBeans,checkKey);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        screen_recycler.setLayoutManager(layoutManager);
        screen_recycler.setAdapter(adapter);

        // Width fills the parent while the height comes from getHeight, so the popup reaches from
        // below the anchor to the bottom of the visible frame; the last argument makes it
        // focusable.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,getHeight(context,anchor),true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        popupWindow.showAsDropDown(anchor);
        popupWindow.setAnimationStyle(R.style.DialogAnimation);

        // Outside touches are turned off above, so a click on the popup's root layout closes it
        // without making a choice.
        screen_layout.setOnClickListener(view1 -> popupWindow.dismiss());
        // A tap on an item reports its bean and closes the popup; this listener is called without
        // a null check, so callers must pass one.
        adapter.setOnItemSelectListener(map -> {
            onPopWindowChoiceListener.onChoiceClick(map);
            popupWindow.dismiss();
        });
        return popupWindow;
    }

    /**
     * 多选的popwindow
     */
    public static PopupWindow showScreenMultiplePopWindow(Context context, View anchor, List<BaseMapBean> mapBeans, List<String> selectKeys, OnPopWindowMultipleChoiceListener onPopWindowChoiceListener)
    {
        View view = LayoutInflater.from(context).inflate(R.layout.screen_multiple_popwindow_layout, null);
        LinearLayout screen_layout = view.findViewById(R.id.screen_layout);
        RecyclerView screen_recycler=view.findViewById(R.id.screen_recycler);
        // The adapter works on its own copy of selectKeys, so toggling entries leaves the caller's
        // list unchanged until a button hands back a fresh copy.
        PopWindownMultipleScreenAdapter adapter=new PopWindownMultipleScreenAdapter(context,mapBeans,selectKeys);
        // Four columns: for example, 10 entries fill two full rows and a third row of 2.
        GridLayoutManager layoutManager = new GridLayoutManager(context,4);
        screen_recycler.setLayoutManager(layoutManager);
        screen_recycler.setAdapter(adapter);
        // 重置按钮
        Button screen_resetBtn = view.findViewById(R.id.screen_reset_btn);
        // 确定按钮
        Button screen_OkBtn = view.findViewById(R.id.screen_OK_btn);

        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,getHeight(context,anchor),true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setTouchable(true);
        popupWindow.showAsDropDown(anchor);
        popupWindow.setAnimationStyle(R.style.DialogAnimation);

        screen_layout.setOnClickListener(view1 -> popupWindow.dismiss());
        // Reset empties the selection before reporting, so onResetClick always receives an empty
        // list.
        screen_resetBtn.setOnClickListener(view1 -> {
            adapter.clearSelectStates();
            if(onPopWindowChoiceListener!=null)
            {
                onPopWindowChoiceListener.onResetClick(adapter.getSelectStates());
            }
            popupWindow.dismiss();
        });
        // Confirm reports whatever keys are toggled on at that moment; closing the popup any other
        // way reports nothing.
        screen_OkBtn.setOnClickListener(view1 -> {
            if(onPopWindowChoiceListener!=null)
            {
                onPopWindowChoiceListener.onOKClick(adapter.getSelectStates());
            }
            popupWindow.dismiss();
        });
        return popupWindow;
    }

    /**
     * Receives the single entry the user tapped.
     */
    public interface OnPopWindowSingleChoiceListener{
        void onChoiceClick(BaseMapBean baseMapBean);
    }

    /**
     * Both callbacks get a copy of the selected keys, in the order they were toggled on.
     */
    public interface OnPopWindowMultipleChoiceListener{
        void onResetClick(List<String> selectStateList);
        void onOKClick(List<String> selectStateList);
    }

    /**
     * Returns the space from the anchor's bottom edge to the bottom of the window's visible frame.
     * For example, a frame bottom of 1920, an anchor top at y 200 and an anchor height of 120 give
     * 1920 - 200 - 120 = 1600. The context must be an Activity or the cast throws, and the anchor
     * should already be measured, since an unmeasured view reports height 0.
     */
    private static int getHeight(Context context,View view)
    {
        Activity activity = (Activity) context;
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int height = rect.bottom;
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return height-location[1]-view.getMeasuredHeight();
    }

    private static class PopWindownSingleScreenAdapter extends RecyclerView.Adapter{

        private Context mContext;
        private List<BaseMapBean> mapBeans;
        /**
         * Index of the highlighted row; it stays 0 when checkKey matches no key.
         */
        private int selectPosition=0;
        private OnItemSelectListener onItemSelectListener;

        public interface OnItemSelectListener{
            void onItemSelect(BaseMapBean mapBean);
        }

        public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener){
            this.onItemSelectListener=onItemSelectListener;
        }

        public PopWindownSingleScreenAdapter(Context mContext, List<BaseMapBean> mapBeans, String checkKey) {
            this.mContext = mContext;
            this.mapBeans = mapBeans;
            // Stops at the first matching key, so with duplicate keys the earliest one is
            // highlighted; checkKey must not be null, since equals is called on it.
            for (int i = 0 ; i< mapBeans.size(); i++)
            {
                BaseMapBean bean = mapBeans.get(i);
                if (checkKey.equals(bean.getKey()))
                {
                    selectPosition=i;
                    break;
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view= LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.screen_single_popwindow_list_item,parent,false);
            return new ScreenItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            ScreenItemViewHolder holder = (ScreenItemViewHolder) viewHolder;
            BaseMapBean bean = mapBeans.get(i);
            holder.screen_name_txt.setText(bean.getValue());
            // Only the row at selectPosition gets the cyan text and tinted background, and every
            // other row is set back to the defaults, because recycled holders keep their old
            // colours.
            if(i == selectPosition)
            {
                holder.screen_name_txt.setTextColor(mContext.getResources().getColor(R.color.colorText_cyan));
                holder.screen_layout.setBackgroundColor(mContext.getResources().getColor(R.color.colorText_alpha_cyan));
            }
            else
            {
                holder.screen_name_txt.setTextColor(mContext.getResources().getColor(R.color.colorText_333));
                holder.screen_layout.setBackgroundColor(mContext.getResources().getColor(R.color.colorWhite));
            }
            // Sets the new position, notifies the listener, then redraws every row so the old
            // highlight is cleared.
            holder.screen_layout.setOnClickListener(view -> {
                selectPosition=i;
                if(onItemSelectListener!=null){
                    onItemSelectListener.onItemSelect(bean);
                }
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return mapBeans.size();
        }

        public class ScreenItemViewHolder extends RecyclerView.ViewHolder{
            LinearLayout screen_layout;
            TextView screen_name_txt;

            public ScreenItemViewHolder(View itemView) {
                super(itemView);
                screen_layout=itemView.findViewById(R.id.screen_layout);
                screen_name_txt=itemView.findViewById(R.id.screen_name_txt);
            }
        }
    }

    private static class PopWindownMultipleScreenAdapter extends RecyclerView.Adapter{

        private Context mContext;
        private List<BaseMapBean> mapBeans;
        /**
         * Selected keys in toggle order; the constructor replaces this with a copy of the caller's
         * list.
         */
        private List<String> selectStates=new ArrayList<>();

        public PopWindownMultipleScreenAdapter(Context mContext, List<BaseMapBean> mapBeans, List<String> selectKeys) {
            this.mContext = mContext;
            this.mapBeans = mapBeans;
            List<String> keys=new ArrayList<>();
            keys.addAll(selectKeys);
            selectStates=keys;
        }

        /**
         * Returns a copy, so callers cannot change the adapter's state through it.
         */
        public List<String> getSelectStates(){
            List<String> keys=new ArrayList<>();
            keys.addAll(selectStates);
            return keys;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view= LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.screen_multiple_popwindow_list_item,parent,false);
            return new ScreenItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            ScreenItemViewHolder holder = (ScreenItemViewHolder) viewHolder;
            BaseMapBean bean = mapBeans.get(i);
            holder.screen_name_txt.setText(bean.getValue());
            // Selection is looked up by key, not position, so items sharing a key show and toggle
            // together.
            if(selectStates.contains(bean.getKey()))
            {
                holder.screen_name_txt.setTextColor(mContext.getResources().getColor(R.color.colorText_cyan));
                holder.screen_name_txt.setBackground(mContext.getResources().getDrawable(R.drawable.shape_state_select_radius5));
            }
            else
            {
                holder.screen_name_txt.setTextColor(mContext.getResources().getColor(R.color.colorText_7e8));
                holder.screen_name_txt.setBackground(mContext.getResources().getDrawable(R.drawable.shape_state_noselect_radius5));
            }
            // Toggles this item's key in or out; remove drops only the first occurrence, so a key
            // passed in twice needs two taps to clear.
            holder.screen_layout.setOnClickListener(view -> {
                if(selectStates.contains(bean.getKey()))
                {
                    selectStates.remove(bean.getKey());
                }
                else
                {
                    selectStates.add(bean.getKey());
                }
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return mapBeans.size();
        }

        /**
         * Used by the reset button; redraws all rows as unselected.
         */
        public void clearSelectStates(){
            selectStates.clear();
            notifyDataSetChanged();
        }

        public class ScreenItemViewHolder extends RecyclerView.ViewHolder{
            LinearLayout screen_layout;
            TextView screen_name_txt;

            public ScreenItemViewHolder(View itemView) {
                super(itemView);
                screen_layout=itemView.findViewById(R.id.screen_layout);
                screen_name_txt=itemView.findViewById(R.id.screen_name_txt);
            }
        }
    }
}
