/*
 * Holds integer resource ids in nested holder classes, one per kind, each closed by a private
 * constructor. StyleableIds pairs two int arrays with index constants: styleableIndexB to
 * styleableIndexD point into styleableAttrs, while styleableIndexF to styleableIndexZ and
 * styleableValueA to styleableValueL point into styleableItemIds. Every int field is a
 * compile-time constant, so callers get the values inlined and must be recompiled when one
 * changes.
 */
package support.tablayout;

/**
 * 资源id常量
 */
public final class TabLayoutResources {

    private TabLayoutResources() {
    }

    /**
     * The 34 values run one apart, from 2130969400 for attrA to 2130969433 for attrAltH; after
     * attrZ the names continue as attrAltA onward.
     */
    public static final class AttrIds {

        private AttrIds() {
        }

        public static final int attrA = 2130969400;
        public static final int attrB = 2130969401;
        public static final int attrC = 2130969402;
        public static final int attrD = 2130969403;
        public static final int attrE = 2130969404;
        public static final int attrF = 2130969405;
        public static final int attrG = 2130969406;
        public static final int attrH = 2130969407;
        public static final int attrI = 2130969408;
        public static final int attrJ = 2130969409;
        public static final int attrK = 2130969410;
        public static final int attrL = 2130969411;
        public static final int attrM = 2130969412;
        public static final int attrN = 2130969413;
        public static final int attrO = 2130969414;
        public static final int attrP = 2130969415;
        public static final int attrQ = 2130969416;
        /**
         * attrR's value 2130969417 is the only AttrIds value absent from
         * StyleableIds.styleableItemIds, which shifts every later position in that array by one.
         */
        public static final int attrR = 2130969417;
        public static final int attrS = 2130969418;
        public static final int attrT = 2130969419;
        public static final int attrU = 2130969420;
        public static final int attrV = 2130969421;
        public static final int attrW = 2130969422;
        public static final int attrX = 2130969423;
        public static final int attrY = 2130969424;
        public static final int attrZ = 2130969425;
        public static final int attrAltA = 2130969426;
        public static final int attrAltB = 2130969427;
        public static final int attrAltC = 2130969428;
        public static final int attrAltD = 2130969429;
        public static final int attrAltE = 2130969430;
        public static final int attrAltF = 2130969431;
        public static final int attrAltG = 2130969432;
        public static final int attrAltH = 2130969433;
    }

    /**
     * colorB to colorD are consecutive, as are colorE and colorF, while colorA stands apart from
     * both runs.
     */
    public static final class ColorIds {

        private ColorIds() {
        }

        public static final int colorA = 2131100176;
        public static final int colorB = 2131101006;
        public static final int colorC = 2131101007;
        public static final int colorD = 2131101008;
        public static final int colorE = 2131101823;
        public static final int colorF = 2131101824;
    }

    /**
     * The values form two consecutive runs: dimenA to dimenY go from 2131166403 to 2131166427,
     * which is 25 values, and dimenZ to dimenAltO go from 2131167843 to 2131167858, which is 16
     * values.
     */
    public static final class DimenIds {

        private DimenIds() {
        }

        public static final int dimenA = 2131166403;
        public static final int dimenB = 2131166404;
        public static final int dimenC = 2131166405;
        public static final int dimenD = 2131166406;
        public static final int dimenE = 2131166407;
        public static final int dimenF = 2131166408;
        public static final int dimenG = 2131166409;
        public static final int dimenH = 2131166410;
        public static final int dimenI = 2131166411;
        public static final int dimenJ = 2131166412;
        public static final int dimenK = 2131166413;
        public static final int dimenL = 2131166414;
        public static final int dimenM = 2131166415;
        public static final int dimenN = 2131166416;
        public static final int dimenO = 2131166417;
        public static final int dimenP = 2131166418;
        public static final int dimenQ = 2131166419;
        public static final int dimenR = 2131166420;
        public static final int dimenS = 2131166421;
        public static final int dimenT = 2131166422;
        public static final int dimenU = 2131166423;
        public static final int dimenV = 2131166424;
        public static final int dimenW = 2131166425;
        public static final int dimenX = 2131166426;
        public static final int dimenY = 2131166427;
        /**
         * The jump before this value breaks the sequence, so no dimen id past dimenY can be
         * derived from dimenA plus an offset.
         */
        public static final int dimenZ = 2131167843;
        public static final int dimenAltA = 2131167844;
        public static final int dimenAltB = 2131167845;
        public static final int dimenAltC = 2131167846;
        public static final int dimenAltD = 2131167847;
        public static final int dimenAltE = 2131167848;
        public static final int dimenAltF = 2131167849;
        public static final int dimenAltG = 2131167850;
        public static final int dimenAltH = 2131167851;
        public static final int dimenAltI = 2131167852;
        public static final int dimenAltJ = 2131167853;
        public static final int dimenAltK = 2131167854;
        public static final int dimenAltL = 2131167855;
        public static final int dimenAltM = 2131167856;
        public static final int dimenAltN = 2131167857;
        public static final int dimenAltO = 2131167858;
    }

    public static final class DrawableIds {

        private DrawableIds() {
        }

