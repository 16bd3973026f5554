/*
 * Value object describing one call: context, action name, method name, Bundle extras and a
 * free-form parameter map, assembled through the nested Builder.
 */
package com.ixtavio.process.bridge.interceptor;

import android.content.Context;
import android.os.Bundle;

import java.util.Map;

public class CallRequest {

    private Context context;
    private String action;
    /**
     * Not a constructor parameter; only Builder.build assigns it, and no getter exposes it.
     */
    private String method;
    private Bundle extras;
    /**
     * Package-private, so other classes in this package can read or replace the map directly.
     */
    Map<String, Object> params;

    public CallRequest(Context context, String action, Bundle extras, Map<String, Object> params) {
        this.context = context;
        this.action = action;
        this.extras = extras;
        this.params = params;
    }

    public String getAction() {
        return action;
    }

    public Context getContext() {
        return context;
    }

    public Bundle getExtras() {
        return extras;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public static class Builder {

        /**
         * Unset fields reach the request as null, except action and method, which default to an
         * empty string.
         */
        private Context context = null;
        private String action = "";
        private String method = "";
        private Bundle extras = null;
        private Map<String, Object> params = null;

        public CallRequest build() {
            CallRequest request = new CallRequest(context, action, extras, params);
            // Assigned after construction because the constructor has no method parameter.
            request.method = method;
            return request;
        }

        public Builder setAction(String action) {
            this.action = action;
            return this;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setExtras(Bundle extras) {
            this.extras = extras;
            return this;
        }

        public Builder setParams(Map<String, Object> params) {
            this.params = params;
            return this;
        }

        public Builder setMethod(String method) {
            this.method = method;
            return this;
        }
    }
}
