/*
 * Robolectric tests for the face-sign flow across the four tabs of MianqianActivity: grab,
 * appointment, face-sign and results. Each test signs in as agent "10004", picks a tab, finds a
 * row by customer id, clicks through the screens it opens, and checks the "customers" record in
 * the server store. Requests answer after the click returns, so the static helpers poll with
 * TestSupport.waitFor until a row, a dialog or a stored value appears. The helpers are
 * package-visible, and InvitationJobTest reuses form filling and pickNextYear.
 */
package com.ralbetra.aichren.activity.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ralbetra.aichren.R;
import com.ralbetra.aichren.TestSupport;
import com.ralbetra.aichren.model.City;
import com.ralbetra.aichren.model.CloseReason;
import com.ralbetra.aichren.model.Customer;
import com.ralbetra.aichren.model.MianqianItem;
import com.ralbetra.aichren.model.Province;
import com.ralbetra.aichren.model.Qiang;
import com.ralbetra.aichren.model.School;
import com.ralbetra.aichren.widget.ExpandableMenu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.Server;

/**
 * Job 7, face-sign: grab an application, make the appointment (changing the school), close one
 * with a reason, fill the form with the student-record check and submit it through the risk
 * check, filter the results and open a customer's tracking and orders.
 */
@RunWith(RobolectricTestRunner.class)
public class MianqianJobTest {
    /**
     * Runs before every test.
     */
    @Before
    public void server() throws Exception {
        TestSupport.freshServer();
    }

    /**
     * Reads the customer record by its "id" field straight from the server store, so tests see the
     * server's copy rather than the app's.
     */
    static JSONObject customer(String id) {
        return Server.store().find("customers", "id", id);
    }

    /** The face-sign screen as the home menu opens it, on the given tab. */
    static MianqianActivity tab(int tab) throws Exception {
        // Signs in before the activity is created, so the first list load runs for that agent.
        TestSupport.signIn("10004", "pass1234");
        MianqianActivity a = (MianqianActivity) TestSupport.start(new Intent(RuntimeEnvironment.getApplication(), MianqianActivity.class));
        // Robolectric's TabHost keeps its tabs out of the TabWidget: the tab is chosen on the host
        a.tabHost.setCurrentTab(tab);
        // Tab indexes used here: 0 grab, 1 appointment, 2 face-sign, 3 results.
        return a;
    }

    /**
     * The fragment at the tab's index must already have its view created, or getView returns null.
     */
    static ListView list(MianqianActivity a, int tab) {
        return (ListView) a.fragments[tab].getView().findViewById(R.id.list_view);
    }

    /**
     * Grab rows hold Qiang and the other tabs hold MianqianItem. Any other item is compared
     * through String.valueOf, so a String item matches its own text.
     */
    static String idOf(Object item) {
        return item instanceof Qiang ? ((Qiang) item).getId()
                : item instanceof MianqianItem ? ((MianqianItem) item).getId() : String.valueOf(item);
    }

