/*
 * onCreate records whether a stream came, then either finishes at once, opens the image directly,
 * or waits behind the dialog for the module install. The install listener matches events against a
 * session id that is handed to the success callback, writes download progress into
 * SplashActivity's static fields, and opens the image once the install completes. openImage copies
 * the image on the IO dispatcher and closes the screen when the job ends, however it ends. refresh
 * finishes only when nothing is loading.
 */
package free.translate.languagetranslator.cameratranslation.voicetranslator;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;

import app.installations.ActionRunnable;
import app.main.DialogUpdater;
import app.main.LanguageApplication;
import app.main.MixedValueFunction;
import app.main.PreferenceStore;
import app.main.SuccessCallbackAdapter;
import app.main.TempFileCallback;
import app.main.ViewImageLauncher;
import app.rating.UriCopyJob;

import base.BaseActivity;

import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory;

import coroutines.CoroutineLauncher;

import dialogs.LoadingDialog;

import install.InstallRequest;
import install.InstallState;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;

/**
 * Receives a shared image: copies it into app storage (UriCopyJob, TempFileCallback) and opens it
 * in the image screen with the saved translator language pair (ViewImageLauncher). The image screen belongs
 * to the on-demand OCR module: without it, a LoadingDialog follows its install first (DialogUpdater).
 */
public final class ShareActivity extends BaseActivity {
    public static int requestCode;

    /**
     * refresh reads null here as no image having been copied.
     */
    public Uri fileUri;
    public String sharedText;
    /**
     * True from onCreate onward whenever a stream came, so refresh does nothing while the image is
     * being handled.
     */
    public boolean loading;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A bare spinner is the whole screen while work runs.
        setContentView(new ProgressBar(this));
        Uri stream = getIntent().getParcelableExtra(Intent.EXTRA_STREAM);
        updateState(stream != null, getIntent().getStringExtra(Intent.EXTRA_TEXT));
        // With no stream, loading is false and fileUri is null, so refresh shows the error toast
        // and finishes.
        if (stream == null) {
            refresh();
            return;
        }
        SplitInstallManager installer = SplitInstallManagerFactory.create(this);
        InstallRequest request = new InstallRequest();
        request.moduleNames.add(((DelegateApp) getApplication()).getOcrModuleName());
        // The module is already present: no dialog, straight to the copy.
        if (installer.getInstalledModules().containsAll(request.moduleNames)) {
            openImage(stream);
            return;
        }
        LoadingDialog dialog = new LoadingDialog(this);
        dialog.show();
        Handler handler = new Handler(Looper.getMainLooper());
        // Offline: the dialog is updated, no install is started, and the screen stays open.
        if (!LanguageApplication.isNetworkConnected(this)) {
            handler.post(new DialogUpdater(dialog, 1));
            return;
        }
        handler.post(new DialogUpdater(dialog, 2));
        // Starts at 0; events whose session id differs from its current value are dropped.
        AtomicInteger sessionId = new AtomicInteger();
        installer.registerListener(update -> {
            InstallState state = (InstallState) update;
            if (state.sessionId != sessionId.get()) return;
            if (state.installStatus == 2) {
                // The byte counts are truncated to int.
                SplashActivity.progressCurrent = (int) state.bytesDownloaded;
                SplashActivity.progressTotal = (int) state.totalBytes;
                handler.post(new DialogUpdater(dialog, 0));
            } else if (state.installStatus == 5) {
                dialog.dismiss();
                openImage(stream);
            }
        });
        installer.startInstall(request).addOnSuccessListener(new SuccessCallbackAdapter(0, new MixedValueFunction(sessionId, 0)));
    }

    /** Copies the image, then opens it in the image screen. */
    private void openImage(Uri stream) {
        PreferenceStore prefs = new PreferenceStore(this);
        // Falls back to "en" and "es" when no language pair is saved.
        ViewImageLauncher launcher = new ViewImageLauncher(this, prefs.readString("SRC_LANGUAGE", "en"), prefs.readString("DES_LANGUAGE", "es"));
        UriCopyJob copy = new UriCopyJob(this, stream, new TempFileCallback(this, launcher), null);
        // When the copy (and on success the image screen's launch) is over, kind 5 closes this screen.
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), 0, copy, 2)
                .invokeOnCompletion(cause -> {
                    runOnUiThread(new ActionRunnable(this, 5));
                    return Unit.INSTANCE;
                });
    }

    public void updateState(boolean loading, String text) {
        this.loading = loading;
        sharedText = text;
    }

    /** Closes the screen once nothing is loading; without a copied image it says so first. */
    public void refresh() {
        // The isFinishing check prevents a second finish and a second toast.
        if (loading || isFinishing()) {
            return;
        }
        if (fileUri == null) {
            Toast.makeText(this, R.string.SOMETHING_WENT_WRONG_MSG, Toast.LENGTH_SHORT).show();
        }
        finish();
    }
}
