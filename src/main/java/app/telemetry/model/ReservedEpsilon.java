package app.telemetry.model;

/** An empty place in a video card's list: the card's empty-item delegate draws a blank card of the card's size there. */
public class ReservedEpsilon {
}
