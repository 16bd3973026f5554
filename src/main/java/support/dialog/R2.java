/*
 * Maps resource ids to named int constants, with one nested holder class for each resource type:
 * attributes, colors, dimensions, booleans, drawables, styleable attribute sets, view ids,
 * layouts, plurals and strings. Every value is a compile-time constant, so Java copies it into
 * each class that reads it; a changed value only reaches callers after they are recompiled. Within
 * each holder, every field shares the same upper 16 bits (0x7f04 for attr, 0x7f07 for dimen, and
 * so on), and only the low 16 bits vary. The styleable holder is where the holders meet: its
 * arrays repeat attr ids as raw numbers, and its index constants point into those arrays.
 */
package support.dialog;

/**
 * Resource ids, grouped by resource type; each field is named after its id in hexadecimal.
 */
public final class R2 {

	/**
	 * The private constructor stops the outer class from being instantiated. Every member is
	 * static, so an instance would carry nothing. Each nested holder repeats this pattern with its
	 * own private constructor.
	 */
	private R2 () {
	}

	/**
	 * Each value is 0x7f040000 (2130968576) plus the low hex digits of its name. For res_7f0400be
	 * that is 2130968576 + 0xbe (190) = 2130968766. The styleable arrays below repeat many of
	 * these ids as plain numbers instead of referring to these fields, so changing a value here
	 * does not update the matching array entry.
	 */
	public static final class attr {
		/**
		 * Fields are listed in ascending id order, from 0x7f0400be up to 0x7f04085d, with gaps
		 * between them. A low value that is absent simply has no constant.
		 */
		public static final int res_7f0400be = 2130968766;
		public static final int res_7f0400c2 = 2130968770;
		public static final int res_7f0400c8 = 2130968776;
		public static final int res_7f0400cb = 2130968779;
		public static final int res_7f04011f = 2130968863;
		public static final int res_7f040120 = 2130968864;
		public static final int res_7f04018a = 2130968970;
		public static final int res_7f04018b = 2130968971;
		/**
		 * res_7f0401ac through res_7f0401d4, together with res_7f04030c and res_7f0406f2, appear
		 * in none of the styleable arrays in this class. The other attr ids each appear in exactly
		 * one array.
		 */
		public static final int res_7f0401ac = 2130969004;
		public static final int res_7f0401ad = 2130969005;
		public static final int res_7f0401ae = 2130969006;
		public static final int res_7f0401b8 = 2130969016;
		public static final int res_7f0401b9 = 2130969017;
		public static final int res_7f0401d4 = 2130969044;
		public static final int res_7f04030c = 2130969356;
		public static final int res_7f0403db = 2130969563;
		public static final int res_7f0404bc = 2130969788;
		public static final int res_7f0404cc = 2130969804;
		public static final int res_7f040517 = 2130969879;
		public static final int res_7f04051d = 2130969885;
		public static final int res_7f040520 = 2130969888;
		public static final int res_7f040527 = 2130969895;
		public static final int res_7f04052e = 2130969902;
		public static final int res_7f04055d = 2130969949;
		public static final int res_7f0405ae = 2130970030;
		public static final int res_7f0405af = 2130970031;
		public static final int res_7f040610 = 2130970128;
		public static final int res_7f040618 = 2130970136;
		public static final int res_7f040653 = 2130970195;
		public static final int res_7f0406f2 = 2130970354;
		public static final int res_7f040711 = 2130970385;
		public static final int res_7f040719 = 2130970393;
		public static final int res_7f04084c = 2130970700;
		/**
		 * The last attr, 0x85d (2141), gives 2130968576 + 2141 = 2130970717. That same number is
		 * the final entry of attrs_010100af.
		 */
		public static final int res_7f04085d = 2130970717;

		private attr () {
		}
	}

	/**
	 * Colors use the 0x7f01 prefix rather than attr's 0x7f04. For example, res_7f01000c is
	 * 0x7f010000 (2130771968) + 0x0c (12) = 2130771980.
	 */
	public static final class color {

		/**
		 * The ids are not contiguous: 0x0c and 0x0d, then 0x1d to 0x24, then 0x2e and 0x2f. So a
		 * value cannot be worked out from the field above it; only from its own name.
		 */
		public static final int res_7f01000c = 2130771980; 

		public static final int res_7f01000d = 2130771981; 

		public static final int res_7f01001d = 2130771997; 

		public static final int res_7f01001e = 2130771998; 

		public static final int res_7f01001f = 2130771999; 

		public static final int res_7f010020 = 2130772000; 

		public static final int res_7f010021 = 2130772001; 

		public static final int res_7f010022 = 2130772002; 

		public static final int res_7f010023 = 2130772003; 

		public static final int res_7f010024 = 2130772004; 

