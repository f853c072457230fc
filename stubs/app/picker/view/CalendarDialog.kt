// Stand-in for the date picker library's picker view (the library is not served): the one picker class,
// which the app names under two packages.
package app.picker.view

typealias CalendarDialog = app.calendar.dialog.core.CalendarDialog
