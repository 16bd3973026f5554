package app.eventbus;

import org.greenrobot.eventbus.g_2;
import org.greenrobot.eventbus.h_2;

public abstract class EventBusBridge {

    /**
     * Built once during class initialisation. It stays null when there is no main Looper or
     * component creation fails.
     */
    private static final EventBusBridge INSTANCE =
            EventBusComponentsLoader.isMainLooperAvailable()
                    ? EventBusComponentsLoader.createComponents()
                    : null;
    public final g_2 eventBus;
    public final h_2 threadSupport;

    public EventBusBridge(g_2 eventBus, h_2 threadSupport) {
        this.eventBus = eventBus;
        this.threadSupport = threadSupport;
    }

    public static boolean isAvailable() {
        return INSTANCE != null;
    }

    /**
     * May return null, so check isAvailable first.
     */
    public static EventBusBridge getInstance() {
        return INSTANCE;
    }

}
