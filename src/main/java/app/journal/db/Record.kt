package app.journal.db

import androidx.room.Entity

// The work log's row; its table and columns are named only in WorkLogDatabaseImpl's hidden schema.
@Entity
class Record
