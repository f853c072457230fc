package image.load.ext

import android.widget.ImageView
import app.image.loader.ImageLoader2

// Shows an icon (a resource id or any model the app's image loader takes) in this view.
fun ImageView.loadIcon(icon: Any) {
    ImageLoader2.getInstance().loadWithDefaultSize(this, icon)
}
