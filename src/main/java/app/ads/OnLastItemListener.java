/*
 * Called by AdRecyclerAdapter each time the final position is bound.
 */
package app.ads;

public interface OnLastItemListener{
    void onLastItemBound();
}
