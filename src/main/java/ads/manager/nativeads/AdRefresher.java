/*
 * Callback type with one no-argument refresh() method that returns nothing.
 */
package ads.manager.nativeads;

public interface AdRefresher {
    void refresh();
}
