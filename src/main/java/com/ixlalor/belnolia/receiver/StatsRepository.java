package com.ixlalor.belnolia.receiver;

import com.ixlalor.belnolia.database.entity.ZenResultEntity;

import java.util.List;

/**
 * Sums the zen results up for the widget.
 */
public class StatsRepository {

    private final ZenDataSource dataSource;

    public StatsRepository(ZenDataSource dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * Null while there is no zen result, so the widget shows its empty state.
     */
    public ZenStats getStats() {
        List<ZenResultEntity> results = dataSource.getZenResults();
        if (results.isEmpty()) {
            return null;
        }
        int totalMinutes = 0;
        for (ZenResultEntity result : results) {
            totalMinutes += result.getMinutes();
        }
        return new ZenStats(totalMinutes, results.get(results.size() - 1).getMinutes(), results.size());
    }
}
