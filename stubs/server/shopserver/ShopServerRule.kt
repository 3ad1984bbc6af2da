/*
 * Test helper for the shop server stand-in: `@get:Rule val server = ShopServerRule()` starts the
 * server once per run and resets its state before each test; settle() lets the app's requests and
 * their answers run until nothing moves.
 */
package shopserver

import android.os.Looper
import java.time.Duration
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

class ShopServerRule : ExternalResource() {
    override fun before() {
        ShopServer.start()
        ShopServer.reset()
    }

    /**
     * Runs the main looper until no call of the app's is under way, no request is being answered,
     * none has arrived and the looper has had nothing to run for a few rounds, or until the time is
     * up. Each round moves the looper's clock on by advanceMillis (0: only what is due now runs).
     */
    fun settle(timeoutMillis: Long = 10_000, advanceMillis: Long = 0) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + timeoutMillis
        var quiet = 0
        var seen = ShopServer.requests.size
        while (quiet < 4 && System.currentTimeMillis() < end) {
            if (advanceMillis > 0) looper.idleFor(Duration.ofMillis(advanceMillis)) else looper.idle()
            Thread.sleep(50)
            val now = ShopServer.requests.size
            quiet = if (ShopServer.idle && now == seen && looper.isIdle && !callsUnderWay()) quiet + 1 else 0
            seen = now
        }
    }

    /**
     * True while an OkHttp call runs (its dispatcher thread bears the call's URL as its name
     * meanwhile) or one of Glide's workers is loading an image (it runs instead of waiting).
     */
    private fun callsUnderWay() = Thread.getAllStackTraces().keys.any {
        it.name.startsWith("OkHttp http") || it.name.startsWith("fifo-pool-thread") && it.state == Thread.State.RUNNABLE
    }
}