		/**
		 * After 0x24 (2130772004) the next entry jumps to 0x2e (2130772014), a step of ten.
		 */
		public static final int res_7f01002e = 2130772014; 

		public static final int res_7f01002f = 2130772015; 

		private color () {
		}
	}

	/**
	 * The largest holder. Each value is 0x7f070000 (2131165184) plus the low digits of its name.
	 * res_7f070055 gives 2131165184 + 85 = 2131165269, and the last field, res_7f070a01, gives
	 * 2131165184 + 2561 = 2131167745.
	 */
	public static final class dimen {
		/**
		 * The early entries come in consecutive runs: 0x55 to 0x6a, 0x72 to 0x77, 0x87 to 0x8b,
		 * then 0xcc to 0x105. Inside a run each value is exactly one more than the line above,
		 * which is a quick check when editing by hand.
		 */
		public static final int res_7f070055 = 2131165269;
		public static final int res_7f070056 = 2131165270;
		public static final int res_7f070057 = 2131165271;
		public static final int res_7f070058 = 2131165272;
		public static final int res_7f070059 = 2131165273;
		public static final int res_7f07005a = 2131165274;
		public static final int res_7f07005b = 2131165275;
		public static final int res_7f07005c = 2131165276;
		public static final int res_7f07005d = 2131165277;
		public static final int res_7f07005e = 2131165278;
		public static final int res_7f07005f = 2131165279;
		public static final int res_7f070060 = 2131165280;
		public static final int res_7f070061 = 2131165281;
		public static final int res_7f070062 = 2131165282;
		public static final int res_7f070063 = 2131165283;
		public static final int res_7f070064 = 2131165284;
		public static final int res_7f070065 = 2131165285;
		public static final int res_7f070066 = 2131165286;
		public static final int res_7f070067 = 2131165287;
		public static final int res_7f070068 = 2131165288;
		public static final int res_7f070069 = 2131165289;
		public static final int res_7f07006a = 2131165290;
		/**
		 * The run breaks here: 0x6a (2131165290) is followed by 0x72 (2131165298), skipping seven
		 * ids.
		 */
		public static final int res_7f070072 = 2131165298;
		public static final int res_7f070073 = 2131165299;
		public static final int res_7f070074 = 2131165300;
		public static final int res_7f070075 = 2131165301;
		public static final int res_7f070076 = 2131165302;
		public static final int res_7f070077 = 2131165303;
		public static final int res_7f070087 = 2131165319;
		public static final int res_7f070088 = 2131165320;
		public static final int res_7f070089 = 2131165321;
		public static final int res_7f07008a = 2131165322;
		public static final int res_7f07008b = 2131165323;
		/**
		 * Another break: 0x8b (2131165323) jumps to 0xcc (2131165388). From here the values climb
		 * by one per line through 0x105 (2131165445).
		 */
		public static final int res_7f0700cc = 2131165388;
		public static final int res_7f0700cd = 2131165389;
		public static final int res_7f0700ce = 2131165390;
		public static final int res_7f0700cf = 2131165391;
		public static final int res_7f0700d0 = 2131165392;
		public static final int res_7f0700d1 = 2131165393;
		public static final int res_7f0700d2 = 2131165394;
		public static final int res_7f0700d3 = 2131165395;
		public static final int res_7f0700d4 = 2131165396;
		public static final int res_7f0700d5 = 2131165397;
		public static final int res_7f0700d6 = 2131165398;
		public static final int res_7f0700d7 = 2131165399;
		public static final int res_7f0700d8 = 2131165400;
		public static final int res_7f0700d9 = 2131165401;
		public static final int res_7f0700da = 2131165402;
		public static final int res_7f0700db = 2131165403;
		public static final int res_7f0700dc = 2131165404;
		public static final int res_7f0700dd = 2131165405;
		public static final int res_7f0700de = 2131165406;
		public static final int res_7f0700df = 2131165407;
		public static final int res_7f0700e0 = 2131165408;
		public static final int res_7f0700e1 = 2131165409;
		public static final int res_7f0700e2 = 2131165410;
		public static final int res_7f0700e3 = 2131165411;
		public static final int res_7f0700e4 = 2131165412;
		public static final int res_7f0700e5 = 2131165413;
		public static final int res_7f0700e6 = 2131165414;
		public static final int res_7f0700e7 = 2131165415;
		public static final int res_7f0700e8 = 2131165416;
		public static final int res_7f0700e9 = 2131165417;
		public static final int res_7f0700ea = 2131165418;
		public static final int res_7f0700eb = 2131165419;
		public static final int res_7f0700ec = 2131165420;
		public static final int res_7f0700ed = 2131165421;
		public static final int res_7f0700ee = 2131165422;
		public static final int res_7f0700ef = 2131165423;
		public static final int res_7f0700f0 = 2131165424;
		public static final int res_7f0700f1 = 2131165425;
		public static final int res_7f0700f2 = 2131165426;
		public static final int res_7f0700f3 = 2131165427;
		public static final int res_7f0700f4 = 2131165428;
		public static final int res_7f0700f5 = 2131165429;
		public static final int res_7f0700f6 = 2131165430;
		public static final int res_7f0700f7 = 2131165431;
		public static final int res_7f0700f8 = 2131165432;
		public static final int res_7f0700f9 = 2131165433;
		public static final int res_7f0700fa = 2131165434;
		public static final int res_7f0700fb = 2131165435;
		public static final int res_7f0700fc = 2131165436;
		public static final int res_7f0700fd = 2131165437;
		public static final int res_7f0700fe = 2131165438;
		public static final int res_7f0700ff = 2131165439;
		public static final int res_7f070100 = 2131165440;
		public static final int res_7f070101 = 2131165441;
		public static final int res_7f070102 = 2131165442;
		public static final int res_7f070103 = 2131165443;
		public static final int res_7f070104 = 2131165444;
		public static final int res_7f070105 = 2131165445;
		/**
		 * A new run goes from 0x126 to 0x13b. The next entry is 0x140, so 2131165499 is followed
		 * by 2131165504, a step of five.
		 */
		public static final int res_7f070126 = 2131165478;
		public static final int res_7f070127 = 2131165479;
		public static final int res_7f070128 = 2131165480;
		public static final int res_7f070129 = 2131165481;
		public static final int res_7f07012a = 2131165482;
		public static final int res_7f07012b = 2131165483;
		public static final int res_7f07012c = 2131165484;
		public static final int res_7f07012d = 2131165485;
		public static final int res_7f07012e = 2131165486;
		public static final int res_7f07012f = 2131165487;
		public static final int res_7f070130 = 2131165488;
		public static final int res_7f070131 = 2131165489;
		public static final int res_7f070132 = 2131165490;
		public static final int res_7f070133 = 2131165491;
		public static final int res_7f070134 = 2131165492;
		public static final int res_7f070135 = 2131165493;
		public static final int res_7f070136 = 2131165494;
		public static final int res_7f070137 = 2131165495;
		public static final int res_7f070138 = 2131165496;
		public static final int res_7f070139 = 2131165497;
		public static final int res_7f07013a = 2131165498;
		public static final int res_7f07013b = 2131165499;
		public static final int res_7f070140 = 2131165504;
		public static final int res_7f070141 = 2131165505;
		public static final int res_7f070142 = 2131165506;
		/**
		 * These stand alone or in short runs: 0x160 (2131165536), then 0x16d to 0x172.
		 */
		public static final int res_7f070160 = 2131165536;
		public static final int res_7f07016d = 2131165549;
		public static final int res_7f07016e = 2131165550;
		public static final int res_7f07016f = 2131165551;
		public static final int res_7f070170 = 2131165552;
		public static final int res_7f070171 = 2131165553;
		public static final int res_7f070172 = 2131165554;
		/**
		 * Two runs follow, 0x210 to 0x21b and then 0x21f to 0x230, so 0x21c to 0x21e have no
		 * constants here.
		 */
		public static final int res_7f070210 = 2131165712;
		public static final int res_7f070211 = 2131165713;
		public static final int res_7f070212 = 2131165714;
		public static final int res_7f070213 = 2131165715;
		public static final int res_7f070214 = 2131165716;
		public static final int res_7f070215 = 2131165717;
		public static final int res_7f070216 = 2131165718;
		public static final int res_7f070217 = 2131165719;
		public static final int res_7f070218 = 2131165720;
		public static final int res_7f070219 = 2131165721;
		public static final int res_7f07021a = 2131165722;
		public static final int res_7f07021b = 2131165723;
		public static final int res_7f07021f = 2131165727;
		public static final int res_7f070220 = 2131165728;
		public static final int res_7f070221 = 2131165729;
		public static final int res_7f070222 = 2131165730;
		public static final int res_7f070223 = 2131165731;
		public static final int res_7f070224 = 2131165732;
		public static final int res_7f070225 = 2131165733;
		public static final int res_7f070226 = 2131165734;
		public static final int res_7f070227 = 2131165735;
		public static final int res_7f070228 = 2131165736;
		public static final int res_7f070229 = 2131165737;
		public static final int res_7f07022a = 2131165738;
		public static final int res_7f07022b = 2131165739;
		public static final int res_7f07022c = 2131165740;
		public static final int res_7f07022d = 2131165741;
		public static final int res_7f07022e = 2131165742;
		public static final int res_7f07022f = 2131165743;
		public static final int res_7f070230 = 2131165744;
		/**
		 * The three ids 0x268 to 0x26a (2131165800 to 2131165802) are consecutive.
		 */
		public static final int res_7f070268 = 2131165800;
		public static final int res_7f070269 = 2131165801;
		public static final int res_7f07026a = 2131165802;

