/*
 * Holds int resource identifiers as compile-time constants, one nested holder per resource kind,
 * each with a private constructor. javac copies each static final int into the classes that read
 * it, so a changed value reaches them only after they are recompiled. Styleables adds int arrays
 * that repeat attribute values from Attrs, plus small index constants whose runs fit within those
 * arrays' lengths. The arrays are the only members created at run time, when Styleables is first
 * initialized.
 */
package app.config2;

/**
 * Resource identifiers, grouped by resource type.
 */
public final class Resources2 {
  /**
   * Private, so other classes cannot create the outer holder; it has no state of its own.
   */
  private Resources2() {
  }

  /**
   * Declaration order is not value order: attrA to attrL hold the top values 0x7F04035D to
   * 0x7F040368, while attrM drops back to 0x7F040038, so nothing should assume names sort like
   * values.
   */
  public static final class Attrs {
    public static final int attrA = 0x7F04035D;

    /**
     * attrB and attrC are the two entries of styleableArrayD, copied there as literals.
     */
    public static final int attrB = 0x7F04035E;

    public static final int attrC = 0x7F04035F;

    public static final int attrD = 0x7F040360;

    public static final int attrE = 0x7F040361;

    public static final int attrF = 0x7F040362;

    public static final int attrG = 0x7F040363;

    public static final int attrH = 0x7F040364;

    public static final int attrI = 0x7F040365;

    public static final int attrJ = 0x7F040366;

    public static final int attrK = 0x7F040367;

    public static final int attrL = 0x7F040368;

    public static final int attrM = 0x7F040038;

    public static final int attrN = 0x7F040039;

    public static final int attrO = 0x7F0401FF;

    public static final int attrP = 0x7F040256;

    public static final int attrQ = 0x7F04025F;

    public static final int attrR = 0x7F040261;

    public static final int attrS = 0x7F040262;

    public static final int attrT = 0x7F04026F;

    public static final int attrU = 0x7F040281;

    public static final int attrV = 0x7F040286;

    public static final int attrW = 0x7F040287;

    public static final int attrX = 0x7F040288;

    public static final int attrY = 0x7F040289;

    public static final int attrZ = 0x7F04028A;

    /**
     * attrAa, like attrAc, is copied into both styleableArrayA and styleableArrayB, so changing it
     * means editing three places.
     */
    public static final int attrAa = 0x7F04028B;

    public static final int attrAb = 0x7F04028C;

    public static final int attrAc = 0x7F04028D;

    public static final int attrAd = 0x7F04028E;

    public static final int attrAe = 0x7F0402B0;

    public static final int attrAf = 0x7F0402B1;

    public static final int attrAg = 0x7F0402CD;

    public static final int attrAh = 0x7F040324;

    public static final int attrAi = 0x7F040325;

    public static final int attrAj = 0x7F04035A;

    public static final int attrAk = 0x7F04035B;

    public static final int attrAl = 0x7F04035C;

    private Attrs() {
    }
  }

  public static final class Colors {
    public static final int colorA = 0x7F06049D;

    private Colors() {
    }
  }

  /**
   * Values rise in declaration order, and the Alt names continue the same run: dimenZ is
   * 0x7F07029E and dimenAAlt is 0x7F07029F.
   */
  public static final class Dimens {
    public static final int dimenA = 0x7F070209;

    public static final int dimenB = 0x7F07020A;

    public static final int dimenC = 0x7F07020F;

    public static final int dimenD = 0x7F070231;

    public static final int dimenE = 0x7F070232;

    public static final int dimenF = 0x7F070233;

    public static final int dimenG = 0x7F070234;

    public static final int dimenH = 0x7F070235;

    public static final int dimenI = 0x7F070236;

    public static final int dimenJ = 0x7F070237;

    public static final int dimenK = 0x7F07023F;

    public static final int dimenL = 0x7F070240;

    public static final int dimenM = 0x7F070291;

    public static final int dimenN = 0x7F070292;

