package o2;

/**
 * Stand-in for the request library's error.
 */
public class t_2 extends Exception {
    public t_2(Throwable cause) {
        super(cause);
    }
}
