/*
 * Groups Android resource ids into nested holder classes, one per resource type, that hold only
 * int fields and arrays. Every id follows the well-known 0xPPTTEEEE layout: 0x7f in the top byte,
 * a type byte shared by all fields of one holder, and an entry index in the low 16 bits. Some
 * fields are set inline and others in a static block; the latter are not compile-time constants,
 * so their values are read when the holder initializes rather than copied into the code that uses
 * them. StyleableIds collects some of the attribute ids into arrays with a position constant for
 * each entry.
 */
package app.input;

/**
 * Resource ids; each field is named after the hex value of its id.
 */
public final class ResourceIds {

  /**
   * The private constructor stops the outer class from being instantiated, since it serves only as
   * a container for the nested holders.
   */
  private ResourceIds() {
  }

  /**
   * Attribute ids use type byte 0x04. For example, attr_7f040000 is 0x7f000000 (2130706432) plus
   * 0x040000 (262144), which gives 2130968576.
   */
  public static final class AttrIds {

    public static final int attr_7f040000 = 2130968576;

    public static final int attr_7f040001 = 2130968577;

    public static final int attr_7f0401bd = 2130969021;

    public static final int attr_7f0401be = 2130969022;

    /**
     * This field is blank and is assigned in the static block. Unlike its inline neighbours it is
     * not a constant variable, so it cannot be a switch case label or part of another constant
     * initializer.
     */
    public static final int attr_7f0401d0;

    public static final int attr_7f0401d3;

    public static final int attr_7f0401f5 = 2130969077;

    public static final int attr_7f040263 = 2130969187;

    public static final int attr_7f04026e = 2130969198;

    public static final int attr_7f040271 = 2130969201;

    public static final int attr_7f040272 = 2130969202;

    public static final int attr_7f040273 = 2130969203;

    public static final int attr_7f040274 = 2130969204;

    public static final int attr_7f040283 = 2130969219;

    public static final int attr_7f040296 = 2130969238;

    public static final int attr_7f040297 = 2130969239;

    public static final int attr_7f040298 = 2130969240;

    public static final int attr_7f040299 = 2130969241;

    public static final int attr_7f04029a;

    public static final int attr_7f04029c = 2130969244;

    public static final int attr_7f04029d = 2130969245;

    public static final int attr_7f0402ac = 2130969260;

    public static final int attr_7f0402db = 2130969307;

    public static final int attr_7f04039a = 2130969498;

    public static final int attr_7f0405ad = 2130970029;

    private AttrIds() {
    }

    static {
      // These three are set once when AttrIds initializes, and each still matches its name. For
      // example, 0x1d0 (464) added to 2130968576 gives 2130969040, and 0x29a (666) added gives
      // 2130969242.
      attr_7f0401d0 = 2130969040;
      attr_7f0401d3 = 2130969043;
      attr_7f04029a = 2130969242;
    }
  }

  /**
   * String ids use type byte 0x06, which gives a base of 2131099648. string_7f06027f adds 0x27f
   * (639) to reach 2131100287. Entry indices skip values, so neighbouring fields are not always
   * one apart.
   */
  public static final class StringIds {

    public static final int string_7f06027f = 2131100287;

    public static final int string_7f060280 = 2131100288;

    public static final int string_7f060281 = 2131100289;

    public static final int string_7f060282 = 2131100290;

    public static final int string_7f060283 = 2131100291;

    public static final int string_7f060284 = 2131100292;

    public static final int string_7f060285 = 2131100293;

    public static final int string_7f060286 = 2131100294;

    /**
     * This is blank, like the run from 0x49e to 0x4a7 below, while string_7f0604a8 right after
     * that run is inline.
     */
    public static final int string_7f0602c7;

    public static final int string_7f06048d = 2131100813;

    public static final int string_7f06048e = 2131100814;

    public static final int string_7f060490 = 2131100816;

    public static final int string_7f060491 = 2131100817;

    public static final int string_7f060492 = 2131100818;

    public static final int string_7f060493 = 2131100819;

    public static final int string_7f060494 = 2131100820;

