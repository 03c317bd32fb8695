/*
 * Connects an ActionSheetViewModel to the action button and runs applyTopMargin on the empty text
 * on full rebinds. Setting the model sets bit 0x1 and invalidateAll sets 0x2. executeBindings
 * takes and clears the bits. On either bit it attaches a cached ItemClickListener bound to the
 * current model; only on 0x2 does it call applyTopMargin. Button clicks reach the model's
 * itemClick through that listener.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.util.BindingAdapters;
import com.fastsearch.supertool.R;
import com.google.android.material.button.MaterialButton;

import settings.ActionSheetViewModel;

public class ListFooterBindingImpl extends ListFooterBinding {

  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  // 0x1: viewModel changed, 0x2: full rebind pending
  private long mDirtyFlags = -1L;
  private final ConstraintLayout rootLayout;
  private ItemClickListener itemListener;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the RecyclerView is found by id, into slot 3. The root, empty text and button take
    // slots 0, 1 and 2 from their layout tags.
    sViewsWithIds.put(R.id.rv, 3);
  }

  public ListFooterBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ListFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
            , (MaterialButton) bindings[2]
            , (RecyclerView) bindings[3]
            , (AppCompatTextView) bindings[1]
    );
    this.actionButton.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.emptyText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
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
    // Here the viewModel variable uses id 2, the same id reported by notifyPropertyChanged in
    // setViewModel.
    if (2 == variableId) {
      setViewModel((ActionSheetViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(ActionSheetViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of the binding itself that variable 2 changed, before the rebind is
    // scheduled.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ActionSheetViewModel viewModel = this.viewModel;
    ItemClickListener viewModelItemClickAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x3L) != 0) {

        // read viewModel::itemClick
        if (viewModel == null) {
          viewModelItemClickAndroidViewViewOnClickListener = null;
        } else {
          // A single listener object is created lazily and kept in itemListener, so later rebinds
          // only point it at the new model instead of allocating.
          viewModelItemClickAndroidViewViewOnClickListener = itemListener;
          if (viewModelItemClickAndroidViewViewOnClickListener == null) {
            viewModelItemClickAndroidViewViewOnClickListener = new ItemClickListener();
            itemListener = viewModelItemClickAndroidViewViewOnClickListener;
          }
          viewModelItemClickAndroidViewViewOnClickListener = viewModelItemClickAndroidViewViewOnClickListener.bind(viewModel);
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // With a null model the listener is null, which removes any click handler left from the
        // previous model.
        this.actionButton.setOnClickListener(viewModelItemClickAndroidViewViewOnClickListener);
    }
    // applyTopMargin runs only on a full rebind, not when the model changes, so it happens after
    // construction or a later invalidateAll.
    if ((dirtyFlags & 0x2L) != 0) {

        BindingAdapters.applyTopMargin(this.emptyText, "topMargin");
    }
  }
  // Listener Stub Implementations
  public static class ItemClickListener implements android.view.View.OnClickListener{
    private ActionSheetViewModel viewModel;
    public ItemClickListener bind(ActionSheetViewModel viewModel) {
        this.viewModel = viewModel;
        // Returns null for a null model, so the caller installs no listener at all.
        return viewModel == null ? null : this;
    }

    @Override
    public void onClick(android.view.View view) {
      // The binding installs this object only after bind was given a non-null model, so viewModel
      // is set whenever a click arrives.
      this.viewModel.itemClick(view);
    }
  }
}
