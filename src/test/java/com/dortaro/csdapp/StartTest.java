/*
 * Tests the launch flow of WeComeActivity against the stub servers. The activity asks a switch
 * host, with a second host as fallback. A web URL in the answer opens through a VIEW intent;
 * otherwise the flow falls through to a consent dialog, whose links, refusal and acceptance are
 * checked. Acceptance is remembered, so a later launch goes straight to MainActivity. A last test
 * checks that the bottom tabs of MainActivity show exactly one fragment and select exactly one
 * tab.
 */
package com.dortaro.csdapp;

import static com.dortaro.csdapp.AppTestSupport.next;
import static com.dortaro.csdapp.AppTestSupport.settle;
import static com.dortaro.csdapp.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.dortaro.csdapp.fragment.MainFragment;
import com.dortaro.csdapp.fragment.MineFragment;
import com.dortaro.csdapp.fragment.WeatherFragment;
import com.dortaro.csdapp.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.StubServers;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() throws Exception {
        // Started before each test; setSwitch sets each host's answer, and null stands for a host
        // that gives none.
        StubServers.start();
    }

    private WeComeActivity launch() {
        return Robolectric.buildActivity(WeComeActivity.class).setup().get();
    }

    private AlertDialog waitForConsent() {
        // Waiting for an AlertDialog specifically skips any other dialog shown first.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void switchOpenSendsTheStartToItsUrl() {
        // An open flag with an https URL sends the start to a VIEW intent for that URL, with no
        // consent dialog.
        StubServers.setSwitch("appmockapi.com", "{\"openFlag\":true,\"url\":\"https://example.org/a\"}");
        WeComeActivity activity = launch();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.org/a", intent.getDataString());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void switchLinkThatIsNoWebPageLeadsToTheConsentStep() {
        // An open flag whose url is not a web page falls through to consent and starts nothing.
        StubServers.setSwitch("appmockapi.com", "{\"openFlag\":true,\"url\":\"tel:10086\"}");
        WeComeActivity activity = launch();
        assertTrue(waitForConsent().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void switchErrorPageLeadsToTheConsentStep() {
        // A non-JSON answer leads to consent, the same as a closed switch.
        StubServers.setSwitch("appmockapi.com", "<html>502 Bad Gateway</html>");
        launch();
        assertTrue(waitForConsent().isShowing());
    }

    @Test
    public void fallbackIsAskedWhenTheFirstSwitchIsDown() {
        // With no answer from the first host, the second host's switch decides.
        StubServers.setSwitch("appmockapi.com", null);
        StubServers.setSwitch("console-mock.apipost.cn", "{\"openFlag\":true,\"url\":\"https://example.org/b\"}");
        WeComeActivity activity = launch();
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("https://example.org/b", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void bothSwitchesDownLeadToTheConsentStep() {
        StubServers.setSwitch("appmockapi.com", null);
        StubServers.setSwitch("console-mock.apipost.cn", null);
        launch();
        assertTrue(waitForConsent().isShowing());
    }

    @Test
    public void consentLinksOpenTheirPages() {
        WeComeActivity activity = launch();
        AlertDialog dialog = waitForConsent();
        // Each link starts UserServiceActivity with its own title and a page URL that the WebView
        // loads.
        dialog.findViewById(R.id.agreement_tv).performClick();
        UserServiceActivity agreement = next(activity, UserServiceActivity.class);
        assertEquals("用户协议", agreement.title.getText().toString());
        WebView webView = agreement.findViewById(R.id.user_webview);
        assertEquals("http://policy.example/agreement.html", shadowOf(webView).getLastLoadedUrl());
        dialog.findViewById(R.id.privacy_tv).performClick();
        UserServiceActivity privacy = next(activity, UserServiceActivity.class);
        assertEquals("隐私政策", privacy.title.getText().toString());
        webView = privacy.findViewById(R.id.user_webview);
        assertEquals("http://policy.example/privacy.html", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void refusingClosesTheApp() {
        WeComeActivity activity = launch();
        // Refusing finishes the activity, and isFirst reads false afterwards.
        waitForConsent().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertTrue(activity.isFinishing());
        assertFalse(SPUtils.getInstance().isFirst());
    }

    @Test
    public void agreeingIsRememberedAndOpensMainScreen() {
        WeComeActivity first = launch();
        // Accepting finishes the welcome screen and opens MainActivity.
        waitForConsent().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(first.isFinishing());
        next(first, MainActivity.class);

        // Clearing the recorded dialogs lets the second launch prove that it showed none.
        ShadowDialog.reset();
        WeComeActivity second = launch();
        // The second launch goes straight to MainActivity, so the acceptance is kept across
        // activity instances.
        waitFor(() -> shadowOf(second).peekNextStartedActivity() != null);
        assertNull(ShadowDialog.getLatestDialog());
        next(second, MainActivity.class);
    }

    @Test
    public void mainScreenTabsShowTheirFragments() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertShown(activity, MainFragment.class, R.id.tv1);
        // performClick does not run the looper; settle lets the fragment transaction complete.
        activity.findViewById(R.id.tv2).performClick();
        settle();
        assertShown(activity, WeatherFragment.class, R.id.tv2);
        activity.findViewById(R.id.tv3).performClick();
        settle();
        assertShown(activity, MineFragment.class, R.id.tv3);
    }

    private void assertShown(MainActivity activity, Class<?> type, int tab) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Only the fragment of the chosen type may be visible; every other added fragment must
            // be hidden.
            assertEquals(type.isInstance(fragment), fragment.isVisible());
        }
        for (int id : new int[]{R.id.tv1, R.id.tv2, R.id.tv3}) {
            // Only the tapped tab's view is selected.
            assertEquals(id == tab, activity.findViewById(id).isSelected());
        }
    }
}
