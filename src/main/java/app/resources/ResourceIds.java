/*
 * Groups resource ids as int constants in nested classes by resource kind, each made
 * uninstantiable by a private constructor. Styleables holds arrays of attribute ids together with
 * index constants that name positions in them, and several array entries repeat the values of
 * fields in Attrs. Every scalar field is a static final int set from a literal, so the compiler
 * copies its value into any code that uses it; changing a value takes effect there only after that
 * code is recompiled. The arrays are created when Styleables is initialized and are read through
 * their references at runtime.
 */
package app.resources;

public final class ResourceIds {
    private ResourceIds() {
    }

    /**
     * Many of these values reappear in the Styleables arrays: ATTR_A in ATTRS_A; ATTR_B to ATTR_F,
     * ATTR_Q and ATTR_S to ATTR_U in ATTRS_P; ATTR_H to ATTR_M in ATTRS_G; and ATTR_G, ATTR_N to
     * ATTR_P and ATTR_V in ATTRS_O. ATTR_R is in none of them. The arrays repeat these numbers as
     * literals, so a change here must be made there as well.
     */
    public static final class Attrs {
        public static final int ATTR_A = 2130968628;

        public static final int ATTR_B = 2130969729;

        public static final int ATTR_C = 2130969730;

        public static final int ATTR_D = 2130969731;

        public static final int ATTR_E = 2130969732;

        public static final int ATTR_F = 2130969733;

        public static final int ATTR_G = 2130969774;

        public static final int ATTR_H = 2130969776;

        public static final int ATTR_I = 2130969777;

        public static final int ATTR_J = 2130969778;

        public static final int ATTR_K = 2130969779;

        public static final int ATTR_L = 2130969780;

        public static final int ATTR_M = 2130969781;

        public static final int ATTR_N = 2130969783;

        public static final int ATTR_O = 2130969784;

        public static final int ATTR_P = 2130969785;

        public static final int ATTR_Q = 2130969952;

        public static final int ATTR_R = 2130970325;

        public static final int ATTR_S = 2130970331;

        public static final int ATTR_T = 2130970405;

        public static final int ATTR_U = 2130970420;

        public static final int ATTR_V = 2130970686;

        private Attrs() {
        }
    }

    public static final class Colors {
        public static final int COLOR_A = 2131101751;

        public static final int COLOR_B = 2131101752;

        public static final int COLOR_C = 2131101778;

        public static final int COLOR_D = 2131101782;

        private Colors() {
        }
    }

    /**
     * Values form four consecutive runs: DIMEN_A to DIMEN_G (2131165363 to 2131165369), DIMEN_H to
     * DIMEN_J, DIMEN_K to DIMEN_M, and the fifteen fields DIMEN_N through DIMEN_UPPER_B
     * (2131167514 to 2131167528).
     */
    public static final class Dimens {
        public static final int DIMEN_A = 2131165363;

        public static final int DIMEN_B = 2131165364;

        public static final int DIMEN_C = 2131165365;

        public static final int DIMEN_D = 2131165366;

        public static final int DIMEN_E = 2131165367;

        public static final int DIMEN_F = 2131165368;

        public static final int DIMEN_G = 2131165369;

        public static final int DIMEN_H = 2131166653;

        public static final int DIMEN_I = 2131166654;

        public static final int DIMEN_J = 2131166655;

        public static final int DIMEN_K = 2131166801;

        public static final int DIMEN_L = 2131166802;

        public static final int DIMEN_M = 2131166803;

        public static final int DIMEN_N = 2131167514;

        public static final int DIMEN_O = 2131167515;

        public static final int DIMEN_P = 2131167516;

        public static final int DIMEN_Q = 2131167517;

        public static final int DIMEN_R = 2131167518;

        public static final int DIMEN_S = 2131167519;

        public static final int DIMEN_T = 2131167520;

        public static final int DIMEN_U = 2131167521;

        public static final int DIMEN_V = 2131167522;

        public static final int DIMEN_W = 2131167523;

        public static final int DIMEN_X = 2131167524;

        public static final int DIMEN_Y = 2131167525;

        public static final int DIMEN_Z = 2131167526;

        public static final int DIMEN_UPPER_A = 2131167527;

