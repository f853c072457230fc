/*
 * Bundles an anchor view with separate primary and secondary view lists.
 */
package app.reader.chapter.model

import android.view.View

data class ViewBundle(
    val anchor: View,
    val primaryViews: List<View>,
    val secondaryViews: List<View>
)
