/*
 * Logs every scroll change of a view, writing the new and old X and Y offsets to the error log
 * under a fixed tag.
 */
package app.main;

import android.util.Log;
import android.view.View;

public final class ScrollLogListener implements View.OnScrollChangeListener
{
    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        Log.e("scroll: ", scrollX + "   " + scrollY + "   " + oldScrollX + "   " + oldScrollY);
    }
}
