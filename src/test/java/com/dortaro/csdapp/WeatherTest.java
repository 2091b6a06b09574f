package com.dortaro.csdapp;

import static com.dortaro.csdapp.AppTestSupport.click;
import static com.dortaro.csdapp.AppTestSupport.settle;
import static com.dortaro.csdapp.AppTestSupport.texts;
import static com.dortaro.csdapp.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dortaro.csdapp.fragment.WeatherFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import stubs.StubServers;

@RunWith(RobolectricTestRunner.class)
public class WeatherTest {

    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // Called before every test: the servers start only once per JVM, but the start switch is
        // closed again each time.
        StubServers.start();
        // setup() takes the activity through create, start and resume, so its views exist.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void locate(double longitude, double latitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLongitude(longitude);
        location.setLatitude(latitude);
        // The simulated fix becomes the last known location, which the location client reads on
        // its next start.
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    private void openWeatherTab() {
        click(activity.findViewById(R.id.tv2));
    }

    private <T extends View> T view(int id) {
        // Looks the id up inside the WeatherFragment shown in the activity.
        return AppTestSupport.inTab(activity, WeatherFragment.class, id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private int icon(ImageView image) {
        // Gives the resource id the drawable was made from, so icons compare directly with
        // R.mipmap ids.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    /** The 7-day list is horizontal: a row exists once it is scrolled into view. */
    private static View row(RecyclerView recycler, int position) {
        recycler.scrollToPosition(position);
        // Without the layout pass that settle lets run, findViewHolderForAdapterPosition returns
        // null for a row not yet laid out.
        settle();
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void locatedWeatherFillsTheTab() {
        // Granted before the tab opens, so locating needs no permission request.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        locate(121.47, 31.23);
        openWeatherTab();
        // Waits until the seven-day list has all its rows; the other fields are read only after
        // that.
        waitFor(() -> ((RecyclerView) view(R.id.recycler)).getAdapter().getItemCount() == 7);
        assertEquals("上海市黄浦区", text(R.id.tvAddress));
        assertEquals("9", text(R.id.tvDu));
        assertEquals("小雨", text(R.id.tvWeather));
        assertEquals("东风2级  空气质量优", text(R.id.tvNull));
        assertEquals("日出时间06:45   日落时间16:55", text(R.id.tvTime));
        assertEquals("有雨，出门记得带伞。", text(R.id.tvShi));
        assertEquals("钓鱼指数  76", text(R.id.tvCount));
        assertEquals("6℃~11℃", text(R.id.tvTemperature1));
        assertEquals("4℃~9℃", text(R.id.tvTemperature3));
        assertEquals(R.mipmap.yu, icon(view(R.id.image1)));
        assertEquals(R.mipmap.yin, icon(view(R.id.image3)));
        RecyclerView recycler = view(R.id.recycler);
        String first = texts(row(recycler, 0));
        // The stub dates its first row with the current day, so the expected text uses
        // LocalDate.now().
        assertTrue(first, first.startsWith("星期") && first.contains(LocalDate.now().toString() + " 小雨 11℃ 6℃ 东风 2级 一般适宜"));
        assertEquals(R.mipmap.yu, icon(row(recycler, 5).findViewById(R.id.image)));
    }

    @Test
    public void tappingTheAddressRelocatesAndIndexFollowsTheWeather() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        locate(116.40, 39.90);
        openWeatherTab();
        // The index text differs for each city, so waiting on it shows this location's weather has
        // arrived.
        waitFor(() -> "钓鱼指数  70".equals(text(R.id.tvCount)));
        assertEquals("北京市东城区", text(R.id.tvAddress));
        RecyclerView recycler = view(R.id.recycler);
        waitFor(() -> recycler.getAdapter().getItemCount() == 7);
        assertEquals(R.mipmap.xue, icon(row(recycler, 3).findViewById(R.id.image)));
        assertEquals("不适宜", ((TextView) row(recycler, 3).findViewById(R.id.tvTips)).getText().toString());
        assertEquals(R.mipmap.duoyun, icon(view(R.id.image2)));
        String[][] cities = {{"113.36", "23.12", "广州市天河区", "85"}, {"104.04", "30.64", "成都市武侯区", "79"},
                {"126.67", "45.76", "哈尔滨市南岗区", "60"}};
        // Each round moves the position and taps the address to locate again, then waits until
        // both the address and the index match that city.
        for (String[] city : cities) {
            locate(Double.parseDouble(city[0]), Double.parseDouble(city[1]));
            click(view(R.id.tvAddress));
            waitFor(() -> city[2].equals(text(R.id.tvAddress)) && ("钓鱼指数  " + city[3]).equals(text(R.id.tvCount)));
        }
        // After the last city the first icon changes to snow.
        waitFor(() -> icon(view(R.id.image1)) == R.mipmap.xue);
    }

    @Test
    public void refusedPermissionAsksNothing() {
        openWeatherTab();
        click(view(R.id.tvAddress));
        // No permission was granted, so tapping the address leaves a request to answer.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Both requested permissions are answered as denied.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // A position that arrives after the denial is never used, so the address keeps its
        // placeholder and the temperature stays empty.
        locate(121.47, 31.23);
        settle();
        assertEquals("点击定位", text(R.id.tvAddress));
        assertEquals("", text(R.id.tvDu));
    }

    @Test
    public void regeoStatusOtherThanOneStopsQuietly() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Out-of-range coordinates make the regeo stub answer status "0", and the tab stays on its
        // placeholder without a toast.
        locate(200, 100);
        openWeatherTab();
        settle();
        assertEquals("点击定位", text(R.id.tvAddress));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void weatherCodeOtherThan200ShowsItsMessage() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // This position resolves to a district whose city the weather stub has no data for, so it
        // answers an error code and the app shows its message as a toast.
        locate(91.13, 29.66);
        openWeatherTab();
        waitFor(() -> "查询城市不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("拉萨市城关区", text(R.id.tvAddress));
        assertEquals("", text(R.id.tvDu));
    }
}