    public static final int string_7f06049e;

    public static final int string_7f06049f;

    public static final int string_7f0604a0;

    public static final int string_7f0604a1;

    public static final int string_7f0604a2;

    public static final int string_7f0604a3;

    public static final int string_7f0604a4;

    public static final int string_7f0604a5;

    public static final int string_7f0604a6;

    public static final int string_7f0604a7;

    public static final int string_7f0604a8 = 2131100840;

    public static final int string_7f060555 = 2131101013;

    public static final int string_7f060556 = 2131101014;

    private StringIds() {
    }

    static {
      // string_7f0602c7 is 2131099648 plus 0x2c7 (711), which is 2131100359. The assignments that
      // follow are consecutive, from 2131100830 up to 2131100839.
      string_7f0602c7 = 2131100359;
      string_7f06049e = 2131100830;
      string_7f06049f = 2131100831;
      string_7f0604a0 = 2131100832;
      string_7f0604a1 = 2131100833;
      string_7f0604a2 = 2131100834;
      string_7f0604a3 = 2131100835;
      string_7f0604a4 = 2131100836;
      string_7f0604a5 = 2131100837;
      string_7f0604a6 = 2131100838;
      string_7f0604a7 = 2131100839;
    }
  }

  /**
   * Dimension ids use type byte 0x07, which gives a base of 2131165184. dimen_7f070163 adds 0x163
   * (355) to reach 2131165539.
   */
  public static final class DimenIds {

    public static final int dimen_7f070163 = 2131165539;

    public static final int dimen_7f070166 = 2131165542;

    public static final int dimen_7f070167 = 2131165543;

    public static final int dimen_7f070168 = 2131165544;

    public static final int dimen_7f070169 = 2131165545;

    /**
     * Inline and blank fields are mixed in this class. When adding or moving an id, give it
     * exactly one of an initializer or a static-block assignment: a blank final that is never
     * assigned fails to compile, and so does one that gets both.
     */
    public static final int dimen_7f0701ae;

    public static final int dimen_7f0701af;

    public static final int dimen_7f0701b0;

    public static final int dimen_7f0701b1;

    public static final int dimen_7f0701b2 = 2131165618;

    public static final int dimen_7f0701b3;

    public static final int dimen_7f0701b4;

    public static final int dimen_7f0701b5;

    public static final int dimen_7f0701b6;

    public static final int dimen_7f0701b7;

    public static final int dimen_7f0702af;

    public static final int dimen_7f0702b0 = 2131165872;

    public static final int dimen_7f0702b1 = 2131165873;

    public static final int dimen_7f0702b2 = 2131165874;

    public static final int dimen_7f0702b3 = 2131165875;

    public static final int dimen_7f0702b4;

    public static final int dimen_7f0702b5 = 2131165877;

    public static final int dimen_7f0702b6 = 2131165878;

    public static final int dimen_7f0702b7 = 2131165879;

    public static final int dimen_7f0702b8;

    public static final int dimen_7f0702bc;

    public static final int dimen_7f0702be;

    public static final int dimen_7f0702bf = 2131165887;

    public static final int dimen_7f0702c0 = 2131165888;

    public static final int dimen_7f0702c1 = 2131165889;

    public static final int dimen_7f0702c2;

    public static final int dimen_7f0702c3;

    public static final int dimen_7f0702c4 = 2131165892;

    public static final int dimen_7f0702c5 = 2131165893;

    public static final int dimen_7f0702c6 = 2131165894;

    public static final int dimen_7f0702c7;

    public static final int dimen_7f0702c8 = 2131165896;

    public static final int dimen_7f0702c9 = 2131165897;

    public static final int dimen_7f0702ca = 2131165898;

    public static final int dimen_7f0702cb;

    public static final int dimen_7f0702cc;

    public static final int dimen_7f0702cd;

    public static final int dimen_7f0702cf = 2131165903;

    public static final int dimen_7f0702d0 = 2131165904;

    public static final int dimen_7f0702d1 = 2131165905;

    public static final int dimen_7f0702d2;

    public static final int dimen_7f0702d3;

