package free.translate.languagetranslator.cameratranslation.voicetranslator;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;

import app.installations.ActionRunnable;
import app.main.PreferenceStore;
import app.main.TempFileCallback;
import app.main.ViewImageLauncher;
import app.rating.UriCopyJob;

import base.BaseActivity;

import coroutines.CoroutineLauncher;

import kotlin.Unit;
import kotlinx.coroutines.Dispatchers;

/**
 * Receives a shared image: copies it into app storage (UriCopyJob, TempFileCallback) and opens it
 * in the image screen with the saved translator language pair (ViewImageLauncher).
 */
public final class ShareActivity extends BaseActivity {
    public static int requestCode;

    public Uri fileUri;
    public String sharedText;
    public boolean loading;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new ProgressBar(this));
        Uri stream = getIntent().getParcelableExtra(Intent.EXTRA_STREAM);
        updateState(stream != null, getIntent().getStringExtra(Intent.EXTRA_TEXT));
        if (stream == null) {
            refresh();
            return;
        }
        PreferenceStore prefs = new PreferenceStore(this);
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
        if (loading || isFinishing()) {
            return;
        }
        if (fileUri == null) {
            Toast.makeText(this, R.string.SOMETHING_WENT_WRONG_MSG, Toast.LENGTH_SHORT).show();
        }
        finish();
    }
}
