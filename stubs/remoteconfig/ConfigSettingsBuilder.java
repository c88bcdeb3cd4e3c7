// Stand-in for Firebase Remote Config's settings builder (FirebaseRemoteConfigSettings.Builder): fetch timeout and minimum fetch interval, in seconds.
package remoteconfig;

public final class ConfigSettingsBuilder {
    public long fetchTimeoutInSeconds = 60L;
    public long minimumFetchIntervalInSeconds = 43200L;
}
