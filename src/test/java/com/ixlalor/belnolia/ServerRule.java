package com.ixlalor.belnolia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ixlalor.belnolia.net.EncryptHelper;
import com.ixlalor.belnolia.net.HostSyncManager;
import com.ixlalor.belnolia.net.entity.VirtualUser;

import org.junit.rules.ExternalResource;

import java.util.function.BooleanSupplier;

import zenserver.ZenServer;

/** The server stand-in for one test, with the app pointed at it. */
public class ServerRule extends ExternalResource {
    public ZenServer server;

    @Override
    protected void before() throws Throwable {
        server = new ZenServer().start();
        EncryptHelper.updateHost(server.baseUrl());
        HostSyncManager.onHostChanged();
        // A new server knows no user: drop the one an earlier test of this process kept in memory.
        VirtualUser.removeUser();
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Runs the main looper until the server's answers have had their effect. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
