package u4;

/**
 * Stand-in for a loaded ad of the ad service (not rebuilt here): no ad is ever loaded.
 */
public class b_2 {
}
