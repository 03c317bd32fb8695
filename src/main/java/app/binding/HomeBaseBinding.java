/*
 * Holds typed references to the views of a home layout: three buttons, a cover image, a Lottie
 * loading animation and four text views, plus a home model field. A concrete subclass maps the
 * views and passes them in through the constructor.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

public abstract class HomeBaseBinding extends ViewDataBinding {

    public final MaterialButton btnPrimary;

    public final MaterialButton btnSecondary;

    public final MaterialButton btnTertiary;

    public final ImageFilterView ivCover;

    public final LottieAnimationView animLoading;

    public final AppCompatTextView tvTitle;

    public final AppCompatTextView tvSubtitle;

    public final AppCompatTextView tvDescription;

    public final AppCompatTextView tvFooter;

    /**
     * Protected so a subclass setter can store the model before its bindings read it; nothing in
     * this class assigns it.
     */
    protected home.HomeModel mHomeModel;

    /**
     * Assigns each argument to the same-named field by position, so callers must pass the views in
     * exactly this parameter order.
     */
    protected HomeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialButton btnPrimary
        , MaterialButton btnSecondary
        , MaterialButton btnTertiary
        , ImageFilterView ivCover
        , LottieAnimationView animLoading
        , AppCompatTextView tvTitle
        , AppCompatTextView tvSubtitle
        , AppCompatTextView tvDescription
        , AppCompatTextView tvFooter
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPrimary = btnPrimary;
        this.btnSecondary = btnSecondary;
        this.btnTertiary = btnTertiary;
        this.ivCover = ivCover;
        this.animLoading = animLoading;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvDescription = tvDescription;
        this.tvFooter = tvFooter;
    }

}
