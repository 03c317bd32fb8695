/*
 * Binds a header with an icon and a progress bar to a ProgressViewModel whose progress LiveData is
 * observed in field slot 0. A new progress value sets bit 1 of the dirty mask, a new model sets
 * bit 2 and invalidateAll sets bit 4. Every bit makes executeBindings reread the LiveData and set
 * the bar, and only bit 4 also applies the icon's top margin.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastsearch.supertool.R;

import viewmodel.ProgressViewModel;
import app.util.BindingAdapters;

public class ProgressHeaderBinding extends ProgressHeaderBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // The view with R.id.tv_app_name takes slot 3 of the four slots built by mapBindings.
        viewsWithIds.put(R.id.tv_app_name, 3);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ProgressBar progressBar;
    private long dirtyFlags = -1L;

    public ProgressHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private ProgressHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 1 reserves observed-field slot 0 for the progress LiveData; view slot 1 is
        // the icon and slot 3 the app name text, and slots 0 and 2 are read below.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
        // initialize components
        this.iconView.setTag(null);
        rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        // set root
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 2 is the model; any other id returns false.
        if (2 == variableId) {
            setViewModel((ProgressViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 passes masks 7 and 4, so a full invalidate sets both the progress and the
            // margin.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    public void setViewModel(@Nullable ProgressViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 passes only mask 7, so a new model rereads its LiveData without touching the
            // margin.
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
        @Nullable ProgressViewModel viewModel = this.viewModel;
        // Observable Data
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelDataGet = null;
        java.lang.Integer viewModelDataProgress3 = null;
        int viewModelDataProgress = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelDataProgress2 = null;
        int viewmodelProgress = 0;

        if ((dirtyFlags & 7L) != 0x0L) {
            // Load Data
            if (viewModel != null) {
                // Load Data | Observable Data
                viewModelDataProgress2 = viewModel.getProgress();
            }
            // Bind Observable Data
            updateLiveDataRegistration(0, viewModelDataProgress2);
            // Unbox Observable Data
            if (viewModelDataProgress2 != null) {
                // updateLiveDataRegistration has just moved the slot-0 observer to the current
                // LiveData, or cleared it when the model or its LiveData is null.
                viewModelDataGet = viewModelDataProgress2;
                // Extract Value from Observable
                viewModelDataProgress3 = viewModelDataGet.getValue();
                // safeUnbox turns a null Integer into 0, so a LiveData with no value yet shows 0
                // progress, just as a null model does.
                viewModelDataProgress = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDataProgress3);
                viewmodelProgress = viewModelDataProgress;
            }
        }
        // Example: flags 1 from a LiveData update only sets the bar, while flags 4 from
        // invalidateAll also applies the margin.
        if ((dirtyFlags & 4) != 0) {
            BindingAdapters.applyTopMargin(this.iconView, "topMargin");
        }
        // Getters | Data Binding
        if ((dirtyFlags & 7) != 0) {
            // Set
            this.progressBar.setProgress(viewmodelProgress);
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
        switch (localFieldId) {
            // Slot 0 is the progress LiveData; any other slot returns false.
            case 0:
                return onChangeData((androidx.lifecycle.LiveData<java.lang.Integer>) data, fieldId);
        }
        return false;
    }

    private boolean onChangeData(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelDataProgress, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // Bit 1 makes the next pass reread the value; returning true tells the library
                    // to schedule that pass.
                    dirtyFlags |= 1;
                }
                return true;
        }
        return false;
    }
}
