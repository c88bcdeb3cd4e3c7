// Stand-in for the remote-config helper the app calls through this name: a remote value read as an int.
package com.bumptech.glide;

import remoteconfig.RemoteConfig;

public final class d_2 {
    public static int q(String key) {
        return (int) RemoteConfig.getInstance().getLong(key);
    }
}
