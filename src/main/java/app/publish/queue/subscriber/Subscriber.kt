package app.publish.queue.subscriber

import app.download.model.ItemDetails
import io.reactivex.rxjava3.functions.Consumer

/**
 * 一个扫描来源：[subscribe] 把扫到的每组结果交给 emitter，[offer] 清理选中的一组，[cancel] 停止扫描。
 */
abstract class Subscriber {

    abstract fun getName(): String

    abstract fun subscribe(emitter: Consumer<ItemDetails>): Boolean

    abstract fun offer(item: ItemDetails): Boolean

    abstract fun cancel()
}
