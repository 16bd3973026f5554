/*
 * Lets EventBus detect the Android main thread and post main-thread deliveries through a Handler
 * on the main looper.
 */
package app.eventbus;

import android.os.Looper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.HandlerPoster;
import org.greenrobot.eventbus.Poster;

public class MainThreadSupport implements org.greenrobot.eventbus.MainThreadSupport {
    @Override
    public boolean isMainThread() {
        // Threads with no looper get null from myLooper, so they compare false.
        return Looper.getMainLooper() == Looper.myLooper();
    }

    @Override
    public Poster createPoster(EventBus eventBus) {
        return new HandlerPoster(eventBus, Looper.getMainLooper(), 10);
    }
}
