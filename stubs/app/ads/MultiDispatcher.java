// Stand-in for Firebase Remote Config's task lambdas: a step that ends with an empty result, and the completion logger.
package app.ads;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class MultiDispatcher implements SuccessContinuation, OnCompleteListener {
    private final int kind;

    public MultiDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public Task then(Object result) {
        return Tasks.forResult(null);
    }

    @Override
    public void onComplete(Task task) {
        Log.d("RemoteConfig", "step " + kind + (task.isSuccessful() ? " done" : " failed: " + task.getException()));
    }
}
