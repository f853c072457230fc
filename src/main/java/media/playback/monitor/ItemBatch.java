/*
 * Holds a public list of Entry objects, which stays null until assigned.
 */
package media.playback.monitor;

import java.util.ArrayList;

public class ItemBatch {
    public ArrayList<Entry> items;
    public ItemBatch() {
    }
}
