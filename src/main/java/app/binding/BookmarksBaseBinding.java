/*
 * Holds typed references to the views of a bookmarks layout, plus the bookmark model that a
 * subclass binds to them. BookmarksBinding fills these fields from its mapped view array and
 * drives rebinding through ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class BookmarksBaseBinding extends ViewDataBinding {

    public final MaterialButton btnAction;

    public final AppCompatImageView ivIcon;

    public final RecyclerView rvBookmarks;

    public final AppCompatTextView tvTitle;

    public final View viewDivider;

    protected bookmark.BookmarkModel mBookmarkModel;

    /**
     * Receives views already cast by the subclass and assigns them by position, so changing the
     * parameter order here without changing the subclass call would attach the wrong views.
     */
    protected BookmarksBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton btnAction
        , AppCompatImageView ivIcon
        , RecyclerView rvBookmarks
        , AppCompatTextView tvTitle
        , AppCompatTextView tvTitle2
        , View viewDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAction = btnAction;
        this.ivIcon = ivIcon;
        this.rvBookmarks = rvBookmarks;
        this.tvTitle = tvTitle;
        this.viewDivider = viewDivider;
    }

}
