/*
 * Feeds a list of BaseMapBean to a Spinner, showing each bean's value as text in the platform's
 * simple spinner layouts, both in the closed view and in the drop-down rows.
 */
package com.evvono.nd.xyfirecontrolapp.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvono.nd.xyfirecontrolapp.base.BaseMapBean;

import java.util.List;

/**
 * 下拉框适配器：每项显示BaseMapBean的value，getItem返回对应的BaseMapBean。
 */
public class MapBeanSpinnerAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Kept as given, so getCount and getItem read the caller's list as it is at that moment.
     */
    private List<BaseMapBean> mapBeans;

    public MapBeanSpinnerAdapter(Context mContext, List<BaseMapBean> mapBeans) {
        this.mContext = mContext;
        this.mapBeans = mapBeans;
    }

    @Override
    public int getCount() {
        return mapBeans.size();
    }

    @Override
    public BaseMapBean getItem(int position) {
        return mapBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot, not the bean, if the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(android.R.layout.simple_spinner_item, position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getItemView(android.R.layout.simple_spinner_dropdown_item, position, convertView, parent);
    }

    private View getItemView(int layoutId, int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as it is and only its text is replaced; the cast relies on
        // both platform layouts having a TextView root.
        TextView textView = convertView != null ? (TextView) convertView
                : (TextView) LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        textView.setText(getItem(position).getValue());
        return textView;
    }
}
