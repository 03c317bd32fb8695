/*
 * Binds a card with an image, a title and a subtitle to a CardInfoViewModel by reading its plain
 * getters whenever the model is set or the binding is invalidated. Nothing is observed, so later
 * changes inside the model reach the views only after another setViewModel or invalidateAll. Bit 1
 * of the dirty mask marks a new model and bit 2 a full invalidate, and either one makes
 * executeBindings push all three values.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import cardinfo.CardInfoViewModel;
import app.util.BindingAdapters;

public class CardInfoBinding extends CardInfoBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    private long dirtyFlags = -1L;

    public CardInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No id table is passed, so mapBindings fills all four slots: 0 is the root layout, 1 the
        // image, 2 the subtitle and 3 the title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private CardInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        // initialize components
        this.rootLayout.setTag(null);
        this.imageView.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // set root
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the model here; any other id returns false, and a model of the wrong
        // type throws ClassCastException.
        if (1 == variableId) {
            setViewModel((CardInfoViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    public void setViewModel(@Nullable CardInfoViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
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
        @Nullable CardInfoViewModel viewModel = this.viewModel;
        String viewModelDataSubtitle = null;
        String viewModelDataImageUrl = null;
        String viewModelDataTitle = null;
        String viewmodelSubtitle = null;
        String viewmodelImageUrl = null;
        String viewmodelTitle = null;

        // Mask 3 matches either bit. Example: after construction the flags are 2, so the first
        // pass runs, and with no model yet the URL, title and subtitle all stay null.
        if ((dirtyFlags & 3L) != 0x0L) {
            // Load Data
            if (viewModel != null) {
                // Load Data | Standard
                viewModelDataSubtitle = viewModel.getSubtitle();
                viewModelDataImageUrl = viewModel.getImageUrl();
                viewModelDataTitle = viewModel.getTitle();
                // Non-null results are copied and anything else leaves the local at null, so a
                // null getter result reaches the views just as a null model does.
                if (viewModelDataSubtitle != null) {
                    viewmodelSubtitle = viewModelDataSubtitle;
                }
                if (viewModelDataImageUrl != null) {
                    viewmodelImageUrl = viewModelDataImageUrl;
                }
                if (viewModelDataTitle != null) {
                    viewmodelTitle = viewModelDataTitle;
                }
            }
        }
        // Getters | Data Binding
        if ((dirtyFlags & 3) != 0) {
            // loadImageUrl is called on every pass that passes the mask, even when the URL is
            // null.
            BindingAdapters.loadImageUrl(this.imageView, viewmodelImageUrl);
            TextViewBindingAdapter.setText(this.titleText, viewmodelTitle);
            TextViewBindingAdapter.setText(this.subtitleText, viewmodelSubtitle);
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
        // There are no observed fields, so there is nothing to react to.
        return false;
    }
}
