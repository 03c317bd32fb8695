/*
 * Holds direct references to one sheet layout's views (close icon, four buttons, container, title
 * and root), plus a slot for a WebViewModel that a concrete subclass fills and binds. The views
 * are assigned once in the constructor and never change, so callers reach them without lookups.
 * Model data reaches the views only through the protected viewModel.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import web.viewmodel.WebViewModel;

public abstract class BottomSheetBinding extends ViewDataBinding {
  
  public final AppCompatImageView closeIcon;
  
  public final MaterialButton firstButton;
  
  public final MaterialButton secondButton;
  
  public final MaterialButton thirdButton;
  
  public final MaterialButton fourthButton;
  
  public final FrameLayout container;
  
  public final AppCompatTextView titleText;
  
  public final ConstraintLayout rootLayout;
  
  /**
   * Stays null until a subclass stores a model, and the code here never reads it.
   */
  protected WebViewModel viewModel;
  
  protected BottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView closeIcon, MaterialButton firstButton, MaterialButton secondButton,
      MaterialButton thirdButton, MaterialButton fourthButton, FrameLayout container,
      AppCompatTextView titleText, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.fourthButton = fourthButton;
    this.container = container;
    this.titleText = titleText;
    this.rootLayout = rootLayout;
  }
  
}
