// Stand-in for the ad SDK's adapter status: the adapter's state as text and how long it took to start.
package l1;

public final class a_2 {

    private final String state;
    private final int latency;

    public a_2(String state, int latency) {
        this.state = state;
        this.latency = latency;
    }

    public String a() {
        return state;
    }

    /** Latency in milliseconds. */
    public int b() {
        return latency;
    }
}
