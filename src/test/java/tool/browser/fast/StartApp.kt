package tool.browser.fast

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The README's start command: starts the app as Android does (the Application, then the launcher activity, both from
 * the manifest), waits through the splash and prints what a person sees on each screen; saves the last one as a PNG.
 * Named so that the test run leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The launcher activity comes from the manifest's launch intent, as on a device.
        var activity: Activity = Robolectric.buildActivity(
            Class.forName(app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component!!.className)
                .asSubclass(Activity::class.java)
        ).setup().get()
        show(activity)
        // 30 rounds of 500 ms: up to 15 s of looper time to get through the splash.
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            // An intent may be recorded on the Application or on the activity, so both are polled;
            // each read removes it.
            val next = shadowOf(app).nextStartedActivity ?: shadowOf(activity).nextStartedActivity
            if (next != null) {
                // One new activity per round; the previous one stays created and is not closed.
                activity = Robolectric.buildActivity(
                    Class.forName(next.component!!.className).asSubclass(Activity::class.java), next
                ).setup().get()
                show(activity)
            } else {
                // Printed again only if the screen's texts changed.
                show(activity)
            }
        }
        val root = activity.window.decorView
        // createBitmap throws on zero width or height, so each is at least 1.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Path is relative to the working directory.
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: app/target/screen.png")
    }

    /**
     * Shared by all show calls, so repeats are skipped.
     */
    private var last = ""

    /** Prints the activity and the texts on its screen, when they changed since the last print. */
    private fun show(activity: Activity) {
        val texts = mutableListOf<String>()
        fun walk(v: View) {
            // Hidden views and all their children are left out.
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) texts += v.text.toString()
            if (v is android.widget.ProgressBar && !v.isIndeterminate) texts += "[progress ${v.progress}]"
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        val screen = "== ${activity.javaClass.simpleName}: ${texts.joinToString(" | ")}"
        if (screen != last) println(screen)
        last = screen
    }
}
