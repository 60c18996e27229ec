// Stand-in for Realm's OsSharedRealm: write transactions on the store's SQLite database.
package unnamed;

import android.database.sqlite.SQLiteDatabase;

public class SharedRealm {
    public final SQLiteDatabase db;

    public SharedRealm(SQLiteDatabase db) {
        this.db = db;
    }

    public void beginTransaction() {
        // A second call nests the transaction here, where Realm throws IllegalStateException.
        db.beginTransaction();
    }

    public void commitTransaction() {
        db.setTransactionSuccessful();
        db.endTransaction();
    }

    public void cancelTransaction() {
        db.endTransaction();
    }

    public boolean isInTransaction() {
        return db.inTransaction();
    }
}
