package app.visualization;

/**
 * Provides a route and a name.
 */
public interface NamedRoute {
    /**
     * Implementations supply both values; neither getter declares a non-null result.
     */
    String getName();

    RouteResult getRoute();
}
