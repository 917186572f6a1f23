/*
 * Stand-in for the ad service's request and its builder a_2.
 */
package i4;

public class e_2 {
    public e_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
