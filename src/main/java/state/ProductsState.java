/*
 * LOADING until the product query answers, then EMPTY or LOADED.
 */
package state;

/** Whether the store products have arrived. */
public enum ProductsState {
    LOADING, EMPTY, LOADED
}
