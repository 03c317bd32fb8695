/*
 * Abstract ViewDataBinding base whose constructor takes two image views and forwards the binding
 * component, root and observed-slot count to the superclass.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class DualImageBaseBinding extends ViewDataBinding {
    protected DualImageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView iconView
        , AppCompatImageView removeView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
