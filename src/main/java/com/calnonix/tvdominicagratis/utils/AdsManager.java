/*
 * Shows Unity Ads banners and a back interstitial on an activity, but only while the stored ad
 * status is exactly "1" and the caller's flag is 1. Every call reads the preferences afresh, so a
 * change to them takes effect on the next call. The banner methods share one bannerView field:
 * each load replaces it, and resume and destroy act only on the latest banner.
 */
package com.calnonix.tvdominicagratis.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.calnonix.tvdominicagratis.R;
import com.calnonix.tvdominicagratis.database.prefs.AdsPref;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

/** The screen's ads through Unity Ads, while the ad status is "1" and the flag given is 1. */
public class AdsManager {

    private final Activity activity;
    private final AdsPref adsPref;
    private BannerView bannerView;

    public AdsManager(Activity activity) {
        this.activity = activity;
        this.adsPref = new AdsPref(activity);
    }

    private boolean isEnabled(int flag) {
        // Both conditions must hold: flag 1 with status "0" (the default) gives false, and so does
        // flag 0 with status "1".
        return flag == 1 && adsPref.getAdStatus().equals("1");
    }

    public void initializeAd() {
        // Passes a fixed flag of 1, so only the stored status decides. The false argument turns
        // test mode off, and no listener is given.
        if (isEnabled(1)) UnityAds.initialize(activity, adsPref.getUnityGameId(), false, null);
    }

    public void loadBannerAdPlayer(int flag) {
        loadBanner(activity.findViewById(R.id.lytBannerView), flag, new UnityBannerSize(320, 50));
    }

    public void loadMediumBannerAd(int flag) {
        loadBanner(activity.findViewById(R.id.lytBannerView), flag, new UnityBannerSize(300, 250));
    }

    public void loadNativeAdViewRadio(View view, int flag) {
        loadBanner(view, flag, new UnityBannerSize(320, 50));
    }

    private void loadBanner(View container, int flag, UnityBannerSize size) {
        if (!isEnabled(flag)) return;
        bannerView = new BannerView(activity, adsPref.getUnityBannerPlacementId(), size);
        bannerView.load();
        ((ViewGroup) container).addView(bannerView);
    }

    public void resumeBannerAd(int flag) {
        if (isEnabled(flag) && bannerView != null) bannerView.load();
    }

    public void destroyBannerAd() {
        if (bannerView != null) bannerView.destroy();
    }

    public void loadInterstitialAdPlayer(int flag, int playerFlag) {
        if (isEnabled(flag) && playerFlag == 1) UnityAds.load(adsPref.getUnityInterstitialBackPlacementId(), null);
    }

    public void showInterstitialAdPlayer() {
        UnityAds.show(activity, adsPref.getUnityInterstitialBackPlacementId(), null);
    }
}
