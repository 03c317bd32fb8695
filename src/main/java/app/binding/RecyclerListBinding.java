/*
 * Binding for a layout that holds only a root layout and a list. It has no variables, observes
 * nothing and writes to no views when it binds. Its dirty flag only tracks whether the pass queued
 * by invalidateAll has run, which is what hasPendingBindings reports.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fastsearch.supertool.R;

public class RecyclerListBinding extends ListBaseBinding {
    
    private static final IncludedLayouts sIncludes = null;
    /**
     * The list has no binding tag and is found by its id into slot 1; the root comes from slot 0.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv, 1);
    }
    
    private final ConstraintLayout rootLayout;
    
    private long mDirtyFlags = -1L;
    
    public RecyclerListBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2,
            sIncludes, sViewsWithIds));
    }
    
    private RecyclerListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
            , (RecyclerView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        
        setRootTag(view);
        invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flag.
            return mDirtyFlags != 0;
        }
    }
    
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object _viewModel, int fieldId) {
        // With no registered slots, no field change ever reaches a case here.
        switch(localFieldId) {
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int _variableId, Object _viewModel) {
        // Returns true for any variable id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }
    
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Only clears the flags, since there is nothing to write to the views.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
