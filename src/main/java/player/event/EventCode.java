/*
 * Mutable holder for an integer event code, built with the of factory.
 */
package player.event;

public class EventCode {

    public int code;

    public static EventCode of(int code) {
        EventCode ev = new EventCode();
        ev.code = code;
        return ev;
    }
}
