/*
 * Holds one style resource id as a compile-time int constant, nested under StyleIds.
 */
package app.buildinfo;

public final class ResourceIds {
    private ResourceIds() {}

    public static final class StyleIds {
        public static final int DEFAULT_STYLE = 2131820603;

        private StyleIds() {}
    }
}