        public static final int DIMEN_UPPER_B = 2131167528;

        private Dimens() {
        }
    }

    /**
     * DRAWABLE_A to DRAWABLE_H run from 2131231810 to 2131231817 and DRAWABLE_I to DRAWABLE_L from
     * 2131231819 to 2131231822; no field holds 2131231818.
     */
    public static final class Drawables {
        public static final int DRAWABLE_A = 2131231810;

        public static final int DRAWABLE_B = 2131231811;

        public static final int DRAWABLE_C = 2131231812;

        public static final int DRAWABLE_D = 2131231813;

        public static final int DRAWABLE_E = 2131231814;

        public static final int DRAWABLE_F = 2131231815;

        public static final int DRAWABLE_G = 2131231816;

        public static final int DRAWABLE_H = 2131231817;

        public static final int DRAWABLE_I = 2131231819;

        public static final int DRAWABLE_J = 2131231820;

        public static final int DRAWABLE_K = 2131231821;

        public static final int DRAWABLE_L = 2131231822;

        private Drawables() {
        }
    }

    /**
     * Declaration order does not follow value order: VIEW_LOWER_A to VIEW_LOWER_Z (2131296279 to
     * 2131296304) are declared later, yet they run without a gap into VIEW_A to VIEW_G (2131296305
     * to 2131296311).
     */
    public static final class Views {
        public static final int VIEW_A = 2131296305;

        public static final int VIEW_B = 2131296306;

        public static final int VIEW_C = 2131296307;

        public static final int VIEW_D = 2131296308;

        public static final int VIEW_E = 2131296309;

        public static final int VIEW_F = 2131296310;

        public static final int VIEW_G = 2131296311;

        public static final int VIEW_H = 2131296322;

        public static final int VIEW_I = 2131296324;

        public static final int VIEW_J = 2131296325;

        public static final int VIEW_K = 2131296331;

        public static final int VIEW_L = 2131296332;

        public static final int VIEW_M = 2131296374;

        public static final int VIEW_N = 2131296389;

        public static final int VIEW_O = 2131296459;

        public static final int VIEW_P = 2131296576;

        public static final int VIEW_Q = 2131296698;

        public static final int VIEW_R = 2131296736;

        public static final int VIEW_S = 2131296738;

        public static final int VIEW_T = 2131296759;

        public static final int VIEW_U = 2131296767;

        public static final int VIEW_V = 2131296772;

        public static final int VIEW_W = 2131296813;

        public static final int VIEW_X = 2131296814;

        public static final int VIEW_Y = 2131296973;

        public static final int VIEW_Z = 2131296978;

        public static final int VIEW_LOWER_A = 2131296279;

        public static final int VIEW_LOWER_B = 2131296280;

        public static final int VIEW_LOWER_C = 2131296281;

        public static final int VIEW_LOWER_D = 2131296282;

        public static final int VIEW_LOWER_E = 2131296283;

        public static final int VIEW_LOWER_F = 2131296284;

        public static final int VIEW_LOWER_G = 2131296285;

        public static final int VIEW_LOWER_H = 2131296286;

        public static final int VIEW_LOWER_I = 2131296287;

        public static final int VIEW_LOWER_J = 2131296288;

        public static final int VIEW_LOWER_K = 2131296289;

        public static final int VIEW_LOWER_L = 2131296290;

        public static final int VIEW_LOWER_M = 2131296291;

        public static final int VIEW_LOWER_N = 2131296292;

        public static final int VIEW_LOWER_O = 2131296293;

        public static final int VIEW_LOWER_P = 2131296294;

        public static final int VIEW_LOWER_Q = 2131296295;

        public static final int VIEW_LOWER_R = 2131296296;

        public static final int VIEW_LOWER_S = 2131296297;

        public static final int VIEW_LOWER_T = 2131296298;

        public static final int VIEW_LOWER_U = 2131296299;

        public static final int VIEW_LOWER_V = 2131296300;

        public static final int VIEW_LOWER_W = 2131296301;

        public static final int VIEW_LOWER_X = 2131296302;

        public static final int VIEW_LOWER_Y = 2131296303;

        public static final int VIEW_LOWER_Z = 2131296304;

