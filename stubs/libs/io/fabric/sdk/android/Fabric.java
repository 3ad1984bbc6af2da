/*
 * Stand-in for Fabric (io.fabric.sdk.android), a plain stand-in: there is no Fabric service here,
 * so starting kits only notes them in the log.
 */
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

public final class Fabric {
    private Fabric() {
    }

    public static void with(Context context, Kit... kits) {
        // This returns nothing, while the library's with returns the Fabric instance.
        for (Kit kit : kits) Log.i("Fabric", "started " + kit.getClass().getSimpleName());
    }
}
