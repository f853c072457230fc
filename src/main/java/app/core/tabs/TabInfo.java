/*
 * Mutable tab description with public fields; index starts at -1 until it is assigned.
 */
package app.core.tabs;

public final class TabInfo {
   public int height;
   public String title = "";
   public int width;
   public int index = -1;

   public TabInfo() {
   }
}
