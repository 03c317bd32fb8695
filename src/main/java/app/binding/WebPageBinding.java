/*
 * Declares the views of an in-app web page screen (open and back icons, a reload button, a title
 * and a WebView) and the ListViewModel whose title, progress and click handlers WebPageBindingImpl
 * binds to them. The WebView itself receives no bindings and is left to the page code.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import page.ListViewModel;

public abstract class WebPageBinding extends ViewDataBinding {
  
  public final AppCompatImageView openIcon;
  
  public final AppCompatImageView backIcon;
  
  public final MaterialButton reloadButton;
  
  public final AppCompatTextView titleText;
  
  public final WebView webView;
  
  protected ListViewModel viewModel;
  
  protected WebPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView openIcon, AppCompatImageView backIcon, MaterialButton reloadButton,
      AppCompatTextView titleText, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.openIcon = openIcon;
    this.backIcon = backIcon;
    this.reloadButton = reloadButton;
    this.titleText = titleText;
    this.webView = webView;
  }
  
}
