package app.startup.ad.recorder.db

import androidx.room.Entity

/** The ad recorder database's one entity; its columns stand nowhere in the code. */
@Entity
class Transaction2
