/*
 * Binds a HomeModel to a detail screen made of three buttons, a cover image, a loading animation
 * and four text views. Setting the model, or a change in any of the four LiveData values it
 * exposes, sets bits in mDirtyFlags and requests a rebind. executeBindings then takes and clears
 * those bits under the lock and updates only the views whose bits are set. Each LiveData is
 * registered under a fixed local index from 0 to 3. onFieldChange maps that index back to its
 * dirty bit, so each registration index and its flag bit must stay paired.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.BindingAdapters;
import home.HomeModel;
import servers.ConnectionState;
import servers.NodeData;

public class DetailBinding extends HomeBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    /**
     * The four click listeners are created the first time a model is bound and then reused; each
     * later rebind only swaps the model they forward to.
     */
    private DeleteClickListener deleteListener;

    private SaveClickListener saveListener;

    private CancelClickListener cancelListener;

    private ShareClickListener shareListener;

    // Bits 0-3: observed live data, bit 4: view model, bit 5: full rebind.
    private long mDirtyFlags = -1L;

    /**
     * Root layout from binding slot 0, held so that its tag can be cleared.
     */
    private final ConstraintLayout mboundView0;

    public DetailBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a ten-slot array with the layout's bound views, and the private
        // constructor casts slots 0 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private DetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 gives one slot to each LiveData registered in executeBindings; each
        // cast must match the view found at that slot, or a ClassCastException is thrown.
        super(bindingComponent, root, 4, (MaterialButton) bindings[9], (MaterialButton) bindings[8],
                (MaterialButton) bindings[2], (ImageFilterView) bindings[4], (LottieAnimationView) bindings[6],
                (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[3]);

        // Clears the tag that mapBindings used to locate each bound view.
        this.btnPrimary.setTag(null);

        this.btnSecondary.setTag(null);

        this.btnTertiary.setTag(null);

        this.ivCover.setTag(null);

        this.animLoading.setTag(null);

        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);

        this.tvTitle.setTag(null);

        this.tvFooter.setTag(null);

        this.tvDescription.setTag(null);

        this.tvSubtitle.setTag(null);

        // Links this binding to the root view, then forces a full first bind.
        setRootTag(root);
        invalidateAll();

    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 2, the view model, is accepted; any other id returns false so the
        // caller knows it was not set here.
        boolean rotV = true;
        if (2 == variableId) {
            setViewModel((HomeModel) variable);
        } else {
            rotV = false;
        }
        return rotV;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them in, because bit 5 alone is enough: every
            // mask checked in executeBindings contains 32, for example 32 & 49 = 32.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    public void setViewModel(HomeModel viewModel) {
        this.mHomeModel = viewModel;
        synchronized (this) {
            // Bit 4 (16) is in masks 48, 49, 50, 52 and 56, so a new model rebinds the listeners
            // and re-registers all four LiveData sources against it.
            mDirtyFlags |= 16L;
        }
        // Observers of property id 2 are notified before the rebind is requested.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        // Takes a snapshot and clears it under the lock, so a change flagged while the views are
        // being updated sets fresh bits that stay pending for the next pass.
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // Locals start as null or false, so a null model or an unset LiveData value reaches the
        // views as null or disabled.
        HomeModel model = mHomeModel;
        boolean buttonsEnabled = false;
        CancelClickListener cancelHandler = null;
        ShareClickListener shareHandler = null;
        SaveClickListener saveHandler = null;
        DeleteClickListener deleteHandler = null;
        ConnectionState state = null;
        String infotext = null;
        String urlFlag = null;
        Long sizeValue = null;

        // 63 covers all six flag bits, so any set bit enters the computation block.
        if ((flags & 63L) != 0) {

            if ((flags & 48L) != 0) {
                // With a null model the handlers stay null, and the click listeners are removed
                // further down.
                if (model != null) {
                    DeleteClickListener deleteClick = deleteListener;
                    if (deleteClick == null) {
                        deleteClick = new DeleteClickListener();
                        deleteListener = deleteClick;
                    }
                    deleteHandler = deleteClick.bind(model);

                    SaveClickListener saveClick = saveListener;
                    if (saveClick == null) {
                        saveClick = new SaveClickListener();
                        saveListener = saveClick;
                    }
                    saveHandler = saveClick.bind(model);

                    CancelClickListener cancelClick = cancelListener;
                    if (cancelClick == null) {
                        cancelClick = new CancelClickListener();
                        cancelListener = cancelClick;
                    }
                    cancelHandler = cancelClick.bind(model);

                    ShareClickListener shareClick = shareListener;
                    if (shareClick == null) {
                        shareClick = new ShareClickListener();
                        shareListener = shareClick;
                    }
                    shareHandler = shareClick.bind(model);
                }
            }

            // Mask 49 is full rebind, model or bit 0. A Boolean change alone gives flags 1, and 1
            // & 49 = 1, so only this block and the enable step below run.
            if ((flags & 49L) != 0) {

                LiveData<Boolean> enable_button = model != null ? model.getButtonsEnabled() : null;
                // Index 0 must match case 0 in onFieldChange.
                updateLiveDataRegistration(0, enable_button);


                // safeUnbox turns a null Boolean into false, so the buttons are disabled when
                // there is no model or no value yet.
                buttonsEnabled = ViewDataBinding.safeUnbox(enable_button != null ? (Boolean) enable_button.getValue() : null);
            }

            if ((flags & 50L) != 0) {

                LiveData<Long> size;
                size = model != null ? model.getSize() : null;
                // Index 1 pairs with onChangeCount, which sets bit 1 (value 2).
                updateLiveDataRegistration(1, size);

                sizeValue = size != null ? (Long) size.getValue() : null;
            }

            if ((flags & 52L) != 0) {


                state = null;
                LiveData<ConnectionState> targetState = model != null ? model.getConnectionState() : null;
                // Index 2 pairs with onChangeItem, which sets bit 2 (value 4).
                updateLiveDataRegistration(2, targetState);

                if (targetState != null) {
                    state = (ConnectionState) targetState.getValue();
                }
            }

            if ((flags & 56L) != 0) {

                LiveData<NodeData> activeNode = model != null ? model.getActiveNode() : null;
                // Index 3 pairs with onChangeInfo, which sets bit 3 (value 8).
                updateLiveDataRegistration(3, activeNode);

                NodeData titleData = activeNode != null ? (NodeData) activeNode.getValue() : null;
                // A missing node leaves both the name and the flag URL null, and those nulls are
                // still pushed to the views below.
                if (titleData != null) {
                    infotext = titleData.getDisplayName();
                    urlFlag = titleData.getFlagUrl();
                }
            }
        }
        // Runs only on a full rebind or a model change; LiveData updates on their own never
        // reattach listeners.
        if ((flags & 48L) != 0) {

            this.btnPrimary.setOnClickListener(deleteHandler);

            this.btnSecondary.setOnClickListener(saveHandler);

            this.btnTertiary.setOnClickListener(shareHandler);

            this.animLoading.setOnClickListener(cancelHandler);
        }

        if ((flags & 49L) != 0) {


            BindingAdapters.isEnabled(this.btnPrimary, buttonsEnabled);

            BindingAdapters.isEnabled(this.btnSecondary, buttonsEnabled);

            BindingAdapters.isEnabled(this.btnTertiary, buttonsEnabled);

            BindingAdapters.isEnabled(this.animLoading, buttonsEnabled);
        }

        // Both views come from the active node: tvFooter shows its display name and ivCover gets
        // its flag URL.
        if ((flags & 56L) != 0) {


            BindingAdapters.loadFlag(this.ivCover, urlFlag);

            TextViewBindingAdapter.setText(this.tvFooter, infotext);
        }

        // The same connection state drives both the loading animation and the description text.
        if ((flags & 52L) != 0) {


            BindingAdapters.serversState(this.animLoading, state);

            BindingAdapters.serversState(this.tvDescription, state);
        }

        // Only bit 5 reaches this step, so the top margin is applied on the first bind and on
        // invalidateAll but not on a model change (16 & 32 = 0).
        if ((flags & 32L) != 0) {


            BindingAdapters.applyTopMargin(this.tvTitle, "topMargin");
        }

        // The subtitle shows the size through formatSize; a null Long is passed through unchanged
        // when the model or the value is missing.
        if ((flags & 50L) != 0) {


            BindingAdapters.formatSize(this.tvSubtitle, sizeValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, means a rebind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int primaryKey, Object observable, int fieldId) {
        // primaryKey is the index given to updateLiveDataRegistration, and only fieldId 0 counts
        // as a change. Returning true has the base class schedule a rebind.
        switch (primaryKey) {
            case 0: {
                return onChangeLoading((LiveData<Boolean>) observable, fieldId);
            }
            case 1: {
                return onChangeCount((LiveData<Long>) observable, fieldId);
            }
            case 2: {
                return onChangeItem((LiveData<ConnectionState>) observable, fieldId);
            }
            case 3: {
                return onChangeInfo((LiveData<NodeData>) observable, fieldId);
            }
        }
        // Unknown indexes are ignored.
        return false;
    }

    private boolean onChangeItem(LiveData<ConnectionState> proj, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCount(LiveData<Long> proj, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoading(LiveData<Boolean> proj, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInfo(LiveData<NodeData> proj, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Forwards a click on animLoading to the model's cancel handler.
     */
    public static class CancelClickListener implements View.OnClickListener {
        private HomeModel model;

        public CancelClickListener bind(HomeModel value) {
            this.model = value;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClickListener, which clears the listener.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View kicker) {
            model.onCancelClick(kicker);
        }

    }

    /**
     * Attached to btnTertiary.
     */
    public static class ShareClickListener implements View.OnClickListener {
        private HomeModel model;

        public ShareClickListener bind(HomeModel value) {
            this.model = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View kicker) {
            model.onShareClick(kicker);
        }

    }

    /**
     * Attached to btnSecondary.
     */
    public static class SaveClickListener implements View.OnClickListener {
        private HomeModel model;

        public DetailBinding.SaveClickListener bind(HomeModel value) {
            this.model = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View kicker) {
            model.onSaveClick(kicker);
        }

    }

    /**
     * Attached to btnPrimary.
     */
    public static class DeleteClickListener implements View.OnClickListener {
        private HomeModel model;

        public DeleteClickListener bind(HomeModel value) {
            this.model = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View kicker) {
            model.onDeleteClick(kicker);
        }

    }

}
