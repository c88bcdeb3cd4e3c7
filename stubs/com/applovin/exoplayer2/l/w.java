// Stand-in for an AppLovin SDK internal (obfuscated name; dead DispatchRunnable branch).
package com.applovin.exoplayer2.l;

public class w {
    public static class b_2 {}

    public static void a(w target, b_2 argument) {}
}
