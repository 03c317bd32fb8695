/*
 * Shared view model base whose LiveData fields carry navigation requests and finishing results to
 * BindingActivity, which observes them. The View helpers act on the Activity hosting a clicked
 * view, so layouts can call them directly.
 */
package app.model

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel() {

    /**
     * Defaults of -1 mean no request code and no transition animation, as read by
     * BindingActivity.startNavigation.
     */
    class NavOption(
        val target: Class<out Activity>,
        val extras: Bundle? = null,
        val finishAfter: Boolean = false,
        val requestCode: Int = -1,
        val enterAnim: Int = -1,
        val exitAnim: Int = -1,
    )

    class ActivityResult(
        val resultCode: Int,
        val data: Intent?,
    )

    val visible = MutableLiveData<Boolean>(true)
    val navigation = MutableLiveData<NavOption>()
    val results = MutableLiveData<ActivityResult>()

    open fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    fun finish(v: View) {
        (v.context as? Activity)?.finish()
    }

    fun goBack(v: View) {
        (v.context as? Activity)?.onBackPressed()
    }

    /**
     * Calls the activity directly instead of posting to navigation, and does nothing when the
     * view's context is not a BindingActivity.
     */
    fun navigate(v: View, option: NavOption) {
        val activity = v.context as? BindingActivity<*, *>
        activity?.navigate(option)
    }
}
