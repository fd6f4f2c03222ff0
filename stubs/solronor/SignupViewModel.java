/*
 * Stand-in for the waiting-room SDK (not served by any registry): the options that the queue session gives its
 * engine's listener.
 */
package solronor;

public final class SignupViewModel {
    public boolean enabled;
    public String text;
}
