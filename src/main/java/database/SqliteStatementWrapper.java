package database;

import android.database.sqlite.SQLiteStatement;

import j1.m_2;

/**
 * Holds the same object as the parent, typed as SQLiteStatement for the execute calls.
 */
public final class SqliteStatementWrapper extends SqliteProgramWrapper implements m_2 {
    private final SQLiteStatement statement;

    public SqliteStatementWrapper(SQLiteStatement delegate) {
        super(delegate);
        this.statement = delegate;
    }

    @Override
    public long x0() {
        return this.statement.executeInsert();
    }

    @Override
    public int z() {
        return this.statement.executeUpdateDelete();
    }
}
