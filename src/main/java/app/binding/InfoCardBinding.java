/*
 * Abstract base that holds the views of an info card layout and the ItemData it shows; a subclass
 * fills the view fields from its bound-view array and pushes item data into them.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import items.ItemData;

public abstract class InfoCardBinding extends ViewDataBinding {

    public final ConstraintLayout root;

    public final AppCompatImageView icon;

    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;

    public final AppCompatTextView footerText;


    /**
     * Written by setItem in InfoCardItemBinding and read when it binds.
     */
    protected ItemData mItem;

    protected InfoCardBinding(Object bindingComponent, View view, int localFieldCount,
            ConstraintLayout root, AppCompatImageView icon, AppCompatTextView titleText,
            AppCompatTextView subtitleText,
            AppCompatTextView footerText) {
        super(bindingComponent, view, localFieldCount);
        this.root = root;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }
}
