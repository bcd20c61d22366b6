// Stand-in for the ad SDK's load error.
package f1;

public class k_2 extends a_2 {
}
