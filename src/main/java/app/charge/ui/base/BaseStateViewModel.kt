package app.charge.ui.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.model.Message2

/**
 * 页面状态ViewModel: 关闭页面、加载提示
 */
abstract class BaseStateViewModel : ViewModel() {
    val isFinish = MutableLiveData<Boolean>()
    val msg = MutableLiveData<Message2>()
    val loading = MutableLiveData<Boolean>()
}
