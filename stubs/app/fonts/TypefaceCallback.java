// Stand-in for androidx.core ResourcesCompat.FontCallback (dead DispatchRunnable branch).
package app.fonts;

public abstract class TypefaceCallback {
    public void onTypefaceRetrieved(android.graphics.Typeface typeface) {}
}
