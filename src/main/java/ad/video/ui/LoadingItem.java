/*
 * Empty type with no fields or methods.
 */
package ad.video.ui;

public class LoadingItem {
}
