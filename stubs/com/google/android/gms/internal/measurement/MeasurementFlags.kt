// Stand-in for Play services measurement internals: main-looper handler and flag readers (dead app.tasks code).
package com.google.android.gms.internal.measurement

import android.os.Handler
import android.os.Looper

class zzby(looper: Looper) : Handler(looper)

object zznp {
    @JvmStatic fun zzB(): Long = 0L
    @JvmStatic fun zzn(): Any? = null
}

object zzpc { @JvmStatic fun zzl(): Any? = null }
