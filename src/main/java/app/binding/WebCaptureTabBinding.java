/*
 * Binding for a web tab preview layout with a root layout and two image views found by id. Its
 * only view work is applyOutline with 16 on the root during passes started by invalidateAll. It
 * accepts a WebTabViewModel under variable id 2. Field changes in slot 0 set bit 0x1, which keeps
 * hasPendingBindings true until the next pass clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastsearch.supertool.R;

import app.util.BindingAdapters;
import app.browser.tabs.WebTabViewModel;

public class WebCaptureTabBinding extends DualImageBaseBinding {
    
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 1 and 2 are found by id, the capture image and the remove-tab button; slot 0 is the
     * root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_web_capture, 1);
        sViewsWithIds.put(R.id.btn_web_remove_tab, 2);
    }
    
    private final ConstraintLayout rootLayout;
    
    private long mDirtyFlags = -1L;
    
    public WebCaptureTabBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3,
            sIncludes, sViewsWithIds));
    }
    
    private WebCaptureTabBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A single observed slot, the one onFieldChange routes to onChangeViewModel.
        super(bindingComponent, view, 1
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        
        setRootTag(view);
        invalidateAll();
    }
    
    /**
     * Field id 0 sets bit 0x1 and requests a rebind; other ids return false.
     */
    private boolean onChangeViewModel(WebTabViewModel viewModel, int fieldId) {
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
            // Bit 0x2 marks a full pass and is the only bit executeBindings acts on.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object _viewModel, int fieldId) {
        switch(localFieldId) {
            case 0 :
            return onChangeViewModel((WebTabViewModel) _viewModel, fieldId);
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int _variableId, Object _viewModel) {
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (2 == _variableId) {
            // The cast throws ClassCastException if a value of another type is passed for id 2.
            setViewModel((WebTabViewModel) _viewModel);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-pass bit applies the outline, so it is set on the first bind and after
        // each invalidateAll, not on model changes.
        if ((dirtyFlags & 0x2L) != 0) {
            
            BindingAdapters.applyOutline(this.rootLayout, 16);
        }
    }
    
    public void setViewModel(WebTabViewModel viewModel) {}
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
