/*
 * Declares no fields or methods, so it holds no state.
 */
package session;

public class SessionState {
}
