// Stand-in for Firebase encoders' map key/value field descriptors (not served).
package descriptors;

import java.nio.charset.Charset;

import encoding.FieldDescriptor;

public final class EncodingKeys {
    public static Charset charset;
    public static FieldDescriptor keyDescriptor;
    public static FieldDescriptor valueDescriptor;
}
