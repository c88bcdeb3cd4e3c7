/*
 * Runs when the consent form is closed, with or without a FormError. It logs under the "cmp" tag,
 * restarts the splash activity's countdown timer if one exists, and clears the flag that marks the
 * form as on screen.
 */
package app.main;

import android.os.CountDownTimer;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import free.translate.languagetranslator.cameratranslation.voicetranslator.SplashActivity;
import logging.Logger;

public final class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
   public final SplashActivity activity;
   public ConsentDismissListener(SplashActivity splashActivity) {
      this.activity = splashActivity;
   }
   @Override
   public final void onConsentFormDismissed(FormError formError) {
      Logger.tag("cmp").log(new Object[0]);

      SplashActivity splashActivity = this.activity;
      CountDownTimer countDownTimer = splashActivity.splashTimer;
      if (countDownTimer != null) {
         countDownTimer.start();
      }

      splashActivity.consentFormShowing = false;

   }

}
