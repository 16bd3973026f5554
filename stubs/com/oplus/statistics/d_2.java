// Stand-in for the OEM statistics SDK config (obfuscated name kept from the callers).
package com.oplus.statistics;

public class d_2 {

    public String version;
    public String packageName;

    /** Builder: m(version), l(package), f() builds. */
    public static class b_2 {
        private final d_2 config = new d_2();

        public b_2 m(String version) {
            config.version = version;
            return this;
        }

        public b_2 l(String packageName) {
            config.packageName = packageName;
            return this;
        }

        public d_2 f() {
            return config;
        }
    }
}
