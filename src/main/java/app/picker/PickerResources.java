/*
 * Collects the picker component's Android resource ids as int constants, with one non-instantiable
 * nested holder per resource kind. AttrRes ids come back as literal elements of the StyleableRes
 * arrays. Each StyleableRes index constant gives where one attribute sits inside its array, so an
 * attribute id, its array position and its index constant must agree. No method runs, and apart
 * from the styleable arrays every member is a compile-time constant.
 */
package app.picker;

/**
 * Generated resource reference class for com.support.picker.
 * Provides named constants that map to Android resource identifiers.
 */
public final class PickerResources {
    /**
     * The outer class and every holder have a private constructor and only static members, so no
     * instance is ever created.
     */
    private PickerResources() {}

    /**
     * Animation ids. These fields are static final ints with constant initializers, so javac
     * copies their values into every class that reads them; a value edited here reaches those
     * readers only after they are recompiled as well.
     */
    public static final class AnimRes {
        private AnimRes() {}

        public static final int animPickerA = 2131492970;
        public static final int animPickerB = 2131492986;
        public static final int animPickerC = 2131493067;
        public static final int animPickerD = 2131493068;
    }

    /**
     * Attribute ids. The StyleableRes arrays repeat these values as number literals rather than
     * referring to these fields, so the two copies are linked only by being equal.
     */
    public static final class AttrRes {
        private AttrRes() {}

        public static final int attrPickerAlpha = 2130969300;
        /**
         * Smallest id in styleablePickerAll, so it takes index 0 there.
         */
        public static final int attrPickerBackground = 2130968719;
        /**
         * Largest id in styleablePickerAll, so it sits at the last index, 17.
         */
        public static final int attrPickerBorder = 2130970729;
        public static final int attrPickerColor = 2130970359;
        public static final int attrPickerCornerRadius = 2130969297;
        public static final int attrPickerCount = 2130969809;
        public static final int attrPickerDivider = 2130968862;
        public static final int attrPickerDrawable = 2130969683;
        /**
         * Index 12 of styleablePickerAll.
         */
        public static final int attrPickerDuration = 2130969874;
        public static final int attrPickerElevation = 2130969314;
        /**
         * Also the only element of styleablePickerEnabled.
         */
        public static final int attrPickerEnabled = 2130969490;
        public static final int attrPickerFont = 2130969773;
        public static final int attrPickerFormat = 2130970142;
        public static final int attrPickerFrame = 2130969876;
        public static final int attrPickerGap = 2130970728;
        public static final int attrPickerGravity = 2130969310;
        public static final int attrPickerHeight = 2130969532;
        public static final int attrPickerHint = 2130970127;
        public static final int attrPickerIcon = 2130969301;
        public static final int attrPickerInset = 2130970430;
        public static final int attrPickerInterval = 2130969875;
        public static final int attrPickerItemHeight = 2130969207;
        /**
         * Also the only element of styleablePickerLabel.
         */
        public static final int attrPickerLabel = 2130969316;
        public static final int attrPickerLineSpacing = 2130969807;
        /**
         * Index 20 in styleablePickerMulti, between Scroll at 19 and Mode at 21.
         */
        public static final int attrPickerLoop = 2130969878;

        public static final int attrPickerMargin = 2130969312;

        public static final int attrPickerMaxHeight = 2130969175;

        /**
         * MinWidth and MaxWidth are consecutive values, so in the ascending styleablePickerAll
         * they sit side by side at indices 6 and 7.
         */
        public static final int attrPickerMaxWidth = 2130969573;

        public static final int attrPickerMinHeight = 2130969682;

        public static final int attrPickerMinWidth = 2130969572;
        public static final int attrPickerMode = 2130970212;
        public static final int attrPickerOffset = 2130969810;
        public static final int attrPickerOrientation = 2130969311;
        public static final int attrPickerPadding = 2130968789;
        public static final int attrPickerR = 2130970215;
        /**
         * Listed in two arrays at different positions: index 4 of styleablePickerAll and index 0
         * of styleablePickerSingle. The index constant to use therefore depends on which array the
         * values were read with.
         */
        public static final int attrPickerRadius = 2130969533;
        public static final int attrPickerRipple = 2130969315;
        public static final int attrPickerScroll = 2130969877;
        public static final int attrPickerSelectedColor = 2130969258;
        public static final int attrPickerShadow = 2130969298;
        public static final int attrPickerSize = 2130970358;
        public static final int attrPickerSpan = 2130970409;
        public static final int attrPickerStroke = 2130969313;
        public static final int attrPickerStyle = 2130969570;
        public static final int attrPickerSubtitle = 2130969309;
        public static final int attrPickerTextColor = 2130968787;
        public static final int attrPickerTextSize = 2130968788;
        public static final int attrPickerTint = 2130970211;
        /**
         * Index 6 in styleablePickerMulti, right after Alpha at 5.
         */
        public static final int attrPickerTitle = 2130969308;
        /**
         * Only element of styleablePickerWeight.
         */
        public static final int attrPickerWeight = 2130970404;

