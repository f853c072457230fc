/*
 * Abstract data binding for layout sk, exposing nine views as public final fields that callers use
 * directly. The constructor copies views in by position, and a subclass supplies them. The static
 * bind and inflate overloads fall back to the default binding component when none is given,
 * delegate to ViewDataBinding with the fixed layout id, and cast the result to this type.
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

import com.huandg.charge.R;

public abstract class SkinBinding extends ViewDataBinding {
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
	public final FontScaleMarkView markView;

	@NonNull
	public final TextView badgeView;

	@NonNull
	public final FrameLayout contentFrame;

	@NonNull
	public final ConstraintLayout rootLayout;

	/**
	 * Views are assigned by position, and the two TextView and two ImageView parameters share
	 * types, so swapping a pair compiles but wires the wrong field; i goes to ViewDataBinding as
	 * its count of observed local fields.
	 */
	public SkinBinding(Object bindingComponent, View view, int i, TextView textView, ImageButton imageButton, TextView textView2, ImageView imageView, ImageView imageView2, FontScaleMarkView fontScaleMarkView, TextView textView3, FrameLayout frameLayout, ConstraintLayout constraintLayout) {
		super(bindingComponent, view, i);
		this.titleView = textView;
		this.closeButton = imageButton;
		this.subtitleView = textView2;
		this.iconView = imageView;
		this.logoView = imageView2;
		this.markView = fontScaleMarkView;
		this.badgeView = textView3;
		this.contentFrame = frameLayout;
		this.rootLayout = constraintLayout;
	}

	public static SkinBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static SkinBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
		return inflateInternal(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	public static SkinBinding inflate(@NonNull LayoutInflater layoutInflater) {
		return inflateInternal(layoutInflater, DataBindingUtil.getDefaultComponent());
	}

	@Deprecated
	@NonNull
	public static SkinBinding inflateInternal(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
		return (SkinBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.sk, null, false, obj);
	}

	@Deprecated
	@NonNull
	public static SkinBinding inflateInternal(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
		return (SkinBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.sk, viewGroup, z, obj);
	}

	@Deprecated
	public static SkinBinding bind(@NonNull View view, @Nullable Object obj) {
		// Binds a view already inflated from layout sk; obj is passed through as the binding
		// component.
		return (SkinBinding) ViewDataBinding.bind(obj, view, R.layout.sk);
	}
}
