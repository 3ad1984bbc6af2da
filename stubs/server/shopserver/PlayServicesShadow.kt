/*
 * Device stand-in for tests and the start runner: the Robolectric device has Google Play services.
 * Use with @Config(shadows = [PlayServicesShadow::class], instrumentedPackages = ["com.google.android.gms.common"]).
 */
package shopserver

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(GoogleApiAvailability::class)
class PlayServicesShadow {
    /**
     * Always SUCCESS, ignoring context; the real class checks the device.
     */
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS
}
