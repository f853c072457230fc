/*
 * Hosts a screen whose behavior comes from a delegate. A factory builds the delegate from a class
 * name found in the launching Intent's extras. Without a delegate the activity finishes itself.
 * Lifecycle, configuration, result and back-press callbacks are forwarded to the delegate when it
 * exists. Every setContentView call goes through initContainer, so content lands in a container
 * placed below a tagged top frame.
 */
package com.qq.e.ads;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.qq.e.comm.managers.a;
import com.qq.e.comm.pi.ACTD;
import com.qq.e.comm.pi.POFactory;
import com.qq.e.comm.util.GDTLogger;
import com.x.q.NativeStringDecoder;

import app.util.crypto.Base64XorKt;
import app.text.builder.TextHelper;

public class ADActivity extends Activity {

  public static final String NOTCH_CONTAINER_TAG = NativeStringDecoder.decodeString(new byte[]{}, 184);
  public ACTD delegate;
  public FrameLayout container;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    String className = null;
    try {
      POFactory poFactory = a.b().c().getPOFactory();
      if (poFactory != null) {
        Intent intent = getIntent();
        // Extras are unparceled with the factory's class loader, so values of classes it loaded
        // can be read.
        intent.setExtrasClassLoader(poFactory.getClass().getClassLoader());
        Bundle ext = intent.getExtras();
        if (ext != null) {
          className = ext.getString(NativeStringDecoder.decodeString(new byte[]{}, 26));
          String traceId = ext.getString(Base64XorKt.decodeText(new byte[]{}, 6));
          // A delegate is requested only when both extras are non-empty and a.b().d() returns
          // true. Any other case leaves it null, and a null result from the factory is logged.
          if (!TextUtils.isEmpty(className) && !TextUtils.isEmpty(traceId) && a.b().d()) {
            delegate = poFactory.getActivityDelegate(className, this);
            if (delegate == null) {
              GDTLogger.e(NativeStringDecoder.decodeString(new byte[]{}, 129) + className + NativeStringDecoder.decodeString(new byte[]{}, 124));
            }
          }
        }
      }
    } catch (Throwable e) {
      StringBuilder builder = new StringBuilder();
      TextHelper.appendDecodedString(new byte[]{}, 71, builder, className);
      GDTLogger.e(builder.append(Base64XorKt.decodeText(new byte[]{}, 83)).toString(), e);
    }
    // finish() is called before super.onCreate, which still runs below. An error from finish is
    // only logged.
    if (delegate == null) {
      try {
        finish();
      } catch (Throwable e) {
        GDTLogger.e(Base64XorKt.decodeText(new byte[]{}, 173), e);
      }
    } else {
      // onBeforeCreate comes before super.onCreate and onAfterCreate comes after it, so the
      // delegate sees both sides of the framework's creation step.
      delegate.onBeforeCreate(savedInstanceState);
    }
    try {
      // A throw here is logged and handed to plugin.a.a instead of propagating.
      super.onCreate(savedInstanceState);
    } catch (Throwable e) {
      com.qq.e.comm.managers.plugin.a.a(e,
          NativeStringDecoder.decodeString(new byte[]{}, 233));
      GDTLogger.e(NativeStringDecoder.decodeString(new byte[]{}, 216), e);
    }
    if (delegate != null) {
      delegate.onAfterCreate(savedInstanceState);
    }
  }

  @Override
  public void setContentView(int layoutResID) {
    initContainer();
    LayoutInflater.from(this).inflate(layoutResID, container, true);
  }

  @Override
  public void setContentView(View view) {
    initContainer();
    container.addView(view);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    initContainer();
    container.addView(view, params);
  }

  /**
   * Each call replaces the whole content view with a new root and reassigns container, so any
   * earlier content is dropped. The top frame wraps its content height, and container takes the
   * rest of the vertical layout.
   */
  public final void initContainer() {
    LinearLayout rootView = new LinearLayout(this);
    rootView.setLayoutParams(new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
    rootView.setOrientation(LinearLayout.VERTICAL);
    super.setContentView(rootView);

    FrameLayout notchContainer = new FrameLayout(this);
    notchContainer.setTag(Base64XorKt.decodeText(new byte[]{}, 147));
    notchContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    rootView.addView(notchContainer);

    container = new FrameLayout(this);
    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT);
    container.setLayoutParams(lp);
    rootView.addView(container);
  }

  @Override
  public void onResume() {
    // Order relative to super differs by callback. The delegate runs after super in onResume,
    // onDestroy, onConfigurationChanged and onActivityResult, but before super in onPause and
    // onStop.
    super.onResume();
    if (delegate != null) {
      delegate.onResume();
    }
  }

  @Override
  public void onPause() {
    if (delegate != null) {
      delegate.onPause();
    }
    super.onPause();
  }

  @Override
  public void onStop() {
    if (delegate != null) {
      delegate.onStop();
    }
    super.onStop();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (delegate != null) {
      delegate.onDestroy();
    }
  }

  @Override
  public void onBackPressed() {
    // super.onBackPressed is never called, so without a delegate the press has no effect.
    if (delegate != null) {
      delegate.onBackPressed();
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    if (delegate != null) {
      delegate.onConfigurationChanged(newConfig);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (delegate != null) {
      delegate.onActivityResult(requestCode, resultCode, data);
    }
  }
}