		/**
		 * From here each field is separated by a blank line, but the rule does not change:
		 * res_7f0702f4 is 2131165184 + 0x2f4 (756) = 2131165940.
		 */
		public static final int res_7f0702f4 = 2131165940; 

		public static final int res_7f0702f5 = 2131165941; 

		public static final int res_7f0702f6 = 2131165942; 

		/**
		 * Short groups follow with gaps between them: 0x301, then 0x307 and 0x308, then 0x30b to
		 * 0x310.
		 */
		public static final int res_7f070301 = 2131165953; 

		public static final int res_7f070307 = 2131165959; 

		public static final int res_7f070308 = 2131165960; 

		public static final int res_7f07030b = 2131165963; 

		public static final int res_7f07030c = 2131165964; 

		public static final int res_7f07030d = 2131165965; 

		public static final int res_7f07030e = 2131165966; 

		public static final int res_7f07030f = 2131165967; 

		public static final int res_7f070310 = 2131165968; 

		public static final int res_7f070336 = 2131166006; 

		public static final int res_7f070337 = 2131166007; 

		public static final int res_7f07035f = 2131166047; 

		/**
		 * Three consecutive ids, 0x3e1 to 0x3e3 (2131166177 to 2131166179), then a jump to 0x444.
		 */
		public static final int res_7f0703e1 = 2131166177; 

