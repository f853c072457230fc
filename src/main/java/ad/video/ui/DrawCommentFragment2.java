/*
 * Shows a page of comments in a web view inside a sliding panel. newInstance stores the URL and
 * count, initViews plays an entry animation and binds the header, error view and web view, and
 * initPresenter starts loading if a network is connected. Closing has two routes: the close button
 * and the area outside the panel start a guarded exit animation, while the swipe-back and drag
 * callbacks call removeFragments directly. removeFragments drops tagged fragments from the support
 * or framework managers and then reports detach to listener, matching the attach call made when
 * loading starts. webListener switches between the web view and the error view as pages start or
 * fail.
 */
package ad.video.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ui.fragment.delegate.BaseFragment;
import app.telemetry.model.ListingItem;
import app.cache.util.Logger2;
import app.cache.util.NetworkUtils;
import app.cache.util.ScreenUtil;
import app.cache.util.ToastHelper;
import webview.ChromeClientProxy;
import webview.WebEventListener;
import webview.WebViewClientProxy;
import app.webview.WebViewConfigurator;
import app.webview.WebViewHelper;
import app.util.crypto.Base64XorKt;
import app.util.text.builder.TextAppender;

import com.bytedance.sdk.dp.DPToastType;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.view.DPDrawDragView;
import com.bytedance.sdk.dp.core.view.DPErrorView;
import com.bytedance.sdk.dp.core.view.swipe.DPSwipeBackLayout;
import com.bytedance.sdk.dp.core.web.DPWebView;
import com.x.q.NativeStringDecoder;

import java.util.concurrent.atomic.AtomicBoolean;

public class DrawCommentFragment2 extends BaseFragment {
    public DPSwipeBackLayout swipeBackLayout;
    public DPDrawDragView dragView;
    public DPWebView webView;
    public DPErrorView errorView;
    public TextView titleView;
    public ImageView closeButton;
    public View dividerLine;

    /**
     * Page to load, and the value onLoadError compares against, so only failures of this exact URL
     * switch to the error view.
     */
    public String url;
    /**
     * Inserted as text into the title string, so 12 is passed to ttdp_str_comment_count2 as "12".
     */
    public int commentCount;
    /**
     * True gives the small header (13 sp text, 43 dp height, no divider) and weight 230 for the
     * outside area; false gives 17 sp, 54 dp, the divider and weight 0.
     */
    public boolean isCompact = false;
    /**
     * Read only in initViews, so it has to be set before the view is created to take effect.
     */
    public boolean enableGesture = false;
    public boolean nested;
    /**
     * Told of attach when loading starts and of detach in removeFragments; when null, both calls
     * are skipped.
     */
    public DrawCommentFragment.DrawCommentCallback listener;
    /**
     * Set by the first close click and never cleared in this class, so later close clicks on the
     * same instance do nothing.
     */
    public AtomicBoolean isClosing = new AtomicBoolean(false);

    /**
     * Only url and commentCount are stored on the fragment; support selects whether getFragment or
     * getFragment2 is called before it is returned.
     */
    public static DrawCommentFragment2 newInstance(boolean support, ListingItem videoItem,
                                                     String itemId, String url, int commentCount) {
        DrawCommentFragment2 fragment = new DrawCommentFragment2();
        fragment.url = url;
        fragment.commentCount = commentCount;
        if (support) {
            fragment.getFragment();
        } else {
            fragment.getFragment2();
        }
        return fragment;
    }

    @Override
    public Object getLayoutId() {
        return R.layout.ttdp_frag_draw_comment2;
    }

