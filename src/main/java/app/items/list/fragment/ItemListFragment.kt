package app.items.list.fragment

// The item list page, as the charge sheet names it
typealias ItemListFragment = ItemListFragment2
