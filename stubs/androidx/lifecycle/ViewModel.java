// Stand-in for androidx.lifecycle ViewModel (lifecycle-viewmodel is an AAR).
package androidx.lifecycle;

public abstract class ViewModel {
    protected void onCleared() {
    }

    final void clear() {
        onCleared();
    }
}
