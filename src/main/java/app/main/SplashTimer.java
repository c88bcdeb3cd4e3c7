/*
 * A ten-second splash countdown that ticks once per second. Each tick opens the next screen early
 * once readyToProceed is set. On finish it forces readyToProceed and consentHandled to true, and
 * opens the next screen only if the activity is in the foreground and not finishing.
 */
package app.main;

import android.os.CountDownTimer;

import free.translate.languagetranslator.cameratranslation.voicetranslator.SplashActivity;
import logging.Logger;

public final class SplashTimer extends CountDownTimer {
   public final SplashActivity activity;
   public SplashTimer(SplashActivity splashActivity) {
      super(10000L, 1000L);
      this.activity = splashActivity;
   }
   @Override
   public final void onFinish() {
      SplashActivity splashActivity = this.activity;
      splashActivity.readyToProceed = true;
      splashActivity.consentHandled = true;
      Logger.log();

      if (splashActivity.inForeground && !splashActivity.isFinishing()) {
         Logger.log();
         SplashActivity.openNextScreen(splashActivity);
      } else {
         Logger.log();
      }

   }
   @Override
   public final void onTick(long millisUntilFinished) {
      SplashActivity splashActivity = this.activity;
      if (splashActivity.readyToProceed) {
         Logger.log();
         SplashActivity.openNextScreen(splashActivity);
      }
   }
}
