/*
 * Stand-in for the ad service's initialisation listener.
 */
package m4;

public interface c_2 {
    void a(b_2 status);
}
