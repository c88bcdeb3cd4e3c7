// Stand-in for androidx.lifecycle ViewModelStoreOwner (AAR).
package androidx.lifecycle;

public interface ViewModelStoreOwner {
    ViewModelStore getViewModelStore();
}
