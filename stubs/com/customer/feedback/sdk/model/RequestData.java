// Stand-in for the feedback SDK's collected-data item: one entry of the feedback form's request set.
package com.customer.feedback.sdk.model;

public abstract class RequestData {

    public final String des;
    public final String content;

    RequestData(String des, String content) {
        this.des = des;
        this.content = content;
    }

    public static class Model extends RequestData {
        public Model(String des, String content) {
            super(des, content);
        }
    }

    public static class Os extends RequestData {
        public Os(String des, String content) {
            super(des, content);
        }
    }

    public static class Contact extends RequestData {
        public Contact(String des, String content) {
            super(des, content);
        }
    }

    /** The item for a request-set key ("model", "os" or "contact", in any case), or null for another key. */
    public static RequestData fromString(String key, String value) {
        switch (key.toLowerCase(java.util.Locale.ROOT)) {
            case "model":
                return new Model(key, value);
            case "os":
                return new Os(key, value);
            case "contact":
                return new Contact(key, value);
            default:
                return null;
        }
    }
}
