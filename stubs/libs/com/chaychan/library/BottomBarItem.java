// Stand-in for com.chaychan.library.BottomBarItem (BottomBarLayout, not served here), written from the app's calls:
// a tab of the bottom bar, declared with its icon and text views as children in the app's layouts; the selected tab
// is shown through the views' selected state (selector drawables and colours).
package com.chaychan.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BottomBarItem extends LinearLayout {
    public BottomBarItem(Context context) {
        this(context, null);
    }

    public BottomBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
