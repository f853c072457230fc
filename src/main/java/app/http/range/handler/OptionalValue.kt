/*
 * Carries a pass/fail flag, a label and an optional named payload for rule checks. success and
 * failure are shared instances, while of, fail and wrap always build invalid results. Only
 * success, capped, passed and allowed yield valid == true.
 */
package app.http.range.handler

import com.x.q.NativeStringDecoder

/**
 * 校验结果：是否通过、说明标签及可选附加值
 */
class OptionalValue(
    val valid: Boolean,

    val label: String,
    val payload: NamedValue? = null
) {
    companion object {
        val success: OptionalValue = OptionalValue(true, NativeStringDecoder.decodeString(byteArrayOf(), 32))
        val failure: OptionalValue = OptionalValue(false, NativeStringDecoder.decodeString(byteArrayOf(), 39))

        @JvmStatic
        fun of(label: String, payload: NamedValue? = null): OptionalValue {
            // valid is forced to false whatever label or payload is given.
            return OptionalValue(false, label,  payload)
        }

        // The forms the rules call these answers by.
        fun success() = success
        fun failure() = failure
        fun capped() = success
        fun passed() = success
        /**
         * Builds a new invalid instance on each call instead of reusing failure.
         */
        fun empty() = OptionalValue(false, "")
        fun fail(label: String) = of(label)
    }

    object RuleResults {
        fun allowed() = success
        fun denied() = failure
        fun wrap(label: String) = of(label)
    }
     class NamedValue(
        val name: String, val value: Any? = null,
    )
}
