/*
 * An immutable holder that carries one loaded consent form into the consent state flow.
 */
package app.ads;

import com.google.android.ump.ConsentForm;

/**
 * Consent state: a consent form was loaded and must be shown before ads.
 */
public final class ConsentLoaded {

    public final ConsentForm form;

    public ConsentLoaded(ConsentForm form) {
        this.form = form;
    }
}
