/*
 * Holds a mutable pair of a text label and a float value; the getters are open to any caller,
 * while the constructor and setters carry a library-scope restriction annotation.
 */
package app.hiddenapi;

import androidx.annotation.RestrictTo;

public class LabeledValue {

    private String label;
    private float value;

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public LabeledValue(String label, float value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return this.label;
    }

    public float getValue() {
        return this.value;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public void setLabel(String label) {
        this.label = label;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public void setValue(float value) {
        this.value = value;
    }
}
