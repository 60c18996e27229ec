// Stand-in for Realm's generated module mediator: maps HistoryRecord to its table in the store's SQLite database.
package unnamed;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Map;

public class RealmModuleHolder {
    public static final RealmModuleHolder MODULE = new RealmModuleHolder();

    public void createTables(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS HistoryRecord (id TEXT PRIMARY KEY, title TEXT, format TEXT, date TEXT, source TEXT, favorite INTEGER, content TEXT)");
    }

    /**
     * Inserts the record, or replaces the one with the same id.
     */
    public void insertOrUpdate(Realm realm, RealmModel object, Map cache) {
        // The cache argument is ignored here, so every call writes its row; Realm's mediator
        // records each written object in the cache so it is written only once.
        HistoryRecord record = (HistoryRecord) object;
        ContentValues values = new ContentValues();
        values.put("id", record.id);
        values.put("title", record.title);
        values.put("format", record.format);
        values.put("date", record.date);
        values.put("source", record.source);
        values.put("favorite", record.favorite);
        values.put("content", record.content);
        // CONFLICT_REPLACE deletes the old row and inserts a new one with a new rowid, so an
        // updated record comes first in findHistory. Realm updates the object in place.
        realm.sharedRealm.db.insertWithOnConflict("HistoryRecord", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * The records of one source (SCAN or CREATE) whose title or content contains query (ignoring
     * case), newest (last written) first. An empty query matches all.
     */
    public ArrayList<HistoryRecord> findHistory(Realm realm, String source, String query) {
        realm.checkIfValid();
        ArrayList<HistoryRecord> records = new ArrayList<>();
        Cursor cursor = realm.sharedRealm.db.query("HistoryRecord", null, "source = ? AND (instr(lower(title), lower(?)) > 0 OR instr(lower(content), lower(?)) > 0)",
                new String[]{source, query, query}, null, null, "rowid DESC");
        try {
            while (cursor.moveToNext()) {
                HistoryRecord record = new HistoryRecord();
                record.id = cursor.getString(cursor.getColumnIndexOrThrow("id"));
                record.title = cursor.getString(cursor.getColumnIndexOrThrow("title"));
                record.format = cursor.getString(cursor.getColumnIndexOrThrow("format"));
                record.date = cursor.getString(cursor.getColumnIndexOrThrow("date"));
                record.source = cursor.getString(cursor.getColumnIndexOrThrow("source"));
                record.favorite = cursor.getInt(cursor.getColumnIndexOrThrow("favorite")) != 0;
                record.content = cursor.getString(cursor.getColumnIndexOrThrow("content"));
                records.add(record);
            }
        } finally {
            cursor.close();
        }
        return records;
    }
}
