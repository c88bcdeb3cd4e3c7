// Stand-in for AppLovin SDK ad-view internals (obfuscated names; dead DispatchRunnable branches).
package com.applovin.impl.adview

import android.content.Context
import android.view.MotionEvent
import android.webkit.WebView
import com.applovin.sdk.AppLovinAd

class b_2 {
    companion object {
        @JvmStatic fun o(target: b_2?, ad: AppLovinAd?) {}
        @JvmStatic fun u(target: b_2?, view: WebView?) {}
        @JvmStatic fun m(target: b_2?, event: MotionEvent?) {}
    }
}

class q_2 {
    companion object {
        @JvmStatic fun e(target: q_2?, ad: AppLovinAd?) {}
        @JvmStatic fun f(target: q_2?, context: Context?) {}
    }
}
