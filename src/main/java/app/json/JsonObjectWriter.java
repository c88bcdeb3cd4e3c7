/*
 * Writes Java objects as JSON through an Android JsonWriter. It is both the field context that
 * object encoders call back into and the value context for value encoders. writeValue picks the
 * JSON form by type: numbers, arrays, collections, maps, then registered object encoders, value
 * encoders, enums and finally the fallback. Encoders receive this same writer, so nested objects
 * recurse into writeValue on one shared JsonWriter.
 */
package app.json;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import encoding.EncodingException;
import encoding.FieldDescriptor;
import encoding.ObjectEncoder;
import encoding.ObjectEncoderContext;
import encoding.ValueEncoder;
import encoding.ValueEncoderContext;

public final class JsonObjectWriter implements ObjectEncoderContext, ValueEncoderContext {
    public final ObjectEncoder fallbackEncoder;
    /**
     * Keyed by exact Class: lookups use obj.getClass(), so a subclass does not match its
     * superclass's entry.
     */
    public final Map objectEncoders;
    public final boolean open = true;
    /**
     * Only writeField reads this; nulls written directly by writeValue, such as array elements,
     * always come out as JSON null.
     */
    public final boolean serializeNulls;
    public final JsonWriter writer;
    public final Map valueEncoders;

    public JsonObjectWriter(Writer writer, HashMap objectEncoders,
            HashMap valueEncoders, EntryEncoder fallbackEncoder,
            boolean serializeNulls) {
        // The given Writer is wrapped but not flushed or closed by this class, so the caller owns
        // it.
        this.writer = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.serializeNulls = serializeNulls;
    }

