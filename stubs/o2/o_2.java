/*
 * Stand-in for the request library's queue type; it holds the finished listener b_2, which the
 * queue (network.RequestQueue) calls once a request is answered.
 */
package o2;

public class o_2 {
    public interface b_2 {
        void a(n_2 request);
    }
}
