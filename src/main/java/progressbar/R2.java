/*
 * Holds compile-time integer constants grouped by nested class: attribute, color, dimension,
 * drawable, view id, layout, string and style identifiers. The styleable class adds int arrays
 * that bundle attribute ids, each followed by constants giving the position of every id inside
 * that array. Nothing here computes anything, and R2 and each nested class have a private
 * constructor, so members are reached only through static access. The int fields are compile-time
 * constants, so Java copies their values into any class that reads them, and a changed value takes
 * effect only after those readers are recompiled.
 */
package progressbar;

/**
 * Suppresses every warning category for R2 and, through nesting, for each nested class, so no
 * warnings are reported for any of these constants.
 */
@SuppressWarnings("ALL")
public final class R2 {
  /**
   * Private and empty, so R2 cannot be instantiated from outside; it only serves as a namespace
   * for the nested classes.
   */
  private R2() {
  }

  /**
   * Attribute ids. The fields are not declared in numeric order, so find a constant by name, not
   * by position. The styleable arrays below list these same ids in hex form: attr_7f0401dc holds
   * 2130969052, which is 0x7f0401dc, the first entry of styleable_7f0401dc.
   */
  public static final class attr {
    /**
     * Each value is a static final int literal, so it is a compile-time constant and can appear in
     * switch case labels or annotation arguments, which the int[] arrays in styleable cannot.
     */
    public static final int attr_7f040290 = 2130969232;

    public static final int attr_7f0403ff = 2130969599;

    public static final int attr_7f040291 = 2130969233;

    public static final int attr_7f0405b9 = 2130970041;

    public static final int attr_7f040292 = 2130969234;

    public static final int attr_7f0405bc = 2130970044;

    public static final int attr_7f040293 = 2130969235;

    public static final int attr_7f04029e = 2130969246;

    public static final int attr_7f04029f = 2130969247;

    public static final int attr_7f0402a0 = 2130969248;

    public static final int attr_7f0402a1 = 2130969249;

    public static final int attr_7f0402a2 = 2130969250;

    public static final int attr_7f0402a3 = 2130969251;

    public static final int attr_7f0402a4 = 2130969252;

    public static final int attr_7f0402a5 = 2130969253;

    public static final int attr_7f0402a6 = 2130969254;

    public static final int attr_7f0402a7 = 2130969255;

    public static final int attr_7f0402a8 = 2130969256;

    public static final int attr_7f0402b5 = 2130969269;

    public static final int attr_7f0402b6 = 2130969270;

    public static final int attr_7f0402b7 = 2130969271;

    public static final int attr_7f0402b8 = 2130969272;

    public static final int attr_7f0402b9 = 2130969273;

    public static final int attr_7f0402ba = 2130969274;

    public static final int attr_7f0402bb = 2130969275;

    public static final int attr_7f0402bc = 2130969276;

    public static final int attr_7f0402bd = 2130969277;

    public static final int attr_7f0402be = 2130969278;

    public static final int attr_7f0402bf = 2130969279;

    /**
     * Lowest id in this class, and the first entry of styleable_7f0400b8, which then continues
     * from 0x7f04029e upward.
     */
    public static final int attr_7f0400b8 = 2130968760;

    public static final int attr_7f0402c0 = 2130969280;

    /**
     * First entry of styleable_7f0401b3; the other ten ids in that array all come from 0x7f0402b7
     * upward.
     */
    public static final int attr_7f0401b3 = 2130969011;

    public static final int attr_7f0402c1 = 2130969281;

    public static final int attr_7f0401dc = 2130969052;

    public static final int attr_7f0402c2 = 2130969282;

    public static final int attr_7f0401dd = 2130969053;

    public static final int attr_7f0402c3 = 2130969283;

    public static final int attr_7f0401de = 2130969054;

    public static final int attr_7f0402c4 = 2130969284;

    public static final int attr_7f0401df = 2130969055;

    public static final int attr_7f0402c9 = 2130969289;

