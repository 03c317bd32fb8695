/*
 * Keeps a web page screen in step with a ListViewModel. Its title LiveData feeds the title text
 * and its progress LiveData drives the progress bar. Four click handlers route taps on the open
 * icon, back icon, reload button and title back to the model. Changes arrive as dirty bits from
 * setViewModel, from invalidateAll, or from the two LiveData observers reached through
 * onFieldChange. executeBindings reads and clears the bits, recomputes only the values whose
 * inputs changed and writes only the affected views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.BindingAdapters;
import com.fastsearch.supertool.R;
import com.google.android.material.button.MaterialButton;

import page.ListViewModel;

public class WebPageBindingImpl extends WebPageBinding {

  private static final IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  // 0x1: title, 0x2: progress, 0x4: viewModel, 0x8: full rebind; 0x10-0x80 record the progress branches taken
  private long mDirtyFlags = -1L;

  private final ConstraintLayout rootLayout;

  private final ProgressBar progressBar;

  private OpenClickListener openListener;
  private ShareClickListener shareListener;
  private BackClickListener backListener;
  private ReloadClickListener reloadListener;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the WebView is found by id, into slot 6. Slots 0 to 5 hold the views tagged in the
    // layout, including the progress bar, which has no field in the base class.
    sViewsWithIds.put(R.id.web_view, 6);
  }

  public WebPageBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private WebPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Reserves two local fields, matching the title and progress LiveData that executeBindings
    // registers.
    super(bindingComponent, root, 2
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (MaterialButton) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (WebView) bindings[6]
    );
    this.openIcon.setTag(null);
    this.backIcon.setTag(null);
    this.reloadButton.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.progressBar = (ProgressBar) bindings[5];
    this.progressBar.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the title LiveData and 1 is the progress LiveData, as fixed by the
    // updateLiveDataRegistration calls. Returning true tells the base class a rebind is needed.
    switch (localFieldId) {
      case 0 :
        return onChangeTitle((LiveData<String>) object, fieldId);
      case 1 :
        return onChangeProgress((LiveData<Integer>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitle(LiveData<String> Title, int fieldId) {
    // LiveData updates report fieldId 0, and any other id is ignored without marking anything
    // dirty.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeProgress(LiveData<Integer> Progress, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  public void invalidateAll() {
    synchronized (this) {
      // 0x8 lies inside every mask tested in executeBindings, so this one bit refreshes listeners,
      // title, progress and the margin call. Replacing pending bits instead of adding to them
      // loses nothing, since 0x8 covers them all.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (2 == variableId) {
      setViewModel((ListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(ListViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      // 0x4 falls inside the listener, title and progress masks, because a new model changes all
      // three.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelTitle = null;
    int viewModelProgressGetInt = 0;
    boolean viewModelProgressNotStarted = false;
    boolean progressHidden = true;
    int progressVisibility = View.VISIBLE;
    OpenClickListener viewModelPageOpenAndroidViewViewOnClickListener = null;
    ShareClickListener viewModelShareAndroidViewViewOnClickListener = null;
    ListViewModel viewModel = this.viewModel;
    BackClickListener viewModelPageBackAndroidViewViewOnClickListener = null;
    ReloadClickListener viewModelReloadAndroidViewViewOnClickListener = null;
    LiveData viewModelProgress1 = null;
    LiveData viewModelTitle3 = null;

    // If none of the four input bits is set, nothing is read, and every write below is skipped as
    // well.
    if ((dirtyFlags & 0xfL) != 0) {


      // Listeners depend only on the model, so they are rebuilt for a new model (0x4) or a full
      // rebind (0x8), not for title or progress changes.
      if ((dirtyFlags & 0xcL) != 0) {
        // read viewModel::pageOpen
        if (viewModel == null) {
          viewModelPageOpenAndroidViewViewOnClickListener = null;
        } else {
          // Each listener type is created once and cached in its field. Later passes point the
          // same object at the current model, and bind returns null when the model is null.
          viewModelPageOpenAndroidViewViewOnClickListener = openListener;
          if (viewModelPageOpenAndroidViewViewOnClickListener == null) {
            viewModelPageOpenAndroidViewViewOnClickListener = new OpenClickListener();
            openListener = viewModelPageOpenAndroidViewViewOnClickListener;
          }
          viewModelPageOpenAndroidViewViewOnClickListener = viewModelPageOpenAndroidViewViewOnClickListener.bind(viewModel);
        }
        // read (viewModel)::pageShare
        if (viewModel == null) {
          viewModelShareAndroidViewViewOnClickListener = null;
        } else {
          viewModelShareAndroidViewViewOnClickListener = shareListener;
          if (viewModelShareAndroidViewViewOnClickListener == null) {
            viewModelShareAndroidViewViewOnClickListener = new ShareClickListener();
            shareListener = viewModelShareAndroidViewViewOnClickListener;
          }
          viewModelShareAndroidViewViewOnClickListener = viewModelShareAndroidViewViewOnClickListener.bind(viewModel);
        }
        // read (viewModel)::pageBack
        if (viewModel == null) {
          viewModelPageBackAndroidViewViewOnClickListener = null;
        } else {
          viewModelPageBackAndroidViewViewOnClickListener = backListener;
          if (viewModelPageBackAndroidViewViewOnClickListener == null) {
            viewModelPageBackAndroidViewViewOnClickListener = new BackClickListener();
            backListener = viewModelPageBackAndroidViewViewOnClickListener;
          }
          viewModelPageBackAndroidViewViewOnClickListener = viewModelPageBackAndroidViewViewOnClickListener.bind(viewModel);
        }
        // read (viewModel)::reload
        if (viewModel == null) {
          viewModelReloadAndroidViewViewOnClickListener = null;
        } else {
          viewModelReloadAndroidViewViewOnClickListener = reloadListener;
          if (viewModelReloadAndroidViewViewOnClickListener == null) {
            viewModelReloadAndroidViewViewOnClickListener = new ReloadClickListener();
            reloadListener = viewModelReloadAndroidViewViewOnClickListener;
          }
          viewModelReloadAndroidViewViewOnClickListener = viewModelReloadAndroidViewViewOnClickListener.bind(viewModel);
        }
      } else {
        // These stay null when no listener input is dirty, but the click setters below are skipped
        // under the same mask, so existing handlers are not cleared.
        viewModelPageOpenAndroidViewViewOnClickListener = null;
        viewModelShareAndroidViewViewOnClickListener = null;
        viewModelPageBackAndroidViewViewOnClickListener = null;
        viewModelReloadAndroidViewViewOnClickListener = null;
      }
      // The title is re-read when the title LiveData fired, the model changed or a full rebind
      // runs.
      if ((dirtyFlags & 0xdL) != 0) {

          if (viewModel != null) {
            // read (viewModel).title
            viewModelTitle3 = viewModel.getTitle();
          }
          // Registering null drops the observer on a previous model's title, so an old LiveData
          // can no longer set bit 0x1. LiveData is observed only once a lifecycle owner is set on
          // the binding.
          updateLiveDataRegistration(0, viewModelTitle3);

          if (viewModelTitle3 != null) {
            // read (viewModel).title.getValue()
            viewModelTitle = (java.lang.String) viewModelTitle3.getValue();
          }
      }
      if ((dirtyFlags & 0xeL) != 0) {

          if (viewModel != null) {
            // read (viewModel).progress
            viewModelProgress1 = viewModel.getProgress();
          }
          // Same registration for progress under local field 1, so progress updates set bit 0x2.
          updateLiveDataRegistration(1, viewModelProgress1);

          // read (viewModel).progress.getValue()
          viewModelProgressGetInt = ViewDataBinding.safeUnbox(
                  viewModelProgress1 != null ? (java.lang.Integer) viewModelProgress1.getValue() : null);

          // read ((viewModel).progress.getValue()) <= (0)
          viewModelProgressNotStarted = viewModelProgressGetInt <= 0;

        if((dirtyFlags & 0xeL) != 0) {
          if(viewModelProgressNotStarted) {
              dirtyFlags |= 0x20L;
          }
          else {
              dirtyFlags |= 0x10L;
          }
        }
      }
    }
    // read ((viewModel).progress.getValue()) >= (100), only when progress has started
    boolean viewModelProgressFinished = (dirtyFlags & 0x10L) != 0 && viewModelProgressGetInt >= 100;
    // Worked cases: progress 0 or below stays GONE, because progressHidden starts true and is
    // never reset. At 42, progress has started and is under 100, so hidden becomes false and the
    // bar is VISIBLE. At 100 or more, 0x10 is set and finished is true, so the bar is GONE again.
    if ((dirtyFlags & 0xeL) != 0) {
        if (!viewModelProgressNotStarted) {
            progressHidden = viewModelProgressFinished;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            dirtyFlags |= progressHidden ? 0x80L : 0x40L;
        }
        if (progressHidden) {
            progressVisibility = View.GONE;
        }
    }
    // Taps on the title go to pageShare. Each view gets its current listener, or null when the
    // model is null.
    if ((dirtyFlags & 0xcL) != 0) {

        this.openIcon.setOnClickListener(viewModelPageOpenAndroidViewViewOnClickListener);
        this.backIcon.setOnClickListener(viewModelPageBackAndroidViewViewOnClickListener);
        this.reloadButton.setOnClickListener(viewModelReloadAndroidViewViewOnClickListener);
        this.titleText.setOnClickListener(viewModelShareAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0xeL) != 0) {

        // Progress and visibility are written together whenever progress, the model or a full
        // rebind is dirty, so a null model shows progress 0 with the bar GONE.
        this.progressBar.setProgress(viewModelProgressGetInt);
        this.progressBar.setVisibility(progressVisibility);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        // A null model, LiveData or value leaves viewModelTitle null, and that null is passed
        // through as the text.
        TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
    }
    // applyTopMargin depends on nothing in the model, so it runs only on a full rebind.
    if ((dirtyFlags & 0x8L) != 0) {

        BindingAdapters.applyTopMargin(this.titleText, "topMargin");
    }
  }
  // Listener Stub Implementations
  public static class OpenClickListener implements android.view.View.OnClickListener{
    private ListViewModel viewModel;
    /**
     * Stores the model and returns itself, or null for a null model, so the caller can hand the
     * result straight to setOnClickListener.
     */
    public OpenClickListener bind(ListViewModel viewModel) {
        this.viewModel = viewModel;
        return viewModel == null ? null : this;
    }

    @Override
    public void onClick(android.view.View view) {
      this.viewModel.pageOpen(view);
    }
  }
  /**
   * Installed on the title text, so a title tap calls pageShare on the model.
   */
  public static class ShareClickListener implements android.view.View.OnClickListener{
    private ListViewModel viewModel;
    public ShareClickListener bind(ListViewModel viewModel) {
        this.viewModel = viewModel;
        return viewModel == null ? null : this;
    }

    @Override
    public void onClick(android.view.View view) {
      this.viewModel.pageShare(view);
    }
  }
  /**
   * Installed on the back icon and forwards taps to pageBack.
   */
  public static class BackClickListener implements android.view.View.OnClickListener{
    private ListViewModel viewModel;
    public BackClickListener bind(ListViewModel viewModel) {
        this.viewModel = viewModel;
        return viewModel == null ? null : this;
    }

    @Override
    public void onClick(android.view.View view) {
      this.viewModel.pageBack(view);
    }
  }
  /**
   * Installed on the reload button and forwards taps to reload.
   */
  public static class ReloadClickListener implements android.view.View.OnClickListener{
    private ListViewModel viewModel;
    public ReloadClickListener bind(ListViewModel viewModel) {
        this.viewModel = viewModel;
        return viewModel == null ? null : this;
    }

    @Override
    public void onClick(android.view.View view) {
      this.viewModel.reload(view);
    }
  }
}
