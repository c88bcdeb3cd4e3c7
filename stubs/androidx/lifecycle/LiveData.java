// Stand-in for androidx.lifecycle LiveData (AAR): delivers the latest value to observers whose owner is started.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public abstract class LiveData<T> {
    private final List<Binding> bindings = new ArrayList<>();
    private Object value;
    private int version;

    private final class Binding implements LifecycleEventObserver {
        final LifecycleOwner owner;
        final Observer<? super T> observer;
        int seen;

        Binding(LifecycleOwner owner, Observer<? super T> observer) {
            this.owner = owner;
            this.observer = observer;
        }

        @SuppressWarnings("unchecked")
        void deliver() {
            if (seen < version && owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                seen = version;
                observer.onChanged((T) value);
            }
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                bindings.remove(this);
                owner.getLifecycle().removeObserver(this);
            } else {
                deliver();
            }
        }
    }

    /**
     * An owner that is already DESTROYED still gets a binding here, while LiveData ignores that
     * call.
     */
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        Binding binding = new Binding(owner, observer);
        bindings.add(binding);
        owner.getLifecycle().addObserver(binding);
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        return (T) value;
    }

    /**
     * Any thread may call this; LiveData.setValue throws IllegalStateException off the main
     * thread.
     */
    protected void setValue(T newValue) {
        value = newValue;
        version++;
        for (Binding binding : new ArrayList<>(bindings)) binding.deliver();
    }
}
