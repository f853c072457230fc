/*
 * Shows a comment panel as a WebView that slides in, loads the URL passed in its arguments, and
 * switches between loading, page and error views as the page reports progress. Page messages come
 * in through a JS bridge, and their handler can open a nested reply fragment, answer with cached
 * tag lists, or hide the loading view. The panel closes by swipe, drag, the close button or a tap
 * outside. Dismissal can first submit a capture of the page with its timing, then removes the
 * panel from its host's fragment managers and tells the listener it detached.
 */
package ad.video.ui;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bytedance.sdk.dp.DPToastType;
import com.bytedance.sdk.dp.R;
import com.bytedance.sdk.dp.core.view.DPDrawDragView;
import com.bytedance.sdk.dp.core.view.DPErrorView;
import com.bytedance.sdk.dp.core.view.loading.DPDmtLoadingLayout;
import com.bytedance.sdk.dp.core.view.swipe.DPSwipeBackLayout;
import com.bytedance.sdk.dp.core.web.DPWebView;
import com.x.strings.StringDecoder;

import app.ads.config2.AppSettings;
import app.cache.util.AppInfo;
import app.cache.util.JsonUtils;
import app.cache.util.Logger2;
import app.cache.util.NetworkUtils;
import app.cache.util.ToastHelper;
import app.cache.util.WebViewCapture;
import app.cleanup.AppContextHolder;
import app.telemetry.model.ListingItem;
import app.text.builder.TextHelper;
import app.ui.fragment.delegate.BaseFragment;
import app.util.crypto.TextDecoder;
import app.webview.BitmapColorReporter;
import app.webview.WebViewConfigurator;
import app.webview.WebViewHelper;
import app.webview.bridge.JsBridge;
import app.webview.bridge.JsRequest;
import app.webview.bridge.JsResultCallback;
import app.webview.bridge.JsonResponse;
import webview.ChromeClientProxy;
import webview.WebEventListener;
import webview.WebViewClientProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;

/**
 * 评论区
 */
public class DrawCommentFragment extends BaseFragment {

  /**
   * The map is kept for the loader in onCreate and is copied into the report data when the panel
   * is dismissed.
   */
  public DrawCommentFragment(Map<String, Object> params) {
    this.params = params;
  }

  /**
   * Read from the arguments in onCreate and shown as the formatted title in onViewCreated, so it
   * must be in the arguments before onCreate runs.
   */
  public int commentCount;
  public DPDrawDragView dragView;
  public DPSwipeBackLayout swipeBackLayout;
  public DPWebView webView;
  public DPDmtLoadingLayout loadingLayout;
  public DPErrorView errorView;
  public TextView titleView;
  public ImageView closeButton;

  /**
   * Read from the arguments in onCreate, loaded on every online resume and on retry, and matched
   * in onLoadError so that only failures of this page show the error view.
   */
  public String url;
  public String itemId;
  public String sourceId;
  public RequestParams loader = new RequestParams();
  public Map<String, Object> params;
  public ListingItem commentParams;
  public boolean loaded = false;
  /**
   * Set from elapsedRealtime in onCreate; dismiss subtracts it from the current value, so creating
   * at 10000 ms and dismissing at 13500 ms reports 3500.
   */
  public long startTime;

  public int position;
  public int index;

  /**
   * Set by the first close tap so further taps are ignored while the exit animation runs; nothing
   * here clears it, so the close animation starts at most once per instance.
   */
  public AtomicBoolean clicked = new AtomicBoolean(false);

  @Override
  public Object getLayoutId() {
    return R.layout.ttdp_frag_draw_comment;
  }

  /**
   * onFragmentAttached is called from onResume when online, and onFragmentDetached from dismiss.
   */
  public interface DrawCommentCallback {

    void onFragmentAttached(BaseFragment fragment);

    void onFragmentDetached(BaseFragment fragment);
  }

  public DrawCommentCallback listener;
  public JsBridge webController;
  /**
   * Holds the nested reply fragment only between its attach and detach callbacks, which are wired
   * in actionListener.
   */
  public DrawCommentFragment2 commentFragment;

