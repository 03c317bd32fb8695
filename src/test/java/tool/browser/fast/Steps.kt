package tool.browser.fast

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import app.browser.tabs.TabManager
import com.fastsearch.supertool.R
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Steps the tests share: run the main looper, browse in the current tab, click by text, start pages to close later. */
internal fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** Loads [url] in the current tab and lets the WebView report the page finished. */
internal fun Activity.visit(url: String) {
    TabManager.loadUrlInCurrentTab(url)
    // The page is not really loaded here, so the history entry and page-finished callback are
    // raised by hand.
    idle()
    findViewById<WebView>(R.id.web_view)!!.let { shadowOf(it).pushEntryToHistory(url); shadowOf(it).webViewClient.onPageFinished(it, url) }
    idle()
}

/**
 * The view and all its descendants, parents before children, hidden ones included.
 */
internal fun views(v: View): List<View> =
    listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

/** Clicks the clickable view that holds the text [text]. */
internal fun clickText(root: View, text: String) {
    // first throws NoSuchElementException when no text matches exactly.
    var v = views(root).first { it is TextView && it.text.toString() == text }
    // Climbs to the nearest ancestor with a click listener; the cast throws once it passes the
    // root.
    while (!v.hasOnClickListeners()) v = v.parent as View
    v.performClick()
    idle()
}

/** Starts [page] and keeps its controller in this list, for the test to close. */
internal fun <T : Activity> MutableList<ActivityController<out Activity>>.start(page: Class<T>, intent: Intent? = null): T =
    Robolectric.buildActivity(page, intent).also { this += it }.setup().get()
