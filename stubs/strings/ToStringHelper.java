// Stand-in for an outlined string-building helper of Firebase Installations (not served).
package strings;

public final class ToStringHelper {
    public static String build(StringBuilder builder, long value, String suffix) {
        return null;
    }
}
