/*
 * Contract for attaching and detaching a receiver on a given Context.
 */
package app.receiver.contract

import android.content.Context

interface ReceiverRegistrar {
    fun register(context: Context)
    fun unregister(context: Context)

}
