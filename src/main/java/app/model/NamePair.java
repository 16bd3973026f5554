/*
 * Mutable string key and value pair; the no-arg constructor leaves both null until the setters
 * fill them.
 */
package app.model;

public class NamePair {

    private String key;
    private String value;

    public NamePair() {
    }

    public NamePair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
