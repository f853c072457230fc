package app.charge.ui.model

/** How a media delete ended: done, or waiting on the user's leave to change the file. */
enum class ActionEvent {
    DELETED,
    PERMISSION_REQUESTED
}
