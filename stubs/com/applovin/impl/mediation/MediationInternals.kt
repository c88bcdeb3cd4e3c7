// Stand-in for AppLovin SDK mediation internals (obfuscated names; dead DispatchRunnable branches).
package com.applovin.impl.mediation

class MaxErrorImpl

class b { class f_2 }

class d {
    class a_2 { companion object { @JvmStatic fun a(target: a_2?, argument: b.f_2?) {} } }
    class e_2 { companion object { @JvmStatic fun m(target: e_2?, error: MaxErrorImpl?) {} } }
    class f_2 { companion object { @JvmStatic fun i(target: f_2?, error: MaxErrorImpl?) {} } }
}
