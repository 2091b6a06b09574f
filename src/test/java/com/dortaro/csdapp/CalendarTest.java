/*
 * Drives the calendar tab of MainActivity under Robolectric against the stub servers. It checks
 * the month grid, day selection, month paging, the lunar panel, dialogs, the details and note
 * screens, calendar permission handling and the TimeUtil date helpers. Expected lunar values come
 * from the same Solar/Lunar library, so the assertions follow today's date rather than fixed
 * strings. setUp logs a name in, builds the activity and waits for the lunar panel. Helpers find
 * the current month's inner day grid and turn a date into its cell position.
 */
package com.dortaro.csdapp;

import static com.dortaro.csdapp.AppTestSupport.click;
import static com.dortaro.csdapp.AppTestSupport.next;
import static com.dortaro.csdapp.AppTestSupport.settle;
import static com.dortaro.csdapp.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortaro.csdapp.base.BaseApplication;
import com.dortaro.csdapp.bean.CalendarDaysBean;
import com.dortaro.csdapp.fragment.MainFragment;
import com.dortaro.csdapp.util.TimeUtil;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.List;

import stubs.StubServers;

@RunWith(RobolectricTestRunner.class)
public class CalendarTest {

    /**
     * Kept so tests can pause and resume the activity, after which the note list shows newly added
     * notes.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    /**
     * Read once per test instance; every expected date and cell position is derived from it.
     */
    private final LocalDate today = LocalDate.now();

    @Before
    public void setUp() throws Exception {
        StubServers.start();
        BaseApplication.loginName = "tese";
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // tvTD is filled only after the lunar lookup answers, so this blocks until the first
        // request has come back.
        waitFor(() -> text(R.id.tvTD).length() > 0);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private RecyclerView days() {
        RecyclerView months = activity.findViewById(R.id.recyclerView);
        // The outer recyclerView lists months and position 0 is taken as the shown month; its item
        // holds its own inner recyclerView of day cells.
        return months.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerView);
    }

    private TextView cell(int position) {
        // Each day cell's item view is itself a TextView.
        return (TextView) days().findViewHolderForAdapterPosition(position).itemView;
    }

    private int blanks(LocalDate month) {
        // Leading empty cells in a Sunday-first week: getValue gives Monday 1 to Sunday 7, so mod
        // 7 maps Sunday to 0 and Saturday to 6, and a month starting on Wednesday gets 3 blanks.
        return month.withDayOfMonth(1).getDayOfWeek().getValue() % 7;
    }

    /** Taps a day of the current month other than today and waits for its lunar panel. */
    private LocalDate tapOtherDay() {
        // Day 1, or day 2 when today is the 1st, so the tapped day is never today.
        LocalDate day = today.withDayOfMonth(today.getDayOfMonth() == 1 ? 2 : 1);
        // The cell index is blanks plus day minus one; with 3 blanks, day 1 is cell 3.
        click(cell(blanks(today) + day.getDayOfMonth() - 1));
        settle();
        String ganZhi = lunar(day).getDayInGanZhi();
        // settle lets the tap's request go out, and the wait ends once tvTD ends with the tapped
        // day's ganzhi.
        waitFor(() -> text(R.id.tvTD).endsWith(ganZhi));
        return day;
    }

    private static Lunar lunar(LocalDate day) {
        return Solar.fromYmd(day.getYear(), day.getMonthValue(), day.getDayOfMonth()).getLunar();
    }

    @Test
    public void monthGridStartsOnItsWeekdayAndMarksToday() {
        int blanks = blanks(today);
        // The grid holds blanks plus the days of the month, for example 3 + 31 = 34 items.
        assertEquals(blanks + today.lengthOfMonth(), days().getAdapter().getItemCount());
        for (int i = 0; i < blanks; i++) {
            assertEquals(View.INVISIBLE, cell(i).getVisibility());
        }
        // On the 1st the first real cell is today, which shows the today label instead of 01.
        if (today.getDayOfMonth() != 1) {
            assertEquals("01", cell(blanks).getText().toString());
        }
        assertEquals("今日", cell(blanks + today.getDayOfMonth() - 1).getText().toString());
    }

