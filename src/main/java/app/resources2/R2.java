/*
 * Holds Android resource id constants, one nested holder class per resource type, plus styleable
 * arrays of attribute ids with index constants for positions in them. Each constant's name ends in
 * the hexadecimal form of its value: attr_7f040034 is 0x7f040034, which is 2130968628. The third
 * and fourth hex digits separate the types, from 04 for attr through 12 for style. Each holder has
 * only a private constructor, so only its static members are used.
 */
package app.resources2;

public final class R2 {
    private R2() {
    }

    /**
     * Attribute ids in the 0x7f04 range; the styleable arrays repeat many of them as literals, for
     * example attr_7f040034 (2130968628) is entry 3 of attrs_7f040554.
     */
    public static final class attr {
        /**
         * Being static final int compile-time constants, these values are copied into each class
         * that reads them when it is compiled, so changing a value here requires recompiling those
         * classes.
         */
        public static final int attr_7f040034 = 2130968628;
        public static final int attr_7f0404ae = 2130969774;
        /**
         * attr_7f0404b0 through attr_7f0404b6 are consecutive ids, 2130969776 to 2130969782, and
         * form the whole attrs_7f0404b6 array in the same order.
         */
        public static final int attr_7f0404b0 = 2130969776;
        public static final int attr_7f0404b1 = 2130969777;
        public static final int attr_7f0404b2 = 2130969778;
        public static final int attr_7f0404b3 = 2130969779;
        public static final int attr_7f0404b4 = 2130969780;
        public static final int attr_7f0404b5 = 2130969781;
        public static final int attr_7f0404b6 = 2130969782;
        public static final int attr_7f0404b7 = 2130969783;
        public static final int attr_7f0404b8 = 2130969784;
        public static final int attr_7f0404b9 = 2130969785;
        public static final int attr_7f040554 = 2130969940;
        public static final int attr_7f04065e = 2130970206;
        public static final int attr_7f0406ca = 2130970314;
        public static final int attr_7f040705 = 2130970373;
        /**
         * 0x7f040000 (2130968576) plus 0x83e (2110) gives 2130970686, the last and largest entry
         * of attrs_7f04083e.
         */
        public static final int attr_7f04083e = 2130970686;

        private attr() {
        }
    }

    /**
     * Color ids in the 0x7f06 range: color_7f060099 is 0x7f060000 (2131099648) plus 0x99 (153),
     * giving 2131099801; the other three follow the same rule.
     */
    public static final class color {
        public static final int color_7f060099 = 2131099801;
        public static final int color_7f06009a = 2131099802;
        public static final int color_7f060837 = 2131101751;
        public static final int color_7f060838 = 2131101752;

        private color() {
        }
    }

    /**
     * Dimension ids in the 0x7f07 range, in two consecutive runs, 0x7f0700b3 to 0x7f0700b9 and
     * 0x7f07091a to 0x7f070928; dimen_7f0700b3 is 2131165184 plus 0xb3 (179), giving 2131165363.
     */
    public static final class dimen {
        public static final int dimen_7f0700b3 = 2131165363;
        public static final int dimen_7f0700b4 = 2131165364;
        public static final int dimen_7f0700b5 = 2131165365;
        public static final int dimen_7f0700b6 = 2131165366;
        public static final int dimen_7f0700b7 = 2131165367;
        public static final int dimen_7f0700b8 = 2131165368;
        public static final int dimen_7f0700b9 = 2131165369;
        public static final int dimen_7f07091a = 2131167514;
        public static final int dimen_7f07091b = 2131167515;
        public static final int dimen_7f07091c = 2131167516;
        public static final int dimen_7f07091d = 2131167517;
        public static final int dimen_7f07091e = 2131167518;
        public static final int dimen_7f07091f = 2131167519;
        public static final int dimen_7f070920 = 2131167520;
        public static final int dimen_7f070921 = 2131167521;
        public static final int dimen_7f070922 = 2131167522;
        public static final int dimen_7f070923 = 2131167523;
        public static final int dimen_7f070924 = 2131167524;
        public static final int dimen_7f070925 = 2131167525;
        public static final int dimen_7f070926 = 2131167526;
        public static final int dimen_7f070927 = 2131167527;
        public static final int dimen_7f070928 = 2131167528;

