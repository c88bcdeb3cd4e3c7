// Stand-in for androidx.activity.result ActivityResultLauncher (AAR).
package androidx.activity.result;

/**
 * Only launch(I) exists here; the AndroidX launcher also has unregister and getContract.
 */
public abstract class ActivityResultLauncher<I> {
    public abstract void launch(I input);
}
