/*
 * Holds the four buttons and the title text of an action sheet, plus the ActionSheetViewModel
 * slot, for ActionSheetBinding to fill and bind. The constructor keeps the view references and
 * passes the binding component, root and observed-field count on to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import settings.ActionSheetViewModel;

public abstract class ActionSheetBaseBinding extends ViewDataBinding  {

    /**
     * Written by the subclass's setViewModel and read there on every binding pass; it stays null
     * until a model is set.
     */
    protected ActionSheetViewModel viewModel;

    // GUI Components
    public final MaterialButton buttonOne;
    public final MaterialButton buttonTwo;
    public final MaterialButton buttonThree;
    public final MaterialButton buttonFour;
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    protected ActionSheetBaseBinding(Object bindingComponent, View root, int localFieldCount
        , MaterialButton buttonOne
        , MaterialButton buttonTwo
        , MaterialButton buttonThree
        , MaterialButton buttonFour
        , ImageView imageItem
        , androidx.appcompat.widget.AppCompatTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.buttonThree = buttonThree;
        this.buttonFour = buttonFour;
        this.titleText = titleText;
    }
}
