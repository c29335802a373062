// Stand-in for XPopup's com.lxj.xpopup.enums.PopupAnimation (not served by any registry).
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter, ScrollAlphaFromTop, ScrollAlphaFromBottom, TranslateFromTop, TranslateFromBottom, NoAnimation
}
