/*
 * A GridLayoutManager that reports no support for predictive item animations, so RecyclerView
 * skips the extra pre-layout pass those animations need.
 */
package com.fendato.superengine.view;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A GridLayoutManager without predictive item animations, like NpaLinearLayoutManager.
 */
public class NpaGridLayoutManager extends GridLayoutManager {
    public NpaGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
