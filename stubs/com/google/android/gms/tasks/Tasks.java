// Stand-in for Play services Tasks: the callable runs at once and its task is complete on return.
package com.google.android.gms.tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class Tasks {
    public static <T> Task<T> forResult(T result) {
        return new Task<>(result, null);
    }

    /**
     * Runs on the calling thread; Play services runs the callable on the executor.
     */
    public static <T> Task<T> call(Executor executor, Callable<T> callable) {
        try {
            return new Task<>(callable.call(), null);
        } catch (Exception e) {
            return new Task<>(null, e);
        }
    }
}
