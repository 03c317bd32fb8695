/*
 * Declares the views of a bookmark detail header (a container, image, title and subtitle) and the
 * BookmarkItem they display. DetailHeaderBindingImpl stores the item and pushes its fields into
 * these views.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import bookmark.BookmarkItem;

public abstract class DetailHeaderBinding extends ViewDataBinding {
  
  public final ConstraintLayout container;
  
  public final AppCompatImageView image;
  
  public final AppCompatTextView subtitle;
  
  public final AppCompatTextView title;
  
  protected BookmarkItem viewModel;
  
  /**
   * Title comes before subtitle here, while the fields list them the other way round, so callers
   * must pass them in this parameter order.
   */
  protected DetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, AppCompatImageView image, AppCompatTextView title,
      AppCompatTextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.image = image;
    this.subtitle = subtitle;
    this.title = title;
  }
  
}
