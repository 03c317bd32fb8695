/*
 * Binds a row with an icon and a title to an ItemViewModel. The model is registered as an
 * observable in slot 0, so setting it, or a whole-object change reported by it, sets bit 0x1 and
 * requests a rebind. executeBindings then reads the model's LinkItem and copies its icon drawable
 * and title into the views. A full pass from invalidateAll uses bit 0x2, and both bits drive the
 * same update.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.shortcut.ItemViewModel;
import app.shortcut.LinkItem;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ImageTextItemBinding extends ViewModelBinding {
    
    /**
     * No included layouts and no id lookups are needed, because all three views come from binding
     * tags.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    
    private final ConstraintLayout rootLayout;
    
    private final AppCompatImageView iconView;
    
    private final AppCompatTextView titleView;
    
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;
    
    public ImageTextItemBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3,
            sIncludes, sViewsWithIds));
    }
    
    private ImageTextItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A single observed slot, used for the view model itself.
        super(bindingComponent, view, 1);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        
        this.iconView = (AppCompatImageView) bindings[1];
        this.iconView.setTag(null);
        
        this.titleView = (AppCompatTextView) bindings[2];
        this.titleView.setTag(null);
        
        setRootTag(view);
        // Queues the first full pass so the views are filled even before a model is set.
        invalidateAll();
    }
    
    /**
     * Only field id 0 marks the model dirty; any other id returns false and queues nothing.
     */
    private boolean onChangeViewModel(ItemViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object _viewModel, int fieldId) {
        switch(localFieldId) {
            case 0 :
            return onChangeViewModel((ItemViewModel) _viewModel, fieldId);
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int _variableId, Object _viewModel) {
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (2 == _variableId) {
            setViewModel((ItemViewModel) _viewModel);
        } else {
            // Any other id is reported as not set.
            variableSet = false;
        }
        return variableSet;
    }
    
    public void setViewModel(ItemViewModel viewModel) {
        // Registers the new model in slot 0 and drops the observer on the previous one before the
        // field is replaced. A null model only unregisters.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String str2 = null;
        ItemViewModel viewModel = this.viewModel;
        Drawable drawable0 = null;
        
        LinkItem linkItem = null;
        // 0x3 covers both a model change and a full pass. With a null model or a null linkItem,
        // drawable0 and str2 stay null, so the icon is cleared and the title is set to null.
        if ((dirtyFlags & 0x3L) != 0) {
            
            
            if (viewModel != null) {
                // read viewModel.linkItem
                linkItem = viewModel.getLinkItem();
            }
            
            if (linkItem != null) {
                // read viewModel.linkItem.icon
                drawable0 = linkItem.getIcon();
                // read viewModel.linkItem.title
                str2 = linkItem.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            
            ImageViewBindingAdapter.setImageDrawable(this.iconView, drawable0);
            TextViewBindingAdapter.setText(this.titleView, str2);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
