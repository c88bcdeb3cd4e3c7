package app.main;

/**
 * Each holder is created lazily on its first getter call and reused afterwards, so all observers
 * of one getter share one instance. Reading a field directly can give null before its getter has
 * run.
 */
public final class TranslatorViewModel extends androidx.lifecycle.c1_2 {

    public androidx.lifecycle.g0 errorData;
    public androidx.lifecycle.g0 resultData;
    public androidx.lifecycle.g0 progressData;
    public androidx.lifecycle.g0 statusData;

    public final androidx.lifecycle.g0 getResultData() {
        if (this.resultData == null) {
            this.resultData = new androidx.lifecycle.g0();
        }
        return this.resultData;
    }

    public final androidx.lifecycle.g0 getStatusData() {
        if (this.statusData == null) {
            this.statusData = new androidx.lifecycle.g0();
        }
        return this.statusData;
    }

    public final androidx.lifecycle.g0 getErrorData() {
        if (this.errorData == null) {
            this.errorData = new androidx.lifecycle.g0();
        }
        return this.errorData;
    }

    public final androidx.lifecycle.g0 getProgressData() {
        if (this.progressData == null) {
            this.progressData = new androidx.lifecycle.g0();
        }
        return this.progressData;
    }
}
