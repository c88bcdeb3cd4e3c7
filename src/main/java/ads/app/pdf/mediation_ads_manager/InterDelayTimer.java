/*
 * Rate-limits grants with one shared static timestamp taken from the monotonic clock.
 */
package ads.app.pdf.mediation_ads_manager;

import android.os.SystemClock;

/** Cool-down between delayed interstitials: the first ask is granted, then one per DELAY_MS. */
public final class InterDelayTimer {
    public static final long DELAY_MS = 30_000L;
    private static long lastGranted = -1L;

    public static synchronized boolean isDelaySpent() {
        long now = SystemClock.elapsedRealtime();
        // Granted at 10,000 ms, an ask at 25,000 ms is refused (15,000 < 30,000); one at 40,000 ms
        // is granted and resets the mark.
        if (lastGranted >= 0 && now - lastGranted < DELAY_MS) return false;
        lastGranted = now;
        return true;
    }
}
