/*
 * Adapts a platform SQLiteStatement to the androidx SupportSQLiteStatement interface. Parameter
 * binding comes from the superclass, and the execute and simple-query methods forward to the same
 * statement.
 */
package database;

import android.database.sqlite.SQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class SqliteStatementWrapper extends SqliteProgramWrapper implements SupportSQLiteStatement {
    private final SQLiteStatement statement;

    public SqliteStatementWrapper(SQLiteStatement delegate) {
        super(delegate);
        // The same object is kept with its narrower type, so the statement-only methods can call
        // it without a cast. Values bound through the inherited methods therefore apply to these
        // executions.
        this.statement = delegate;
    }

    @Override
    public void execute() {
        this.statement.execute();
    }

    @Override
    public long simpleQueryForLong() {
        return this.statement.simpleQueryForLong();
    }

    @Override
    public String simpleQueryForString() {
        return this.statement.simpleQueryForString();
    }

    @Override
    public long executeInsert() {
        return this.statement.executeInsert();
    }

    @Override
    public int executeUpdateDelete() {
        return this.statement.executeUpdateDelete();
    }
}
