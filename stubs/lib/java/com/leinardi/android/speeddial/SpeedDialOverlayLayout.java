// Small stand-in for the speed-dial library's SpeedDialOverlayLayout, written from this app's use
// (a view in the user list's layout, bound by id): a plain layout that dims what lies below it.
// Like an overlay it starts hidden unless the layout sets android:visibility, and when shown it
// takes the touches meant for what it covers.
package com.leinardi.android.speeddial;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SpeedDialOverlayLayout extends FrameLayout {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    public SpeedDialOverlayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "background") == null) {
            setBackgroundColor(0x99FFFFFF);
        }
        if (attrs == null || attrs.getAttributeValue(ANDROID_NS, "visibility") == null) {
            setVisibility(GONE);
        }
        setClickable(true);
    }
}
