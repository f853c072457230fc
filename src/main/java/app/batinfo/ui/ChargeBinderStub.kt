package app.batinfo.ui

import app.charge.ui.base.BaseStateViewModel

// View model of the battery info and health pages: they read the battery state themselves
class ChargeBinderStub : BaseStateViewModel()
