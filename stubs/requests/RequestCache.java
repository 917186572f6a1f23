/*
 * Stand-in for the request library's response cache. The queue keeps no responses, so clear() has
 * nothing to drop.
 */
package requests;

public class RequestCache {
    public void clear() {
    }
}
