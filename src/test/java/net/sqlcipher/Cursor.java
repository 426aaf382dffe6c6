// Test-only stand-in for SQLCipher (net.zetetic:android-database-sqlcipher), whose native library
// does not load on the host JVM: the same API over the platform SQLite that Robolectric provides.
package net.sqlcipher;

/**
 * Declares nothing of its own; SQLiteDatabase.CipherCursor makes platform cursors fit this type.
 */
public interface Cursor extends android.database.Cursor {
}
