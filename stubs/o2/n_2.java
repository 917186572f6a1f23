/*
 * Stand-in for the request library's request: its URL and the two listeners.
 */
package o2;

public class n_2 {
    public final String url;
    public final p_2.b_2 listener;
    public final p_2.a_2 errorListener;

    public n_2(String url, p_2.b_2 listener, p_2.a_2 errorListener) {
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }
}
