/*
 * Shows an ItemData's text in a single text view. setItem stores the item, marks bit 0 and
 * requests a rebind. executeBindings copies and clears the flags and, when bit 0 or the
 * full-rebind bit 1 is set, sets the text, passing null when there is no item.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import items.ItemData;

public class SimpleTextBinding extends ItemTextBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    /**
     * -1 keeps all bits pending until the constructor's invalidateAll replaces them with bit 1.
     */
    private long mDirtyFlags = -1L;

    private final ConstraintLayout mboundView0;

    public SimpleTextBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root layout at 0 and the text view at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Only variable id 1 is handled.
        if (1 == variableId) {
            setItem((ItemData) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public void setItem(ItemData mItem) {
        this.mItem = mItem;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        String txt = null;
        ItemData item = mItem;

        // With mask 3, flags 2 after invalidateAll gives 2 & 3 = 2, so the text is set from the
        // current item.
        if ((dirtyFlags & 3L) != 0) {

            txt = item != null ? item.getText() : null;
        }

        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.text, txt);
        }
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

    private SimpleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1]);

        mboundView0 = ( ConstraintLayout) bindings[0];
        mboundView0.setTag(null);

        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so field changes never arrive.
        return false;
    }


}
