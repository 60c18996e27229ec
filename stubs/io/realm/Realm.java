// Stand-in for Realm (the store instance): each configuration is an Android SQLite database of that name, so records survive a restart.
package io.realm;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;

import unnamed.SharedRealm;

public class Realm {
    public static final Object LOCK = new Object();
    public static RealmConfiguration defaultConfiguration;
    public static Context applicationContext;
    /**
     * One open database per configuration name, shared by all instances.
     */
    public static final HashMap<String, SharedRealm> openRealms = new HashMap<>();
    public final RealmConfiguration configuration;
    public final SharedRealm sharedRealm;
    public boolean closed;

    public Realm(RealmConfiguration configuration, SharedRealm sharedRealm) {
        this.configuration = configuration;
        this.sharedRealm = sharedRealm;
    }

    /**
     * Starts the store for this application: databases are opened anew from its files.
     */
    public static void init(Context context) {
        applicationContext = context.getApplicationContext();
        synchronized (openRealms) {
            openRealms.clear();
        }
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (LOCK) {
            configuration = defaultConfiguration;
        }
        if (configuration == null || applicationContext == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` and set a default configuration first.");
        }
        synchronized (openRealms) {
            SharedRealm shared = openRealms.get(configuration.name);
            if (shared == null) {
                SQLiteDatabase db = applicationContext.openOrCreateDatabase(configuration.name, Context.MODE_PRIVATE, null);
                configuration.mediator.createTables(db);
                shared = new SharedRealm(db);
                openRealms.put(configuration.name, shared);
            }
            // Usable from any thread here; Realm instances work only on the thread that opened
            // them.
            return new Realm(configuration, shared);
        }
    }

    public void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    /**
     * Ends this instance; the shared database stays open for the others.
     */
    public void close() {
        // Never closes the SQLite database; Realm releases the file when its last instance closes.
        closed = true;
    }
}
