package app.clickablespan;

/**
 * Resource identifiers of the clickable span library.
 */
public final class ClickableSpanResources {

    private ClickableSpanResources() {
    }

    /**
     * Only primaryId is read from this class at run time; the other three are inlined into callers
     * at compile time.
     */
    public static final class Ids {

        public static final int primaryId;

        public static final int secondaryId = 2131100356;

        public static final int tertiaryId = 2131100357;

        public static final int quaternaryId = 2131100358;

        // assigned here, so the value is not a compile-time constant
        static {
            primaryId = 2131100355;
        }

        private Ids() {
        }
    }
}
