package com.ralbetra.aichren;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ralbetra.aichren.http.HttpRequest;
import com.ralbetra.aichren.http.parser.UserInfoParser;
import com.ralbetra.aichren.model.Result;
import com.ralbetra.aichren.model.User;
import com.ralbetra.aichren.util.CountdownTicker;
import com.ralbetra.aichren.util.UserManager;
import com.squareup.okhttp.Dispatcher;
import com.squareup.okhttp.OkHttpClient;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.Server;

/** What the job tests share: the server replacement at the app's own setting, a signed-in user, waiting for replies. */
public final class TestSupport {
    private TestSupport() {
    }

    /**
     * Starts the server replacement afresh (its data reloaded) at the port of the app's server_url setting, and the
     * SMS countdown over. A device would start the app afresh too: the requests that an earlier test left in flight
     * first get their replies from the old data, and are handled, so that none reaches this test.
     */
    public static void freshServer() throws Exception {
        // CountdownTicker is one shared instance that outlives a test, so a count left running by
        // an earlier test is cleared here.
        CountdownTicker.getInstance().tickCount = 0;
        // This must come before the restart: replies still owed to an earlier test are answered
        // from the old data and handled now, not inside this test.
        callsDone();
        // The port is read from the same server_url the app uses, so the app's own requests reach
        // the replacement with no other setting.
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort();
        Server.start(port).stop();
        Server.start(port);
    }

    /** Waits until no request of the app is left in flight, and handles the replies that it posted. */
    public static void callsDone() throws Exception {
        Dispatcher calls = client().getDispatcher();
        // Both counts must be zero: a queued call has not started yet but will still post a reply.
        // Waiting this way also runs the main looper, so those replies' callbacks are handled.
        waitFor(() -> calls.getRunningCallCount() == 0 && calls.getQueuedCallCount() == 0);
    }

    /** The threads on which the app's requests run. */
    public static ThreadPoolExecutor calls() throws Exception {
        // The cast holds only while the dispatcher's executor is a ThreadPoolExecutor; otherwise
        // this throws ClassCastException.
        return (ThreadPoolExecutor) client().getDispatcher().getExecutorService();
    }

    /** The app's one HTTP client. */
    private static OkHttpClient client() throws Exception {
        // getClient is declared on HttpRequest's superclass, not on HttpRequest. setAccessible
        // lets it be called from here, and invoke(null) works only because it is static.
        Method client = HttpRequest.class.getSuperclass().getDeclaredMethod("getClient");
        client.setAccessible(true);
        return (OkHttpClient) client.invoke(null);
    }

    /** Signs in as the app does (password, then the SMS code) and saves the user, as LoginSmsCallBack does. */
    public static User signIn(String user, String pwd) throws Exception {
        // The sign-in goes straight to the server, not through the screens. The login reply's data
        // is a User, and its phone is where the code is sent.
        User u = (User) parse(post("login", "user=" + enc(user) + "&pwd=" + enc(pwd))).getData();
        // The code must be requested before loginWithCheckCode, which is sent the latest code the
        // server recorded for that phone.
        post("sendSms", "phone=" + enc(u.getTelphone()) + "&type=1");
        Result r = parse(post("loginWithCheckCode", "user=" + enc(user) + "&pwd=" + enc(pwd) + "&smsCode="
                + Server.lastSmsCode(u.getTelphone()) + "&phone=" + enc(u.getTelphone())));
        User signed = (User) r.getData();
        // Once saved, UserManager.loadUser returns this user to any screen started later in the
        // test.
        UserManager.saveUser(signed);
        return signed;
    }

    private static Result parse(String body) throws Exception {
        return new UserInfoParser().build(body);
    }

    private static String enc(String s) throws Exception {
        return URLEncoder.encode(s, "UTF-8");
    }

    private static String post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(
                RuntimeEnvironment.getApplication().getString(R.string.server_url) + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes("UTF-8"));
        }
        // HttpURLConnection throws here for an error status, so a failing reply fails the test
        // instead of being parsed. The body is read whole as UTF-8.
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            in.transferTo(b);
            return b.toString("UTF-8");
        }
    }

    /** The text a screen shows in one of its text views. */
    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The text of the app's latest toast: UiUtil's toasts carry it in a view of their own. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Toasts without a view of their own, and the case of no toast at all, fall back to
        // Robolectric's plain toast text.
        if (toast == null || toast.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        return ((TextView) toast.getView().findViewById(R.id.toast_text)).getText().toString();
    }

    /** Runs the main looper, its clock going on with real time, until the condition holds, while replies come in on other threads. */
    public static void waitFor(BooleanSupplier condition) {
        // The condition gets 10 seconds of real time. A condition already true skips the loop and
        // only runs the final idle.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // idleFor moves the looper clock on by 20 ms and the sleep lets 20 real ms pass, so
            // network threads make progress and the two clocks stay about in step.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // This runs whatever became due by the end, so a reply posted just as the condition turned
        // true is handled too.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pulls the view down from its top, as a user refreshes a list. */
    public static void pull(View refresh) {
        long t = SystemClock.uptimeMillis();
        // All four events share down time t and come 20 ms apart, the finger going from y 5 to 600
        // at x 50.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 5, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 50, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 50, 600, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 50, 600, 0));
    }

    /** Waits for the next activity that this one starts, and starts it as the device would. */
    public static Activity next(Activity from) {
        final Intent[] started = new Intent[1];
        // getNextStartedActivity hands each intent out once, so it is kept on the very call that
        // sees it. The array exists because a lambda cannot assign a local variable.
        waitFor(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return start(started[0]);
    }

    /** Starts an activity from its intent, up to resumed and visible. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            // The intent must name its component; the class to build is read from it.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup() takes the activity through create, start, resume and visible.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
