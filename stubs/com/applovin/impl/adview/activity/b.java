// Stand-in for an AppLovin SDK internal (obfuscated name; dead DispatchRunnable branches).
package com.applovin.impl.adview.activity;

public class b {
    public static class a_2 {
        public static void e(a_2 target, String argument) {}
    }
}
