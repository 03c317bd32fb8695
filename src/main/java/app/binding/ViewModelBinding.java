/*
 * Abstract base that only carries an ItemViewModel for subclasses; it holds no views and binds
 * nothing itself.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.shortcut.ItemViewModel;

public abstract class ViewModelBinding extends ViewDataBinding {

    protected ItemViewModel viewModel;

    protected ViewModelBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

}
