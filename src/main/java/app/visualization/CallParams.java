package app.visualization;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds named parameters and a callback.
 */
public class CallParams {

    private final Map<String, Object> extras = new HashMap<>();

    /**
     * Stays null until setCallback is called, so getCallback may return null.
     */
    private RouteResult callback = null;

    /**
     * Adds an extra value.
     *
     * @param key   parameter key
     * @param value parameter value
     * @return current parameter holder
     */
    public CallParams putExtra(String key, Object value) {
        // HashMap rules apply: a repeated key replaces the earlier value, and null keys and values
        // are accepted.
        extras.put(key, value);
        return this;
    }

    /**
     * Returns all extras.
     *
     * @return extra payload
     */
    public Map<String, Object> getExtras() {
        // Returns the live map, not a copy; changes through it alter this holder.
        return extras;
    }

    /**
     * Returns the callback.
     *
     * @return callback or {@code null}
     */
    public RouteResult getCallback() {
        return callback;
    }

    /**
     * Sets the callback.
     *
     * @param callback action callback
     * @return current parameter holder
     */
    public CallParams setCallback(RouteResult callback) {
        this.callback = callback;
        return this;
    }
}
