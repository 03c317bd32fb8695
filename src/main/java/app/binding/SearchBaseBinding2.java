/*
 * Abstract binding base holding an image view, a search edit text and a list as final fields. It
 * also has a protected BookmarksViewModel slot for a subclass to assign and read. The constructor
 * only stores the views and forwards the rest to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import bookmarks.BookmarksViewModel;

public abstract class SearchBaseBinding2 extends ViewDataBinding {
    public final AppCompatImageView imageView;
    public final AppCompatEditText searchEditText;
    public final RecyclerView recyclerView;
    protected BookmarksViewModel viewModel;
    protected SearchBaseBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView imageView
        , AppCompatEditText searchEditText
        , RecyclerView recyclerView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.searchEditText = searchEditText;
        this.recyclerView = recyclerView;
    }
}
