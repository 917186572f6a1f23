/*
 * Stand-in for the ad service's load error; b is its message.
 */
package i4;

public class k_2 {
    public final String b;

    public k_2(String b) {
        this.b = b;
    }
}
