// Stand-in for Firebase encoders' map key/value field descriptors (not served).
package descriptors;

import encoding.FieldDescriptor;

public final class EncodingKeys {
    public static FieldDescriptor keyDescriptor;
    public static FieldDescriptor valueDescriptor;
}
