/*
 * Callers pull a value through get and cast the returned Object themselves.
 */
package app.tasks;

public interface Supplier {
    Object get();
}
