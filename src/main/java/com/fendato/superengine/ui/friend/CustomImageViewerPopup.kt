/*
 * Image viewer popup with its own layout, keeping the tvIndicator label at current image over URL
 * count.
 */
package com.fendato.superengine.ui.friend

import android.content.Context
import android.widget.TextView
import com.fendato.superengine.R
import com.lxj.xpopup.core.ImageViewerPopupView

class CustomImageViewerPopup(context: Context) : ImageViewerPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.xpopup_image_viewer
    }

    init {
        // Position is zero-based, so index 0 of 3 URLs reads "1 / 3".
        setSrcViewUpdateListener { popupView, position ->
            findViewById<TextView>(R.id.tvIndicator).setText("${position + 1} / ${urls.size}")
        }
    }

    override fun n() {
        super.n()
        // Sets the same label again from F once the parent's n() has run.
        findViewById<TextView>(R.id.tvIndicator).setText("${F + 1} / ${urls.size}")
    }
}
