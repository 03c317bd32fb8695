/*
 * Binds a WebViewModel to a bottom-sheet navigation layout whose view fields are inherited from
 * BottomSheetBinding. Five buttons get click listeners that forward to the model, a title text
 * follows the model's title LiveData, and the root background follows its show-feed LiveData.
 * setViewModel and the two LiveData callbacks set bits in mDirtyFlags under the instance lock and
 * request a rebind. executeBindings then snapshots the bits and recomputes only the values whose
 * mask matches.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.fastsearch.supertool.R;

public class WebNavBinding extends BottomSheetBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // Only tab_content_root is located by id, at slot 8; slots 1 to 7 come from binding tags
        // and slot 0 is the root, nine slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_content_root, 8);
    }

    /**
     * One cached listener per button, created on the first bind and reused, so a new view model
     * only retargets it.
     */
    private BackClickListener mBackClickListener;

    private ForwardClickListener mForwardClickListener;

    private ReloadClickListener mReloadClickListener;

    private NullPageClickListener mNullPageClickListener;

    private MenuClickListener mMenuClickListener;

    // bit 0x1: title, 0x2: visibility, 0x4: view model, 0x8: invalidate all
    private long mDirtyFlags = -1L;

    private final ConstraintLayout mRootLayout;

    public WebNavBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private WebNavBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 reserves observer slots for the two LiveData sources: slot 0
        // for the title and slot 1 for show-feed, matching the ids used in
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (com.google.android.material.button.MaterialButton) bindings[2]
                , (com.google.android.material.button.MaterialButton) bindings[3]
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (com.google.android.material.button.MaterialButton) bindings[5]
                , (android.widget.FrameLayout) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        );
        // Clears the binding tags that located these views; the tab content frame was found by id,
        // so its tag is left alone.
        this.closeIcon.setTag(null);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.fourthButton.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        // The root tag must be set before invalidateAll so that the binding can later be found from
        // its root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 2 is the view model; any other id returns false to signal the value was not
        // taken.
        if (2 == variableId) {
            setViewModel((web.viewmodel.WebViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns 8, the invalidate-all bit; each mask in executeBindings (0xc, 0xd, 0xe)
            // includes 8, so a full pass recomputes listeners, title and background.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed LiveData changes: local field 0 is the title and 1 is show-feed.
        // Returning true makes ViewDataBinding schedule a rebind.
        switch (localFieldId) {
            case 0:
                return onStringChanged((LiveData<String>) object, fieldId);
            case 1:
                return onBooleanChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onStringChanged(LiveData<String> object, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the whole-value change a LiveData observer reports. It sets the title
            // bit, which matches mask 0xd but not 0xc or 0xe, so only the title text is
            // recomputed.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onBooleanChanged(LiveData<Boolean> object, int fieldId) {
        switch (fieldId) {
            // Sets the show-feed bit, which matches only mask 0xe, so only the background is
            // recomputed.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    public void setViewModel(web.viewmodel.WebViewModel ViewModel) {
        // Stores into the inherited field, then sets bit 0x4, which matches all three masks, so
        // listeners, title and background are all recomputed against the new model.
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and zeroes them under one lock, so a LiveData change landing mid-bind
        // sets a fresh bit and schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitleGet = null;
        android.graphics.drawable.Drawable rootLayoutAndroidxAppCompatWidgetAppCompatImageViewBackgroundOwnerHomeRootLayoutBgCoApp = null;
        BackClickListener viewModelOnAndroidViewViewOnClickAndroidDatabindingViewDataBindingNullClick = null;
        web.viewmodel.WebViewModel viewModel = this.viewModel;
        MenuClickListener viewModelOnAndroidViewViewOnClickAndroidDatabindingViewDataBindingNullClick2 = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
        NullPageClickListener viewModelOnAndroidViewViewOnClickAndroidDatabindingViewDataBindingNullClick3 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowFeed = null;
        ForwardClickListener viewModelOnAndroidViewViewOnClickAndroidDatabindingViewDataBindingNullClick4 = null;
        ReloadClickListener viewModelOnAndroidViewViewOnClickAndroidDatabindingViewDataBindingNullClick5 = null;
        java.lang.Boolean viewModelShowFeedGetValue = null;
        boolean viewModelGetShowFeedGet = false;


        // Example: a title change alone gives flags 0x1. Because 0x1 & 0xc is 0 the listeners are
        // kept, because 0x1 & 0xd is set the title is reread, and because 0x1 & 0xe is 0 the
        // background stays.
        if ((dirtyFlags & 0xfL) != 0) {



                // A null view model leaves all five listener locals null, so the calls further
                // down detach the buttons' listeners.
                if ((dirtyFlags & 0xcL) != 0 && viewModel != null) {
                    // read viewModel::onNullPageClick
                    viewModelOnAndroidViewViewOnClickAndroidDatabindingViewDataBindingNullClick3 = (((mNullPageClickListener == null) ? (mNullPageClickListener = new NullPageClickListener()) : mNullPageClickListener).withViewModel(viewModel));
                    // read viewModel::onBackClick
                    viewModelOnAndroidViewViewOnClickAndroidDatabindingViewDataBindingNullClick = (((mBackClickListener == null) ? (mBackClickListener = new BackClickListener()) : mBackClickListener).withViewModel(viewModel));
                    // read viewModel::onForwardClick
                    viewModelOnAndroidViewViewOnClickAndroidDatabindingViewDataBindingNullClick4 = (((mForwardClickListener == null) ? (mForwardClickListener = new ForwardClickListener()) : mForwardClickListener).withViewModel(viewModel));
                    // read viewModel::onReloadClick
                    viewModelOnAndroidViewViewOnClickAndroidDatabindingViewDataBindingNullClick5 = (((mReloadClickListener == null) ? (mReloadClickListener = new ReloadClickListener()) : mReloadClickListener).withViewModel(viewModel));
                    // read viewModel::onMenuClick
                    viewModelOnAndroidViewViewOnClickAndroidDatabindingViewDataBindingNullClick2 = (((mMenuClickListener == null) ? (mMenuClickListener = new MenuClickListener()) : mMenuClickListener).withViewModel(viewModel));
                }


            // Rereads the title LiveData from the current model; a null model yields null, which
            // drops the observer registration and later sets null text.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.Title
                        viewModelTitle = viewModel.getTitle();
                    }
                    // Registers slot 0's observer on this LiveData and drops any previous one;
                    // updates arrive only while a lifecycle owner is set on the binding.
                    updateLiveDataRegistration(0, viewModelTitle);

                    if (viewModelTitle != null) {
                        // read viewModel.Title.getValue()
                        viewModelTitleGet = viewModelTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.ShowFeed
                        viewModelShowFeed = viewModel.getShowFeed();
                    }
                    // Same registration for slot 1, on the show-feed LiveData.
                    updateLiveDataRegistration(1, viewModelShowFeed);

                    if (viewModelShowFeed != null) {
                        // read viewModel.ShowFeed.getValue()
                        viewModelShowFeedGetValue = viewModelShowFeed.getValue();
                    }
                    // safeUnbox turns a null model, null LiveData or null value into false, so the
                    // background then falls back to bg_web_nav_result; true selects
                    // bg_web_nav_home.
                    viewModelGetShowFeedGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowFeedGetValue);


                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelGetShowFeedGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read viewModel.ShowFeed.getValue() ? @drawable/bg_web_nav_home : @drawable/bg_web_nav_result
                    rootLayoutAndroidxAppCompatWidgetAppCompatImageViewBackgroundOwnerHomeRootLayoutBgCoApp = viewModelGetShowFeedGet ? androidx.appcompat.content.res.AppCompatResources.getDrawable(rootLayout.getContext(), R.drawable.bg_web_nav_home) : androidx.appcompat.content.res.AppCompatResources.getDrawable(rootLayout.getContext(), R.drawable.bg_web_nav_result);
            }
        }
        // closeIcon forwards to onMenuClick, firstButton to onBackClick, secondButton to
        // onReloadClick, thirdButton to onNullPageClick and fourthButton to onForwardClick.
        if ((dirtyFlags & 0xcL) != 0) {

            this.closeIcon.setOnClickListener(viewModelOnAndroidViewViewOnClickAndroidDatabindingViewDataBindingNullClick2);
            this.firstButton.setOnClickListener(viewModelOnAndroidViewViewOnClickAndroidDatabindingViewDataBindingNullClick);
            this.secondButton.setOnClickListener(viewModelOnAndroidViewViewOnClickAndroidDatabindingViewDataBindingNullClick5);
            this.thirdButton.setOnClickListener(viewModelOnAndroidViewViewOnClickAndroidDatabindingViewDataBindingNullClick3);
            this.fourthButton.setOnClickListener(viewModelOnAndroidViewViewOnClickAndroidDatabindingViewDataBindingNullClick4);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // TextViewBindingAdapter.setText returns early when the new text equals the current
            // one, so an unchanged title does not reset the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The drawable is resolved against rootLayout's context only when mask 0xe matches,
            // the same condition that guards this call, so a null local is never applied by a
            // title-only or listener-only pass.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, rootLayoutAndroidxAppCompatWidgetAppCompatImageViewBackgroundOwnerHomeRootLayoutBgCoApp);
        }
    }
    /**
     * withViewModel retargets this cached instance and returns null for a null model, so no
     * listener is attached; onClick forwards the clicked view to onBackClick. The four classes
     * after it follow the same pattern.
     */
    public static class BackClickListener implements android.view.View.OnClickListener{
        private web.viewmodel.WebViewModel value;
        public BackClickListener withViewModel(web.viewmodel.WebViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onBackClick(arg0); 
        }
    }
    /**
     * Forwards to onForwardClick; attached to fourthButton.
     */
    public static class ForwardClickListener implements android.view.View.OnClickListener{
        private web.viewmodel.WebViewModel value;
        public ForwardClickListener withViewModel(web.viewmodel.WebViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onForwardClick(arg0); 
        }
    }
    /**
     * Forwards to onReloadClick; attached to secondButton.
     */
    public static class ReloadClickListener implements android.view.View.OnClickListener{
        private web.viewmodel.WebViewModel value;
        public ReloadClickListener withViewModel(web.viewmodel.WebViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onReloadClick(arg0); 
        }
    }
    /**
     * Forwards to onNullPageClick; attached to thirdButton.
     */
    public static class NullPageClickListener implements android.view.View.OnClickListener{
        private web.viewmodel.WebViewModel value;
        public NullPageClickListener withViewModel(web.viewmodel.WebViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onNullPageClick(arg0); 
        }
    }
    /**
     * Forwards to onMenuClick; attached to closeIcon.
     */
    public static class MenuClickListener implements android.view.View.OnClickListener{
        private web.viewmodel.WebViewModel value;
        public MenuClickListener withViewModel(web.viewmodel.WebViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMenuClick(arg0); 
        }
    }
}
