/*
 * The start command's runner (README: `mvn -B test -Dtest=AppStart`): brings the shop server
 * stand-in up, launches the manifest's launcher activity under Robolectric (the manifest's
 * application class first), follows the activities the app starts until it settles, and prints the
 * screen reached and the texts it shows. Its name keeps it out of the normal test run.
 */
package shopserver

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.support.v4.app.FragmentActivity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesShadow::class], instrumentedPackages = ["com.google.android.gms.common"])
class AppStart {
    @get:Rule val server = ShopServerRule()

    @Test
    fun start() {
        val app: Application = RuntimeEnvironment.getApplication()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        var intent = launcher.setClassName(app, app.packageManager.queryIntentActivities(launcher, 0).first().activityInfo.name)
        val screens = ArrayList<String>()
        var activity: Activity
        do {
            @Suppress("UNCHECKED_CAST")
            activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            screens.add(activity.javaClass.simpleName)
            server.settle(advanceMillis = 100)
            intent = shadowOf(app).nextStartedActivity ?: break
        } while (screens.size < 10)

        println("=== App start: ${app.javaClass.name}, then ${screens.joinToString(" -> ")}")
        println("Screen reached: ${activity.javaClass.name}" + if (activity.isFinishing) " (finishing)" else "")
        (activity as? FragmentActivity)?.supportFragmentManager?.fragments?.filter { it.isVisible }?.let { shown ->
            println("Fragments shown: ${shown.joinToString { it.javaClass.simpleName }}")
        }
        println("Texts shown:")
        texts(activity.window.decorView).forEach { println("  $it") }
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { dialog ->
            println("Dialog:")
            texts(dialog.window!!.decorView).forEach { println("  $it") }
        }
        ShadowToast.getTextOfLatestToast()?.let { println("Last toast: $it") }
        println("Server requests: ${ShopServer.requests.joinToString { "${it["method"]} ${it["path"]}" }}")
    }

    /** The texts (or, when empty, the hints) of the text views shown, in layout order. */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull((view.text?.takeIf { it.isNotBlank() } ?: view.hint?.let { "[$it]" })?.toString()?.replace(Regex("\\s+"), " ")?.trim()?.takeIf { it.isNotEmpty() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
