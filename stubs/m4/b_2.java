/*
 * Stand-in for the ad service's initialisation status.
 */
package m4;

public class b_2 {
    @Override
    public String toString() {
        return "Ads stand-in: initialised, every load answers no fill";
    }
}
