// Test-only stand-in for SQLCipher's SQLiteStatement (see net.sqlcipher.Cursor).
package net.sqlcipher.database;

/**
 * Forwards each call to the wrapped platform statement; instances come from
 * SQLiteDatabase.compileStatement through the package-private constructor.
 */
public class SQLiteStatement {
    private final android.database.sqlite.SQLiteStatement statement;

    SQLiteStatement(android.database.sqlite.SQLiteStatement statement) {
        this.statement = statement;
    }

    public void execute() {
        statement.execute();
    }

    public long executeInsert() {
        return statement.executeInsert();
    }

    public int executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }

    /**
     * Returns the first column of the first result row; the platform throws SQLiteDoneException
     * when there is no row.
     */
    public long simpleQueryForLong() {
        return statement.simpleQueryForLong();
    }

    public String simpleQueryForString() {
        return statement.simpleQueryForString();
    }

    public void close() {
        statement.close();
    }
}
