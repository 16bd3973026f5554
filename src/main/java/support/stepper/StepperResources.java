/*
 * Holds integer resource ids in nested holder classes, one per kind, each closed by a private
 * constructor so none is instantiated. Every int field is a compile-time constant, so javac
 * inlines the value into callers, and they must be recompiled when one changes.
 */
package support.stepper;

/**
 * 资源id常量
 */
public final class StepperResources {

    private StepperResources() {
    }

    /**
     * The values here reappear in StyleableIds.styleableAttrIds for every field except attrG, so
     * an edit to one should be mirrored in the other.
     */
    public static final class AttrIds {

        private AttrIds() {
        }

        public static final int attrA = 2130969176;
        public static final int attrB = 2130969292;
        public static final int attrC = 2130969296;
        public static final int attrD = 2130969386;
        public static final int attrE = 2130969387;
        public static final int attrF = 2130969389;
        public static final int attrG = 2130969390;
        public static final int attrH = 2130969529;

    }

    public static final class ColorIds {

        private ColorIds() {
        }

        public static final int colorA = 2131101002;
    }

    public static final class DimenIds {

        private DimenIds() {
        }

        public static final int dimenA = 2131167741;

    }

    public static final class DrawableIds {

        private DrawableIds() {
        }

        public static final int drawableA = 2131231576;
        public static final int drawableB = 2131231577;
        public static final int drawableC = 2131231701;
        public static final int drawableD = 2131231702;
        public static final int drawableE = 2131231709;
        public static final int drawableF = 2131231710;
    }


    public static final class IdIds {

        private IdIds() {
        }

        public static final int idA = 2131296757;
        public static final int idB = 2131296919;
        public static final int idC = 2131297040;
    }

    public static final class LayoutIds {

        private LayoutIds() {
        }

        public static final int layoutA = 2131493061;

    }

    public static final class StringIds {

        private StringIds() {
        }

        public static final int stringA = 2131821475;
        public static final int stringB = 2131821630;
    }

    public static final class StyleIds {

        private StyleIds() {
        }

        public static final int styleA = 2131886566;
        public static final int styleB = 2131886567;
    }


    /**
     * Pairs one attribute array with index constants that give positions in it, so an entry is
     * read as styleableAttrIds[styleableIndexN].
     */
    public static final class StyleableIds {

        private StyleableIds() {
        }

        /**
         * Entries run in ascending order, so styleableIndex0 gives attrA's value 2130969176 and
         * styleableIndex6 gives attrH's value 2130969529, because attrG's value is not among them.
         */
        public static final int[] styleableAttrIds = new int[]{
                2130969176,
                2130969292,
                2130969296,
                2130969386,
                2130969387,
                2130969389,
                2130969529,
        };

        // 以下为 styleableAttrIds 中的索引
        public static final int styleableIndex0 = 0;

        public static final int styleableIndex1 = 1;

        public static final int styleableIndex2 = 2;

        public static final int styleableIndex3 = 3;

        public static final int styleableIndex4 = 4;

        public static final int styleableIndex5 = 5;

        /**
         * Index 6 is the last valid position; the array has seven entries, so any larger index
         * throws ArrayIndexOutOfBoundsException.
         */
        public static final int styleableIndex6 = 6;
    }
}
