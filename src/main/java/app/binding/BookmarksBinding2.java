/*
 * Binds a bookmarks screen to a BookmarksViewModel; its search field, icon and list come from
 * SearchBaseBinding2. The model's bookmark title LiveData is observed in field slot 0 and copied
 * into the search field. The icon's clicks go to the model's bookmark handler through one cached
 * listener, and a full invalidate applies the field's top margin. Bit 1 of the dirty mask marks a
 * new title value, bit 2 a new model and bit 4 invalidateAll, and executeBindings applies only the
 * parts those bits affect.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastsearch.supertool.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import bookmarks.BookmarksViewModel;
import app.util.BindingAdapters;

public class BookmarksBinding2 extends SearchBaseBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // The list with R.id.rv_bookmarks takes slot 3 of the four slots built by mapBindings.
        viewsWithIds.put(R.id.rv_bookmarks, 3);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private BookmarkClickListener clickListener;
    private long dirtyFlags = -1L;

    public BookmarksBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private BookmarksBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // An observed-field count of 1 reserves slot 0 for the title LiveData; view slot 2 is the
        // icon, slot 1 the search field and slot 3 the list.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        );
        // initialize components
        this.imageView.setTag(null);
        this.searchEditText.setTag(null);
        rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // set root
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((BookmarksViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 passes all three masks in executeBindings, so a full invalidate reloads the
            // title, rebinds the click listener and reapplies the margin.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    public void setViewModel(@Nullable BookmarksViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 passes masks 7 and 6 but not 4, so a new model updates the text and the
            // listener and leaves the margin alone.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Local Fields
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Local Variables
        @Nullable BookmarksViewModel viewModel = this.viewModel;
        // Observable Data
        androidx.lifecycle.LiveData<java.lang.String> viewModelDataGet = null;
        java.lang.String viewModelDataBookmarkTitle2 = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDataBookmarkTitle = null;
        String viewmodel = null;
        // Data Binding | Standard
        BookmarkClickListener clickListenerViewModelOnBookmarkClickAndroidViewViewOnClickListener = null;
        BookmarkClickListener clickListenerViewModelOnBookmarkClickAndroidViewViewOnClickListener2 = null;

        // Any bit re-reads the title, because a new model may hold a different LiveData and bit 1
        // means the current one has a new value.
        if ((dirtyFlags & 7L) != 0x0L) {
            // Load Data
            if (viewModel != null) {
                // Load Data | Observable Data
                viewModelDataBookmarkTitle = viewModel.getBookmarkTitle();
            }
            // Bind Observable Data
            updateLiveDataRegistration(0, viewModelDataBookmarkTitle);
            // updateLiveDataRegistration has just moved the slot-0 observer to the LiveData read
            // above, or dropped it when there is none; LiveData is only observed once a lifecycle
            // owner is set on the binding. A null model or a LiveData holding null leaves the text
            // null.
            if (viewModelDataBookmarkTitle != null) {
                viewModelDataGet = viewModelDataBookmarkTitle;
                // Variable Observable Value Get
                viewModelDataBookmarkTitle2 = viewModelDataGet.getValue();
                viewmodel = viewModelDataBookmarkTitle2;
            }


            // Bit 1 alone skips this. Example: flags 1 from a title change only sets the text,
            // while flags 2 also rebinds the click listener.
            if ((dirtyFlags & 6L) != 0L) {
                if (viewModel != null) {
                    // reuse the cached listener stub
                    clickListenerViewModelOnBookmarkClickAndroidViewViewOnClickListener = ((this.clickListener == null) ? (this.clickListener = new BookmarkClickListener()) : this.clickListener).withViewModel(viewModel);
                    clickListenerViewModelOnBookmarkClickAndroidViewViewOnClickListener2 = clickListenerViewModelOnBookmarkClickAndroidViewViewOnClickListener;
                }
            }
        }
        // Getters | Data Binding
        if ((dirtyFlags & 6) != 0) {
            // Set
            imageView.setOnClickListener(clickListenerViewModelOnBookmarkClickAndroidViewViewOnClickListener2);
        }
        if ((dirtyFlags & 7) != 0) {
            // TextViewBindingAdapter.setText only replaces the text when it differs, so rebinding
            // the same title leaves the field's contents untouched.
            TextViewBindingAdapter.setText(this.searchEditText, viewmodel);
        }
        if ((dirtyFlags & 4) != 0) {
            BindingAdapters.applyTopMargin(this.searchEditText, "topMargin");
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object data, int fieldId) {
        // Slot 0 is the title LiveData registered in executeBindings; any other slot returns
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeData((androidx.lifecycle.LiveData<java.lang.String>) data, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeData(androidx.lifecycle.LiveData<java.lang.String> ViewModelDataBookmarkTitle, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 1 makes the next pass reload only the title; returning true tells the
                    // library to schedule that pass.
                    dirtyFlags |= 1;
                }
                return true;
        }
        return false;
    }

    // Listener Stub Implementations
    public static class BookmarkClickListener implements android.view.View.OnClickListener {
        private BookmarksViewModel viewModel;

        public BookmarkClickListener withViewModel(BookmarksViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // onClick needs withViewModel to have stored a non-null model first.
            this.viewModel.onBookmarkClick(arg0);
        }
    }
}