        private dimen() {
        }
    }

    /**
     * Drawable ids in the 0x7f08 range; each value is 2131231810 plus the name's offset from
     * 0x442, so drawable_7f08044e is 2131231810 plus 12, giving 2131231822.
     */
    public static final class drawable {
        public static final int drawable_7f080442 = 2131231810;
        public static final int drawable_7f080443 = 2131231811;
        public static final int drawable_7f080444 = 2131231812;
        public static final int drawable_7f080445 = 2131231813;
        public static final int drawable_7f080446 = 2131231814;
        public static final int drawable_7f080447 = 2131231815;
        public static final int drawable_7f080448 = 2131231816;
        public static final int drawable_7f080449 = 2131231817;
        public static final int drawable_7f08044b = 2131231819;
        public static final int drawable_7f08044c = 2131231820;
        public static final int drawable_7f08044d = 2131231821;
        public static final int drawable_7f08044e = 2131231822;

        private drawable() {
        }
    }

    /**
     * View ids in the 0x7f09 range, listed in ascending order: id_7f090017 is 0x7f090000
     * (2131296256) plus 0x17 (23), giving 2131296279.
     */
    public static final class id {
        public static final int id_7f090017 = 2131296279;
        public static final int id_7f090018 = 2131296280;
        public static final int id_7f090019 = 2131296281;
        public static final int id_7f09001a = 2131296282;
        public static final int id_7f09001b = 2131296283;
        public static final int id_7f09001c = 2131296284;
        public static final int id_7f09001d = 2131296285;
        public static final int id_7f09001e = 2131296286;
        public static final int id_7f09001f = 2131296287;
        public static final int id_7f090020 = 2131296288;
        public static final int id_7f090021 = 2131296289;
        public static final int id_7f090022 = 2131296290;
        public static final int id_7f090023 = 2131296291;
        public static final int id_7f090024 = 2131296292;
        public static final int id_7f090025 = 2131296293;
        public static final int id_7f090026 = 2131296294;
        public static final int id_7f090027 = 2131296295;
        public static final int id_7f090028 = 2131296296;
        public static final int id_7f090029 = 2131296297;
        public static final int id_7f09002a = 2131296298;
        public static final int id_7f09002b = 2131296299;
        public static final int id_7f09002c = 2131296300;
        public static final int id_7f09002d = 2131296301;
        public static final int id_7f09002e = 2131296302;
        public static final int id_7f09002f = 2131296303;
        public static final int id_7f090030 = 2131296304;
        public static final int id_7f090031 = 2131296305;
        public static final int id_7f090032 = 2131296306;
        public static final int id_7f090033 = 2131296307;
        public static final int id_7f090034 = 2131296308;
        public static final int id_7f090035 = 2131296309;
        public static final int id_7f090036 = 2131296310;
        public static final int id_7f090037 = 2131296311;
        /**
         * From here the values no longer rise by one per line, so each value must be checked
         * against its own name rather than the previous line.
         */
        public static final int id_7f090042 = 2131296322;
        public static final int id_7f090044 = 2131296324;
        public static final int id_7f090045 = 2131296325;
        public static final int id_7f09004b = 2131296331;
        public static final int id_7f09004c = 2131296332;
        public static final int id_7f090076 = 2131296374;
        public static final int id_7f090085 = 2131296389;
        public static final int id_7f0900cb = 2131296459;
        public static final int id_7f090140 = 2131296576;
        public static final int id_7f0901ba = 2131296698;
        public static final int id_7f0901e0 = 2131296736;
        public static final int id_7f0901e2 = 2131296738;
        public static final int id_7f0901f7 = 2131296759;
        public static final int id_7f0901ff = 2131296767;
        public static final int id_7f09022d = 2131296813;
        public static final int id_7f09022e = 2131296814;
        public static final int id_7f0902cd = 2131296973;
        public static final int id_7f0902d2 = 2131296978;
        public static final int id_7f0902d3 = 2131296979;
        public static final int id_7f0902d4 = 2131296980;
        public static final int id_7f090397 = 2131297175;
        public static final int id_7f090398 = 2131297176;
        public static final int id_7f09043a = 2131297338;
        public static final int id_7f09043b = 2131297339;
        public static final int id_7f09043c = 2131297340;
        public static final int id_7f09043d = 2131297341;
        public static final int id_7f09043e = 2131297342;
        public static final int id_7f09043f = 2131297343;
        public static final int id_7f090440 = 2131297344;
        public static final int id_7f090441 = 2131297345;
        public static final int id_7f090442 = 2131297346;
        public static final int id_7f090443 = 2131297347;
        public static final int id_7f090444 = 2131297348;
        public static final int id_7f090445 = 2131297349;
        public static final int id_7f090446 = 2131297350;
        public static final int id_7f090448 = 2131297352;
        public static final int id_7f090449 = 2131297353;
        public static final int id_7f09046b = 2131297387;
        public static final int id_7f090470 = 2131297392;

