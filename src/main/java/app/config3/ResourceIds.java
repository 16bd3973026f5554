/*
 * Holds fixed integer identifiers, grouped by kind into nested classes that contain only
 * constants, with each scalar constant named after its own hexadecimal value. The Styleable group
 * adds two int arrays and index constants whose values are positions in those arrays, so a caller
 * can read an entry by position instead of searching. Nothing here is computed at run time. Each
 * scalar int field is a compile-time constant that Java inlines into the code that reads it, so
 * changing a value here only takes effect once that code is recompiled.
 */
package app.config3;

/**
 * Serves purely as a namespace: the nested classes are reached statically and are never
 * instantiated.
 */
public final class ResourceIds {

    /**
     * The private constructor keeps the outer holder from being created. Each nested class repeats
     * this pattern.
     */
    private ResourceIds() {
    }

    /**
     * Each name here equals its value written in hex, for example attr7f040128 holds 0x7f040128,
     * so renaming a field or editing its value without the other breaks that match.
     */
    public static final class Attr {
        public static final int attr7f040128 = 0x7f040128;
        public static final int attr7f040129 = 0x7f040129;
        public static final int attr7f04012b = 0x7f04012b;
        public static final int attr7f04012c = 0x7f04012c;
        public static final int attr7f040131 = 0x7f040131;
        public static final int attr7f0401da = 0x7f0401da;
        public static final int attr7f0401db = 0x7f0401db;
        public static final int attr7f040400 = 0x7f040400;
        public static final int attr7f04051b = 0x7f04051b;
        public static final int attr7f04051c = 0x7f04051c;
        public static final int attr7f04066e = 0x7f04066e;
        public static final int attr7f0406f8 = 0x7f0406f8;
        public static final int attr7f04071a = 0x7f04071a;
        public static final int attr7f04071c = 0x7f04071c;
        public static final int attr7f0407d7 = 0x7f0407d7;
        public static final int attr7f0407e3 = 0x7f0407e3;
        public static final int attr7f04083f = 0x7f04083f;
        public static final int attr7f040840 = 0x7f040840;
        public static final int attr7f040841 = 0x7f040841;
        public static final int attr7f040842 = 0x7f040842;
        public static final int attr7f040843 = 0x7f040843;
        public static final int attr7f040844 = 0x7f040844;
        public static final int attr7f0400e2 = 0x7f0400e2;
        public static final int attr7f0400e7 = 0x7f0400e7;
        public static final int attr7f0400e9 = 0x7f0400e9;
        public static final int attr7f0400ea = 0x7f0400ea;
        public static final int attr7f0400eb = 0x7f0400eb;
        public static final int attr7f0400ec = 0x7f0400ec;
        public static final int attr7f0400ed = 0x7f0400ed;
        public static final int attr7f0400ee = 0x7f0400ee;
        public static final int attr7f0400f7 = 0x7f0400f7;
        public static final int attr7f0400f8 = 0x7f0400f8;
        public static final int attr7f0400ff = 0x7f0400ff;
        public static final int attr7f040101 = 0x7f040101;
        public static final int attr7f040102 = 0x7f040102;
        public static final int attr7f040104 = 0x7f040104;
        public static final int attr7f040105 = 0x7f040105;
        public static final int attr7f040107 = 0x7f040107;
        public static final int attr7f040108 = 0x7f040108;
        public static final int attr7f040109 = 0x7f040109;
        public static final int attr7f04010b = 0x7f04010b;
        public static final int attr7f04010e = 0x7f04010e;
        public static final int attr7f04010f = 0x7f04010f;
        public static final int attr7f040110 = 0x7f040110;
        public static final int attr7f040112 = 0x7f040112;
        public static final int attr7f040117 = 0x7f040117;
        public static final int attr7f040125 = 0x7f040125;
        public static final int attr7f040127 = 0x7f040127;

        /**
         * Keeps the Attr holder from being instantiated, as with the outer class.
         */
        private Attr() {
        }
    }

    /**
     * Follows the same name-equals-value rule as Attr. The class name carries a suffix, so callers
     * refer to it as ResourceIds.Color2.
     */
    public static final class Color2 {
        public static final int color7f0600b9 = 0x7f0600b9;
        public static final int color7f0600ba = 0x7f0600ba;
        public static final int color7f0600bb = 0x7f0600bb;
        public static final int color7f0600bc = 0x7f0600bc;
        public static final int color7f0600bd = 0x7f0600bd;
        public static final int color7f0602be = 0x7f0602be;
        public static final int color7f0602bf = 0x7f0602bf;

        private Color2() {
        }
    }

