/*
 * Data Binding adapters for layout XML attributes. They load images through Glide with
 * placeholders and shape transformations, set up vertical RecyclerView lists, and map booleans to
 * view state: activated, selected, visibility (optionally animated), background and text color.
 * Each adapter only writes to the view it receives and keeps no state between calls. The two
 * adapters for android:src differ only in parameter type, so the bound expression's type decides
 * which one runs.
 */
@file:JvmName("ViewBindingAdapters")

package app.image.transform

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cache.ThemeColors
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop as CenterCropStrategy
import com.bumptech.glide.load.resource.bitmap.CenterInside as CenterInsideStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop as CircleCropStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as CornerTransform
import com.bumptech.glide.load.resource.bitmap.FitCenter as FitCenterStrategy
import com.bumptech.glide.Glide as ImageLoader
import com.bumptech.glide.RequestBuilder as ImageRequest
import com.bumptech.glide.RequestManager as ImageRequestManager
import app.net.logging.facade.LogFacade
import app.util.crypto.decodeText
import com.x.q.NativeStringDecoder

@BindingAdapter(requireAll = false, value = ["imageFromUrl", "circleCrop", "placeHolder"])
fun loadImage(
    view: ImageView,
    url: String?,
    circleCrop: Boolean? = false,
    placeHolder: Drawable?,
) {
    // A null or empty URL never reaches Glide; the placeholder is shown directly, and a null
    // placeholder clears the image.
    if (url == null || url.isEmpty()) {
        view.setImageDrawable(placeHolder)
    } else {
        // Any throwable from obtaining the request manager is logged with its message, and the
        // view is left unchanged.
        val requests: ImageRequestManager = try {
            ImageLoader.with(view)
        } catch (ex: Throwable) {
            LogFacade.warn(decodeText(byteArrayOf(), 134) + ex.message)
            return
        }
        var loader: ImageRequest<Drawable> = requests.load(url)
        if (placeHolder != null) {
            // One drawable serves as both the loading and the failure image.
            loader = loader.placeholder(placeHolder).error(placeHolder)
        }

        // circleCrop is nullable, so only an explicit true selects the circle crop; null and false
        // both use center crop.
        val transition = if (circleCrop == true) loader.circleCrop() else loader.centerCrop()
        transition.into(view)
    }
}

@BindingAdapter(requireAll = false, value = ["url", "circle", "corners", "leftTopCorners", "leftBottomCorners", "rightBottomCorners", "rightTopCorners", "defResId", "errResId", "thumbnail"])
fun loadImageWithCorners(
    view: ImageView,
    url: String?,
    b: Boolean = false,
    corners: Int = 0,
    leftTopCorners: Int = 0,
    leftBottomCorners: Int = 0,
    rightBottomCorners: Int = 0,
    rightTopCorners: Int = 0,
    @DrawableRes defResId: Int = 0,
    @DrawableRes errResId: Int = defResId,
    thumbnail: Float = 1.0f,
) {
    // If the context is not an Activity, the destroyed check is skipped and loading goes ahead.
    val activity: Activity? = view.getContext() as? Activity
    if (activity != null && activity.isDestroyed()) {
        return;
    }
    // Fallback transformation follows the view's scale type
    var transform: BitmapTransformation
    // This transformation is used only when no circle or corner option is set. For example,
    // FIT_CENTER maps to FitCenter, while CENTER_CROP, any other type or null maps to CenterCrop.
    val st: ImageView.ScaleType? = view.getScaleType()
    if (st == ImageView.ScaleType.FIT_CENTER) {
        transform = FitCenterStrategy();
    } else if (st == ImageView.ScaleType.CENTER_INSIDE) {
        transform = CenterInsideStrategy();
    } else {
        transform = CenterCropStrategy();
    }

    val requests: ImageRequestManager = try {
        ImageLoader.with(view);
    } catch (ex: Throwable) {
        LogFacade.warn(NativeStringDecoder.decodeString(byteArrayOf(), 254) + ex.message);
        return;
    }
    val request: ImageRequest<Drawable> = requests.load(url)
    // Only one transformation is applied, chosen in order: circle, then uniform corners, then
    // per-corner radii, then the scale-type fallback. For example, b=false, corners=0,
    // leftTopCorners=8 gives per-corner radii. They are passed as left-top, left-bottom,
    // right-top, right-bottom, which is a different order from the attribute list.
    val transformations: Array<out BitmapTransformation> = if (b) {
        arrayOf(CircleCropStrategy())
    } else if (corners > 0) {
        arrayOf(CornerTransform(corners))
    } else if (leftTopCorners > 0 || leftBottomCorners > 0 || rightTopCorners > 0 || rightBottomCorners > 0) {
        arrayOf(RoundedCornersTransformation(view.getContext(), leftTopCorners.toFloat(), leftBottomCorners.toFloat(), rightTopCorners.toFloat(), rightBottomCorners.toFloat()))
    } else {
        arrayOf(transform)
    }

    // errResId defaults to defResId only when this function is called from Kotlin without that
    // argument.
    request.transform(*transformations).placeholder(defResId).error(errResId).into(view);
}

