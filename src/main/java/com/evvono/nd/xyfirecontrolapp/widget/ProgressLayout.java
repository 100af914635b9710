/*
 * Container that covers its own children with a state panel. showProgress and showErrorText hide
 * every other child and show a spinner or a clickable message; showContent hides the panel and
 * puts each child's visibility back. The panel is created on first use and appended as the last
 * child. hiddenViews holds each child's visibility from before it was hidden and is the only link
 * between the two sides, so visibility changes should go through these methods to stay consistent.
 */
package com.evvono.nd.xyfirecontrolapp.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * 加载状态布局：包裹布局里声明的内容子View（按竖直LinearLayout排列），可切换为加载中、错误提示或内容。
 * 加载中与错误时内容子View被隐藏，显示内容时恢复它们原来的可见性；点击错误提示回调OnErrorClickListener。
 */
public class ProgressLayout extends LinearLayout {

    private FrameLayout stateLayout;
    private ProgressBar progressBar;
    private TextView errorTxt;
    /**
     * Filled by showState and emptied by showContent. A child is recorded only once, so calling
     * showProgress and then showErrorText keeps the original value rather than the GONE set in
     * between.
     */
    private final Map<View, Integer> hiddenViews = new HashMap<>();
    private OnErrorClickListener onErrorClickListener;

    public interface OnErrorClickListener {
        void onErrorClick();
    }

    public ProgressLayout(Context context) {
        this(context, null);
    }

    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Vertical is the default only when the layout XML sets no android:orientation, so an
        // explicit horizontal choice is kept.
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "orientation") == null) {
            setOrientation(VERTICAL);
        }
    }

    public void setOnErrorClickListener(OnErrorClickListener onErrorClickListener) {
        this.onErrorClickListener = onErrorClickListener;
    }

    /**
     * 显示加载中
     */
    public void showProgress() {
        showState();
        progressBar.setVisibility(VISIBLE);
        errorTxt.setVisibility(GONE);
    }

    /**
     * 显示错误提示，点击后回调onErrorClick
     */
    public void showErrorText(String errorText) {
        showState();
        progressBar.setVisibility(GONE);
        errorTxt.setText(errorText);
        errorTxt.setVisibility(VISIBLE);
    }

    /**
     * 显示内容
     */
    public void showContent() {
        // Called before any state was shown, this finds an empty map and changes nothing.
        if (stateLayout != null) {
            stateLayout.setVisibility(GONE);
        }
        // Children that were already GONE before showState ran were recorded as GONE and stay
        // hidden. Children added while the panel is up were never recorded and keep whatever
        // visibility they have.
        for (Map.Entry<View, Integer> entry : hiddenViews.entrySet()) {
            entry.getKey().setVisibility(entry.getValue());
        }
        hiddenViews.clear();
    }

    private void showState() {
        // Built lazily and added after the XML children, so it sits at the end of the vertical
        // order and fills the space the hidden children leave.
        if (stateLayout == null) {
            stateLayout = new FrameLayout(getContext());
            progressBar = new ProgressBar(getContext());
            stateLayout.addView(progressBar, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            errorTxt = new TextView(getContext());
            errorTxt.setGravity(Gravity.CENTER);
            errorTxt.setTextColor(Color.GRAY);
            errorTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            int padding = (int) (16 * getResources().getDisplayMetrics().density);
            errorTxt.setPadding(padding, padding, padding, padding);
            errorTxt.setOnClickListener(view -> {
                if (onErrorClickListener != null) {
                    onErrorClickListener.onErrorClick();
                }
            });
            // The message fills the panel, so a tap anywhere on it reaches the error listener.
            stateLayout.addView(errorTxt, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
            addView(stateLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Runs on every call, so children added since the last call are hidden too.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != stateLayout && !hiddenViews.containsKey(child)) {
                hiddenViews.put(child, child.getVisibility());
                child.setVisibility(GONE);
            }
        }
        stateLayout.setVisibility(VISIBLE);
    }
}
