/*
 * Base activity that inflates a data-binding layout, creates its view model and binds the model
 * into the layout. It turns the model's navigation LiveData into started activities and its
 * results LiveData into a finished activity. Everything here depends on onCreate running first,
 * because layoutBinding and model are lateinit and are assigned only there.
 */
package app.model

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import tool.browser.fast.component.FastSearch

abstract class BindingActivity<Binding : ViewDataBinding, Model : BaseViewModel>(
    private val layoutResId: Int,
    private val viewModelClass: Class<Model>,
) : AppCompatActivity() {

    protected lateinit var layoutBinding: Binding
        private set
    protected lateinit var model: Model
        private set
    private var resumed = false

    /**
     * Read as a property; the JVM name keeps it apart from Activity's own final isResumed().
     */
    @get:JvmName("isPageResumed")
    val isResumed: Boolean
        get() = resumed

    protected open fun pageTag(): String = ""

    fun navigate(option: BaseViewModel.NavOption) {
        startNavigation(option)
    }

    protected fun withLayoutBinding(block: Binding.() -> Unit) {
        block.invoke(layoutBinding)
    }

    protected fun withViewModel(block: Model.() -> Unit) {
        block.invoke(model)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every result to the model after the framework has handled it.
        withViewModel { onResult(requestCode, resultCode, data) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Scale the density so that the screen height spans 780 dp
        val metrics = resources.displayMetrics
        val targetHeight = 780f
        val targetDpi = 160f
        // Example: a screen 1920 px tall gives density 1920 / 780 ≈ 2.46 and densityDpi 393.
        // Layouts in dp then scale with screen height rather than with the device's real density.
        metrics.density = metrics.heightPixels / targetHeight
        metrics.densityDpi = (metrics.density * targetDpi).toInt()

        layoutBinding = DataBindingUtil.setContentView<Binding>(this, layoutResId)
        val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(FastSearch.getInstance())
        // factory.create builds a new model on each onCreate without storing it in a
        // ViewModelStore, so the model does not survive recreation of the activity.
        model = factory.create(viewModelClass)

        withLayoutBinding {
            setLifecycleOwner(this@BindingActivity)
            setVariable(2, model)
        }

        withViewModel {
            // Navigation requests posted by the model go through navigate to startNavigation, and
            // each posted result sets the activity result and finishes.
            navigation.observe(this@BindingActivity) { this@BindingActivity.navigate(it) }
            results.observe(this@BindingActivity) { result ->
                finishWithResult(result)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // resumed is true only between onResume and the next onPause or onStop, and backs
        // isResumed.
        resumed = true
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onStop() {
        super.onStop()
        resumed = false
    }

    private fun finishWithResult(result: BaseViewModel.ActivityResult) {
        setResult(result.resultCode, result.data)
        finish()
    }

    protected open fun startNavigation(option: BaseViewModel.NavOption) {
        val intent = Intent(this, option.target)
        option.extras?.let { intent.putExtras(it) }

        // RESULT_OK is -1, the same as the NavOption default, so an option without a request code
        // starts normally. Any other code starts the activity for a result, which is delivered
        // back to the model's onResult.
        if (option.requestCode == RESULT_OK) {
            startActivity(intent)
        } else {
            startActivityForResult(intent, option.requestCode)
        }

        // The transition is overridden only when both animations are given.
        if (option.enterAnim != -1 && option.exitAnim != -1) {
            overridePendingTransition(option.enterAnim, option.exitAnim)
        }

        // Finishing after the start removes this screen, so the new one takes its place.
        if (option.finishAfter) {
            finish()
        }
    }
}
