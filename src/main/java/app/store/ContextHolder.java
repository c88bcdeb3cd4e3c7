/*
 * Bundles a Context and a ServiceHandle with an untyped entries map that starts empty and is left
 * for callers to fill.
 */
package app.store;

import android.content.Context;

import java.util.HashMap;

import services.ServiceHandle;

public final class ContextHolder {
    public final Context context;
    public final ServiceHandle registry;
    public final HashMap entries;

    public ContextHolder(Context context, ServiceHandle registry) {
        this.context = context;
        this.registry = registry;
        this.entries = new HashMap();
    }
}
