/*
 * Opens the app's SQLCipher-encrypted database with a key from NewKeyStoreHelper and defines its
 * three-table schema. If that key fails, the database is opened with each of two older
 * app-provided passwords in turn and re-keyed to the new key; if both fail, the file is deleted
 * and recreated empty. Callers use the opened instance through the public field or
 * getDatabaseSafely. Any schema version change drops and recreates every table.
 */
package app.network.api;

import android.content.Context;
import net.sqlcipher.database.SQLiteException;

import com.obledor.android.core.CoreApplicationClass;
import com.obledor.android.core.utils.LogUtils;
import com.obledor.android.core.utils.NewKeyStoreHelper;

import java.util.Arrays;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteDatabaseHook;
import net.sqlcipher.database.SQLiteOpenHelper;

public final class EncryptedDatabaseHelper extends SQLiteOpenHelper {

    /**
     * After each key is applied, cipher_migrate upgrades a database written in an older SQLCipher
     * format so the current library can open it.
     */
    public static final SQLiteDatabaseHook HOOK = new SQLiteDatabaseHook () {
        public void preKey ( SQLiteDatabase database ) {
        }
        public void postKey ( SQLiteDatabase database ) {
            database.rawExecSQL( "PRAGMA cipher_migrate" );
        }
    };

    public SQLiteDatabase database;

    public EncryptedDatabaseHelper() {
        // Name and version 11 are fixed; raising the version triggers onUpgrade and wipes every
        // table.
        super(CoreApplicationClass.getInstance().getApplicationContext(), "obledor_demo", null, 11,
                HOOK);
        try {
            // A later launch opens here only if generateRandomSecret returns the same key that
            // rekeyDatabase set through changePassword; otherwise each start takes the re-key
            // path.
            this.database = this.getWritableDatabase(
                    NewKeyStoreHelper.getInstance().generateRandomSecret());
        } catch (SQLiteException sliteEx) {
            rekeyDatabase();
        }
    }

    // Opens the database with the older passwords and re-keys it; recreates it if none of them works.
    public void rekeyDatabase() {
        try {
            // First fallback: the core app text as password, then re-key so the next open takes
            // the main path.
            this.database = this.getWritableDatabase(
                    CoreApplicationClass.getInstance().getCoreAppText());
            this.database.changePassword(
                    NewKeyStoreHelper.getInstance().generateRandomSecret());
        }catch(SQLiteException sliteEx) {
            try {
                // Second fallback, reached only when the first password also fails.
                this.database = this.getWritableDatabase(
                        CoreApplicationClass.getInstance().getAppText());
                this.database.changePassword(
                        NewKeyStoreHelper.getInstance().generateRandomSecret());
            } catch(SQLiteException sliteEx2) {

                // The field may still be null here, since every open attempt so far has failed.
                if (this.database != null) {
                    this.database.close();
                }

                Context context = CoreApplicationClass.getInstance().getContext();
                // Deleting the file discards all config, cache and login rows; the next open
                // creates a fresh database and onCreate builds the tables.
                context.deleteDatabase(context.getDatabasePath("obledor_demo").getAbsolutePath());

                this.database = this.getWritableDatabase(
                        NewKeyStoreHelper
                                .getInstance()
                                .generateRandomSecret());
            }
        }
    }

    // Waits while another thread holds the database lock.
    public SQLiteDatabase getDatabaseSafely() {
        // Spins without sleeping until no other thread holds the lock, then returns the instance
        // set by the constructor or rekeyDatabase.
        while(this.database.isDbLockedByOtherThreads()){}
        return this.database;
    }

    @Override
    public void finalize() throws Throwable
    {
        // Closes the connection when the helper is garbage-collected.
        this.database.close();
        super.finalize();
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // config holds key-value text, cache a keyed blob with a timestamp, and customLogin saved
        // login records with a profile image.
        database.compileStatement(
                "CREATE TABLE IF NOT EXISTS config(key TEXT PRIMARY KEY, value TEXT);"
        ).execute();
        database.compileStatement(
                "CREATE TABLE IF NOT EXISTS cache(key TEXT PRIMARY KEY, object BLOB, timestamp INTEGER);"
        ).execute();
        database.compileStatement(
                "CREATE TABLE IF NOT EXISTS customLogin(id INTEGER PRIMARY KEY, contractNumber TEXT, username TEXT, imageProfile BLOB );"
        ).execute();
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {

        final String TAG_NAME = EncryptedDatabaseHelper.class.getName();

        // No data is carried across versions, as the warning states.
        LogUtils.w(TAG_NAME, "Upgrading database from version " +
                oldVersion + " to " + newVersion +
                ", which will destroy all old data");
        List<String> tableList = Arrays.asList(new String[]{"cache","config","customLogin"});
        // Drops all three tables so onCreate rebuilds them empty.
        for(String drop : tableList){
            database.compileStatement("DROP TABLE IF EXISTS " + drop).execute();
        }
        onCreate(database);
    }
}