        private id() {
        }
    }

    /**
     * A single animation id: 0x7f0a0000 (2131361792) plus 0x6f (111) gives 2131361903.
     */
    public static final class anim {
        public static final int anim_7f0a006f = 2131361903;

        private anim() {
        }
    }

    /**
     * Layout ids in the 0x7f0c range; layout_7f0c0155 through layout_7f0c015a hold consecutive
     * values 2131493205 to 2131493210.
     */
    public static final class layout {
        public static final int layout_7f0c00d2 = 2131493074;
        public static final int layout_7f0c0155 = 2131493205;
        public static final int layout_7f0c0156 = 2131493206;
        public static final int layout_7f0c0157 = 2131493207;
        public static final int layout_7f0c0158 = 2131493208;
        public static final int layout_7f0c0159 = 2131493209;
        public static final int layout_7f0c015a = 2131493210;

        private layout() {
        }
    }

    /**
     * A single string id: 0x7f110691 equals 2131822225.
     */
    public static final class string {
        public static final int string_7f110691 = 2131822225;

        private string() {
        }
    }

    /**
     * Style ids in the 0x7f12 range, in two consecutive runs, 2131886885 to 2131886889 and
     * 2131887426 to 2131887427.
     */
    public static final class style {
        public static final int style_7f120325 = 2131886885;
        public static final int style_7f120326 = 2131886886;
        public static final int style_7f120327 = 2131886887;
        public static final int style_7f120328 = 2131886888;
        public static final int style_7f120329 = 2131886889;
        public static final int style_7f120542 = 2131887426;
        public static final int style_7f120543 = 2131887427;

        private style() {
        }
    }

