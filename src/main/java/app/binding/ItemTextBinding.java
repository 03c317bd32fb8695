/*
 * Abstract base for a layout with one text view bound to an ItemData.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import items.ItemData;

public abstract class ItemTextBinding extends ViewDataBinding {

    public final AppCompatTextView text;

    /**
     * Item set by subclasses such as SimpleTextBinding.
     */
    protected ItemData mItem;

    protected ItemTextBinding(Object bindingComponent, View view, int localFieldCount,
            AppCompatTextView text) {
        super(bindingComponent, view, localFieldCount);
        this.text = text;
    }
}
