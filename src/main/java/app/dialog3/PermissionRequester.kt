package app.dialog3

/** The name the charge pages ask for the storage permission under; [InfoFragment] does the asking. */
typealias PermissionRequester = InfoFragment
