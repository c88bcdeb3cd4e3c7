// Stand-in for Room's SharedSQLiteStatement.
package app.statements;

import app.persistence.BaseDatabase;
import app.sqlite.SqlStatement;

public abstract class SharedStatement {
    private final BaseDatabase database;

    protected SharedStatement(BaseDatabase database) {
        this.database = database;
    }

    protected abstract String createQuery();

    /**
     * A new statement is compiled on every call and release closes it; SharedSQLiteStatement keeps
     * one statement and reuses it.
     */
    public SqlStatement acquire() {
        database.assertNotMainThread();
        return new SqlStatement(database.compileStatement(createQuery()));
    }

    public void release(SqlStatement statement) {
        statement.close();
    }
}