		public static final int res_7f0703e2 = 2131166178; 

		public static final int res_7f0703e3 = 2131166179; 

		public static final int res_7f070444 = 2131166276; 

		public static final int res_7f070445 = 2131166277; 

		public static final int res_7f070446 = 2131166278; 

		public static final int res_7f070447 = 2131166279; 

		/**
		 * Ten consecutive ids run from 0x4a7 (2131166375) to 0x4b0 (2131166384). In hex, 0x4af is
		 * followed by 0x4b0, and the decimal value still rises by exactly one.
		 */
		public static final int res_7f0704a7 = 2131166375; 

		public static final int res_7f0704a8 = 2131166376; 

		public static final int res_7f0704a9 = 2131166377; 

		public static final int res_7f0704aa = 2131166378; 

		public static final int res_7f0704ab = 2131166379;

		public static final int res_7f0704ac = 2131166380; 

		public static final int res_7f0704ad = 2131166381; 

		public static final int res_7f0704ae = 2131166382; 

		public static final int res_7f0704af = 2131166383; 

		public static final int res_7f0704b0 = 2131166384; 

		/**
		 * Eleven consecutive ids follow, 0x4f2 (2131166450) to 0x4fc (2131166460).
		 */
		public static final int res_7f0704f2 = 2131166450;

		public static final int res_7f0704f3 = 2131166451; 

		public static final int res_7f0704f4 = 2131166452; 

		public static final int res_7f0704f5 = 2131166453; 

		public static final int res_7f0704f6 = 2131166454; 

		public static final int res_7f0704f7 = 2131166455; 

		public static final int res_7f0704f8 = 2131166456; 

		public static final int res_7f0704f9 = 2131166457; 

		public static final int res_7f0704fa = 2131166458; 

		public static final int res_7f0704fb = 2131166459; 

		public static final int res_7f0704fc = 2131166460; 

		/**
		 * Stand-alone entries follow. For example, 0x58e (1422) gives 2131165184 + 1422 =
		 * 2131166606.
		 */
		public static final int res_7f07058e = 2131166606; 

		/**
		 * 0x9cc (2508) gives 2131167692. The three ids 0x9cc to 0x9ce are consecutive, and the
		 * last field jumps to 0xa01.
		 */
		public static final int res_7f0709cc = 2131167692; 

		public static final int res_7f0709cd = 2131167693; 

		public static final int res_7f0709ce = 2131167694; 

		public static final int res_7f070a01 = 2131167745; 

		private dimen () {
		}
	}

