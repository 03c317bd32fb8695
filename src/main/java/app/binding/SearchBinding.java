/*
 * Binds the search layout without any variables. The constructor maps six view slots into
 * SearchBaseBinding, and executeBindings only adjusts the placeholder's top margin on a full
 * invalidation. The dirty flag holds one bit, set by invalidateAll and cleared by each bind pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastsearch.supertool.R;

import app.util.BindingAdapters;

public class SearchBinding extends SearchBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // btn_back, et_search_content, rv and ad_parent take slots 2 to 5; slot 1, the
        // placeholder, is found through its binding tag, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 2);
        sViewsWithIds.put(R.id.et_search_content, 3);
        sViewsWithIds.put(R.id.rv, 4);
        sViewsWithIds.put(R.id.ad_parent, 5);
    }

    private long mDirtyFlags = -1L;

    private final ConstraintLayout mRootLayout;

    public SearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[5]
                , (com.google.android.material.button.MaterialButton) bindings[2]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root and the placeholder were located by binding tags, so only their tags are
        // cleared.
        this.mRootLayout.setTag(null);
        this.tvPlaceholder.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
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
        // Bit 0x1 is set only by invalidateAll, so this runs after construction and after each
        // explicit invalidateAll. It passes the placeholder and the literal "topMargin" to
        // BindingAdapters.applyTopMargin.
        if ((dirtyFlags & 0x1L) != 0) {

            BindingAdapters.applyTopMargin(this.tvPlaceholder, "topMargin");
        }
    }
}
