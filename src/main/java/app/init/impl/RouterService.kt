package app.init.impl

import app.ads.core.AbstractSessionHandler
import ad.nativevideo.SdkConfigHolder
import ad.nativevideo.KsSdkManager
import app.perf.TimingTracker
import app.util.AppInfoUtils
import app.util.crypto.decodeText
import app.util.reflect.ConfigValueHolder
import app.ads.sdk.core.config.loader.AdLoader
import ad.splash.FullScreenVideoAdAdapter
import ad.splash.KsInterstitialAdapter
import ad.sdk.core.platform.kuaishou.EventHandler as KsNativeAdAdapter
import ad.splash.RewardVideoAdAdapter
import ad.splash.SplashAdAdapter
import ad.space.AdException
import ad.space.RequestParams
import ad.space.SpaceKey
import com.x.q.NativeStringDecoder

public class RouterService : AbstractSessionHandler() {

  override fun getName(): String {
    return decodeText(byteArrayOf(), 216)
  }

  override fun bindSpaceKey(spaceKey: SpaceKey) {
    // started once
    if (SdkConfigHolder.getInstance().isReady()) {
      return
    }
    ConfigValueHolder.log(NativeStringDecoder.decodeString(byteArrayOf(), 218), decodeText(byteArrayOf(), 195))
    TimingTracker.getInstance().markStart(getName())
    KsSdkManager.init(AppInfoUtils.getContext(), spaceKey.getSpaceName())
    ConfigValueHolder.log(decodeText(byteArrayOf(), 189), NativeStringDecoder.decodeString(byteArrayOf(), 144))
  }

  override fun createLoader(params: RequestParams): AdLoader {
    ConfigValueHolder.log(decodeText(byteArrayOf(), 2), decodeText(byteArrayOf(), 65) + params.getSource2())
    when (params.getSource2()) {
      decodeText(byteArrayOf(), 113) -> {
        return KsNativeAdAdapter(params)
      }
      decodeText(byteArrayOf(), 38) -> {
        return RewardVideoAdAdapter(params)
      }
      decodeText(byteArrayOf(), 204) -> {
        return SplashAdAdapter(params)
      }
      NativeStringDecoder.decodeString(byteArrayOf(), 88) -> {
        return KsInterstitialAdapter(params)
      }
      NativeStringDecoder.decodeString(byteArrayOf(), 103) -> {
        return FullScreenVideoAdAdapter(params)
      }
    }
    throw AdException(-1, decodeText(byteArrayOf(), 135))
  }

  companion object {
    @JvmField
    val serviceTag: String = NativeStringDecoder.decodeString(byteArrayOf(), 13)
  }
}
