// Stand-in for a Google Mobile Ads internal (ad web view host); only dead ad-residue code uses it.
package app.adview;

import android.content.Context;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.zzasi;

import java.util.concurrent.Future;

import app.adrequest.AdRequestParams;

public class AdHost {
    public zzasi signalProcessor;
    public Future signalFuture;
    public AdRequestParams requestParams;
    public Context context;
    public WebView webView;

    public String getBaseUrl() {
        return null;
    }
}
