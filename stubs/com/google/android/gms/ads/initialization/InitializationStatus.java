// Stand-in for the ad SDK's initialisation status (the SDK is not served here): it carries nothing.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
