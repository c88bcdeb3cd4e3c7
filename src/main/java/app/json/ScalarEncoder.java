/*
 * Writes a bare JSON value through a ValueEncoderContext. Kind 0 casts the object to String, and
 * any other kind casts it to Boolean and writes its primitive value.
 */
package app.json;

import java.io.IOException;

import encoding.ValueEncoder;
import encoding.ValueEncoderContext;

public final class ScalarEncoder implements ValueEncoder {
    public final int kind;

    public ScalarEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object obj, Object ctx) throws IOException {
        switch (kind) {
            case 0:
                ((ValueEncoderContext) ctx).add((String) obj);
                return;
            default:
                Boolean bool = (Boolean) obj;
                ((ValueEncoderContext) ctx).add(bool.booleanValue());
                return;
        }
    }
}
