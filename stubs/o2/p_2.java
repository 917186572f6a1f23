/*
 * Stand-in for the request library's response listeners: a_2 gets an error, b_2 the response body.
 */
package o2;

public class p_2 {
    public interface a_2 {
        void a(t_2 error);
    }

    public interface b_2 {
        void b(Object response);
    }
}
