/*
 * Groups fixed integer resource identifiers by kind, one nested class per kind (attributes,
 * colors, dimensions, drawables, views, layouts, menus, styles, strings), with index constants and
 * identifier arrays under StyleableIds. No member has behaviour: every field is a static final
 * literal or array initializer, and each class has only a private constructor, so the classes
 * serve purely as namespaces. Callers use these names in place of the raw numbers.
 */
package app.resourceids;

public final class ResourceIds {
    /**
     * Private so the holder cannot be instantiated; each nested class repeats the same pattern.
     */
    private ResourceIds() {}

    /**
     * Each int field initialised with a literal is a compile-time constant, so Java copies its
     * value into every class that reads it; after a value changes here, code that uses it must be
     * recompiled to see the new number.
     */
    public static final class AttrIds {
        public static final int attr1 = 2130968628;
        /**
         * attr2–attr6, attr8–attr13 and attr14–attr16 are each runs of consecutive values, but
         * gaps separate the runs, so a value cannot be computed from its name number.
         */
        public static final int attr2 = 2130969729;
        public static final int attr3 = 2130969730;
        public static final int attr4 = 2130969731;
        public static final int attr5 = 2130969732;
        public static final int attr6 = 2130969733;
        public static final int attr7 = 2130969774;
        public static final int attr8 = 2130969776;
        public static final int attr9 = 2130969777;
        public static final int attr10 = 2130969778;
        public static final int attr11 = 2130969779;
        public static final int attr12 = 2130969780;
        public static final int attr13 = 2130969781;
        /**
         * 2130969782 falls between attr13 and this value; it has no named constant here but is the
         * last element of StyleableIds.styleableArray2.
         */
        public static final int attr14 = 2130969783;
        public static final int attr15 = 2130969784;
        public static final int attr16 = 2130969785;
        public static final int attr17 = 2130969952;
        public static final int attr18 = 2130970325;
        public static final int attr19 = 2130970331;
        public static final int attr20 = 2130970405;
        public static final int attr21 = 2130970420;
        public static final int attr22 = 2130970686;

        private AttrIds() {}
    }

    public static final class ColorIds {
        /**
         * Values rise with the name number but not by one: color1–color2 and color3–color4 are
         * adjacent pairs, while color5 and color6 are four apart.
         */
        public static final int color1 = 2131099801;
        public static final int color2 = 2131099802;
        public static final int color3 = 2131101751;
        public static final int color4 = 2131101752;
        public static final int color5 = 2131101778;
        public static final int color6 = 2131101782;

        private ColorIds() {}
    }

    public static final class DimenIds {
        /**
         * dimension1 and dimension2 are not the lowest values: they continue directly after
         * dimension28 (2131167526), while dimension3 through dimension9 hold the lowest run,
         * 2131165363 to 2131165369.
         */
        public static final int dimension1 = 2131167527;
        public static final int dimension2 = 2131167528;
        public static final int dimension3 = 2131165363;
        public static final int dimension4 = 2131165364;
        public static final int dimension5 = 2131165365;
        public static final int dimension6 = 2131165366;
        public static final int dimension7 = 2131165367;
        public static final int dimension8 = 2131165368;
        public static final int dimension9 = 2131165369;
        public static final int dimension10 = 2131166653;
        public static final int dimension11 = 2131166654;
        public static final int dimension12 = 2131166655;
        public static final int dimension13 = 2131166801;
        public static final int dimension14 = 2131166802;
        public static final int dimension15 = 2131166803;
        public static final int dimension16 = 2131167514;
        public static final int dimension17 = 2131167515;
        public static final int dimension18 = 2131167516;
        public static final int dimension19 = 2131167517;
        public static final int dimension20 = 2131167518;
        public static final int dimension21 = 2131167519;
        public static final int dimension22 = 2131167520;
        public static final int dimension23 = 2131167521;
        public static final int dimension24 = 2131167522;
        public static final int dimension25 = 2131167523;
        public static final int dimension26 = 2131167524;
        public static final int dimension27 = 2131167525;
        public static final int dimension28 = 2131167526;

        private DimenIds() {}
    }

    public static final class DrawableIds {
        public static final int drawable1 = 2131231810;
        public static final int drawable2 = 2131231811;
        public static final int drawable3 = 2131231812;
        public static final int drawable4 = 2131231813;
        public static final int drawable5 = 2131231814;
        public static final int drawable6 = 2131231815;
        public static final int drawable7 = 2131231816;
        public static final int drawable8 = 2131231817;
        /**
         * Values step by one throughout except from drawable8 (2131231817) to drawable9
         * (2131231819), which steps by two.
         */
        public static final int drawable9 = 2131231819;
        public static final int drawable10 = 2131231820;
        public static final int drawable11 = 2131231821;
        public static final int drawable12 = 2131231822;

