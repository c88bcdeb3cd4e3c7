/*
 * A one-argument function object whose kind picks among five unrelated behaviours over a captured
 * value. These are storing an install session id, rendering a collection element, slicing text by
 * an IntRange, mapping a throwable, and completing a coroutine job. Kind 0 and the default return
 * Unit; the others return a String or a Throwable.
 */
package app.main;

import android.util.Log;

import app.functional.OneArgFunction;
import kotlin.collections.AbstractCollection;
import kotlinx.coroutines.CompletableJob;
import kotlin.Result.Failure;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicInteger;

public final class MixedValueFunction extends Lambda implements OneArgFunction {
   public final int kind;

   public final Object captured;

   public MixedValueFunction(Object obj, int kind) {
      super(1);
     this.kind = kind;
     this.captured = obj;

   }

   @Override
   public final Object invoke(Object obj) {
      Unit unit = Unit.INSTANCE;
      int kind = this.kind;
      Object captured = this.captured;

      switch(kind) {
         case 0: {
            final Integer value = (Integer) obj;
            final AtomicInteger sessionId = (AtomicInteger) captured;
            // checkNotNull throws before set(), so the captured AtomicInteger is never given a
            // missing id.
            Intrinsics.checkNotNull(value);
            sessionId.set(value);
            Log.e("","Install--->>> Success ");
            return unit;
         }
         case 1:
            // The reference comparison lets a collection that contains itself print as "(this
            // Collection)" instead of recursing into its own toString.
            return obj == (AbstractCollection) captured ? "(this Collection)" : String.valueOf(obj);
         case 2: {
            IntProgression range = (IntRange) obj;
            Intrinsics.checkNotNullParameter(range, "it");
            final CharSequence text = (CharSequence) captured;
            Intrinsics.checkNotNullParameter(text, "<this>");
            // IntRange ends are inclusive, so last + 1 is the exclusive end: range 2..4 on
            // "abcdef" yields "cde".
            return text.subSequence(range.getFirst(), range.getLast() + 1).toString();
         }
         case 3: {
            Throwable cause = (Throwable) obj;
            final OneArgFunction transform = (OneArgFunction) captured;
            Object result;
            try {
               Throwable transformed = (Throwable) transform.invoke(cause);
               result = transformed;
               // keep the transformed throwable only if it carries the same message
               if (!Intrinsics.areEqual(cause.getMessage(), transformed.getMessage()) && !Intrinsics.areEqual(transformed.getMessage(), cause.toString())) {
                  result = null;
               }
            } catch (Throwable caughtThrowable) {
               result = ResultKt.createFailure(caughtThrowable);
            }
            // Both a Failure from the catch and a rejected transform end as null, so callers get
            // either the transformed throwable or null. For example, a cause with message "x" and
            // a transformed throwable with message "x" keeps the transformed one.
            return (Throwable) (result instanceof Failure ? null : result);
         }
         default:
            ((CompletableJob) captured).complete();
            return unit;
      }

   }

}
