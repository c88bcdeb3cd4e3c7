/*
 * Exercises content shared into the app by other apps. The package manager resolves images to
 * ShareActivity, which copies the stream into the app's files directory. It then starts the image
 * viewer with the copy's uri, the stored language pair and rotation 0. If the ocr module is
 * absent, an install dialog comes first. Unreadable streams end in a toast, provider names are cut
 * to their last segment, and shared text goes to TranslatorActivity, which translates it from an
 * auto-detected source.
 */
package free.translate.languagetranslator.cameratranslation.voicetranslator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.play.core.splitinstall.SplitInstallManager;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Only the text test starts a server, so tearDown checks for null.
     */
    private MockWebServer server;

    @After
    public void tearDown() throws Exception {
        if (server != null) server.shutdown();
    }

    /**
     * Builds an ACTION_SEND of the given type and adds EXTRA_STREAM only when a uri is given. Text
     * shares pass null.
     */
    private static Intent send(String type, Uri stream) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType(type);
        return stream == null ? intent : intent.putExtra(Intent.EXTRA_STREAM, stream);
    }

    /** Starts the screen the system picks for the intent and waits until it closes. */
    private Activity share(Intent intent) throws Exception {
        // Exactly one activity must claim the intent, which shows that the manifest routes this
        // type to a single screen.
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(intent, 0);
        assertEquals(1, found.size());
        // The resolved class is set on the intent so the activity is started with the component
        // the system would pick.
        intent.setClassName(context, found.get(0).activityInfo.name);
        Activity activity = Robolectric.buildActivity(
                Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class), intent).setup().get();
        // Every share path ends by finishing the screen, whether it forwards the image or reports
        // a failure. Waiting on isFinishing therefore covers both outcomes.
        TestSupport.waitFor(activity::isFinishing);
        return activity;
    }

    @Test
    public void sharedImageIsCopiedAndOpenedWithTheLanguagePair() throws Exception {
        // The language pair is read from these stored preferences and passed on as srcLang and
        // desLang.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("SRC_LANGUAGE", "fr").putString("DES_LANGUAGE", "de").commit();
        // The copy is compared byte for byte with these contents.
        byte[] image = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        File shared = new File(context.getCacheDir(), "photo.png");
        Files.write(shared.toPath(), image);

        Activity activity = share(send("image/png", Uri.fromFile(shared)));

        assertEquals(ShareActivity.class, activity.getClass());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.canhub.cropper.camera.ViewImageActivity", next.getComponent().getClassName());
        // The uri extra is a file uri string. The copy's parent must be the files directory, and
        // its bytes must equal the source's.
        File copy = new File(Uri.parse(next.getStringExtra("uri")).getPath());
        assertEquals(context.getFilesDir(), copy.getParentFile());
        assertArrayEquals(image, Files.readAllBytes(copy.toPath()));
        assertEquals("fr", next.getStringExtra("srcLang"));
        assertEquals("de", next.getStringExtra("desLang"));
        // The default of -1 makes a missing rot extra fail, so rotation must be sent as 0.
        assertEquals(0, next.getIntExtra("rot", -1));
    }

    @Test
    public void withoutTheOcrModuleTheDialogFollowsItsInstallThenTheImageOpens() throws Exception {
        // Removing ocr from the installed set forces the install dialog. The finally block puts it
        // back, so later tests see the module as installed.
        SplitInstallManager.INSTALLED.remove("ocr");
        try {
            File shared = new File(context.getCacheDir(), "photo.png");
            Files.write(shared.toPath(), new byte[]{1, 2, 3});
            Intent intent = send("image/png", Uri.fromFile(shared)).setClass(context, ShareActivity.class);

            // Offline the dialog says so and nothing is requested.
            Activity offline = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
            TestSupport.idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals(View.VISIBLE, dialog.findViewById(R.id.layout_no_internet).getVisibility());
            assertEquals(View.GONE, dialog.findViewById(R.id.layout_loading_anim).getVisibility());
            assertFalse(SplitInstallManager.INSTALLED.contains("ocr"));
            assertFalse(offline.isFinishing());

            TestSupport.online();
            // A second ShareActivity, started while online, installs the module. The newest dialog
            // is the one this activity created.
            Activity activity = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
            dialog = ShadowDialog.getLatestDialog();
            TestSupport.waitFor(activity::isFinishing);
            assertFalse(dialog.isShowing());
            assertEquals(View.GONE, dialog.findViewById(R.id.layout_no_internet).getVisibility());
            // A finished install shows full progress, both as the bar value 100 and as the "100%"
            // label. SplashActivity.progressTotal ends equal to SplitInstallManager.MODULE_BYTES.
            assertEquals(100, ((ProgressBar) dialog.findViewById(R.id.idProgressLoading)).getProgress());
            assertEquals("100%", ((TextView) dialog.findViewById(R.id.percentTextView)).getText().toString());
            assertEquals(SplitInstallManager.MODULE_BYTES, SplashActivity.progressTotal);
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals("com.canhub.cropper.camera.ViewImageActivity", next.getComponent().getClassName());
            // After the install, the image is copied and opened just as when the module was
            // present from the start.
            assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(new File(Uri.parse(next.getStringExtra("uri")).getPath()).toPath()));
        } finally {
            SplitInstallManager.INSTALLED.add("ocr");
        }
    }

    @Test
    public void unreadableStreamSaysSoAndNamesStayInAppStorage() throws Exception {
        // This file was never written, so reading fails. Nothing is started and the generic error
        // toast is shown.
        Activity failed = share(send("image/png", Uri.fromFile(new File(context.getCacheDir(), "gone.png"))));
        assertNull(shadowOf(failed).getNextStartedActivity());
        assertEquals(context.getString(R.string.SOMETHING_WENT_WRONG_MSG), ShadowToast.getTextOfLatestToast());

        // A provider's name keeps only its last segment; a short name without an extension is kept as it is.
        Uri stream = Uri.parse("content://some.provider/image/7");
        byte[] image = {9, 8, 7};
        // The content resolver serves these bytes for the uri, while NamedImages supplies the
        // display name.
        shadowOf(context.getContentResolver()).registerInputStream(stream, new ByteArrayInputStream(image));
        Robolectric.setupContentProvider(NamedImages.class, "some.provider");
        Intent next = shadowOf(share(send("image/jpeg", stream))).getNextStartedActivity();
        File copy = new File(Uri.parse(next.getStringExtra("uri")).getPath());
        // The name "../../shared_prefs/ab" is cut to "ab", so the copy lands directly in the files
        // directory under that name.
        assertEquals(new File(context.getFilesDir(), "ab"), copy);
        assertArrayEquals(image, Files.readAllBytes(copy.toPath()));
    }

    /** A provider naming its image with a path and no extension. */
    public static class NamedImages extends ContentProvider {
        @Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            // One row holding the display name and a size of 3, which matches the length of the
            // registered stream.
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
            cursor.addRow(new Object[]{"../../shared_prefs/ab", 3L});
            return cursor;
        }
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        /**
         * Only query and getType take part in the share; the other operations do nothing.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String where, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
    }

    @Test
    public void sharedTextIsTranslatedFromAutoInTheTranslator() throws Exception {
        // The server is built with "fr", and the source label later shows a detected French name.
        server = TestSupport.translateServer("fr");
        TestSupport.online();
        Intent text = send("text/plain", null).putExtra(Intent.EXTRA_TEXT, "hello");
        // A text/plain send must resolve to TranslatorActivity alone.
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(text, 0);
        assertEquals(1, found.size());
        assertEquals(TranslatorActivity.class.getName(), found.get(0).activityInfo.name);
        TranslatorActivity a = Robolectric.buildActivity(TranslatorActivity.class, text.setClassName(context, found.get(0).activityInfo.name)).setup().get();
        TestSupport.waitFor(() -> a.desText.getText().toString().equals("es:hello"));
        // The source label combines "detected-" with the French name, which shows the source
        // language came from auto detection.
        assertEquals("detected-French (français)", a.srcLanguageText.getText().toString());
    }
}
