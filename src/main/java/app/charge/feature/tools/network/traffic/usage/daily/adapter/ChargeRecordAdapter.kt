package app.charge.feature.tools.network.traffic.usage.daily.adapter

import app.charge.adapter2.ImageTextProvider
import app.drawable.items.DrawableItem

// The usage page's rows are the first commit's ImageTextProvider (each app's icon and name with its download and
// upload per second); the page hands it its list in this form.
typealias ChargeRecordAdapter = ImageTextProvider

fun ImageTextProvider.updateList(list: List<Any>) = setList(list.filterIsInstance<DrawableItem>())
