/*
 * Holds the per-class encoder tables and the fallback encoder that a JSON writer is built from.
 * The constructor seeds value encoders for String, Boolean and Date, and registerEncoder adds
 * object encoders. Each put into one map is paired with a remove from the other, which keeps a
 * class in only one of the two.
 */
package app.json;

import java.util.Date;
import java.util.HashMap;

import encoderconfig.EncoderConfig;
import encoding.ObjectEncoder;

public final class EncoderRegistry implements EncoderConfig {
    public static final ScalarEncoder booleanEncoder;
    public static final DateEncoder dateEncoder;
    public static final EntryEncoder objectEncoder;
    public static final ScalarEncoder stringEncoder;
    public final EntryEncoder fallbackEncoder;
    public boolean ignoreNulls;
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;

    @Override
    public final EncoderConfig registerEncoder(Class cls, ObjectEncoder objectEncoder) {
        this.objectEncoders.put(cls, objectEncoder);
        this.valueEncoders.remove(cls);
        return this;
    }

    static {
        objectEncoder = new EntryEncoder(0);
        stringEncoder = new ScalarEncoder(0);
        booleanEncoder = new ScalarEncoder(1);
        dateEncoder = new DateEncoder();
    }

    public EncoderRegistry() {
        this.objectEncoders = new HashMap();
        this.valueEncoders = new HashMap();
        this.fallbackEncoder = objectEncoder;
        this.ignoreNulls = false;
        this.valueEncoders.put(String.class, stringEncoder);
        this.objectEncoders.remove(String.class);
        this.valueEncoders.put(Boolean.class, booleanEncoder);
        this.objectEncoders.remove(Boolean.class);
        this.valueEncoders.put(Date.class, dateEncoder);
        this.objectEncoders.remove(Date.class);
    }
}
