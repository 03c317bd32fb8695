/*
 * Base for the tab menu binding. Its constructor takes the four icons and four labels that
 * TabMenuBinding pulls from its bindings array, and hands the binding component, root and
 * observed-field count to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TabMenuBaseBinding extends ViewDataBinding  {

    protected TabMenuBaseBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatImageView imageOne
        , androidx.appcompat.widget.AppCompatImageView imageTwo
        , androidx.appcompat.widget.AppCompatImageView imageThree
        , androidx.appcompat.widget.AppCompatImageView imageFour
        , androidx.appcompat.widget.AppCompatTextView copyLinkText
        , androidx.appcompat.widget.AppCompatTextView incognitoModeText
        , androidx.appcompat.widget.AppCompatTextView newTabText
        , androidx.appcompat.widget.AppCompatTextView shareText) {
        super(bindingComponent, root, localFieldCount);
    }
}
