// Stand-in for the ad SDK's full-screen content callback: each event does nothing unless overridden.
package f1;

public abstract class j_2 {

    /** The ad was closed. */
    public void b() {
    }

    /** The ad could not be shown. */
    public void c(a_2 adError) {
    }

    /** The ad is showing. */
    public void e() {
    }
}