    public static final int attr_7f0401e0 = 2130969056;

    public static final int attr_7f0402eb = 2130969323;

    /**
     * Not listed in styleable_7f0401dc, which goes from 0x7f0401e0 straight to 0x7f0401e4, so that
     * array leaves this id and the next two out.
     */
    public static final int attr_7f0401e1 = 2130969057;

    public static final int attr_7f0402ec = 2130969324;

    public static final int attr_7f0401e2 = 2130969058;

    public static final int attr_7f0402ed = 2130969325;

    public static final int attr_7f0401e3 = 2130969059;

    public static final int attr_7f0402ee = 2130969326;

    public static final int attr_7f0401e4 = 2130969060;

    public static final int attr_7f0402f3 = 2130969331;

    public static final int attr_7f0401e5 = 2130969061;

    public static final int attr_7f04031b = 2130969371;

    public static final int attr_7f0401e6 = 2130969062;

    public static final int attr_7f040322 = 2130969378;

    public static final int attr_7f0401e7 = 2130969063;

    public static final int attr_7f040323 = 2130969379;

    public static final int attr_7f0401e8 = 2130969064;

    public static final int attr_7f040328 = 2130969384;

    public static final int attr_7f0401e9 = 2130969065;

    public static final int attr_7f040331 = 2130969393;

    public static final int attr_7f0401ea = 2130969066;

    public static final int attr_7f040388 = 2130969480;

    public static final int attr_7f0401eb = 2130969067;

    public static final int attr_7f04038e = 2130969486;

    /**
     * This id and attr_7f0401ed are not listed in styleable_7f0401e6, which jumps from 0x7f0401eb
     * to 0x7f0401ee; that gap is why styleable_7f0401e6_7f0401ee is 6 rather than 8.
     */
    public static final int attr_7f0401ec = 2130969068;

    public static final int attr_7f04038f = 2130969487;

    public static final int attr_7f0401ed = 2130969069;

    public static final int attr_7f040391 = 2130969489;

    public static final int attr_7f0401ee = 2130969070;

    public static final int attr_7f0403b7 = 2130969527;

    /**
     * Also left out of styleable_7f0401e6, so 0x7f0401f0 follows 0x7f0401ee there directly.
     */
    public static final int attr_7f0401ef = 2130969071;

    public static final int attr_7f0403ba = 2130969530;

    public static final int attr_7f0401f0 = 2130969072;

    public static final int attr_7f0403c7 = 2130969543;

    public static final int attr_7f0401f1 = 2130969073;

    public static final int attr_7f0403c8 = 2130969544;

    public static final int attr_7f0401f2 = 2130969074;

    public static final int attr_7f0403c9 = 2130969545;

    /**
     * First entry of styleable_7f040259, although its field is declared near the end of this
     * class.
     */
    public static final int attr_7f040259 = 2130969177;

    public static final int attr_7f0403cb = 2130969547;

    /**
     * Blocks instantiation, as the private constructor of every nested class here does.
     */
    private attr() {
    }
  }

  /**
   * Color ids. Values step by one in line with the hex in the names: color_7f0602c0 to
   * color_7f0602c2 hold 2131100352 to 2131100354.
   */
  public static final class color {
    public static final int color_7f060137 = 2131099959;

    public static final int color_7f0602c0 = 2131100352;

    public static final int color_7f0602c1 = 2131100353;

    public static final int color_7f0602c2 = 2131100354;

    public static final int color_7f0604a9 = 2131100841;

    public static final int color_7f0604aa = 2131100842;

    public static final int color_7f0604ab = 2131100843;

    public static final int color_7f0604c1 = 2131100865;

    public static final int color_7f0604c2 = 2131100866;

    /**
     * Starts a run of fourteen consecutive ids, color_7f060505 through color_7f060512, with values
     * 2131100933 to 2131100946.
     */
    public static final int color_7f060505 = 2131100933;

    public static final int color_7f060506 = 2131100934;

    public static final int color_7f060507 = 2131100935;

