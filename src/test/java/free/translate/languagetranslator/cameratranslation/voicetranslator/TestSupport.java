/*
 * Helpers shared by the activity tests. translateServer is a MockWebServer that answers
 * translation requests with a predictable echo, online marks the network as validated, and idle
 * and waitFor pump the main looper for work that finishes on other threads. translateServer also
 * sets the translate.base_url system property and clears TranslateApiClient.retrofit, so it has to
 * run before the activity under test makes its first request.
 */
package free.translate.languagetranslator.cameratranslation.voicetranslator;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;

import app.main.TranslateApiClient;

import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** Shared test helpers: a translation server double, connectivity, and waiting on the main looper. */
public final class TestSupport {

    /**
     * A server answering translate_a/single in the service's JSON shape: the translation of q is
     * "<tl>:<q>", and for sl=auto the detected code is {@code detected}. A q of "fail" gets HTTP 500,
     * a q of "garbled" a reply of another shape.
     */
    public static MockWebServer translateServer(String detected) throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The recorded path carries the query string, so Uri parsing recovers sl, tl and
                // q.
                Uri uri = Uri.parse(request.getPath());
                String sl = uri.getQueryParameter("sl"), tl = uri.getQueryParameter("tl"), q = uri.getQueryParameter("q");
                if ("fail".equals(q)) return new MockResponse().setResponseCode(500);
                if ("garbled".equals(q)) return new MockResponse().setBody("{}");
                String source = "auto".equals(sl) ? detected : sl;
                // For sl=auto with detected "fr", tl=en and q=bonjour, the body holds translation
                // "en:bonjour", original "bonjour", and "fr" in the source slot and in both
                // trailing arrays.
                return new MockResponse().setBody("[[[\"" + tl + ":" + q + "\",\"" + q + "\",null,null,1]],null,\""
                        + source + "\",[[\"" + source + "\"],null,[1.0],[\"" + source + "\"]]]");
            }
        });
        server.start();
        System.setProperty("translate.base_url", server.url("/").toString());
        // Cleared so the next request builds its client again from the base URL set just above,
        // rather than from one left by an earlier server in the same JVM.
        TranslateApiClient.retrofit = null;
        return server;
    }

    /** Makes the active network validated, as LanguageApplication.isNetworkConnected asks. */
    public static void online() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A fresh capability set with only VALIDATED added; TranslatorTest.offline installs the
        // same kind of set without it.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (network replies arrive from other threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of a 10 ms sleep and a looper pass, about five seconds in all. The
        // sleep gives background threads time to post results, and the idle runs those callbacks.
        // The final check fails with "timed out".
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }
}
