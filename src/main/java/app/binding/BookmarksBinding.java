/*
 * Binds a bookmark model to the bookmarks layout. The constructor maps the inflated views into a
 * seven-slot array and hands them to BookmarksBaseBinding, setBookmarkModel stores the model and
 * marks it dirty, and executeBindings later reads the dirty bits to attach click listeners and
 * apply the divider margin. Dirty state lives in mDirtyFlags under the instance lock, so setters
 * may run before the scheduled rebind. The two nested listener classes are cached per binding and
 * retargeted at each rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastsearch.supertool.R;

import app.util.BindingAdapters;

public class BookmarksBinding extends BookmarksBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps layout ids to slots in the mapped array: tv_title goes to slot 5 and rv_bookmarks to
     * slot 6, while slots 1 to 4 are found through binding tags and slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.rv_bookmarks, 6);
    }

    private TitleClickListener mTitleClickListener;

    private ActionClickListener mActionClickListener;

    // bit 0x1: bookmark model, 0x2: invalidate all
    private long mDirtyFlags = -1L;

    private final ConstraintLayout mRootLayout;

    public BookmarksBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private BookmarksBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (android.view.View) bindings[1]
        );
        // Clears the binding tags that mapBindings used to find these views, leaving the view tags
        // free for other use.
        this.btnAction.setTag(null);
        this.ivIcon.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.tvTitle.setTag(null);
        this.viewDivider.setTag(null);
        setRootTag(root);
        // Replaces the all-set initial value with the invalidate-all bit, so the first
        // executeBindings both wires the listeners and applies the divider margin.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is taken, as the bookmark model; any other id returns false to signal
        // the value was not consumed.
        if (2 == variableId) {
            setBookmarkModel((bookmark.BookmarkModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 2 is the invalidate-all bit and both masks in
            // executeBindings include it.
            mDirtyFlags = 2;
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


    public void setBookmarkModel(bookmark.BookmarkModel BookmarkModel) {
        this.mBookmarkModel = BookmarkModel;
        synchronized (this) {
            // Example: after a first bind the flags are 0; setting a model makes them 0x1, so the
            // next pass rewires the listeners (0x1 & 0x3) but skips the margin (0x1 & 0x2 is 0).
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags in one locked step, so a change arriving during binding
        // sets new bits and requests another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        bookmark.BookmarkModel bookmarkModel = this.mBookmarkModel;
        ActionClickListener bookmarkModelActionClickListener = null;
        TitleClickListener bookmarkModelTitleClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model both listener locals stay null, so the setOnClickListener
                // calls below detach any earlier listeners.
                if (bookmarkModel != null) {
                    // read bookmarkModel::onTitleClick
                    bookmarkModelTitleClickListener = (((mTitleClickListener == null) ? (mTitleClickListener = new TitleClickListener()) : mTitleClickListener).withBookmarkModel(bookmarkModel));
                    // read bookmarkModel::onActionClick
                    bookmarkModelActionClickListener = (((mActionClickListener == null) ? (mActionClickListener = new ActionClickListener()) : mActionClickListener).withBookmarkModel(bookmarkModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnAction.setOnClickListener(bookmarkModelActionClickListener);
            this.ivIcon.setOnClickListener(bookmarkModelTitleClickListener);
            this.tvTitle.setOnClickListener(bookmarkModelTitleClickListener);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only on a full invalidation, meaning after construction or invalidateAll, not
            // when just the model changes.
            BindingAdapters.applyTopMargin(this.viewDivider, "topMargin");
        }
    }
    /**
     * withBookmarkModel retargets this cached instance and returns null for a null model, so no
     * listener is attached; onClick forwards the clicked view to onActionClick.
     */
    public static class ActionClickListener implements android.view.View.OnClickListener{
        private bookmark.BookmarkModel value;
        public ActionClickListener withBookmarkModel(bookmark.BookmarkModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onActionClick(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to onTitleClick; one instance serves both ivIcon and tvTitle.
     */
    public static class TitleClickListener implements android.view.View.OnClickListener{
        private bookmark.BookmarkModel value;
        public TitleClickListener withBookmarkModel(bookmark.BookmarkModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onTitleClick(arg0); 
        }
    }
}
