/*
 * Static shared values: one built from Boolean.FALSE, one from ao.d_2.a(), and an assignable
 * sharedLauncher, initially null.
 */
package app.oidc.browser;

import Tn.u_2;
import Tn.v0;

public abstract class AuthDefaults {
  public static final v0 falseFlow = u_2.c(Boolean.FALSE);
  public static final ao.c_2 defaultLogger = ao.d_2.a();
  public static A4.u_2 sharedLauncher;
}
