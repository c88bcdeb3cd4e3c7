// Stand-in for a kotlinx.coroutines completable job (dead MixedValueFunction branch).
package completion;

public interface CompletionTarget {
    boolean complete();
}
