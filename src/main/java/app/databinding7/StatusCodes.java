/*
 * Fifteen distinct int constants running from 0 to 14, with status-numbered names plus item,
 * status and view-model names.
 */
package app.databinding7;

public class StatusCodes {
  public static final int STATUS_1 = 1;
  public static final int STATUS_2 = 2;
  public static final int STATUS_3 = 3;
  public static final int STATUS_4 = 4;
  public static final int STATUS_5 = 5;
  public static final int STATUS_6 = 6;
  public static final int STATUS_7 = 7;
  public static final int STATUS_8 = 8;
  public static final int STATUS_9 = 9;
  public static final int STATUS_10 = 10;
  /**
   * STATUS_0 is listed after STATUS_10 but still holds 0.
   */
  public static final int STATUS_0 = 0;
  public static final int STATUS_11 = 11;
  public static final int ITEM = 12;
  public static final int STATUS = 13;
  public static final int VIEW_MODEL = 14;
}
