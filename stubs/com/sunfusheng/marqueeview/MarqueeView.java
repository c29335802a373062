// Stand-in for MarqueeView's com.sunfusheng.marqueeview.MarqueeView (not served by any registry): a line of
// text that flips to the next message every few seconds while flipping.
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

public class MarqueeView<T extends CharSequence> extends ViewFlipper {
    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
    }

    public void startWithList(List<T> list) {
        removeAllViews();
        for (T message : list) {
            TextView text = new TextView(getContext());
            text.setText(message);
            text.setSingleLine();
            text.setEllipsize(TextUtils.TruncateAt.END);
            text.setGravity(Gravity.CENTER_VERTICAL);
            addView(text);
        }
        if (list.size() > 1) startFlipping();
    }
}
