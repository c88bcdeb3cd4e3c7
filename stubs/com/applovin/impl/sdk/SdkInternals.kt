// Stand-in for AppLovin SDK core internals (obfuscated names; dead DispatchRunnable branches).
package com.applovin.impl.sdk

import android.adservices.topics.GetTopicsRequest
import android.webkit.WebView
import java.lang.ref.WeakReference

class AppLovinAdServiceImpl {
    companion object { @JvmStatic fun a(target: AppLovinAdServiceImpl?, argument: com.applovin.impl.adview.activity.b.a_2?) {} }
}

class aa_2 { companion object { @JvmStatic fun a(target: aa_2?, request: GetTopicsRequest?) {} } }

class ad_2 { companion object { @JvmStatic fun b(target: ad_2?, reference: WeakReference<*>?) {} } }

class ae { companion object { @JvmStatic fun d(target: ae?, argument: String?) {} } }

class a {
    class b_2 {
        companion object {
            @JvmStatic fun b(target: b_2?, view: WebView?) {}
            @JvmStatic fun f(target: b_2?, argument: String?) {}
        }
    }
}