    public static final int color_7f060508 = 2131100936;

    public static final int color_7f060509 = 2131100937;

    public static final int color_7f06050a = 2131100938;

    public static final int color_7f06050b = 2131100939;

    public static final int color_7f06050c = 2131100940;

    public static final int color_7f06050d = 2131100941;

    public static final int color_7f06050e = 2131100942;

    public static final int color_7f06050f = 2131100943;

    public static final int color_7f060510 = 2131100944;

    public static final int color_7f060511 = 2131100945;

    public static final int color_7f060512 = 2131100946;

    public static final int color_7f060560 = 2131101024;

    public static final int color_7f060569 = 2131101033;

    private color() {
    }
  }

  /**
   * Dimension ids. Declaration order is interleaved, with dimen_7f070197 placed between
   * dimen_7f07031f and dimen_7f070320, so neighbouring fields need not hold neighbouring values.
   */
  public static final class dimen {
    public static final int dimen_7f0702e0 = 2131165920;

    public static final int dimen_7f0702e1 = 2131165921;

    public static final int dimen_7f0702e2 = 2131165922;

    public static final int dimen_7f0702e3 = 2131165923;

    public static final int dimen_7f0702e4 = 2131165924;

    public static final int dimen_7f0702e5 = 2131165925;

    public static final int dimen_7f0702e6 = 2131165926;

    public static final int dimen_7f0702e7 = 2131165927;

    public static final int dimen_7f0702e8 = 2131165928;

    public static final int dimen_7f0702e9 = 2131165929;

    public static final int dimen_7f0702ea = 2131165930;

    public static final int dimen_7f070311 = 2131165969;

    public static final int dimen_7f070312 = 2131165970;

    public static final int dimen_7f070313 = 2131165971;

    public static final int dimen_7f070314 = 2131165972;

    public static final int dimen_7f070315 = 2131165973;

    public static final int dimen_7f070316 = 2131165974;

    public static final int dimen_7f070317 = 2131165975;

    public static final int dimen_7f070318 = 2131165976;

    public static final int dimen_7f070319 = 2131165977;

    public static final int dimen_7f07031a = 2131165978;

    public static final int dimen_7f07031b = 2131165979;

    public static final int dimen_7f07031c = 2131165980;

    public static final int dimen_7f07031d = 2131165981;

    public static final int dimen_7f07031e = 2131165982;

    public static final int dimen_7f07031f = 2131165983;

    public static final int dimen_7f070197 = 2131165591;

    public static final int dimen_7f070320 = 2131165984;

    public static final int dimen_7f070198 = 2131165592;

    public static final int dimen_7f070321 = 2131165985;

    public static final int dimen_7f070199 = 2131165593;

    public static final int dimen_7f070322 = 2131165986;

    public static final int dimen_7f07019a = 2131165594;

    public static final int dimen_7f070323 = 2131165987;

    public static final int dimen_7f07019b = 2131165595;

    public static final int dimen_7f070324 = 2131165988;

    public static final int dimen_7f07019c = 2131165596;

    public static final int dimen_7f070325 = 2131165989;

    public static final int dimen_7f07019d = 2131165597;

    public static final int dimen_7f070326 = 2131165990;

    public static final int dimen_7f07019e = 2131165598;

    public static final int dimen_7f070327 = 2131165991;

    public static final int dimen_7f07019f = 2131165599;

    public static final int dimen_7f070328 = 2131165992;

    public static final int dimen_7f0701a0 = 2131165600;

    public static final int dimen_7f070329 = 2131165993;

    public static final int dimen_7f0701a1 = 2131165601;

    /**
     * Highest value in this class, 2131166534, yet declared inside the run of 7f0701xx fields.
     */
    public static final int dimen_7f070546 = 2131166534;

    public static final int dimen_7f0701a2 = 2131165602;

    public static final int dimen_7f0701a3 = 2131165603;

    public static final int dimen_7f0701a4 = 2131165604;

