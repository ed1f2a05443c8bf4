// Stand-in for the Unity Ads SDK (not served): it serves no ads. It answers initialize and load through the listener
// given, when there is one, and shows a loaded placement once, as a toast naming it.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import java.util.HashSet;
import java.util.Set;

public final class UnityAds {

    public enum UnityAdsInitializationError { INTERNAL_ERROR }

    public enum UnityAdsLoadError { NO_FILL }

    public enum UnityAdsShowError { NOT_READY }

    public enum UnityAdsShowCompletionState { COMPLETED }

    private static final Set<String> loaded = new HashSet<>();

    /**
     * Always succeeds at once, ignoring gameId and testMode, unlike the real SDK.
     */
    public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
        if (listener != null) listener.onInitializationComplete();
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        loaded.add(placementId);
        if (listener != null) listener.onUnityAdsAdLoaded(placementId);
    }

    /**
     * Never notifies the listener, unlike the real SDK.
     */
    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        if (!loaded.remove(placementId)) return;
        Toast.makeText(activity, "Ad " + placementId, Toast.LENGTH_SHORT).show();
    }
}
