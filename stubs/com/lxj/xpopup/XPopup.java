// Stand-in for XPopup's com.lxj.xpopup.XPopup (not served by any registry): the Builder as the app calls it.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;

public class XPopup {
    public static class Builder {
        private final PopupInfo popupInfo = new PopupInfo();
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder atView(View view) { popupInfo.atView = view; return this; }

        public Builder hasShadowBg(Boolean hasShadowBg) { popupInfo.hasShadowBg = hasShadowBg; return this; }

        public Builder offsetX(int offsetX) { popupInfo.offsetX = offsetX; return this; }

        public Builder offsetY(int offsetY) { popupInfo.offsetY = offsetY; return this; }

        /**
         * The animation argument is ignored; popups open with the Dialog's default animation,
         * whereas XPopup applies the one given.
         */
        public Builder popupAnimation(PopupAnimation animation) { return this; }

        public Builder isDestroyOnDismiss(boolean destroy) { popupInfo.isDestroyOnDismiss = destroy; return this; }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = popupInfo;
            return popupView;
        }
    }
}
