// Stand-in for Room's RoomDatabase, built on the platform SQLiteOpenHelper.
package app.persistence;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.os.Looper;

public abstract class BaseDatabase extends SQLiteOpenHelper {
    protected BaseDatabase(Context context, String name, int version) {
        super(context, name, null, version);
    }

    public void assertNotMainThread() {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread");
        }
    }

    public void beginTransaction() {
        getWritableDatabase().beginTransaction();
    }

    public void setTransactionSuccessful() {
        getWritableDatabase().setTransactionSuccessful();
    }

    public void endTransaction() {
        getWritableDatabase().endTransaction();
    }

    /**
     * Arguments are never bound; Room binds the query's arguments before running it.
     */
    public Cursor query(RawQuery query) {
        return getWritableDatabase().rawQuery(query.getSql(), null);
    }

    public SQLiteStatement compileStatement(String sql) {
        return getWritableDatabase().compileStatement(sql);
    }
}
