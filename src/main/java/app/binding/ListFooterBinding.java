/*
 * Declares the views of a list sheet (an action button, a RecyclerView and an empty-state text)
 * and holds the ActionSheetViewModel that ListFooterBindingImpl wires to the button.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import settings.ActionSheetViewModel;

public abstract class ListFooterBinding extends ViewDataBinding {
  
  public final MaterialButton actionButton;
  
  public final RecyclerView listView;
  
  public final AppCompatTextView emptyText;
  
  /**
   * Set through the subclass's setViewModel. While it is null, the action button gets no click
   * handler.
   */
  protected ActionSheetViewModel viewModel;
  
  protected ListFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, RecyclerView listView, AppCompatTextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.listView = listView;
    this.emptyText = emptyText;
  }
  
}
