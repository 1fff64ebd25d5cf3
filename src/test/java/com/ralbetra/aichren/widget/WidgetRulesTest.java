/*
 * Drives the id-card check and three custom widgets under Robolectric with synthetic touches,
 * scroll-state calls and button clicks, and checks what each listener hears. The gesture-lock and
 * list tests measure and lay out their views first, because touch coordinates and the list's
 * visible rows come from laid-out bounds.
 */
package com.ralbetra.aichren.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ralbetra.aichren.R;
import com.ralbetra.aichren.util.DateUtils;
import com.ralbetra.aichren.util.IdCardUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rules that the id-card check, the gesture lock, the load-more lists and the month stepper rest on. */
@RunWith(RobolectricTestRunner.class)
public class WidgetRulesTest {

    @Test
    public void idCardNeedsEighteenCharactersAndARealBirthDate() {
        assertEquals("", IdCardUtil.validate("330102200303151318"));
        // Positions 7 to 14 of the national ID number hold the birth date, and 20030230 is
        // February 30th, which does not exist; the next number has only seventeen characters and
        // gets the length message.
        assertEquals("身份证号码中的出生日期无效", IdCardUtil.validate("330102200302301310"));
        assertEquals("身份证号码长度应该为18位", IdCardUtil.validate("33010220030315131"));
    }

    /**
     * Aims at the centre of at's bounds, which are relative to its parent, so the view must
     * already be laid out or every event lands at 0,0.
     */
    private static void touch(View v, int action, View at) {
        float x = (at.getLeft() + at.getRight()) / 2f;
        float y = (at.getTop() + at.getBottom()) / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** Draws through the given circles (ids 1 to 9) and lifts the finger. */
    private static void draw(GestureLockViewGroup lock, int... ids) {
        // The first circle gets the down and then a move of its own before the rest; the up goes
        // over the last circle, and an empty ids array would throw here.
        touch(lock, MotionEvent.ACTION_DOWN, lock.findViewById(ids[0]));
        for (int id : ids) {
            touch(lock, MotionEvent.ACTION_MOVE, lock.findViewById(id));
        }
        touch(lock, MotionEvent.ACTION_UP, lock.findViewById(ids[ids.length - 1]));
    }

    @Test
    public void gestureLockCountsWrongDrawsAndThenOnlyResets() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        GestureLockViewGroup lock = new GestureLockViewGroup(activity);
        final List<String> heard = new ArrayList<>();
        lock.setSelectionListener(new SelectionListener() {
            @Override
            public void onSelectionChanged(boolean finished, List<Integer> selectedPoints) {
                heard.add(finished + "" + selectedPoints);
            }

            @Override
            public void onReset() {
                heard.add("reset");
            }
        });
        // With answer 1, 2, 3, 6 and two tries, the correct draw keeps remainingTries at 2, each
        // wrong draw takes one, and at zero even the correct draw only brings onReset.
        lock.setAnswer(new int[]{1, 2, 3, 6});
        lock.setTryTimes(2);
        // Exactly 900 by 900 gives the circles real bounds, which touch needs.
        lock.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
        lock.layout(0, 0, 900, 900);

        draw(lock, 1, 2, 3, 6);
        assertEquals(2, lock.remainingTries);
        draw(lock, 1, 5, 9);
        assertEquals(1, lock.remainingTries);
        draw(lock, 7, 8);
        assertEquals(0, lock.remainingTries);
        draw(lock, 1, 2, 3, 6);
        // One entry per draw, so the listener is expected to report each draw once, not each
        // circle passed; the flag is true only for the matching draw.
        assertEquals("[true[1, 2, 3, 6], false[1, 5, 9], false[7, 8], reset]", heard.toString());
    }

    @Test
    public void refreshLayoutLoadsMoreOnceAtTheBottom() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        View screen = LayoutInflater.from(activity).inflate(R.layout.activity_dxcjl_schools, null);
        RefreshLayout refresh = (RefreshLayout) screen.findViewById(R.id.refresh_layout);
        ListView list = (ListView) screen.findViewById(R.id.listView1);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            rows.add("row " + i);
        }
        // Thirty rows of the platform's one-line item are taller than the 800-pixel screen, so the
        // list starts away from its bottom.
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, rows));
        final List<String> heard = new ArrayList<>();
        refresh.setOnLoadListener(new ActionListener() {
            @Override
            public void onAction() {
                heard.add("action");
            }

            @Override
            public void onRefresh() {
                heard.add("refresh");
            }
        });
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 480, 800);

        refresh.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertEquals("[]", heard.toString());
        // setSelection takes effect on the next layout, so the screen is measured and laid out
        // again before the list sits at its last row.
        list.setSelection(rows.size() - 1);
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 480, 800);
        // Two idle calls at the bottom must give a single onAction and no onRefresh, so the second
        // call is expected not to load again.
        refresh.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        refresh.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertEquals("[action]", heard.toString());
    }

    @Test
    public void monthStepperGivesTheMonthItShows() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        DecreaseDateChoose chooser = new DecreaseDateChoose(activity);
        final List<String> heard = new ArrayList<>();
        chooser.setDateChanged(heard::add);
        chooser.findViewById(R.id.next_month).performClick();
        chooser.findViewById(R.id.next_month).performClick();
        chooser.findViewById(R.id.prev_month).performClick();

        // Next, next, previous leaves one month ahead of today; Calendar.add carries the year, so
        // in December the expected month is January of the next year.
        Calendar next = Calendar.getInstance();
        next.add(Calendar.MONTH, 1);
        String month = DateUtils.formatChineseMonth(next.getTime());
        assertEquals(month, ((TextView) chooser.findViewById(R.id.nowDateOfMonth)).getText().toString());
        assertEquals(month, heard.get(2));
        assertEquals(month, chooser.getDate());
    }
}
