/*
 * Keeps the primary button, the list and the ListActionsViewModel slot for ListActionsBinding to
 * set up, and passes the binding component, root and observed-field count on to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.browser.tabs.ListActionsViewModel;

public abstract class ListActionsBaseBinding extends ViewDataBinding  {

    protected ListActionsViewModel viewModel;

    // GUI Components
    public final com.google.android.material.button.MaterialButton primaryButton;
    public final androidx.recyclerview.widget.RecyclerView listView;

    protected ListActionsBaseBinding(Object bindingComponent, View root, int localFieldCount
        , com.google.android.material.button.MaterialButton primaryButton
        , androidx.recyclerview.widget.RecyclerView listView) {
        super(bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.listView = listView;
    }
}
