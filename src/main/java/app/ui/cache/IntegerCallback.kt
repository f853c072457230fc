/*
 * Wraps an (Int) -> Unit lambda in a class and passes each invoked value to it unchanged.
 */
package app.ui.cache

class IntegerCallback(private val  callback : (Int)->Unit):((Int)->Unit){

    override fun invoke(result: Int) {
        callback.invoke(result)
    }

}
