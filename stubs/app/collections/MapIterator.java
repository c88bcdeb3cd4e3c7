// Stand-in for the arch-core SafeIterableMap iterator (dead DispatchRunnable branch).
package app.collections;

public interface MapIterator extends java.util.Iterator {
}
