/*
 * Request handed to Interceptor and RequestInterceptor: context, action, extras, target process
 * name, annotation info and an int flag set, assembled through the nested Builder. No setters
 * exist, so a request cannot change after it is built.
 */
package com.ixtavio.process.bridge.interceptor;

import android.content.Context;
import android.os.Bundle;

import com.ixtavio.process.bridge.annotation.AnnotationInfo;

public class InterceptRequest {

    private Context context;
    private String action;
    private Bundle extras;
    private String processName;
    private AnnotationInfo annotation;
    private int flags;

    /**
     * Stores each argument as given; no field is checked for null.
     */
    public InterceptRequest(Context context, String action, Bundle extras,
                            String processName, AnnotationInfo annotation, int flags) {
        this.context = context;
        this.action = action;
        this.extras = extras;
        this.processName = processName;
        this.annotation = annotation;
        this.flags = flags;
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

    public int getFlags() {
        return flags;
    }

    public String getProcessName() {
        return processName;
    }

    public AnnotationInfo getAnnotation() {
        return annotation;
    }

    public static class Builder {

        /**
         * Every field starts unset: object fields are null and flags is 0 unless setFlags is
         * called.
         */
        private Context context;
        private String action;
        private Bundle extras;
        private String processName;
        private AnnotationInfo annotation;
        private int flags;

        /**
         * Can be called again after further setters to produce another request; each call creates
         * a new instance from the builder's current values.
         */
        public InterceptRequest build() {
            return new InterceptRequest(context, action, extras, processName, annotation, flags);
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

        /**
         * The value is stored unchanged; its bits carry no meaning inside this class.
         */
        public Builder setFlags(int flags) {
            this.flags = flags;
            return this;
        }

        public Builder setProcessName(String processName) {
            this.processName = processName;
            return this;
        }

        public Builder setAnnotation(AnnotationInfo annotation) {
            this.annotation = annotation;
            return this;
        }
    }
}
