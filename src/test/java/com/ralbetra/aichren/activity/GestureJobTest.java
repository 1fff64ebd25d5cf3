/*
 * Exercises the gesture lock screens by feeding touch sequences into GestureLockViewGroup and
 * reading the results back through SharedPrefsUtil. savedGesture writes the two preferences the
 * setting screen produces, so the change and unlock tests begin with a gesture already set without
 * drawing one. The tests then check hint texts, toasts, the lock's remainingTries, the finishing
 * state and the stored answer. The answer is the list of circle ids in drawing order. draw() aims
 * at each circle's centre, worked out from its layout bounds, so it needs a laid-out screen.
 */
package com.ralbetra.aichren.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.TestSupport;
import com.ralbetra.aichren.util.SharedPrefsUtil;
import com.ralbetra.aichren.util.UserManager;
import com.ralbetra.aichren.widget.GestureLockViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 3, gesture lock: set, change, unlock, forgotten gesture. */
@RunWith(RobolectricTestRunner.class)
public class GestureJobTest {
    @Before
    public void server() throws Exception {
        TestSupport.freshServer();
    }


    /**
     * Returns null when the key is absent, so a test can tell a missing key from one saved as an
     * empty string.
     */
    private static String pref(String key) {
        return SharedPrefsUtil.getString(RuntimeEnvironment.getApplication(), key, null);
    }

    /** A gesture already set, as GestureSettingActivity saves it. */
    private static void savedGesture(String answer) {
        // Both keys are needed: the flag marks a gesture as set and the answer holds the ids to
        // match.
        SharedPrefsUtil.putString(RuntimeEnvironment.getApplication(), "gesture", "true");
        SharedPrefsUtil.putString(RuntimeEnvironment.getApplication(), "gesture_answer", answer);
    }

    /** A finger drawn over the circles with these ids (1 to 9), then lifted. */
    private static void draw(GestureLockViewGroup lock, int... ids) {
        // Every event shares this down time, so together they form one gesture; the event times
        // step 10 ms per circle.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < ids.length; i++) {
            View circle = lock.findViewById(ids[i]);
            // Centre of the circle from its bounds; for example, left 0 and right 100 give x = 50.
            float x = (circle.getLeft() + circle.getRight()) / 2f;
            float y = (circle.getTop() + circle.getBottom()) / 2f;
            // Only the first circle gets ACTION_DOWN and each later circle gets a move, so the
            // finger passes over the ids in the order given.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            lock.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, x, y, 0));
            // ACTION_UP comes 5 ms after the last move, on the last circle, and ends the gesture;
            // an empty ids array sends no events.
            if (i == ids.length - 1) {
                lock.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10 + 5, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
        // An always-true condition: waitFor is called here for what it does before it checks, not
        // to wait on any state.
        TestSupport.waitFor(() -> true);
    }

    private static String hint(GestureSettingActivity a) {
        return ((TextView) a.findViewById(R.id.gesture_setting_hint)).getText().toString();
    }

    @Test
    public void gestureDrawnTwiceAlikeIsSaved() {
        GestureSettingActivity set = Robolectric.buildActivity(GestureSettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GestureSettingActivity.class).putExtra("EDIT", false))
                .setup().get();
        GestureLockViewGroup lock = (GestureLockViewGroup) set.findViewById(R.id.gesture_setting_lock);
        assertEquals(set.getString(R.string.gesture_draw_new), hint(set));

        draw(lock, 1, 2, 3, 6);
        // A first drawing of four circles is accepted, and the hint asks for it again.
        assertEquals("请再次绘制手势", hint(set));
        // A second drawing that differs (three circles against four) is rejected with a toast, and
        // the screen stays open.
        draw(lock, 1, 2, 3);
        assertEquals("两次手势密码不同，请重新绘制", TestSupport.toast());
        assertFalse(set.isFinishing());

        // After the mismatch, two more matching drawings are made before the screen is expected to
        // finish.
        draw(lock, 1, 2, 3, 6);
        draw(lock, 1, 2, 3, 6);
        assertTrue(set.isFinishing());
        assertEquals("true", pref("gesture"));
        // Ids 1, 2, 3, 6 are saved as the text "[1,2,3,6]".
        assertEquals("[1,2,3,6]", pref("gesture_answer"));
    }

