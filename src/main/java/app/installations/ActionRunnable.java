/*
 * Runs one deferred action on a target object, chosen by an integer code fixed at construction.
 * The actions are: re-registering an installation, writing a string queue to shared preferences,
 * timing out a service task, picking a text layout, clearing a history list, refreshing a share
 * screen, routing away from the splash screen, and running OkHttp connection-pool cleanup or
 * web-socket writing. Each code must be paired with a target of the matching type, because run()
 * casts the target with no checks and a mismatch throws ClassCastException.
 */
package app.installations;

import acom.scanner.pdf.billingf.subscription.Premium_1_Activity;

import ads.app.pdf.mediation_ads_manager.InterAdsManagerKt;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import logging.Logger;

import free.translate.languagetranslator.cameratranslation.voicetranslator.FullscreenActivity;
import free.translate.languagetranslator.cameratranslation.voicetranslator.HistoryActivity;
import free.translate.languagetranslator.cameratranslation.voicetranslator.LanguageChooseActivity;
import free.translate.languagetranslator.cameratranslation.voicetranslator.R;
import free.translate.languagetranslator.cameratranslation.voicetranslator.ShareActivity;
import free.translate.languagetranslator.cameratranslation.voicetranslator.SplashActivity;
import free.translate.languagetranslator.cameratranslation.voicetranslator.TranslatorActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayDeque;
import java.util.ArrayList;

import language.LanguagePrefs;

import app.main.HistoryLoadTask;
import app.main.PreferenceStore;

import messaging.ServiceTaskHolder;

import okhttp3.internal.connection.RealConnectionPool;
import okhttp3.internal.ws.RealWebSocket;
import okhttp.OkHttpAccessors;

import prefs.PrefsStringSaver;

import rating.AppRater;

/**
 * A generic Runnable for a class and action in that class.
 */
public final class ActionRunnable implements Runnable {
  /**
   * Selects the switch branch in run(). Values 0 to 7 have their own cases, and every other value
   * falls to the default branch.
   */
  public final int action; // corresponds to one method call.
  /**
   * Cast in run() to whatever type the chosen action expects.
   */
  public final Object target; // Object the method is called on.

  public ActionRunnable(Object target, int action) {
    this.action = action;
    this.target = target;
  }

