// Stand-in for a library helper: u() takes a value it never uses, k() joins three strings.
package com.google.android.gms.internal.ads;

public final class a_2 {
    public static void u(Object value) {
    }

    public static String k(String a, String b, String c) {
        return a + b + c;
    }
}
