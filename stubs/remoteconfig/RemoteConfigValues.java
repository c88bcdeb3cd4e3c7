// Stand-in for the remote-config helper the app calls: a remote value read as an int.
package remoteconfig;

public final class RemoteConfigValues {
    public static int getInt(String key) {
        return (int) RemoteConfig.getInstance().getLong(key);
    }
}