	/**
	 * Booleans use 0x7f060000 (2131099648). res_7f060249 is 2131099648 + 0x249 (585) = 2131100233,
	 * and the last, res_7f060504, is 2131099648 + 1284 = 2131100932.
	 */
	public static final class bool {
		public static final int res_7f060249 = 2131100233;
		public static final int res_7f06024a = 2131100234;
		public static final int res_7f06024b = 2131100235;
		public static final int res_7f06024c = 2131100236;
		public static final int res_7f06024d = 2131100237;
		public static final int res_7f06024e = 2131100238;
		public static final int res_7f06024f = 2131100239;
		public static final int res_7f060250 = 2131100240;
		public static final int res_7f060251 = 2131100241;
		public static final int res_7f060252 = 2131100242;
		public static final int res_7f060253 = 2131100243;
		/**
		 * The run 0x249 to 0x253 ends, and a new one covers 0x260 to 0x26a, skipping twelve ids.
		 */
		public static final int res_7f060260 = 2131100256;
		public static final int res_7f060261 = 2131100257;
		public static final int res_7f060262 = 2131100258;
		public static final int res_7f060263 = 2131100259;
		public static final int res_7f060264 = 2131100260;
		public static final int res_7f060265 = 2131100261;
		public static final int res_7f060266 = 2131100262;
		public static final int res_7f060267 = 2131100263;
		public static final int res_7f060268 = 2131100264;
		public static final int res_7f060269 = 2131100265;
		public static final int res_7f06026a = 2131100266;
		public static final int res_7f0602bb = 2131100347;
		public static final int res_7f0602bc = 2131100348;
		public static final int res_7f0602bd = 2131100349;
		/**
		 * Near the end the ids have gaps of one: 0x47f and 0x487 are absent from this holder, and
		 * so is 0x48a.
		 */
		public static final int res_7f06047e = 2131100798;
		public static final int res_7f060480 = 2131100800;
		public static final int res_7f060481 = 2131100801;
		public static final int res_7f060482 = 2131100802;
		public static final int res_7f060483 = 2131100803;
		public static final int res_7f060484 = 2131100804;
		public static final int res_7f060485 = 2131100805;
		public static final int res_7f060486 = 2131100806;
		public static final int res_7f060488 = 2131100808;
		public static final int res_7f060489 = 2131100809;
		public static final int res_7f06048b = 2131100811;
		public static final int res_7f060504 = 2131100932;

		private bool () {
		}
	}

	/**
	 * Drawables use 0x7f080000 (2131230720). res_7f08028d is 2131230720 + 0x28d (653) =
	 * 2131231373. The ids run consecutively through 0x29a, then stand alone at 0x2a2, 0x2c4 and
	 * 0x2e4 (2131231460).
	 */
	public static final class drawable {
		public static final int res_7f08028d = 2131231373;
		public static final int res_7f08028e = 2131231374;
		public static final int res_7f08028f = 2131231375;
		public static final int res_7f080290 = 2131231376;
		public static final int res_7f080291 = 2131231377;
		public static final int res_7f080292 = 2131231378;
		public static final int res_7f080293 = 2131231379;
		public static final int res_7f080294 = 2131231380;
		public static final int res_7f080295 = 2131231381;
		public static final int res_7f080296 = 2131231382;
		public static final int res_7f080297 = 2131231383;
		public static final int res_7f080298 = 2131231384;
		public static final int res_7f080299 = 2131231385;
		public static final int res_7f08029a = 2131231386;
		public static final int res_7f0802a2 = 2131231394;
		public static final int res_7f0802c4 = 2131231428;
		public static final int res_7f0802e4 = 2131231460;

		private drawable () {
		}
	}

	// Attribute sets are named after their first attribute; each index field adds the attribute at that index.
	public static final class styleable {
		/**
		 * Entry 0 is 16842994 (0x010100f2). Its upper byte is 0x01, not the 0x7f of every attr
		 * field, so it has no constant in attr. The other eight entries are attr ids written as
		 * numbers; for example, 2130968776 is res_7f0400c8. The entries are in ascending numeric
		 * order.
		 */
		public static final int[] attrs_010100f2 = { 16842994,
			2130968776, 2130968779,
			2130969949,
			2130970030, 2130970031,
			2130970195,
			2130970385,
			2130970393
		};

		/**
		 * Each index equals the position of its id in the array above. attrs_010100f2_7f04055d is
		 * 3 because 2130969949 (0x7f04055d) is the fourth element. Inserting or reordering an
		 * array entry shifts every later position, so the indices have to change with it.
		 */
		public static final int attrs_010100f2_010100f2 = 0;
		public static final int attrs_010100f2_7f0400c8 = 1;
		public static final int attrs_010100f2_7f0400cb = 2;
		public static final int attrs_010100f2_7f04055d = 3;

		/**
		 * Indices 4 to 8 cover the last five entries, ending with 2130970393 (0x7f040719) at
		 * position 8. The array has nine elements, so 8 is the highest valid index.
		 */
		public static final int attrs_010100f2_7f0405ae = 4;
		public static final int attrs_010100f2_7f0405af = 5;
		public static final int attrs_010100f2_7f040653 = 6;
		public static final int attrs_010100f2_7f040711 = 7;
		public static final int attrs_010100f2_7f040719 = 8;
		/**
		 * An eleven-element set that also starts with an id under the 0x01 upper byte, 16842927
		 * (0x010100af). The ten attr ids that follow climb in value from 2130968970 to 2130970717.
		 */
		public static final int[] attrs_010100af = { 16842927,
			2130968970, 2130968971, 2130969563,
			2130969804, 2130969879, 2130969885,
			2130969888, 2130969895, 2130969902,
			2130970717
		};

