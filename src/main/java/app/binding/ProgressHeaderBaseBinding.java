/*
 * Keeps the icon view and the ProgressViewModel slot for ProgressHeaderBinding, and passes the
 * binding component, root and observed-field count on to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import viewmodel.ProgressViewModel;

public abstract class ProgressHeaderBaseBinding extends ViewDataBinding  {

    protected ProgressViewModel viewModel;

    // GUI Components
    public final androidx.constraintlayout.utils.widget.ImageFilterView iconView;

    protected ProgressHeaderBaseBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.constraintlayout.utils.widget.ImageFilterView iconView
        , androidx.appcompat.widget.AppCompatTextView appNameText) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
    }
}
