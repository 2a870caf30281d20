// Stand-in for XPopup's confirm callback (not served by the registry).
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
