/*
 * Subclass of the project's BaseAdapter that supplies its own createView and convert overrides.
 */
package com.evvono.nd.xyfirecontrolapp.bizSystem.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evvono.nd.xyfirecontrolapp.base.BaseAdapter;

public class EvantRankAdapter extends BaseAdapter {

    /**
     * Passes the context straight to BaseAdapter.
     */
    public EvantRankAdapter(Context context) {
        super(context);
    }

    @Override
    protected RecyclerView.ViewHolder createView(ViewGroup viewGroup, int i) {
        return null;
    }

    @Override
    public void convert(RecyclerView.ViewHolder holder, int position) {

    }
}
