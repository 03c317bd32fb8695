/*
 * Pushes a BookmarkItem's icon, description and title into the header views. Both setViewModel and
 * invalidateAll set a bit in mDirtyFlags and schedule a pass. executeBindings then takes and
 * clears the bits and, if either bit was set, reads all three values and applies them. Every pass
 * rewrites all three views, because both triggers lead to the same work.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import bookmark.BookmarkItem;
import app.util.BindingAdapters;

public class DetailHeaderBindingImpl extends DetailHeaderBinding {
  
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  private static final SparseIntArray sViewsWithIds = null;
  
  // 0x1: viewModel changed, 0x2: full rebind pending
  private long mDirtyFlags = -1L;
  
  public DetailHeaderBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Four slots are reserved. With no id table, each view is found by its layout binding tag, and
    // slot 0 is the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  
  private DetailHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
    super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
    );
    // Clears the tags that were needed only to locate the views, leaving them free for other use.
    this.container.setTag(null);
    this.image.setTag(null);
    this.title.setTag(null);
    this.subtitle.setTag(null);
    setRootTag(root);
    // Marks a full rebind, so the first pass fills the views even before any item is set.
    invalidateAll();
  }
  
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Id 1 is the viewModel variable, and it matches the id passed to notifyPropertyChanged in
    // setViewModel.
    if (1 == variableId) {
      setViewModel((BookmarkItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
  
  public void setViewModel(BookmarkItem ViewModel) {
    this.viewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelTitle = null;
    BookmarkItem viewModel = this.viewModel;
    java.lang.String viewModelIcon = null;
    java.lang.String viewModelDesc = null;
    
    if ((dirtyFlags & 0x3L) != 0) {
      
        // With a null item, all three values stay null, so the image gets a null URL and both text
        // views get null text.
        if (viewModel != null) {
          // read viewModel.desc
          viewModelDesc = viewModel.getDesc();
          // read viewModel.icon
          viewModelIcon = viewModel.getIcon();
          // read viewModel.title
          viewModelTitle = viewModel.getTitle();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      
      BindingAdapters.loadImageUrl(this.image, viewModelIcon);
      TextViewBindingAdapter.setText(this.subtitle, viewModelDesc);
      TextViewBindingAdapter.setText(this.title, viewModelTitle);
    }
  }
}
