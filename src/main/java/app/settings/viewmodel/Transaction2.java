package app.settings.viewmodel;

import app.charge.ui.base.BaseStateViewModel;

public final class Transaction2 extends BaseStateViewModel {
}