    // Each array is named after its last attribute id; each index is array name plus attribute id.
    public static final class styleable {
        /**
         * Declared blank final and assigned once in the static block; unlike the int index
         * constants, array fields are not compile-time constants, so callers read these shared
         * arrays at run time.
         */
        public static final int[] attrs_7f040705;
        /**
         * Index 0 of attrs_7f040705 holds 2130970314 (0x7f0406ca) and index 1 holds 2130970373
         * (0x7f040705), matching the two index names.
         */
        public static final int attrs_7f040705_7f0406ca = 0;
        public static final int attrs_7f040705_7f040705 = 1;
        public static final int[] attrs_7f040554;
        /**
         * Entries with the 0x0101 prefix are smaller numbers than 0x7f04 ones, so they take the
         * low indices: 0x010101a5 is 16843173 at index 0, and 0x7f040554 is 2130969940 at index 4.
         */
        public static final int attrs_7f040554_010101a5 = 0;
        public static final int attrs_7f040554_0101031f = 1;
        public static final int attrs_7f040554_01010647 = 2;
        public static final int attrs_7f040554_7f040034 = 3;
        public static final int attrs_7f040554_7f040554 = 4;
        /**
         * The C-style int name[] form declares the same int[] type as the other array fields.
         */
        public static final int attrs_7f0404b6[];
        public static final int attrs_7f0404b6_7f0404b0 = 0;
        public static final int attrs_7f0404b6_7f0404b1 = 1;
        public static final int attrs_7f0404b6_7f0404b2 = 2;
        public static final int attrs_7f0404b6_7f0404b3 = 3;
        public static final int attrs_7f0404b6_7f0404b4 = 4;
        public static final int attrs_7f0404b6_7f0404b5 = 5;
        public static final int attrs_7f0404b6_7f0404b6 = 6;
        public static final int[] attrs_7f04083e;
        /**
         * attrs_7f04083e holds ten ids, indices 0 to 9: five with the 0x0101 prefix, then four
         * 0x7f0404 ids, then 0x7f04083e itself.
         */
        public static final int attrs_7f04083e_01010532 = 0;
        public static final int attrs_7f04083e_01010533 = 1;
        public static final int attrs_7f04083e_0101053f = 2;
        public static final int attrs_7f04083e_0101056f = 3;
        public static final int attrs_7f04083e_01010570 = 4;
        public static final int attrs_7f04083e_7f0404ae = 5;
        public static final int attrs_7f04083e_7f0404b7 = 6;
        public static final int attrs_7f04083e_7f0404b8 = 7;
        public static final int attrs_7f04083e_7f0404b9 = 8;
        public static final int attrs_7f04083e_7f04083e = 9;
        public static final int[] attrs_01010513;
        /**
         * All twelve ids here carry the 0x0101 prefix; index 11 is 16844051, which is 0x01010513
         * and names the array.
         */
        public static final int attrs_01010513_0101019d = 0;
        public static final int attrs_01010513_0101019e = 1;
        public static final int attrs_01010513_010101a1 = 2;
        public static final int attrs_01010513_010101a2 = 3;
        public static final int attrs_01010513_010101a3 = 4;
        public static final int attrs_01010513_010101a4 = 5;
        public static final int attrs_01010513_01010201 = 6;
        public static final int attrs_01010513_0101020b = 7;
        public static final int attrs_01010513_01010510 = 8;
        public static final int attrs_01010513_01010511 = 9;
        public static final int attrs_01010513_01010512 = 10;
        public static final int attrs_01010513_01010513 = 11;
        public static final int[] attrs_01010514;
        /**
         * 0x010101a5 (16843173) sits at index 0 here and also at index 0 of attrs_7f040554, so one
         * attribute id can belong to several arrays.
         */
        public static final int attrs_01010514_010101a5 = 0;
        public static final int attrs_01010514_01010514 = 1;

        static {
            // The literals repeat attr values rather than referencing the attr constants, so
            // changing an id means editing both places; every array is in ascending order, and
            // each index constant must equal its id's position, so inserting an id before
            // 0x7f040705 would move attrs_7f040705_7f040705 from 1 to 2.
            attrs_7f040705 = new int[]{2130970314, 2130970373};
            attrs_7f040554 = new int[]{16843173, 16843551, 16844359, 2130968628, 2130969940};
            attrs_7f0404b6 = new int[]{2130969776, 2130969777, 2130969778, 2130969779, 2130969780, 2130969781, 2130969782};
            // Each 0x0101 literal converts the same way: 16844082 is 0x01010000 (16842752) plus
            // 0x532 (1330), matching attrs_7f04083e_01010532 at index 0.
            attrs_7f04083e = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969774, 2130969783, 2130969784, 2130969785, 2130970686};
            attrs_01010513 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
            attrs_01010514 = new int[]{16843173, 16844052};
        }

        private styleable() {
        }
    }
}
