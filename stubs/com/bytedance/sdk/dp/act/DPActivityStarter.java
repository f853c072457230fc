// Part of the content SDK stand-in (com.bytedance.sdk.dp.act): starts one of the SDK's pages from the
// application, keeping the arguments it was asked with, as the SDK's static page launchers do.
package com.bytedance.sdk.dp.act;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import java.util.Arrays;

public class DPActivityStarter extends Activity {
    public static Object[] lastArgs;

    public static void start(Class<? extends Activity> page, Object... args) {
        lastArgs = args;
        Context context = application();
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, page);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("args", Arrays.deepToString(args));
        context.startActivity(intent);
    }

    private static Application application() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra("args"));
        setContentView(text);
    }
}
