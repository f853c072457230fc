package app.base.adapter

import com.chad.library.adapter.base.BaseQuickAdapter

/** The list adapter base the app's adapters extend: BaseRecyclerViewAdapterHelper's quick adapter. */
typealias BaseAdapter<T, VH> = BaseQuickAdapter<T, VH>

