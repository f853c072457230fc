package app.cache.model

// A group of the clean page's list (its heading row, with the entries under it), as page 10's step screen names it.
typealias ChargeOption = Playlist
