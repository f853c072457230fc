/*
 * Turns each non-null BidSlot into tracking events and passes them to the consumer, tagged with a
 * LoadResult chosen by the slot format's ordinal. Ordinals 0 and 1 share FIRST. Ordinal 4 sends
 * two events, SECOND then THIRD. Ordinals 6, 8, 9, 10 and 11 map to FOURTH through EIGHTH, and any
 * other ordinal is only logged.
 */
package app.ads.render

import ad.space.BidSlot
import app.ads.model.list.LoadResult
import app.ads.model.list.TaskState
import app.download.model.ResultCallback
import app.log.format.PrefixedLogTree
import app.log.format.info
import app.report.TileHolder
import app.state.bundle.Action2
import com.x.q.NativeStringDecoder

/**
 * 广告的事件分发
 */
class AdEventDispatcher  (
    val consumer: ResultCallback<TileHolder<TaskState>>
) : Action2<BidSlot> {

    override fun accept(ad: BidSlot?) {
        // 无广告则不处理
        if (ad == null) {
            // Returning here also skips the log line, so null slots leave no trace.
            return
        }
        PrefixedLogTree.getInstance().createMessage(NativeStringDecoder.ooOoOooo(byteArrayOf(), 199)).info(
            NativeStringDecoder.ooOoOooo(byteArrayOf(), 7), NativeStringDecoder.ooOoOooo(byteArrayOf(), 62) + ad)
        // 按事件类型的序号分发
        when (ad.format.ordinal) {
            // The keys are enum ordinals, so reordering or inserting constants in the format enum
            // silently changes which LoadResult each format gets.
            0, 1 -> {
                consumer.accept(TileHolder(
                    ad.toTrackingEvent(),
                    LoadResult.FIRST)
                )
            }
            // Each toTrackingEvent call builds a new TaskState, so the SECOND and THIRD events do
            // not share one object.
            4 -> {
                consumer.accept(TileHolder(
                    ad.toTrackingEvent(),
                    LoadResult.SECOND)
                )
                consumer.accept(TileHolder(
                    ad.toTrackingEvent(),
                    LoadResult.THIRD)
                )
            }
            6 -> {
                consumer.accept(TileHolder(
                    ad.toTrackingEvent(),
                    LoadResult.FOURTH)
                )
            }
            8 -> {
                consumer.accept(TileHolder(
                    ad.toTrackingEvent(),
                    LoadResult.FIFTH)
                )
            }
            9 -> {
                consumer.accept(TileHolder(
                    ad.toTrackingEvent(),
                    LoadResult.SIXTH)
                )
            }
            10 -> {
                consumer.accept(TileHolder(
                    ad.toTrackingEvent(),
                    LoadResult.SEVENTH)
                )
            }
            11 -> {
                consumer.accept(TileHolder(
                    ad.toTrackingEvent(),
                    LoadResult.EIGHTH)
                )
            }
        }
    }
}