    public static final int dimenO = 0x7F070293;

    public static final int dimenP = 0x7F070294;

    public static final int dimenQ = 0x7F070295;

    public static final int dimenR = 0x7F070296;

    public static final int dimenS = 0x7F070297;

    public static final int dimenT = 0x7F070298;

    public static final int dimenU = 0x7F070299;

    public static final int dimenV = 0x7F07029A;

    public static final int dimenW = 0x7F07029B;

    public static final int dimenX = 0x7F07029C;

    public static final int dimenY = 0x7F07029D;

    public static final int dimenZ = 0x7F07029E;

    public static final int dimenAAlt = 0x7F07029F;

    public static final int dimenBAlt = 0x7F0702A0;

    public static final int dimenCAlt = 0x7F0702A1;

    public static final int dimenDAlt = 0x7F0702A2;

    public static final int dimenEAlt = 0x7F0702A3;

    public static final int dimenFAlt = 0x7F0702A4;

    public static final int dimenGAlt = 0x7F0702A5;

    public static final int dimenHAlt = 0x7F0702A6;

    public static final int dimenIAlt = 0x7F0702A7;

    public static final int dimenJAlt = 0x7F0702A8;

    public static final int dimenKAlt = 0x7F0702A9;

    public static final int dimenLAlt = 0x7F0702AA;

    public static final int dimenMAlt = 0x7F0702AB;

    public static final int dimenNAlt = 0x7F0702EB;

    public static final int dimenOAlt = 0x7F0702EC;

    public static final int dimenPAlt = 0x7F070333;

    public static final int dimenQAlt = 0x7F070334;

    public static final int dimenRAlt = 0x7F07046F;

    public static final int dimenSAlt = 0x7F070470;

    public static final int dimenTAlt = 0x7F0704C0;

    private Dimens() {
    }
  }

  public static final class Drawables {
    public static final int drawableA = 0x7F080451;

    private Drawables() {
    }
  }

  /**
   * Values ascend in declaration order; idO to idR are four consecutive values.
   */
  public static final class Ids {
    public static final int idA = 0x7F0900CC;

    public static final int idB = 0x7F090220;

    public static final int idC = 0x7F090221;

    public static final int idD = 0x7F090225;

    public static final int idE = 0x7F090295;

    public static final int idF = 0x7F0902C7;

    public static final int idG = 0x7F090311;

    public static final int idH = 0x7F090312;

    public static final int idI = 0x7F090313;

    public static final int idJ = 0x7F09034D;

    public static final int idK = 0x7F090387;

    public static final int idL = 0x7F0903A3;

    public static final int idM = 0x7F0903FA;

    public static final int idN = 0x7F0903FC;

    public static final int idO = 0x7F090436;

    public static final int idP = 0x7F090437;

    public static final int idQ = 0x7F090438;

    public static final int idR = 0x7F090439;

    private Ids() {
    }
  }

  public static final class Layouts {
    public static final int layoutA = 0x7F0C00CA;

    private Layouts() {
    }
  }

  public static final class Raws {
    public static final int rawA = 0x7F0F000F;

    private Raws() {
    }
  }

  public static final class Strings {
    public static final int stringA = 0x7F110610;

    public static final int stringB = 0x7F110611;

    private Strings() {
    }
  }

  public static final class Styles {
    public static final int styleA = 0x7F1204EA;

    public static final int styleB = 0x7F1204EB;

    public static final int styleC = 0x7F1204EC;

    private Styles() {
    }
  }

  /**
   * Array members are built during class initialization and are not inlined like the int members;
   * each int is small, and each run of them stays below the length of one array, e.g. styleableB
   * to styleableQ take 0 to 15 against the sixteen entries of styleableArrayA.
   */
  public static final class Styleables {
    /**
     * styleableAAlt to styleableFAlt take 3 to 8, inside the nine entries of styleableArrayC.
     */
    public static final int styleableAAlt = 3;

