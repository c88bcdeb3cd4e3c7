// Stand-in for Room's CursorUtil.
package app.cursors;

import android.database.Cursor;

public final class CursorColumns {
    /**
     * No backtick-quoted retry here, unlike Room's CursorUtil.
     */
    public static int indexOf(Cursor cursor, String name) {
        return cursor.getColumnIndexOrThrow(name);
    }
}
