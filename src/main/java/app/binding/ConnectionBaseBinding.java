/*
 * Abstract binding base for a connection layout. It holds final references to a button, an image
 * filter view, title and subtitle text views and an icon view. It also has a protected
 * ConnectionViewModel slot that a concrete subclass assigns and then reads when it binds.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import connection.ConnectionViewModel;

public abstract class ConnectionBaseBinding extends ViewDataBinding {
    public final MaterialButton button;
    public final ImageFilterView filterView;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final AppCompatImageView iconView;
    /**
     * Starts null; ConnectionStatusBinding assigns it in setViewModel and reads it in
     * executeBindings.
     */
    protected ConnectionViewModel viewModel;
    protected ConnectionBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton button
        , ImageFilterView filterView
        , AppCompatTextView titleView
        , AppCompatTextView subtitleView
        , AppCompatImageView iconView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.filterView = filterView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
    }
}
