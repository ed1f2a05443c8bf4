/*
 * Applies the stored theme to an activity and colours its status and navigation bars. Only theme 1
 * picks the dark style; 0, 2 and any other number get the normal one. The bar helpers paint both
 * bars in one colour and replace the decor view's whole set of system UI flags.
 */
package com.calnonix.tvdominicagratis.utils;

import android.app.Activity;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.calnonix.tvdominicagratis.R;
import com.calnonix.tvdominicagratis.database.prefs.ThemePref;

public class Tools {

    public static void getTheme(Activity activity) {
        // Must run before the activity inflates its views, or the style does not reach them.
        activity.setTheme(new ThemePref(activity).getCurrentTheme() == 1 ? R.style.AppDarkTheme : R.style.AppTheme);
    }

    public static void lightStatusBar(Activity activity, boolean isLight) {
        systemBars(activity, R.color.colorLight, isLight ? View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR : 0);
    }

    public static void primaryNavigation(Activity activity) {
        systemBars(activity, R.color.colorPrimary, 0);
    }

    public static void darkNavigation(Activity activity) {
        systemBars(activity, R.color.colorBackgroundDark, 0);
    }

    private static void systemBars(Activity activity, int color, int flags) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, color));
        activity.getWindow().setNavigationBarColor(ContextCompat.getColor(activity, color));
        activity.getWindow().getDecorView().setSystemUiVisibility(flags);
    }
}
