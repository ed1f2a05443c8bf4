/*
 * Reads the chosen theme number from the "theme_pref" preferences file, giving 0 when none was
 * stored. Tools.getTheme maps only 1 to the dark style.
 */
package com.calnonix.tvdominicagratis.database.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class ThemePref {

    private final SharedPreferences sharedPreferences;

    public ThemePref(Context context) {
        this.sharedPreferences = context.getSharedPreferences("theme_pref", Context.MODE_PRIVATE);
    }

    /** 0 light, 1 dark, 2 primary */
    public int getCurrentTheme() {
        return sharedPreferences.getInt("current_theme", 0);
    }
}
