// Stand-in for Firebase encoders' FieldDescriptor (not served).
package encoding;

public class FieldDescriptor {
    public String name;
}
