package app.visualization;

import android.view.View;

/**
 * Processor for views.
 */
public interface ViewProcessor {
    /**
     * Indicates whether the processor can handle the provided view.
     *
     * @param view view under evaluation
     * @return {@code true} when the view should be processed
     */
    boolean canHandle(View view);

    /**
     * Converts the provided view into parameters.
     *
     * @param view source view
     * @return parameters derived from the view
     */
    CallParams handle(View view);
}
