package com.ixlalor.belnolia.session;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.ixlalor.belnolia.beans.LightZen;
import com.ixlalor.belnolia.data.ZenListRepo;

import java.util.concurrent.Executors;

/** Test set-up shared by the session tests: a saved light-zen space, and waiting for the screen that a screen starts. */
final class SessionTestSpaces {
    private SessionTestSpaces() {
    }

    static void addLightZen(int id, String name, int minutes) throws Exception {
        ZenListRepo repo = ZenListRepo.Companion.getInstance();
        repo.newLightZen(new LightZen(id, name, minutes, 0, 0, 1, 0, null, 1));
        Executors.newSingleThreadExecutor().submit(() -> {
            for (int i = 0; i < 100; i++) {
                for (LightZen zen : repo.loadLightZenList()) {
                    if (zen.getId() == id) {
                        return null;
                    }
                }
                Thread.sleep(50);
            }
            throw new AssertionError("light zen " + id + " not saved");
        }).get();
    }

    static Intent awaitStarted(Activity activity) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("nothing started by " + activity);
    }
}
