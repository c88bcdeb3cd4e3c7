// Stand-in for Play Feature Delivery's SplitInstallManager: the modules it holds count as installed (the OCR
// module by default); another module is "downloaded" on the main looper and held from then on.
package com.google.android.play.core.splitinstall;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import install.InstallRequest;
import install.InstallState;
import install.StateListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SplitInstallManager {
    /** The installed on-demand modules; a test may remove "ocr" to see the app without it. */
    public static final Set<String> INSTALLED = new HashSet<>(Set.of("ocr"));
    /** The download size reported for a module. */
    public static final long MODULE_BYTES = 4_000_000L;

    private static int lastSessionId;
    private final List<StateListener> listeners = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public Set<String> getInstalledModules() {
        return new HashSet<>(INSTALLED);
    }

    public void registerListener(StateListener listener) {
        listeners.add(listener);
    }

    /** Held modules succeed at once with session 0; others get a new session that downloads, then installs. */
    public Task<Integer> startInstall(InstallRequest request) {
        if (INSTALLED.containsAll(request.moduleNames)) return Tasks.forResult(0);
        int sessionId = ++lastSessionId;
        mainHandler.post(() -> report(sessionId, 2));
        mainHandler.post(() -> {
            INSTALLED.addAll(request.moduleNames);
            report(sessionId, 5);
        });
        return Tasks.forResult(sessionId);
    }

    private void report(int sessionId, int status) {
        InstallState state = new InstallState();
        state.sessionId = sessionId;
        state.installStatus = status;
        // Even the downloading update reports every byte as done, with no progress in between.
        state.bytesDownloaded = MODULE_BYTES;
        state.totalBytes = MODULE_BYTES;
        for (StateListener listener : new ArrayList<>(listeners)) listener.onStateUpdate(state);
    }
}
