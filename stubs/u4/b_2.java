/*
 * Stand-in for a loaded ad of the ad service (not rebuilt here): no ad is ever loaded.
 */
package u4;

public class b_2 {
}
