// Test-only stand-in for SQLCipher's SQLiteOpenHelper (see net.sqlcipher.Cursor).
package net.sqlcipher.database;

import android.content.Context;
import android.database.Cursor;

import java.io.File;

/**
 * The first getWritableDatabase or getReadableDatabase call opens the file in the app's database
 * directory and checks the password. It then brings the schema to the requested version through
 * the subclass's onCreate or onUpgrade and caches the result until close.
 */
public abstract class SQLiteOpenHelper {

    private final Context context;
    private final String name;
    private final int version;
    private final SQLiteDatabaseHook hook;
    /**
     * Cached open database; null before the first open and after close.
     */
    private SQLiteDatabase database;

    public SQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        this(context, name, factory, version, null);
    }

    public SQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version, SQLiteDatabaseHook hook) {
        this.context = context;
        this.name = name;
        this.version = version;
        this.hook = hook;
    }

    public synchronized SQLiteDatabase getWritableDatabase(String password) {
        // Later calls return the cached database while it is open, skipping every step below.
        if (database != null && database.isOpen()) {
            return database;
        }
        File file = context.getDatabasePath(name);
        File parent = file.getParentFile();
        // getDatabasePath may name a directory that does not exist yet; creating it lets
        // openOrCreateDatabase create the file.
        if (parent != null) {
            parent.mkdirs();
        }
        SQLiteDatabase opened = new SQLiteDatabase(android.database.sqlite.SQLiteDatabase.openOrCreateDatabase(file, null));
        if (hook != null) {
            hook.preKey(opened);
        }
        // On a wrong password checkPassword closes the database and throws, so postKey, the
        // version steps and onOpen never run.
        checkPassword(opened, password);
        if (hook != null) {
            hook.postKey(opened);
        }

        int current = opened.getVersion();
        // A stored version of 0 means a new file and calls onCreate. Any other mismatch calls
        // onUpgrade, even a stored version above the requested one: stored 3 with requested 2
        // gives onUpgrade(db, 3, 2).
        if (current != version) {
            opened.beginTransaction();
            // If onCreate or onUpgrade throws, setTransactionSuccessful is skipped and
            // endTransaction rolls back, so the stored version stays unchanged.
            try {
                if (current == 0) {
                    onCreate(opened);
                } else {
                    onUpgrade(opened, current, version);
                }
                opened.setVersion(version);
                opened.setTransactionSuccessful();
            } finally {
                opened.endTransaction();
            }
        }
        onOpen(opened);
        // Cached only after onOpen returns, so a failure earlier leaves the cache empty.
        database = opened;
        return opened;
    }

    public synchronized SQLiteDatabase getWritableDatabase(char[] password) {
        return getWritableDatabase(new String(password));
    }

    /**
     * There is no read-only mode: this opens or returns the same writable database.
     */
    public synchronized SQLiteDatabase getReadableDatabase(String password) {
        return getWritableDatabase(password);
    }

    public synchronized SQLiteDatabase getReadableDatabase(char[] password) {
        return getWritableDatabase(new String(password));
    }

    /**
     * The first open of a file (empty key table) stores the given password. Later opens compare
     * against the stored text: with "a" stored and "b" given, the database is closed and
     * SQLiteException is thrown.
     */
    private static void checkPassword(SQLiteDatabase opened, String password) {
        opened.db.execSQL("CREATE TABLE IF NOT EXISTS " + SQLiteDatabase.KEY_TABLE + "(password TEXT)");
        try (Cursor cursor = opened.db.query(SQLiteDatabase.KEY_TABLE, new String[]{"password"}, null, null, null, null, null)) {
            if (!cursor.moveToFirst()) {
                opened.changePassword(password);
            } else if (!String.valueOf(cursor.getString(0)).equals(password)) {
                opened.close();
                throw new SQLiteException("file is not a database");
            }
        }
    }

    public String getDatabaseName() {
        return name;
    }

    /**
     * Clearing the cache makes the next getWritableDatabase reopen the file and check the password
     * again.
     */
    public synchronized void close() {
        if (database != null && database.isOpen()) {
            database.close();
        }
        database = null;
    }

    public void onOpen(SQLiteDatabase db) {
    }

    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
}
