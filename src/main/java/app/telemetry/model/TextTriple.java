package app.telemetry.model;

/**
 * Three texts shown together with a feed item: a title, a hint and a value (a link or keyword).
 */
public class TextTriple {
    public String title;
    public String hint;
    public String value;
}
