// Stand-in for kotlin.Result as Java sees it (its box and exceptionOrNull can't be reached from Java): a boxed outcome.
package core;

public final class Result {
    public final Object value;

    public Result(Object value) {
        this.value = value;
    }

    public static Throwable exceptionOrNull(Object value) {
        return value instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) value).exception : null;
    }
}
