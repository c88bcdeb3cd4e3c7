/*
 * Listens for install-state updates and reacts only to those whose session id matches the value
 * held in the shared AtomicInteger. For status 2 it stores a preference flag and copies the byte
 * counts into SplashActivity's static fields. Status 5 only logs, and status 6 or updates from
 * other sessions are ignored.
 */
package app.main;

import android.util.Log;

import free.translate.languagetranslator.cameratranslation.voicetranslator.SplashActivity;
import install.InstallState;
import install.StateListener;
import rating.AppRater;

import java.util.concurrent.atomic.AtomicInteger;

public final class InstallStateObserver implements StateListener {
   /**
    * Read with get() on every update, so an id set after this listener was created is still
    * matched.
    */
   public final AtomicInteger sessionId;
   public final SplashActivity activity;
   public InstallStateObserver(AtomicInteger sessionId, SplashActivity splashActivity) {
      this.sessionId = sessionId;
      this.activity = splashActivity;
   }
   @Override
   public final void onStateUpdate(Object obj) {
      InstallState installState = (InstallState) obj;
      int status = installState.installStatus;

      if (status != 6) {
         if (installState.sessionId == this.sessionId.get()) {
            if (status != 2) {
               if (status == 5) {
                  Log.e("", "Install--->>> Complete ");
               }
            } else {
               AppRater.getPreferenceStore(this.activity).writeBoolean("IsDownFirstTime", true);
               int bytesDownloaded = (int) installState.bytesDownloaded;
               int totalBytes = (int) installState.totalBytes;

               SplashActivity.downloadedSize = bytesDownloaded;
               SplashActivity.totalSize = totalBytes;
               Log.e("", "Install--->>>    " + bytesDownloaded + " --->>  " + totalBytes);
            }
         }
      }
   }
}
