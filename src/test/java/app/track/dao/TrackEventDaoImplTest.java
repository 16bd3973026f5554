/*
 * Fills two tables with 150 large rows, inserts one more, and checks which rows the DAO dropped to
 * make room. 60 TECH rows go into the wifi table and 90 BIZ rows into the all-net table. Dropping
 * 100 with TECH first removes all 60 TECH rows and the 40 oldest BIZ rows, leaving 50 BIZ rows
 * plus the new one.
 */
package app.track.dao;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.heytap.baselib.database.Database;
import com.oplus.nearx.track.internal.common.TrackEventType;
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventAllNet;
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventEntity;
import com.oplus.nearx.track.internal.storage.db.app.track.entity.TrackEventWifi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A full event database makes room before an insert: the 100 oldest events go, TECH before BIZ,
 * across tables, and no more than 100.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackEventDaoImplTest {

    /**
     * A large payload per event, 40 × 1024 chars of 'x', so the rows inserted below fill the
     * database.
     */
    private static final String PAD = new String(new char[40 * 1024]).replace('\0', 'x');

    @Test
    public void fullDatabaseDropsTheHundredOldestTechFirst() {
        Context context = ApplicationProvider.getApplicationContext();
        Database database = new Database(context, "track_full.db",
                Arrays.asList(TrackEventWifi.class, TrackEventAllNet.class));
        TrackEventDaoImpl dao = new TrackEventDaoImpl(7L, database, context.getDatabasePath("track_full.db"));
        int tech = TrackEventType.TECH.getValue();
        int biz = TrackEventType.BIZ.getValue();
        dao.insert(events(TrackEventWifi.class, tech, 60));
        dao.insert(events(TrackEventAllNet.class, biz, 90));

        // insert returns the number of rows added, here 1 once room has been made.
        assertEquals(1, dao.insert(events(TrackEventWifi.class, biz, 1)));

        assertEquals(0, dao.countByDataType(tech, TrackEventWifi.class));
        // 90 BIZ rows minus the 40 still needed after the 60 TECH rows leaves 50.
        assertEquals(90 - 40, dao.countByDataType(biz, TrackEventAllNet.class));
        assertEquals(1, dao.countByDataType(biz, TrackEventWifi.class));
    }

    private static List<TrackEventEntity> events(Class<? extends TrackEventEntity> table, int dataType, int count) {
        List<TrackEventEntity> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            try {
                TrackEventEntity event = table.getDeclaredConstructor().newInstance();
                event.setData_type(dataType);
                // nanoTime gives later rows later times, so age order follows insert order.
                event.setEvent_time(System.nanoTime());
                event.setEvent_info(PAD);
                list.add(event);
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        return Collections.unmodifiableList(list);
    }
}
