/*
 * Coroutine body, launched for the splash screen, that shows a loaded consent form if one exists.
 * It reads the ConsentManager's current event state and takes the form only when that state is a
 * ConsentLoaded; otherwise it sets consentHandled to false. When a form is shown it cancels the
 * splash timer. ConsentDismissListener then restarts the timer and clears consentFormShowing when
 * the user closes the form.
 */
package app.main;

import android.os.CountDownTimer;

import app.ads.ConsentLoaded;
import app.ads.ConsentManager;
import app.functional.TwoArgFunction;
import com.google.android.ump.ConsentForm;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import free.translate.languagetranslator.cameratranslation.voicetranslator.SplashActivity;
import logging.Logger;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class SplashConsentCoroutine extends SuspendLambda implements TwoArgFunction {
   public Object value;
   public final SplashActivity activity;
   public SplashConsentCoroutine(final SplashActivity splashActivity, Continuation continuation) {
      super(2, continuation);
      this.activity = splashActivity;
   }

   @Override
   public final Continuation create(Object scope, Continuation continuation) {
      // Each start gets a new instance holding its own scope, so runs never share the stored
      // value.
      SplashConsentCoroutine coroutine = new SplashConsentCoroutine(this.activity, continuation);
      coroutine.value = scope;
      return coroutine;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      SplashConsentCoroutine coroutine = (SplashConsentCoroutine)this.create((CoroutineScope)scope, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      // invokeSuspend has no suspension point, so invoke runs the whole body at once and returns
      // Unit.
      coroutine.invokeSuspend(unit);
      return unit;
   }
   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      Logger.log();

      final SplashActivity splashActivity = this.activity;
      final ConsentManager consentManager = splashActivity.consentManager;
      ConsentForm form = null;
      if (consentManager != null) {
         // The state is read once with getValue(), so a form that loads after this point is not
         // picked up by this run.
         final Object state = consentManager.events.state.getValue();
         ConsentLoaded consentLoaded;
         if (state instanceof ConsentLoaded) {
            consentLoaded = (ConsentLoaded) state;
         } else {
            consentLoaded = null;
         }
         if (consentLoaded != null) {
            form = consentLoaded.form;
         }
      }

      Logger tagged = Logger.tag("cmp");
      tagged.log(new Object[0]);

      if (form == null) {
         splashActivity.consentHandled = false;
         Logger.tag("cmp").log(new Object[0]);
      } else {
         splashActivity.consentHandled = true;
         Logger.tag("cmp").log(new Object[0]);
         splashActivity.consentFormShowing = true;

         // the timer is restarted once the form is dismissed
         final CountDownTimer timer = splashActivity.splashTimer;
         if (timer != null) {
            timer.cancel();
         }

         form.show(splashActivity, new ConsentDismissListener(splashActivity));
      }

      
      return Unit.INSTANCE;
   }
}
