package com.ixlalor.belnolia.receiver;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Reads the stats on a worker thread (the database refuses the main thread) and has the provider
 * show them, or its empty state when there are none.
 */
public class WidgetUpdater {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final BreathAppWidgetProvider provider;
    private final StatsRepository repository;

    public WidgetUpdater(BreathAppWidgetProvider provider, StatsRepository repository) {
        this.provider = provider;
        this.repository = repository;
    }

    public void update(int widgetId) {
        EXECUTOR.execute(() -> {
            ZenStats stats = repository.getStats();
            if (stats == null) {
                provider.showEmptyWidget(widgetId);
            } else {
                provider.showStats(stats, widgetId);
            }
        });
    }
}