        public static final int attrPickerWidth = 2130969491;
    }

    /**
     * Boolean resource ids; they identify the values, which are looked up from resources at
     * runtime rather than stored here.
     */
    public static final class BoolRes {
        private BoolRes() {}

        public static final int pickerFlagA = 2131100985;
        public static final int pickerFlagB = 2131100986;
    }

    /**
     * Dimension ids in two name series. Values rise with the letters in each series, and the
     * doubled series continues the single one: dimenPickerZ is 2131166042 and dimenPickerAa is
     * 2131166043, even though the fields are declared interleaved as A, Aa, B, Bb.
     */
    public static final class DimenRes {
        private DimenRes() {}

        public static final int dimenPickerA = 2131165707;
        public static final int dimenPickerAa = 2131166043;
        public static final int dimenPickerB = 2131165708;
        public static final int dimenPickerBb = 2131166044;
        public static final int dimenPickerC = 2131165709;
        public static final int dimenPickerCc = 2131166045;
        public static final int dimenPickerD = 2131165710;
        public static final int dimenPickerDd = 2131166046;
        public static final int dimenPickerE = 2131166021;
        public static final int dimenPickerEe = 2131166280;
        public static final int dimenPickerF = 2131166022;
        public static final int dimenPickerFf = 2131166281;
        public static final int dimenPickerG = 2131166023;
        public static final int dimenPickerGg = 2131166282;
        public static final int dimenPickerH = 2131166024;
        public static final int dimenPickerHh = 2131166429;
        public static final int dimenPickerI = 2131166025;
        public static final int dimenPickerIi = 2131166444;
        public static final int dimenPickerJ = 2131166026;
        public static final int dimenPickerJj = 2131166445;
        public static final int dimenPickerK = 2131166027;
        public static final int dimenPickerKk = 2131166446;
        public static final int dimenPickerL = 2131166028;
        public static final int dimenPickerLl = 2131166447;
        public static final int dimenPickerM = 2131166029;
        public static final int dimenPickerMm = 2131166448;
        public static final int dimenPickerN = 2131166030;
        public static final int dimenPickerNn = 2131166449;
        /**
         * The doubled-letter series stops at Nn, so letters O to Z appear only singly.
         */
        public static final int dimenPickerO = 2131166031;
        public static final int dimenPickerP = 2131166032;
        public static final int dimenPickerQ = 2131166033;
        public static final int dimenPickerR = 2131166034;
        public static final int dimenPickerS = 2131166035;
        public static final int dimenPickerT = 2131166036;
        public static final int dimenPickerU = 2131166037;
        public static final int dimenPickerV = 2131166038;
        public static final int dimenPickerW = 2131166039;
        public static final int dimenPickerX = 2131166040;
        public static final int dimenPickerY = 2131166041;
        public static final int dimenPickerZ = 2131166042;
    }

    /**
     * Drawable ids; like the other holders, this stores only ids, not the images.
     */
    public static final class DrawableRes {
        private DrawableRes() {}

        public static final int drawablePickerA = 2131886504;
        public static final int drawablePickerB = 2131886505;
        public static final int drawablePickerC = 2131886585;
        public static final int drawablePickerD = 2131887216;
    }

    /**
     * View ids. idPickerC through idPickerH are six consecutive values, 2131296526 to 2131296531,
     * while the rest are spread out.
     */
    public static final class IdRes {
        private IdRes() {}

        public static final int idPickerA = 2131296348;
        public static final int idPickerB = 2131296422;
        public static final int idPickerC = 2131296526;
        public static final int idPickerD = 2131296527;
        public static final int idPickerE = 2131296528;
        public static final int idPickerF = 2131296529;
        public static final int idPickerG = 2131296530;
        public static final int idPickerH = 2131296531;
        public static final int idPickerI = 2131296542;
        public static final int idPickerJ = 2131296555;
        public static final int idPickerK = 2131296735;
        public static final int idPickerL = 2131296809;
        public static final int idPickerM = 2131296916;
        public static final int idPickerN = 2131296920;
        public static final int idPickerO = 2131296922;
        public static final int idPickerP = 2131297037;
        public static final int idPickerQ = 2131297173;
        public static final int idPickerR = 2131297289;
        public static final int idPickerS = 2131297296;
        public static final int idPickerT = 2131297390;
        public static final int idPickerU = 2131297534;
    }