    public static final int dimen_7f0701a5 = 2131165605;

    public static final int dimen_7f0701a6 = 2131165606;

    public static final int dimen_7f0701a7 = 2131165607;

    public static final int dimen_7f0701a8 = 2131165608;

    public static final int dimen_7f0701a9 = 2131165609;

    public static final int dimen_7f0701aa = 2131165610;

    public static final int dimen_7f0701ab = 2131165611;

    public static final int dimen_7f0701ac = 2131165612;

    public static final int dimen_7f0701ad = 2131165613;

    /**
     * These three, 2131165917 to 2131165919, directly precede dimen_7f0702e0 in value even though
     * they are declared last.
     */
    public static final int dimen_7f0702dd = 2131165917;

    public static final int dimen_7f0702de = 2131165918;

    public static final int dimen_7f0702df = 2131165919;

    private dimen() {
    }
  }

  /**
   * Drawable ids: a run of three from drawable_7f0802f9 to drawable_7f0802fb, then a run of twelve
   * from drawable_7f08032b to drawable_7f080336.
   */
  public static final class drawable {
    public static final int drawable_7f0802f9 = 2131231481;

    public static final int drawable_7f0802fa = 2131231482;

    public static final int drawable_7f0802fb = 2131231483;

    public static final int drawable_7f08032b = 2131231531;

    public static final int drawable_7f08032c = 2131231532;

    public static final int drawable_7f08032d = 2131231533;

    public static final int drawable_7f08032e = 2131231534;

    public static final int drawable_7f08032f = 2131231535;

    public static final int drawable_7f080330 = 2131231536;

    public static final int drawable_7f080331 = 2131231537;

    public static final int drawable_7f080332 = 2131231538;

    public static final int drawable_7f080333 = 2131231539;

    public static final int drawable_7f080334 = 2131231540;

    public static final int drawable_7f080335 = 2131231541;

    public static final int drawable_7f080336 = 2131231542;

    private drawable() {
    }
  }

  /**
   * View ids. Unlike most classes here, values rise in declaration order, from 2131296385 to
   * 2131297509.
   */
  public static final class id {
    public static final int id_7f090081 = 2131296385;

    public static final int id_7f09012f = 2131296559;

    public static final int id_7f090132 = 2131296562;

    public static final int id_7f090134 = 2131296564;

    public static final int id_7f0901a0 = 2131296672;

    public static final int id_7f0901b9 = 2131296697;

    public static final int id_7f0901fb = 2131296763;

    public static final int id_7f09021f = 2131296799;

    public static final int id_7f090222 = 2131296802;

    public static final int id_7f090223 = 2131296803;

    public static final int id_7f090224 = 2131296804;

    public static final int id_7f090287 = 2131296903;

    public static final int id_7f090288 = 2131296904;

    public static final int id_7f09028c = 2131296908;

    public static final int id_7f09028d = 2131296909;

    public static final int id_7f0902df = 2131296991;

    public static final int id_7f0903f9 = 2131297273;

    public static final int id_7f0903fb = 2131297275;

    public static final int id_7f0903fd = 2131297277;

    public static final int id_7f0903fe = 2131297278;

    public static final int id_7f0903ff = 2131297279;

    public static final int id_7f0904cd = 2131297485;

    public static final int id_7f0904e5 = 2131297509;

    private id() {
    }
  }

  /**
   * Two layout ids with consecutive values, 2131493171 and 2131493172.
   */
  public static final class layout {
    public static final int layout_7f0c0133 = 2131493171;

    public static final int layout_7f0c0134 = 2131493172;

    private layout() {
    }
  }

  /**
   * String ids. The first two are adjacent, then values jump from 2131820710 to 2131820714, and
   * after that step by one apart from one more gap at 2131820715.
   */
  public static final class string {
    public static final int string_7f1100a5 = 2131820709;

    public static final int string_7f1100a6 = 2131820710;

    public static final int string_7f1100aa = 2131820714;

    public static final int string_7f1100ac = 2131820716;

