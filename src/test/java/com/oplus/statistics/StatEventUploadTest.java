/*
 * Runs the app's statistics against a local TrackServer and counts what reaches it. The server
 * must start before its base URL is put in the system property and statistics are initialised.
 * Each event is awaited before the next is recorded, and then the test keeps waiting briefly. The
 * final count therefore shows both the upload order and that no event was sent twice.
 */
package com.oplus.statistics;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.ixlalor.belnolia.utils.StatEventUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import trackserver.TrackServer;

/**
 * An event the app records through StatEventUtils is stored by the track code and uploaded, signed
 * and encrypted, to the local upload server; once taken it is deleted, so it goes up only once.
 */
@RunWith(RobolectricTestRunner.class)
public class StatEventUploadTest {

    private TrackServer server;

    @After
    public void tearDown() {
        // Clearing the property keeps later tests from being pointed at this server once it is
        // stopped.
        System.clearProperty("belnolia.track.server");
        server.stop();
    }

    @Test
    public void recordedEventIsUploadedOnce() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        server = new TrackServer(context.getPackageName()).start();
        System.setProperty("belnolia.track.server", server.baseUrl());
        StatEventUtils.initStatistics(context);

        StatEventUtils.trackEventWithLabel(context, "homepage", "entrance.channel", "shelf.click");
        // Waiting for the first upload before recording the second keeps their order on the
        // server, so index 0 is "homepage".
        awaitEvents(1);
        StatEventUtils.trackEventWithLabel(context, "setting", "setting.click", "on");
        awaitEvents(2);
        // Extra time for a repeated upload to arrive, so a count of exactly 2 shows that each
        // event went up once.
        Thread.sleep(300);

        assertEquals(2, server.events.size());
        JsonObject first = server.events.get(0).getAsJsonObject();
        assertEquals("homepage", first.get("eventId").getAsString());
        // The label is stored under the key given as the third argument: "entrance.channel" maps
        // to "shelf.click".
        assertEquals("shelf.click", first.get("entrance.channel").getAsString());
        assertEquals("setting", server.events.get(1).getAsJsonObject().get("eventId").getAsString());
    }

    /**
     * Polls every 20 ms for up to 10 seconds. On timeout it returns without failing and leaves the
     * assertions to report the shortfall.
     */
    private void awaitEvents(int count) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (server.events.size() < count && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
    }
}
