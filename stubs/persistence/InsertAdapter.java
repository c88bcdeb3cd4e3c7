// Stand-in for Room's EntityInsertionAdapter.
package persistence;

import android.database.sqlite.SQLiteStatement;

import app.persistence.BaseDatabase;

public abstract class InsertAdapter<T> {
    private final BaseDatabase database;

    protected InsertAdapter(BaseDatabase database) {
        this.database = database;
    }

    protected abstract String createQuery();

    protected abstract void bind(SQLiteStatement statement, T entity);

    public final long insert(T entity) {
        SQLiteStatement statement = database.compileStatement(createQuery());
        try {
            bind(statement, entity);
            return statement.executeInsert();
        } finally {
            statement.close();
        }
    }
}
