/*
 * Binds an action sheet with a title and four buttons to an ActionSheetViewModel, and sends each
 * button's clicks to the matching model method through one cached listener per button. Setting the
 * model or invalidating the binding sets bits in a shared dirty mask and requests a rebind.
 * executeBindings then takes and clears that mask under the object's lock and applies only the
 * parts whose bits were set. Bit 1 marks a new model and bit 2 a full invalidate, which also
 * reapplies the title's top margin.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastsearch.supertool.R;

import settings.ActionSheetViewModel;
import app.util.BindingAdapters;

public class ActionSheetBinding extends ActionSheetBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // The view with R.id.iv goes into slot 6 of the seven-slot array built by mapBindings;
        // mapBindings fills slots 0 to 5 from the rest of the layout.
        viewsWithIds.put(R.id.iv, 6);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    private ButtonThreeClickListener buttonThreeListener;
    @Nullable
    private ButtonFourClickListener buttonFourListener;
    @Nullable
    private ButtonTwoClickListener buttonTwoListener;
    @Nullable
    private ButtonOneClickListener buttonOneListener;
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows it to bit 2.
     */
    private long dirtyFlags = -1L;

    public ActionSheetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns the views by slot; 7 is the slot count, so the
        // private constructor can use indices 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private ActionSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 becomes buttonOne, slots 2 to 4 become buttons two to four, slot 6 the image and
        // slot 1 the title; 0 observed fields, because this layout has nothing to observe.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[5]
                , (com.google.android.material.button.MaterialButton) bindings[2]
                , (com.google.android.material.button.MaterialButton) bindings[3]
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (android.widget.ImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        // initialize components
        this.buttonOne.setTag(null);
        // The tags are cleared only after mapBindings has read them; the root gets its own tag
        // from setRootTag below.
        this.buttonTwo.setTag(null);
        this.buttonThree.setTag(null);
        this.buttonFour.setTag(null);
        rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        // set root
        setRootTag(root);
        // Schedules the first pass; with no model set yet, that pass clears all four click
        // listeners and applies the title margin.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 2 is the view model, and any other id returns false. An object of another
        // type throws ClassCastException at the cast.
        if (2 == variableId) {
            setViewModel((ActionSheetViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 drops a pending bit 1, but bit 2 alone still passes mask 3, so the next
            // pass rebinds the listeners as well as the margin.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    public void setViewModel(@Nullable ActionSheetViewModel viewModel) {
        // The field is written before the flag is set, so the pass that follows reads the new
        // model.
        this.viewModel = viewModel;
        synchronized (this) {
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
            // Copying and zeroing the flags in one locked step means a change flagged while the
            // views are being updated is kept for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Local Variables
        @Nullable ActionSheetViewModel viewModel = this.viewModel;
        // Data Binding | Standard
        ButtonThreeClickListener clickListenerViewModelOnButtonThreeClickAndroidViewViewOnClickListener = null;
        ButtonFourClickListener clickListenerViewModelOnButtonFourClickAndroidViewViewOnClickListener = null;
        ButtonTwoClickListener clickListenerViewModelOnButtonTwoClickAndroidViewViewOnClickListener = null;
        ButtonOneClickListener clickListenerViewModelOnButtonOneClickAndroidViewViewOnClickListener = null;

        // Mask 3 matches either bit. Example: flags 1 after setViewModel rebinds only the
        // listeners, while flags 2 or 3 rebinds the listeners and then also reaches the margin
        // step below.
        if ((dirtyFlags & 3L) != 0x0L) {
            // With a null model the four listener locals stay null, so the setOnClickListener
            // calls below remove any earlier click handling.
            if (viewModel != null) {
                if ((dirtyFlags & 3L) != 0L) {
                    if (viewModel != null) {
                        // Each button's stub is built on first use and then reused; withViewModel
                        // points it at the current model and returns the stub because the model is
                        // non-null.
                        clickListenerViewModelOnButtonThreeClickAndroidViewViewOnClickListener = ((buttonThreeListener == null) ? (buttonThreeListener = new ButtonThreeClickListener()) : buttonThreeListener).withViewModel(viewModel);
                    }
                    if (viewModel != null) {
                        clickListenerViewModelOnButtonFourClickAndroidViewViewOnClickListener = ((buttonFourListener == null) ? (buttonFourListener = new ButtonFourClickListener()) : buttonFourListener).withViewModel(viewModel);
                    }
                    if (viewModel != null) {
                        clickListenerViewModelOnButtonTwoClickAndroidViewViewOnClickListener = ((buttonTwoListener == null) ? (buttonTwoListener = new ButtonTwoClickListener()) : buttonTwoListener).withViewModel(viewModel);
                    }
                    if (viewModel != null) {
                        clickListenerViewModelOnButtonOneClickAndroidViewViewOnClickListener = ((buttonOneListener == null) ? (buttonOneListener = new ButtonOneClickListener()) : buttonOneListener).withViewModel(viewModel);
                    }
                }
            }
        }
        // Getters | Data Binding
        if ((dirtyFlags & 3) != 0) {
            // Set
            this.buttonOne.setOnClickListener(clickListenerViewModelOnButtonOneClickAndroidViewViewOnClickListener);
            // Set
            this.buttonTwo.setOnClickListener(clickListenerViewModelOnButtonTwoClickAndroidViewViewOnClickListener);
            // Set
            this.buttonThree.setOnClickListener(clickListenerViewModelOnButtonThreeClickAndroidViewViewOnClickListener);
            // Set
            this.buttonFour.setOnClickListener(clickListenerViewModelOnButtonFourClickAndroidViewViewOnClickListener);
        }
        // Only invalidateAll sets bit 2, so the title's top margin is applied on the first pass
        // and after full invalidations, not on a plain model change.
        if ((dirtyFlags & 2) != 0) {
            BindingAdapters.applyTopMargin(this.titleText, "topMargin");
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
        // With an observed-field count of 0 no field is ever registered, so there is no change to
        // act on.
        return false;
    }

    // Listener Stub Implementations
    // callback impls
    public static class ButtonOneClickListener implements android.view.View.OnClickListener {
        /**
         * Set only through withViewModel; onClick needs it to be non-null by the time the button
         * is clicked.
         */
        private ActionSheetViewModel viewModel;

        public ButtonOneClickListener withViewModel(ActionSheetViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onButtonOneClick(arg0);
        }
    }

    public static class ButtonTwoClickListener implements android.view.View.OnClickListener {
        private ActionSheetViewModel viewModel;

        public ButtonTwoClickListener withViewModel(ActionSheetViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Buttons two to four use the same pattern, and each stub keeps its own reference to
            // the model.
            this.viewModel.onButtonTwoClick(arg0);
        }
    }

    public static class ButtonThreeClickListener implements android.view.View.OnClickListener {
        private ActionSheetViewModel viewModel;

        public ButtonThreeClickListener withViewModel(ActionSheetViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onButtonThreeClick(arg0);
        }
    }

    public static class ButtonFourClickListener implements android.view.View.OnClickListener {
        private ActionSheetViewModel viewModel;

        public ButtonFourClickListener withViewModel(ActionSheetViewModel value) {
            this.viewModel = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.viewModel.onButtonFourClick(arg0);
        }
    }
}
