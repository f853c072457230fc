package app.pages.flow;

/**
 * Maps one string to another.
 */
public interface StringMapper {

    String map(String input);
}
