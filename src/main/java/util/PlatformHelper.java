/*
 * Thin static wrappers that pass straight through to single platform calls on Context, Resources,
 * Activity, AudioTrack and AudioManager and return their results unchanged, so callers compare
 * permission results with the granted value and match the fixed request code in their result
 * handler.
 */
package util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioTrack;

/**
 * checkSelfPermission on Context and the two-argument getColor both need API 23 or later.
 */
public abstract class PlatformHelper {

  /**
   * Returns PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1), as do the other
   * checks.
   */
  public static int checkReadExternalStorage(Context context) {
    // The check covers this app only; a permission not declared in the manifest is always reported
    // denied.
    return context.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE");
  }

  public static int checkWriteExternalStorage(Context context) {
    return context.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE");
  }

  public static int checkQueryAllPackages(Context context) {
    return context.checkSelfPermission("android.permission.QUERY_ALL_PACKAGES");
  }

  public static int checkReadMediaImages(Context context) {
    return context.checkSelfPermission("android.permission.READ_MEDIA_IMAGES");
  }

  public static int getColor(Resources resources, int id) {
    // With a null theme, theme-dependent color attributes are not resolved.
    return resources.getColor(id, null);
  }

  // Intentionally empty.
  public static void doNothing() {

  }

  public static void requestPermissions(Activity activity, String[] permissions) {
    // The result arrives in onRequestPermissionsResult with request code 12345, which the handler
    // must match.
    activity.requestPermissions(permissions, 12345);
  }

  public static void setPreferredDevice(AudioTrack audioTrack, AudioDeviceInfo audioDeviceInfo) {
    // Passing null clears the preference so the system picks the output route again.
    audioTrack.setPreferredDevice(audioDeviceInfo);
  }

  public static AudioDeviceInfo[] getOutputDevices(AudioManager audioManager) {
    // Lists output devices only.
    return audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
  }
}
