// Stand-in for Firebase encoders' ObjectEncoder (not served).
package encoding;

import java.io.IOException;

public interface ObjectEncoder {
    void encode(Object obj, Object ctx) throws IOException;
}
