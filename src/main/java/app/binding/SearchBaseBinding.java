/*
 * Holds typed references to a search screen's views: a card, a back button, the search text field,
 * a results list and a placeholder text. SearchBinding fills them from its mapped array.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class SearchBaseBinding extends ViewDataBinding {

    public final CardView cardSearch;

    public final MaterialButton btnBack;

    public final AppCompatEditText etSearchContent;

    public final RecyclerView rvResults;

    public final AppCompatTextView tvPlaceholder;

    /**
     * Assigns views by position, so the subclass must pass them in this order; SearchBinding, for
     * example, passes slot 5 first as cardSearch.
     */
    protected SearchBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CardView cardSearch
        , MaterialButton btnBack
        , AppCompatEditText etSearchContent
        , RecyclerView rvResults
        , AppCompatTextView tvPlaceholder
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardSearch = cardSearch;
        this.btnBack = btnBack;
        this.etSearchContent = etSearchContent;
        this.rvResults = rvResults;
        this.tvPlaceholder = tvPlaceholder;
    }

}
