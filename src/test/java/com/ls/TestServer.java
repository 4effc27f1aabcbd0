package com.ls;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ls.rxgame.common.ConstantData;
import com.ls.stub.StubServer;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/**
 * Starts the stand-in server on localhost (port -Drx.port, or a free one) and points the SDK's
 * server settings at it.
 */
public final class TestServer {
    public static StubServer server;

    public static void start() throws IOException {
        if (server == null) {
            server = StubServer.start(Integer.getInteger("rx.port", 0));
        }
        String url = "http://localhost:" + server.port() + "/";
        ConstantData.REASELE = url;
        ConstantData.DEGBU = url;
        ConstantData.BASEAppH5URL = url;
    }

    /** Runs the main looper until the condition holds (server answers come from other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
