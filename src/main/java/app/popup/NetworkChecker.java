/*
 * Reports whether the device has a network through a ConnectivityManager that the caller must
 * assign to mConnectivityManager first; getConnectivityManager throws otherwise. On API 23 and
 * later it inspects the transports of the active network; below that it uses the active
 * NetworkInfo state.
 */
package app.popup;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

import org.jetbrains.annotations.Nullable;

public final class NetworkChecker {
    @Nullable
    public ConnectivityManager mConnectivityManager;

    public final ConnectivityManager getConnectivityManager() {

        ConnectivityManager connectivityManager = this.mConnectivityManager;
        if (connectivityManager != null) {
            return connectivityManager;
        }

        throw new IllegalStateException("lateinit property mConnectivityManager has not been initialized");
    }

    public final boolean isConnected() {
        boolean connected;
        boolean result = false;
        // Only the transport type is checked, not capabilities such as internet access. An active
        // network on none of the three transports yields false.
        if (Build.VERSION.SDK_INT >= 23) {
            Network network = getConnectivityManager().getActiveNetwork();
            if (network == null) {
                return false;
            }
            NetworkCapabilities networkCapabilities = getConnectivityManager().getNetworkCapabilities(network);
            if (networkCapabilities == null) {
                return false;
            }
            // Cellular, ethernet or wifi transport
            if (!networkCapabilities.hasTransport(0)) {
                if (!networkCapabilities.hasTransport(3)) {
                    return networkCapabilities.hasTransport(1);
                }
            }
            return true;
        } else if (getConnectivityManager().getActiveNetworkInfo() == null) {
            return false;
        } else
        {
            NetworkInfo activeNetworkInfo = getConnectivityManager().getActiveNetworkInfo();
            // A network that is still connecting already counts as connected.
            connected = activeNetworkInfo.isConnectedOrConnecting();
            if (connected) {
                result = true;
            }

            return result;
        }
    }

    /**
     * Same result as isConnected.
     */
    public final boolean isNetworkConnected() {
        return isConnected();
    }
}
