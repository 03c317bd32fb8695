/*
 * Abstract base for a page layout with an action button, a title and a WebView, plus the
 * ActionSheetViewModel that a subclass binds to the button.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import settings.ActionSheetViewModel;

public abstract class WebPageBinding2 extends ViewDataBinding {

    public final MaterialButton actionButton;

    public final AppCompatTextView titleText;

    public final WebView webView;

    /**
     * Set through the subclass's setViewModel.
     */
    protected ActionSheetViewModel mViewModel;

    protected WebPageBinding2(
            Object bindingComponent, View root, int localFieldCount,
            MaterialButton actionButton, AppCompatTextView titleText, WebView webView) {

        super(bindingComponent, root, localFieldCount);

        this.actionButton = actionButton;
        this.titleText = titleText;
        this.webView = webView;
    }

}
