/*
 * Holds integer resource identifiers grouped in nested classes by resource kind, plus a styleable
 * table whose offsets point into an int array of attribute ids. Every int field is static final
 * with a constant initializer, so it is a compile-time constant that javac copies into any class
 * reading it; a changed value takes effect there only after that class is recompiled. None of
 * these classes can be instantiated from outside.
 */
package statement;

/**
 * Final with no public constructor, and every member is static.
 */
public final class R2 {
	/**
	 * Private constructor keeps the holder from being instantiated from outside; the same pattern
	 * repeats in each nested class.
	 */
	private R2(){}

	/**
	 * Values are in ascending order; attr_c through attr_h run consecutively from 0x7f040278 to
	 * 0x7f04027d, while attr_a, attr_b and attr_i stand apart.
	 */
	public static final class attr {
		public static final int attr_a = 0x7f040057;
		public static final int attr_b = 0x7f0400a7;
		public static final int attr_c = 0x7f040278;
		public static final int attr_d = 0x7f040279;
		/**
		 * attr_e is the only attr value absent from STYLEABLE_IDS, so no styleable offset reaches
		 * it.
		 */
		public static final int attr_e = 0x7f04027a;
		public static final int attr_f = 0x7f04027b;
		public static final int attr_g = 0x7f04027c;
		public static final int attr_h = 0x7f04027d;
		/**
		 * attr_i equals the last STYLEABLE_IDS entry, reached by offset styleable_k = 8.
		 */
		public static final int attr_i = 0x7f040463;
		private attr(){}

	}
	/**
	 * Holds a single boolean resource id.
	 */
	public static final class bool {
		public static final int bool_a = 0x7f05000f;
		private bool(){}

	}
	/**
	 * color_a through color_e are consecutive; color_f and color_g have one value missing between
	 * 0x7f060552 and 0x7f060554.
	 */
	public static final class color {
		public static final int color_a = 0x7f060498;
		public static final int color_b = 0x7f060499;
		public static final int color_c = 0x7f06049a;
		public static final int color_d = 0x7f06049b;
		public static final int color_e = 0x7f06049c;
		public static final int color_f = 0x7f060552;
		public static final int color_g = 0x7f060554;
		private color(){}

	}
	/**
	 * Field suffixes run a to z, A to Z, then the same letters with 0 and a few with 1, but source
	 * order is not value order.
	 */
	public static final class dimen {
		/**
		 * dimen_a stands apart; from dimen_b at 0x7f0701c4 the values rise by one per field
		 * through dimen_Z at 0x7f0701f6 and on to dimen_r0 at 0x7f070208.
		 */
		public static final int dimen_a = 0x7f0701be;
		public static final int dimen_b = 0x7f0701c4;
		public static final int dimen_c = 0x7f0701c5;
		public static final int dimen_d = 0x7f0701c6;
		public static final int dimen_e = 0x7f0701c7;
		public static final int dimen_f = 0x7f0701c8;
		public static final int dimen_g = 0x7f0701c9;
		public static final int dimen_h = 0x7f0701ca;
		public static final int dimen_i = 0x7f0701cb;
		public static final int dimen_j = 0x7f0701cc;
		public static final int dimen_k = 0x7f0701cd;
		public static final int dimen_l = 0x7f0701ce;
		public static final int dimen_m = 0x7f0701cf;
		public static final int dimen_n = 0x7f0701d0;
		public static final int dimen_o = 0x7f0701d1;
		public static final int dimen_p = 0x7f0701d2;
		public static final int dimen_q = 0x7f0701d3;
		public static final int dimen_r = 0x7f0701d4;
		public static final int dimen_s = 0x7f0701d5;
		public static final int dimen_t = 0x7f0701d6;
		public static final int dimen_u = 0x7f0701d7;
		public static final int dimen_v = 0x7f0701d8;
		public static final int dimen_w = 0x7f0701d9;
		public static final int dimen_x = 0x7f0701da;
		public static final int dimen_y = 0x7f0701db;
		public static final int dimen_z = 0x7f0701dc;
		public static final int dimen_A = 0x7f0701dd;
		public static final int dimen_B = 0x7f0701de;
		public static final int dimen_C = 0x7f0701df;
		public static final int dimen_D = 0x7f0701e0;
		public static final int dimen_E = 0x7f0701e1;
		public static final int dimen_F = 0x7f0701e2;
		public static final int dimen_G = 0x7f0701e3;
		public static final int dimen_H = 0x7f0701e4;
		public static final int dimen_I = 0x7f0701e5;
		public static final int dimen_J = 0x7f0701e6;
		public static final int dimen_K = 0x7f0701e7;
		public static final int dimen_L = 0x7f0701e8;
		public static final int dimen_M = 0x7f0701e9;
		public static final int dimen_N = 0x7f0701ea;
		public static final int dimen_O = 0x7f0701eb;
		public static final int dimen_P = 0x7f0701ec;
		public static final int dimen_Q = 0x7f0701ed;
		public static final int dimen_R = 0x7f0701ee;
		public static final int dimen_S = 0x7f0701ef;
		public static final int dimen_T = 0x7f0701f0;
		public static final int dimen_U = 0x7f0701f1;
		public static final int dimen_V = 0x7f0701f2;
		public static final int dimen_W = 0x7f0701f3;
		public static final int dimen_X = 0x7f0701f4;
		public static final int dimen_Y = 0x7f0701f5;
		public static final int dimen_Z = 0x7f0701f6;
		/**
		 * dimen_a0 continues the run at 0x7f0701f7, while its neighbour dimen_a1 at 0x7f07028d is
		 * the value right after dimen_Z0, as are dimen_b1 and dimen_c1 after it.
		 */
		public static final int dimen_a0 = 0x7f0701f7;
		public static final int dimen_a1 = 0x7f07028d;
		public static final int dimen_b0 = 0x7f0701f8;
		public static final int dimen_b1 = 0x7f07028e;
		public static final int dimen_c0 = 0x7f0701f9;
		public static final int dimen_c1 = 0x7f07028f;
		public static final int dimen_d0 = 0x7f0701fa;
		public static final int dimen_e0 = 0x7f0701fb;
		public static final int dimen_f0 = 0x7f0701fc;
		public static final int dimen_g0 = 0x7f0701fd;
		public static final int dimen_h0 = 0x7f0701fe;
		public static final int dimen_i0 = 0x7f0701ff;
		public static final int dimen_j0 = 0x7f070200;
		public static final int dimen_k0 = 0x7f070201;
		public static final int dimen_l0 = 0x7f070202;
		public static final int dimen_m0 = 0x7f070203;
		public static final int dimen_n0 = 0x7f070204;
		public static final int dimen_o0 = 0x7f070205;
		public static final int dimen_p0 = 0x7f070206;
		public static final int dimen_q0 = 0x7f070207;
		public static final int dimen_r0 = 0x7f070208;
		/**
		 * The run breaks here: dimen_s0 jumps from 0x7f070208 to 0x7f07026b, then values rise by
		 * one, 33 steps later reaching dimen_Z0 at 0x7f07028c.
		 */
		public static final int dimen_s0 = 0x7f07026b;
		public static final int dimen_t0 = 0x7f07026c;
		public static final int dimen_u0 = 0x7f07026d;
		public static final int dimen_v0 = 0x7f07026e;
		public static final int dimen_w0 = 0x7f07026f;
		public static final int dimen_x0 = 0x7f070270;
		public static final int dimen_y0 = 0x7f070271;
		public static final int dimen_z0 = 0x7f070272;
		public static final int dimen_A0 = 0x7f070273;
		public static final int dimen_B0 = 0x7f070274;
		public static final int dimen_C0 = 0x7f070275;
		public static final int dimen_D0 = 0x7f070276;
		public static final int dimen_E0 = 0x7f070277;
		public static final int dimen_F0 = 0x7f070278;
		public static final int dimen_G0 = 0x7f070279;
		public static final int dimen_H0 = 0x7f07027a;
		public static final int dimen_I0 = 0x7f07027b;
		public static final int dimen_J0 = 0x7f07027c;
		public static final int dimen_K0 = 0x7f07027d;
		public static final int dimen_L0 = 0x7f07027e;
		public static final int dimen_M0 = 0x7f07027f;
		public static final int dimen_N0 = 0x7f070280;
		public static final int dimen_O0 = 0x7f070281;
		public static final int dimen_P0 = 0x7f070282;
		public static final int dimen_Q0 = 0x7f070283;
		public static final int dimen_R0 = 0x7f070284;
		public static final int dimen_S0 = 0x7f070285;
		public static final int dimen_T0 = 0x7f070286;
		public static final int dimen_U0 = 0x7f070287;
		public static final int dimen_V0 = 0x7f070288;
		public static final int dimen_W0 = 0x7f070289;
		public static final int dimen_X0 = 0x7f07028a;
		public static final int dimen_Y0 = 0x7f07028b;
		public static final int dimen_Z0 = 0x7f07028c;
		private dimen(){}

	}
	/**
	 * Two consecutive drawable ids.
	 */
	public static final class drawable {
		public static final int drawable_a = 0x7f080319;
		public static final int drawable_b = 0x7f08031a;
		private drawable(){}

	}
	/**
	 * Ascending with gaps: id_a to id_d are consecutive at 0x7f090094 to 0x7f090097, then id_e
	 * jumps to 0x7f0900a4.
	 */
	public static final class id {
		public static final int id_a = 0x7f090094;
		public static final int id_b = 0x7f090095;
		public static final int id_c = 0x7f090096;
		public static final int id_d = 0x7f090097;
		public static final int id_e = 0x7f0900a4;
		public static final int id_f = 0x7f0900a5;
		public static final int id_g = 0x7f0900c0;
		public static final int id_h = 0x7f0900c1;
		public static final int id_i = 0x7f0900c2;
		public static final int id_j = 0x7f0900c4;
		public static final int id_k = 0x7f0900c5;
		public static final int id_l = 0x7f090125;
		public static final int id_m = 0x7f090126;
		public static final int id_n = 0x7f09020d;
		public static final int id_o = 0x7f090217;
		public static final int id_p = 0x7f090228;
		public static final int id_q = 0x7f09023f;
		public static final int id_r = 0x7f090241;
		public static final int id_s = 0x7f090242;
		public static final int id_t = 0x7f09039c;
		public static final int id_u = 0x7f09039d;
		public static final int id_v = 0x7f09039f;
		public static final int id_w = 0x7f0903bf;
		public static final int id_x = 0x7f0903c0;
		public static final int id_y = 0x7f0903c1;
		public static final int id_z = 0x7f0903c2;
		public static final int id_A = 0x7f0903c3;
		public static final int id_B = 0x7f0903f7;
		public static final int id_C = 0x7f090400;
		public static final int id_D = 0x7f090401;
		public static final int id_E = 0x7f090402;
		public static final int id_F = 0x7f090420;
		public static final int id_G = 0x7f090421;
		public static final int id_H = 0x7f090422;
		public static final int id_I = 0x7f090472;
		public static final int id_J = 0x7f09049b;
		public static final int id_K = 0x7f09049c;
		public static final int id_L = 0x7f09049d;
		public static final int id_M = 0x7f0904af;
		public static final int id_N = 0x7f0904b0;
		public static final int id_O = 0x7f0904bb;
		public static final int id_P = 0x7f0904bc;
		public static final int id_Q = 0x7f0904bd;
		public static final int id_R = 0x7f0904be;
		public static final int id_S = 0x7f0904bf;
		public static final int id_T = 0x7f0904c0;
		private id(){}

	}
	/**
	 * Three consecutive runs: layout_a to layout_d, layout_e to layout_h from 0x7f0c0064, and
	 * layout_i with layout_j.
	 */
	public static final class layout {
		public static final int layout_a = 0x7f0c005d;
		public static final int layout_b = 0x7f0c005e;
		public static final int layout_c = 0x7f0c005f;
		public static final int layout_d = 0x7f0c0060;
		public static final int layout_e = 0x7f0c0064;
		public static final int layout_f = 0x7f0c0065;
		public static final int layout_g = 0x7f0c0066;
		public static final int layout_h = 0x7f0c0067;
		public static final int layout_i = 0x7f0c006f;
		public static final int layout_j = 0x7f0c0070;
		private layout(){}

	}
	/**
	 * string_a stands apart; string_b to string_d are consecutive from 0x7f1204e7.
	 */
	public static final class string {
		public static final int string_a = 0x7f120193;
		public static final int string_b = 0x7f1204e7;
		public static final int string_c = 0x7f1204e8;
		public static final int string_d = 0x7f1204e9;
		private string(){}

	}
	/**
	 * Unlike the other nested classes, the int fields here are positions into STYLEABLE_IDS, not
	 * ids; a lookup reads STYLEABLE_IDS[offset].
	 */
	public static final class styleable {
		// Offsets of the attributes in STYLEABLE_IDS
		public static final int styleable_c = 0;
		/**
		 * Example: styleable_d = 1 gives 0x7f040057, equal to attr_a, and styleable_h = 5 gives
		 * 0x7f04027b, equal to attr_f rather than attr_e.
		 */
		public static final int styleable_d = 1;
		public static final int styleable_e = 2;
		public static final int styleable_f = 3;
		public static final int styleable_g = 4;
		public static final int styleable_h = 5;
		public static final int styleable_i = 6;
		public static final int styleable_j = 7;
		/**
		 * styleable_k = 8 is the last valid offset, as the array holds nine entries; offset 9
		 * would throw ArrayIndexOutOfBoundsException.
		 */
		public static final int styleable_k = 8;
		/**
		 * A zero-length array, so indexing it with any offset throws.
		 */
		public static final int[] EMPTY_IDS = new int[0];
		/**
		 * Entries are in ascending order and only the first lies outside the attr class; since
		 * offsets depend on position, inserting an entry shifts every later one and the styleable
		 * offsets above must be renumbered with it.
		 */
		public static final int[] STYLEABLE_IDS = new int[] {
			0x010100f2, 0x7f040057, 0x7f0400a7, 0x7f040278, 0x7f040279,
			0x7f04027b, 0x7f04027c, 0x7f04027d, 0x7f040463
		};
		/**
		 * Private constructor, like the others, so styleable is a static holder only.
		 */
		private styleable(){}

	}
}
