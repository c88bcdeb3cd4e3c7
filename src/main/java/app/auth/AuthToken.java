/*
 * Mutable holder for one token string; equals, hashCode and toString all use only that field.
 */
package app.auth;

import java.util.Arrays;

import common.Objects2;
import text.FieldStringBuilder;

public final class AuthToken {
    public String token;

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof AuthToken)) {
            return false;
        }
        AuthToken that = (AuthToken) other;
        return Objects2.equal(this.token, that.token);
    }

    @Override
    public final int hashCode() {
        // Hashes a one-element array, so a null token yields 31 and equal tokens hash alike.
        return Arrays.hashCode(new Object[]{this.token});
    }

    @Override
    public final String toString() {
        FieldStringBuilder helper = new FieldStringBuilder(this);
        helper.add(this.token, "token");
        return helper.toString();
    }
}
