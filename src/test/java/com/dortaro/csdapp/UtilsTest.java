/*
 * Tests the app's utility classes under Robolectric: per-account local storage of notes, password,
 * accounts, push flag, login flag and destroy list in LocalDataUtils; Glide loading into an
 * ImageView; MapUtils distance; and GetDailyTime's date and time-slot helpers. The storage calls
 * depend on the static BaseApplication.loginName, so the first test sets it before any
 * LocalDataUtils call and switches it to show that notes and password are kept per account.
 */
package com.dortaro.csdapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import com.dortaro.csdapp.base.BaseApplication;
import com.dortaro.csdapp.base.UserBean;
import com.dortaro.csdapp.bean.NoteDateBean;
import com.dortaro.csdapp.util.GetDailyTime;
import com.dortaro.csdapp.util.GlideUtils;
import com.dortaro.csdapp.util.LocalDataUtils;
import com.dortaro.csdapp.util.MapUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    /**
     * Sets only date and description, the two fields that filtering and the descs check read.
     */
    private static NoteDateBean note(String date, String desc) {
        NoteDateBean bean = new NoteDateBean();
        bean.setDate(date);
        bean.setDesc(desc);
        return bean;
    }

    /**
     * Appends each description followed by ';', so order shows in one string: notes a and c give
     * "a;c;", and an empty list gives "".
     */
    private static String descs(java.util.List<NoteDateBean> notes) {
        StringBuilder all = new StringBuilder();
        for (NoteDateBean note : notes) {
            all.append(note.getDesc()).append(';');
        }
        return all.toString();
    }

    @Test
    public void notesAreKeptPerAccountAndFilteredByDay() {
        // Set before the first storage call, since what LocalDataUtils reads and writes depends on
        // the logged-in name.
        BaseApplication.loginName = "alice";
        assertTrue(LocalDataUtils.getNotes().isEmpty());
        assertTrue(LocalDataUtils.getNotes("2026-12-17").isEmpty());
        LocalDataUtils.putNote(note("2026-12-17", "a"));
        LocalDataUtils.putNote(note("2026-12-18", "b"));
        LocalDataUtils.putNote(note("2026-12-17", "c"));
        // The day filter matches the date string and keeps insertion order, so b, saved between a
        // and c, drops out.
        assertEquals("a;c;", descs(LocalDataUtils.getNotes("2026-12-17")));
        assertEquals("a;b;c;", descs(LocalDataUtils.getNotes()));
        LocalDataUtils.putPwd("alice-pw");

        BaseApplication.loginName = "bob";
        // A second account sees neither alice's notes nor her password.
        assertTrue(LocalDataUtils.getNotes("2026-12-17").isEmpty());
        assertNull(LocalDataUtils.getPwd());
        BaseApplication.loginName = "alice";
        // The stored password does not contain the plain text, and checkPwd compares plain text
        // against that stored form.
        assertFalse(LocalDataUtils.getPwd().contains("alice-pw"));
        assertTrue(LocalDataUtils.checkPwd("alice-pw", LocalDataUtils.getPwd()));
    }

    @Test
    public void accountsLoginUserPushFlagAndDestroyList() {
        assertTrue(LocalDataUtils.getUserBean().isEmpty());
        assertNull(LocalDataUtils.getUser());
        UserBean first = new UserBean();
        first.setUsername("a");
        UserBean second = new UserBean();
        second.setUsername("b");
        LocalDataUtils.saveUserBean(first);
        LocalDataUtils.saveUserBean(second);
        // saveUserBean appends, so index 1 is the second account saved.
        assertEquals("b", LocalDataUtils.getUserBean().get(1).getUsername());
        LocalDataUtils.setUser(second);
        assertEquals("b", LocalDataUtils.getUser().getUsername());

        // With nothing stored, the push flag reads true.
        assertTrue(LocalDataUtils.getGeTui());
        LocalDataUtils.putGeTui(false);
        assertEquals(false, LocalDataUtils.getGeTui());

        assertTrue(LocalDataUtils.destoryList().isEmpty());
        LocalDataUtils.addDestory("x");
        // addDestory keeps duplicates, as the two "x" entries show.
        LocalDataUtils.addDestory("x");
        assertEquals(Arrays.asList("x", "x"), LocalDataUtils.destoryList());

        // The login flag reads false until it is set.
        assertEquals(false, LocalDataUtils.isLogin());
        LocalDataUtils.setLogin(true);
        assertTrue(LocalDataUtils.isLogin());
    }

    @Test
    public void glidePutsAResourceIntoAnImageView() {
        ImageView image = new ImageView(RuntimeEnvironment.getApplication());
        // Gives the view a 64 by 64 size; Glide's view target waits for a non-zero size before it
        // loads.
        image.layout(0, 0, 64, 64);
        GlideUtils.loadImageResource(RuntimeEnvironment.getApplication(), R.mipmap.qing, image);
        // The load finishes asynchronously, so the test polls until a drawable is set.
        AppTestSupport.waitFor(() -> image.getDrawable() != null);
    }

    @Test
    public void distanceBetweenKnownPointsInMetres() {
        // One degree of longitude on the equator is 111.319 km on a 6378.137 km radius.
        assertEquals(111319.5, MapUtils.getDistance(0, 0, 1, 0), 0.1);
        // Identical points give exactly zero, with no tolerance.
        assertEquals(0.0, MapUtils.getDistance(116.4, 39.9, 116.4, 39.9), 0.0);
    }

    @Test
    public void findDatesListsBothEndsAndTheDaysBetween() throws Exception {
        // Both ends are included and the list runs on across the year boundary.
        assertEquals(Arrays.asList("2026-12-30", "2026-12-31", "2027-01-01"), GetDailyTime.findDates("2026-12-30", "2027-01-01"));
        assertEquals(Collections.singletonList("2026-12-17"), GetDailyTime.findDates("2026-12-17", "2026-12-17"));
        // With argument 1 the list holds 48 entries and begins at "09:00".
        assertEquals(48, GetDailyTime.minuteList(1).size());
        assertEquals("09:00", GetDailyTime.minuteList(1).get(0));
    }

    @Test
    public void todaysSlotsStartAtTheNextQuarterMark() throws Exception {
        // setStartTime is private and static, hence reflection and invoke with a null receiver.
        Method start = GetDailyTime.class.getDeclaredMethod("setStartTime", Date.class);
        start.setAccessible(true);
        SimpleDateFormat hm = new SimpleDateFormat("HH:mm");
        // A time already on a quarter mark moves to the next mark rather than staying, and 10:45
        // rolls over to 11:00.
        assertEquals("10:15", hm.format(start.invoke(null, hm.parse("10:00"))));
        assertEquals("10:30", hm.format(start.invoke(null, hm.parse("10:15"))));
        assertEquals("10:45", hm.format(start.invoke(null, hm.parse("10:30"))));
        assertEquals("11:00", hm.format(start.invoke(null, hm.parse("10:45"))));
    }
}