		/**
		 * Positions run from 0 to 10 with no gaps. attrs_010100af_7f04085d is 10 because
		 * 2130970717 is 0x7f040000 + 0x85d, the array's last element.
		 */
		public static final int attrs_010100af_010100af = 0;
		public static final int attrs_010100af_7f04018a = 1;

		public static final int attrs_010100af_7f04018b = 2;

		/**
		 * Position 3 holds 2130969563, which is 2130968576 + 0x3db (987), matching the name suffix
		 * 7f0403db.
		 */
		public static final int attrs_010100af_7f0403db = 3;

		public static final int attrs_010100af_7f0404cc = 4;
		public static final int attrs_010100af_7f040517 = 5;
		public static final int attrs_010100af_7f04051d = 6;
		public static final int attrs_010100af_7f040520 = 7;
		public static final int attrs_010100af_7f040527 = 8;
		public static final int attrs_010100af_7f04052e = 9;
		public static final int attrs_010100af_7f04085d = 10;
		/**
		 * A one-element set. Its only valid index is 0, which yields 2130968863, equal to attr
		 * res_7f04011f.
		 */
		public static final int[] attrs_7f04011f = { 2130968863 };

		public static final int attrs_7f04011f_7f04011f = 0;
		/**
		 * Three ids in ascending order. 2130970128 is 2130968576 + 0x610 (1552), which is why
		 * attrs_7f040120_7f040610 is 1.
		 */
		public static final int[] attrs_7f040120 = { 2130968864,
			2130970128, 2130970136 };

		public static final int attrs_7f040120_7f040120 = 0;
		public static final int attrs_7f040120_7f040610 = 1;

		/**
		 * The last position, 2, holds 2130970136 (0x7f040618); 2 is the highest index this array
		 * allows.
		 */
		public static final int attrs_7f040120_7f040618 = 2;
		/**
		 * Four ids in ascending order: 0xbe, 0xc2, 0x4bc and 0x84c above 0x7f040000. Their
		 * positions 0 to 3 are given by the constants below.
		 */
		public static final int[] attrs_7f0400be = { 2130968766, 2130968770,
			2130969788,
			2130970700 };

		public static final int attrs_7f0400be_7f0400be = 0;
		public static final int attrs_7f0400be_7f0400c2 = 1;
		public static final int attrs_7f0400be_7f0404bc = 2;
		/**
		 * Position 3 holds 2130970700, since 2130968576 + 0x84c (2124) = 2130970700.
		 */
		public static final int attrs_7f0400be_7f04084c = 3;

		private styleable () {
		}
	}

	/**
	 * View ids use 0x7f090000 (2131296256). res_7f090053 is 2131296256 + 83 = 2131296339, and the
	 * last, res_7f09047a, is 2131296256 + 1146 = 2131297402. The ids are ascending but mostly not
	 * consecutive.
	 */
	public static final class id {
		public static final int res_7f090053 = 2131296339;
		public static final int res_7f090054 = 2131296340;
		public static final int res_7f090055 = 2131296341;
		public static final int res_7f090087 = 2131296391;
		public static final int res_7f0900a1 = 2131296417;
		public static final int res_7f0900c0 = 2131296448;
		public static final int res_7f0900e9 = 2131296489;
		public static final int res_7f0900f6 = 2131296502;
		public static final int res_7f0900f7 = 2131296503;
		public static final int res_7f090108 = 2131296520;
		public static final int res_7f090109 = 2131296521;
		public static final int res_7f09011f = 2131296543;
		public static final int res_7f090120 = 2131296544;
		public static final int res_7f090122 = 2131296546;
		public static final int res_7f090123 = 2131296547;
		public static final int res_7f090124 = 2131296548;
		/**
		 * Short runs such as 0x53 to 0x55 and 0x122 to 0x124 give consecutive values. Beyond them
		 * the spacing is irregular, for example 0x1f9 (2131296761) followed by 0x202 (2131296770).
		 */
		public static final int res_7f0901f9 = 2131296761;
		public static final int res_7f090202 = 2131296770;
		public static final int res_7f090234 = 2131296820;
		public static final int res_7f090256 = 2131296854;
		public static final int res_7f0902fe = 2131297022;
		public static final int res_7f090376 = 2131297142;
		public static final int res_7f09037c = 2131297148;
		public static final int res_7f09037f = 2131297151;
		public static final int res_7f090380 = 2131297152;
		public static final int res_7f0903a0 = 2131297184;
		public static final int res_7f0903be = 2131297214;
		public static final int res_7f0903da = 2131297242;
		public static final int res_7f09042d = 2131297325;
		public static final int res_7f090459 = 2131297369;
		public static final int res_7f090473 = 2131297395;
		public static final int res_7f09047a = 2131297402;