    public static final int string_7f1100ad = 2131820717;

    public static final int string_7f1100ae = 2131820718;

    public static final int string_7f1100af = 2131820719;

    public static final int string_7f1100b0 = 2131820720;

    public static final int string_7f1100b1 = 2131820721;

    private string() {
    }
  }

  /**
   * Style ids, not in ascending order: the block from style_7f1204f8 to style_7f12053b comes
   * first, then style_7f1201e1, style_7f1201e2 and the run from style_7f1204da to style_7f1204f7.
   */
  public static final class style {
    public static final int style_7f1204f8 = 2131887352;

    public static final int style_7f1204f9 = 2131887353;

    public static final int style_7f1204fa = 2131887354;

    public static final int style_7f1204fb = 2131887355;

    public static final int style_7f120534 = 2131887412;

    public static final int style_7f120535 = 2131887413;

    public static final int style_7f120536 = 2131887414;

    public static final int style_7f120537 = 2131887415;

    public static final int style_7f120538 = 2131887416;

    public static final int style_7f120539 = 2131887417;

    public static final int style_7f12053a = 2131887418;

    public static final int style_7f12053b = 2131887419;

    /**
     * Lowest style value, 2131886561, declared after higher ones, so a field's position says
     * nothing about its size.
     */
    public static final int style_7f1201e1 = 2131886561;

    public static final int style_7f1201e2 = 2131886562;

    public static final int style_7f1204da = 2131887322;

    public static final int style_7f1204db = 2131887323;

    public static final int style_7f1204dc = 2131887324;

    public static final int style_7f1204dd = 2131887325;

    public static final int style_7f1204de = 2131887326;

    public static final int style_7f1204df = 2131887327;

    public static final int style_7f1204e0 = 2131887328;

    public static final int style_7f1204e1 = 2131887329;

    public static final int style_7f1204e2 = 2131887330;

    public static final int style_7f1204e3 = 2131887331;

    public static final int style_7f1204e4 = 2131887332;

    public static final int style_7f1204e5 = 2131887333;

    public static final int style_7f1204e6 = 2131887334;

    public static final int style_7f1204ed = 2131887341;

    public static final int style_7f1204ee = 2131887342;

    public static final int style_7f1204ef = 2131887343;

    public static final int style_7f1204f0 = 2131887344;

    public static final int style_7f1204f1 = 2131887345;

    public static final int style_7f1204f2 = 2131887346;

    public static final int style_7f1204f3 = 2131887347;

    public static final int style_7f1204f4 = 2131887348;

    public static final int style_7f1204f5 = 2131887349;

    public static final int style_7f1204f6 = 2131887350;

    public static final int style_7f1204f7 = 2131887351;

    private style() {
    }
  }

  /**
   * Groups of attr ids. Each int[] is followed by one index constant per entry, named after the
   * array plus the attribute's hex, and valued from 0 up to the array length minus one in array
   * order. The ids in every array ascend, so inserting an id shifts each later index constant, and
   * an array and its indices must change together. Each id listed in these arrays is also declared
   * as a field of attr. The arrays are static final references, not compile-time constants, so
   * Java reads them at run time and does not inline them.
   */
  public static final class styleable {
    /**
     * Seven ids: 0x7f0401dc through 0x7f0401e0, then 0x7f0401e4 and 0x7f0401e5.
     */
    public static final int[] styleable_7f0401dc = {
      0x7f0401dc, 0x7f0401dd, 0x7f0401de, 0x7f0401df, 0x7f0401e0, 0x7f0401e4, 0x7f0401e5
    };

    public static final int styleable_7f0401dc_7f0401dc = 0;

    public static final int styleable_7f0401dc_7f0401dd = 1;

    public static final int styleable_7f0401dc_7f0401de = 2;

    public static final int styleable_7f0401dc_7f0401df = 3;

    public static final int styleable_7f0401dc_7f0401e0 = 4;

