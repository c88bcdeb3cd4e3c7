// Stand-in for Play services Objects.equal (GMS common, not served); only dead Firebase code calls it.
package common;

public final class Objects2 {
    /**
     * Always false, even for the same object, unlike Objects.equal, which compares with equals.
     */
    public static boolean equal(Object a, Object b) {
        return false;
    }
}
