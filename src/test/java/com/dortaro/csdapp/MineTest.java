/*
 * Covers the Mine tab and the screens it opens, under Robolectric. It checks the login state shown
 * in the tab, login and registration with hashed passwords, logout confirmation, the message
 * switch, feedback and about. Login state lives in the SPUtils flag and the users stored by
 * LocalDataUtils. Tests set these directly or through the screens, then pause and resume
 * MainActivity so the tab redraws. Helpers open the tab, find views only inside MineFragment, fill
 * fields and read the toast a click leaves.
 */
package com.dortaro.csdapp;

import static com.dortaro.csdapp.AppTestSupport.click;
import static com.dortaro.csdapp.AppTestSupport.next;
import static com.dortaro.csdapp.AppTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.dortaro.csdapp.base.BaseApplication;
import com.dortaro.csdapp.base.UserBean;
import com.dortaro.csdapp.fragment.MineFragment;
import com.dortaro.csdapp.util.LocalDataUtils;
import com.dortaro.csdapp.util.SPUtils;
import com.dortaro.csdapp.view.LoadingDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MineTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        // A login name is set, yet the tab still shows the logged-out form until the SPUtils flag
        // is set, as the first test checks.
        BaseApplication.loginName = "tese";
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private void openMineTab() {
        // tv3 is the third bottom tab; settle lets the fragment switch finish.
        click(activity.findViewById(R.id.tv3));
        settle();
    }

    private <T extends View> T mine(int id) {
        // The tabs share ids, so the search is limited to MineFragment's view.
        return AppTestSupport.inTab(activity, MineFragment.class, id);
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * Returns the latest toast, which may come from an earlier click if this one shows none.
     */
    private static String toastAfter(View button) {
        click(button);
        settle();
        return ShadowToast.getTextOfLatestToast();
    }

    private static UserBean account(String name, String pwd) {
        UserBean bean = new UserBean();
        bean.setUsername(name);
        bean.setPwd(pwd);
        return bean;
    }

    private void logIn(String name) {
        SPUtils.getInstance().setLogin(true);
        // Sets both the flag and a stored user; the tab is expected to show this user's name.
        LocalDataUtils.setUser(account(name, "pw"));
    }

    @Test
    public void loggedOutMineTabOffersLogin() {
        openMineTab();
        assertEquals("点击登录", ((TextView) mine(R.id.tvName)).getText().toString());
        // The ll4 row is hidden while logged out and shown once logged in.
        assertEquals(View.GONE, mine(R.id.ll4).getVisibility());
        click(mine(R.id.tvName));
        next(activity, LoginActivity.class);
    }

    @Test
    public void loggedInMineTabShowsTheName() {
        logIn("alice");
        openMineTab();
        assertEquals("alice", ((TextView) mine(R.id.tvName)).getText().toString());
        assertEquals(View.VISIBLE, mine(R.id.ll4).getVisibility());
        click(mine(R.id.tvName));
        // While logged in, tapping the name starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void loginChecksFieldsAndPasswordThenShowsTheName() {
        // The user is stored with an already hashed password, which is the form LoginActivity
        // checks against.
        LocalDataUtils.saveUserBean(account("bob", LocalDataUtils.hashPwd("secret")));
        openMineTab();
        click(mine(R.id.tvName));
        LoginActivity login = next(activity, LoginActivity.class);
        View button = login.findViewById(R.id.login_btn);
        // The checks run in order: empty account, then empty password, then wrong password, and
        // each one leaves the screen open.
        assertEquals("请输入账号", toastAfter(button));
        type(login, R.id.user_name_et, "bob");
        assertEquals("请输入密码", toastAfter(button));
        type(login, R.id.pwd_et, "wrong");
        assertEquals("账号或密码错误", toastAfter(button));
        assertFalse(login.isFinishing());
        type(login, R.id.pwd_et, "secret");
        assertEquals("登录成功", toastAfter(button));
        assertTrue(login.isFinishing());
        assertTrue(SPUtils.getInstance().isLogin());
        // A successful login sets both the flag and BaseApplication.loginName.
        assertEquals("bob", BaseApplication.loginName);
        // The tab shows the new name only after the main screen resumes.
        controller.pause().resume();
        assertEquals("bob", ((TextView) mine(R.id.tvName)).getText().toString());
    }

    @Test
    public void registerSavesANewAccountAndRefusesAnExistingOne() {
        openMineTab();
        click(mine(R.id.tvName));
        LoginActivity login = next(activity, LoginActivity.class);
        click(login.findViewById(R.id.register_tv));
        RegisterActivity register = next(login, RegisterActivity.class);
        // registerBtn is read as a field of the activity.
        assertEquals("请输入账号", toastAfter(register.registerBtn));
        type(register, R.id.register_user_name_et, "carol");
        assertEquals("请输入密码", toastAfter(register.registerBtn));
        type(register, R.id.register_pwd_et, "pw1");
        click(register.registerBtn);
        Dialog loading = ShadowDialog.getLatestDialog();
        // A valid form first shows the non-cancelable LoadingDialog while nothing is stored yet,
        // so saving happens later on the looper.
        assertTrue(loading instanceof LoadingDialog && loading.isShowing());
        assertTrue(LocalDataUtils.getUserBean().isEmpty());
        // Registration ends by finishing the screen; waitFor runs the looper until then.
        AppTestSupport.waitFor(register::isFinishing);
        assertFalse(loading.isShowing());
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(register.isFinishing());
        String stored = LocalDataUtils.getUserBean().get(0).getPwd();
        // The password is stored hashed: the plain text is absent from it, yet checkPwd accepts
        // it.
        assertFalse(stored.contains("pw1"));
        assertTrue(LocalDataUtils.checkPwd("pw1", stored));

        // A second registration under the same name, built directly, is refused with a toast,
        // stays open and stores no second user.
        RegisterActivity again = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(again, R.id.register_user_name_et, "carol");
        type(again, R.id.register_pwd_et, "other");
        click(again.registerBtn);
        AppTestSupport.waitFor(() -> "账号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
        assertEquals(1, LocalDataUtils.getUserBean().size());
    }

    @Test
    public void logoutAsksThenClearsTheFlag() {
        logIn("dave");
        openMineTab();
        click(mine(R.id.ll4));
        // Cancel in the confirm dialog keeps the login flag and starts nothing.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel));
        assertTrue(SPUtils.getInstance().isLogin());
        assertNull(shadowOf(activity).getNextStartedActivity());
        click(mine(R.id.ll4));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("是否退出登录?", ((TextView) confirm.findViewById(R.id.tvContent)).getText().toString());
        // OK clears the flag and opens LoginActivity; after a resume, the tab is back in its
        // logged-out form.
        click(confirm.findViewById(R.id.tvOK));
        assertFalse(SPUtils.getInstance().isLogin());
        next(activity, LoginActivity.class);
        controller.pause().resume();
        assertEquals("点击登录", ((TextView) mine(R.id.tvName)).getText().toString());
        assertEquals(View.GONE, mine(R.id.ll4).getVisibility());
    }

    @Test
    public void messageSwitchKeepsItsState() {
        openMineTab();
        click(mine(R.id.ll1));
        MsgActivity msg = next(activity, MsgActivity.class);
        Switch push = msg.findViewById(R.id.btnSwitch);
        // The push switch starts on.
        assertTrue(push.isChecked());
        click(push);
        // A fresh MsgActivity reads the state back from LocalDataUtils, so one click to turn it
        // off persists.
        Switch reopened = Robolectric.buildActivity(MsgActivity.class).setup().get().findViewById(R.id.btnSwitch);
        assertFalse(reopened.isChecked());
        assertFalse(LocalDataUtils.getGeTui());
    }

    @Test
    public void feedbackNeedsTextThenThanks() {
        openMineTab();
        click(mine(R.id.ll2));
        FaceBlckActivity feedback = next(activity, FaceBlckActivity.class);
        // Empty feedback is refused; text gets a thank-you toast and closes the screen.
        assertEquals("请输入反馈内容", toastAfter(feedback.findViewById(R.id.tvBtn)));
        assertFalse(feedback.isFinishing());
        type(feedback, R.id.editText, "很好用");
        assertEquals("感谢您的反馈", toastAfter(feedback.findViewById(R.id.tvBtn)));
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void aboutShowsNameAndVersion() {
        openMineTab();
        click(mine(R.id.ll3));
        AboutUsActivity about = next(activity, AboutUsActivity.class);
        // The name and version label are read together from tvName's parent, joined by a space.
        assertEquals("财神日历 版本号：1.0", AppTestSupport.texts((View) about.findViewById(R.id.tvName).getParent()));
    }
}
