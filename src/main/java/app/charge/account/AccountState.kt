package app.charge.account

/**
 * Stand-in for the account's paid state: no purchase or account service is in this program, so the account is
 * always unpaid, with no full and no trial access.
 */
class AccountState private constructor() {

    fun hasFullAccess(): Boolean = false

    fun hasTrialAccess(): Boolean = false

    companion object {
        private val shared by lazy { AccountState() }

        @JvmStatic
        fun getInstance(): AccountState = shared
    }
}