    /**
     * Index 5 because five ids, 0x7f0401dc to 0x7f0401e0, come before 0x7f0401e4 in the array.
     */
    public static final int styleable_7f0401dc_7f0401e4 = 5;

    public static final int styleable_7f0401dc_7f0401e5 = 6;

    /**
     * Ten ids from 0x7f0401e6 to 0x7f0401f2, leaving out 0x7f0401ec, 0x7f0401ed and 0x7f0401ef.
     */
    public static final int[] styleable_7f0401e6 = {
      0x7f0401e6, 0x7f0401e7, 0x7f0401e8, 0x7f0401e9, 0x7f0401ea, 0x7f0401eb, 0x7f0401ee, 0x7f0401f0, 0x7f0401f1, 0x7f0401f2
    };

    public static final int styleable_7f0401e6_7f0401e6 = 0;

    public static final int styleable_7f0401e6_7f0401e7 = 1;

    public static final int styleable_7f0401e6_7f0401e8 = 2;

    public static final int styleable_7f0401e6_7f0401e9 = 3;

    public static final int styleable_7f0401e6_7f0401ea = 4;

    public static final int styleable_7f0401e6_7f0401eb = 5;

    /**
     * Worked index: 0x7f0401e6 through 0x7f0401eb fill positions 0 to 5, so 0x7f0401ee sits at 6,
     * although its hex is eight past 0x7f0401e6.
     */
    public static final int styleable_7f0401e6_7f0401ee = 6;

    /**
     * Index 7: 0x7f0401f0 comes right after 0x7f0401ee because 0x7f0401ef is not in this array.
     */
    public static final int styleable_7f0401e6_7f0401f0 = 7;

    public static final int styleable_7f0401e6_7f0401f1 = 8;

    public static final int styleable_7f0401e6_7f0401f2 = 9;

    /**
     * Eleven ids, starting with 0x7f0401b3 and ending with 0x7f0405bc, so the last index constant
     * is 10.
     */
    public static final int[] styleable_7f0401b3 = {
      0x7f0401b3, 0x7f0402b7, 0x7f0402c0, 0x7f0402c1, 0x7f0402c2, 0x7f0402c4, 0x7f0402f3, 0x7f040322, 0x7f040323, 0x7f040388, 0x7f0405bc
    };

    public static final int styleable_7f0401b3_7f0401b3 = 0;

    public static final int styleable_7f0401b3_7f0402b7 = 1;

    /**
     * The ids 0x7f0402c0, 0x7f0402c2 and 0x7f0402c4 sit here at indices 2, 4 and 5, but at 0, 1
     * and 2 in styleable_7f0402c0, so an attribute's index depends on the array; use the constant
     * that carries the same array name.
     */
    public static final int styleable_7f0401b3_7f0402c0 = 2;

    public static final int styleable_7f0401b3_7f0402c1 = 3;

    public static final int styleable_7f0401b3_7f0402c2 = 4;

    public static final int styleable_7f0401b3_7f0402c4 = 5;

    public static final int styleable_7f0401b3_7f0402f3 = 6;

    public static final int styleable_7f0401b3_7f040322 = 7;

    public static final int styleable_7f0401b3_7f040323 = 8;

    public static final int styleable_7f0401b3_7f040388 = 9;

    public static final int styleable_7f0401b3_7f0405bc = 10;

    /**
     * Three ids, with 0x7f040292 left out, which puts 0x7f040293 at index 2 instead of 3.
     */
    public static final int[] styleable_7f040290 = {
      0x7f040290, 0x7f040291, 0x7f040293
    };

    public static final int styleable_7f040290_7f040290 = 0;

    public static final int styleable_7f040290_7f040291 = 1;

    public static final int styleable_7f040290_7f040293 = 2;

