// Stand-in for Firebase encoders-json's timestamp encoder (not served); only dead residue uses it.
package app.json;

import encoding.ValueEncoder;

public final class DateEncoder implements ValueEncoder {
    @Override
    public void encode(Object obj, Object ctx) {
    }
}
