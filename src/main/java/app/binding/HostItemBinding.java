/*
 * Declares the views of one host list row (a logo image, name text, host text and check mark) for
 * other code to fill directly. No data variable is declared, so nothing here binds values
 * automatically.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class HostItemBinding extends ViewDataBinding {
  
  public final AppCompatImageView checkedIcon;
  
  public final AppCompatTextView hostName;
  
  public final AppCompatImageView logoImage;
  
  public final AppCompatTextView nameText;
  
  protected HostItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, AppCompatImageView checkedIcon, AppCompatImageView logoImage,
      AppCompatTextView hostName, AppCompatTextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkedIcon = checkedIcon;
    this.logoImage = logoImage;
    this.hostName = hostName;
    this.nameText = nameText;
  }
  
}
