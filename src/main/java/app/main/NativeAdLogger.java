package app.main;

import app.functional.OneArgFunction;
import kotlin.Unit;
import logging.Logger;

public final class NativeAdLogger implements OneArgFunction {
   public final int kind;
   public NativeAdLogger(int kind) {
      this.kind = kind;
   }
   @Override
   public final Object invoke(Object obj) {
      Unit unit = Unit.INSTANCE;

      // Both branches do the same thing: a log call, and Unit is always returned.
      switch(kind) {
         case 0:
              Logger.log();

              break;
         default:
              Logger.log();

              break;
      }


      return unit;
   }
}
