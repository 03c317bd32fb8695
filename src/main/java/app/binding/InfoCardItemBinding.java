/*
 * Binds one ItemData to an info card. The item's text and footer go to the subtitle and footer
 * views, while the title and icon URL come from the item's browser history entry. Setting the item
 * marks bit 0 dirty and requests a rebind. executeBindings reads and clears the flags and
 * refreshes all four views when bit 0 or the full-rebind bit 1 is set. Nothing observable is
 * registered, so only setItem or invalidateAll trigger updates.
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
import app.storage.BrowserHistoryEntry;
import app.util.BindingAdapters;
import items.ItemData;

public class InfoCardItemBinding extends InfoCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bit 0 marks a new item and bit 1 a full rebind; -1 keeps every bit set until the
     * constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;



    public InfoCardItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Only variable id 1 is handled here.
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

        BrowserHistoryEntry history = null;
        ItemData item = mItem;
        String iconUrl = null;
        String title = null;
        String subtitle = null;
        String footer = null;

        // Mask 3 covers both bits; for example, flags 1 after setItem gives 1 & 3 = 1.
        if ((dirtyFlags & 3L) != 0) {

            if (item != null) {
                subtitle = item.getText();
                history = item.getHistory();
                footer = item.getFooter();
            }
            // With no item or no history entry, the icon and title are bound as null.
            iconUrl = history != null ? history.getIconUrl() : null;
            title = history != null ? history.getTitle() : null;
        }

        if ((dirtyFlags & 3L) != 0) {

            BindingAdapters.loadImageUrl(this.icon, iconUrl);

            TextViewBindingAdapter.setText(this.titleText, title);

            TextViewBindingAdapter.setText(this.subtitleText, subtitle);

            TextViewBindingAdapter.setText(this.footerText, footer);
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

    private InfoCardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 feeds titleText and slot 2 feeds subtitleText; localFieldCount is 0 because
        // nothing is observed.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[4]);

        this.root.setTag(null);

        this.icon.setTag(null);

        this.titleText.setTag(null);

        this.subtitleText.setTag(null);

        this.footerText.setTag(null);
        setRootTag(root);
        // Starts with a full rebind so the views are filled even before an item is set.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so there are no field changes to handle.
        return false;
    }


}
