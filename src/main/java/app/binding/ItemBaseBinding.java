/*
 * Holds typed references to a list item's root layout, icon and name text. ItemBinding supplies
 * them from its mapped view array, with the root layout taken from slot 0.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBaseBinding extends ViewDataBinding {

    public final ConstraintLayout clItemRoot;

    public final AppCompatImageView ivItemIcon;

    public final AppCompatTextView tvItemName;

    /**
     * Stores the three views in parameter order.
     */
    protected ItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout clItemRoot
        , AppCompatImageView ivItemIcon
        , AppCompatTextView tvItemName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clItemRoot = clItemRoot;
        this.ivItemIcon = ivItemIcon;
        this.tvItemName = tvItemName;
    }

}
