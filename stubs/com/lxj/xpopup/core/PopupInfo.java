// Stand-in for XPopup's com.lxj.xpopup.core.PopupInfo (not served by any registry): the options XPopup.Builder collects.
package com.lxj.xpopup.core;

import android.view.View;

public class PopupInfo {
    public View atView;
    public boolean hasShadowBg = true;
    public int offsetX, offsetY;
    public boolean isDestroyOnDismiss;
}