  /**
   * The bridge is destroyed while the WebView still exists, then the WebView is snapshotted and
   * cleared, and only after that are the view references dropped.
   */
  @Override
  public void onDestroyView() {
    if (webController != null) {
      webController.destroy();
    }

    WebViewHelper.destroyWithSnapshot(getContext(), webView);
    WebViewHelper.clearWebView(webView);

    webView = null;
    titleView = null;
    closeButton = null;
    rootView = null;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // Taken first so the elapsed time reported on dismiss covers the whole life of the panel.
    this.startTime = SystemClock.elapsedRealtime();
    if (getArguments() != null) {
      commentCount = getArguments().getInt(StringDecoder.decodeString(new byte[]{}, 181));
      url = getArguments().getString(TextDecoder.decodeText(new byte[]{}, 35));
    }

    // itemId and sourceId are passed as they stand at this moment, so values assigned later do not
    // reach the loader.
    loader.setParams(itemId, sourceId, params);
  }

  @Override
  public void onViewCreated(View view) {
    // fillAfter keeps the panel at the end frame of the slide-in instead of snapping back when the
    // animation ends.
    if (rootView != null) {
      rootView.clearAnimation();
      Animation animation = AnimationUtils.loadAnimation(getContext(),
          R.anim.ttdp_anim_comment_in);
      animation.setFillAfter(true);
      rootView.startAnimation(animation);
    }

    dragView = findViewById(R.id.ttdp_draw_comment_container);
    swipeBackLayout = findViewById(R.id.ttdp_draw_comment_swipeback);
    webView = findViewById(R.id.ttdp_draw_comment_web);
    loadingLayout = findViewById(R.id.ttdp_loading_view);
    errorView = findViewById(R.id.ttdp_draw_comment_error_view);
    titleView = findViewById(R.id.ttdp_draw_comment_title);
    closeButton = findViewById(R.id.ttdp_draw_comment_close);

    // The count is formatted by AppInfo.formatCount with 2 as its second argument and inserted
    // into the title string resource.
    String count = getResources().getString(R.string.ttdp_str_comment_count,
        AppInfo.formatCount(commentCount, 2));
    titleView.setText(count);
    // The swipe gesture is turned off and the drag view is set as the layout's content; the
    // callback below still dismisses the panel.
    swipeBackLayout.setEnableGesture(false);
    swipeBackLayout.setContentView(dragView);
    swipeBackLayout.setEnableShadow(false);
    // Of the four callbacks, only the no-argument a() acts, and it dismisses the panel; the others
    // are left empty.
    swipeBackLayout.o0Oo0ooo(new DPSwipeBackLayout.oO00oOo0() {
      @Override
      public void a(int direct) {
      }

      @Override
      public void a() {
        dismiss(DrawCommentFragment.this);
      }

      @Override
      public void ooOoOooo(int direct, float pxOffset) {
      }

      @Override
      public void b() {
      }
    });
    // Dragging the container calls dismiss directly, without the exit animation used by the close
    // button.
    dragView.setListener(new DPDrawDragView.o0Oo0ooo() {
      @Override
      public void a() {
        dismiss(DrawCommentFragment.this);
      }
    });
    // The close button and the area outside the panel share one listener, so both play the exit
    // animation and share the single-tap guard.
    closeButton.setOnClickListener(closeListener);
    findViewById(R.id.ttdp_draw_comment_out).setOnClickListener(closeListener);

    errorView.setBackgroundColor(getResources().getColor(R.color.ttdp_white_color));
    errorView.setTipText(getResources().getString(R.string.ttdp_str_draw_comment_error));
    errorView.setTipColor(getResources().getColor(R.color.ttdp_webview_error_text_color));
    errorView.setBtnTvColor(getResources().getColor(R.color.ttdp_draw_comment_error_btn_color));
    errorView.setBtnBackground(R.drawable.ttdp_shape_draw_error_btn_white_bg);
    // Retry reloads the same URL only when a network is connected; otherwise a toast is shown and
    // the error view stays up.
    errorView.setRetryListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (NetworkUtils.isNetworkConnected(getContext())) {
          webView.loadUrl(url);
        } else {
          ToastHelper.showSimpleToast(getContext(),
              getResources().getString(R.string.ttdp_report_no_network_tip), DPToastType.NONE);
        }
      }
    });

    this.webView.setOnScrollListener(new AdItemWrapper(this));

    Activity activity = getActivity();
    // Hardware layer and zoom are disabled before configure runs; after that the bridge is
    // attached and both clients report to webViewCallback.
    WebViewConfigurator configurator = new WebViewConfigurator(activity);
    configurator.hardwareLayer = false;
    configurator.zoomEnabled = false;
    configurator.configure(webView);
    webController = new JsBridge(webView);
    webController.listener = actionListener;
    webView.setWebViewClient(new WebViewClientProxy(webViewCallback));
    webView.setWebChromeClient(new ChromeClientProxy(webViewCallback));

    // Stays visible until the page finishes, a load error hides it, or onResume finds no network.
    loadingLayout.setVisibility(View.VISIBLE);
  }

  @Override
  public void onResume() {
    // When offline, the error view replaces the WebView and the method returns early, so the
    // listener is not told that the panel attached. When online, the URL is loaded again on every
    // resume.
    if (!NetworkUtils.isNetworkConnected(getContext())) {
      webView.setVisibility(View.GONE);
      errorView.o0Oo0ooo(true);
      loadingLayout.setVisibility(View.INVISIBLE);
      return;
    } else {
      webView.loadUrl(url);
    }

    if (listener != null) {
      listener.onFragmentAttached(this);
    }
  }

  /**
   * A page start hides any earlier error and shows the WebView again, which lets a retry recover
   * the normal view; a page finish only hides the loading view.
   */
  public WebEventListener webViewCallback = new WebEventListener() {
    @Override
    public void onPageStarted(String url) {
      errorView.o0Oo0ooo(false);
      webView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(String url) {
      loadingLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onLoadError(String url, int code, String msg) {
      // Every load error is logged with its code and message, even when it does not affect the
      // view.
      String tag = TextDecoder.decodeText(new byte[]{}, 228);
      StringBuilder builder = new StringBuilder();
      TextHelper.appendDecoded(new byte[]{}, 109, builder, code);
      Logger2.error(tag,
          builder.append(TextDecoder.decodeText(new byte[]{}, 52)).append(String.valueOf(msg)).toString(),
          null);
      // Errors are shown only for the panel's own URL, so failures of other URLs are only logged.
      if (url != null && url.equals(DrawCommentFragment.this.url) && errorView != null) {
        loadingLayout.setVisibility(View.INVISIBLE);
        errorView.o0Oo0ooo(true);
      }
    }
  };

  /**
   * Each message from the bridge is routed by comparing decoded strings. Its outcome can be a
   * nested reply fragment, a tag-list response sent back through the bridge, or hiding the loading
   * view.
   */
  public JsResultCallback actionListener = new JsResultCallback() {
    @Override
    public void onResult(String type, JsRequest request) {
      if (TextDecoder.decodeText(new byte[]{}, 225).equals(null)) {
        String value = JsonUtils.getString(null, StringDecoder.decodeString(new byte[]{}, 226));
        if (TextDecoder.decodeText(new byte[]{}, 49).equals(value)) {
          String stringArg = JsonUtils.getString(null, TextDecoder.decodeText(new byte[]{}, 157));
          int intArg = JsonUtils.getIntOrZero(
              JsonUtils.getJSONObject(null, StringDecoder.decodeString(new byte[]{}, 191)),
              TextDecoder.decodeText(new byte[]{}, 15));

          // The nested fragment takes the compact mode, the comment parameters, sourceId and the
          // two values read from JSON; it is marked nested and shown in the container layout
          // through both the child and parent fragment managers.
          DrawCommentFragment2 fragment = DrawCommentFragment2.newInstance(isCompactMode(),
              commentParams, sourceId, stringArg, intArg);
          final DrawCommentFragment that = DrawCommentFragment.this;
          String itemId = that.itemId;
          fragment.nested = true;
          // This callback keeps commentFragment pointing at the nested fragment only while that
          // fragment is attached.
          fragment.listener = new DrawCommentCallback() {
            @Override
            public void onFragmentAttached(BaseFragment fragment) {
              if (fragment instanceof DrawCommentFragment2) {
                commentFragment = ((DrawCommentFragment2) fragment);
              }
            }

            @Override
            public void onFragmentDetached(BaseFragment fragment) {
              if (fragment instanceof DrawCommentFragment2 && commentFragment != null) {
                commentFragment = null;
              }
            }
          };
          fragment.showIn(getChildFragmentManager(), getFragmentManager(),
              R.id.ttdp_draw_comment_container_layout);
        }
      } else if (!StringDecoder.decodeString(new byte[]{}, 103).equals(null)) {
        if (TextDecoder.decodeText(new byte[]{}, 35).equals(null)) {
          String key = JsonUtils.getStringOrDefault(null,
              TextDecoder.decodeText(new byte[]{}, 183), null);
          TagCache tagCache = TagCache.getInstance();
          List<String> cached;
          List<String> tags;
          // Copy the cached list so the response is built from a snapshot
          if (!TextUtils.isEmpty(key) && (cached = tagCache.tagMap.get(key)) != null) {
            tags = new ArrayList<>(cached);
          } else {
            tags = null;
          }
          // If the key is empty or has no cached entry, the array stays empty, so the response
          // always carries an array.
          JSONArray array = new JSONArray();
          if (tags != null) {
            for (String tag : tags) {
              array.put(tag);
            }
          }
          // The response is built with no extra value and sent back to the page through
          // webController.
          JsonResponse resp = new JsonResponse();
          resp.put(TextDecoder.decodeText(new byte[]{}, 64), array);
          resp.extra = null;
          resp.send(webController);
        } else if (TextDecoder.decodeText(new byte[]{}, 125).equals(null)) {
          loadingLayout.setVisibility(View.INVISIBLE);
        }
      }
    }
  };

  public View.OnClickListener closeListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      // The flag is checked and then set in two separate steps, so the guard counts on taps
      // arriving on the UI thread.
      if (clicked.get()) {
        return;
      }

      clicked.set(true);
      rootView.clearAnimation();
      Animation animation = AnimationUtils.loadAnimation(getContext(),
          R.anim.ttdp_anim_comment_out);
      animation.setFillAfter(true);
      // The listener is given this fragment so it can act when the slide-out animation ends;
      // fillAfter holds the panel at its final frame until then.
      animation.setAnimationListener(new AnimationEndListener(DrawCommentFragment.this));
      rootView.startAnimation(animation);
    }
  };

  /**
   * Reporting runs only when the stored host mode is 1 and captures the WebView before any
   * fragment is removed. The fragments found by tag are then removed from the parent and child
   * managers of whichever host fragment is set.
   */
  public static void dismiss(DrawCommentFragment fragment) {
    if (AppSettings.getInstance().store.hostMode == 1) {
      BitmapColorReporter reporter = BitmapColorReporter.getInstance();
      BitmapColorReporter.ReportData data = new BitmapColorReporter.ReportData();
      data.type = 1;
      data.tag = fragment.itemId;
      data.params = fragment.params;
      data.bitmap = WebViewCapture.captureWebView(fragment.webView);
      data.name = fragment.sourceId;
      data.color = AppContextHolder.appContext.getResources()
          .getColor(R.color.ttdp_white_color);
      data.config = fragment.commentParams;
      // Milliseconds since onCreate, measured on the same elapsedRealtime clock as startTime.
      data.timestamp = SystemClock.elapsedRealtime() - fragment.startTime;
      reporter.submit(data);
    }

    // The support host is checked before the framework host, so when both are set only the support
    // managers are cleared.
    if (fragment.supportFragment != null) {
      FragmentManager fragmentManager = fragment.supportFragment.getFragmentManager();
      Fragment f;
      FragmentTransaction ft;
      if (fragmentManager != null) {
        f = fragmentManager.findFragmentByTag(StringDecoder.decodeString(new byte[]{}, 28));
        if (f != null) {
          ft = fragmentManager.beginTransaction();
          // commitAllowingStateLoss lets the removal go ahead even after the host has saved its
          // state, at the cost of not keeping this change in that saved state.
          ft.remove(f).commitAllowingStateLoss();
        }
      }

      fragmentManager = fragment.supportFragment.getChildFragmentManager();
      if (fragmentManager != null) {
        f = fragmentManager.findFragmentByTag(StringDecoder.decodeString(new byte[]{}, 74));
        if (f != null) {
          ft = fragmentManager.beginTransaction();
          ft.remove(f).commitAllowingStateLoss();
        }
      }
    } else if (fragment.frameworkFragment != null) {
      android.app.FragmentManager fragmentManager = fragment.frameworkFragment.getFragmentManager();
      android.app.Fragment f;
      android.app.FragmentTransaction ft;
      if (fragmentManager != null) {
        f = fragmentManager.findFragmentByTag(StringDecoder.decodeString(new byte[]{}, 122));
        if (f != null) {
          ft = fragmentManager.beginTransaction();
          ft.remove(f).commitAllowingStateLoss();
        }
      }

      fragmentManager = fragment.frameworkFragment.getChildFragmentManager();
      if (fragmentManager != null) {
        f = fragmentManager.findFragmentByTag(TextDecoder.decodeText(new byte[]{}, 189));
        if (f != null) {
          ft = fragmentManager.beginTransaction();
          ft.remove(f).commitAllowingStateLoss();
        }
      }
    }

    // The listener is notified even when no tagged fragment was found or removed.
    if (fragment.listener != null) {
      fragment.listener.onFragmentDetached(fragment);
    }
  }
}