    @Override
    public void restoreState(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void initViews(View view) {
        // clearAnimation cancels any running animation first; fillAfter keeps the panel at the
        // animation's end position instead of snapping back when it finishes.
        View rootView = this.rootView;
        if (null != rootView) {
            rootView.clearAnimation();
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.ttdp_anim_comment_in);
            animation.setFillAfter(true);
            this.rootView.startAnimation(animation);
        }

        dragView = (DPDrawDragView) findViewById(R.id.ttdp_draw_comment_container);
        swipeBackLayout = (DPSwipeBackLayout) findViewById(R.id.ttdp_draw_comment_swipeback);
        webView = (DPWebView) findViewById(R.id.ttdp_draw_comment_web);
        errorView = (DPErrorView) findViewById(R.id.ttdp_draw_comment_error_view);
        titleView = (TextView) findViewById(R.id.ttdp_draw_comment_title);
        closeButton = (ImageView) findViewById(R.id.ttdp_draw_comment_close);
        dividerLine = findViewById(R.id.ttdp_draw_comment_line);

        String commentTitle = getResources().getString(R.string.ttdp_str_comment_count2,
                String.valueOf(commentCount));
        titleView.setText(commentTitle);
        swipeBackLayout.setEnableGesture(enableGesture);
        swipeBackLayout.setContentView(dragView);
        swipeBackLayout.setEnableShadow(false);
        // When the layout calls a(), the fragment is removed at once through removeFragments,
        // skipping both the exit animation and the isClosing guard; the other callbacks do
        // nothing.
        swipeBackLayout.o0Oo0ooo(new DPSwipeBackLayout.oO00oOo0() {
            @Override
            public void a() {
                DrawCommentFragment2.removeFragments(DrawCommentFragment2.this);
            }

            @Override
            public void a(int state) {
            }

            @Override
            public void ooOoOooo(int i, float v) {
            }

            @Override
            public void b() {
            }
        });
        // The drag view's a() callback takes the same direct removal path, with no exit animation.
        dragView.setListener(new DPDrawDragView.o0Oo0ooo() {
            @Override
            public void a() {
                DrawCommentFragment2.removeFragments(DrawCommentFragment2.this);
            }

        });
        // The close button and the outside area share this listener, so both go through the
        // isClosing guard and the exit animation.
        closeButton.setOnClickListener(closeClickListener);

        if (isCompact) {
            dividerLine.setVisibility(View.GONE);
            titleView.setTextSize(13);
            // The cast requires the title to sit directly in a FrameLayout; unlike the weight
            // change below, it is not inside a try block, so any other parent makes initViews
            // throw.
            FrameLayout paddingLayout = (FrameLayout) titleView.getParent();
            ViewGroup.LayoutParams layoutParams = paddingLayout.getLayoutParams();
            layoutParams.height = ScreenUtil.dpToPx(43.0F);
            paddingLayout.setLayoutParams(layoutParams);
        } else {
            dividerLine.setVisibility(View.VISIBLE);
            titleView.setTextSize(17);
            FrameLayout paddingLayout = (FrameLayout) titleView.getParent();
            ViewGroup.LayoutParams layoutParams = paddingLayout.getLayoutParams();
            layoutParams.height = ScreenUtil.dpToPx(54.0F);
            paddingLayout.setLayoutParams(layoutParams);
        }

        View viewOut = findViewById(R.id.ttdp_draw_comment_out);
        viewOut.setOnClickListener(closeClickListener);
        // A failure here, such as viewOut having layout params other than LinearLayout ones, is
        // swallowed and leaves its weight unchanged; its click listener is already set either way.
        try {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewOut.getLayoutParams();
            if (isCompact) {
                layoutParams.weight = 230f;
            } else {
                layoutParams.weight = 0f;
            }
            viewOut.setLayoutParams(layoutParams);
        } catch (Throwable ignored) {
        }

        errorView.setBackgroundColor(getResources().getColor(R.color.ttdp_white_color));
        errorView.setTipText(getResources().getString(R.string.ttdp_str_draw_comment_error));
        errorView.setTipColor(getResources().getColor(R.color.ttdp_webview_error_text_color));
        errorView.setBtnTvColor(getResources().getColor(R.color.ttdp_draw_comment_error_btn_color));
        errorView.setBtnBackground(R.drawable.ttdp_shape_draw_error_btn_white_bg);
        // Retry reloads url only when a network is connected; otherwise it shows a toast and does
        // not touch the web view.
        errorView.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!NetworkUtils.isNetworkConnected(getContext())) {
                    ToastHelper.showSimpleToast(getContext(),
                            getResources().getString(R.string.ttdp_report_no_network_tip), DPToastType.NONE);
                } else {
                    webView.loadUrl(url);
                }
            }
        });

        // Hardware layer and zoom are switched off before configure is applied to webView. Both
        // clients wrap the same webListener, so page starts and load errors reported by either
        // reach it.
        Activity activity = getActivity();
        WebViewConfigurator config = new WebViewConfigurator(activity);
        config.hardwareLayer = false;
        config.zoomEnabled = false;
        config.configure(webView);
        webView.setWebViewClient(new WebViewClientProxy(webListener));
        webView.setWebChromeClient(new ChromeClientProxy(webListener));
    }

    @Override
    public void initPresenter() {
        // With no network the web view is hidden and loading is skipped, and so is the attach
        // call, leaving the listener unaware of this fragment until removeFragments reports
        // detach.
        if (!NetworkUtils.isNetworkConnected(getContext())) {
            webView.setVisibility(View.GONE);
            errorView.o0Oo0ooo(true);
            return;
        }

        // The attach notification is sent right after loading starts, and only on this path.
        webView.loadUrl(url);
        if (null != listener) {
            listener.onFragmentAttached(this);
        }
    }

    /**
     * Routes through the same guarded listener as a real click; does nothing once onDestroyView
     * has cleared closeButton.
     */
    public void closeClick() {
        if (null != closeButton) {
            closeButton.performClick();
        }
    }

    public View.OnClickListener closeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isClosing.get()) {
                return;
            }
            isClosing.set(true);

            // The exit animation replaces any running one and is handed to AdStatusHelper with
            // this fragment; nothing is removed in this listener itself.
            rootView.clearAnimation();
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.ttdp_anim_comment_out);
            animation.setFillAfter(true);
            animation.setAnimationListener(new AdStatusHelper(DrawCommentFragment2.this));
            rootView.startAnimation(animation);
        }
    };

    // Removes the tagged fragments from the host's managers, then notifies the listener.
    public static void removeFragments(DrawCommentFragment2 fragment) {
        // The support host takes precedence; the framework host is checked only when
        // supportFragment is null, and each host has its parent manager and its child manager
        // searched.
        if (fragment.supportFragment != null) {
            if (fragment.supportFragment.getFragmentManager() != null) {
                // Each lookup uses a tag decoded at run time; a fragment is removed only if one
                // with that tag exists, and commitAllowingStateLoss lets the removal run even
                // after state has been saved.
                Fragment tmpFragment = fragment.supportFragment.getFragmentManager().findFragmentByTag(
                        NativeStringDecoder.decodeString(new byte[]{}, 93));
                if (tmpFragment != null) {
                    fragment.supportFragment.getFragmentManager().beginTransaction().remove(tmpFragment).commitAllowingStateLoss();
                }
            }

            if (fragment.supportFragment.getChildFragmentManager() != null) {
                Fragment tmpFragment = fragment.supportFragment.getChildFragmentManager().findFragmentByTag(
                        NativeStringDecoder.decodeString(new byte[]{}, 122));
                if (tmpFragment != null) {
                    fragment.supportFragment.getChildFragmentManager().beginTransaction().remove(tmpFragment).commitAllowingStateLoss();
                }
            }
        } else if (fragment.frameworkFragment != null) {
            if (fragment.frameworkFragment.getFragmentManager() != null) {
                android.app.Fragment tmpFragment = fragment.frameworkFragment.getFragmentManager().findFragmentByTag(
                        Base64XorKt.decodeText(new byte[]{}, 236));
                if (tmpFragment != null) {
                    fragment.frameworkFragment.getFragmentManager().beginTransaction().remove(tmpFragment).commitAllowingStateLoss();
                }
            }

            if (fragment.frameworkFragment.getChildFragmentManager() != null) {
                android.app.Fragment tmpFragment = fragment.frameworkFragment.getChildFragmentManager().findFragmentByTag(
                        NativeStringDecoder.decodeString(new byte[]{}, 178));
                if (tmpFragment != null) {
                    fragment.frameworkFragment.getChildFragmentManager().beginTransaction().remove(tmpFragment).commitAllowingStateLoss();
                }
            }
        }

        // Detach is reported whether or not any fragment was found, including when both host
        // references are null.
        if (fragment.listener != null) {
            fragment.listener.onFragmentDetached(fragment);
        }
    }

    /**
     * The support manager wins when both are given; the fragment from getFragment or getFragment2
     * replaces whatever is in container id, under a decoded tag. With both managers null nothing
     * happens.
     */
    public void showIn(FragmentManager fm, android.app.FragmentManager fm2, @IdRes int id) {
        if (fm != null) {
            fm.beginTransaction().replace(id, getFragment(),
                    Base64XorKt.decodeText(new byte[]{}, 48)).commitAllowingStateLoss();
        } else if (fm2 != null) {
            fm2.beginTransaction().replace(id, getFragment2(),
                    NativeStringDecoder.decodeString(new byte[]{}, 111)).commitAllowingStateLoss();
        }
    }

    @Override
    public void onDestroyView() {
        // The web view is torn down before the references are dropped; afterwards closeClick does
        // nothing, because closeButton is null.
        WebViewHelper.destroyWithSnapshot(getContext(), webView);
        WebViewHelper.clearWebView(webView);
        webView = null;
        titleView = null;
        closeButton = null;
        rootView = null;
    }

    public WebEventListener webListener = new WebEventListener() {
        @Override
        public void onPageStarted(String url) {
            // A page start hides the error state and shows the web view again, undoing the offline
            // state set in initPresenter or the result of an earlier load error.
            errorView.o0Oo0ooo(false);
            webView.setVisibility(View.VISIBLE);
        }

        @Override
        public void onLoadError(String url, int errorCode, String description) {
            // Every error is logged with its code and description; String.valueOf turns a null
            // description into "null".
            String tag = Base64XorKt.decodeText(new byte[]{}, 230);
            StringBuilder message = new StringBuilder();
            TextAppender.appendDecoded(new byte[]{}, 247, message, errorCode);
            Logger2.error(tag,
                    message.append(Base64XorKt.decodeText(new byte[]{}, 222)).append(String.valueOf(description)).toString(), null);
            // Only a failure for the fragment's own url switches to the error view; errors
            // reported for any other URL, or with a null url, are only logged.
            if (url != null && url.equals(DrawCommentFragment2.this.url)) {
                if (errorView != null) {
                    errorView.o0Oo0ooo(true);
                }
            }
        }
    };
}
