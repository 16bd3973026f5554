/*
 * Holds fixed int identifiers in five nested groups: Attr, Dimen, Id, Layout and Styleable. Attr,
 * Dimen, Id and Layout only declare named int constants. Styleable builds int arrays from the Attr
 * values and pairs each array with index constants that give the position of each Attr value
 * inside it. Nothing here changes at run time. The arrays and their index constants must stay in
 * step, because each index is written as a literal rather than computed.
 */
package app.generated;

public final class R2 {
  /**
   * The private constructor keeps the outer holder from being instantiated; the nested classes do
   * the same for themselves.
   */
  private R2() {
  }

  /**
   * The Styleable arrays below repeat these values literally, so changing a value here does not
   * update those arrays.
   */
  public static final class Attr {
    public static final int attr1 = 2130968826;

    public static final int attr2 = 2130968827;

    public static final int attr3 = 2130968828;

    public static final int attr4 = 2130968829;

    public static final int attr5 = 2130968830;

    public static final int attr6 = 2130969231;

    public static final int attr7 = 2130969267;

    public static final int attr8 = 2130969329;

    public static final int attr9 = 2130969531;

    public static final int attr10 = 2130969797;

    public static final int attr11 = 2130969798;

    public static final int attr12 = 2130969897;

    public static final int attr13 = 2130970009;

    public static final int attr14 = 2130970013;

    public static final int attr15 = 2130970129;

    public static final int attr16 = 2130970145;

    public static final int attr17 = 2130970239;

    public static final int attr18 = 2130970244;

    public static final int attr19 = 2130970259;

    public static final int attr20 = 2130970260;

    public static final int attr21 = 2130970406;

    public static final int attr22 = 2130970693;

    private Attr() {
    }
  }

  /**
   * These dimension constants, like those in Id and Layout, are not referenced anywhere else in
   * this code.
   */
  public static final class Dimen {
    public static final int dimen1 = 2131165799;

    public static final int dimen2 = 2131165994;

    public static final int dimen3 = 2131165995;

    public static final int dimen4 = 2131166716;

    public static final int dimen5 = 2131166717;

    public static final int dimen6 = 2131166718;

    public static final int dimen7 = 2131166719;

    public static final int dimen8 = 2131166720;

    private Dimen() {
    }
  }

  public static final class Id {
    public static final int id1 = 2131296427;

    public static final int id2 = 2131296560;

    public static final int id3 = 2131296718;

    public static final int id4 = 2131296799;

    public static final int id5 = 2131296821;

    public static final int id6 = 2131297012;

    public static final int id7 = 2131297156;

    public static final int id8 = 2131297273;

    public static final int id9 = 2131297294;

    public static final int id10 = 2131297295;

    private Id() {
    }
  }

  public static final class Layout {
    public static final int layout1 = 2131361825;

    public static final int layout2 = 2131361826;

    public static final int layout3 = 2131361827;

    public static final int layout4 = 2131361828;

    private Layout() {
    }
  }

  /**
   * Each styleableN_attrM constant is the position of Attr.attrM's value within array styleableN.
   * For example, styleable4 is {2130970009, 2130970013}, and styleable4_attr13 = 0 because
   * Attr.attr13 = 2130970009 is element 0.
   */
  public static final class Styleable {
    /**
     * Its eleven elements are, in order, the values of attr1 to attr6, attr9, attr10, attr15,
     * attr16 and attr21, matching the styleable1 indices 0 to 10 declared further down.
     */
    public static final int[] styleable1 = { 2130968826, 2130968827, 2130968828, 2130968829, 2130968830, 2130969231, 2130969531, 2130969797, 2130970129, 2130970145, 2130970406 };

    /**
     * The index constants are literals, so they can sit before their array (styleable3 is declared
     * near the end) without any forward-reference problem.
     */
    public static final int styleable3_attr12 = 1;

    public static final int styleable3_attr17 = 2;

    public static final int styleable3_attr18 = 3;

    public static final int styleable3_attr19 = 4;

    public static final int styleable3_attr20 = 5;

    public static final int[] styleable4 = { 2130970009, 2130970013 };

    public static final int styleable4_attr13 = 0;

    public static final int styleable4_attr14 = 1;

    /**
     * It has the same contents as styleable7, styleable11 and styleable3: the values of attr11,
     * attr12, attr17, attr18, attr19 and attr20 at indices 0 to 5.
     */
    public static final int[] styleable5 = { 2130969798, 2130969897, 2130970239, 2130970244, 2130970259, 2130970260 };

    public static final int styleable5_attr11 = 0;

