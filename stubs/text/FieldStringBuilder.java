// Stand-in for Play services Objects.ToStringHelper (GMS common, not served); only dead Firebase code calls it.
package text;

public final class FieldStringBuilder {
    public FieldStringBuilder(Object instance) {
    }

    /**
     * Records nothing, unlike ToStringHelper, which adds the name and value.
     */
    public FieldStringBuilder add(Object value, String name) {
        return this;
    }
}
