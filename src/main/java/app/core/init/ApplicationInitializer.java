/*
 * Contract for setup code that runs against the Application instance it is given.
 */
package app.core.init;

import android.app.Application;

public interface ApplicationInitializer {
   void initialize(Application app);
}
