// Stand-in for androidx.core ContextCompat (AAR), handing on to the platform.
package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class ContextHelper {
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }

    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }

    /**
     * Below API 24 this fails, where ContextCompat answers null.
     */
    public static Context createDeviceProtectedStorageContext(Context context) {
        return context.createDeviceProtectedStorageContext();
    }
}
