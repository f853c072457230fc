package app.widget.list

/** One day's column of the charge histogram: its date, the count on it and the column's type. */
class ChargeItem(var timestamp: Long, var amount: Int, val type: Int)