    public final void checkOpen() {
        if (!this.open) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, int i) throws IOException {
        String name = fieldDescriptor.name;
        checkOpen();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(name);
        checkOpen();
        jsonWriter.value(i);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, long value) throws IOException {
        String name = fieldDescriptor.name;
        checkOpen();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(name);
        checkOpen();
        jsonWriter.value(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, boolean value) throws IOException {
        String name = fieldDescriptor.name;
        checkOpen();
        JsonWriter jsonWriter = this.writer;
        jsonWriter.name(name);
        checkOpen();
        jsonWriter.value(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, Object obj) throws IOException {
        // Goes through writeField so a boxed or nested value gets the same null rule and type
        // dispatch as a map value.
        writeField(obj, fieldDescriptor.name);
        return this;
    }

    @Override
    public final ValueEncoderContext add(String str) throws IOException {
        checkOpen();
        writer.value(str);
        return this;
    }

    @Override
    public final ValueEncoderContext add(boolean value) throws IOException {
        checkOpen();
        writer.value(value);
        return this;
    }

    // When the flag is set, null values are skipped together with their names
    public final JsonObjectWriter writeField(Object obj, String name) throws IOException {
        boolean nulls = this.serializeNulls;
        JsonWriter jsonWriter = this.writer;
        if (nulls) {
            if (obj != null) {
                checkOpen();
                jsonWriter.name(name);
                writeValue(obj);
            }
        } else {
            checkOpen();
            jsonWriter.name(name);
            if (obj == null) {
                jsonWriter.nullValue();
            } else {
                writeValue(obj);
            }
        }
        return this;
    }

    /**
     * The order of checks matters: Number, array, Collection and Map come before any encoder
     * lookup, so a registered encoder for a List or Map subclass is never consulted.
     */
    public final JsonObjectWriter writeValue(Object obj) throws IOException {
        JsonWriter jsonWriter = this.writer;
        if (obj == null) {
            jsonWriter.nullValue();
            return this;
        }
        if (obj instanceof Number) {
            jsonWriter.value((Number) obj);
            return this;
        }
        boolean isArray = obj.getClass().isArray();
        int i = 0;
        if (isArray) {
            // A byte[] becomes one Base64 string with no line breaks, not a JSON array; for
            // example {1, 2, 3} gives "AQID".
            if (obj instanceof byte[]) {
                byte[] bytes = (byte[]) obj;
                checkOpen();
                String base64EncodeToString = Base64.encodeToString(bytes, Base64.NO_WRAP);
                jsonWriter.value(base64EncodeToString);
            } else {
                // Other primitive arrays become JSON arrays; the index i declared above starts at
                // 0 for whichever branch runs.
                jsonWriter.beginArray();
                if (obj instanceof int[]) {
                    int[] ints = (int[]) obj;
                    int length = ints.length;
                    while (i < length) {
                        jsonWriter.value(ints[i]);
                        i++;
                    }
                } else if (obj instanceof long[]) {
                    long[] longs = (long[]) obj;
                    int length = longs.length;
                    while (i < length) {
                        long value = longs[i];
                        checkOpen();
                        jsonWriter.value(value);
                        i++;
                    }
                } else if (obj instanceof double[]) {
                    double[] doubles = (double[]) obj;
                    int length = doubles.length;
                    while (i < length) {
                        jsonWriter.value(doubles[i]);
                        i++;
                    }
                } else if (obj instanceof boolean[]) {
                    boolean[] booleans = (boolean[]) obj;
                    int length = booleans.length;
                    while (i < length) {
                        jsonWriter.value(booleans[i]);
                        i++;
                    }
                } else if (obj instanceof Number[]) {
                    Number[] numbers = (Number[]) obj;
                    int length = numbers.length;
                    while (i < length) {
                        Number number = numbers[i];
                        writeValue(number);
                        i++;
                    }
                } else {
                    Object[] objects = (Object[]) obj;
                    int length = objects.length;
                    while (i < length) {
                        Object element = objects[i];
                        writeValue(element);
                        i++;
                    }
                }
                jsonWriter.endArray();
            }
        } else if (obj instanceof Collection) {
            // A Collection is written as a JSON array in its iteration order.
            Iterator it = ((Iterable) obj).iterator();
            jsonWriter.beginArray();
            while (it.hasNext()) {
                Object next = it.next();
                writeValue(next);
            }
            jsonWriter.endArray();
        } else if (obj instanceof Map) {
            // A Map becomes a JSON object whose values go through writeField, so the null rule
            // applies to them. A non-String key throws an EncodingException wrapping the
            // ClassCastException; for example, key 5 reports type class java.lang.Integer.
            Iterator entryIterator = ((Map) obj).entrySet().iterator();
            jsonWriter.beginObject();
            while (entryIterator.hasNext()) {
                Map.Entry entry = (Map.Entry) entryIterator.next();
                Object key = entry.getKey();
                try {
                    String str = (String) key;
                    Object value = entry.getValue();
                    writeField(value, str);
                } catch (ClassCastException e) {
                    throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", new Object[]{key, key.getClass()}), e);
                }
            }
            jsonWriter.endObject();
        } else {
            // Object encoders win over value encoders for the same class. An object encoder only
            // adds fields, so this branch opens and closes the JSON object around it.
            ObjectEncoder objectEncoder = (ObjectEncoder) this.objectEncoders.get(obj.getClass());
            if (objectEncoder != null) {
                jsonWriter.beginObject();
                objectEncoder.encode(obj, this);
                jsonWriter.endObject();
            } else {
                ValueEncoder valueEncoder = (ValueEncoder) this.valueEncoders.get(obj.getClass());
                if (valueEncoder != null) {
                    valueEncoder.encode(obj, this);
                } else if (obj instanceof Enum) {
                    String name = ((Enum) obj).name();
                    checkOpen();
                    jsonWriter.value(name);
                } else {
                    // Anything else goes to the fallback inside an object; an EntryEncoder of kind
                    // 0, as EncoderRegistry supplies, throws an EncodingException naming the
                    // class.
                    jsonWriter.beginObject();
                    this.fallbackEncoder.encode(obj, this);
                    jsonWriter.endObject();
                }
            }
        }
        return this;
    }
}