    public static final int dimen_7f0702d4 = 2131165908;

    public static final int dimen_7f0702d5 = 2131165909;

    public static final int dimen_7f0702d6 = 2131165910;

    public static final int dimen_7f0702d7 = 2131165911;

    public static final int dimen_7f0702d8;

    public static final int dimen_7f0702d9 = 2131165913;

    public static final int dimen_7f0702da;

    public static final int dimen_7f0702db;

    public static final int dimen_7f0702dc = 2131165916;

    public static final int dimen_7f0702f8;

    public static final int dimen_7f0703d7;

    public static final int dimen_7f0703d8;

    public static final int dimen_7f070462 = 2131166306;

    public static final int dimen_7f070463 = 2131166307;

    public static final int dimen_7f070464 = 2131166308;

    public static final int dimen_7f070465 = 2131166309;

    public static final int dimen_7f070466 = 2131166310;

    public static final int dimen_7f070467 = 2131166311;

    public static final int dimen_7f070468 = 2131166312;

    public static final int dimen_7f0704e7 = 2131166439;

    public static final int dimen_7f070a1d;

    private DimenIds() {
    }

    static {
      // Each line here must name a blank field declared above. For example, dimen_7f0701ae is
      // 2131165184 plus 0x1ae (430), which is 2131165614.
      dimen_7f0701ae = 2131165614;
      dimen_7f0701af = 2131165615;
      dimen_7f0701b0 = 2131165616;
      dimen_7f0701b1 = 2131165617;
      dimen_7f0701b3 = 2131165619;
      dimen_7f0701b4 = 2131165620;
      dimen_7f0701b5 = 2131165621;
      dimen_7f0701b6 = 2131165622;
      dimen_7f0701b7 = 2131165623;
      dimen_7f0702af = 2131165871;
      dimen_7f0702b4 = 2131165876;
      dimen_7f0702b8 = 2131165880;
      dimen_7f0702bc = 2131165884;
      dimen_7f0702be = 2131165886;
      dimen_7f0702c2 = 2131165890;
      dimen_7f0702c3 = 2131165891;
      dimen_7f0702c7 = 2131165895;
      dimen_7f0702cb = 2131165899;
      dimen_7f0702cc = 2131165900;
      dimen_7f0702cd = 2131165901;
      dimen_7f0702d2 = 2131165906;
      dimen_7f0702d3 = 2131165907;
      dimen_7f0702d8 = 2131165912;
      dimen_7f0702da = 2131165914;
      dimen_7f0702db = 2131165915;
      dimen_7f0702f8 = 2131165944;
      dimen_7f0703d7 = 2131166167;
      dimen_7f0703d8 = 2131166168;
      // 0xa1d (2589) added to 2131165184 gives 2131167773, the highest dimension index in the
      // class.
      dimen_7f070a1d = 2131167773;
    }
  }

  /**
   * Drawable ids use type byte 0x08, which gives a base of 2131230720. drawable_7f0802a9 adds
   * 0x2a9 (681) to reach 2131231401.
   */
  public static final class DrawableIds {

    public static final int drawable_7f0802a9 = 2131231401;

    public static final int drawable_7f0802aa = 2131231402;

    public static final int drawable_7f0802ab = 2131231403;

    public static final int drawable_7f0802ac = 2131231404;

    public static final int drawable_7f0802ad = 2131231405;

    public static final int drawable_7f0802ae = 2131231406;

    public static final int drawable_7f0802af = 2131231407;

    public static final int drawable_7f0802b0 = 2131231408;

    public static final int drawable_7f0802b1 = 2131231409;

    public static final int drawable_7f0802b2 = 2131231410;

    public static final int drawable_7f0802dd = 2131231453;

    public static final int drawable_7f0802de;

    public static final int drawable_7f0802df = 2131231455;

    public static final int drawable_7f0802e0 = 2131231456;

    public static final int drawable_7f0802f2;

    public static final int drawable_7f0802f3 = 2131231475;

    public static final int drawable_7f0802f4 = 2131231476;

    public static final int drawable_7f0802f5;

