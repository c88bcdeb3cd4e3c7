// Stand-in for Firebase Remote Config's settings builder (FirebaseRemoteConfigSettings.Builder): fetch timeout and minimum fetch interval, in seconds.
package androidx.emoji2.text;

public final class w {
    public long a = 60L;
    public long b = 43200L;
}
