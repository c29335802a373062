// Stand-in for XPopup's com.lxj.xpopup.core.AttachPopupView (not served by any registry): a popup placed
// below the Builder's atView, moved by offsetX/offsetY.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

public class AttachPopupView extends BasePopupView {
    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    protected void applyPosition(Window window) {
        if (popupInfo.atView == null) return;
        int[] location = new int[2];
        popupInfo.atView.getLocationOnScreen(location);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = location[0] + popupInfo.offsetX;
        params.y = location[1] + popupInfo.atView.getHeight() + popupInfo.offsetY;
        window.setAttributes(params);
    }
}
