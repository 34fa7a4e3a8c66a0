/*
 * Throwable that carries a message; because it extends Throwable directly, a catch (Exception)
 * block never catches it.
 */
package USERERROR;

public class UserError extends java.lang.Throwable {
  public UserError( String msg ) { super( msg ); }
}
