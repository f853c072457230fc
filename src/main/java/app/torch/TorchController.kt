package app.torch

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import app.util3.AppContext

/**
 * 手电筒: 打开或关闭带闪光灯的摄像头的手电模式
 */
object TorchController {

    var torchOn: Boolean = false
        private set

    private var cameraManager: CameraManager? = null
    private var cameraId: String? = null

    fun initCameraManager() {
        val manager = AppContext.getContext().getSystemService(Context.CAMERA_SERVICE) as CameraManager
        cameraManager = manager
        cameraId = manager.cameraIdList.firstOrNull {
            manager.getCameraCharacteristics(it).get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
        }
    }

    fun isTorchOn(): Boolean = torchOn

    fun setTorchOn(on: Boolean) {
        torchOn = on
    }

    fun turnOn() = setTorchMode(true)

    fun turnOff() = setTorchMode(false)

    private fun setTorchMode(on: Boolean) {
        if (cameraManager == null) initCameraManager()
        val id = cameraId ?: if (on) throw IllegalStateException("no camera with a flash") else return
        cameraManager!!.setTorchMode(id, on)
        torchOn = on
    }
}
