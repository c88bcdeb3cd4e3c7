// Stand-in for Play services tasks TaskCompletionSource (not served); only dead residue calls it.
package com.google.android.gms.tasks;

public class TaskCompletionSource {
    /**
     * Always false and stores nothing, while Play services sets the result and answers true.
     */
    public boolean trySetResult(Object result) {
        return false;
    }

    public void setException(Exception e) {
    }
}
