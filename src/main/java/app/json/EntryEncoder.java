/*
 * Encodes objects by a kind fixed at construction. Kind 1 writes a Map.Entry as two fields, key
 * and value. Any other kind throws an EncodingException naming the object's class, which is how
 * kind 0 serves as the fallback when no encoder matches.
 */
package app.json;

import java.io.IOException;
import java.util.Map;

import descriptors.EncodingKeys;
import encoding.EncodingException;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;

public final class EntryEncoder implements ObjectEncoder {
    public final int kind;

    public EntryEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object obj, Object ctx) throws IOException {
        switch (kind) {
            case 1:
                // Writes a map entry as a key/value pair
                Map.Entry entry = (Map.Entry) obj;
                ObjectEncoderContext builder = (ObjectEncoderContext) ctx;
                Object key = entry.getKey();
                // With a JsonObjectWriter context each add goes through writeField, so a null key
                // or value follows its null rule.
                builder.add(EncodingKeys.keyDescriptor, key);
                builder.add(EncodingKeys.valueDescriptor, entry.getValue());
                return;
            case 0:
            default:
                String name = obj.getClass().getCanonicalName();
                throw new EncodingException("Couldn't find encoder for type " + name);
        }
    }
}
