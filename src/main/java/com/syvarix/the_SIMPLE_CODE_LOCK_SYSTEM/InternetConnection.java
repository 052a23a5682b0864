/*
 * Asks the system connectivity service for the active network each time it is called and reports
 * whether that network is connected right now; nothing is cached.
 */
package com.syvarix.the_SIMPLE_CODE_LOCK_SYSTEM;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class InternetConnection {

    /**
     * True when the device's active network is connected.
     */
    public static boolean checkConnection(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when no network is active, and that counts as offline
        // here.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
