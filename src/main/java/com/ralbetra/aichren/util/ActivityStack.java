/*
 * Tracks live activities in a synchronized list in the order they were added, so the last one
 * counts as the top. On each resume it also decides whether to show the gesture lock. The time and
 * hash of the last resumed activity are kept in static fields shared by all activities.
 */
package com.ralbetra.aichren.util;

import android.app.Activity;
import android.content.Intent;

import com.ralbetra.aichren.activity.GestureActivity;
import com.ralbetra.aichren.activity.LoginActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ActivityStack {
    private static final List<Activity> activities = Collections.synchronizedList(new ArrayList());
    private static long lastResumeTime = 0;
    private static int lastActivityHash = 0;

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    // asks for the gesture lock when the same activity is resumed after at least five minutes
    public static void onActivityResumed(Activity activity) {
        long currentTime = System.currentTimeMillis();
        long offset = currentTime - lastResumeTime;
        // For example, an activity resumed at 0 ms and again at 300000 ms, with no other resume in
        // between, opens GestureActivity if a user is stored and the "gesture" setting is "true".
        if (activity.hashCode() == lastActivityHash) {
            if (offset >= 300000) {
                if (UserManager.loadUser() != null) {
                    // The gesture and login screens themselves never trigger the lock.
                    boolean showGesture = SharedPrefsUtil.getString(activity, "gesture", "false").equals("true") && (!(activity instanceof GestureActivity) && !(activity instanceof LoginActivity));
                    if (showGesture) {
                        activity.startActivity(new Intent(activity, GestureActivity.class));
                    }
                }
            }
        }
        // Updated on every resume, so resuming a different activity restarts the comparison.
        lastActivityHash = activity.hashCode();
        lastResumeTime = currentTime;
    }

    public static void onAppForeground() {
    }

    public static Activity getTopActivity() {
        // An empty list gives null.
        return activities.size() > 0 ? activities.get(activities.size() - 1) : null;
    }
}