@BindingAdapter(requireAll = false, value = ["bindVerticalLayout", "stackFromEnd"])
fun bindLinearAdapter(view: RecyclerView, adapter: RecyclerView.Adapter<*>?, stackFromEnd: Boolean = false) {
    // A null adapter leaves any existing layout manager, animator and adapter in place.
    if (adapter == null) {
        return;
    }
    // Every call replaces the layout manager and item animator. With stackFromEnd true, the list
    // fills from the bottom.
    view.setLayoutManager(LinearLayoutManager(view.getContext()).apply {
        setStackFromEnd(stackFromEnd)
        setOrientation(RecyclerView.VERTICAL)
    });
    view.setItemAnimator(DefaultItemAnimator());
    view.setAdapter(adapter)
    view.setOverScrollMode(View.OVER_SCROLL_NEVER);
}

@BindingAdapter(value = ["isActive"])
fun bindActive(view: View, isActive: Boolean) {
    view.setActivated(isActive)
}

@BindingAdapter(value = ["isGone"])
fun bindGone(view: View, isGone: Boolean) {
    view.setVisibility(if (isGone) View.GONE else View.VISIBLE)
}

@BindingAdapter(value = ["isAnimGone"])
fun bindAnimGone(view: View, isGone: Boolean) {
    val vis: Int = if (isGone) View.GONE else View.VISIBLE
    // Nothing happens when the visibility already matches, so no transition starts for a no-op.
    if (view.getVisibility() != vis) {
        val parent = view.getParent()
        if (parent is ViewGroup) {
            // A delayed transition on the parent animates this change and the resulting shifts in
            // sibling layout. Without a ViewGroup parent, the change applies instantly.
            TransitionManager.beginDelayedTransition(parent as ViewGroup?)
        }
        view.setVisibility(vis)
    }
}

@BindingAdapter(value = ["isSelected"])
fun bindSelected(view: View, isSelected: Boolean) {
    view.setSelected(isSelected)
}

/**
 * The binding picks this adapter when the src expression is an Int resource id.
 */
@BindingAdapter(value = ["android:src"])
fun bindImageResource(view: ImageView, res: Int) {
    view.setImageResource(res)
}

@BindingAdapter(value = ["android:src"])
fun bindBitmap(view: ImageView, bitmap: Bitmap) {
    view.setImageBitmap(bitmap)
}

@BindingAdapter(requireAll = false, value = ["enable", "enableBackground", "disEnableBackground"])
fun bindEnableBackground(view: View, enable: Boolean, @DrawableRes enableBackground: Int = 0, @DrawableRes disEnableBackground: Int = 0) {
    // A resource id of 0 removes the background.
    if (enable) {
        view.setBackgroundResource(enableBackground)
    } else {
        view.setBackgroundResource(disEnableBackground)
    }
}

@BindingAdapter(value = ["isDataTextColor"])
fun bindDataTextColor(view: TextView, isData: Boolean) {
    if (isData) {
        // Data text uses the primary theme color; anything else uses the tertiary color.
        view.setTextColor(ThemeColors.getPrimaryColor(view.getContext()))
    } else {
        view.setTextColor(ThemeColors.getTertiaryColor(view.getContext()))
    }
}

@BindingAdapter(value = ["isDataHintColor"])
fun bindDataHintColor(view: TextView, isData: Boolean) {
    if (isData) {
        view.setTextColor(ThemeColors.getTertiaryColor(view.getContext()))
    } else {
        // Color.parseColor throws IllegalArgumentException if the decoded string is not a valid
        // color.
        view.setTextColor(Color.parseColor(NativeStringDecoder.decodeString(byteArrayOf(), 7)))
    }
}
