/*
 * Tests the app's HTTP layer against a freshly reset server. One test checks that a server reply
 * whose code is not 100 reaches onFailure with its message and a toast. One checks that an expired
 * session makes the app go home with the logout task and clears the saved user. One checks that
 * the device id used in request headers is stable and leaves out the shared placeholder MAC.
 */
package com.ralbetra.aichren.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

import com.alibaba.fastjson.TypeReference;
import com.ralbetra.aichren.TestSupport;
import com.ralbetra.aichren.activity.HomeActivity;
import com.ralbetra.aichren.activity.SecuritySettingActivity;
import com.ralbetra.aichren.http.parser.UserInfoParser;
import com.ralbetra.aichren.util.DeviceUtils;
import com.ralbetra.aichren.util.UserManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's HTTP layer: failures, an expired session, the device id that requests carry. */
@RunWith(RobolectricTestRunner.class)
public class HttpLayerJobTest {
    @Before
    public void server() throws Exception {
        TestSupport.freshServer();
    }

    @Test
    public void otherCodeThan100ReachesOnFailureWithItsMessage() {
        // The callback runs on another thread, so a final list collects its result for the waiting
        // test.
        final List<ResultContainer<String>> failed = new ArrayList<ResultContainer<String>>();
        // The empty anonymous TypeReference keeps String as the reply type so fastjson can parse
        // the payload.
        HttpRequest.sendSms("13900000000", 1, new HttpCallBack<String>(new TypeReference<String>() {
        }) {
            @Override
            public void onResponse(ResultContainer<String> container) {
                throw new AssertionError("no success expected");
            }

            @Override
            public void onFailure(ResultContainer<String> container) {
                // Calling super keeps the layer's own failure handling, which is what shows the
                // toast checked below.
                super.onFailure(container);
                failed.add(container);
            }
        });
        TestSupport.waitFor(() -> !failed.isEmpty());
        assertEquals(1, failed.get(0).getCode());
        assertEquals("该手机号未注册", failed.get(0).getMsg());
        assertEquals("该手机号未注册", TestSupport.toast());
    }

    @Test
    public void code10000LogsOut() throws Exception {
        TestSupport.signIn("10004", "pass1234");
        // Resetting after sign-in drops the session the app still holds, so the next call is
        // refused as expired.
        TestSupport.freshServer(); // the server starts again: the saved session is gone
        // A screen is up so that the logout's start of the home screen can be read from its
        // shadow.
        Activity screen = Robolectric.buildActivity(SecuritySettingActivity.class).setup().get();
        HttpRequest.login(new HttpCallBack_old(new UserInfoParser()));

        final Intent[] started = new Intent[1];
        // A one-slot array lets the lambda keep the intent it found.
        TestSupport.waitFor(() -> (started[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(HomeActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals("logout", started[0].getStringExtra("task"));
        assertNull(UserManager.loadUser());
    }

    @Test
    public void deviceIdIsNotTheMacPlaceholderThatEveryDeviceShares() {
        // the Wi-Fi MAC that the system hands to apps here, as on any modern device
        assertEquals("02:00:00:00:00:00", ((WifiManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress());
        String id = DeviceUtils.getDeviceId2();
        assertFalse(id.contains("02:00:00:00:00:00"));
        // A second call must give the same id, and the header built for requests must not carry
        // the placeholder either.
        assertEquals(id, DeviceUtils.getDeviceId2());
        assertFalse(BaseRequest.getHeader().contains("02:00:00:00:00:00"));
    }
}
