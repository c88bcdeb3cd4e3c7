// Stand-in for Room's RoomSQLiteQuery (a query without bound arguments here).
package app.persistence;

public final class RawQuery {
    private final String sql;

    private RawQuery(String sql) {
        this.sql = sql;
    }

    /**
     * argCount is ignored, no pool is used, and release does nothing, unlike RoomSQLiteQuery.
     */
    public static RawQuery obtain(int argCount, String sql) {
        return new RawQuery(sql);
    }

    public String getSql() {
        return sql;
    }

    public void release() {
    }
}
