// Stand-in for XPopup's PopupInfo (not served): the side a drawer opens at and how it may be dismissed.
package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupPosition;

public class PopupInfo {
    public PopupPosition popupPosition = PopupPosition.Left;
    // dismissed by the back key
    public boolean isDismissOnBackPressed = true;
    // dismissed by a tap outside the popup
    public boolean isDismissOnTouchOutside = true;
}
