/*
 * Zero-argument callback for SplashActivity whose step picks the result. Step 0 creates
 * LanguagePrefs for the activity and step 1 reads the "isFirstTime" flag, true when unset. Any
 * other step marks the activity ready, opens the next screen and returns Unit.
 */
package app.main;

import app.functional.SupplierCallback;
import language.LanguagePrefs;
import kotlin.Unit;
import free.translate.languagetranslator.cameratranslation.voicetranslator.SplashActivity;
import kotlin.jvm.internal.Lambda;
import rating.AppRater;

public final class SplashStartupAction extends Lambda implements SupplierCallback {
   public final int step;

   public final SplashActivity activity;

   public SplashStartupAction(SplashActivity splashActivity, int step) {
      super(0);
      this.step = step;
      this.activity = splashActivity;
   }

   @Override
   public final Object get() {
      switch(step) {
         case 0:
            return new LanguagePrefs(activity);
         case 1:
            return AppRater.getPreferenceStore(activity).readBoolean("isFirstTime", true);
         default:
            activity.readyToProceed = true;
            SplashActivity.openNextScreen(activity);
            return Unit.INSTANCE;
      }
      
   }
}
