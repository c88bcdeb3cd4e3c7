// Stand-in for Firebase encoders' ValueEncoder (not served).
package encoding;

import java.io.IOException;

public interface ValueEncoder {
    void encode(Object obj, Object ctx) throws IOException;
}
