/*
 * Reads and writes string values in one private preferences file named "aichren_share". putString
 * uses commit, so the write has finished before it returns.
 */
package com.ralbetra.aichren.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPrefsUtil {
    @SuppressLint({"CommitPrefEdits"})
    public static void putString(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences("aichren_share", Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static String getString(Context context, String key, String defaultValue) {
        SharedPreferences preferences = context.getSharedPreferences("aichren_share", Context.MODE_PRIVATE);
        return preferences.getString(key, defaultValue);
    }
}
