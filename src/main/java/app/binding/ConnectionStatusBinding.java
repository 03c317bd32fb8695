/*
 * Binds a connection status layout to a ConnectionViewModel by watching three LiveData values on
 * it: a Boolean connected, a Long time value and the current NodeData. Setting the model or a
 * change in one of those values ORs a bit into mDirtyFlags and requests a rebind. executeBindings
 * then takes and clears the bits under the lock and updates only the views whose inputs changed.
 * LiveData updates reach this binding only once a lifecycle owner is set on it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.fastsearch.supertool.R;
import com.google.android.material.button.MaterialButton;

import app.util.BindingAdapters;
import connection.ConnectionViewModel;
import servers.NodeData;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ConnectionStatusBinding extends ConnectionBaseBinding {
    
    /**
     * Both are null because every view in this layout is found through its binding tag and there
     * are no included layouts.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    
    private final ConstraintLayout rootLayout;
    
    /**
     * Slot 6 text view that receives the connected or disconnected message.
     */
    private final AppCompatTextView statusView;
    
    /**
     * Created on the first bind that has a non-null view model and reused afterwards, so the
     * button keeps the same listener object across rebinds.
     */
    private ConnectionClickListener connectionListener;
    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows it to 0x10. Bits 0x1, 0x2 and 0x4 mark the three LiveData values, 0x8
     * the view model and 0x10 a full pass.
     */
    private long mDirtyFlags = -1L;
    
    public ConnectionStatusBinding(DataBindingComponent bindingComponent, View view) {
        // mapBindings collects 7 views into slots 0 through 6 from the layout's binding tags.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7,
            sIncludes, sViewsWithIds));
    }
    
    private ConnectionStatusBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // There are 3 observed slots: 0 for connected, 1 for the time value and 2 for the current
        // item. Views are handed to the base by slot, so slot 1 becomes subtitleView and slot 5
        // becomes titleView.
        super(bindingComponent, view, 3
            , (MaterialButton) bindings[2]
            , (ImageFilterView) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[1]
            , (AppCompatImageView) bindings[3]
            );
        // The binding tags are cleared now that every view has been mapped.
        this.button.setTag(null);
        this.filterView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusView = (AppCompatTextView) bindings[6];
        this.statusView.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        
        // Tags the root with this binding; invalidateAll then queues the first full pass so every
        // view gets its starting value.
        setRootTag(view);
        invalidateAll();
    }
    
    /**
     * Reached through onFieldChange when the connected LiveData in slot 0 changes. Only field id 0
     * sets bit 0x1 and returns true to request a rebind; any other id is ignored and returns
     * false.
     */
    private boolean onChangeConnected(androidx.lifecycle.LiveData<Boolean> Connected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Same rule as onChangeConnected, for the slot 1 time value and bit 0x2.
     */
    private boolean onChangeTimeValue(androidx.lifecycle.LiveData<Long> TimeValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    
    /**
     * Same rule as onChangeConnected, for the slot 2 current item and bit 0x4.
     */
    private boolean onChangeCurrentItem(androidx.lifecycle.LiveData<NodeData> CurrentItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones start value before the first pass.
            return mDirtyFlags != 0;
        }
    }
    
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because bit 0x10 alone is enough: every mask tested in
            // executeBindings (0x1f, 0x19, 0x18, 0x1a, 0x1c, 0x10) includes it.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object _viewModel, int fieldId) {
        // localFieldId is the slot used in updateLiveDataRegistration, so each case casts the
        // object to the LiveData type kept in that slot. Unknown slots return false.
        switch(localFieldId) {
            case 0 :
            return onChangeConnected((androidx.lifecycle.LiveData<Boolean>) _viewModel, fieldId);
            case 1 :
            return onChangeTimeValue((androidx.lifecycle.LiveData<Long>) _viewModel, fieldId);
            case 2 :
            return onChangeCurrentItem((androidx.lifecycle.LiveData<NodeData>) _viewModel, fieldId);
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int _variableId, Object _viewModel) {
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (2 == _variableId) {
            setViewModel((ConnectionViewModel) _viewModel);
        } else {
            // Any other variable id is reported as not set.
            variableSet = false;
        }
        return variableSet;
    }
    
    public void setViewModel(ConnectionViewModel viewModel) {
        // The model itself is not registered as an observable. Only its three LiveData values are
        // watched, and they are re-registered in executeBindings when bit 0x8 is set.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies listeners of variable id 2 before scheduling the rebind that applies the new
        // model.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the shared flags under the lock. Changes that arrive during
            // this pass then set fresh bits and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subtitleViewAndroidStringConnectSuccedAndroidStringDisconnectSucced = null;
        LiveData<java.lang.Long> timeValue = null;
        int viewModelConnectedSafeUnboxAndroidMipmapResultConnectedAndroidMipmapResultDisconnect = 0;
        boolean viewModelConnectedSafeUnbox = false;
        java.lang.Long timeValueE = null;
        View.OnClickListener clickListener = null;
        LiveData<java.lang.Boolean> connected = null;
        NodeData currentItemE = null;
        java.lang.String str = null;
        LiveData<NodeData> currentItem = null;
        ConnectionViewModel viewModel = this.viewModel;
        java.lang.Boolean viewModelConnectedE = null;
        
        // 0x1f is the union of all five input bits. Example: when only the connected LiveData
        // changes, dirtyFlags is 0x1. The 0x19 block runs, the 0x18, 0x1a and 0x1c blocks are
        // skipped, and only the status text and icon are updated below.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.connected
                    connected = viewModel.getConnected();
                }
                // Re-registers slot 0 on the current connected LiveData, or drops the observer
                // when it is null, so a replaced view model stops driving this binding.
                updateLiveDataRegistration(0, connected);
                if (connected != null) {
                    // read viewModel.connected.getValue()
                    viewModelConnectedE = connected.getValue();
                }
    
                // read safeUnbox(viewModel.connected.getValue())
                viewModelConnectedSafeUnbox = ViewDataBinding.safeUnbox(viewModelConnectedE);
                // Bits 0x20 to 0x100 record which branch of the connected choice was taken, in
                // this local copy only.
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelConnectedSafeUnbox) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }
    
                    // read safeUnbox(viewModel.connected.getValue()) ? "Connected succeeded" : "Disconnected succeeded"
                subtitleViewAndroidStringConnectSuccedAndroidStringDisconnectSucced = ((viewModelConnectedSafeUnbox) ? ("Connected succeeded") : ("Disconnected succeeded"));
                    // read safeUnbox(viewModel.connected.getValue()) ? @mipmap/result_connected : @mipmap/result_disconnect
                viewModelConnectedSafeUnboxAndroidMipmapResultConnectedAndroidMipmapResultDisconnect = ((viewModelConnectedSafeUnbox) ? (R.mipmap.result_connected) : (R.mipmap.result_disconnect));
            }
            // The listener is recomputed only when the view model changes or on a full pass. With
            // no view model it stays null.
            if ((dirtyFlags & 0x18L) != 0) { if((dirtyFlags & 0x18L) != 0) if (viewModel == null){
                clickListener = null;} else { if (connectionListener == null) { connectionListener = new ConnectionClickListener(); }
                clickListener = connectionListener.bind(viewModel); }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.timeValue
                    timeValue = viewModel.getTimeValue();
                }
                // Slot 1 tracks the time value the same way slot 0 tracks connected. timeValueE
                // stays null when there is no model, no LiveData or no value yet.
                updateLiveDataRegistration(1, timeValue);
                if (timeValue != null) {
                    // read viewModel.timeValue.getValue()
                    timeValueE = timeValue.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.currentItem
                    currentItem = viewModel.getCurrentItem();
                }
                // Slot 2 follows the same pattern for the current item.
                updateLiveDataRegistration(2, currentItem);
                if (currentItem != null) {
                    // read viewModel.currentItem.getValue()
                    currentItemE = currentItem.getValue();
                }
                // str stays null when the item or its value is missing, and that null is still
                // passed to loadFlag below.
                if (currentItemE != null) {
                    // read viewModel.currentItem.getValue().flagUrl
                    str = currentItemE.getFlagUrl();
                }
            }
        }
        // Applied only under 0x18, because clickListener is computed only in that branch; in every
        // other pass it is still null.
        if ((dirtyFlags & 0x18L) != 0) {
    
            this.button.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
    
            BindingAdapters.loadFlag(this.filterView, str);
        }
        if ((dirtyFlags & 0x19L) != 0) {
    
            // The connected message goes to statusView (slot 6), while the icon goes to iconView.
            TextViewBindingAdapter.setText(this.statusView, subtitleViewAndroidStringConnectSuccedAndroidStringDisconnectSucced);
            BindingAdapters.loadMipmap(this.iconView, viewModelConnectedSafeUnboxAndroidMipmapResultConnectedAndroidMipmapResultDisconnect);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
    
            // formatSize receives the possibly null Long from slot 1 and writes into titleView.
            BindingAdapters.formatSize(this.titleView, timeValueE);
        }
        // Runs only on full passes, so the top margin is applied on the first bind and after each
        // later invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
    
            BindingAdapters.applyTopMargin(this.subtitleView, "topMargin");
        }
    }
    /**
     * Click listener that forwards each click, together with the clicked view, to the bound
     * model's onConnectClick.
     */
    public static class ConnectionClickListener implements android.view.View.OnClickListener{
        private ConnectionViewModel value;
        /**
         * Stores the model and returns itself. It returns null when the model is null, so the
         * caller installs no listener.
         */
        public ConnectionClickListener bind(ConnectionViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            
            this.value.onConnectClick(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.connected
        flag 1 (0x2L): viewModel.timeValue
        flag 2 (0x4L): viewModel.currentItem
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): safeUnbox(viewModel.connected.getValue())
        flag 6 (0x40L): safeUnbox(viewModel.connected.getValue())
        flag 7 (0x80L): safeUnbox(viewModel.connected.getValue())
        flag 8 (0x100L): safeUnbox(viewModel.connected.getValue())
    flag mapping end*/
}
