package app.visualization;

/**
 * Factory that creates a {@link RouteResult} from integer identifiers.
 */
public interface CallFactory {
    /**
     * Creates a {@link RouteResult}.
     *
     * @param ids identifiers
     * @return the created result
     */
    RouteResult create(int... ids);
}
