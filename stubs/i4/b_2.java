/*
 * Stand-in for the ad service's listener: t() clicked, c() failed to load, e() closed.
 */
package i4;

public class b_2 {
    public void t() {
    }

    public void c(k_2 adError) {
    }

    public void e() {
    }
}
