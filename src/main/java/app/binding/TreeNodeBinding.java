/*
 * Binds a tree node row to a TreeNodeViewModel: a selection icon, a flag image and a display name.
 * The model is observed in slot 0, so setting it or a whole-object change from it sets bit 0x1 and
 * requests a rebind, while invalidateAll uses bit 0x2. On either bit, executeBindings reads the
 * selection state and the NodeData, picks the checked or default node icon, and passes the flag
 * URL and display name to the views.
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

import com.fastsearch.supertool.R;

import node.TreeNodeViewModel;
import app.util.BindingAdapters;
import servers.NodeData;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TreeNodeBinding extends ImageTextBaseBinding {
    
    private static final IncludedLayouts sIncludes = null;
    /**
     * All four views come from binding tags, so no id map or included layouts are needed.
     */
    private static final SparseIntArray sViewsWithIds = null;
    
    private final ConstraintLayout rootLayout;
    
    private long mDirtyFlags = -1L;
    
    public TreeNodeBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4,
            sIncludes, sViewsWithIds));
    }
    
    private TreeNodeBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 3 becomes imageView, slot 1 filterView and slot 2 textView, and one observed slot
        // holds the view model.
        super(bindingComponent, view, 1
            , (AppCompatImageView) bindings[3]
            , (ImageFilterView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        this.imageView.setTag(null);
        this.filterView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        
        setRootTag(view);
        invalidateAll();
    }
    
    /**
     * Field id 0 marks the model dirty and queues a rebind; other ids return false.
     */
    private boolean onChangeViewModel(TreeNodeViewModel viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 alone marks a full pass, and the 0x3 mask in executeBindings includes it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object _viewModel, int fieldId) {
        switch(localFieldId) {
            case 0 :
            return onChangeViewModel((TreeNodeViewModel) _viewModel, fieldId);
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int _variableId, Object _viewModel) {
        boolean variableSet = true;
        // 2 is the id of the viewModel variable
        if (2 == _variableId) {
            setViewModel((TreeNodeViewModel) _viewModel);
        } else {
            // Any other id is reported as not set.
            variableSet = false;
        }
        return variableSet;
    }
    
    public void setViewModel(TreeNodeViewModel viewModel) {
        // Moves the slot 0 observer from the old model to the new one before the field is
        // replaced. A null model only unregisters.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NodeData nodeData = null;
        java.lang.String str = null;
        java.lang.String str2 = null;
        int viewModelNodeDataSelectIcmipmapicNodeChcked = 0;
        boolean viewModelSelect = false;
        TreeNodeViewModel viewModel = this.viewModel;
        
        // Example: with a null model, viewModelSelect stays false and nodeData stays null. The
        // default node icon is shown, loadFlag gets null and the text is set to null. A selected
        // model gets the checked icon instead.
        if ((dirtyFlags & 0x3L) != 0) {
            
            
            if (viewModel != null) {
                // read viewModel.select
                viewModelSelect = viewModel.isSelected();
                // read viewModel.nodeData
                nodeData = viewModel.getNodeData();
            }
            // Bits 0x4 and 0x8 record which icon branch was taken, in this local copy only.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelSelect) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            
            // read viewModel.select ? @mipmap/ic_node_chcked : @mipmap/ic_node_default
            viewModelNodeDataSelectIcmipmapicNodeChcked = ((viewModelSelect) ? (R.mipmap.ic_node_chcked) : (R.mipmap.ic_node_default));
            // Both strings stay null when there is no NodeData.
            if (nodeData != null) {
                // read nodeData.flagUrl
                str = nodeData.getFlagUrl();
                // read nodeData.displayName
                str2 = nodeData.getDisplayName();
            }
        }
        // All three views are written together because the same 0x3 mask covers every input they
        // depend on.
        if ((dirtyFlags & 0x3L) != 0) {
            
            BindingAdapters.loadMipmap(this.imageView, viewModelNodeDataSelectIcmipmapicNodeChcked);
            BindingAdapters.loadFlag(this.filterView, str);
            TextViewBindingAdapter.setText(this.textView, str2);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.select? @mipmap/ic_node_chcked : @mipmap/ic_node_default
        flag 3 (0x8L): viewModel.select? @mipmap/ic_node_chcked : @mipmap/ic_node_default
    flag mapping end*/
}
