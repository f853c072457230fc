/*
 * Redeclares the parent's log, warn and error with identical signatures; the parent needs its
 * qualified name.
 */
package app.net.model;

public interface Logger2 extends app.log.api.Logger2 {
  @Override
  void log(String message, boolean fromBackground, Throwable throwable);

  @Override
  void warn(String message);

  @Override
  void error(String message);
}
