// Stand-in for XPopup's builder (com.lxj.xpopup.XPopup), which is not served here; not the library.
// Only the builder call the app makes: XPopup.Builder(context).atView(view).asCustom(popup).show().
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.AttachPopupView;

public class XPopup {

    public static class Builder {
        private View atView;

        public Builder(Context context) {
        }

        /** The view the popup is shown over. */
        public Builder atView(View view) {
            atView = view;
            return this;
        }

        public AttachPopupView asCustom(AttachPopupView popup) {
            popup.atView = atView;
            return popup;
        }
    }
}
