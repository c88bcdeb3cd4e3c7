/*
 * Exposes one state flow, starting at null, that consent code observes and may replace.
 */
package app.ads;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Consent state for ads. It holds a ConsentLoaded with the form when a consent form must be shown;
 * no consent form is required here, so the state stays empty.
 */
public final class ConsentManager {

    public static final class Events {
        /**
         * Null stands for no form to show, so observers must handle it.
         */
        public final MutableStateFlow<Object> state = StateFlowKt.MutableStateFlow(null);
    }

    public final Events events = new Events();
}
