/*
 * Data-binding adapters that turn layout attributes into view calls: image loading, flag lookup,
 * connection-state text and animation, size text, status-bar top margin, enabled state and rounded
 * outlines. Two adapters share the servers_state attribute, and the view type, TextView or
 * LottieAnimationView, decides which one is used.
 */
package app.util

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.fastsearch.supertool.R
import servers.ConnectionState
import statusbar.StatusBarInsets
import java.util.Locale

@SuppressLint("CheckResult")
object BindingAdapters {

    @JvmStatic
    @BindingAdapter("loadImageUrl")
    fun loadImageUrl(view: ImageView, url: String?) {
        Glide.with(view).load(url).into(view)
    }

    @JvmStatic
    @BindingAdapter("loadMipmap")
    fun loadMipmap(view: AppCompatImageView, resId: Int) {
        view.setImageResource(resId)
    }

    @JvmStatic
    @BindingAdapter("loadFlag")
    fun loadFlag(view: ImageView, country: String?) {
        // The map is rebuilt on every call, and only these four countries have a flag.
        val countryToFlagResourceId = mapOf(
            "canada" to R.mipmap.canada,
            "unitedkingdom" to R.mipmap.unitedkingdom,
            "japan" to R.mipmap.japan,
            "unitedstates" to R.mipmap.unitedstates
        )

        // The name is lowercased and its spaces are removed, so "United States" becomes
        // "unitedstates"; a null or unknown name falls back to the generic server icon.
        view.setImageResource(country?.lowercase(Locale.ROOT)?.replace(" ", "")?.let { countryToFlagResourceId[it] } ?: R.mipmap.ic_server)
    }

    @JvmStatic
    @BindingAdapter("servers_state")
    fun serversState(view: TextView, state: ConnectionState?) {
        // Any other state, including null, shows "Connect".
        view.text = when (state) {
            ConnectionState.CONNECTED -> "Connected"
            ConnectionState.CONNECTING -> "Connecting"
            ConnectionState.STOPPING -> "Disconnecting"
            else -> "Connect"
        }
    }

    @JvmStatic
    @BindingAdapter("formatSize")
    fun formatSize(view: TextView, size: Long?) {
        view.text = size?.let { AppUtils.formatSize(it) }
    }

    /**
     * Adds the status bar height to the view's top margin. A null [edge] is treated as "topMargin".
     */
    @JvmStatic
    @BindingAdapter("edge")
    fun applyTopMargin(view: android.view.View, edge: String?) {
        // The height is added to the current topMargin, so each call grows the margin by that
        // amount; views whose layoutParams are not margin params are skipped.
        if ((edge ?: "topMargin") == "topMargin") {
            (view.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                params.topMargin += StatusBarInsets.height()
                // Reassigning layoutParams makes the view apply the changed margin.
                view.layoutParams = params
            }
        }
    }

    @JvmStatic
    @BindingAdapter("is_enabled")
    fun isEnabled(view: View, enabled: Boolean) {
        view.isEnabled = enabled
    }

    @JvmStatic
    @BindingAdapter("corner")
    fun applyOutline(view: View, corner: Int?) {
        // Only the corner values 4, 8, 12 and 16 map to a provider; any other value or null
        // returns without touching the view.
        val outlineProvider = when (corner) {
            4 -> OutlineProviders.forStyle4()
            8 -> OutlineProviders.forStyle8()
            12 -> OutlineProviders.forStyle12()
            16 -> OutlineProviders.forStyle16()
            else -> null
        } ?: return
        ViewCapture.setOutlineProvider(view, outlineProvider)
    }

    @JvmStatic
    @BindingAdapter("servers_state")
    fun serversState(view: LottieAnimationView, state: ConnectionState?) {
        if (state == null) return

        // CONNECTED jumps to the last frame and stops, STOPPED stops and rewinds to the first
        // frame, and both transitional states play the animation.
        when (state) {
            ConnectionState.CONNECTED -> {
                view.setProgress(1.0f)
                view.cancelAnimation()
            }
            ConnectionState.CONNECTING -> view.playAnimation()
            ConnectionState.STOPPING -> view.playAnimation()
            ConnectionState.STOPPED -> {
                view.cancelAnimation()
                view.setProgress(0f)
            }
            else -> {}
        }
    }
}
