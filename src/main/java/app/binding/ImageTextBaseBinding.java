/*
 * Abstract binding base for a row with an image view, an image filter view and a text view, each
 * held as a final field. It also has a protected TreeNodeViewModel slot that TreeNodeBinding
 * assigns in setViewModel and reads when binding.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

import node.TreeNodeViewModel;

public abstract class ImageTextBaseBinding extends ViewDataBinding {
    public final AppCompatImageView imageView;
    public final ImageFilterView filterView;
    public final AppCompatTextView textView;
    protected TreeNodeViewModel viewModel;
    protected ImageTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView imageView
        , ImageFilterView filterView
        , AppCompatTextView textView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.filterView = filterView;
        this.textView = textView;
    }
}
