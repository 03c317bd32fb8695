/*
 * Gives pages a base that inflates a data-binding layout and creates their view model when a host
 * is attached, then hands both to subclasses. attachHost must run first, since view, snapshot and
 * both with-helpers read what it sets. The host supplies the layout inflater and the binding's
 * lifecycle owner.
 */
package app.base

import android.graphics.Bitmap
import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.model.BaseViewModel
import app.page.LoadProgress
import app.page.PageHost
import app.util.ViewCapture
import tool.browser.fast.component.FastSearch

abstract class BaseBindingPage<Binding : ViewDataBinding, Model : BaseViewModel>(@param:LayoutRes private val layoutResId: Int, private val viewModelClass: Class<Model>) : LoadProgress {
    private var host: PageHost? = null

    /**
     * Reading this before attachHost throws UninitializedPropertyAccessException, as do
     * layoutBinding, rootView and snapshot.
     */
    private lateinit var mLayoutBinding: Binding

    private lateinit var mModel: Model

    protected val layoutBinding: Binding
        get() = mLayoutBinding

    protected val viewModel: Model
        get() = mModel

    final override val view: View
        get() = layoutBinding.root

    override fun snapshot(): Bitmap {
        return ViewCapture.capture(layoutBinding.root)
    }

    override fun attachHost(host: PageHost) {
        super.attachHost(host)
        this.host = host
        mLayoutBinding = DataBindingUtil.inflate(host.inflater, layoutResId, null, false)
        // Calling the factory's create directly builds a new model on every attachHost call,
        // rather than reusing one kept in a ViewModelStore.
        mModel = ViewModelProvider.AndroidViewModelFactory.getInstance(FastSearch.getInstance()).create(viewModelClass)
        withLayoutBinding {
            // With a lifecycle owner set, LiveData-backed expressions in the layout refresh while
            // that owner is active.
            lifecycleOwner = host.lifecycleOwner
            // variable id 2 holds the page's view model in the layout
            setVariable(2, viewModel)
        }
    }

    /**
     * Runs the block with the binding as receiver, so subclasses can set its fields without a
     * qualifier.
     */
    protected fun withLayoutBinding(receiver: Binding.() -> Unit) {
        layoutBinding.receiver()
    }

    protected fun withModel(receiver: Model.() -> Unit) {
        viewModel.receiver()
    }

    override fun onDestroy() {

    }

}
