// Test-only stand-in for SQLCipher's SQLiteDatabase (see net.sqlcipher.Cursor). The database is
// plain SQLite; the password is kept in a table so that opening with another one fails as it does
// with SQLCipher.
package net.sqlcipher.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.CursorWrapper;

/**
 * Wraps one platform android.database.sqlite.SQLiteDatabase and forwards each call to it, putting
 * cursors and statements into this package's types; SQLiteOpenHelper builds it through the
 * package-private constructor.
 */
public class SQLiteDatabase {

    /**
     * The values equal the CONFLICT_* constants of android.database.sqlite.SQLiteDatabase, so
     * insertWithOnConflict can hand them to the platform unchanged.
     */
    public static final int CONFLICT_ROLLBACK = 1;
    public static final int CONFLICT_ABORT = 2;
    public static final int CONFLICT_FAIL = 3;
    public static final int CONFLICT_IGNORE = 4;
    public static final int CONFLICT_REPLACE = 5;
    public static final int CONFLICT_NONE = 0;

    /**
     * One-column table holding the password text. changePassword writes it and
     * SQLiteOpenHelper.checkPassword compares against it, so it lives in the same file as the
     * app's own tables.
     */
    static final String KEY_TABLE = "host_sqlcipher_key";

    public interface CursorFactory {
    }

    /**
     * Adds nothing to CursorWrapper; it only lets platform cursors be returned as
     * net.sqlcipher.Cursor, and closing it closes the wrapped cursor.
     */
    private static final class CipherCursor extends CursorWrapper implements net.sqlcipher.Cursor {
        CipherCursor(android.database.Cursor cursor) {
            super(cursor);
        }
    }

    /**
     * Package-private so SQLiteOpenHelper can run its key-table SQL on the platform database
     * directly.
     */
    final android.database.sqlite.SQLiteDatabase db;

    SQLiteDatabase(android.database.sqlite.SQLiteDatabase db) {
        this.db = db;
    }

    /**
     * context is ignored, and the method may be called any number of times.
     */
    public static synchronized void loadLibs(Context context) {
        // Nothing native to load on the host.
    }

    public net.sqlcipher.Cursor query(String table, String[] columns, String selection, String[] selectionArgs,
                                      String groupBy, String having, String orderBy) {
        return new CipherCursor(db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy));
    }

    public net.sqlcipher.Cursor query(String table, String[] columns, String selection, String[] selectionArgs,
                                      String groupBy, String having, String orderBy, String limit) {
        return new CipherCursor(db.query(table, columns, selection, selectionArgs, groupBy, having, orderBy, limit));
    }

    public net.sqlcipher.Cursor rawQuery(String sql, String[] selectionArgs) {
        return new CipherCursor(db.rawQuery(sql, selectionArgs));
    }

    public long insert(String table, String nullColumnHack, ContentValues values) {
        return db.insert(table, nullColumnHack, values);
    }

    public long insertWithOnConflict(String table, String nullColumnHack, ContentValues values, int conflictAlgorithm) {
        return db.insertWithOnConflict(table, nullColumnHack, values, conflictAlgorithm);
    }

    public long replace(String table, String nullColumnHack, ContentValues values) {
        return db.replace(table, nullColumnHack, values);
    }

    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        return db.update(table, values, whereClause, whereArgs);
    }

    public int delete(String table, String whereClause, String[] whereArgs) {
        return db.delete(table, whereClause, whereArgs);
    }

    public SQLiteStatement compileStatement(String sql) {
        return new SQLiteStatement(db.compileStatement(sql));
    }

    public void execSQL(String sql) {
        db.execSQL(sql);
    }

    public void execSQL(String sql, Object[] bindArgs) {
        db.execSQL(sql, bindArgs);
    }

    /**
     * SQLCipher's own statements (PRAGMA cipher_*) mean nothing to plain SQLite and are skipped.
     */
    public void rawExecSQL(String sql) {
        if (!sql.trim().toLowerCase().startsWith("pragma cipher")) {
            db.execSQL(sql);
        }
    }

    /**
     * Only the stored text changes and the data stays as it is, so the next SQLiteOpenHelper open
     * must pass the new password.
     */
    public void changePassword(String password) {
        ContentValues values = new ContentValues();
        values.put("password", password);
        // Deleting first keeps at most one row, the one checkPassword reads with moveToFirst; a
        // null password is stored as SQL NULL.
        db.delete(KEY_TABLE, null, null);
        db.insert(KEY_TABLE, null, values);
    }

    public void beginTransaction() {
        db.beginTransaction();
    }

    public void setTransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    public void endTransaction() {
        db.endTransaction();
    }

    public boolean inTransaction() {
        return db.inTransaction();
    }

    public boolean isDbLockedByCurrentThread() {
        return db.isDbLockedByCurrentThread();
    }

    /**
     * isDbLockedByOtherThreads is deprecated on the platform; the annotation only silences that
     * warning.
     */
    @SuppressWarnings("deprecation")
    public boolean isDbLockedByOtherThreads() {
        return db.isDbLockedByOtherThreads();
    }

    public boolean isOpen() {
        return db.isOpen();
    }

    public int getVersion() {
        return db.getVersion();
    }

    public void setVersion(int version) {
        db.setVersion(version);
    }

    public String getPath() {
        return db.getPath();
    }

    public void close() {
        db.close();
    }
}
