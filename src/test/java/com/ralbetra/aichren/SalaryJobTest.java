/*
 * Checks the salary screens against the server replacement, which is reset before each test, with
 * user 10004 signed in. The home screen first loads the month just closed. Each next_month click
 * moves one month forward and asks for that month's figures, and each wait is on a figure that
 * only a reply can fill. The adjustment and refund lists are opened from home for the month it
 * shows, and an adjustment row opens its detail screen.
 */
package com.ralbetra.aichren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ralbetra.aichren.activity.business.SalaryFloatDetailActivity;
import com.ralbetra.aichren.activity.business.SalaryFloatRefundActivity;
import com.ralbetra.aichren.activity.business.SalaryHomeActivity;
import com.ralbetra.aichren.util.DateUtils;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 12, salary: the month's salary, moving between months, the adjustments and refunds, an adjustment's detail. */
@RunWith(RobolectricTestRunner.class)
public class SalaryJobTest {
    @Before
    public void server() throws Exception {
        // Reloading the data before each test keeps the amounts asserted below those of the seed
        // data, whatever an earlier test changed.
        TestSupport.freshServer();
    }


    /**
     * Calendar.add rolls the year as needed: in January, an offset of -1 gives December of the
     * year before. The label is formatted as the screen formats it, so it can be compared as text.
     */
    private static String month(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, offset);
        return DateUtils.formatChineseMonth(c.getTime());
    }

    private static Activity salaryHome() {
        // Opens home directly, skipping login, so a user must already be saved by signIn.
        return TestSupport.start(new Intent(RuntimeEnvironment.getApplication(), SalaryHomeActivity.class));
    }

    @Test
    public void salaryOfEachMonth() throws Exception {
        TestSupport.signIn("10004", "pass1234");
        // first the month just closed
        Activity home = salaryHome();
        // The other fields are read only after the real pay shows the closed month's value, so
        // they cannot still hold an earlier state.
        TestSupport.waitFor(() -> TestSupport.text(home, R.id.subsidy_real_pay).equals("2520.00"));
        assertEquals(month(-1), TestSupport.text(home, R.id.nowDateOfMonth));
        assertEquals("30.00", TestSupport.text(home, R.id.tv_sr_total_float));
        assertEquals("159.90", TestSupport.text(home, R.id.tv_sr_total_refund));

        // One click moves the shown month from month(-1) to month(0), and the pay figure changes
        // once that month's reply is handled.
        home.findViewById(R.id.next_month).performClick();
        TestSupport.waitFor(() -> TestSupport.text(home, R.id.subsidy_real_pay).equals("2760.00"));
        assertEquals(month(0), TestSupport.text(home, R.id.nowDateOfMonth));
        assertEquals("89.90", TestSupport.text(home, R.id.tv_sr_total_refund));

        // mistake: a month with no salary record yet
        home.findViewById(R.id.next_month).performClick();
        // A month with no record gives a toast instead of figures.
        TestSupport.waitFor(() -> "该月暂无薪资记录".equals(TestSupport.toast()));
        // The month label still moves forward to month(1).
        assertEquals(month(1), TestSupport.text(home, R.id.nowDateOfMonth));
    }

    @Test
    public void adjustmentsTheirDetailAndRefunds() throws Exception {
        TestSupport.signIn("10004", "pass1234");
        Activity home = salaryHome();
        TestSupport.waitFor(() -> TestSupport.text(home, R.id.subsidy_real_pay).equals("2520.00"));
        // Steps to the current month so that the lists opened below are asked for month(0), as the
        // date extra checks.
        home.findViewById(R.id.next_month).performClick();
        TestSupport.waitFor(() -> TestSupport.text(home, R.id.subsidy_real_pay).equals("2760.00"));

        home.findViewById(R.id.tv_sr_total_float_selector).performClick();
        // next picks up the intent that the click started and builds that activity up to resumed.
        Activity floats = TestSupport.next(home);
        assertTrue(floats instanceof SalaryFloatRefundActivity);
        assertEquals(month(0), floats.getIntent().getStringExtra("date"));
        ListView list = (ListView) floats.findViewById(R.id.loading_list_view);
        // The count is reached only once the list's reply is in, so it works as the wait.
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("总增减金额：30.00", TestSupport.text(floats, R.id.subsidy_detail_count));

        // the newest first: the -20.00 deduction
        View row = list.getAdapter().getView(0, null, list);
        // The row view built by the adapter is the one passed to the click, and position and id
        // are both 0.
        list.performItemClick(row, 0, 0);
        Activity detail = TestSupport.next(floats);
        assertTrue(detail instanceof SalaryFloatDetailActivity);
        TestSupport.waitFor(() -> TestSupport.text(detail, R.id.float_detail_time).equals("增减金额：-20.00"));
        // the value says what it is: no side label in its row
        assertEquals(1, ((ViewGroup) detail.findViewById(R.id.float_detail_time).getParent()).getChildCount());
        assertEquals("增减说明：合同逾期上缴扣款", TestSupport.text(detail, R.id.float_detail_status));

        // home is still alive after the other screens open, so its refund selector can still be
        // clicked.
        home.findViewById(R.id.tv_sr_total_refund_selector).performClick();
        Activity refunds = TestSupport.next(home);
        ListView refundList = (ListView) refunds.findViewById(R.id.loading_list_view);
        TestSupport.waitFor(() -> refundList.getAdapter().getCount() == 1);
        assertEquals("总退款抵扣：89.90", TestSupport.text(refunds, R.id.subsidy_detail_count));
    }
}
