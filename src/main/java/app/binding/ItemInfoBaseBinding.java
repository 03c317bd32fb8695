/*
 * Keeps the root layout, image and two text views of an item info view, along with the
 * ItemInfoViewModel slot, so that ItemInfoBinding can set them from the model. The constructor
 * passes the binding component, root and observed-field count on to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import iteminfo.ItemInfoViewModel;

public abstract class ItemInfoBaseBinding extends ViewDataBinding  {

    /**
     * Set by ItemInfoBinding.setViewModel and null until then.
     */
    protected ItemInfoViewModel viewModel;

    // GUI Components
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;

    protected ItemInfoBaseBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , androidx.appcompat.widget.AppCompatImageView imageView
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
