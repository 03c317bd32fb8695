// Stand-in for XPopup's AttachPopupView (com.lxj.xpopup.core), which is not served here; not the
// library. show() inflates getImplLayoutId() into this view once, calls onCreate(), and shows it in a
// PopupWindow in the middle of the window of the view given to XPopup.Builder.atView.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public class AttachPopupView extends FrameLayout {
    public View atView;
    private PopupWindow window;

    public AttachPopupView(Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected void onCreate() {
    }

    public AttachPopupView show() {
        if (window == null) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            onCreate();
            window = new PopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        window.showAtLocation(atView, Gravity.CENTER, 0, 0);
        return this;
    }

    public void dismiss() {
        if (window != null) {
            window.dismiss();
        }
    }
}
