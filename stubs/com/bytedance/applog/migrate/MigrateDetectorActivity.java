// Stand-in for the AppLog SDK's migration detector (com.bytedance.applog.migrate): a component whose enabled state
// the event engine reads and then disables, to tell a restored install from a running one. It shows nothing.
package com.bytedance.applog.migrate;

import android.app.Activity;

public class MigrateDetectorActivity extends Activity {
}
