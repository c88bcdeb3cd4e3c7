// Stand-in for androidx.lifecycle ViewModelStore (AAR).
package androidx.lifecycle;

import java.util.HashMap;
import java.util.Map;

public class ViewModelStore {
    private final Map<String, ViewModel> map = new HashMap<>();

    final ViewModel get(String key) {
        return map.get(key);
    }

    final void put(String key, ViewModel viewModel) {
        // Unlike androidx, the replaced ViewModel isn't cleared.
        map.put(key, viewModel);
    }

    public final void clear() {
        for (ViewModel viewModel : map.values()) viewModel.clear();
        map.clear();
    }
}
