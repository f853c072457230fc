/*
 * Contract for a container that tracks attached targets, can close, and exposes its Activity and
 * parent ViewGroup.
 */
package app.ad.host;

import android.app.Activity;
import android.view.ViewGroup;

public interface AdHost {
   void onAttach(Object target);

   boolean isAttached(Object target);

   void close();

   Activity getActivity();

   ViewGroup getParent();
}
