/*
 * Drives the register, login and forgot-password screens against StubBackend under Robolectric. It
 * checks each validation toast, the countdown label on the SMS-code button, and what a successful
 * login stores and announces. Each test opens a fresh activity, types into fields and taps buttons
 * through the shared helpers. Checks made before any request read the latest toast right away.
 * Backend answers are awaited while the main looper runs.
 */
package com.valnerix.lcb.juneonexzcf;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.valnerix.lcb.juneonexzcf.app.UserInfo;
import com.valnerix.lcb.juneonexzcf.ui.activity.ForgetPWActivity;
import com.valnerix.lcb.juneonexzcf.ui.activity.LoginActivity;
import com.valnerix.lcb.juneonexzcf.ui.activity.RegisterActivity;
import com.valnerix.lcb.juneonexzcf.util.TipsUtil;

import backend.StubBackend;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class AccountTest extends AppTestSupport {

    /**
     * Collects every String posted on EventBus while registered, so a test can assert exactly what
     * was posted.
     */
    public static class Events {
        public final List<String> got = new ArrayList<>();

        @Subscribe
        public void on(String s) {
            got.add(s);
        }
    }

    private static <T extends Activity> T open(Class<T> c) {
        // setup drives the activity through creation and resume, so its views and listeners exist
        // before any typing.
        return Robolectric.buildActivity(c, new Intent()).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @After
    public void flush() {
        // Runs main-looper work that is already due, so work a test left posted does not spill
        // into the next test.
        idleFor(0);
    }

    private static void expectToast(Activity a, int id, String toast) {
        // Validation toasts are shown during the click itself, so the latest toast is read without
        // waiting.
        click(a, id);
        assertEquals(toast, lastToast());
    }

    @Test // every validation toast of RegisterActivity, and the server's refusal of a taken phone
    public void registerValidation() {
        RegisterActivity a = open(RegisterActivity.class);
        // Each step fills only the field the previous toast asked for, so the next tap reaches the
        // next check: phone, then format, then password, then code.
        expectToast(a, R.id.get_key, "请输入手机号");
        expectToast(a, R.id.register_and_login, "请输入手机号");
        // Ten digits, so the format check fails.
        type(a, R.id.put_phone, "2380000000");
        expectToast(a, R.id.register_and_login, "请输入格式正确的手机号");
        type(a, R.id.put_phone, "13700000000");
        expectToast(a, R.id.register_and_login, "请输密码");
        type(a, R.id.put_pw, "abc123");
        expectToast(a, R.id.register_and_login, "请输入验证码");
        // PHONE exists in the seed data, so the server refuses to send a code.
        type(a, R.id.put_phone, PHONE);
        click(a, R.id.get_key);
        waitForToast("该手机号已注册");
        // The unchanged label shows that no countdown started after the refusal.
        assertEquals("获取验证码", text(a, R.id.get_key));
    }

    @Test // SMS code with countdown (a tap during it asks for no second code), register, the login screen opens and the new account logs in
    public void registerWithSmsCode() throws Exception {
        final RegisterActivity a = open(RegisterActivity.class);
        type(a, R.id.put_phone, "13700000000");
        click(a, R.id.get_key);
        // The countdown starts only once the code request is answered, so this waits in real time.
        waitFor("countdown", () -> "60s后可重发".equals(text(a, R.id.get_key)));
        // One second of looper time moves the countdown on by one step.
        idleFor(1000);
        assertEquals("59s后可重发", text(a, R.id.get_key));
        String first = StubBackend.lastSmsCode("13700000000");
        // A tap during the countdown must send no request, so the code stored for the number stays
        // the same.
        click(a, R.id.get_key);
        // The real sleep gives any request the tap might have sent time to reach the backend
        // before the codes are compared.
        Thread.sleep(1000);
        idleFor(0);
        assertEquals(first, StubBackend.lastSmsCode("13700000000"));
        // Sixty more seconds run the countdown out and restore the button's label.
        idleFor(60000);
        assertEquals("获取验证码", text(a, R.id.get_key));
        type(a, R.id.put_pw, "abc123");
        type(a, R.id.put_key, StubBackend.lastSmsCode("13700000000"));
        click(a, R.id.register_and_login);
        // A successful registration finishes this screen and starts the login screen, whose intent
        // is replayed below.
        waitFor("register", a::isFinishing);
        Intent next = nextStarted(a);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        Activity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        type(login, R.id.l_put_phone, "13700000000");
        type(login, R.id.l_put_pw, "abc123");
        click(login, R.id.l_login);
        waitFor("login", () -> TipsUtil.getUserinfo() != null);
        // The nick the backend gave the new account shows that this login used the new account and
        // not the seeded one.
        assertEquals("用户0000", TipsUtil.getUserinfo().getNick());
    }

    @Test // login validation toasts; an unknown user is told to register, a wrong password logs nobody in
    public void loginValidationAndRefusals() {
        LoginActivity a = open(LoginActivity.class);
        // The expected toast ends in a space, and the comparison is exact.
        expectToast(a, R.id.l_login, "请输入帐号 ");
        // Seven digits fail the format check.
        type(a, R.id.l_put_phone, "1380000");
        expectToast(a, R.id.l_login, "请输入格式正确的号码");
        type(a, R.id.l_put_phone, PHONE);
        expectToast(a, R.id.l_login, "请输入密码");
        // A wrong password for a registered number gets the general failure toast.
        type(a, R.id.l_put_pw, "000000");
        click(a, R.id.l_login);
        waitForToast("登录失败");
        // An unregistered number gets a different toast, asking the user to register.
        type(a, R.id.l_put_phone, "13600000000");
        click(a, R.id.l_login);
        waitForToast("如未注册请先注册");
        // Neither refusal stores a user or closes the screen.
        assertNull(TipsUtil.getUserinfo());
        assertFalse(a.isFinishing());
    }

    @Test // login stores the user, sends "isLogin" as broadcast and EventBus post, closes
    public void loginStoresUserAndAnnounces() {
        Events events = new Events();
        // The listener is registered before login so the post made during it is caught, and
        // unregistered before the asserts so later posts cannot change the list.
        EventBus.getDefault().register(events);
        final LoginActivity a = open(LoginActivity.class);
        type(a, R.id.l_put_phone, PHONE);
        type(a, R.id.l_put_pw, PASSWORD);
        click(a, R.id.l_login);
        waitFor("login", a::isFinishing);
        EventBus.getDefault().unregister(events);
        UserInfo u = TipsUtil.getUserinfo();
        // Joining the four stored fields compares them all in one assertion.
        assertEquals(PHONE + " 财经小王 token-13800000000 1", u.getPhone() + " " + u.getNick() + " " + u.getToken() + " " + u.getUserId());
        // Exactly one post was made, the string isLogin.
        assertEquals("[isLogin]", events.got.toString());
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // The last broadcast sent is the login announcement, and it carries the fresh_data extra.
        assertEquals("isLogin", sent.get(sent.size() - 1).getAction());
        assertEquals("fresh_data", sent.get(sent.size() - 1).getStringExtra("to_do"));
    }

    @Test // forgot-password validation toasts
    public void forgetValidation() {
        ForgetPWActivity a = open(ForgetPWActivity.class);
        expectToast(a, R.id.f_get_the_verification_code, "请输入手机号");
        expectToast(a, R.id.f_register, "请输入手机号");
        // Twelve digits fail the format check.
        type(a, R.id.f_put_account, "138000000001");
        expectToast(a, R.id.f_register, "请输入格式正确的手机号");
        type(a, R.id.f_put_account, PHONE);
        expectToast(a, R.id.f_register, "请输密码");
        type(a, R.id.f_put_pw, "abcdef");
        expectToast(a, R.id.f_register, "请输入验证码");
    }

    @Test // SMS code, a bad code shows the failure, the right one resets (nobody logged in) and closes
    public void forgetResetsPassword() {
        final ForgetPWActivity a = open(ForgetPWActivity.class);
        type(a, R.id.f_put_account, PHONE);
        click(a, R.id.f_get_the_verification_code);
        // This screen's countdown label is worded differently from the register screen's, so the
        // exact text is matched.
        waitFor("countdown", () -> "60秒后可重发".equals(text(a, R.id.f_get_the_verification_code)));
        String code = StubBackend.lastSmsCode(PHONE);
        type(a, R.id.f_put_pw, "abcdef");
        // Picks a code that surely differs from the real one, whatever that is.
        type(a, R.id.f_verification_code, code.equals("123456") ? "654321" : "123456");
        click(a, R.id.f_register);
        waitForToast("验证码错误");
        // A wrong code leaves the screen open, so the right code can be tried next.
        assertFalse(a.isFinishing());
        type(a, R.id.f_verification_code, code);
        click(a, R.id.f_register);
        waitForToast("密码修改成功");
        assertTrue(a.isFinishing());
        // A reset does not log anyone in.
        assertNull(TipsUtil.getUserinfo());
    }

    @Test // an error page in answer to registration is told as a network error
    public void registerErrorPage() {
        RegisterActivity a = open(RegisterActivity.class);
        type(a, R.id.put_phone, "13700000000");
        type(a, R.id.put_pw, "abc123");
        type(a, R.id.put_key, "123456");
        // Only the next registration request is answered with HTTP 500, so the failure path runs
        // once.
        StubBackend.breakNext("registered", 500);
        click(a, R.id.register_and_login);
        waitForToast("网络异常--");
        assertFalse(a.isFinishing());
    }

    @Test // a tap during the countdown asks for no second code; a reset refused with HTTP 500 is told
    public void forgetSecondTapAndRefusedReset() throws Exception {
        final ForgetPWActivity a = open(ForgetPWActivity.class);
        type(a, R.id.f_put_account, PHONE);
        click(a, R.id.f_get_the_verification_code);
        waitFor("countdown", () -> "60秒后可重发".equals(text(a, R.id.f_get_the_verification_code)));
        String code = StubBackend.lastSmsCode(PHONE);
        click(a, R.id.f_get_the_verification_code);
        Thread.sleep(1000);
        idleFor(0);
        // No looper time has passed, so the label still reads the start of the countdown, and the
        // second tap sent no request.
        assertEquals("60秒后可重发", text(a, R.id.f_get_the_verification_code));
        assertEquals(code, StubBackend.lastSmsCode(PHONE));
        type(a, R.id.f_put_pw, "abcdef");
        type(a, R.id.f_verification_code, code);
        // Only the reset request fails; the code sent earlier is still valid.
        StubBackend.breakNext("retrieve", 500);
        click(a, R.id.f_register);
        waitForToast("网络异常");
        assertFalse(a.isFinishing());
    }
}
