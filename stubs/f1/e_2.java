// Stand-in for the ad SDK's ad request and its builder; with no ad server a request carries nothing.
package f1;

public final class e_2 {

    public static final class a_2 {
        public e_2 c() {
            return new e_2();
        }
    }
}
