/*
 * Adds nothing to EventCode, so its instances still pass DetailVideoHandler's EventCode check.
 */
package player.event;

public class VideoEvent extends EventCode {
}
