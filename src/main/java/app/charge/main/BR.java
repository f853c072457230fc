package app.charge.main;

/** The charge module's binding ids, as its generated bindings read them. */
public class BR {
  public static final int _all = 0;
}
