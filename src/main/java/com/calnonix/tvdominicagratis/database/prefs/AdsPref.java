/*
 * Reads the ad settings kept in the "ads_setting" preferences file, each as a string with a
 * fallback when the key is absent. It only reads, so the values must have been written elsewhere
 * first.
 */
package com.calnonix.tvdominicagratis.database.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class AdsPref {

    private final SharedPreferences sharedPreferences;

    public AdsPref(Context context) {
        this.sharedPreferences = context.getSharedPreferences("ads_setting", Context.MODE_PRIVATE);
    }

    public String getAdStatus() {
        // Falls back to "0", which AdsManager treats as ads off, because it enables ads only on
        // exactly "1".
        return sharedPreferences.getString("ad_status", "0");
    }

    public String getAdType() {
        return sharedPreferences.getString("ad_type", "");
    }

    public String getInterstitialInitActive() {
        return sharedPreferences.getString("interstitial_init_active", "");
    }

    public String getUnityGameId() {
        return sharedPreferences.getString("unity_game_id", "");
    }

    public String getUnityBannerPlacementId() {
        return sharedPreferences.getString("unity_banner_placement_id", "");
    }

    public String getUnityInterstitialBackPlacementId() {
        return sharedPreferences.getString("unity_interstitial_back_placement_id", "");
    }
}
