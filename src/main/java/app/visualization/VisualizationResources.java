package app.visualization;

/**
 * Resource identifiers of the visualization library.
 */
public final class VisualizationResources {

    /**
     * Private constructor: the class only groups constants and is never instantiated.
     */
    private VisualizationResources() {
    }

    public static final class Ids {

        public static final int resourceId = 2131820603;

        private Ids() {
        }
    }
}
