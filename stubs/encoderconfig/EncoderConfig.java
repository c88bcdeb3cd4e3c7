// Stand-in for Firebase encoders' EncoderConfig (not served).
package encoderconfig;

import encoding.ObjectEncoder;

public interface EncoderConfig {
    EncoderConfig registerEncoder(Class cls, ObjectEncoder encoder);
}
