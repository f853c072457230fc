package analytics.startup;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The event engine's store: one table per event type (its prototype names the table and its columns), the events
 * waiting for an upload, and the upload packs ({@link EventRecord}) made of them.
 */
public class EventStore {
    /** The prototype of each event type, by its name; an event read back is a clone of its prototype. */
    public static final LinkedHashMap<String, BaseEvent> eventTypes = new LinkedHashMap<>();
    /** What each table last took, for the failure report of a pack too big to write. */
    public static final Entry[] entries;

    static {
        BaseEvent[] prototypes = {new SessionEvent(), new LaunchEvent(), new BaseStore(), new CustomEvent(),
                new FragmentChargeBinding(), new DebugEvent(), new ErrorEvent(), new EventRecord()};
        for (BaseEvent prototype : prototypes) {
            eventTypes.put(prototype.getName(), prototype);
        }
        entries = new Entry[prototypes.length];
    }

    public static final class Entry {
        public final String table;
        public final int count;

        public Entry(String table, int count) {
            this.table = table;
            this.count = count;
        }

        @Override
        public String toString() {
            return table + ":" + count;
        }
    }

    public final EventManager manager;
    public final SQLiteOpenHelper dbHelper;

    public EventStore(EventManager manager, String dbName) {
        this.manager = manager;
        this.dbHelper = new SQLiteOpenHelper(manager.application, dbName, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (BaseEvent prototype : eventTypes.values()) {
                    StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"")
                            .append(prototype.getTableName()).append("\" (_id INTEGER PRIMARY KEY AUTOINCREMENT");
                    for (String column : prototype.getColumns()) {
                        sql.append(", ").append(column);
                    }
                    db.execSQL(sql.append(')').toString());
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** Writes each event into its type's table; true when all were written. */
    public boolean persist(List<? extends BaseEvent> events) {
        boolean all = true;
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            int index = 0;
            for (BaseEvent prototype : eventTypes.values()) {
                int count = 0;
                for (BaseEvent event : events) {
                    if (event.getClass() != prototype.getClass()) {
                        continue;
                    }
                    ContentValues values = new ContentValues();
                    event.fillValues(values);
                    long id = db.insert("\"" + event.getTableName() + "\"", null, values);
                    if (id == -1L) {
                        all = false;
                    } else {
                        event.id = id;
                        count++;
                    }
                }
                entries[index++] = new Entry(prototype.getTableName(), count);
            }
        } catch (Exception e) {
            Logger2.log(EventStore.class.getSimpleName(), e);
            return false;
        }
        return all;
    }

    /** The stored events waiting for an upload (the packs left aside). */
    public ArrayList<BaseEvent> queryEvents() {
        ArrayList<BaseEvent> events = new ArrayList<>();
        try {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            for (BaseEvent prototype : eventTypes.values()) {
                if (prototype instanceof EventRecord) {
                    continue;
                }
                try (Cursor cursor = db.query("\"" + prototype.getTableName() + "\"", null, null, null, null, null,
                        "_id")) {
                    while (cursor.moveToNext()) {
                        BaseEvent event = prototype.clone();
                        event.readCursor(cursor);
                        events.add(event);
                    }
                }
            }
        } catch (Exception e) {
            Logger2.log(EventStore.class.getSimpleName(), e);
        }
        return events;
    }

    public void removeEvents(List<? extends BaseEvent> events) {
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            for (BaseEvent event : events) {
                db.delete("\"" + event.getTableName() + "\"", "_id = ?", new String[]{String.valueOf(event.id)});
            }
        } catch (Exception e) {
            Logger2.log(EventStore.class.getSimpleName(), e);
        }
    }

    /**
     * Packs the waiting events with [header] into an upload pack, stored in their place (they stay where the pack
     * can't be stored); the packs to send.
     */
    public ArrayList<EventRecord> parseEvents(JSONObject header) {
        ArrayList<EventRecord> packs = new ArrayList<>();
        ArrayList<BaseEvent> events = queryEvents();
        if (events.isEmpty()) {
            return packs;
        }
        JSONArray[] bodies = {new JSONArray(), new JSONArray(), new JSONArray()};
        long[] times = new long[3];
        for (BaseEvent event : events) {
            int kind = event instanceof LaunchEvent ? 1 : event instanceof SessionEvent ? 2 : 0;
            bodies[kind].put(event.toJsonObject());
            times[kind] = Math.max(times[kind], event.timestamp);
        }
        EventRecord pack = new EventRecord();
        pack.initFields(header, null, null, null, bodies, times, null);
        List<EventRecord> toStore = new ArrayList<>();
        toStore.add(pack);
        if (persist(toStore)) {
            removeEvents(events);
        }
        packs.add(pack);
        return packs;
    }

    /** After an upload: the sent packs go; the failed ones stay for the next round. */
    public void updateEvents(List<EventRecord> finished, List<EventRecord> failed, List<EventRecord> parsed) {
        removeEvents(finished);
        Logger2.log(EventStore.class.getSimpleName() + " " + finished.size() + "/" + parsed.size(), null);
    }
}
