/*
 * Reads whether the dark theme is on from the "setting" preferences file, giving false when it was
 * never stored. This flag is separate from ThemePref's theme number.
 */
package com.calnonix.tvdominicagratis.database.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPref {

    private final SharedPreferences sharedPreferences;

    public SharedPref(Context context) {
        this.sharedPreferences = context.getSharedPreferences("setting", Context.MODE_PRIVATE);
    }

    public boolean getIsDarkTheme() {
        return sharedPreferences.getBoolean("dark_theme", false);
    }
}
