/*
 * Binds a search bar layout made of a root, an empty-state text, a back button, a search edit text
 * and a list. It has no variables or observed fields. The only view work is a top margin on
 * emptyText, applied on passes started by invalidateAll.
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

import com.fastsearch.supertool.R;
import com.google.android.material.button.MaterialButton;

import app.util.BindingAdapters;

public class SearchBarBinding extends SearchBinding2 {
    
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 4 are found by id: the back button, the search field and the list. Slots 0 and 1,
     * the root and the empty-state text, come from binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 2);
        sViewsWithIds.put(R.id.et_search_content, 3);
        sViewsWithIds.put(R.id.rv, 4);
    }
    
    private final ConstraintLayout rootLayout;
    
    private long mDirtyFlags = -1L;
    
    public SearchBarBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5,
            sIncludes, sViewsWithIds));
    }
    
    private SearchBarBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Passes the four views in the superclass's order: button, edit text, list, then the slot
        // 1 text view that becomes emptyText.
        super(bindingComponent, view, 0
            , (MaterialButton) bindings[2]
            , (AppCompatEditText) bindings[3]
            , (RecyclerView) bindings[4]
            , (AppCompatTextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // emptyText is the slot 1 view held by the superclass; its binding tag is cleared like the
        // root's.
        this.emptyText.setTag(null);
        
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
            // Bit 0x1 is the only flag and marks a full pass.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object _viewModel, int fieldId) {
        switch(localFieldId) {
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int _variableId, Object _viewModel) {
        boolean variableSet = true;
        // Returns true for any variable id without storing the value.
        return variableSet;
    }
    
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0x1 is set only by invalidateAll, so the margin is applied on the first pass and
        // after each later invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            
            BindingAdapters.applyTopMargin(this.emptyText, "topMargin");
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