		private id () {
		}
	}

	/**
	 * Layouts use 0x7f0c0000 (2131492864). res_7f0c0046 is 2131492864 + 70 = 2131492934, and the
	 * last, res_7f0c00c1, is 2131492864 + 193 = 2131493057.
	 */
	public static final class layout {

		public static final int res_7f0c0046 = 2131492934; 

		public static final int res_7f0c0047 = 2131492935; 

		/**
		 * 0x48 is absent, so 2131492935 is followed by 2131492937. Likewise 0x50 and 0x51 are
		 * absent before res_7f0c0052.
		 */
		public static final int res_7f0c0049 = 2131492937; 

		public static final int res_7f0c004a = 2131492938; 

		public static final int res_7f0c004b = 2131492939; 

		public static final int res_7f0c004c = 2131492940; 

		public static final int res_7f0c004d = 2131492941; 

		public static final int res_7f0c004e = 2131492942;

		public static final int res_7f0c004f = 2131492943; 

		public static final int res_7f0c0052 = 2131492946; 

		public static final int res_7f0c0053 = 2131492947; 

		public static final int res_7f0c0054 = 2131492948;

		public static final int res_7f0c0055 = 2131492949; 

		public static final int res_7f0c0056 = 2131492950; 

		public static final int res_7f0c0057 = 2131492951;

		public static final int res_7f0c0058 = 2131492952; 

		public static final int res_7f0c0059 = 2131492953; 

		public static final int res_7f0c0069 = 2131492969; 

		public static final int res_7f0c0077 = 2131492983; 

		public static final int res_7f0c0078 = 2131492984; 

		public static final int res_7f0c0079 = 2131492985; 

		/**
		 * After 0x79 the ids jump to 0xb7. 0xb9, 0xbb and 0xbc have no constants, so neighbouring
		 * values differ by two or three at those points.
		 */
		public static final int res_7f0c00b7 = 2131493047;

		public static final int res_7f0c00b8 = 2131493048; 

		public static final int res_7f0c00ba = 2131493050; 

		public static final int res_7f0c00bd = 2131493053;

		public static final int res_7f0c00be = 2131493054;

		public static final int res_7f0c00bf = 2131493055; 

		public static final int res_7f0c00c0 = 2131493056;

		public static final int res_7f0c00c1 = 2131493057; 

		private layout () {
		}
	}

	/**
	 * Plurals use 0x7f110000 (2131820544). res_7f11009c is 2131820544 + 156 = 2131820700, and the
	 * last, res_7f1100c1, is 2131820544 + 193 = 2131820737.
	 */
	public static final class plurals {
		public static final int res_7f11009c = 2131820700;
		public static final int res_7f11009e = 2131820702;
		public static final int res_7f11009f = 2131820703;
		public static final int res_7f1100a0 = 2131820704;
		public static final int res_7f1100b7 = 2131820727;
		public static final int res_7f1100b9 = 2131820729;
		public static final int res_7f1100bf = 2131820735;
		public static final int res_7f1100c0 = 2131820736;
		public static final int res_7f1100c1 = 2131820737;

		private plurals () {
		}
	}

	/**
	 * Strings use 0x7f120000 (2131886080), so res_7f120000 has exactly that value, and
	 * res_7f120396 is 2131886080 + 918 = 2131886998.
	 */
	public static final class string {
		public static final int res_7f120000 = 2131886080;
		public static final int res_7f120001 = 2131886081;
		public static final int res_7f120009 = 2131886089;
		public static final int res_7f12000a = 2131886090;
		public static final int res_7f12000e = 2131886094;
		public static final int res_7f12000f = 2131886095;
		public static final int res_7f120010 = 2131886096;
		public static final int res_7f120011 = 2131886097;
		/**
		 * Declaration order is not id order here. res_7f12000b (2131886091) comes after
		 * res_7f120011 (2131886097), and res_7f120004 to res_7f120008 come after res_7f120018.
		 * Find a string by its name rather than relying on sorted values.
		 */
		public static final int res_7f12000b = 2131886091;
		public static final int res_7f12000c = 2131886092;
		public static final int res_7f12000d = 2131886093;
		public static final int res_7f120012 = 2131886098;
		public static final int res_7f120013 = 2131886099;
		public static final int res_7f120014 = 2131886100;
		public static final int res_7f120015 = 2131886101;
		public static final int res_7f120016 = 2131886102;
		public static final int res_7f120017 = 2131886103;
		public static final int res_7f120018 = 2131886104;
		public static final int res_7f120004 = 2131886084;
		public static final int res_7f120005 = 2131886085;
		public static final int res_7f120006 = 2131886086;
		public static final int res_7f120007 = 2131886087;
		public static final int res_7f120008 = 2131886088;
		public static final int res_7f120020 = 2131886112;
		public static final int res_7f120021 = 2131886113;
		/**
		 * res_7f120024 (2131886116) is listed before res_7f120022 and res_7f120023, whose values
		 * are smaller.
		 */
		public static final int res_7f120024 = 2131886116;
		public static final int res_7f120022 = 2131886114;
		public static final int res_7f120023 = 2131886115;
		/**
		 * The order jumps between distant ids: 0x151 (2131886417), then 0x34 (2131886132), then
		 * 0x153.
		 */
		public static final int res_7f120151 = 2131886417;
		public static final int res_7f120034 = 2131886132;
		public static final int res_7f120153 = 2131886419;
		public static final int res_7f12016a = 2131886442;

