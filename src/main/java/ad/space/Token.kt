package ad.space

/** A status code and message that go with an ad state change; [create] gives the empty one. */
data class Token(val code: Int, val message: String) {
    companion object {
        @JvmStatic
        fun create(): Token = Token(0, "")
    }
}
