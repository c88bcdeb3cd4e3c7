package app.main;

import app.functional.OneArgFunction;
import kotlin.Unit;
import logging.Logger;

import java.util.Objects;

public final class NativeAdLogger implements OneArgFunction {
   public final int kind;
   public NativeAdLogger(int kind) {
      this.kind = kind;
   }
   @Override
   public final Object invoke(Object obj) {
      Unit unit = Unit.INSTANCE;

      // Both branches do the same thing: the argument's string form is computed and discarded, and
      // Unit is always returned.
      switch(kind) {
         case 0:
              Objects.toString(obj);
              Logger.log();

              break;
         default:
              Objects.toString(obj);
              Logger.log();

              break;
      }


      return unit;
   }
}
