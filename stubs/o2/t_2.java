/*
 * Stand-in for the request library's error.
 */
package o2;

public class t_2 extends Exception {
    public t_2(Throwable cause) {
        super(cause);
    }
}