		/**
		 * res_7f12016e to res_7f120173 come before res_7f12016b to res_7f12016d, although the
		 * latter have smaller values (2131886443 to 2131886445).
		 */
		public static final int res_7f12016e = 2131886446;

		public static final int res_7f12016f = 2131886447;

		public static final int res_7f120170 = 2131886448;

		public static final int res_7f120171 = 2131886449;

		public static final int res_7f120172 = 2131886450;

		public static final int res_7f120173 = 2131886451;

		public static final int res_7f12016b = 2131886443;

		public static final int res_7f12016c = 2131886444;

		public static final int res_7f12016d = 2131886445;

		public static final int res_7f120174 = 2131886452;

		public static final int res_7f120175 = 2131886453;

		public static final int res_7f120176 = 2131886454;

		public static final int res_7f120177 = 2131886455;

		public static final int res_7f120178 = 2131886456;

		public static final int res_7f120179 = 2131886457;

		public static final int res_7f12017a = 2131886458;

		public static final int res_7f12017b = 2131886459;

		public static final int res_7f12017c = 2131886460;

		public static final int res_7f12017d = 2131886461;

		public static final int res_7f12017e = 2131886462;

		public static final int res_7f12017f = 2131886463;

		public static final int res_7f120180 = 2131886464;

		public static final int res_7f120181 = 2131886465;

		public static final int res_7f120182 = 2131886466;

		public static final int res_7f120183 = 2131886467;

		public static final int res_7f120184 = 2131886468;

		public static final int res_7f120185 = 2131886469;

		public static final int res_7f120186 = 2131886470;

		public static final int res_7f120187 = 2131886471;

		public static final int res_7f120188 = 2131886472;

		public static final int res_7f120189 = 2131886473;

		public static final int res_7f12018a = 2131886474;
		/**
		 * res_7f120155 (2131886421) appears after res_7f120158, and 0x15c has no constant, so the
		 * values step from 2131886427 to 2131886429.
		 */
		public static final int res_7f120154 = 2131886420;
		public static final int res_7f120156 = 2131886422;
		public static final int res_7f120157 = 2131886423;
		public static final int res_7f120158 = 2131886424;
		public static final int res_7f120155 = 2131886421;
		public static final int res_7f120159 = 2131886425;
		public static final int res_7f12015a = 2131886426;
		public static final int res_7f12015b = 2131886427;
		public static final int res_7f12015d = 2131886429;
		public static final int res_7f12015e = 2131886430;
		public static final int res_7f12015f = 2131886431;
		public static final int res_7f120160 = 2131886432;
		public static final int res_7f120161 = 2131886433;
		public static final int res_7f120162 = 2131886434;
		public static final int res_7f120163 = 2131886435;
		public static final int res_7f120164 = 2131886436;
		public static final int res_7f120165 = 2131886437;
		public static final int res_7f120166 = 2131886438;
		public static final int res_7f120167 = 2131886439;
		public static final int res_7f120168 = 2131886440;
		public static final int res_7f120169 = 2131886441;

		public static final int res_7f120194 = 2131886484;

		public static final int res_7f120195 = 2131886485;

		public static final int res_7f120196 = 2131886486;

		public static final int res_7f120197 = 2131886487;

		/**
		 * Across the 0x1ff to 0x200 boundary the values stay consecutive: 2131886591, 2131886592,
		 * 2131886593.
		 */
		public static final int res_7f1201ff = 2131886591;

		public static final int res_7f120200 = 2131886592;

		public static final int res_7f120201 = 2131886593;

		/**
		 * Isolated ids follow: 0x313 (2131886867), 0x385 (2131886981), then 0x391 to 0x396 with
		 * 0x394 absent.
		 */
		public static final int res_7f120313 = 2131886867;

		public static final int res_7f120385 = 2131886981;

		public static final int res_7f120391 = 2131886993;

		public static final int res_7f120392 = 2131886994;

		public static final int res_7f120393 = 2131886995;

		public static final int res_7f120395 = 2131886997;

		public static final int res_7f120396 = 2131886998;
		private string () {
		}
	}

}
