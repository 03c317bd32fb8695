/*
 * Binds a list with a primary and a secondary button to a ListActionsViewModel, and sends each
 * button's clicks to the model's matching handler through a cached listener stub. Setting the
 * model sets bit 1 of the dirty mask and invalidateAll sets bit 2. Either bit makes
 * executeBindings rebind both listeners, but only bit 2 reapplies the list's top margin. The
 * secondary button is kept in this class, not in ListActionsBaseBinding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.browser.tabs.ListActionsViewModel;
import app.util.BindingAdapters;

public class ListActionsBinding extends ListActionsBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final com.google.android.material.button.MaterialButton secondaryButton;
    // listeners
    @Nullable
    private SecondaryClickListener secondaryListener;
    @Nullable
    private PrimaryClickListener primaryListener;
    private long dirtyFlags = -1L;

    public ListActionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings builds four slots with no id table: 0 is the root layout, 1 the list, 2 the
        // primary button and 3 the secondary button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private ListActionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        // initialize components
        this.primaryButton.setTag(null);
        rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 3 is held only by this class; slots 2 and 1 went to the base as the primary button
        // and the list.
        this.secondaryButton = (com.google.android.material.button.MaterialButton) bindings[3];
        this.secondaryButton.setTag(null);
        this.listView.setTag(null);
        // set root
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 2 is the model; any other id returns false.
        if (2 == variableId) {
            setViewModel((ListActionsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 passes both mask 3 and mask 2, so a full invalidate rebinds the listeners and
            // the margin.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    public void setViewModel(@Nullable ListActionsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 passes only mask 3, so a new model rebinds the listeners without touching the
            // margin.
            dirtyFlags |= 1;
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
        @Nullable ListActionsViewModel viewModel = this.viewModel;
        // Data Binding | Standard
        SecondaryClickListener clickListenerViewModelOnSecondaryClickAndroidViewViewOnClickListener = null;
        PrimaryClickListener clickListenerViewModelOnPrimaryClickAndroidViewViewOnClickListener = null;
        SecondaryClickListener clickListenerViewModelOnSecondaryClickAndroidViewViewOnClickListener2 = null;
        PrimaryClickListener clickListenerViewModelOnPrimaryClickAndroidViewViewOnClickListener2 = null;

        if ((dirtyFlags & 3L) != 0x0L) {
            // For a null model both listener locals stay null, so the calls below clear any
            // earlier click handlers from the two buttons.
            if (viewModel != null) {
                // Each stub is built once and then reused; withViewModel points it at the current
                // model.
                clickListenerViewModelOnSecondaryClickAndroidViewViewOnClickListener = ((secondaryListener == null) ? (secondaryListener = new SecondaryClickListener()) : secondaryListener).withViewModel(viewModel);
                if (viewModel != null) {
                    clickListenerViewModelOnPrimaryClickAndroidViewViewOnClickListener = ((primaryListener == null) ? (primaryListener = new PrimaryClickListener()) : primaryListener).withViewModel(viewModel);
                }
                clickListenerViewModelOnSecondaryClickAndroidViewViewOnClickListener2 = clickListenerViewModelOnSecondaryClickAndroidViewViewOnClickListener;
                clickListenerViewModelOnPrimaryClickAndroidViewViewOnClickListener2 = clickListenerViewModelOnPrimaryClickAndroidViewViewOnClickListener;
            }
        }
        // Getters | Data Binding
        if ((dirtyFlags & 3) != 0) {
            // Set
            this.primaryButton.setOnClickListener(clickListenerViewModelOnPrimaryClickAndroidViewViewOnClickListener2);
            // Set
            this.secondaryButton.setOnClickListener(clickListenerViewModelOnSecondaryClickAndroidViewViewOnClickListener2);
        }
        // Example: flags 2 from invalidateAll sets the listeners and the margin, while flags 1
        // from setViewModel sets only the listeners.
        if ((dirtyFlags & 2) != 0) {
            BindingAdapters.applyTopMargin(this.listView, "topMargin");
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
        // No observable fields are registered, so field changes are never acted on.
        return false;
    }

    // Listener Stub Implementations
    // callback impls
    public static class SecondaryClickListener implements android.view.View.OnClickListener {
        private ListActionsViewModel viewModel;

        public SecondaryClickListener withViewModel(ListActionsViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // onClick needs withViewModel to have stored a non-null model first.
            this.viewModel.onSecondaryClick(arg0);
        }
    }

    public static class PrimaryClickListener implements android.view.View.OnClickListener {
        private ListActionsViewModel viewModel;

        public PrimaryClickListener withViewModel(ListActionsViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onPrimaryClick(arg0);
        }
    }
}
