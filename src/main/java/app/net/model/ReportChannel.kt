package app.net.model

import app.logging2.AdLogger

/** The event reporter's log, where it notes the events it skips. */
object ReportChannel : AdLogger()
