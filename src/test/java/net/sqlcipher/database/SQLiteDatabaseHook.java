// Test-only stand-in for SQLCipher's SQLiteDatabaseHook (see net.sqlcipher.Cursor).
package net.sqlcipher.database;

/**
 * SQLiteOpenHelper calls preKey just before the password check and postKey right after it.
 */
public interface SQLiteDatabaseHook {
    void preKey(SQLiteDatabase database);

    void postKey(SQLiteDatabase database);
}