        private DrawableIds() {}
    }

    public static final class ViewIds {
        public static final int id1 = 2131296305;
        public static final int id2 = 2131296306;
        public static final int id3 = 2131296307;
        public static final int id4 = 2131296308;
        public static final int id5 = 2131296309;
        public static final int id6 = 2131296310;
        public static final int id7 = 2131296311;
        public static final int id8 = 2131296322;
        public static final int id9 = 2131296324;
        public static final int id10 = 2131296325;
        public static final int id11 = 2131296331;
        public static final int id12 = 2131296332;
        public static final int id13 = 2131296374;
        public static final int id14 = 2131296389;
        public static final int id15 = 2131296459;
        public static final int id16 = 2131296576;
        public static final int id17 = 2131296698;
        public static final int id18 = 2131296736;
        public static final int id19 = 2131296738;
        public static final int id20 = 2131296759;
        public static final int id21 = 2131296767;
        public static final int id22 = 2131296772;
        public static final int id23 = 2131296813;
        public static final int id24 = 2131296814;
        public static final int id25 = 2131296973;
        public static final int id26 = 2131296978;
        /**
         * From here id27–id52 alternate in the source with id53–id68. id27 to id52 are the
         * consecutive values 2131296279 to 2131296304, ending one below id1, so the lowest view
         * identifiers carry mid-range names; declaration order has no effect on any value.
         */
        public static final int id27 = 2131296279;
        /**
         * id53 and id54 continue straight after id26 (2131296978).
         */
        public static final int id53 = 2131296979;
        public static final int id28 = 2131296280;
        public static final int id54 = 2131296980;
        public static final int id29 = 2131296281;
        public static final int id55 = 2131297175;
        public static final int id30 = 2131296282;
        public static final int id56 = 2131297176;
        public static final int id31 = 2131296283;
        public static final int id57 = 2131297338;
        public static final int id32 = 2131296284;
        public static final int id58 = 2131297339;
        public static final int id33 = 2131296285;
        public static final int id59 = 2131297340;
        public static final int id34 = 2131296286;
        public static final int id60 = 2131297341;
        public static final int id35 = 2131296287;
        public static final int id61 = 2131297345;
        public static final int id36 = 2131296288;
        public static final int id62 = 2131297347;
        public static final int id37 = 2131296289;
        public static final int id63 = 2131297348;
        public static final int id38 = 2131296290;
        public static final int id64 = 2131297349;
        public static final int id39 = 2131296291;
        public static final int id65 = 2131297352;
        public static final int id40 = 2131296292;
        public static final int id66 = 2131297353;
        public static final int id41 = 2131296293;
        public static final int id67 = 2131297387;
        public static final int id42 = 2131296294;
        public static final int id68 = 2131297392;
        public static final int id43 = 2131296295;
        public static final int id44 = 2131296296;
        public static final int id45 = 2131296297;
        public static final int id46 = 2131296298;
        public static final int id47 = 2131296299;
        public static final int id48 = 2131296300;
        public static final int id49 = 2131296301;
        public static final int id50 = 2131296302;
        public static final int id51 = 2131296303;
        public static final int id52 = 2131296304;

        private ViewIds() {}
    }

    public static final class LayoutIds {
        public static final int layout1 = 2131361903;

        private LayoutIds() {}
    }

    public static final class MenuIds {
        /**
         * menu1 stands apart; menu2 through menu7 are consecutive, 2131493205 to 2131493210.
         */
        public static final int menu1 = 2131493074;
        public static final int menu2 = 2131493205;
        public static final int menu3 = 2131493206;
        public static final int menu4 = 2131493207;
        public static final int menu5 = 2131493208;
        public static final int menu6 = 2131493209;
        public static final int menu7 = 2131493210;

        private MenuIds() {}
    }

    public static final class StyleIds {
        public static final int style1 = 2131822225;

        private StyleIds() {}
    }

    public static final class StringIds {
        /**
         * string1 through string5 are consecutive, 2131886885 to 2131886889; string6 and string7
         * form a second adjacent pair.
         */
        public static final int string1 = 2131886885;
        public static final int string2 = 2131886886;
        public static final int string3 = 2131886887;
        public static final int string4 = 2131886888;
        public static final int string5 = 2131886889;
        public static final int string6 = 2131887426;
        public static final int string7 = 2131887427;

        private StringIds() {}
    }