    public static final int drawable_7f0802f6;

    public static final int drawable_7f0802f7;

    public static final int drawable_7f0802f8;

    public static final int drawable_7f080312 = 2131231506;

    public static final int drawable_7f080313 = 2131231507;

    public static final int drawable_7f0803a8 = 2131231656;

    public static final int drawable_7f0803ae = 2131231662;

    public static final int drawable_7f0803bb = 2131231675;

    private DrawableIds() {
    }

    static {
      // drawable_7f0802de is 2131230720 plus 0x2de (734), which is 2131231454.
      drawable_7f0802de = 2131231454;
      drawable_7f0802f2 = 2131231474;
      drawable_7f0802f5 = 2131231477;
      drawable_7f0802f6 = 2131231478;
      drawable_7f0802f7 = 2131231479;
      drawable_7f0802f8 = 2131231480;
    }
  }

  /**
   * View ids use type byte 0x09, which gives a base of 2131296256. id_7f0900d7 adds 0xd7 (215) to
   * reach 2131296471. Of the 25 fields, 13 are blank and get their values in the static block.
   */
  public static final class ViewIds {

    public static final int id_7f0900a3;

    public static final int id_7f0900c3;

    public static final int id_7f0900d7 = 2131296471;

    public static final int id_7f0900d8;

    public static final int id_7f0900d9;

    public static final int id_7f0900ff;

    public static final int id_7f090138;

    public static final int id_7f09013f = 2131296575;

    public static final int id_7f090165;

    public static final int id_7f0901d7 = 2131296727;

    public static final int id_7f0901f8;

    public static final int id_7f0901fa = 2131296762;

    public static final int id_7f09020a;

    public static final int id_7f09024f;

    public static final int id_7f0902d8 = 2131296984;

    public static final int id_7f0902d9 = 2131296985;

    public static final int id_7f0902db = 2131296987;

    public static final int id_7f0902dc = 2131296988;

    public static final int id_7f0902e1 = 2131296993;

    public static final int id_7f0903df = 2131297247;

    public static final int id_7f0903e3 = 2131297251;

    public static final int id_7f0903f4;

    public static final int id_7f090448 = 2131297352;

    public static final int id_7f090455;

    public static final int id_7f090470;

    private ViewIds() {
    }

    static {
      // id_7f0900a3 is 2131296256 plus 0xa3 (163), which is 2131296419.
      id_7f0900a3 = 2131296419;
      id_7f0900c3 = 2131296451;
      id_7f0900d8 = 2131296472;
      id_7f0900d9 = 2131296473;
      id_7f0900ff = 2131296511;
      id_7f090138 = 2131296568;
      id_7f090165 = 2131296613;
      id_7f0901f8 = 2131296760;
      id_7f09020a = 2131296778;
      id_7f09024f = 2131296847;
      id_7f0903f4 = 2131297268;
      id_7f090455 = 2131297365;
      // 0x470 (1136) added to 2131296256 gives 2131297392.
      id_7f090470 = 2131297392;
    }
  }

  /**
   * Layout ids use type byte 0x0c, which gives a base of 2131492864. All six fields are inline, so
   * this holder has no static block. layout_7f0c0071 adds 0x71 (113) to reach 2131492977.
   */
  public static final class LayoutIds {

    public static final int layout_7f0c0071 = 2131492977;

    public static final int layout_7f0c0072 = 2131492978;

    public static final int layout_7f0c0075 = 2131492981;

    public static final int layout_7f0c007d = 2131492989;

    public static final int layout_7f0c0086 = 2131492998;

    public static final int layout_7f0c00c2 = 2131493058;

    private LayoutIds() {
    }
  }

  /**
   * Integer ids use type byte 0x11, which gives a base of 2131820544. integer_7f1100a3 adds 0xa3
   * (163) to reach 2131820707.
   */
  public static final class IntegerIds {

    public static final int integer_7f1100a3 = 2131820707;

    public static final int integer_7f1100a4;

    public static final int integer_7f1100ab = 2131820715;

    private IntegerIds() {
    }

