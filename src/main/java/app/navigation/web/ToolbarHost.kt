package app.navigation.web

/** The host of a [ToolbarFragment]: the callback it leaves in the object store binds the fragment once it is up. */
interface ToolbarHost {

    fun interface Callback {
        fun bind(fragment: ToolbarFragment)
    }
}
