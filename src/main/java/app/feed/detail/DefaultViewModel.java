/*
 * A BaseStateViewModel subclass that adds no fields or methods.
 */
package app.feed.detail;

import app.charge.ui.base.BaseStateViewModel;

public final class DefaultViewModel extends BaseStateViewModel {
}