        public static final int drawableA = 2131231579;
        public static final int drawableB = 2131231580;
    }


    public static final class IdIds {

        private IdIds() {
        }

        public static final int idA = 2131296433;
        public static final int idB = 2131296675;
        public static final int idC = 2131296685;
        public static final int idD = 2131297220;
        public static final int idE = 2131297240;
        public static final int idF = 2131297476;
    }

    public static final class LayoutIds {

        private LayoutIds() {
        }

        public static final int layoutA = 2131492972;
        public static final int layoutB = 2131493064;
        public static final int layoutC = 2131493065;
    }

    /**
     * Only styleA to styleC are consecutive; the rest come as pairs or singles, so no offset
     * arithmetic holds across the group.
     */
    public static final class StyleIds {

        private StyleIds() {
        }

        public static final int styleA = 2131886496;
        public static final int styleB = 2131886497;
        public static final int styleC = 2131886498;
        public static final int styleD = 2131886501;
        public static final int styleE = 2131886502;
        public static final int styleF = 2131886563;
        public static final int styleG = 2131886564;
        public static final int styleH = 2131886565;
        public static final int styleI = 2131886571;
        public static final int styleJ = 2131886890;
    }


    /**
     * Each index constant must be used with its own array, such as styleableAttrs[styleableIndexB]
     * or styleableItemIds[styleableIndexF]. The two groups share the values 0 to 2, so mixing them
     * up reads a wrong entry without any error.
     */
    public static final class StyleableIds {

        private StyleableIds() {
        }

        /**
         * Three entries, so only indices 0 to 2 are valid for this array.
         */
        public static final int[] styleableAttrs = new int[]{
                16842754,
                16842994,
                16843087,
        };

        // styleableIndexB 至 styleableIndexD 为 styleableAttrs 中的索引
        public static final int styleableIndexB = 0;

        public static final int styleableIndexC = 1;

        /**
         * Last valid index into styleableAttrs.
         */
        public static final int styleableIndexD = 2;

        // 以下索引对应 styleableItemIds
        public static final int styleableIndexF = 0;

        public static final int styleableIndexG = 1;

        public static final int styleableIndexH = 2;

        public static final int styleableIndexI = 3;

        public static final int styleableIndexJ = 4;

        public static final int styleableIndexK = 5;

        /**
         * Index 6 holds 2130969406, attrG's value.
         */
        public static final int styleableIndexL = 6;

        /**
         * Holds 33 entries: the AttrIds values in ascending order with attrR's value left out.
         * Positions 0 to 16 hold 2130969400 + p, matching attrA to attrQ, and from 17 on they hold
         * 2130969401 + p. For example, 17 gives 2130969418 (attrS) and 32 gives 2130969433
         * (attrAltH).
         */
        public static final int[] styleableItemIds = new int[]{
                2130969400,
                2130969401,
                2130969402,
                2130969403,
                2130969404,
                2130969405,
                2130969406,
                2130969407,
                2130969408,
                2130969409,
                2130969410,
                2130969411,
                2130969412,
                2130969413,
                2130969414,
                2130969415,
                2130969416,
                2130969418,
                2130969419,
                2130969420,
                2130969421,
                2130969422,
                2130969423,
                2130969424,
                2130969425,
                2130969426,
                2130969427,
                2130969428,
                2130969429,
                2130969430,
                2130969431,
                2130969432,
                2130969433,
        };

        /**
         * The index constants resume after the array; compile-time constants do not depend on
         * field order, so this value is fixed wherever it is placed.
         */
        public static final int styleableIndexM = 7;

        public static final int styleableIndexN = 8;

        public static final int styleableIndexO = 9;

        public static final int styleableIndexP = 10;

        public static final int styleableIndexQ = 11;

        public static final int styleableIndexR = 12;

        public static final int styleableIndexS = 13;

        public static final int styleableIndexT = 14;

        public static final int styleableIndexU = 15;

        /**
         * Index 16 is the last slot whose value matches the AttrIds field at the same offset,
         * holding 2130969416, attrQ's value.
         */
        public static final int styleableIndexV = 16;

        /**
         * From here each slot holds the value one past the same-offset AttrIds field, so index 17
         * holds attrS's value, not attrR's.
         */
        public static final int styleableIndexW = 17;

        public static final int styleableIndexX = 18;

        public static final int styleableIndexY = 19;

        public static final int styleableIndexZ = 20;

        /**
         * The naming switches from styleableIndex to styleableValue, but these are still positions
         * in styleableItemIds; index 21 holds 2130969422, attrW's value.
         */
        public static final int styleableValueA = 21;

        public static final int styleableValueB = 22;

        public static final int styleableValueC = 23;

        public static final int styleableValueD = 24;

        public static final int styleableValueE = 25;

        public static final int styleableValueF = 26;

        public static final int styleableValueG = 27;

        public static final int styleableValueH = 28;

        public static final int styleableValueI = 29;

        public static final int styleableValueJ = 30;

        public static final int styleableValueK = 31;

        /**
         * 32 is the last valid index; the array has 33 entries, so anything higher throws
         * ArrayIndexOutOfBoundsException.
         */
        public static final int styleableValueL = 32;
    }
}
