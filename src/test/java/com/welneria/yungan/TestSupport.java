package com.welneria.yungan;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Starts the backend stand-in and waits for replies that reach the main thread. */
public final class TestSupport {
    private TestSupport() {
    }

    public static void startBackend() {
        server.Backend.start();
    }

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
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
                code = line.substring(line.lastIndexOf(' ') + 1).trim();
            }
        }
        return code;
    }
}
