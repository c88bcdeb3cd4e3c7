/*
 * Thin wrapper over the default SharedPreferences for the given Context, offering typed reads with
 * fallbacks and writes for booleans and strings. Writes go through apply(), so they are queued
 * instead of committed before the call returns. String lists are read back by splitting one stored
 * string on a fixed separator.
 */
package app.main;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class PreferenceStore {
   public final android.content.Context context;
   public final android.content.SharedPreferences preferences;
   public PreferenceStore(android.content.Context appContext) {
      super();
      Intrinsics.checkNotNullParameter(appContext, "appContext");
      this.context = appContext;
      SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(appContext);
      Intrinsics.checkNotNullExpressionValue(preferences, "getDefaultSharedPreferences(...)");
      this.preferences = preferences;
   }
   public final boolean readBoolean(String key, boolean fallback) {
      Intrinsics.checkNotNullParameter(key, "key");
      return this.preferences.getBoolean(key, fallback);
   }
   public final ArrayList readStringList(String key) {
      Intrinsics.checkNotNullParameter(key, "key");
      ArrayList list = null;
      try {
         // A missing key yields "", which splits into an empty array, so the result is an empty
         // list; "a", separator, "b" gives [a, b].
         String[] split = TextUtils.split(this.preferences.getString(key, ""), "\u201a\u2017\u201a");
         Intrinsics.checkNotNullExpressionValue(split, "split(...)");
         list = new ArrayList(ArraysKt.asList(split));
      } catch (Exception ignored) {}
      return list;
   }
   public final String readString(String key, String fallback) {
      Intrinsics.checkNotNullParameter(key, "key");
      Intrinsics.checkNotNullParameter(fallback, "defaultValue");
      return this.preferences.getString(key, fallback);
   }
   public final void writeBoolean(String key, boolean value) {
      Intrinsics.checkNotNullParameter(key, "key");
      android.content.SharedPreferences.Editor prefs = this.preferences.edit();
      prefs.putBoolean(key, value).apply();
   }
   public final void writeString(String key, String value) {
      // Only value is null-checked here; key goes to the editor unchecked.
      Intrinsics.checkNotNullParameter(value, "value");
      android.content.SharedPreferences.Editor prefs = this.preferences.edit();
      prefs.putString(key, value).apply();
   }
}
