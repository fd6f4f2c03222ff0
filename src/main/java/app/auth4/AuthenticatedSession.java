package app.auth4;

/**
 * Adds no members beyond AuthSession.
 */
public interface AuthenticatedSession extends AuthSession {
}
