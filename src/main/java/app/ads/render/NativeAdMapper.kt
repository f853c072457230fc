/*
 * Converts a ViewSpec into a TileItem and back, field by field. createRenderData turns the spec's
 * data source into a viewGetter callback. When that callback receives a container and views, it
 * wraps them with the renderer in an AdViewBinding and hands the binding to the data source.
 * toNativeAd copies the position fields, state, image and click listener back, but it does not
 * carry the viewGetter.
 */
package app.ads.render

import ad.space.ViewSpec
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import app.ad.view.AdViewSlots
import app.ad.view2.AdRenderer
import app.download.model.ResultCallback2
import app.report.TileItem
import app.state.bundle.Action2

/**
 * NativeAd对象
 * 1对1转换
 */
object NativeAdMapper {
    // 内部辅助方法：封装数据源的回调逻辑
    private fun dispatchAd(
        action: Action2<AdViewSlots>,
        renderer: AdRenderer,
        container: ViewGroup?,
        views: List<View>?
    ) {
        // A null views list becomes empty, so AdViewBinding always receives a list.
        action.accept(
            AdViewBinding(renderer, container, views ?: emptyList())
        )
    }

    /**
     * 转换1对1
     */
    fun createRenderData(renderer: AdRenderer, ad: ViewSpec): TileItem {
        // A tag of any other type, or null, leaves the logo null.
        val adLogo: Bitmap? = if (ad.tag is Bitmap) ad.tag as Bitmap else null
        // 将数据源回调转换为 SAM 接口
        val viewGetterCallback: ResultCallback2<ViewGroup, List<View>>? = ad.dataSource?.let { action ->
            ResultCallback2<ViewGroup, List<View>> { container: ViewGroup, views: List<View> ->
                dispatchAd(action, renderer, container, views)
            }
        }
        val nativeRenderData: TileItem = TileItem(
            ad.type,
            ad.name,
            ad.key,
            ad.view,
            ad.span,
            ad.items,
            ad.caption,
            ad.description,
            adLogo
        )
        nativeRenderData.order = ad.position
        nativeRenderData.index = ad.count
        nativeRenderData.note = ad.state
        // Stays null when the spec has no data source, so holders of the TileItem must handle a
        // missing getter.
        nativeRenderData.viewGetter = viewGetterCallback
        nativeRenderData.clickListener=ad.clickListener
        return nativeRenderData
    }

    /**
     * 反向操作
     */
    fun toNativeAd(nativeRenderData: TileItem): ViewSpec {
        val ad=ViewSpec(
            nativeRenderData.slotId,
            nativeRenderData.titleText,
            nativeRenderData.subtitle,
            nativeRenderData.anchor,
            nativeRenderData.countValue,
            nativeRenderData.tags,
            nativeRenderData.label,
            nativeRenderData.caption
        )
        ad.position = nativeRenderData.order
        ad.count = nativeRenderData.index
        ad.state = nativeRenderData.note
        // createRenderData would read this tag back as the logo only if it is a Bitmap.
        ad.tag = nativeRenderData.image as Any?
        ad.clickListener=nativeRenderData.clickListener
        return ad
    }
}
