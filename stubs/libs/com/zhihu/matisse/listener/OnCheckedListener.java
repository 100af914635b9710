// Stand-in for com.zhihu.matisse.listener.OnCheckedListener (Matisse, not served here), written from the app's calls.
package com.zhihu.matisse.listener;

public interface OnCheckedListener {
    void onCheck(boolean isChecked);
}
