package tool.browser.fast.main

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import com.airbnb.lottie.LottieAnimationView
import com.fastsearch.supertool.R
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import servers.NodeData
import tool.browser.fast.idle
import tool.browser.fast.server.manager.ServerManager

/** Steps the VPN tests share: the home page with no node chosen, its taps, and bounded waits on the engine stand-in. */
internal fun openHome(): ActivityController<MainActivity> {
    // The empty node makes the home start on "Default" and pick a random server on connect.
    ServerManager.manager.selectNode(NodeData.empty())
    return Robolectric.buildActivity(MainActivity::class.java).setup().also { idle() }
}

/** Disconnects if a test left the VPN connected, then destroys the home page. */
internal fun closeHome(home: ActivityController<MainActivity>) {
    // While connected, a tap disconnects, and the wait ends once the home shows Connect again.
    if (ServerManager.manager.isRunning()) tapAndAwait(home.get(), "Connect")
    home.pause().stop().destroy()
}

/** Records each state the home shows from now on, text and animation (while it plays, idle() runs on, so states pass unseen). */
internal fun Activity.states() = mutableListOf<String>().also { seen ->
    val animation = findViewById<LottieAnimationView>(R.id.anim_loading)!!
    // The listener stays for the life of the view, so every later text change is added to the
    // list.
    findViewById<TextView>(R.id.tv_description)!!.doAfterTextChanged {
        seen += "$it " + if (animation.isAnimating) "playing" else "still"
    }
}

internal fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()
/**
 * Compares images by the resource id the drawable was loaded from.
 */
internal fun View.image(id: Int) = shadowOf(findViewById<ImageView>(id)!!.drawable).createdFromResId
/**
 * Uses the decor view so the View version also works for a whole activity.
 */
internal fun Activity.image(id: Int) = window.decorView.image(id)

/** Taps the animation and, if the system asks for the VPN permission, answers [answer]. */
internal fun tap(home: Activity, answer: Int = Activity.RESULT_OK) {
    home.findViewById<View>(R.id.anim_loading)!!.performClick()
    idle()
    // Only a start made for a result gets an answer. A request code of -1 marks a plain start.
    shadowOf(home).nextStartedActivityForResult?.takeIf { it.requestCode != -1 }?.let { shadowOf(home).receiveResult(it.intent, answer, null) }
    idle()
}

/** Waits until the home shows [state] and has opened the result page; returns that page's intent. */
internal fun awaitResult(home: Activity, state: String): Intent {
    // At most 100 rounds of 100 ms looper time, about ten seconds of app time.
    repeat(100) {
        idle(100)
        // The real sleep gives work on other threads time to move.
        Thread.sleep(10)
        // Both the state and a started result page are needed. The first start seen is returned.
        if (home.text(R.id.tv_description) == state) shadowOf(home).nextStartedActivity?.let { return it }
    }
    error("the home page never reached $state")
}

internal fun tapAndAwait(home: Activity, state: String): Intent {
    tap(home)
    return awaitResult(home, state)
}