    public static final int styleableBAlt = 4;

    public static final int styleableCAlt = 5;

    public static final int styleableDAlt = 6;

    public static final int styleableEAlt = 7;

    public static final int styleableFAlt = 8;

    /**
     * A new run starts at 0: styleableHAlt and styleableIAlt cover the two entries of
     * styleableArrayD.
     */
    public static final int styleableHAlt = 0;

    public static final int styleableIAlt = 1;

    /**
     * styleableKAlt to styleableQAlt take 0 to 6, matching the seven entries of styleableArrayE;
     * equal numbers recur across runs because each run counts separately.
     */
    public static final int styleableKAlt = 0;

    public static final int styleableLAlt = 1;

    public static final int styleableMAlt = 2;

    public static final int styleableNAlt = 3;

    public static final int styleableOAlt = 4;

    public static final int styleablePAlt = 5;

    public static final int styleableQAlt = 6;

    /**
     * Counts 0 to 15 through styleableQ, one value per entry of styleableArrayA.
     */
    public static final int styleableB = 0;

    public static final int styleableC = 1;

    public static final int styleableD = 2;

    public static final int styleableE = 3;

    public static final int styleableF = 4;

    public static final int styleableG = 5;

    public static final int styleableH = 6;

    public static final int styleableI = 7;

    public static final int styleableJ = 8;

    public static final int styleableK = 9;

    public static final int styleableL = 10;

    public static final int styleableM = 11;

    public static final int styleableN = 12;

    public static final int styleableO = 13;

    public static final int styleableP = 14;

    public static final int styleableQ = 15;

    /**
     * styleableS to styleableV take 0 to 3, the four entries of styleableArrayB.
     */
    public static final int styleableS = 0;

    public static final int styleableT = 1;

    public static final int styleableU = 2;

    public static final int styleableV = 3;

    /**
     * styleableX to styleableZ restart at 0 and stop at 2.
     */
    public static final int styleableX = 0;

    public static final int styleableY = 1;

    public static final int styleableZ = 2;

    /**
     * Copies the values of attrP, attrQ, attrT, attrU, attrV and attrY to attrAi in ascending
     * order; the arrays hold literals, so editing an Attrs constant leaves them unchanged and both
     * must be edited together.
     */
    public static final int[] styleableArrayA = new int[] {
      0x7F040256, 0x7F04025F, 0x7F04026F, 0x7F040281, 0x7F040286, 0x7F040289, 0x7F04028A,
      0x7F04028B, 0x7F04028C, 0x7F04028D, 0x7F04028E, 0x7F0402B0, 0x7F0402B1, 0x7F0402CD,
      0x7F040324, 0x7F040325
    };

    /**
     * Holds the values of attrM, attrN, attrAa and attrAc, ascending; the last two also sit in
     * styleableArrayA.
     */
    public static final int[] styleableArrayB = new int[] {
      0x7F040038, 0x7F040039, 0x7F04028B, 0x7F04028D
    };

    /**
     * Holds attrO, attrAj, attrAk, attrAl, attrA, attrD, attrE, attrF and attrG, sorted by value,
     * which differs from their name order.
     */
    public static final int[] styleableArrayC = new int[] {
      0x7F0401FF, 0x7F04035A, 0x7F04035B, 0x7F04035C, 0x7F04035D, 0x7F040360, 0x7F040361,
      0x7F040362, 0x7F040363
    };

    /**
     * attrB and attrC, the values between attrA and attrD that styleableArrayC skips.
     */
    public static final int[] styleableArrayD = new int[] {
      0x7F04035E, 0x7F04035F
    };

    /**
     * Holds attrR, attrS, then attrH to attrL, ascending by value.
     */
    public static final int[] styleableArrayE = new int[] {
      0x7F040261, 0x7F040262, 0x7F040364, 0x7F040365, 0x7F040366, 0x7F040367, 0x7F040368
    };

    private Styleables() {
    }
  }
}
