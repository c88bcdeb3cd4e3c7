package app.main;

import android.util.Log;
import android.view.View;

/**
 * On every scroll, logs the view's new x and y and the old x and y at error level.
 */
public final class ScrollLogListener implements View.OnScrollChangeListener
{
    @Override
    public final void onScrollChange(View view, int i, int i2, int i3, int i4) {
        Log.e("scroll: ", i + "   " + i2 + "   " + i3 + "   " + i4);
    }
}