    static {
      // The index is one above integer_7f1100a3, so the value 2131820708 is also one above.
      integer_7f1100a4 = 2131820708;
    }
  }

  /**
   * Style ids use type byte 0x12, which gives a base of 2131886080. style_7f12019e adds 0x19e
   * (414) to reach 2131886494.
   */
  public static final class StyleIds {

    public static final int style_7f12018f;

    public static final int style_7f12019e = 2131886494;

    public static final int style_7f12019f;

    public static final int style_7f1201a7;

    public static final int style_7f12051f = 2131887391;

    public static final int style_7f120520 = 2131887392;

    public static final int style_7f120524 = 2131887396;

    public static final int style_7f120525 = 2131887397;

    public static final int style_7f12052e = 2131887406;

    public static final int style_7f12052f = 2131887407;

    public static final int style_7f120530 = 2131887408;

    public static final int style_7f12053c = 2131887420;

    public static final int style_7f120676 = 2131887734;

    private StyleIds() {
    }

    static {
      // style_7f12018f is 2131886080 plus 0x18f (399), which is 2131886479.
      style_7f12018f = 2131886479;
      style_7f12019f = 2131886495;
      style_7f1201a7 = 2131886503;
    }
  }

  /**
   * Attribute arrays, each named after its first attribute, and the index of every attribute
   * within its array.
   */
  public static final class StyleableIds {

    /**
     * Each array holds attribute ids in ascending order. The constant named after the array plus
     * an attribute's hex gives that attribute's position. Here 2130969077 is attr_7f0401f5 at
     * index 0, and 2130969204 is attr_7f040274 at index 1.
     */
    public static final int[] styleable_7f0401f5 = new int[]{2130969077, 2130969204};

    public static final int styleable_7f0401f5_7f0401f5 = 0;

    public static final int styleable_7f0401f5_7f040274 = 1;

    /**
     * 0x297 (663), 0x29c (668) and 0x5ad (1453), each added to 2130968576, give the three values,
     * which sit at indices 0, 1 and 2.
     */
    public static final int[] styleable_7f040297 = new int[]{2130969239, 2130969244, 2130970029};

    public static final int styleable_7f040297_7f040297 = 0;

    public static final int styleable_7f040297_7f04029c = 1;

    public static final int styleable_7f040297_7f0405ad = 2;

    /**
     * This array has ten entries at indices 0 through 9. The last, 2130969498, is attr_7f04039a.
     * Inserting an id in the middle moves every later entry, so each of their index constants has
     * to change with it.
     */
    public static final int[] styleable_7f040263 = new int[]{2130969187, 2130969201, 2130969202, 2130969203, 2130969219, 2130969238, 2130969240, 2130969245, 2130969307, 2130969498};

    public static final int styleable_7f040263_7f040263 = 0;

    public static final int styleable_7f040263_7f040271 = 1;

    public static final int styleable_7f040263_7f040272 = 2;

    public static final int styleable_7f040263_7f040273 = 3;

    public static final int styleable_7f040263_7f040283 = 4;

    public static final int styleable_7f040263_7f040296 = 5;

    public static final int styleable_7f040263_7f040298 = 6;

    public static final int styleable_7f040263_7f04029d = 7;

    public static final int styleable_7f040263_7f0402db = 8;

    public static final int styleable_7f040263_7f04039a = 9;

    /**
     * This array shares attr_7f040272, attr_7f040298 and attr_7f04029d with the ten-entry array,
     * but at different positions: 0, 1 and 3 here against 2, 6 and 7 there. An index constant is
     * only valid with its own array.
     */
    public static final int[] styleable_7f040272 = new int[]{2130969202, 2130969240, 2130969241, 2130969245, 2130969260};

    public static final int styleable_7f040272_7f040272 = 0;

    public static final int styleable_7f040272_7f040298 = 1;

    public static final int styleable_7f040272_7f040299 = 2;

    public static final int styleable_7f040272_7f04029d = 3;

    public static final int styleable_7f040272_7f0402ac = 4;

    private StyleableIds() {
    }
  }
}
