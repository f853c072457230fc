/*
 * Declares an empty class with no members of its own.
 */
package ad.video.ui;

public class CommentListener {
}
