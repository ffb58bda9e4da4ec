/*
 * Checks CodeLoginModelImpl's input checks and its server replies through listener callbacks. The
 * validation tests pass bad input to getCode and codeLogin and read the failure text the listener
 * stored at once, with no server. The last test starts the backend and asks for a real code. It
 * then logs in with a wrong code, and again with the server stopped. The shared message field
 * holds the latest failure from loginListener and from that test's code listener.
 */
package com.welneria.yungan.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.welneria.yungan.TestSupport;
import com.welneria.yungan.model.bean.Code;
import com.welneria.yungan.model.bean.Login;
import com.welneria.yungan.model.listener.OnCodeLoginListener;
import com.welneria.yungan.model.listener.OnGetCodeListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CodeLoginModelImplTest {
    /**
     * JUnit makes a new instance for each test, so the model and message start fresh every time.
     */
    private final CodeLoginModelImpl model = new CodeLoginModelImpl();
    private String message;

    private final OnCodeLoginListener loginListener = new OnCodeLoginListener() {
        @Override
        public void isResponseSucceed(Login l) {
        }

        @Override
        public void isResponseFailed(String msg) {
            message = msg;
        }
    };

    @Test
    public void codeLoginChecksComeBeforeTheServer() {
        // Each call breaks one rule, and the expected texts fix the order: agreement, empty phone,
        // empty code, then phone format.
        model.codeLogin(false, "13800000000", "1234", loginListener);
        assertEquals("请同意登录协议", message);
        model.codeLogin(true, "", "1234", loginListener);
        assertEquals("手机号码不能为空", message);
        model.codeLogin(true, "13800000000", "", loginListener);
        assertEquals("验证码不能为空", message);
        // "12345" passes the emptiness checks and fails only the format check.
        model.codeLogin(true, "12345", "1234", loginListener);
        assertEquals("手机号码不正确", message);
    }

    @Test
    public void getCodeRefusesEmptyAndMalformedPhones() {
        final String[] failed = new String[1];
        OnGetCodeListener listener = new OnGetCodeListener() {
            @Override
            public void isResponseSucceed(Code code) {
            }

            @Override
            public void isCodeResponseFailed(String msg) {
                failed[0] = msg;
            }
        };
        model.getCode("", listener);
        assertEquals("手机号码不能为空", failed[0]);
        // A ten-digit number is refused as malformed rather than empty.
        model.getCode("2380000000", listener);
        assertEquals("手机号码不正确", failed[0]);
    }

    @Test
    public void wrongCodeIsRefusedByTheServer() {
        TestSupport.startBackend();
        final Code[] sent = new Code[1];
        model.getCode("13912345678", new OnGetCodeListener() {
            @Override
            public void isResponseSucceed(Code code) {
                sent[0] = code;
            }

            @Override
            public void isCodeResponseFailed(String msg) {
                message = msg;
            }
        });
        // Either callback ends the wait; asserting afterwards reports a failed send instead of a
        // timeout.
        TestSupport.await(() -> sent[0] != null || message != null);
        assertNotNull(sent[0]);
        String code = TestSupport.smsCode("13912345678");
        assertNotNull(code);

        // The wrong code is picked to differ from the real one: 111111 when the sent code is
        // 000000, otherwise 000000.
        model.codeLogin(true, "13912345678", code.equals("000000") ? "111111" : "000000", loginListener);
        TestSupport.await(() -> message != null);
        assertEquals("验证码不正确,请重新输入", message);

        // With the server down the login is told so.
        message = null;
        // The server is stopped inside try-finally so it is restarted even if the assertion fails,
        // leaving it up for later tests.
        server.Backend.stop();
        try {
            model.codeLogin(true, "13912345678", code, loginListener);
            TestSupport.await(() -> message != null);
            assertEquals("网络异常", message);
        } finally {
            server.Backend.start();
        }
    }
}