    /**
     * Layout ids, declared in a different order from their values: pickerLayout is lowest,
     * pickerItemLayout is one above it, and pickerDialogLayout is last.
     */
    public static final class LayoutRes {
        private LayoutRes() {}

        public static final int pickerDialogLayout = 2130903051;
        public static final int pickerItemLayout = 2130903041;
        public static final int pickerLayout = 2130903040;
    }

    /**
     * Holds a single string id.
     */
    public static final class StringRes {
        private StringRes() {}

        public static final int stringPickerA = 2131755012;
    }

    /**
     * Style ids in the same two-series form as DimenRes: stylePickerZ is 2131821356, stylePickerAa
     * follows at 2131821357, and the doubled series runs to Ll.
     */
    public static final class StyleRes {
        private StyleRes() {}

        public static final int stylePickerA = 2131820591;
        public static final int stylePickerAa = 2131821357;
        public static final int stylePickerB = 2131820614;
        public static final int stylePickerBb = 2131821358;
        public static final int stylePickerC = 2131820616;
        public static final int stylePickerCc = 2131821359;
        public static final int stylePickerD = 2131820701;
        public static final int stylePickerDd = 2131821360;
        public static final int stylePickerE = 2131820705;
        public static final int stylePickerEe = 2131821386;
        public static final int stylePickerF = 2131820706;
        public static final int stylePickerFf = 2131821409;
        public static final int stylePickerG = 2131820722;
        public static final int stylePickerGg = 2131821479;
        public static final int stylePickerH = 2131820723;
        public static final int stylePickerHh = 2131821581;
        public static final int stylePickerI = 2131820724;
        public static final int stylePickerIi = 2131821583;
        public static final int stylePickerJ = 2131820725;
        public static final int stylePickerJj = 2131821626;
        public static final int stylePickerK = 2131820739;
        public static final int stylePickerKk = 2131822159;
        public static final int stylePickerL = 2131820740;
        public static final int stylePickerLl = 2131822404;
        public static final int stylePickerM = 2131820747;
        public static final int stylePickerN = 2131820766;
        public static final int stylePickerO = 2131821251;
        public static final int stylePickerP = 2131821316;
        public static final int stylePickerQ = 2131821320;
        public static final int stylePickerR = 2131821321;
        public static final int stylePickerS = 2131821349;
        public static final int stylePickerT = 2131821350;
        public static final int stylePickerU = 2131821351;
        public static final int stylePickerV = 2131821352;
        public static final int stylePickerW = 2131821353;
        public static final int stylePickerX = 2131821354;
        public static final int stylePickerY = 2131821355;
        public static final int stylePickerZ = 2131821356;
    }

    /**
     * Each int[] lists attribute ids in ascending order, and each constant named array_attr is the
     * position of that attribute within the array, the kind of index used to read a TypedArray
     * obtained with that array. Unlike the other holders, these arrays are objects created when
     * the class is initialized; they are not constant variables and are not inlined into callers.
     */
    public static final class StyleableRes {
        private StyleableRes() {}

        /**
         * One element, so the only valid index into it is 0.
         */
        public static final int[] styleablePickerEnabled = new int[] {
            2130969490
        };
        public static final int styleablePickerEnabled_attrPickerEnabled = 0;

