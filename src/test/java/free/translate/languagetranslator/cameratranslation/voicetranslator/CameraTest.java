/*
 * Tests the translator screen's camera icon. With the ocr module installed, the first tap shows a
 * dialog and the camera activity starts only after a delay, while a later tap starts it at once;
 * without the module a toast appears and nothing starts. tearDown puts ocr back because the
 * installed set is a static field and would otherwise keep the removal.
 */
package free.translate.languagetranslator.cameratranslation.voicetranslator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.google.android.play.core.splitinstall.SplitInstallManager;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {
    private static final String CAMERA = "com.canhub.cropper.camera.CameraActivity";

    @After
    public void tearDown() {
        SplitInstallManager.INSTALLED.add("ocr");
    }

    private static String started(TranslatorActivity a) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        // Each call takes one started intent off the record; null means nothing was started since
        // the last read.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void firstTapShowsDialogThenCameraNextTapOpensAtOnce() {
        TranslatorActivity a = Robolectric.buildActivity(TranslatorActivity.class).setup().get();
        a.cameraIcon.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // No camera start after 3.9 seconds but one by 4.1 seconds fixes the delay between the
        // two, and by then the dialog has closed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertNull(started(a));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(CAMERA, started(a));
        assertFalse(dialog.isShowing());

        a.cameraIcon.performClick();
        assertEquals(CAMERA, started(a));
        // Still one dialog shown in total, so the second tap skipped the dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void withoutOcrModuleShowsNotDownloaded() {
        // Removed before the tap, so the screen sees ocr missing when it checks.
        SplitInstallManager.INSTALLED.remove("ocr");
        TranslatorActivity a = Robolectric.buildActivity(TranslatorActivity.class).setup().get();
        a.cameraIcon.performClick();
        assertEquals(a.getString(R.string.ocr_not_download_text), ShadowToast.getTextOfLatestToast());
        assertNull(started(a));
        // Neither the dialog nor the camera appears when the module is missing.
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }
}
