package com.applovin.exoplayer2.l;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioTrack;

public abstract class a0 {

  /**
   * Returns PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1), as do the other
   * checks.
   */
  public static int A(Context context) {
    return context.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE");
  }

  public static int C(Context context) {
    return context.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE");
  }

  public static int D(Context context) {
    return context.checkSelfPermission("android.permission.QUERY_ALL_PACKAGES");
  }

  public static int a(Context context) {
    return context.checkSelfPermission("android.permission.READ_MEDIA_IMAGES");
  }

  public static int c(Resources resources, int id) {
    // With a null theme, theme-dependent color attributes are not resolved.
    return resources.getColor(id, null);
  }

  // Intentionally empty.
  public static void l() {

  }

  public static void m(Activity activity, String[] permissions) {
    // The result arrives in onRequestPermissionsResult with request code 12345, which the handler
    // must match.
    activity.requestPermissions(permissions, 12345);
  }

  public static void n(AudioTrack audioTrack, AudioDeviceInfo audioDeviceInfo) {
    audioTrack.setPreferredDevice(audioDeviceInfo);
  }

  public static AudioDeviceInfo[] z(AudioManager audioManager) {
    // Lists output devices only.
    return audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
  }
}