        /**
         * Eighteen ids at indices 0 to 17. Inserting or removing an id shifts every later
         * position, so each index constant past that point would then name a different attribute.
         */
        public static final int[] styleablePickerAll = new int[] {
            2130968719, 2130968787, 2130968788, 2130968789, 2130969533, 2130969570, 2130969572,
            2130969573, 2130969683, 2130969807, 2130969809, 2130969810, 2130969874, 2130970127,
            2130970142, 2130970409, 2130970728, 2130970729
        };
        /**
         * Constants are listed alphabetically, not by index. For example, Border is 17 because
         * 2130970729 is the largest element, and TextColor is 1 because 2130968787 is the second
         * smallest.
         */
        public static final int styleablePickerAll_attrPickerBackground = 0;
        public static final int styleablePickerAll_attrPickerBorder = 17;
        public static final int styleablePickerAll_attrPickerCount = 10;
        public static final int styleablePickerAll_attrPickerDrawable = 8;
        public static final int styleablePickerAll_attrPickerDuration = 12;
        public static final int styleablePickerAll_attrPickerFormat = 14;
        public static final int styleablePickerAll_attrPickerGap = 16;
        public static final int styleablePickerAll_attrPickerHint = 13;
        public static final int styleablePickerAll_attrPickerLineSpacing = 9;
        public static final int styleablePickerAll_attrPickerMaxWidth = 7;
        public static final int styleablePickerAll_attrPickerMinWidth = 6;
        public static final int styleablePickerAll_attrPickerOffset = 11;
        public static final int styleablePickerAll_attrPickerPadding = 3;
        public static final int styleablePickerAll_attrPickerRadius = 4;
        public static final int styleablePickerAll_attrPickerSpan = 15;
        public static final int styleablePickerAll_attrPickerStyle = 5;
        public static final int styleablePickerAll_attrPickerTextColor = 1;
        public static final int styleablePickerAll_attrPickerTextSize = 2;

        /**
         * Twenty-six ids at indices 0 to 25, again in ascending order, so each index below is the
         * count of smaller ids in the array.
         */
        public static final int[] styleablePickerMulti = new int[] {
            2130968862, 2130969207, 2130969258, 2130969297, 2130969298, 2130969300, 2130969308,
            2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315,
            2130969532, 2130969682, 2130969773, 2130969875, 2130969876, 2130969877, 2130969878,
            2130970212, 2130970215, 2130970358, 2130970359, 2130970430
        };
        /**
         * Alpha is 5 because five ids are smaller: those of Divider, ItemHeight, SelectedColor,
         * CornerRadius and Shadow.
         */
        public static final int styleablePickerMulti_attrPickerAlpha = 5;
        /**
         * Color is 24 because only Inset, at 25, has a larger id.
         */
        public static final int styleablePickerMulti_attrPickerColor = 24;
        public static final int styleablePickerMulti_attrPickerCornerRadius = 3;
        /**
         * Divider is 0 as the smallest id in the array.
         */
        public static final int styleablePickerMulti_attrPickerDivider = 0;
        public static final int styleablePickerMulti_attrPickerElevation = 12;
        public static final int styleablePickerMulti_attrPickerFont = 16;
        public static final int styleablePickerMulti_attrPickerFrame = 18;
        public static final int styleablePickerMulti_attrPickerGravity = 8;
        public static final int styleablePickerMulti_attrPickerHeight = 14;
        public static final int styleablePickerMulti_attrPickerInset = 25;
        public static final int styleablePickerMulti_attrPickerInterval = 17;
        public static final int styleablePickerMulti_attrPickerItemHeight = 1;
        public static final int styleablePickerMulti_attrPickerLoop = 20;
        public static final int styleablePickerMulti_attrPickerMargin = 10;
        public static final int styleablePickerMulti_attrPickerMinHeight = 15;
        public static final int styleablePickerMulti_attrPickerMode = 21;
        public static final int styleablePickerMulti_attrPickerOrientation = 9;
        public static final int styleablePickerMulti_attrPickerR = 22;
        public static final int styleablePickerMulti_attrPickerRipple = 13;
        public static final int styleablePickerMulti_attrPickerScroll = 19;
        public static final int styleablePickerMulti_attrPickerSelectedColor = 2;
        public static final int styleablePickerMulti_attrPickerShadow = 4;
        public static final int styleablePickerMulti_attrPickerSize = 23;
        public static final int styleablePickerMulti_attrPickerStroke = 11;
        public static final int styleablePickerMulti_attrPickerSubtitle = 7;
        public static final int styleablePickerMulti_attrPickerTitle = 6;

        /**
         * Repeats the Radius id, here at index 0 instead of 4 as in styleablePickerAll.
         */
        public static final int[] styleablePickerSingle = new int[] {
            2130969533
        };
        public static final int styleablePickerSingle_attrPickerRadius = 0;

        /**
         * One-element array for the Label attribute, so its index constant below is 0.
         */
        public static final int[] styleablePickerLabel = new int[] {
            2130969316
        };
        public static final int styleablePickerLabel_attrPickerLabel = 0;

        public static final int[] styleablePickerWeight = new int[] {
            2130970404
        };

        /**
         * Index 0 is the only position in styleablePickerWeight; any higher index is out of range
         * for a TypedArray obtained with this array.
         */
        public static final int styleablePickerWeight_attrPickerWeight = 0;
    }
}