    /**
     * Thirteen ids, the longest array here, so its indices run from 0 to 12; the ids 0x7f0402a0 to
     * 0x7f0402a3 are skipped after 0x7f04029f.
     */
    public static final int[] styleable_7f0400b8 = {
      0x7f0400b8, 0x7f04029e, 0x7f04029f, 0x7f0402a4, 0x7f0402a5, 0x7f0402a6, 0x7f0402a7, 0x7f0402a8, 0x7f040331, 0x7f04038e, 0x7f04038f, 0x7f040391, 0x7f0403ff
    };

    public static final int styleable_7f0400b8_7f0400b8 = 0;

    public static final int styleable_7f0400b8_7f04029e = 1;

    public static final int styleable_7f0400b8_7f04029f = 2;

    /**
     * Index 3: 0x7f0402a4 follows 0x7f0400b8, 0x7f04029e and 0x7f04029f.
     */
    public static final int styleable_7f0400b8_7f0402a4 = 3;

    public static final int styleable_7f0400b8_7f0402a5 = 4;

    public static final int styleable_7f0400b8_7f0402a6 = 5;

    public static final int styleable_7f0400b8_7f0402a7 = 6;

    public static final int styleable_7f0400b8_7f0402a8 = 7;

    public static final int styleable_7f0400b8_7f040331 = 8;

    public static final int styleable_7f0400b8_7f04038e = 9;

    public static final int styleable_7f0400b8_7f04038f = 10;

    public static final int styleable_7f0400b8_7f040391 = 11;

    /**
     * Last of thirteen entries, hence 12; 0x7f0403ff is also the largest id in this array.
     */
    public static final int styleable_7f0400b8_7f0403ff = 12;

    /**
     * Ten ids from 0x7f040259 up to 0x7f0405b9, with wide gaps between neighbours such as
     * 0x7f0402eb and 0x7f040328.
     */
    public static final int[] styleable_7f040259 = {
      0x7f040259, 0x7f0402b5, 0x7f0402c9, 0x7f0402eb, 0x7f040328, 0x7f0403c7, 0x7f0403c8, 0x7f0403c9, 0x7f0403cb, 0x7f0405b9
    };

    public static final int styleable_7f040259_7f040259 = 0;

    public static final int styleable_7f040259_7f0402b5 = 1;

    public static final int styleable_7f040259_7f0402c9 = 2;

    public static final int styleable_7f040259_7f0402eb = 3;

    public static final int styleable_7f040259_7f040328 = 4;

    public static final int styleable_7f040259_7f0403c7 = 5;

    public static final int styleable_7f040259_7f0403c8 = 6;

    public static final int styleable_7f040259_7f0403c9 = 7;

    public static final int styleable_7f040259_7f0403cb = 8;

    /**
     * Last of ten entries, so its value is 9.
     */
    public static final int styleable_7f040259_7f0405b9 = 9;

    /**
     * Five ids; 0x7f0402bb to 0x7f0402bd are skipped, so 0x7f0402be lands at index 3.
     */
    public static final int[] styleable_7f0402b8 = {
      0x7f0402b8, 0x7f0402b9, 0x7f0402ba, 0x7f0402be, 0x7f0402bf
    };

    public static final int styleable_7f0402b8_7f0402b8 = 0;

    public static final int styleable_7f0402b8_7f0402b9 = 1;

    public static final int styleable_7f0402b8_7f0402ba = 2;

    public static final int styleable_7f0402b8_7f0402be = 3;

    public static final int styleable_7f0402b8_7f0402bf = 4;

    /**
     * Three ids, every second one from 0x7f0402c0; 0x7f0402c1 and 0x7f0402c3 are not listed, so
     * 0x7f0402c4 is at index 2.
     */
    public static final int[] styleable_7f0402c0 = {
      0x7f0402c0, 0x7f0402c2, 0x7f0402c4
    };

    public static final int styleable_7f0402c0_7f0402c0 = 0;

    public static final int styleable_7f0402c0_7f0402c2 = 1;

    public static final int styleable_7f0402c0_7f0402c4 = 2;

    /**
     * Private constructor, as in the other holder classes, so styleable is used only for its
     * static members.
     */
    private styleable() {
    }
  }
}
