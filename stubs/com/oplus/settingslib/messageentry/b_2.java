// Stand-in for the OEM settings "top message" entry (obfuscated name kept from the callers).
package com.oplus.settingslib.messageentry;

public class b_2 {

    public final String id;
    public final String packageName;
    public String titleResName;
    public String summaryResName;
    public int displayOrder;
    public String entrancePath;
    public String targetAction;

    b_2(String id, String packageName) {
        this.id = id;
        this.packageName = packageName;
    }

    /** Builder: id and package, then title and summary resource names, display order, entrance path, target action. */
    public static class b_3 {
        private final b_2 entry;

        public b_3(String id, String packageName) {
            entry = new b_2(id, packageName);
        }

        public b_3 t(String titleResName) {
            entry.titleResName = titleResName;
            return this;
        }

        public b_3 y(String summaryResName) {
            entry.summaryResName = summaryResName;
            return this;
        }

        public b_3 p(int displayOrder) {
            entry.displayOrder = displayOrder;
            return this;
        }

        public b_3 r(String entrancePath) {
            entry.entrancePath = entrancePath;
            return this;
        }

        public b_3 v(String targetAction) {
            entry.targetAction = targetAction;
            return this;
        }

        public b_2 n() {
            return entry;
        }
    }
}
