/*
 * Runs network work to completion inside Robolectric. await idles the main looper in a polling
 * loop. reply wraps an app NetWorks call in an Observer and waits, through await, for its value.
 * login and newUser build on reply to get a logged-in user cached the way the app caches one, and
 * smsCode reads the backend log that newUser needs between its two requests.
 */
package com.welneria.yungan;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blankj.utilcode.util.CacheUtils;
import com.welneria.yungan.app.Constants;
import com.welneria.yungan.model.bean.Code;
import com.welneria.yungan.model.bean.Login;
import com.welneria.yungan.network.NetWorks;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** Starts the backend stand-in and waits for replies that reach the main thread. */
public final class TestSupport {
    private TestSupport() {
    }

    public static void startBackend() {
        server.Backend.start();
    }

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    public static void await(BooleanSupplier condition) {
        // The ten-second deadline is in wall-clock time, because replies arrive from other threads
        // in real time.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            // The condition is checked after every idle. After the deadline it is checked once
            // more before the method fails, so a reply that lands during the last sleep still
            // counts.
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The last SMS code the backend stand-in logged for the phone. */
    public static String smsCode(String phone) {
        String code = null;
        for (String line : server.Backend.log()) {
            if (line.contains(phone)) {
                // Keeps the text after the last space of the latest line that mentions the phone.
                // A line ending "13700123000 4821" gives "4821", and no matching line gives null.
                code = line.substring(line.lastIndexOf(' ') + 1).trim();
            }
        }
        return code;
    }

    /**
     * Logs in with a password and caches the login as the login screens do. The seeded user
     * 13800000000 has the password 123456.
     */
    public static Login.DataBean login(String phone, String password) {
        startBackend();
        // Starting the backend here lets this work before any launch.
        Login login = reply(o -> NetWorks.pwdLogin(phone, password, o));
        CacheUtils.getInstance().put(Constants.LOGIN_CACHE, login);
        return login.getData();
    }

    /** A phone number that the backend stand-in has not seen. */
    public static String newPhone() {
        // Adds eight random digits, zero padded. A random value of 0.00123 gives 123000, which
        // pads to "00123000" and makes the phone 13700123000.
        return "137" + String.format("%08d", (int) (Math.random() * 1e8));
    }

    /** A new phone's SMS-code login (which registers it), cached as the screens cache it. */
    public static Login.DataBean newUser(String phone) {
        startBackend();
        // The code request must finish before smsCode reads the log, and reply makes sure it does.
        // The typed parameter fixes T to Code, because the result is not used.
        reply((Observer<Code> o) -> NetWorks.getCode(phone, o));
        Login login = reply(o -> NetWorks.codeLogin(phone, smsCode(phone), o));
        CacheUtils.getInstance().put(Constants.LOGIN_CACHE, login);
        return login.getData();
    }

    /** Sends a request through the app's NetWorks call and waits for its reply. */
    public static <T> T reply(Consumer<Observer<T>> request) {
        // The AtomicReference carries the value from whichever thread calls onNext to the polling
        // thread. Only a non-null value ends the wait, and a later value replaces an earlier one.
        AtomicReference<T> reply = new AtomicReference<>();
        request.accept(new Observer<T>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(T t) {
                reply.set(t);
            }

            @Override
            public void onError(Throwable e) {
                // An error reply becomes an AssertionError, thrown from the callback.
                throw new AssertionError(e);
            }

            @Override
            public void onComplete() {
            }
        });
        await(() -> reply.get() != null);
        return reply.get();
    }
}
