/*
 * Abstract base that holds two buttons, a list and a title view, plus the ButtonsViewModel that
 * subclasses bind to them.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import nodes.ButtonsViewModel;

public abstract class ListButtonsBinding extends ViewDataBinding {

    public final MaterialButton buttonPrimary;

    public final MaterialButton buttonSecondary;

    public final RecyclerView recyclerView;

    public final AppCompatTextView title;

    protected ButtonsViewModel mViewModel;

    protected ListButtonsBinding(
            Object bindingComponent, View root, int localFieldCount,
            MaterialButton btnPrimary, MaterialButton btnSecondary, RecyclerView recyclerView,
            AppCompatTextView mboundView1) {

        super(bindingComponent, root, localFieldCount);

        this.buttonPrimary = btnPrimary;
        this.buttonSecondary = btnSecondary;
        this.recyclerView = recyclerView;
        // The view passed as mboundView1 becomes the title field.
        this.title = mboundView1;
    }

}
