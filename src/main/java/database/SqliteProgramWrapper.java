/*
 * Adapts a platform SQLiteProgram to the androidx SupportSQLiteProgram interface. Each bind, clear
 * and close call is forwarded unchanged to the wrapped program, and bind indexes follow SQLite's
 * 1-based parameter numbering.
 */
package database;

import android.database.sqlite.SQLiteProgram;

import androidx.sqlite.db.SupportSQLiteProgram;

public class SqliteProgramWrapper implements SupportSQLiteProgram {

    /**
     * Every call on this wrapper goes to this one program, so closing the wrapper closes it.
     */
    private final SQLiteProgram delegate;

    public SqliteProgramWrapper(SQLiteProgram delegate) {
        this.delegate = delegate;
    }

    @Override
    public void bindDouble(int index, double value) {
        this.delegate.bindDouble(index, value);
    }

    @Override
    public void bindLong(int index, long value) {
        this.delegate.bindLong(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        this.delegate.bindBlob(index, value);
    }

    @Override
    public void bindNull(int index) {
        this.delegate.bindNull(index);
    }

    @Override
    public void clearBindings() {
        this.delegate.clearBindings();
    }

    @Override
    public void close() {
        this.delegate.close();
    }

    @Override
    public void bindString(int index, String value) {
        this.delegate.bindString(index, value);
    }
}
