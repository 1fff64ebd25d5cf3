/*
 * Stores the logged-in user as a JSON string under the key "user" in the shared preferences file,
 * using the app-wide context. An empty string means no user, so clearUser writes "" instead of
 * removing the key. Without a context, saving and clearing do nothing and loading returns null.
 */
package com.ralbetra.aichren.util;

import android.content.Context;
import android.text.TextUtils;

import com.ralbetra.aichren.App;
import com.ralbetra.aichren.model.User;
import com.ralbetra.aichren.model.json.JsonConverter;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserManager {
    public static void saveUser(User user) {
        Context context = App.getContext();
        if (context != null) {
            SharedPrefsUtil.putString(context, "user", JsonConverter.toJson(user));
        }
    }

    public static User loadUser() {
        User user;
        Context context = App.getContext();
        if (context != null) {
            try {
                String jsonStr = SharedPrefsUtil.getString(context, "user", "");
                if (TextUtils.isEmpty(jsonStr)) {
                    user = null;
                } else {
                    user = JsonConverter.toUser(new JSONObject(jsonStr));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Unparseable JSON gives a new empty User, not null.
                user = new User();
            }
        } else {
            user = null;
        }
        return user;
    }

    public static void clearUser() {
        Context context = App.getContext();
        if (context != null) {
            SharedPrefsUtil.putString(context, "user", "");
        }
    }
}