        public static final int VIEW_LOWER_A0 = 2131296979;

        public static final int VIEW_LOWER_B0 = 2131296980;

        public static final int VIEW_LOWER_C0 = 2131297175;

        public static final int VIEW_LOWER_D0 = 2131297176;

        public static final int VIEW_LOWER_E0 = 2131297338;

        public static final int VIEW_LOWER_F0 = 2131297339;

        public static final int VIEW_LOWER_G0 = 2131297340;

        public static final int VIEW_LOWER_H0 = 2131297341;

        public static final int VIEW_LOWER_I0 = 2131297345;

        public static final int VIEW_LOWER_J0 = 2131297347;

        public static final int VIEW_LOWER_K0 = 2131297348;

        public static final int VIEW_LOWER_L0 = 2131297349;

        public static final int VIEW_LOWER_M0 = 2131297352;

        public static final int VIEW_LOWER_N0 = 2131297353;

        public static final int VIEW_LOWER_O0 = 2131297387;

        public static final int VIEW_LOWER_P0 = 2131297392;

        private Views() {
        }
    }

    public static final class Animators {
        public static final int ANIMATOR_A = 2131361903;

        private Animators() {
        }
    }

    /**
     * LAYOUT_B to LAYOUT_G are consecutive, from 2131493205 to 2131493210, while LAYOUT_A lies
     * outside that run.
     */
    public static final class Layouts {
        public static final int LAYOUT_A = 2131493074;

        public static final int LAYOUT_B = 2131493205;

        public static final int LAYOUT_C = 2131493206;

        public static final int LAYOUT_D = 2131493207;

        public static final int LAYOUT_E = 2131493208;

        public static final int LAYOUT_F = 2131493209;

        public static final int LAYOUT_G = 2131493210;

        private Layouts() {
        }
    }

    public static final class Strings {
        public static final int STRING_A = 2131822225;

        private Strings() {
        }
    }

    /**
     * INTEGER_A to INTEGER_E run from 2131886885 to 2131886889, and INTEGER_F and INTEGER_G are
     * the pair 2131887426 and 2131887427.
     */
    public static final class Integers {
        public static final int INTEGER_A = 2131886885;

        public static final int INTEGER_B = 2131886886;

        public static final int INTEGER_C = 2131886887;

        public static final int INTEGER_D = 2131886888;

        public static final int INTEGER_E = 2131886889;

        public static final int INTEGER_F = 2131887426;

        public static final int INTEGER_G = 2131887427;

        private Integers() {
        }
    }

    /**
     * The index constants come in runs that each restart at 0, so equal values repeat. For
     * example, ENUM_A, ENUM_N, ENUM_Q, ENUM_LOWER_B, ENUM_LOWER_H, ENUM_LOWER_P and DEFAULT_ENUM
     * are all 0, and no two of them can be case labels in the same switch. An index is only valid
     * below the length of the array it is used with.
     */
    public static final class Styleables {
        /**
         * ENUM_A to ENUM_L run from 0 to 11, twelve positions, which is the length of both ATTRS_Z
         * and ATTRS_P.
         */
        public static final int ENUM_A = 0;

        public static final int ENUM_B = 1;

        public static final int ENUM_C = 2;

        public static final int ENUM_D = 3;

        public static final int ENUM_E = 4;

        public static final int ENUM_F = 5;

        public static final int ENUM_G = 6;

        public static final int ENUM_H = 7;

        public static final int ENUM_I = 8;

        public static final int ENUM_J = 9;

        public static final int ENUM_K = 10;

        public static final int ENUM_L = 11;

        /**
         * ENUM_N and ENUM_O, 0 and 1, fit the two entries of ATTRS_M.
         */
        public static final int ENUM_N = 0;

        public static final int ENUM_O = 1;

        /**
         * ENUM_Q through ENUM_LOWER_B0 again cover twelve positions, 0 to 11.
         */
        public static final int ENUM_Q = 0;

        public static final int ENUM_R = 1;

        public static final int ENUM_S = 2;

        public static final int ENUM_T = 3;

        public static final int ENUM_U = 4;

        public static final int ENUM_V = 5;

        public static final int ENUM_W = 6;

