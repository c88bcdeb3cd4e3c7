package app.main;

/**
 * Each holder is created lazily on its first getter call and reused afterwards, so all observers
 * of one getter share one instance. Reading a field directly can give null before its getter has
 * run.
 */
public final class TranslatorViewModel extends androidx.lifecycle.ViewModel {

    public androidx.lifecycle.MutableLiveData errorData;
    public androidx.lifecycle.MutableLiveData resultData;
    public androidx.lifecycle.MutableLiveData progressData;
    public androidx.lifecycle.MutableLiveData statusData;

    public final androidx.lifecycle.MutableLiveData getResultData() {
        if (this.resultData == null) {
            this.resultData = new androidx.lifecycle.MutableLiveData();
        }
        return this.resultData;
    }

    public final androidx.lifecycle.MutableLiveData getStatusData() {
        if (this.statusData == null) {
            this.statusData = new androidx.lifecycle.MutableLiveData();
        }
        return this.statusData;
    }

    public final androidx.lifecycle.MutableLiveData getErrorData() {
        if (this.errorData == null) {
            this.errorData = new androidx.lifecycle.MutableLiveData();
        }
        return this.errorData;
    }

    public final androidx.lifecycle.MutableLiveData getProgressData() {
        if (this.progressData == null) {
            this.progressData = new androidx.lifecycle.MutableLiveData();
        }
        return this.progressData;
    }
}