    @Test
    public void changeRowAsksTheOldGestureThenSavesTheNew() {
        savedGesture("[1,2,3,6]");
        SecuritySettingActivity security = Robolectric.buildActivity(SecuritySettingActivity.class).setup().get();
        View changeRow = security.findViewById(R.id.gestureModifyTextView);
        // With a gesture saved, the change row must take clicks.
        assertTrue(changeRow.isClickable());
        changeRow.performClick();
        GestureSettingActivity change = (GestureSettingActivity) TestSupport.next(security);
        // The row starts the setting screen in edit mode, which first asks for the old gesture.
        assertTrue(change.getIntent().getBooleanExtra("EDIT", false));
        assertEquals(change.getString(R.string.gesture_draw_old), hint(change));

        GestureLockViewGroup lock = (GestureLockViewGroup) change.findViewById(R.id.gesture_setting_lock);
        // A wrong old gesture gives a toast and does not move on.
        draw(lock, 1, 5, 9);
        assertEquals("手势错误", TestSupport.toast());
        // The right old gesture switches the hint to drawing a new one.
        draw(lock, 1, 2, 3, 6);
        assertEquals("请绘制新手势", hint(change));
        draw(lock, 7, 8, 9, 6);
        draw(lock, 7, 8, 9, 6);
        assertTrue(change.isFinishing());
        // The new answer replaces the old one in the same key.
        assertEquals("[7,8,9,6]", pref("gesture_answer"));
    }

    @Test
    public void rightGestureUnlocksAfterAWrongOneCountsDown() throws Exception {
        TestSupport.signIn("10004", "pass1234");
        savedGesture("[1,2,3,6]");
        // as HomeActivity asks for it on an automatic login
        GestureActivity unlock = (GestureActivity) TestSupport.start(
                new Intent(RuntimeEnvironment.getApplication(), GestureActivity.class));
        GestureLockViewGroup lock = (GestureLockViewGroup) unlock.findViewById(R.id.gesture_lock);
        // The name shown must be the one the screen has for the signed-in user 10004.
        assertEquals("刘洋", ((TextView) unlock.findViewById(R.id.gesture_user)).getText().toString());

        draw(lock, 4, 5, 6);
        assertEquals("密码错入请重新输入", TestSupport.toast());
        // One wrong drawing leaves remainingTries at 3.
        assertEquals(3, lock.remainingTries);
        assertFalse(unlock.isFinishing());

        draw(lock, 1, 2, 3, 6);
        assertTrue(unlock.isFinishing());
        // A right gesture finishes the unlock screen with RESULT_OK for its caller.
        assertEquals(Activity.RESULT_OK, shadowOf(unlock).getResultCode());
    }

    @Test
    public void forgottenGestureLogsOut() throws Exception {
        TestSupport.signIn("10004", "pass1234");
        savedGesture("[1,2,3,6]");
        GestureActivity unlock = (GestureActivity) TestSupport.start(
                new Intent(RuntimeEnvironment.getApplication(), GestureActivity.class));
        unlock.findViewById(R.id.gesture_forget).performClick();

        // The screen may finish only after the click returns, hence the wait.
        TestSupport.waitFor(unlock::isFinishing);
        Intent home = shadowOf(unlock).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The logout task extra tells HomeActivity what to do when it starts.
        assertEquals("logout", home.getStringExtra("task"));
        // No user is stored locally any more.
        assertNull(UserManager.loadUser());
        assertEquals("false", pref("gesture"));
        // Both keys are overwritten, not removed: pref would return null for a removed key, but
        // here the flag reads "false" and the answer is empty.
        assertEquals("", pref("gesture_answer"));
    }
}
