// Test-only stand-in for SQLCipher's SQLException (see net.sqlcipher.Cursor).
package net.sqlcipher;

/**
 * Unchecked, so database calls need not declare it; SQLiteException extends it.
 */
public class SQLException extends RuntimeException {
    public SQLException() {
    }

    public SQLException(String message) {
        super(message);
    }
}
