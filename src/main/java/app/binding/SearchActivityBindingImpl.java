/*
 * Binds no variables; its only automatic work is one applyTopMargin call on the title. The
 * constructor marks a full rebind, and the first executeBindings makes the call and clears the
 * flag. Nothing else sets bits, so later passes do nothing until invalidateAll runs again.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.util.BindingAdapters;
import com.fastsearch.supertool.R;
import com.google.android.material.button.MaterialButton;

public class SearchActivityBindingImpl extends SearchActivityBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  // 0x1: full rebind pending
  private long mDirtyFlags = -1L;
  private final ConstraintLayout rootLayout;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The back button, search field and list are found by id into slots 2 to 4. The root and title
    // take slots 0 and 1 from their layout tags.
    sViewsWithIds.put(R.id.btn_back, 2);
    sViewsWithIds.put(R.id.et_search_content, 3);
    sViewsWithIds.put(R.id.rv, 4);
  }

  public SearchActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private SearchActivityBindingImpl(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
    super(bindingComponent, root, 0
            , (MaterialButton) bindings[2]
            , (AppCompatEditText) bindings[3]
            , (RecyclerView) bindings[4]
            , (AppCompatTextView) bindings[1]
    );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Only the root and title carry layout tags, so only their tags are cleared.
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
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
    return variableSet;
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
    // Bit 0x1 is set only by invalidateAll, including the call in the constructor.
    if ((dirtyFlags & 0x1L) != 0) {

      BindingAdapters.applyTopMargin(this.titleText, "topMargin");
    }
  }
}
