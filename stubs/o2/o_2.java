package o2;

/**
 * Stand-in for the request library's queue type; it holds the finished listener b_2, which the
 * queue (network.RequestQueue) calls once a request is answered.
 */
public class o_2 {
    public interface b_2 {
        void a(n_2 request);
    }
}
