/*
 * Abstract base that holds the views of a search layout: a search button, an input field, a result
 * list and an empty-state text. It stores no bound variable; a subclass passes the views in and
 * handles any binding.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class SearchBinding2 extends ViewDataBinding {

    public final MaterialButton buttonSearch;

    public final AppCompatEditText searchInput;

    public final RecyclerView resultList;

    public final AppCompatTextView emptyText;


    protected SearchBinding2(Object bindingComponent, View view, int localFieldCount,
            MaterialButton buttonSearch, AppCompatEditText searchInput,
            RecyclerView resultList,
            AppCompatTextView emptyText) {
        super(bindingComponent, view, localFieldCount);
        this.buttonSearch = buttonSearch;
        this.searchInput = searchInput;
        this.resultList = resultList;
        this.emptyText = emptyText;
    }



}
