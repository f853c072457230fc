/*
 * The static initializer builds two integer lists, 0 to 1 and 3 to 9, and keeps neither.
 */
package app.databinding.generated;

import kotlin.collections.CollectionsKt;

public final class IdLists {
   public static final IdLists instance = new IdLists();

   static {
      CollectionsKt.arrayListOf(new Integer[]{0, 1});
      CollectionsKt.arrayListOf(
         new Integer[]{3, 4, 5, 6, 7, 8, 9}
      );
   }
}
