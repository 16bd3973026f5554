package com.ixlalor.belnolia.receiver;

import com.ixlalor.belnolia.application.BreathApplication;
import com.ixlalor.belnolia.database.AppDatabase;
import com.ixlalor.belnolia.database.entity.ZenResultEntity;
import com.ixlalor.belnolia.utils.DaoHelperExKt;

import java.util.List;

/**
 * The widget's zen results, oldest first. Room refuses the main thread, so call it from a worker.
 */
public class ZenDataSource {

    public List<ZenResultEntity> getZenResults() {
        return DaoHelperExKt.safeGetZenResults(
                AppDatabase.getInstance(BreathApplication.getAppContext()).zenResultDao());
    }
}
