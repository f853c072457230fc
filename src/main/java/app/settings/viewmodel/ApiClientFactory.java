package app.settings.viewmodel;

import app.charge.ui.base.BaseStateViewModel;

public final class ApiClientFactory extends BaseStateViewModel {
}
