// Stand-in for AppLovin SDK internals (obfuscated names; dead DispatchRunnable branches).
package com.applovin.exoplayer2.m

class o_2

class n_2 {
    class a_2 {
        companion object {
            @JvmStatic fun j(target: a_2?, argument: o_2?) {}
            @JvmStatic fun d(target: a_2?, argument: Exception?) {}
            @JvmStatic fun b(target: a_2?, argument: String?) {}
        }
    }
}
