// Stand-in for the ad SDK's ad error.
package f1;

public class a_2 {
}
