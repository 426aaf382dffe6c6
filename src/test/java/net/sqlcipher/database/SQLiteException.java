// Test-only stand-in for SQLCipher's SQLiteException (see net.sqlcipher.Cursor).
package net.sqlcipher.database;

/**
 * SQLiteOpenHelper throws it with "file is not a database" when the stored password differs.
 */
public class SQLiteException extends net.sqlcipher.SQLException {
    public SQLiteException() {
    }

    public SQLiteException(String message) {
        super(message);
    }
}