    @Test
    public void tappingADaySelectsItAndLoadsItsPanelNotesAndStrip() {
        LocalDate day = tapOtherDay();
        TextView selected = cell(blanks(today) + day.getDayOfMonth() - 1);
        // The selected day's text turns white (ARGB 0xffffffff).
        assertEquals(0xffffffff, selected.getCurrentTextColor());
        RecyclerView strip = activity.findViewById(R.id.recyclerView2);
        TextView count = strip.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvDay);
        // The strip's first item counts the days from the tapped date to 2027-01-01.
        assertEquals(String.valueOf(ChronoUnit.DAYS.between(day, LocalDate.parse("2027-01-01"))), count.getText().toString());
        // With no note for the day, the notes list shows only its placeholder text.
        assertEquals("暂无提醒", AppTestSupport.texts(activity.findViewById(R.id.recyclerView3)));
    }

    @Test
    public void arrowsWalkTheTitleMonths() {
        View left = activity.findViewById(R.id.imageLeft);
        View right = activity.findViewById(R.id.imageRight);
        // Left on the first month changes nothing: the arrow keeps its disabled icon and the title
        // keeps today's month.
        click(left);
        assertEquals(R.drawable.ic_left_no, shadowOf(((android.widget.ImageView) left).getDrawable()).getCreatedFromResId());
        assertEquals(today.toString().substring(0, 7), text(R.id.title_main));
        // Seven steps to the right reach today's month plus 7, and each step rebuilds the grid for
        // that month.
        for (int i = 1; i <= 7; i++) {
            click(right);
            settle();
            LocalDate month = today.withDayOfMonth(1).plusMonths(i);
            assertEquals(month.toString().substring(0, 7), text(R.id.title_main));
            assertEquals(blanks(month) + month.lengthOfMonth(), days().getAdapter().getItemCount());
        }
        // An eighth step is refused, so the title stays at month +7 and the right arrow shows its
        // disabled icon; the range is today's month through seven months ahead.
        click(right);
        assertEquals(today.plusMonths(7).toString().substring(0, 7), text(R.id.title_main));
        assertEquals(R.drawable.ic_right_no, shadowOf(((android.widget.ImageView) right).getDrawable()).getCreatedFromResId());
        click(left);
        // Left then steps back one month from the end.
        assertEquals(today.plusMonths(6).toString().substring(0, 7), text(R.id.title_main));
    }

    @Test
    public void lunarPanelShowsTheStandInsDay() {
        Lunar lunar = lunar(today);
        // tvTD joins year, month and day ganzhi with hyphens; the Fu and Xi lines below carry an
        // extra space after the newline, matched exactly.
        assertEquals(lunar.getYearInGanZhi() + "-" + lunar.getMonthInGanZhi() + "-" + lunar.getDayInGanZhi(), text(R.id.tvTD));
        assertEquals(lunar.getMonthInChinese() + "月" + lunar.getDayInChinese(), text(R.id.tvYue));
        assertEquals(String.join(".", lunar.getDayYi()), text(R.id.tvYi));
        assertEquals("财神\n" + lunar.getDayPositionCaiDesc(), text(R.id.tvCaiShen));
        assertEquals("福神\n " + lunar.getDayPositionFuDesc(), text(R.id.tvFuShen));
        assertEquals("喜神\n " + lunar.getDayPositionXiDesc(), text(R.id.tvXiShen));
    }

    @Test
    public void lunarErrorCodeShowsItsMessage() {
        MainFragment fragment = (MainFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // An unparseable date is passed straight to the lookup, and the server's error message is
        // expected as a toast.
        fragment.dayClick(0, "not-a-date");
        waitFor(() -> "date参数错误".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void shenWeiDialogHasOneButton() {
        click(activity.findViewById(R.id.tvShenWei));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.shen), ((TextView) dialog.findViewById(R.id.tvContent)).getText().toString());
        // The dialog layout has cancel and OK buttons; here cancel is gone, so OK is the only way
        // to close it.
        assertEquals(View.GONE, dialog.findViewById(R.id.tvCancel).getVisibility());
        click(dialog.findViewById(R.id.tvOK));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void detailsShowTheLookedUpDay() {
        click(activity.findViewById(R.id.tvBtn));
        // next fails unless the last started intent targets DetailsActivity, then builds that
        // screen from the intent.
        DetailsActivity details = next(activity, DetailsActivity.class);
        assertEquals("日干支：" + lunar(today).getDayInGanZhi(), ((TextView) details.findViewById(R.id.tvTGR)).getText().toString());
        assertFalse(details.isFinishing());
    }

    @Test
    public void noteIsAddedForTheChosenDayWithBothPermissions() {
        // Both calendar permissions are granted up front, so tapping add goes straight to
        // AddNoteActivity.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        LocalDate day = tapOtherDay();
        click(activity.findViewById(R.id.tvAdd));
        AddNoteActivity add = next(activity, AddNoteActivity.class);
        // The note screen gets the chosen date, not today.
        assertEquals(day.toString(), ((TextView) add.findViewById(R.id.tvTime)).getText().toString());
        click(add.findViewById(R.id.tvOK));
        settle();
        // An empty note is refused with a toast and the screen stays open.
        assertEquals("请输入提醒内容", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.editText)).setText("买菜");
        click(add.findViewById(R.id.tvOK));
        assertTrue(add.isFinishing());
        // Pausing and resuming reloads the main screen, so the new note appears as date, space,
        // text.
        controller.pause().resume();
        settle();
        assertEquals(day + " 买菜", AppTestSupport.texts(activity.findViewById(R.id.recyclerView3)));
    }

    @Test
    public void refusedCalendarPermissionGivesToast() {
        click(activity.findViewById(R.id.tvAdd));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The results answer the requested permissions in order; one denial is enough for the
        // refusal toast.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        settle();
        assertEquals("添加提醒需要授予日历的读取权限哦", ShadowToast.getTextOfLatestToast());
        // The first started intent is a permission-request action, and nothing is queued after it.
        assertTrue(shadowOf(activity).getNextStartedActivity().getAction().endsWith("REQUEST_PERMISSIONS"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void dayReportAndDaysBetweenRules() {
        // The deprecated Date constructor takes year minus 1900 and a zero-based month, so this is
        // 2024-02-15; dayReport lists every day of that month, 29 in a leap year.
        List<CalendarDaysBean> february = TimeUtil.dayReport(new java.util.Date(124, 1, 15));
        assertEquals(29, february.size());
        assertEquals("2024-02-01", february.get(0).getValue());
        assertEquals("2024-02-29", february.get(28).getValue());
        // daysBetween is signed, end minus start, and it counts across a year boundary.
        assertEquals(3, TimeUtil.daysBetween("2026-12-30", "2027-01-02"));
        assertEquals(-3, TimeUtil.daysBetween("2027-01-02", "2026-12-30"));
    }

    @Test
    public void detailsWithoutDataCloseWithToast() {
        // Built without an intent, the details screen has no data, so it shows a toast and
        // finishes itself.
        Activity details = Robolectric.buildActivity(DetailsActivity.class).setup().get();
        settle();
        assertTrue(details.isFinishing());
        assertEquals("暂无黄历数据", ShadowToast.getTextOfLatestToast());
    }
}
