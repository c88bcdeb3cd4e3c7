/*
 * A stateless singleton Supplier whose get returns the result of zzpc.zzl unchanged, boxed if it
 * is a primitive.
 */
package app.tasks;

import com.google.android.gms.internal.measurement.zzpc;

import java.util.List;

public final class PcValueSupplier implements Supplier {
    public static final PcValueSupplier instance = new PcValueSupplier();

    @Override
    public final Object get() {
        List flags = FlagDefinitions.all;
        return zzpc.zzl();
    }
}
