package app.logging3

import app.storage.GsonHolder
import com.google.gson.Gson
import java.util.concurrent.Callable

/** The app's shared Gson. */
class GsonSupplier : Callable<Gson> {
    override fun call(): Gson = GsonHolder.gson
}
