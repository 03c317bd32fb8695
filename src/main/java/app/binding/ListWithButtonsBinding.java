/*
 * Binds a ButtonsViewModel to a layout with a title, two buttons and a RecyclerView. setViewModel
 * marks bit 0 and requests a rebind. executeBindings takes and clears the flags; on bit 0 or the
 * full-rebind bit 1 it attaches click listeners that forward to the model, and on bit 1 alone it
 * applies the title's top margin. The RecyclerView is located by id and gets no binding. Nothing
 * is observed, so only setViewModel and invalidateAll cause updates.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fastsearch.supertool.R;
import com.google.android.material.button.MaterialButton;

import app.util.BindingAdapters;
import nodes.ButtonsViewModel;

public class ListWithButtonsBinding extends ListButtonsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Holds a SecondaryClickListener, which is attached to buttonPrimary and so sends that
     * button's clicks to onSecondaryClick.
     */
    private SecondaryClickListener primaryListener;

    /**
     * Holds a PrimaryClickListener, which is attached to buttonSecondary so that button's clicks
     * reach onPrimaryClick.
     */
    private PrimaryClickListener secondaryListener;

    /**
     * Bit 0 marks a new view model and bit 1 a full rebind; -1 keeps every bit set until
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    private final ConstraintLayout mboundView0;

    static {
        // Slot 4 is filled by looking up rv_nodes by id, which is why the constructor leaves that
        // view's tag alone.
        sViewsWithIds.put(R.id.rv_nodes, 4);
    }

    public ListWithButtonsBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root, the title, the two buttons, and the RecyclerView at index 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        if (2 == variableId) {
            setViewModel((ButtonsViewModel) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public void setViewModel(ButtonsViewModel mViewModel) {
        this.mViewModel = mViewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        ButtonsViewModel viewModel = mViewModel;
        SecondaryClickListener primaryHandler = null;
        PrimaryClickListener secondaryHandler = null;

        if ((dirtyFlags & 3L) != 0) {

            // A null model leaves both handlers null, so the buttons lose their listeners below.
            if (viewModel != null) {
                SecondaryClickListener primaryClickListener = primaryListener;
                if (primaryClickListener == null) {
                    primaryClickListener = new SecondaryClickListener();
                    primaryListener = primaryClickListener;
                }
                primaryHandler = primaryClickListener.bind(viewModel);

                PrimaryClickListener secondaryClickListener = secondaryListener;
                if (secondaryClickListener == null) {
                    secondaryClickListener = new PrimaryClickListener();
                    secondaryListener = secondaryClickListener;
                }
                secondaryHandler = secondaryClickListener.bind(viewModel);
            }
        }
        // With mask 3, flags 1 from setViewModel gives 1 & 3 = 1 and rebinds the listeners, while
        // 1 & 2 = 0 skips the margin step.
        if ((dirtyFlags & 3L) != 0) {

            this.buttonPrimary.setOnClickListener(primaryHandler);

            this.buttonSecondary.setOnClickListener(secondaryHandler);
        }

        if ((dirtyFlags & 2L) != 0) {


            // Applied only on a full rebind (bit 1), that is, on the first bind or on
            // invalidateAll.
            BindingAdapters.applyTopMargin(this.title, "topMargin");
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private ListWithButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes buttonPrimary, slot 3 buttonSecondary, slot 4 recyclerView and slot 1
        // title; localFieldCount is 0 because nothing is observed.
        super(bindingComponent, root, 0, (MaterialButton) bindings[2], (MaterialButton) bindings[3], (RecyclerView) bindings[4], (AppCompatTextView) bindings[1]);

        this.buttonPrimary.setTag(null);

        this.buttonSecondary.setTag(null);

        mboundView0 = ( ConstraintLayout) bindings[0];
        mboundView0.setTag(null);

        this.title.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static class PrimaryClickListener implements View.OnClickListener {
        private ButtonsViewModel model;

        public ListWithButtonsBinding.PrimaryClickListener bind(ButtonsViewModel value) {
            this.model = value;
            // Null in, null out, so the result can be passed directly to setOnClickListener.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View kicker) {
            model.onPrimaryClick(kicker);
        }

    }

    public static class SecondaryClickListener implements View.OnClickListener {
        private ButtonsViewModel model;

        public SecondaryClickListener bind(ButtonsViewModel value) {
            this.model = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View kicker) {
            model.onSecondaryClick(kicker);
        }

    }

}