    /**
     * The fields are not in numeric order, since the 0x7f07018f to 0x7f070196 run comes before
     * 0x7f070175. A lookup therefore cannot assume ascending order, although each name still
     * matches its own value.
     */
    public static final class Drawable2 {
        public static final int drawable7f07018f = 0x7f07018f;
        public static final int drawable7f070190 = 0x7f070190;
        public static final int drawable7f070191 = 0x7f070191;
        public static final int drawable7f070192 = 0x7f070192;
        public static final int drawable7f070193 = 0x7f070193;
        public static final int drawable7f070194 = 0x7f070194;
        public static final int drawable7f070195 = 0x7f070195;
        public static final int drawable7f070196 = 0x7f070196;
        public static final int drawable7f070175 = 0x7f070175;
        public static final int drawable7f070176 = 0x7f070176;
        public static final int drawable7f070177 = 0x7f070177;
        public static final int drawable7f070178 = 0x7f070178;
        public static final int drawable7f070179 = 0x7f070179;
        public static final int drawable7f07017a = 0x7f07017a;
        public static final int drawable7f07017b = 0x7f07017b;
        public static final int drawable7f07017c = 0x7f07017c;
        public static final int drawable7f07017d = 0x7f07017d;
        public static final int drawable7f07017e = 0x7f07017e;
        public static final int drawable7f07017f = 0x7f07017f;
        public static final int drawable7f070180 = 0x7f070180;
        public static final int drawable7f070181 = 0x7f070181;
        public static final int drawable7f070182 = 0x7f070182;
        public static final int drawable7f070183 = 0x7f070183;
        public static final int drawable7f070184 = 0x7f070184;
        public static final int drawable7f070185 = 0x7f070185;
        public static final int drawable7f070186 = 0x7f070186;
        public static final int drawable7f070187 = 0x7f070187;
        public static final int drawable7f070188 = 0x7f070188;
        public static final int drawable7f070189 = 0x7f070189;
        public static final int drawable7f07018a = 0x7f07018a;
        public static final int drawable7f07018b = 0x7f07018b;
        public static final int drawable7f07018c = 0x7f07018c;
        public static final int drawable7f07018d = 0x7f07018d;
        public static final int drawable7f07018e = 0x7f07018e;

        private Drawable2() {
        }
    }

    /**
     * Holds three consecutive values, each again named after itself.
     */
    public static final class Layout {
        public static final int layout7f0803a0 = 0x7f0803a0;
        public static final int layout7f0803a1 = 0x7f0803a1;
        public static final int layout7f0803a2 = 0x7f0803a2;

        private Layout() {
        }
    }

    /**
     * The values are not contiguous: two adjacent values are followed by a much larger one.
     */
    public static final class Mipmap {
        public static final int mipmap7f0900f4 = 0x7f0900f4;
        public static final int mipmap7f0900f5 = 0x7f0900f5;
        public static final int mipmap7f0903a5 = 0x7f0903a5;

        private Mipmap() {
        }
    }

    /**
     * Like Color2 and Drawable2, the class is named with a suffix and is reached as
     * ResourceIds.StringRes2.
     */
    public static final class StringRes2 {
        public static final int string7f1204d9 = 0x7f1204d9;
        public static final int string7f120505 = 0x7f120505;
        public static final int string7f120506 = 0x7f120506;
        public static final int string7f120507 = 0x7f120507;
        public static final int string7f120508 = 0x7f120508;
        public static final int string7f120509 = 0x7f120509;
        public static final int string7f12050a = 0x7f12050a;
        public static final int string7f12050b = 0x7f12050b;
        public static final int string7f12050c = 0x7f12050c;

        private StringRes2() {
        }
    }

