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
     * none has arrived and the looper's clock has since moved on by advanceMillis four times (0:
     * only what is due now runs), or until the time is up. The clock moves only in rounds with
     * nothing awaited and nothing due, so how far it moves doesn't depend on how long the calls
     * take or how often a timer posts on this machine (calls are checked before the looper, as a
     * call posts its answer before its thread is free).
     */
    fun settle(timeoutMillis: Long = 10_000, advanceMillis: Long = 0) {
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + timeoutMillis
        var quiet = 0
        var seen = ShopServer.requests.size
        while (System.currentTimeMillis() < end) {
            looper.idle()
            Thread.sleep(50)
            val now = ShopServer.requests.size
            if (callsUnderWay() || !ShopServer.idle || now != seen) quiet = 0
            else if (looper.isIdle) {
                if (quiet++ == 4) break
                if (advanceMillis > 0) looper.idleFor(Duration.ofMillis(advanceMillis))
            }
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
