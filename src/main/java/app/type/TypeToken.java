/*
 * Wraps a reflective Type in Gson's canonical form together with its raw class and a cached hash.
 * Tokens for equal types then compare equal and hash alike, so they work as map keys.
 */
package app.type;

import java.lang.reflect.Type;

import com.google.gson.internal.$Gson$Types;

public final class TypeToken {
    public final int hash;
    public final Type type;
    public final Class rawType;

    public TypeToken(Type type) {
        // Calling getClass on a null type throws a NullPointerException, which rejects null before
        // canonicalizing.
        type.getClass();
        Type canonicalize = $Gson$Types.canonicalize(type);
        this.type = canonicalize;
        this.rawType = $Gson$Types.getRawType(canonicalize);
        this.hash = canonicalize.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof TypeToken) && $Gson$Types.equals(this.type, ((TypeToken) obj).type);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }

    @Override
    public final String toString() {
        return $Gson$Types.typeToString(this.type);
    }
}
