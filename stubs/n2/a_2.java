// Stand-in for the rate-prompt library's entry point: it keeps the configuration it is given; no prompt is drawn.
package n2;

public final class a_2 {

    private static a_3 config;

    public static void a(a_3 config) {
        a_2.config = config;
    }

    /** The prompt's configuration: after how many days and how many launches it may ask. */
    public static final class a_3 {
        private final int days;
        private final int launches;

        public a_3(int days, int launches) {
            this.days = days;
            this.launches = launches;
        }
    }
}
