// Stand-in for Kotlin's Result.exceptionOrNull (its JVM name can't be called from Java).
package runtime;

import kotlin.Result;

public final class ResultValues {
    public static Throwable exceptionOrNull(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
