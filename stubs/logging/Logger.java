// Stand-in for the Timber logging facade the app calls without arguments; writes to android.util.Log.
package logging;

import android.util.Log;

import java.util.Arrays;

public final class Logger {
    private static final Logger INSTANCE = new Logger();
    private static String tag = "Translator";

    public static Logger tag(String name) {
        // Kept for all later calls; a Timber tag covers only the next log.
        tag = name;
        return INSTANCE;
    }

    public static void log(Object... args) {
        Log.d(tag, Arrays.toString(args));
    }

    public static void logDefault() {
        log();
    }

    public static void debug() {
        log();
    }

    public static void info() {
        Log.i(tag, "");
    }

    public static void warn() {
        Log.w(tag, "");
    }

    public static void error(Object... args) {
        Log.e(tag, Arrays.toString(args));
    }

    public static void mark() {
        log();
    }
}