  // Add cases here to trigger the method in target.
  @Override
  public void run() {
    switch (this.action) {

      case 0:
        ((InstallationsClient) target).registerInstallation(false /* isCalledByTheUser */);
        break;

      case 1: {
          final PrefsStringSaver prefsStringSaver = (PrefsStringSaver) this.target;
          // Holds the queue's monitor while iterating, so other code that synchronizes on the same
          // queue cannot change it mid-serialization and cause a ConcurrentModificationException.
          synchronized ((ArrayDeque) prefsStringSaver.internalQueue) {
            SharedPreferences.Editor editor = ((SharedPreferences) prefsStringSaver.sharedPreferences).edit();
            String queueName = (String) prefsStringSaver.queueName;
            // Every item is followed by the separator, including the last one.
            StringBuilder builder = new StringBuilder();
            // Example: for the queue [a, b] with separator ',' the stored value is 'a,b,'.
            for (String item : (ArrayDeque<String>) prefsStringSaver.internalQueue) {
              builder.append(item);
              builder.append((String) prefsStringSaver.itemSeparator);
            }
            // commit() writes synchronously, so the value is stored before the lock is released
            // and before this runnable returns.
            editor.putString(queueName, builder.toString()).commit();
          }
          break;
        }

      case 2: {
          final ServiceTaskHolder taskHolder = (ServiceTaskHolder) this.target;
          Log.w("FirebaseMessaging", "Service took too long to process intent: " + taskHolder.intent.getAction() + " finishing.");
          // trySetResult leaves an already completed task unchanged, so a timeout that fires after
          // normal completion does no harm.
          taskHolder.taskCompletionSource.trySetResult(null);
        }
        break;

      case 3: {
          final FullscreenActivity fullscreenActivity = (FullscreenActivity) target;
          try {
            Log.e("Full Screen", "onCreate: " + fullscreenActivity.mContentView.getTextSize() + "," + fullscreenActivity.TEXT.length() + "," + fullscreenActivity.mContentView.getLineCount());
            // getTextSize is in pixels, and 115 is the cut-off. A size of 120 shows the plain
            // content view, while a size of 100 shows the scroll view.
            if (fullscreenActivity.mContentView.getTextSize() > 115f) {
              fullscreenActivity.mScrollView.setVisibility(View.GONE);
              fullscreenActivity.mContentView.setVisibility(View.VISIBLE);
            } else {
              fullscreenActivity.mContentView.setVisibility(View.GONE);
              fullscreenActivity.mScrollView.setVisibility(View.VISIBLE);
            }
          } catch (Throwable th) {
            Log.e("Full Screen", "onCreate error fullscreen: " + th.toString());
            fullscreenActivity.mContentView.setVisibility(View.GONE);
            fullscreenActivity.mScrollView.setVisibility(View.VISIBLE);
          }
          break;
        }

      case 4:
        HistoryActivity historyActivity = ((HistoryLoadTask) target).activity;
        // Skips every view update once the activity is finishing.
        if (!historyActivity.isFinishing()) {
          // Removing the list from itself empties it. The adapter is then notified so the list
          // redraws, and the empty-state view is updated last.
          historyActivity.histories.removeAll(historyActivity.histories);
          historyActivity.historyAdapter.notifyDataSetChanged();
          historyActivity.updateEmptyView();
        }
        break;

      case 5:
        // Throws if the target is null, before updateState runs with false and the current shared
        // text, followed by refresh().
        Intrinsics.checkNotNullParameter((ShareActivity) target, "$this_runCatching");
        ((ShareActivity) target).updateState(false, ((ShareActivity) target).sharedText);
        ((ShareActivity) target).refresh();
        break;

      case 6: {
          SplashActivity splashActivity = (SplashActivity) target;
          Intrinsics.checkNotNullParameter(splashActivity, "this$0");
          Logger.mark();
          // Navigation happens only when every gate holds: not finishing, app ready, minimum delay
          // passed, not already navigating, consent ready and initialized. If any gate fails, this
          // call does nothing.
          if (!splashActivity.isFinishing()) {
            if (splashActivity.isAppReady && splashActivity.isMinDelayPassed) {
              if (!splashActivity.isNavigating) {
                if (splashActivity.isConsentReady && splashActivity.isInitialized) {
                  boolean remoteFlagEnabled = InterAdsManagerKt.isRemoteFlagEnabled("show_splash_subs_screen");
                  // The intents collected here are launched together, and startActivities puts the
                  // last one on top of the stack.
                  ArrayList arrayList = new ArrayList();
                  // A first start opens the language chooser, seeded with the saved language code
                  // and name, which default to en and English. Later starts go straight to the
                  // translator.
                  if (((Boolean) splashActivity.isFirstStart.getValue()).booleanValue()) {
                    Intent intent = new Intent(splashActivity, LanguageChooseActivity.class);
                    LanguagePrefs prefs = (LanguagePrefs) splashActivity.languagePrefs.getValue();
                    String key = prefs.languageCodeKey;
                    String lastSelectedLang = prefs.preferences.getString(key, "en");
                    Intrinsics.checkNotNull(lastSelectedLang);
                    intent.putExtra("lastSelectedLang", lastSelectedLang);
                    LanguagePrefs prefs2 = (LanguagePrefs) splashActivity.languagePrefs.getValue();
                    String key2 = prefs2.languageNameKey;
                    String lastSelectedLangName = prefs2.preferences.getString(key2, "English");
                    Intrinsics.checkNotNull(lastSelectedLangName);
                    intent.putExtra("lastSelectedLangName", lastSelectedLangName);
                    intent.putExtra("isFirstStart", ((Boolean) splashActivity.isFirstStart.getValue()).booleanValue());
                    arrayList.add(intent);
                  } else {
                    arrayList.add(new Intent(splashActivity, TranslatorActivity.class));
                  }
                  boolean isSubscribed = InterAdsManagerKt.isSubscribed(splashActivity);
                  InterAdsManagerKt.isRemoteFlagEnabled("show_splash_inter_ad");
                  Logger.mark();
                  boolean isRemoteFlagEnabled = InterAdsManagerKt.isRemoteFlagEnabled("show_splash_inter_ad");
                  PreferenceStore f = AppRater.getPreferenceStore(splashActivity);
                  String string = splashActivity.getString(R.string.PREF_IS_SUBSCRIBED);
                  Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                  boolean readBoolean = f.readBoolean(string, false);
                  PreferenceStore f2 = AppRater.getPreferenceStore(splashActivity);
                  String string2 = splashActivity.getString(R.string.PREF_IS_SUBSCRIBED);
                  Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                  Log.e("Robin", "values: " + remoteFlagEnabled + "     " + isRemoteFlagEnabled + "----??" + isSubscribed + "--->" + readBoolean + "--->" + f2.readBoolean(string2, false));
                  // For an unsubscribed user the premium screen is added last, so it opens above
                  // the screen chosen earlier.
                  if (!isSubscribed) {
                    Logger.mark();
                    // The subscription-type extra is 1 on a first start and null otherwise.
                    Integer valueOf = ((Boolean) splashActivity.isFirstStart.getValue()).booleanValue() ? 1 : null;
                    Intent intent2 = new Intent(splashActivity, Premium_1_Activity.class);
                    intent2.putExtra("subs_type_key", valueOf);
                    intent2.putExtra("isFromSplashKey", true);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    arrayList.add(intent2);
                  } else {
                    Logger.mark();
                  }
                  splashActivity.startActivities((Intent[]) arrayList.toArray(new Intent[0]));
                  // Finishing the splash after the launch removes it from the back stack.
                  splashActivity.finish();
                }
              }
            }
          }
          break;
        }

      case 7:
        // Action 7 hands the connection pool to OkHttp's cleanup routine.
        OkHttpAccessors.runCleanup((RealConnectionPool) target);
        break;

      default:
        // Every unlisted action code ends up here, so for those codes the target must be a
        // RealWebSocket.
        OkHttpAccessors.runWriter((RealWebSocket) target);
        break;
    }
  }
}
