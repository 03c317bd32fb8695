/*
 * Declares the search screen's views (a back button, search input, result RecyclerView and title)
 * for the screen code to use directly. Unlike the other bindings it holds no view model, so input
 * and results are handled by the caller.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class SearchActivityBinding extends ViewDataBinding {
  
  public final MaterialButton backButton;
  
  public final AppCompatEditText searchInput;
  
  public final RecyclerView recyclerView;
  
  public final AppCompatTextView titleText;
  
  protected SearchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  MaterialButton backButton, AppCompatEditText searchInput,
                                  RecyclerView recyclerView, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.searchInput = searchInput;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }
  
}
