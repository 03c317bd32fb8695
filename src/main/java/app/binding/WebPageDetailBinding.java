/*
 * Binds an ActionSheetViewModel to a page layout with a title, an action button and a WebView.
 * setViewModel marks bit 0 and requests a rebind. executeBindings takes and clears the flags,
 * wires the button to the model on bit 0 or the full-rebind bit 1, and applies the title's top
 * margin only on bit 1. The WebView is found by id and receives no binding here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fastsearch.supertool.R;
import com.google.android.material.button.MaterialButton;

import app.util.BindingAdapters;
import settings.ActionSheetViewModel;

public class WebPageDetailBinding extends WebPageBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Created on the first bind with a model and reused afterwards; each rebind only swaps the
     * model it forwards to.
     */
    private WebClickListener clickListener;

    /**
     * Bit 0 marks a new view model and bit 1 a full rebind; -1 keeps every bit set until
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    private final ConstraintLayout mboundView0;

    static {
        // Slot 3 is filled by looking up wv_privacy by id, so its tag is not cleared in the
        // constructor.
        sViewsWithIds.put(R.id.wv_privacy, 3);
    }

    public WebPageDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        if (2 == variableId) {
            setViewModel((ActionSheetViewModel) variable);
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

    public void setViewModel(ActionSheetViewModel mViewModel) {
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

        ActionSheetViewModel viewModel = mViewModel;
        WebClickListener listener = null;

        if ((dirtyFlags & 3L) != 0) {

            // With no model the listener stays null, and the button's click listener is removed
            // below.
            if (viewModel != null) {
                WebClickListener cachedListener = clickListener;
                if (cachedListener == null) {
                    cachedListener = new WebClickListener();
                    clickListener = cachedListener;
                }
                listener = cachedListener.bind(viewModel);
            }
        }
        if ((dirtyFlags & 3L) != 0) {

            this.actionButton.setOnClickListener(listener);
        }

        // Skipped on a plain model change, because flags 1 & 2 = 0.
        if ((dirtyFlags & 2L) != 0) {


            BindingAdapters.applyTopMargin(this.titleText, "topMargin");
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

    private WebPageDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes actionButton, slot 1 titleText and slot 3 webView; localFieldCount is 0
        // because nothing is observed.
        super(bindingComponent, root, 0, (MaterialButton) bindings[2], (AppCompatTextView) bindings[1], (WebView) bindings[3]);

        this.actionButton.setTag(null);

        mboundView0 = ( ConstraintLayout) bindings[0];
        mboundView0.setTag(null);

        this.titleText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static class WebClickListener implements View.OnClickListener {
        private ActionSheetViewModel model;

        public WebClickListener bind(ActionSheetViewModel value) {
            this.model = value;
            // Returns null for a null model so the result can go straight to setOnClickListener.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View kicker) {
            model.onActionClick(kicker);
        }

    }

}
