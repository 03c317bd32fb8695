/*
 * Abstract binding base that keeps final references to a card, a button, a recycler list and a
 * title text view taken from an inflated layout. A concrete binding passes the mapped views up
 * once, and callers then reach them directly.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class CardListBaseBinding extends ViewDataBinding {
    public final CardView cardView;
    public final MaterialButton button;
    public final RecyclerView recyclerView;
    public final AppCompatTextView titleView;
    /**
     * The observed-slot count goes to ViewDataBinding unchanged, and each view argument is stored
     * as given.
     */
    protected CardListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardView
        , MaterialButton button
        , RecyclerView recyclerView
        , AppCompatTextView titleView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.button = button;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
}
