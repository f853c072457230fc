package app.charge.ui.host

import com.drakeet.multitype.ItemViewBinder
import com.drakeet.multitype.MultiTypeAdapter

// The multi-type list adapter and its per-type binder, as the list screens name them
typealias ItemAdapter = MultiTypeAdapter

typealias AdapterBase<T, VH> = ItemViewBinder<T, VH>

typealias TypeRegistry = com.drakeet.multitype.Types

typealias EventHandler = com.drakeet.multitype.MutableTypes
