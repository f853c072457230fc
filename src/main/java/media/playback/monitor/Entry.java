/*
 * Member-less class, used only as the element type of ItemBatch's list.
 */
package media.playback.monitor;

public class Entry {

}
