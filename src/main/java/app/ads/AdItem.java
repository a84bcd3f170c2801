/*
 * Plain holder of a list item's type; type 1 marks an ad slot.
 */
package app.ads;

public class AdItem {

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    private int type;
}
