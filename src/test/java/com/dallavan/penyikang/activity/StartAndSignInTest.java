/*
 * Runs LoginActivity through start-up and sign-in using the start, click, toast and backend
 * helpers from AppTest. Each test checks which activity LoginActivity starts, what it toasts,
 * which requests reach the backend and what ends up in SharedPreferencesManager. Each test first
 * calls signedOut, because the stored login flag and user id are shared state that decide whether
 * LoginActivity stays open. The sign-in test runs in a fixed order: empty fields, then a code
 * request, then a rejected code, then an accepted one. Each of those steps relies on the text
 * fields and backend state left by the step before it.
 */
package com.dallavan.penyikang.activity;

import android.content.Intent;
import android.widget.EditText;

import com.dallavan.penyikang.AppTest;
import com.dallavan.penyikang.R;
import com.dallavan.penyikang.utils.Constant;
import com.dallavan.penyikang.utils.SharedPreferencesManager;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class StartAndSignInTest extends AppTest {

    /**
     * Clears the stored login flag and user id before starting, since a stored login makes
     * LoginActivity finish at once and hand off to MainActivity, as the first test shows.
     */
    private LoginActivity signedOut() {
        SharedPreferencesManager.instance().setIsLogin(false);
        SharedPreferencesManager.instance().setUserId("");
        return start(LoginActivity.class);
    }

    @Test
    public void startOpensSignInWhenSignedOutAndTheHomeTabWhenSignedIn() throws Exception {
        LoginActivity login = signedOut();
        assertFalse(login.isFinishing());
        assertTrue(login.findViewById(R.id.et_phone).isShown());
        assertNull(nextStarted(login));

        // Only the flag is set here and the user id stays empty, so the redirect is expected to
        // depend on the flag alone.
        SharedPreferencesManager.instance().setIsLogin(true);
        LoginActivity again = start(LoginActivity.class);
        assertTrue(again.isFinishing());
        Intent main = nextStarted(again);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Starts MainActivity with the redirect intent itself, so it gets whatever extras
        // LoginActivity put there.
        MainActivity home = start(MainActivity.class, main);
        assertTrue(home.getSupportFragmentManager().findFragmentByTag(Constant.HOME_FRAGMENT_TAG).isVisible());
        assertFalse(home.getSupportFragmentManager().findFragmentByTag(Constant.MY_FRAGMENT_TAG).isVisible());
    }

    @Test
    public void signInChecksThePhoneAndCodeThenStoresTheUser() throws Exception {
        LoginActivity login = signedOut();
        EditText phone = (EditText) login.findViewById(R.id.et_phone);
        EditText code = (EditText) login.findViewById(R.id.et_code);
        // With the fields empty, each button should only toast a prompt; the zero-count check
        // below confirms that no login request went out.
        click(login.findViewById(R.id.tv_getCode));
        assertEquals("请输入手机号", toast());
        phone.setText("13812345678");
        click(login.findViewById(R.id.btn_login));
        assertEquals("请输入验证码", toast());
        assertEquals(0, backend.requests("login").size());

        click(login.findViewById(R.id.tv_getCode));
        // The code request body is a JSON array holding just the phone number.
        assertEquals("[\"13812345678\"]", waitForRequests("sms/sendCode", 1).get(0).body);
        assertEquals("验证码已发送", toast());

        // A canned reply with code 500 and a null body must count as a wrong code: the wrong-code
        // toast appears, the screen stays open and no login is stored.
        backend.reply("login", "{\"code\":500,\"body\":null}");
        code.setText("0000");
        click(login.findViewById(R.id.btn_login));
        waitForRequests("login", 1);
        assertEquals("验证码错误", toast());
        assertFalse(login.isFinishing());
        assertFalse(SharedPreferencesManager.instance().getIsLogin());

        // Reset drops the canned reply, so the user values asserted below rely on the backend's
        // default login reply.
        backend.reset();
        code.setText("1234");
        click(login.findViewById(R.id.btn_login));
        // The login body is a JSON array of the phone number followed by the code.
        assertEquals("[\"13812345678\",\"1234\"]", waitForRequests("login", 1).get(0).body);
        SharedPreferencesManager prefs = SharedPreferencesManager.instance();
        assertTrue(prefs.getIsLogin());
        assertEquals("u1", prefs.getUserId());
        assertEquals("13812345678", prefs.getUserPhone());
        assertEquals("张丽", prefs.getUserName());
        assertEquals("h1", prefs.getJgdm());
        assertEquals("第一人民医院", prefs.getJgdm_NAME());
        assertEquals("12345678", prefs.getMednum());
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void aNewUserIsSentToTheProfileFormWithTheReplysChooseState() throws Exception {
        // A reply with isComplete "0" must open the profile form instead of MainActivity, pass
        // chooseState through as an extra and still store the user id.
        backend.reply("login", "{\"code\":200,\"body\":{\"id\":\"u9\",\"phone\":\"13812345678\",\"isComplete\":\"0\",\"chooseState\":true}}");
        LoginActivity login = signedOut();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13812345678");
        ((EditText) login.findViewById(R.id.et_code)).setText("1234");
        click(login.findViewById(R.id.btn_login));
        waitForRequests("login", 1);
        Intent form = nextStarted(login);
        assertEquals(GeneralInformationEditActivity.class.getName(), form.getComponent().getClassName());
        // The default of false makes this assertion fail when the extra is missing.
        assertTrue(form.getBooleanExtra("chooseState", false));
        assertEquals("u9", SharedPreferencesManager.instance().getUserId());
    }
}
