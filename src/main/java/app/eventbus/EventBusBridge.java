/*
 * Keeps one process-wide pairing of an EventBus logger and main-thread support, created once when
 * the class loads.
 */
package app.eventbus;

import org.greenrobot.eventbus.Logger;
import org.greenrobot.eventbus.MainThreadSupport;

public abstract class EventBusBridge {

    /**
     * Null when the main looper is unreachable or reflective creation fails, so callers check
     * isAvailable before using getInstance.
     */
    private static final EventBusBridge INSTANCE =
            EventBusComponentsLoader.isMainLooperAvailable()
                    ? EventBusComponentsLoader.createComponents()
                    : null;
    public final Logger eventBus;
    public final MainThreadSupport threadSupport;

    public EventBusBridge(Logger eventBus, MainThreadSupport threadSupport) {
        this.eventBus = eventBus;
        this.threadSupport = threadSupport;
    }

    public static boolean isAvailable() {
        return INSTANCE != null;
    }

    public static EventBusBridge getInstance() {
        return INSTANCE;
    }

}
