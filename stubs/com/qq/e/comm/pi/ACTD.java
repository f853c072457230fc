// Stand-in for the GDT ad SDK: the plugin's delegate behind ADActivity.
package com.qq.e.comm.pi;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

public interface ACTD {
  void onBeforeCreate(Bundle savedInstanceState);

  void onAfterCreate(Bundle savedInstanceState);

  void onResume();

  void onPause();

  void onStop();

  void onDestroy();

  void onBackPressed();

  void onConfigurationChanged(Configuration newConfig);

  void onActivityResult(int requestCode, int resultCode, Intent data);
}
