/*
 * Declares an empty public class with no fields or methods.
 */
package ad.video.ui;

public class EmptyPlaceholder {

}