    /**
     * A linear scan of the adapter. -1 means the id is not listed, which the tests use to assert
     * that a row has gone.
     */
    static int position(ListView list, String id) {
        Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (id.equals(idOf(adapter.getItem(i)))) {
                return i;
            }
        }
        return -1;
    }

    /** The row of the given item, once the list shows it. */
    static View row(ListView list, String id) {
        TestSupport.waitFor(() -> position(list, id) >= 0);
        // getView with a null convertView builds a fresh row that is not attached to the list. The
        // tests click buttons on this row directly.
        return list.getAdapter().getView(position(list, id), null, list);
    }

    /** The latest shown dialog that has the view, once there is one (a loading dialog may be shown over it). */
    static Dialog dialogWith(int viewId) {
        // A one-element array, because the lambda can only capture effectively final locals.
        Dialog[] found = {null};
        TestSupport.waitFor(() -> {
            java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
            // Searches newest first and skips dialogs that have closed, so a loading dialog shown
            // later but without the view does not hide the wanted one.
            for (int i = shown.size() - 1; i >= 0 && found[0] == null; i--) {
                if (shown.get(i).isShowing() && shown.get(i).findViewById(viewId) != null) {
                    found[0] = shown.get(i);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Waits for the reply to the request just sent (its loading dialog closes): the server keeps the change before it replies. */
    static void replied() {
        // Treats the latest dialog closing as the reply having arrived. Changes are kept before
        // the reply is sent, so store checks made after this see them.
        TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Picks the same day next year in the open date picker and confirms. */
    static void pickNextYear() {
        Dialog picker = dialogWith(R.id.wheel_year);
        NumberPicker year = (NumberPicker) picker.findViewById(R.id.wheel_year);
        // Only the year wheel changes, by one, so month and day stay as the picker opened them.
        year.setValue(year.getValue() + 1);
        picker.findViewById(R.id.widget_dialog_positive).performClick();
    }

    /** Waits for the dialog's list to hold an item of the type that the test accepts, and taps it. */
    static <T> void tap(Dialog d, int listId, Class<T> type, java.util.function.Predicate<T> which) {
        ListView list = (ListView) d.findViewById(listId);
        // Holds the matched position out of the polling lambda.
        int[] p = {-1};
        TestSupport.waitFor(() -> {
            // Taps the first item that is of the wanted type and passes the predicate. Items of
            // other types, such as provinces while cities are wanted, are skipped.
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                Object item = list.getAdapter().getItem(i);
                if (type.isInstance(item) && which.test(type.cast(item))) {
                    p[0] = i;
                    return true;
                }
            }
            return false;
        });
        // Passes a freshly built row view together with the position, which also serves as the id.
        list.performItemClick(list.getAdapter().getView(p[0], null, list), p[0], p[0]);
    }

    @Test
    public void grabbedApplicationLeavesTheGrabList() throws Exception {
        // the app is up to date, so the grab list is not held back by the update check
        Server.store().data.getJSONObject("appVersion").put("version", "0");
        MianqianActivity a = tab(0);
        ListView grab = list(a, 0);
        // Grabbing asks the server to assign the application to the signed-in agent.
        row(grab, "A1001").findViewById(R.id.grabButton).performClick();
        // Waits on the store first and then on the loading dialog, so both the stored change and
        // the reply are in place before the asserts.
        TestSupport.waitFor(() -> "10004".equals(customer("A1001").getString("ownerid")));
        replied();
        // A grabbed application moves to the appointment stage "yuyue".
        assertEquals("yuyue", customer("A1001").getString("stage"));
        assertEquals(a.getString(R.string.qiang_success), TestSupport.toast());
        // The reload drops "A1001" while "A1002" remains, which shows the list was refreshed
        // rather than cleared.
        TestSupport.waitFor(() -> position(grab, "A1001") < 0 && position(grab, "A1002") >= 0);
        // the grab reloads the list after an update check: the case ends when both have answered
        TestSupport.callsDone();
        TestSupport.callsDone();
    }

    @Test
    public void appointmentChangesTheSchoolAndSetsTheTime() throws Exception {
        MianqianActivity a = tab(1);
        row(list(a, 1), "A1004").findViewById(R.id.faceSignButton).performClick();
        // The appointment row's button opens MianqianYuyueActivity.
        MianqianYuyueActivity yuyue = (MianqianYuyueActivity) TestSupport.next(a);

        // The school label opens an area dialog whose single list drills down: province "P1", then
        // city "C1", then school "S2".
        yuyue.findViewById(R.id.customer_school_name).performClick();
        Dialog area = dialogWith(R.id.lvCommon);
        tap(area, R.id.lvCommon, Province.class, p -> "P1".equals(p.getProid()));
        tap(area, R.id.lvCommon, City.class, c -> "C1".equals(c.getCityid()));
        tap(area, R.id.lvCommon, School.class, s -> "S2".equals(s.getSchoolid()));
        dialogWith(R.id.widget_dialog_positive).findViewById(R.id.widget_dialog_positive).performClick();
        // Confirming the school is sent to the server immediately, before the appointment itself
        // is submitted.
        TestSupport.waitFor(() -> "S2".equals(customer("A1004").getString("schoolid")));
        replied();
        assertEquals("杭州电子科技大学", ((TextView) yuyue.findViewById(R.id.customer_school_name)).getText().toString());

        yuyue.findViewById(R.id.time_button).performClick();
        pickNextYear();
        // Submitting moves the customer to stage "mianqian" and keeps the school.
        yuyue.findViewById(R.id.submit_btn).performClick();
        TestSupport.waitFor(yuyue::isFinishing);
        JSONObject c = customer("A1004");
        assertEquals("mianqian", c.getString("stage"));
        assertEquals("S2", c.getString("schoolid"));
        // The stored appointment time must equal the text the screen shows in auth_time.
        assertEquals(((TextView) yuyue.findViewById(R.id.auth_time)).getText().toString(), c.getString("yymqtime"));
    }

    @Test
    public void faceSignItemIsClosedWithAReason() throws Exception {
        MianqianActivity a = tab(2);
        row(list(a, 2), "A1006").findViewById(R.id.faceSignButton).performClick();
        Activity item = TestSupport.next(a);
        assertTrue(item instanceof MianqianItemActivity);

        // Cancelling opens a dialog that lists close reasons loaded from the server.
        item.findViewById(R.id.cancel_btn).performClick();
        Dialog reasons = dialogWith(R.id.reason_list);
        tap(reasons, R.id.reason_list, CloseReason.class, r -> "2".equals(r.getId()));
        reasons.findViewById(R.id.confirm).performClick();
        TestSupport.waitFor(item::isFinishing);
        assertFalse(reasons.isShowing());
        JSONObject c = customer("A1006");
        // Closing with reason "2" sets authstatus 5 and stores the reason's text, and the dialog
        // is dismissed.
        assertEquals(5, c.getIntValue("authstatus"));
        assertEquals("联系不上用户", c.getString("reason"));
    }

    @Test
    public void formWithStudentRecordIsSubmittedPastTheRiskCheck() throws Exception {
        MianqianActivity a = tab(2);
        // Path: face-sign row, item screen, its auth button, detail form.
        row(list(a, 2), "A1007").findViewById(R.id.faceSignButton).performClick();
        Activity item = TestSupport.next(a);
        item.findViewById(R.id.auth_btn).performClick();
        MianqianDetailActivity detail = (MianqianDetailActivity) TestSupport.next(item);

        // the student-records login asks for a captcha; a fresh one is fetched, then typed
        detail.findViewById(R.id.md_xuexin).performClick();
        Activity xuexin = TestSupport.next(detail);
        ((EditText) xuexin.findViewById(R.id.account)).setText("luolan2021");
        ((EditText) xuexin.findViewById(R.id.password)).setText("xx654321");
        xuexin.findViewById(R.id.submit).performClick();
        Dialog captcha = dialogWith(R.id.verify_input);
        // The captcha first issued is remembered. After a refresh the test waits for a new one and
        // types that, so only the refreshed captcha is checked.
        String first = Server.lastCaptcha("luolan2021");
        captcha.findViewById(R.id.refresh_region).performClick();
        TestSupport.waitFor(() -> !first.equals(Server.lastCaptcha("luolan2021")));
        ((EditText) captcha.findViewById(R.id.verify_input)).setText(Server.lastCaptcha("luolan2021"));
        captcha.findViewById(R.id.submit_code).performClick();
        TestSupport.waitFor(xuexin::isFinishing);
        // Robolectric does not deliver activity results by itself, so the login screen's result is
        // handed to the form with the request the form started for result.
        shadowOf(detail).receiveResult(shadowOf(detail).getNextStartedActivityForResult().intent,
                shadowOf(xuexin).getResultCode(), shadowOf(xuexin).getResultIntent());
        // The student code comes back from the login result and fills the form.
        assertEquals("2021001006", ((EditText) detail.findViewById(R.id.md_stucode)).getText().toString());

        detail.findViewById(R.id.md_next).performClick();
        Activity confirm = TestSupport.next(detail);
        // The confirm screen shows the same student code the form carried.
        assertEquals("2021001006", ((TextView) confirm.findViewById(R.id.mc_student_text)).getText().toString());
        confirm.findViewById(R.id.activity_mianqian_cofirm_confirm_button).performClick();
        TestSupport.waitFor(confirm::isFinishing);
        assertEquals("面签提交成功, 请到审核列表查看", TestSupport.toast());
        // A successful submit finishes the confirm screen with RESULT_OK, after the risk check
        // lets it pass.
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
        JSONObject c = customer("A1007");
        // The customer moves to stage "result" with authstatus 1 and the student code stored.
        assertEquals("result", c.getString("stage"));
        assertEquals(1, c.getIntValue("authstatus"));
        assertEquals("2021001006", c.getString("stucode"));
    }

    /** Opens the date picker of the form's field, sets its year wheel (0: as shown) and confirms. */
    static void pickYear(Activity detail, int field, int year) {
        // Each date field opens its own picker dialog, which dialogWith finds by its year wheel.
        detail.findViewById(field).performClick();
        Dialog picker = dialogWith(R.id.wheel_year);
        // A year of 0 keeps the year shown; any positive value is set on the wheel directly.
        if (year > 0) {
            ((NumberPicker) picker.findViewById(R.id.wheel_year)).setValue(year);
        }
        picker.findViewById(R.id.widget_dialog_positive).performClick();
    }

    @Test
    public void datesOutOfOrderAreNotKept() throws Exception {
        // no enrollment date chosen yet
        customer("A1006").put("datestr", "");
        MianqianActivity a = tab(2);
        row(list(a, 2), "A1006").findViewById(R.id.faceSignButton).performClick();
        Activity item = TestSupport.next(a);
        item.findViewById(R.id.auth_btn).performClick();
        MianqianDetailActivity detail = (MianqianDetailActivity) TestSupport.next(item);

        // Confirming the graduation picker unchanged gives "2025-06-30".
        pickYear(detail, R.id.md_graduate_date, 0);
        assertEquals("2025-06-30", TestSupport.text(detail, R.id.md_graduate_date));
        // an enrollment after the graduation is refused and not sent on
        pickYear(detail, R.id.md_enroll_date, 2026);
        assertEquals("毕业时间不能早于入学时间，请重新选择", TestSupport.toast());
        // Next still starts the confirm screen. The Customer it carries shows what the form kept.
        detail.findViewById(R.id.md_next).performClick();
        Customer sent = (Customer) shadowOf(detail).getNextStartedActivity().getSerializableExtra("mianqian_detail");
        // The refused enrollment date was not kept, so datestr is still the empty value set above.
        assertEquals("", sent.getDatestr());

        // Enrollment in 2021 comes before the 2025 graduation, so it is accepted.
        pickYear(detail, R.id.md_enroll_date, 2021);
        String enrolled = TestSupport.text(detail, R.id.md_enroll_date);
        assertTrue(enrolled.startsWith("2021-"));
        // a graduation before the enrollment is refused and not sent on
        pickYear(detail, R.id.md_graduate_date, 2020);
        detail.findViewById(R.id.md_next).performClick();
        sent = (Customer) shadowOf(detail).getNextStartedActivity().getSerializableExtra("mianqian_detail");
        assertEquals(enrolled, sent.getDatestr());
        assertEquals("2025-06-30", sent.getGraduationtime());
        assertEquals("2025-06-30", TestSupport.text(detail, R.id.md_graduate_date));
    }

    @Test
    public void riskyIdCardIsRefusedByTheRiskCheck() throws Exception {
        // Starts the confirm screen directly with a built Customer and needauth false, skipping
        // the list and form screens.
        TestSupport.signIn("10004", "pass1234");
        Customer risky = new Customer();
        risky.setId("A1006");
        risky.setUsercard("330102200302021014");
        risky.setPhonenumber("15000001006");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MianqianCofirmActivity.class);
        intent.putExtra("mianqian_detail", risky);
        intent.putExtra("needauth", false);
        Activity confirm = TestSupport.start(intent);
        confirm.findViewById(R.id.activity_mianqian_cofirm_confirm_button).performClick();
        // The confirm button is disabled while the request is pending. Its return to enabled marks
        // that the reply has arrived.
        TestSupport.waitFor(() -> confirm.findViewById(R.id.activity_mianqian_cofirm_confirm_button).isEnabled());
        assertEquals("身份信息存在不良信用记录，无法进行下一步操作", TestSupport.toast());
        assertFalse(confirm.isFinishing());
        // The refusal keeps the screen open and leaves the customer at stage "mianqian".
        assertEquals("mianqian", customer("A1006").getString("stage"));
    }

    @Test
    public void resultListIsFilteredAndShowsTrackingAndOrders() throws Exception {
        MianqianActivity a = tab(3);
        ListView results = list(a, 3);
        // Waits for "A1010" to be listed before filtering, so its later absence shows the filter
        // worked.
        row(results, "A1010");
        ViewGroup root = (ViewGroup) a.fragments[3].getView();
        // The filter menu is the last child of the fragment's root view.
        ExpandableMenu menu = (ExpandableMenu) root.getChildAt(root.getChildCount() - 1);
        // The first ImageButton in the menu opens it, and menu_xj then applies the filter.
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (menu.getChildAt(i) instanceof ImageButton) {
                menu.getChildAt(i).performClick();
                break;
            }
        }
        menu.findViewById(R.id.menu_xj).performClick();
        TestSupport.waitFor(() -> position(results, "A1010") < 0);
        // After filtering, every remaining row has authstatus 2.
        for (int i = 0; i < results.getAdapter().getCount(); i++) {
            assertEquals(2, ((MianqianItem) results.getAdapter().getItem(i)).getAuthstatus());
        }

        View approved = row(results, "A1009");
        // Tapping a result row shows its tracking in a dialog. The test waits for a known tracking
        // entry in the dialog's text.
        approved.findViewById(R.id.container).performClick();
        TestSupport.waitFor(() -> text(dialogWith(R.id.widget_dialog_content).findViewById(R.id.widget_dialog_content)).contains("用户提交授信申请"));

        // The row's source label opens the order screen for that customer, passed as
        // "customer_id".
        approved.findViewById(R.id.sourceText).performClick();
        Activity orders = TestSupport.next(a);
        assertTrue(orders instanceof MianQianOrderDetialActivity);
        assertEquals("A1009", orders.getIntent().getStringExtra("customer_id"));
        ListView orderList = (ListView) orders.findViewById(R.id.mi_listview_tracking);
        // That customer has two orders. The first order's action button shows a dialog with its
        // status text.
        TestSupport.waitFor(() -> orderList.getAdapter().getCount() == 2);
        assertEquals("唐诗", ((TextView) orders.findViewById(R.id.mi_text_title)).getText().toString());
        orderList.getAdapter().getView(0, null, orderList).findViewById(R.id.actionButton).performClick();
        TestSupport.waitFor(() -> text(dialogWith(R.id.widget_dialog_content).findViewById(R.id.widget_dialog_content)).contains("商户已确认"));
    }


    /** All text under a view. */
    static String text(View v) {
        // Recurses: a TextView gives its own text, a ViewGroup joins its children's text with a
        // newline after each, and any other view gives "".
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                b.append(text(((ViewGroup) v).getChildAt(i))).append('\n');
            }
        }
        return b.toString();
    }
}
