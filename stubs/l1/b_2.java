// Stand-in for the ad SDK's initialisation status: each adapter's name with its status.
package l1;

import java.util.Map;

public final class b_2 {

    private final Map<String, a_2> statuses;

    public b_2(Map<String, a_2> statuses) {
        this.statuses = statuses;
    }

    public Map<String, a_2> a() {
        return statuses;
    }
}
