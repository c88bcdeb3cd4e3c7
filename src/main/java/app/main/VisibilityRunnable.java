/*
 * Runnable that swaps a TtsProgressListener's layout and its view, which must be an ImageView.
 * Kind 0 shows the layout and hides the image; every other kind does the reverse.
 */
package app.main;

import android.view.View;
import android.widget.ImageView;

public final class VisibilityRunnable implements Runnable {
   /**
    * Only 0 differs; 1 and any other value give the same visibility.
    */
   public final int kind;
   public final TtsProgressListener holder;

   public VisibilityRunnable(TtsProgressListener holder, int kind) {
      this.kind = kind;
      this.holder = holder;
   }

   @Override
   public final void run() {

      switch (kind) {
         case 0: {
            holder.layout.setVisibility(View.VISIBLE);
            ((ImageView) holder.view).setVisibility(View.GONE);
            break;
         }

         case 1: {
            holder.layout.setVisibility(View.GONE);
            ((ImageView) holder.view).setVisibility(View.VISIBLE);
            break;
         }

         default: {
            holder.layout.setVisibility(View.GONE);
            ((ImageView) holder.view).setVisibility(View.VISIBLE);

            break;
         }
      }
   }

}
