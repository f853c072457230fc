/*
 * Nine fixed int ids under numbered names; the private constructor keeps the class from being
 * instantiated, so the ids are reached only statically.
 */
package app.databinding7;

public final class ResIds {
  public static final int ID_1 = 2131297824;
  public static final int ID_2 = 2131297827;
  public static final int ID_3 = 2131297818;
  public static final int ID_4 = 2131297819;
  public static final int ID_5 = 2131298630;
  public static final int ID_6 = 2131297822;
  public static final int ID_7 = 2131297826;
  public static final int ID_8 = 2131297823;
  public static final int ID_9 = 2131297817;

  private ResIds() {
  }
}
