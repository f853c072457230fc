/*
 * Abstract data binding for layout ydt, exposing eleven views as public final fields, including a
 * Lottie animation view and separate header and root ConstraintLayouts. A subclass passes the
 * views to the constructor in a fixed order. The bind and inflate overloads use the default
 * binding component unless one is given, delegate to ViewDataBinding with layout ydt, and cast its
 * result to this type.
 */
package app.databinding8;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.fontscale.FontScaleMarkView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.huandg.charge.R;

public abstract class YdtBinding extends ViewDataBinding {
	@NonNull
	public final TextView titleView;

	@NonNull
	public final ImageButton closeButton;

	@NonNull
	public final TextView subtitleView;

	@NonNull
	public final ImageView iconView;

	@NonNull
	public final ImageView logoView;

	@NonNull
	public final LottieAnimationView animationView;

	@NonNull
	public final FontScaleMarkView markView;

	@NonNull
	public final TextView badgeView;

	@NonNull
	public final FrameLayout contentFrame;

	@NonNull
	public final ConstraintLayout headerLayout;

	@NonNull
	public final ConstraintLayout rootLayout;

	/**
	 * Assignment is positional: constraintLayout becomes headerLayout and constraintLayout2
	 * becomes rootLayout, and the paired TextView and ImageView parameters share types too, so a
	 * swapped pair compiles yet wires the wrong field. The int is forwarded to ViewDataBinding as
	 * the number of observed local fields.
	 */
	public YdtBinding(Object bindingComponent, View view, int i, TextView textView, ImageButton imageButton, TextView textView2, ImageView imageView, ImageView imageView2, LottieAnimationView lottieAnimationView, FontScaleMarkView fontScaleMarkView, TextView textView3, FrameLayout frameLayout, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2) {
		super(bindingComponent, view, i);
		this.titleView = textView;
		this.closeButton = imageButton;
		this.subtitleView = textView2;
		this.iconView = imageView;
		this.logoView = imageView2;
		this.animationView = lottieAnimationView;
		this.markView = fontScaleMarkView;
		this.badgeView = textView3;
		this.contentFrame = frameLayout;
		this.headerLayout = constraintLayout;
		this.rootLayout = constraintLayout2;
	}

	public static YdtBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static YdtBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
		// viewGroup supplies layout params for the root; z decides whether the inflated root is
		// also added to it.
		return inflateInternal(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static YdtBinding inflate(@NonNull LayoutInflater layoutInflater) {
		return inflateInternal(layoutInflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static YdtBinding inflateInternal(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
		return (YdtBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.ydt, null, false, obj);
	}

	@Deprecated
	@NonNull
	public static YdtBinding inflateInternal(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
		// Each public inflate overload ends here or in the two-argument form, with the layout
		// fixed to ydt.
		return (YdtBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.ydt, viewGroup, z, obj);
	}

	@Deprecated
	public static YdtBinding bind(@NonNull View view, @Nullable Object obj) {
		return (YdtBinding) ViewDataBinding.bind(obj, view, R.layout.ydt);
	}
}
