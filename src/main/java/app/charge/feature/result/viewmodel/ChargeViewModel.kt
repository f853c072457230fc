package app.charge.feature.result.viewmodel

import app.charge.ui.base.BaseStateViewModel

// 结果页视图模型：结果页只用到基类的状态。
class ChargeViewModel : BaseStateViewModel()