    /**
     * Pairs each array with index constants. An attrIdsIndexX constant gives the position of value
     * X in styleableAttrIds, and a subsetIdsIndexX constant gives the position of X in
     * styleableSubsetIds. Reading styleableAttrIds[attrIdsIndex7f040109] yields 0x7f040109.
     */
    public static final class Styleable {
        /**
         * Holds 45 values in ascending numeric order. The nine smaller values come first, and the
         * last 36 each appear in Attr. Inserting or removing an entry shifts every later position,
         * so all index constants at or after that point must be renumbered to match.
         */
        public static final int[] styleableAttrIds = {
                0x01010034,
                0x01010095,
                0x010100ab,
                0x01010106,
                0x0101011f,
                0x0101013f,
                0x01010140,
                0x0101014f,
                0x010101e5,
                0x7f0400e2,
                0x7f0400e7,
                0x7f0400ea,
                0x7f0400eb,
                0x7f0400ec,
                0x7f0400ed,
                0x7f0400ee,
                0x7f0400f7,
                0x7f0400f8,
                0x7f0400ff,
                0x7f040101,
                0x7f040102,
                0x7f040104,
                0x7f040105,
                0x7f040107,
                0x7f040108,
                0x7f040109,
                0x7f04010b,
                0x7f040112,
                0x7f040117,
                0x7f040125,
                0x7f040127,
                0x7f040128,
                0x7f040129,
                0x7f04012b,
                0x7f04012c,
                0x7f040400,
                0x7f04066e,
                0x7f0407d7,
                0x7f0407e3,
                0x7f04083f,
                0x7f040840,
                0x7f040841,
                0x7f040842,
                0x7f040843,
                0x7f040844
        };
        /**
         * The index constants are not declared in array order. This block starts at position 25,
         * for 0x7f040109, and the positions from 0 onward appear further down.
         */
        public static final int attrIdsIndex7f040109 = 25;
        public static final int attrIdsIndex7f04010b = 26;
        public static final int attrIdsIndex7f040112 = 27;
        public static final int attrIdsIndex7f040117 = 28;
        public static final int attrIdsIndex7f040125 = 29;
        public static final int attrIdsIndex7f040127 = 30;
        public static final int attrIdsIndex7f040128 = 31;
        public static final int attrIdsIndex7f040129 = 32;
        public static final int attrIdsIndex7f04012b = 33;
        public static final int attrIdsIndex7f04012c = 34;
        public static final int attrIdsIndex7f040400 = 35;
        public static final int attrIdsIndex7f04066e = 36;
        /**
         * The subsetIdsIndex constants in this interleaved run index styleableSubsetIds, not
         * styleableAttrIds. For example, position 5 of the subset array holds 0x7f04051b, whereas
         * position 5 of the attribute array holds 0x0101013f.
         */
        public static final int subsetIdsIndex7f04051b = 5;
        /**
         * Positions 0 to 8 cover the nine leading smaller values of styleableAttrIds. They are
         * declared alternately with subset positions 5 to 9.
         */
        public static final int attrIdsIndex01010034 = 0;
        public static final int subsetIdsIndex7f04051c = 6;
        public static final int attrIdsIndex01010095 = 1;
        public static final int subsetIdsIndex7f0406f8 = 7;
        public static final int attrIdsIndex010100ab = 2;
        public static final int subsetIdsIndex7f04071a = 8;
        public static final int attrIdsIndex01010106 = 3;
        public static final int subsetIdsIndex7f04071c = 9;
        public static final int attrIdsIndex0101011f = 4;
        public static final int attrIdsIndex0101013f = 5;
        public static final int attrIdsIndex01010140 = 6;
        public static final int attrIdsIndex0101014f = 7;
        public static final int attrIdsIndex010101e5 = 8;
        /**
         * Position 9 is the first entry in styleableAttrIds that is also declared in Attr. From
         * here to position 24 the constants follow the array in order.
         */
        public static final int attrIdsIndex7f0400e2 = 9;
        public static final int attrIdsIndex7f0400e7 = 10;
        public static final int attrIdsIndex7f0400ea = 11;
        public static final int attrIdsIndex7f0400eb = 12;
        public static final int attrIdsIndex7f0400ec = 13;
        public static final int attrIdsIndex7f0400ed = 14;
        public static final int attrIdsIndex7f0400ee = 15;
        public static final int attrIdsIndex7f0400f7 = 16;
        public static final int attrIdsIndex7f0400f8 = 17;
        public static final int attrIdsIndex7f0400ff = 18;
        public static final int attrIdsIndex7f040101 = 19;
        public static final int attrIdsIndex7f040102 = 20;
        public static final int attrIdsIndex7f040104 = 21;
        public static final int attrIdsIndex7f040105 = 22;
        public static final int attrIdsIndex7f040107 = 23;
        public static final int attrIdsIndex7f040108 = 24;
        /**
         * Positions 37 to 44 close styleableAttrIds, so 44 is the highest valid index for the
         * 45-element array.
         */
        public static final int attrIdsIndex7f0407d7 = 37;
        public static final int attrIdsIndex7f0407e3 = 38;
        public static final int attrIdsIndex7f04083f = 39;
        public static final int attrIdsIndex7f040840 = 40;
        public static final int attrIdsIndex7f040841 = 41;
        public static final int attrIdsIndex7f040842 = 42;
        public static final int attrIdsIndex7f040843 = 43;
        public static final int attrIdsIndex7f040844 = 44;
        /**
         * Holds 10 values in ascending order, all of them declared in Attr and none of them
         * present in styleableAttrIds, so each value is indexed by exactly one of the two arrays.
         */
        public static final int[] styleableSubsetIds = {
                0x7f0400e9,
                0x7f04010e,
                0x7f04010f,
                0x7f040110,
                0x7f040131,
                0x7f04051b,
                0x7f04051c,
                0x7f0406f8,
                0x7f04071a,
                0x7f04071c
        };
        /**
         * Positions 0 to 4 of styleableSubsetIds are listed here. Positions 5 to 9 are declared
         * earlier, amid the attrIdsIndex block.
         */
        public static final int subsetIdsIndex7f0400e9 = 0;
        public static final int subsetIdsIndex7f04010e = 1;
        public static final int subsetIdsIndex7f04010f = 2;
        public static final int subsetIdsIndex7f040110 = 3;
        public static final int subsetIdsIndex7f040131 = 4;

        /**
         * Keeps the Styleable holder from being instantiated, as with every other class in this
         * file.
         */
        private Styleable() {
        }
    }
}
