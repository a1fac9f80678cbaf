/*
 * Keeps an SQLite table of ad requests through SQLiteOpenHelper. insert adds a row and returns its
 * id, and update changes that row by id. Both build their ContentValues with values, pairing
 * arguments to COLUMNS by position. The $default variants let callers null out chosen arguments
 * with a bit mask.
 */
package com.adivery.sdk;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The SQLite log of ad requests: one row per auction, updated with its status, elapsed time and
 * when the ad was shown. A null argument leaves its column as it is.
 */
public final class AdLog extends SQLiteOpenHelper {
    public static final String TABLE = "ad_requests";
    /**
     * This order must match the argument order of insert and update, since values pairs them by
     * index; id is left out because SQLite assigns it.
     */
    public static final String[] COLUMNS = {"start_time", "session_id", "auction_id", "app_id", "status", "elapsed", "shown", "shown_time"};

    public AdLog(Context context) {
        super(context, "adivery_log.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, start_time TEXT, session_id TEXT,"
                + " auction_id TEXT, app_id TEXT, status TEXT, elapsed TEXT, shown INTEGER, shown_time TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private static ContentValues values(Object[] values) {
        ContentValues contentValues = new ContentValues();
        for (int i = 0; i < COLUMNS.length; i++) {
            // Booleans use ContentValues' Boolean put, and any other non-null value is cast to
            // String. Nulls are skipped, so their columns are left out of the write.
            if (values[i] instanceof Boolean) {
                contentValues.put(COLUMNS[i], (Boolean) values[i]);
            } else if (values[i] != null) {
                contentValues.put(COLUMNS[i], (String) values[i]);
            }
        }
        return contentValues;
    }

    public Long insert(String startTime, String sessionId, String auctionId, String appId, String status, String elapsed, Boolean shown, String shownTime) {
        long id = getWritableDatabase().insert(TABLE, null, values(new Object[]{startTime, sessionId, auctionId, appId, status, elapsed, shown, shownTime}));
        // SQLiteDatabase.insert returns -1 on failure, which becomes null here.
        return id == -1 ? null : id;
    }

    public void update(long id, String sessionId, String auctionId, String appId, String status, String elapsed, Boolean shown, String shownTime) {
        // start_time is passed as null, so update never changes it.
        ContentValues values = values(new Object[]{null, sessionId, auctionId, appId, status, elapsed, shown, shownTime});
        // An update with nothing to write is skipped, since SQLiteDatabase.update rejects empty
        // ContentValues with an exception.
        if (values.size() > 0) {
            getWritableDatabase().update(TABLE, values, "id = ?", new String[]{String.valueOf(id)});
        }
    }

    /**
     * Each set bit of mask, from bit 0 for startTime, leaves that argument at null.
     */
    public static Long insert$default(AdLog log, String startTime, String sessionId, String auctionId, String appId, String status, String elapsed, Boolean shown, String shownTime, int mask, Object marker) {
        // Example: mask 48 (16 + 32) drops status and elapsed. The marker argument is never read.
        return log.insert((mask & 1) != 0 ? null : startTime, (mask & 2) != 0 ? null : sessionId, (mask & 4) != 0 ? null : auctionId,
                (mask & 8) != 0 ? null : appId, (mask & 16) != 0 ? null : status, (mask & 32) != 0 ? null : elapsed,
                (mask & 64) != 0 ? null : shown, (mask & 128) != 0 ? null : shownTime);
    }

    /**
     * Each set bit of mask, from bit 1 for sessionId, leaves that argument at null.
     */
    public static void update$default(AdLog log, long id, String sessionId, String auctionId, String appId, String status, String elapsed, Boolean shown, String shownTime, int mask, Object marker) {
        // Bit 0 is unused because id has no default; mask 192 (64 + 128) drops shown and
        // shownTime.
        log.update(id, (mask & 2) != 0 ? null : sessionId, (mask & 4) != 0 ? null : auctionId, (mask & 8) != 0 ? null : appId,
                (mask & 16) != 0 ? null : status, (mask & 32) != 0 ? null : elapsed, (mask & 64) != 0 ? null : shown,
                (mask & 128) != 0 ? null : shownTime);
    }
}
