/*
 * Holds four LiveData values for the source and destination language and text, kept across
 * configuration changes as a ViewModel. Each getter creates its holder on first call and returns
 * that same instance afterwards, so every observer and writer shares one holder per value.
 */
package app.main;

public final class TranslatorViewModel extends androidx.lifecycle.ViewModel {

    /**
     * Public and null until the matching getter runs, so reading a field directly before then
     * yields null.
     */
    public androidx.lifecycle.MutableLiveData sourceLanguage;
    public androidx.lifecycle.MutableLiveData destinationLanguage;
    public androidx.lifecycle.MutableLiveData sourceText;
    public androidx.lifecycle.MutableLiveData destinationText;

    public final androidx.lifecycle.MutableLiveData getDestinationLanguage() {
        if (this.destinationLanguage == null) {
            this.destinationLanguage = new androidx.lifecycle.MutableLiveData();
        }
        return this.destinationLanguage;
    }

    public final androidx.lifecycle.MutableLiveData getDestinationText() {
        if (this.destinationText == null) {
            this.destinationText = new androidx.lifecycle.MutableLiveData();
        }
        return this.destinationText;
    }

    public final androidx.lifecycle.MutableLiveData getSourceLanguage() {
        if (this.sourceLanguage == null) {
            this.sourceLanguage = new androidx.lifecycle.MutableLiveData();
        }
        return this.sourceLanguage;
    }

    public final androidx.lifecycle.MutableLiveData getSourceText() {
        if (this.sourceText == null) {
            this.sourceText = new androidx.lifecycle.MutableLiveData();
        }
        return this.sourceText;
    }
}
