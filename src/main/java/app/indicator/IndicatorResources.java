/*
 * Groups the indicator module's resource ids as int constants in nested classes by resource kind,
 * each made uninstantiable by a private constructor. Styleables pairs arrays of attribute ids with
 * index constants that name positions inside those arrays. The fields are static final ints set
 * from literals, so the compiler copies their values into any code that uses them; changing a
 * value here takes effect there only after that code is recompiled.
 */
package app.indicator;

public final class IndicatorResources {
    private IndicatorResources() {
    }

    /**
     * ATTR_B through ATTR_K are, in order, the ten entries of Styleables.ATTRS_A and ATTRS_L;
     * ATTR_A appears in neither array. The arrays repeat these numbers as literals, so editing one
     * here does not change them.
     */
    public static final class Attrs {
        public static final int ATTR_A = 2130969302;

        public static final int ATTR_B = 2130969614;

        public static final int ATTR_C = 2130969615;

        public static final int ATTR_D = 2130969616;

        public static final int ATTR_E = 2130969617;

        public static final int ATTR_F = 2130969618;

        public static final int ATTR_G = 2130969619;

        public static final int ATTR_H = 2130969620;

        public static final int ATTR_I = 2130969621;

        public static final int ATTR_J = 2130969622;

        public static final int ATTR_K = 2130970665;

        private Attrs() {
        }
    }

    public static final class Colors {
        public static final int COLOR_A = 2131100872;

        public static final int COLOR_B = 2131100873;

        public static final int COLOR_C = 2131100874;

        public static final int COLOR_D = 2131100875;

        public static final int COLOR_E = 2131100876;

        private Colors() {
        }
    }

    public static final class Dimens {
        public static final int DIMEN_A = 2131166048;

        public static final int DIMEN_B = 2131166049;

        public static final int DIMEN_C = 2131166050;

        public static final int DIMEN_D = 2131166051;

        public static final int DIMEN_E = 2131166052;

        private Dimens() {
        }
    }

    public static final class Drawables {
        public static final int DRAWABLE_A = 2131231508;

        public static final int DRAWABLE_B = 2131231509;

        private Drawables() {
        }
    }

    public static final class Ids {
        public static final int ID_A = 2131297014;

        private Ids() {
        }
    }

    public static final class Layouts {
        public static final int LAYOUT_A = 2131492992;

        private Layouts() {
        }
    }

    public static final class Raw {
        public static final int RAW_A = 2131689475;

        private Raw() {
        }
    }

    public static final class Animations {
        public static final int ANIMATION_A = 2131821299;

        public static final int ANIMATION_B = 2131821300;

        private Animations() {
        }
    }

    public static final class Styles {
        public static final int STYLE_A = 2131887358;

        public static final int STYLE_B = 2131887359;

        public static final int STYLE_C = 2131887360;

        private Styles() {
        }
    }

    /**
     * The index constants hold positions 0 to 9, matching the ten entries of ATTRS_A and ATTRS_L.
     * For example, INDEX_B = 0 selects 2130969614, the value of Attrs.ATTR_B, and INDEX_K = 9
     * selects 2130970665, the value of Attrs.ATTR_K.
     */
    public static final class Styleables {
        public static final int INDEX_B = 0;

        public static final int INDEX_C = 1;

        public static final int INDEX_D = 2;

        public static final int INDEX_E = 3;

        public static final int INDEX_F = 4;

        public static final int INDEX_G = 5;

        public static final int INDEX_H = 6;

        public static final int INDEX_I = 7;

        public static final int INDEX_J = 8;

        public static final int INDEX_K = 9;

        /**
         * Restarts at 0, so INDEX_M to INDEX_V repeat the values of INDEX_B to INDEX_K, and
         * constants from the two runs cannot be case labels in the same switch.
         */
        public static final int INDEX_M = 0;

        public static final int INDEX_N = 1;

        public static final int INDEX_O = 2;

        public static final int INDEX_P = 3;

        public static final int INDEX_Q = 4;

        public static final int INDEX_R = 5;

        public static final int INDEX_S = 6;

        public static final int INDEX_T = 7;

        public static final int INDEX_U = 8;

        public static final int INDEX_V = 9;

        /**
         * The entries are in ascending order; inserting or reordering one would shift the entry
         * that every index constant above selects.
         */
        public static final int[] ATTRS_A = {
                2130969614, 2130969615, 2130969616, 2130969617, 2130969618,
                2130969619, 2130969620, 2130969621, 2130969622, 2130970665
        };

        /**
         * Holds the same values as ATTRS_A, but as a separate array object, so a write to an
         * element of one is not seen through the other.
         */
        public static final int[] ATTRS_L = {
                2130969614, 2130969615, 2130969616, 2130969617, 2130969618,
                2130969619, 2130969620, 2130969621, 2130969622, 2130970665
        };

        private Styleables() {
        }
    }
}