        public static final int ENUM_X = 7;

        public static final int ENUM_Y = 8;

        public static final int ENUM_Z = 9;

        public static final int ENUM_LOWER_A0 = 10;

        public static final int ENUM_LOWER_B0 = 11;

        /**
         * ENUM_LOWER_B to ENUM_LOWER_F run from 0 to 4, the five positions of ATTRS_A.
         */
        public static final int ENUM_LOWER_B = 0;

        public static final int ENUM_LOWER_C = 1;

        public static final int ENUM_LOWER_D = 2;

        public static final int ENUM_LOWER_E = 3;

        public static final int ENUM_LOWER_F = 4;

        /**
         * ENUM_LOWER_H to ENUM_LOWER_N run from 0 to 6, the seven positions of ATTRS_G.
         */
        public static final int ENUM_LOWER_H = 0;

        public static final int ENUM_LOWER_I = 1;

        public static final int ENUM_LOWER_J = 2;

        public static final int ENUM_LOWER_K = 3;

        public static final int ENUM_LOWER_L = 4;

        public static final int ENUM_LOWER_M = 5;

        public static final int ENUM_LOWER_N = 6;

        /**
         * ENUM_LOWER_P to ENUM_LOWER_Y run from 0 to 9, the ten positions of ATTRS_O. Read against
         * that array, position 5 gives 2130969774 (Attrs.ATTR_G) and position 9 gives 2130970686
         * (Attrs.ATTR_V).
         */
        public static final int ENUM_LOWER_P = 0;

        public static final int ENUM_LOWER_Q = 1;

        public static final int ENUM_LOWER_R = 2;

        public static final int ENUM_LOWER_S = 3;

        public static final int ENUM_LOWER_T = 4;

        public static final int ENUM_LOWER_U = 5;

        public static final int ENUM_LOWER_V = 6;

        public static final int ENUM_LOWER_W = 7;

        public static final int ENUM_LOWER_X = 8;

        public static final int ENUM_LOWER_Y = 9;

        /**
         * 0 is the only valid position in the single-entry ATTRS_C0.
         */
        public static final int DEFAULT_ENUM = 0;

        /**
         * Every array here lists its entries in ascending order. Inserting or reordering an entry
         * moves each later position, so the index constants must be shifted along with it. The
         * fourth entry, 2130968628, equals Attrs.ATTR_A; the last, 2130969940, matches no field in
         * Attrs.
         */
        public static final int[] ATTRS_A = {
                16843173, 16843551, 16844359, 2130968628, 2130969940
        };

        /**
         * The first six entries equal Attrs.ATTR_H to ATTR_M in order; the seventh, 2130969782,
         * matches no field in Attrs.
         */
        public static final int[] ATTRS_G = {
                2130969776, 2130969777, 2130969778, 2130969779, 2130969780,
                2130969781, 2130969782
        };

        /**
         * Positions 5 to 9 hold the values of Attrs.ATTR_G, ATTR_N, ATTR_O, ATTR_P and ATTR_V.
         */
        public static final int[] ATTRS_O = {
                16844082, 16844083, 16844095, 16844143, 16844144, 2130969774,
                2130969783, 2130969784, 2130969785, 2130970686
        };

        /**
         * None of its twelve entries matches a field in Attrs.
         */
        public static final int[] ATTRS_Z = {
                16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
                16843265, 16843275, 16844048, 16844049, 16844050, 16844051
        };

        /**
         * Its first entry, 16843173, is also the first entry of ATTRS_A.
         */
        public static final int[] ATTRS_M = {
                16843173, 16844052
        };

        /**
         * Positions 3 to 7 hold Attrs.ATTR_B to ATTR_F, and positions 8 to 11 hold ATTR_Q, ATTR_S,
         * ATTR_T and ATTR_U.
         */
        public static final int[] ATTRS_P = {
                16842948, 16842987, 16842993, 2130969729, 2130969730, 2130969731,
                2130969732, 2130969733, 2130969952, 2130970331, 2130970405, 2130970420
        };

        /**
         * Its single entry is also the first entry of ATTRS_P.
         */
        public static final int[] ATTRS_C0 = {
                16842948
        };

        private Styleables() {
        }
    }
}
