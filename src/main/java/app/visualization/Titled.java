package app.visualization;

/**
 * Exposes a title.
 */
public interface Titled {
    /**
     * Returns the title.
     *
     * @return title
     */
    CharSequence getTitle();
}
