/*
 * A String property delegate that copies each newly assigned value into the owner page's title
 * view; the initial value is not written.
 */
package com.quararo.records

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class TitleObserver(private val owner: RecordListPage,
                    initialValue: String,
    ) : ObservableProperty<String>(initialValue) {

    override fun afterChange(
        property: KProperty<*>,
        oldValue: String,
        newValue: String
    ) {
        owner.binding().titleView.text = newValue
    }
}
