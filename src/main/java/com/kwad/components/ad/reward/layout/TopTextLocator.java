/*
 * Finds the first TextView in an activity's content view whose content description equals a
 * decoded string, and reports that view's Y position on screen. getContentTextY checks the
 * activity and its content view, findContentTextView walks the view tree, isTargetTextView tests
 * each leaf TextView, and getScreenY reads the position; -1 means no usable activity, no content
 * view or no match.
 */
package com.kwad.components.ad.reward.layout;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.x.q.NativeStringDecoder;

public final class TopTextLocator {

    /**
     * Takes the Y from slot 1 of the array that getLocationOnScreen fills; a null view gives -1,
     * the same value callers use for not found.
     */
    @SuppressLint("InternalInsetResource")
    private static int getScreenY(TextView textView) {
        if (textView == null) {
            return -1;
        }
        int[] location = new int[2];
        textView.getLocationOnScreen(location);
        return location[1];
    }

    private static boolean isTargetTextView(TextView textView) {
        // The content description is a CharSequence, so the match holds only when equals on the
        // decoded String accepts it.
        return textView != null && NativeStringDecoder.decodeString(new byte[]{}, 112).equals(textView.getContentDescription());
    }

    /**
     * Returns the on-screen Y of the first matching TextView in the activity's content, or -1.
     */
    public static int getContentTextY(Activity activity) {
        View findViewById;
        // Returns -1 for a missing or finishing activity, or when android.R.id.content is absent
        // or not a ViewGroup; the assignment inside the condition runs only after both activity
        // checks pass.
        if (activity == null || activity.isFinishing() || (findViewById = activity.getWindow().getDecorView().findViewById(android.R.id.content)) == null || !(findViewById instanceof ViewGroup)) {
            return -1;
        }
        TextView findContentTextView = findContentTextView((ViewGroup) findViewById);
        return findContentTextView != null ? getScreenY(findContentTextView) : -1;
    }

    /**
     * Searches depth-first in child order: a nested ViewGroup is searched fully before its later
     * siblings, so the result is the first match in pre-order, or null.
     */
    private static TextView findContentTextView(ViewGroup viewGroup) {
        if (viewGroup == null) {
            return null;
        }
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = viewGroup.getChildAt(i);
            if (childAt instanceof ViewGroup) {
                TextView findContentTextView = findContentTextView((ViewGroup) childAt);
                if (findContentTextView != null) {
                    return findContentTextView;
                }
            } else if (childAt instanceof TextView) {
                TextView textView = (TextView) childAt;
                if (isTargetTextView(textView)) {
                    return textView;
                }
            }
        }
        return null;
    }
}
