/*
 * Adds no members; it only combines ViewRefHolder with the Attachable interface.
 */
package app.report.list.item;

import app.ui.fragment.delegate.Attachable;
import app.ui.fragment.delegate.ViewRefHolder;

public class ReportItemFactory extends ViewRefHolder implements Attachable {

}
