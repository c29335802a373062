/*
 * A GridLayoutManager that passes span count, orientation and reverse-layout flag straight to its
 * parent and changes no behaviour.
 */
package com.fendato.superengine.view.pictureselector;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 图片选择网格布局
 */
public class FullyGridLayoutManager extends GridLayoutManager {
    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
