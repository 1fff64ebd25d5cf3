/*
 * Checks where the splash screen goes: to login when no user is saved, or home once signIn has
 * saved one. The next activity is whichever activity the splash starts.
 */
package com.ralbetra.aichren;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.ralbetra.aichren.activity.HomeActivity;
import com.ralbetra.aichren.activity.LoginActivity;
import com.ralbetra.aichren.activity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 1, start: the splash plays out, then login, or home for a saved user. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {
    @Before
    public void server() throws Exception {
        TestSupport.freshServer();
    }

    @Test
    public void splashLeadsToLoginWithoutAUser() {
        // setup drives the splash up to resumed, and next then waits, running the main looper,
        // until it starts another activity.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(TestSupport.next(splash) instanceof LoginActivity);
    }

    @Test
    public void splashLeadsHomeForASavedUser() throws Exception {
        TestSupport.signIn("10004", "pass1234");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(TestSupport.next(splash) instanceof HomeActivity);
    }
}