    public static final int styleable5_attr12 = 1;

    public static final int styleable5_attr17 = 2;

    public static final int styleable5_attr18 = 3;

    public static final int styleable5_attr19 = 4;

    public static final int styleable5_attr20 = 5;

    /**
     * Its contents are identical to styleable1, and the styleable2 indices match the styleable1
     * indices one for one.
     */
    public static final int[] styleable2 = { 2130968826, 2130968827, 2130968828, 2130968829, 2130968830, 2130969231, 2130969531, 2130969797, 2130970129, 2130970145, 2130970406 };

    /**
     * This array, like styleable8 and styleable12, repeats styleable4: attr13 at index 0 and
     * attr14 at index 1.
     */
    public static final int[] styleable6 = { 2130970009, 2130970013 };

    public static final int styleable6_attr13 = 0;

    public static final int styleable6_attr14 = 1;

    public static final int[] styleable7 = { 2130969798, 2130969897, 2130970239, 2130970244, 2130970259, 2130970260 };

    public static final int styleable7_attr11 = 0;

    public static final int styleable7_attr12 = 1;

    public static final int styleable7_attr17 = 2;

    public static final int styleable7_attr18 = 3;

    public static final int styleable7_attr19 = 4;

    public static final int styleable7_attr20 = 5;

    public static final int[] styleable8 = { 2130970009, 2130970013 };

    public static final int styleable8_attr13 = 0;

    /**
     * attr9 takes index 6, not 8, because attr7 and attr8 are absent from this array. Reordering
     * the array would make these literals point at the wrong element.
     */
    public static final int styleable1_attr1 = 0;

    public static final int styleable8_attr14 = 1;

    public static final int styleable1_attr2 = 1;

    /**
     * The first element is attr7's value (2130969267) rather than attr11's, so styleable9_attr7 is
     * 0. Its other five positions match styleable3.
     */
    public static final int[] styleable9 = { 2130969267, 2130969897, 2130970239, 2130970244, 2130970259, 2130970260 };

    public static final int styleable1_attr3 = 2;

    public static final int styleable9_attr7 = 0;

    public static final int styleable1_attr4 = 3;

    public static final int styleable9_attr12 = 1;

    public static final int styleable1_attr5 = 4;

    public static final int styleable9_attr17 = 2;

    public static final int styleable1_attr6 = 5;

    public static final int styleable9_attr18 = 3;

    public static final int styleable1_attr9 = 6;

    public static final int styleable9_attr19 = 4;

    public static final int styleable1_attr10 = 7;

    public static final int styleable9_attr20 = 5;

    public static final int styleable1_attr15 = 8;

    /**
     * It has only four elements, attr8, attr12, attr17 and attr18, so indices stop at 3 and there
     * are no attr19 or attr20 constants for it.
     */
    public static final int[] styleable10 = { 2130969329, 2130969897, 2130970239, 2130970244 };

    public static final int styleable1_attr16 = 9;

    public static final int styleable10_attr8 = 0;

    public static final int styleable1_attr21 = 10;

    public static final int styleable10_attr12 = 1;

    public static final int styleable10_attr17 = 2;

    public static final int styleable2_attr1 = 0;

    public static final int styleable10_attr18 = 3;

    public static final int styleable2_attr2 = 1;

    public static final int[] styleable11 = { 2130969798, 2130969897, 2130970239, 2130970244, 2130970259, 2130970260 };

    public static final int styleable2_attr3 = 2;

    public static final int styleable11_attr11 = 0;

    public static final int styleable2_attr4 = 3;

    public static final int styleable11_attr12 = 1;

    public static final int styleable2_attr5 = 4;

    public static final int styleable11_attr17 = 2;

    public static final int styleable2_attr6 = 5;

    public static final int styleable11_attr18 = 3;

    public static final int styleable2_attr9 = 6;

    public static final int styleable11_attr19 = 4;

    public static final int styleable2_attr10 = 7;

    public static final int styleable11_attr20 = 5;

    public static final int styleable2_attr15 = 8;

    public static final int[] styleable12 = { 2130970009, 2130970013 };

    public static final int styleable2_attr16 = 9;

    public static final int styleable12_attr13 = 0;

    public static final int styleable2_attr21 = 10;

    public static final int styleable12_attr14 = 1;

    public static final int[] styleable3 = { 2130969798, 2130969897, 2130970239, 2130970244, 2130970259, 2130970260 };

    public static final int styleable3_attr11 = 0;

    /**
     * The private constructor prevents instantiation; only the static members are used.
     */
    private Styleable() {
    }
  }
}
