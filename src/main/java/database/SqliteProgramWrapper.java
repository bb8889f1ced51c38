package database;

import android.database.sqlite.SQLiteProgram;

import j1.k_2;

/**
 * Forwards each call unchanged to the wrapped SQLiteProgram, so indexes are one-based as in
 * SQLite.
 */
public class SqliteProgramWrapper implements k_2 {

    private final SQLiteProgram delegate;

    public SqliteProgramWrapper(SQLiteProgram delegate) {
        this.delegate = delegate;
    }

    @Override
    public void B(int index, double value) {
        this.delegate.bindDouble(index, value);
    }

    @Override
    public void F(int index, long value) {
        this.delegate.bindLong(index, value);
    }

    @Override
    public void L(int index, byte[] value) {
        this.delegate.bindBlob(index, value);
    }

    /**
     * SQLiteProgram rejects null in bindString and bindBlob, so null values must go through this.
     */
    @Override
    public void c0(int index) {
        this.delegate.bindNull(index);
    }

    @Override
    public void close() {
        this.delegate.close();
    }

    @Override
    public void w(int index, String value) {
        this.delegate.bindString(index, value);
    }
}
