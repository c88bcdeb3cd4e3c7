/*
 * A stateless singleton Supplier whose get returns the value of zznp.zzB cast to int and boxed as
 * an Integer.
 */
package app.tasks;

import com.google.android.gms.internal.measurement.zznp;

import java.util.List;

public final class IntValueSupplier implements Supplier {
    public static final IntValueSupplier instance = new IntValueSupplier();

    @Override
    public final Object get() {
        List flags = FlagDefinitions.all;
        return (int) zznp.zzB();
    }
}
