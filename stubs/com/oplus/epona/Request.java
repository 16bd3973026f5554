// Stand-in for the Epona IPC request: a component (class) name, an action (method) name and a bundle of arguments.
package com.oplus.epona;

import android.os.Bundle;
import android.os.Parcelable;

public class Request {

    private final String componentName;
    private final String actionName;
    private final Bundle bundle;

    Request(String componentName, String actionName, Bundle bundle) {
        this.componentName = componentName;
        this.actionName = actionName;
        this.bundle = bundle;
    }

    public String getComponentName() {
        return componentName;
    }

    public String getActionName() {
        return actionName;
    }

    public Bundle getBundle() {
        return bundle;
    }

    /** Builder (obfuscated name kept from the callers): c(component), b(action), then arguments by key; a() builds. */
    public static class b_2 {
        private String componentName;
        private String actionName;
        private final Bundle bundle = new Bundle();

        public b_2 c(String componentName) {
            this.componentName = componentName;
            return this;
        }

        public b_2 b(String actionName) {
            this.actionName = actionName;
            return this;
        }

        public b_2 F(String key, String value) {
            bundle.putString(key, value);
            return this;
        }

        public b_2 s(String key, int value) {
            bundle.putInt(key, value);
            return this;
        }

        public b_2 v(String key, long value) {
            bundle.putLong(key, value);
            return this;
        }

        public b_2 x(String key, Parcelable value) {
            bundle.putParcelable(key, value);
            return this;
        }

        public b_2 g(String key, Bundle value) {
            bundle.putBundle(key, value);
            return this;
        }

        public b_2 i(String key, byte[] value) {
            bundle.putByteArray(key, value);
            return this;
        }

        public Request a() {
            return new Request(componentName, actionName, bundle);
        }
    }
}
