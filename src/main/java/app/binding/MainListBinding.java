/*
 * Binds a card list layout made of a root, a title, a back button, a list and an ad container
 * card, with no variables and no observed fields. The only binding work is a top margin on the
 * title, applied on passes started by invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fastsearch.supertool.R;
import com.google.android.material.button.MaterialButton;

import app.util.BindingAdapters;

public class MainListBinding extends CardListBaseBinding {
    
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots for views without binding tags: the back button to 2, the list to 3
     * and the ad container to 4. Slots 0 and 1, the root and the title, come from binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 2);
        sViewsWithIds.put(R.id.rv, 3);
        sViewsWithIds.put(R.id.ad_parent, 4);
    }
    
    private final ConstraintLayout rootLayout;
    
    private long mDirtyFlags = -1L;
    
    public MainListBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5,
            sIncludes, sViewsWithIds));
    }
    
    private MainListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // There are no observed slots, and the slot 4 card becomes the base's cardView.
        super(bindingComponent, view, 0
            , (CardView) bindings[4]
            , (MaterialButton) bindings[2]
            , (RecyclerView) bindings[3]
            , (AppCompatTextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only the root and the title carried binding tags, so only their tags are cleared.
        this.titleView.setTag(null);
        
        setRootTag(view);
        invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x1 is the only flag and means a full pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object _viewModel, int fieldId) {
        // No slots are registered, so no field change can request a rebind.
        switch(localFieldId) {
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int _variableId, Object _viewModel) {
        // Returns true for any variable id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }
    
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the initial flag triggers the margin, so it is not reapplied on later passes unless
        // invalidateAll runs again.
        if ((dirtyFlags & 0x1L) != 0) {
            
            BindingAdapters.applyTopMargin(this.titleView, "topMargin");
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
