package app.router.startup.util

import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder

object ActionCodes {
    // 지원되는 동작 코드 상수 정리
    const val CODE_NONE = 0
    const val CODE_FIRST = 1 // 첫번째 동작
    const val CODE_SECOND = 2 // 두번째 동작
    const val CODE_UNKNOWN = 99 // 알 수 없는 경우

    /**
     * 전달된 타입 문자열을 ActionCodes 상수로 매핑합니다.
     * 알 수 없는 값은 CODE_UNKNOWN 으로 처리합니다.
     */
    @JvmStatic
    fun parseCode(type: String): Int = when (type) {
        decodeText(byteArrayOf(), 132) -> CODE_FIRST
        NativeStringDecoder.decode(byteArrayOf(), 247) -> CODE_FIRST
        NativeStringDecoder.decode(byteArrayOf(), 244) -> CODE_SECOND

        else -> CODE_UNKNOWN
    }
}