    /**
     * The styleableIndex constants are zero-based positions, not resource identifiers, and they
     * restart at zero for each run, so equal numbers in different runs do not refer to the same
     * array slot.
     */
    public static final class StyleableIds {
        /**
         * Runs start at styleableIndex1, 13, 15, 27, 32 and 39, giving lengths 12, 2, 12, 5, 7 and
         * 10, which match the six array lengths below (styleableArray1 5, styleableArray2 7,
         * styleableArray3 10, styleableArray4 12, styleableArray5 2, styleableArray6 12).
         */
        public static final int styleableIndex1 = 0;
        public static final int styleableIndex2 = 1;
        public static final int styleableIndex3 = 2;
        public static final int styleableIndex4 = 3;
        public static final int styleableIndex5 = 4;
        public static final int styleableIndex6 = 5;
        public static final int styleableIndex7 = 6;
        public static final int styleableIndex8 = 7;
        public static final int styleableIndex9 = 8;
        public static final int styleableIndex10 = 9;
        public static final int styleableIndex11 = 10;
        public static final int styleableIndex12 = 11;
        /**
         * Two positions, the size of styleableArray5.
         */
        public static final int styleableIndex13 = 0;
        public static final int styleableIndex14 = 1;
        /**
         * A second twelve-position run; styleableArray4 and styleableArray6 both have twelve
         * elements, so length alone does not tell which run goes with which array.
         */
        public static final int styleableIndex15 = 0;
        public static final int styleableIndex16 = 1;
        public static final int styleableIndex17 = 2;
        public static final int styleableIndex18 = 3;
        public static final int styleableIndex19 = 4;
        public static final int styleableIndex20 = 5;
        public static final int styleableIndex21 = 6;
        public static final int styleableIndex22 = 7;
        public static final int styleableIndex23 = 8;
        public static final int styleableIndex24 = 9;
        public static final int styleableIndex25 = 10;
        public static final int styleableIndex26 = 11;
        /**
         * Five positions, sized like styleableArray1; read against it, styleableIndex30 = 3
         * selects 2130968628, the value of AttrIds.attr1, and styleableIndex31 = 4 selects the
         * last element, 2130969940.
         */
        public static final int styleableIndex27 = 0;
        public static final int styleableIndex28 = 1;
        public static final int styleableIndex29 = 2;
        public static final int styleableIndex30 = 3;
        public static final int styleableIndex31 = 4;
        /**
         * Seven positions, 0 to 6, matching the length of styleableArray2.
         */
        public static final int styleableIndex32 = 0;
        public static final int styleableIndex33 = 1;
        public static final int styleableIndex34 = 2;
        public static final int styleableIndex35 = 3;
        public static final int styleableIndex36 = 4;
        public static final int styleableIndex37 = 5;
        public static final int styleableIndex38 = 6;
        /**
         * Ten positions, 0 to 9, matching styleableArray3, where position 5 holds AttrIds.attr7.
         */
        public static final int styleableIndex39 = 0;
        public static final int styleableIndex40 = 1;
        public static final int styleableIndex41 = 2;
        public static final int styleableIndex42 = 3;
        public static final int styleableIndex43 = 4;
        public static final int styleableIndex44 = 5;
        public static final int styleableIndex45 = 6;
        public static final int styleableIndex46 = 7;
        public static final int styleableIndex47 = 8;
        public static final int styleableIndex48 = 9;
        /**
         * Every array here lists its values in ascending order; inserting or removing an element
         * shifts all later positions, which the index constants above count.
         */
        public static final int[] styleableArray1 = new int[] {16843173, 16843551, 16844359, 2130968628, 2130969940};
        /**
         * AttrIds.attr8 through attr13 in order, followed by 2130969782, the value lying between
         * attr13 and attr14.
         */
        public static final int[] styleableArray2 = new int[] {2130969776, 2130969777, 2130969778, 2130969779, 2130969780, 2130969781, 2130969782};
        /**
         * The last five elements are AttrIds.attr7, attr14, attr15, attr16 and attr22; the first
         * five are not in AttrIds.
         */
        public static final int[] styleableArray3 = new int[] {16844082, 16844083, 16844095, 16844143, 16844144, 2130969774, 2130969783, 2130969784, 2130969785, 2130970686};
        /**
         * None of its twelve values appears in AttrIds.
         */
        public static final int[] styleableArray4 = new int[] {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        /**
         * Its first element equals the first element of styleableArray1.
         */
        public static final int[] styleableArray5 = new int[] {16843173, 16844052};
        /**
         * After three values not in AttrIds come attr2 through attr6, then attr17, attr19, attr20
         * and attr21.
         */
        public static final int[] styleableArray6 = new int[] {16842948, 16842987, 16842993, 2130969729, 2130969730, 2130969731, 2130969732, 2130969733, 2130969952, 2130970331, 2130970405, 2130970420};

        private StyleableIds() {}
    }
}
