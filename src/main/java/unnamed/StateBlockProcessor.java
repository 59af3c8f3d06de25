/*
 * Runs one fixed network of bitwise AND, OR, XOR and NOT steps over the words held in a shared
 * CipherState, reading and overwriting its fields in place. StateBlockProcessor only keeps a
 * reference to that state, and processBlock applies the whole network in one straight pass with no
 * branches, loops or shifts, so each bit position is computed on its own, independent of its
 * neighbours. Many fields are both inputs and scratch registers that get reassigned several times,
 * so the order of statements is the algorithm itself. Compound updates fold new values into what
 * the fields already hold, so each call carries on from the state left by the call before.
 */
package unnamed;

/**
 * Holds no data of its own beyond the state reference, so every effect of processBlock lands in
 * the CipherState object passed to the constructor.
 */
final class StateBlockProcessor implements BlockTransform {
	/**
	 * The reference is never replaced. Every instance built over the same CipherState mutates the
	 * same fields, and there is no locking, so callers sharing one state must not run processBlock
	 * on it concurrently.
	 */
	final CipherState state;

	/**
	 * Stores the state as given, with no copy and no check; a null state is accepted here and only
	 * fails when processBlock first dereferences it.
	 */
	StateBlockProcessor(CipherState state) {
		this.state = state;
	}

	@Override
	public void processBlock(byte[] in, byte[] out) {
		// The opening chain starts from ap, I, bJ, bb and ar as earlier code left them. As a
		// worked bit example, ap = 1100 and I = 1010 give ap & ~I = 0100, before the XOR and OR
		// steps below.
		state.ap &= ~state.I;
		state.ap ^= state.bJ;
		state.ap |= state.bb;
		state.ap ^= state.ar;
		// am, T and R take up the freshly built ap and aS chains by XOR, so they accumulate
		// instead of being reset.
		state.am ^= state.ap;
		state.T ^= state.am;
		state.bk |= state.c;
		state.bk ^= state.aQ;
		state.bk |= state.I;
		state.bk ^= state.bW;
		state.aS ^= state.bk;
		state.aS &= state.k;
		state.aS ^= state.bL;
		state.R ^= state.aS;
		// E takes the old aA folded with bm before aA is overwritten with E & a. Swapping these
		// steps would change both E and every aA-derived temporary below.
		state.aA ^= state.bm;
		state.E ^= state.aA;
		state.aA = state.E & state.a;
		state.bm = state.ak & ~state.aA;
		// aS and bL both start as ak & aA. bL is narrowed at once to ac & ~(ak & aA), while aS
		// keeps the plain product until it is later XORed with s.
		state.aS = state.ak & state.aA;
		state.bL = state.ak & state.aA;
		state.bL = state.ac & ~state.bL;
		state.bk = state.ac & state.aA;
		state.bW = state.a & ~state.aA;
		// aQ, am, ap and finally bW itself all start from ak & ~bW, where bW is a & ~aA. bW is
		// overwritten last because the three lines before still need its old value.
		state.aQ = state.ak & ~state.bW;
		state.am = state.ak & ~state.bW;
		state.am ^= state.E;
		state.ap = state.ak & ~state.bW;
		state.ap ^= state.aA;
		state.ap |= state.ac;
		state.bW = state.ak & ~state.bW;
		state.ar = state.E | state.ce;
		state.ar ^= state.ch;
		state.ar ^= state.M;
		state.bJ = state.be & ~state.E;
		state.bJ &= state.M;
		state.bJ ^= state.ch;
		state.bJ &= ~state.g;
		state.bJ ^= state.ar;
		state.ar = state.ce & ~state.E;
		state.ar ^= state.ah;
		state.ar &= state.M;
		// aT temporarily holds E | a here and is reused several times below; each reuse overwrites
		// it, so each read picks up the most recent assignment only.
		state.aT = state.E | state.a;
		state.aJ = state.ak & ~state.aT;
		state.aJ ^= state.aT;
		state.aJ = state.ac & ~state.aJ;
		state.bh = state.ak & state.aT;
		state.bh ^= state.E;
		state.bk ^= state.bh;
		state.bk |= state.M;
		state.bh = state.ac & state.bh;
		state.cg = state.aT | state.ac;
		state.bm ^= state.aT;
		state.aT = state.bm ^ state.ac;
		// s = E & ~a feeds bW, bA, aS and bm before it is itself narrowed to ak & s and then XORed
		// with the new aT.
		state.s = state.E & ~state.a;
		state.bW ^= state.s;
		state.bW &= ~state.ac;
		state.bW ^= state.bX;
		state.bA = state.s ^ state.ak;
		state.bh ^= state.bA;
		state.bA = state.s & ~state.ac;
		state.bA ^= state.bm;
		state.bA |= state.M;
		state.aS ^= state.s;
		state.bm = state.ak & state.s;
		state.bm ^= state.aA;
		state.bm = state.ac & ~state.bm;
		state.bm ^= state.aS;
		state.bm &= ~state.M;
		state.bm ^= state.aT;
		state.s = state.ak & state.s;
		// aT is reassigned from bm ^ ac, which was already consumed by bm, to E ^ a. The s, aS and
		// aV steps that follow rely on this newer value.
		state.aT = state.E ^ state.a;
		state.s ^= state.aT;
		state.ap ^= state.s;
		state.ap &= ~state.M;
		state.aS = state.ak & state.aT;
		state.aS ^= state.aA;
		state.aV = state.ak & ~state.aT;
		state.aV ^= state.aA;
		// (ai & ~E) ^ ai reduces to ai & E. For example, ai = 0110 and E = 0011 give 0100 ^ 0110 =
		// 0010, which equals 0110 & 0011.
		state.aA = state.ai & ~state.E;
		state.aA ^= state.ai;
		state.aA &= state.M;
		state.aA ^= state.E;
		state.aA &= ~state.g;
		state.aA ^= state.E;
		// aA ends as o & ~(...), so it is zero in every bit position where o is zero.
		state.aA = state.o & ~state.aA;
		state.bR = state.a & ~state.E;
		state.bO = state.ak & state.bR;
		state.ao = state.ac & ~state.bO;
		state.ao ^= state.am;
		state.ao |= state.M;
		state.ao ^= state.bh;
		state.bO = state.ac & state.bO;
		state.bO ^= state.aV;
		state.aV = state.ak & state.bR;
		state.aV ^= state.aT;
		state.bL ^= state.aV;
		state.bL |= state.M;
		state.aV = state.ak & state.bR;
		// (ak & bR) ^ bR reduces to bR & ~ak, and the next step keeps only the positions where ac
		// is set.
		state.aV ^= state.bR;
		state.aV = state.ac & state.aV;
		state.aV ^= state.s;
		state.bA ^= state.aV;
		state.bA &= state.U;
		state.bA ^= state.ao;
		// br is the first long-lived field updated from the E, a, ak and ac work above. cf, ay and
		// bA are derived from it straight away, so any change to how br is built also shifts them.
		state.br ^= state.bA;
		state.cf |= state.br;
		state.ay &= ~state.br;
		state.bA = state.br | state.cb;
		state.ao = state.ac & state.bR;
		state.ao ^= state.bX;
		state.ao &= ~state.M;
		state.ao ^= state.bO;
		state.ao = state.U & ~state.ao;
		state.ao ^= state.bm;
		state.j ^= state.ao;
		// j is split by bE: ao first takes j & bE, and only bH absorbs that part; ao is then
		// reused for j & ~bE.
		state.ao = state.j & state.bE;
		state.bm = state.ao & ~state.bl;
		state.bO = state.ao & ~state.bl;
		state.bH ^= state.ao;
		state.ao = state.j & ~state.bE;
		state.bX = state.ao & ~state.bl;
		// (ao & ~bl) ^ ao reduces to ao & bl. For example, ao = 1010 and bl = 0110 give 1000 ^
		// 1010 = 0010.
		state.bX ^= state.ao;
		state.aV = state.ao ^ state.bl;
		state.s = state.aL & ~state.aV;
		state.aT = state.aL & state.aV;
		state.aT ^= state.bH;
		state.ao &= state.aL;
		state.ao ^= state.bX;
		state.bX = state.bE ^ state.j;
		state.bH = state.bX & ~state.aL;
		state.bV ^= state.bX;
		state.bh = state.aL & state.bV;
		state.am = state.aL & ~state.bV;
		state.am ^= state.j;
		state.aw = state.bE | state.j;
		// (bE | j) & ~j reduces to bE & ~j, the same product bV receives a little further down.
		state.bu = state.aw & ~state.j;
		state.bN = state.aL | state.bu;
		state.bN ^= state.aV;
		state.ci ^= state.bu;
		state.bu = state.ci & state.aL;
		state.bu ^= state.j;
		state.ci &= state.aL;
		state.bm ^= state.aw;
		state.ci ^= state.bm;
		state.aI ^= state.aw;
		state.aI &= ~state.aL;
		state.bm = state.j & ~state.bl;
		state.bm ^= state.bE;
		state.bm &= ~state.aL;
		state.bm ^= state.bV;
		state.bV = state.bE & ~state.j;
		state.bO ^= state.bV;
		state.s ^= state.bO;
		state.bO = state.bV & ~state.bl;
		state.bO ^= state.aw;
		state.bh ^= state.bO;
		state.bH ^= state.bO;
		state.bV = state.bV & ~state.bl;
		state.bV ^= state.j;
		state.cc ^= state.bV;
		state.bV = state.j ^ state.bl;
		state.bV = state.aL | state.bV;
		state.bV ^= state.bX;
		// The aQ chain resumes here with bR = a & ~E and then feeds ap; aQ is reused for a
		// different chain immediately after.
		state.aQ ^= state.bR;
		state.aQ &= state.ac;
		state.aQ ^= state.aS;
		state.ap ^= state.aQ;
		// bw is read twice into aQ before it is overwritten with ai & ~E, so these reads must stay
		// ahead of that assignment.
		state.aQ = state.bw ^ state.E;
		state.aQ &= ~state.M;
		state.aQ ^= state.bw;
		state.aQ |= state.g;
		state.bw = state.ai & ~state.E;
		state.an ^= state.bw;
		state.an |= state.g;
		state.aS = state.bw & state.M;
		state.aS ^= state.ch;
		state.aS |= state.g;
		state.aS ^= state.bw;
		state.aS = state.o & state.aS;
		state.aS ^= state.bJ;
		// aS is completed by XOR with H. The following steps combine aS into ci, cc, bu, s, am, bh
		// and aI, so any change to aS reaches all of those fields.
		state.aS ^= state.H;
		state.ci &= ~state.aS;
		state.ci ^= state.bH;
		// This group builds the P, af and d combinations that feed n, bw, bX, ch, bZ, bU and bc.
		// bH, bB, bI and bc are each reassigned several times along the way.
		state.bH = state.aS & ~state.P;
		state.bJ = state.af & state.bH;
		state.bH ^= state.af;
		state.n ^= state.bH;
		state.cc |= state.aS;
		state.bH = state.P | state.aS;
		state.bw = state.af & ~state.bH;
		state.bw ^= state.aS;
		state.bw &= state.d;
		state.ch = state.af & state.bH;
		state.bR = state.af & ~state.bH;
		state.bX = state.d & ~state.bR;
		// by is consumed into bX here before it is reassigned to bH & ~aS, so these two steps
		// cannot be reordered.
		state.bX ^= state.by;
		state.by = state.bH & ~state.aS;
		state.bO = state.bH ^ state.af;
		state.aw = state.d | state.bO;
		state.bB ^= state.bH;
		state.bw ^= state.bB;
		state.bB = state.aS & state.P;
		state.aV = state.d | state.bB;
		state.aW = state.bB ^ state.af;
		state.aW ^= state.d;
		state.bI = state.aS & ~state.bB;
		state.bJ ^= state.bI;
		state.au ^= state.bI;
		state.au |= state.d;
		state.au ^= state.af;
		state.bU ^= state.bI;
		state.bI = state.d & ~state.bU;
		state.bc = state.P ^ state.aS;
		state.ch ^= state.bc;
		state.ch |= state.d;
		state.bZ = state.af & state.bc;
		state.bZ ^= state.bB;
		state.bZ &= ~state.d;
		state.bZ ^= state.bU;
		state.bU = state.af & state.bc;
		state.bU ^= state.by;
		state.bU = state.d & ~state.bU;
		state.bc = state.af & ~state.bc;
		state.bc ^= state.bH;
		state.bc |= state.d;
		state.bc ^= state.bR;
		state.aB ^= state.aS;
		state.ch ^= state.aB;
		state.bx ^= state.aB;
		state.bu |= state.aS;
		state.bu ^= state.ao;
		state.ao = state.d & ~state.aS;
		state.ao ^= state.bJ;
		state.s &= ~state.aS;
		state.s ^= state.aT;
		state.am &= ~state.aS;
		state.am ^= state.bV;
		state.bV = state.af & ~state.aS;
		// (af & ~aS) ^ aS reduces to af | aS: where aS is 1 the XOR yields 1, and elsewhere it
		// leaves af unchanged.
		state.bV ^= state.aS;
		state.bU ^= state.bV;
		state.bV |= state.d;
		state.bh &= ~state.aS;
		state.bh ^= state.bm;
		state.aI |= state.aS;
		state.aI ^= state.bN;
		// The ax, ah, at, be and ce chains here mix E, M and g with the earlier be, ce and ai
		// values. Each temporary is overwritten soon after it is read.
		state.bN = state.ax & ~state.E;
		state.bN ^= state.ah;
		state.ah = state.bN & state.M;
		state.at ^= state.bN;
		state.bN = state.be & ~state.E;
		state.bN ^= state.ce;
		state.ah ^= state.bN;
		state.ah |= state.g;
		state.ax &= ~state.E;
		state.ax ^= state.be;
		state.ax &= state.M;
		state.ce = state.E ^ state.ak;
		state.cg ^= state.ce;
		state.bL ^= state.cg;
		state.aJ ^= state.ce;
		state.bk ^= state.aJ;
		state.bk = state.U & ~state.bk;
		state.bk ^= state.ap;
		state.l ^= state.bk;
		state.bk = state.E | state.ai;
		state.bk ^= state.aO;
		state.ar ^= state.bk;
		state.ax ^= state.bk;
		state.ah ^= state.ax;
		state.ax = state.E | state.ai;
		state.ax ^= state.w;
		state.ax &= ~state.M;
		state.ax |= state.g;
		state.ax ^= state.ar;
		state.ax = state.o & ~state.ax;
		state.ar = state.E | state.be;
		state.ar &= state.M;
		state.ar ^= state.bN;
		state.aQ ^= state.ar;
		state.aA ^= state.aQ;
		// D takes up the finished aA chain. aA is then reused as T ^ D, and that value feeds bo,
		// am, ci and aZ much further down.
		state.D ^= state.aA;
		state.aA = state.T ^ state.D;
		state.aR |= state.D;
		state.aR ^= state.av;
		// aR is split by br into two disjoint parts: av = aR & ~br and the new aR = br & ~aR. A
		// bit set in one of them cannot be set in the other, because br differs.
		state.av = state.aR & ~state.br;
		state.aR = state.br & ~state.aR;
		state.bj &= ~state.D;
		state.bj ^= state.bg;
		state.av ^= state.bj;
		state.I ^= state.av;
		state.aR ^= state.bj;
		state.bT ^= state.aR;
		// bP and aH are split by br in the same way as aR and av above, and then feed ak and aa
		// through bd.
		state.bP &= ~state.D;
		state.bP ^= state.aH;
		state.aH = state.bP & ~state.br;
		state.bP = state.br & ~state.bP;
		state.aR = state.T & ~state.D;
		// bj and av receive the same value, T & ~D & ~L, and take different paths later when they
		// are combined with ab.
		state.bj = state.aR & ~state.L;
		state.av = state.aR & ~state.L;
		state.bg = state.T & state.D;
		state.aQ = state.D & ~state.bg;
		state.ar = state.L | state.aQ;
		state.bN = state.D | state.T;
		// (D | T) & ~D reduces to T & ~D, the same value aR received just above.
		state.bN &= ~state.D;
		state.bd |= state.D;
		state.bd ^= state.bq;
		state.aH ^= state.bd;
		state.ak ^= state.aH;
		state.bP ^= state.bd;
		state.aa ^= state.bP;
		state.bP = state.D & ~state.T;
		// bs and aq are refreshed by XOR with E, and aq then chains through M, bW, U and bL into
		// aj. aj selects the p, F, x, h and N combinations below.
		state.bs = state.E ^ state.bs;
		state.aq = state.bs ^ state.aq;
		state.aq &= ~state.M;
		state.aq ^= state.bW;
		state.aq = state.U & state.aq;
		state.aq ^= state.bL;
		state.aj = state.aq ^ state.aj;
		state.aq = state.F | state.aj;
		state.bL = state.p & ~state.aj;
		state.bW = state.p & ~state.aj;
		state.bs = state.p & state.aj;
		state.bs = state.F & ~state.bs;
		state.bD = state.aj ^ state.bD;
		state.bd = state.aj & ~state.x;
		state.aH = state.p & state.bd;
		state.bq = state.aj & ~state.bd;
		state.bk = state.F & ~state.bq;
		state.aO = state.p & ~state.bd;
		// bd ^ (p & ~bd) reduces to bd | p.
		state.aO = state.bd ^ state.aO;
		state.ap = state.aj & state.x;
		state.aJ = state.ap ^ state.p;
		state.aq = state.aJ ^ state.aq;
		state.aJ &= state.F;
		state.ce = state.p & state.aj;
		state.cg = state.p & ~state.aj;
		state.cg &= state.F;
		state.cg ^= state.bK;
		state.cg = state.h & ~state.cg;
		state.bK = state.p & ~state.aj;
		state.bK ^= state.bd;
		state.bd = state.p & state.aj;
		state.bd ^= state.ap;
		state.bm = state.bd & state.F;
		state.aT = state.bd & ~state.F;
		// (bd & ~F) ^ bd reduces to bd & F. That value is narrowed by h and then ORed with N.
		state.aT ^= state.bd;
		state.aT = state.h & state.aT;
		state.aT = state.N | state.aT;
		state.bd = state.p & state.aj;
		state.bJ = state.p & ~state.aj;
		state.bJ ^= state.ap;
		state.bJ &= state.F;
		state.bJ ^= state.bD;
		state.bJ = state.h & state.bJ;
		state.bD = state.x ^ state.aj;
		state.bd = state.bD ^ state.bd;
		state.bd &= ~state.F;
		state.bd ^= state.bK;
		state.ap = state.p & ~state.bD;
		state.ap &= state.F;
		state.bL = state.bD ^ state.bL;
		state.bm = state.bL ^ state.bm;
		state.bm = state.h & state.bm;
		state.bm = state.aq ^ state.bm;
		state.aJ = state.bD ^ state.aJ;
		state.bG = state.aJ ^ state.bG;
		state.aJ = state.aj & ~state.bg;
		state.bD = state.x & ~state.aj;
		state.aq = state.F & ~state.bD;
		state.aq ^= state.bK;
		state.aq = state.h & state.aq;
		state.bW = state.bD ^ state.bW;
		state.bK = state.F & ~state.bW;
		state.bK ^= state.bq;
		state.aq = state.bK ^ state.aq;
		state.aq &= ~state.N;
		state.aq = state.bm ^ state.aq;
		// Y and then C, ac and G absorb the finished aj-driven chains. ac and G are read again
		// later in this call, so those later reads see the updated values.
		state.Y = state.aq ^ state.Y;
		state.bW = state.F & ~state.bW;
		state.bW = state.aO ^ state.bW;
		state.cg = state.bW ^ state.cg;
		state.bW = state.bD | state.aj;
		state.ce = state.bW ^ state.ce;
		state.bs = state.ce ^ state.bs;
		state.bs = state.h & state.bs;
		state.bs = state.bk ^ state.bs;
		state.bs |= state.N;
		state.bs = state.bG ^ state.bs;
		state.bs ^= state.C;
		state.aH = state.bW ^ state.aH;
		state.ap = state.aH ^ state.ap;
		state.bJ = state.ap ^ state.bJ;
		state.bJ &= ~state.N;
		state.bJ = state.cg ^ state.bJ;
		state.ac = state.bJ ^ state.ac;
		state.bJ = state.p & state.bD;
		// bD ^ (p & bD) reduces to bD & ~p, and the next step keeps it only where h is clear.
		state.bJ = state.bD ^ state.bJ;
		state.bJ = state.h & ~state.bJ;
		state.bJ = state.bd ^ state.bJ;
		state.aT = state.bJ ^ state.aT;
		state.G = state.aT ^ state.G;
		state.be &= ~state.E;
		state.be = state.ai ^ state.be;
		state.be &= state.M;
		state.be |= state.g;
		state.be = state.at ^ state.be;
		state.ax = state.be ^ state.ax;
		// ad is finished here, and W and aN are masked by it right away, in opposite directions: W
		// keeps bits where ad is 0, and aN keeps bits where ad is 1.
		state.ad = state.ax ^ state.ad;
		state.W &= ~state.ad;
		state.aN = state.ad & ~state.aN;
		state.ax = state.E | state.ai;
		state.ax = state.M & ~state.ax;
		state.an = state.ax ^ state.an;
		state.an &= state.o;
		state.an = state.ah ^ state.an;
		state.Z = state.an ^ state.Z;
		state.bM ^= state.Z;
		// Z, f, B and br drive this group. The same products, such as cg & ~B and ap & ~B, are
		// recomputed several times because each target overwrites the shared temporary in between.
		state.an = state.f | state.Z;
		state.ah = state.B | state.an;
		state.ah |= state.br;
		state.an |= state.B;
		state.ax = state.Z & ~state.f;
		state.be = state.ax & ~state.B;
		state.at = state.ax & ~state.br;
		state.aT = state.ax ^ state.B;
		state.aT ^= state.br;
		state.bJ = state.Z & ~state.ax;
		state.bd = state.br | state.bJ;
		state.bd ^= state.Z;
		state.bD = state.bJ ^ state.B;
		state.bD &= ~state.br;
		state.bD ^= state.cb;
		state.an ^= state.bJ;
		state.an &= ~state.br;
		state.an ^= state.Z;
		state.bJ = state.ax & ~state.B;
		state.cb = state.B | state.ax;
		state.ay ^= state.cb;
		state.cb = state.Z & ~state.B;
		state.cg = state.Z & state.f;
		state.ap = state.f ^ state.Z;
		state.aH = state.ap & ~state.B;
		state.aH = state.cg ^ state.aH;
		state.cf ^= state.aH;
		state.aH = state.ap & ~state.B;
		state.aH = state.ax ^ state.aH;
		state.cb = state.ap ^ state.cb;
		state.cb |= state.br;
		state.ax = state.f & ~state.Z;
		state.cg = state.B | state.ax;
		state.cg = state.ap ^ state.cg;
		state.cb ^= state.cg;
		state.cg = state.B | state.ax;
		state.cg = state.f ^ state.cg;
		state.bW = state.br | state.cg;
		state.at ^= state.cg;
		state.cg = state.ax | state.Z;
		state.bG = state.cg & ~state.B;
		state.bA ^= state.bG;
		state.ah ^= state.bG;
		state.bG = state.cg & ~state.B;
		state.bG = state.Z ^ state.bG;
		state.bW ^= state.bG;
		state.bG = state.cg & ~state.B;
		state.bG = state.ap ^ state.bG;
		state.bG |= state.br;
		state.bJ = state.cg ^ state.bJ;
		state.bG = state.bJ ^ state.bG;
		state.bJ = state.ax & ~state.B;
		state.bJ = state.ap ^ state.bJ;
		state.bJ |= state.br;
		state.bJ ^= state.bM;
		state.be = state.ax ^ state.be;
		state.be ^= state.br;
		// This chain starts from r, b, z, H and aC as left by earlier code and ends by XORing into
		// m. m then selects the e, u, bi and bQ terms below.
		state.b = state.r & ~state.b;
		state.z = state.b & ~state.z;
		state.z = state.H & ~state.z;
		state.aC ^= state.z;
		state.aC |= state.al;
		state.aC = state.aZ ^ state.aC;
		state.m = state.aC ^ state.m;
		state.aC = state.m & ~state.aX;
		state.aC &= ~state.K;
		state.aZ = state.m & state.e;
		state.aZ = state.u ^ state.aZ;
		state.z = state.e ^ state.m;
		state.H = state.m & ~state.bi;
		state.H = state.bi ^ state.H;
		state.H |= state.K;
		state.b = state.m & state.e;
		state.b = state.as ^ state.b;
		state.as = state.m & ~state.bQ;
		state.as = state.bi ^ state.as;
		state.r = state.as | state.K;
		state.r = state.z ^ state.r;
		state.as |= state.K;
		state.as = state.b ^ state.as;
		state.as |= state.C;
		state.b = state.m & ~state.u;
		state.b = state.aU ^ state.b;
		state.H = state.b ^ state.H;
		state.ba = state.m & state.ba;
		state.ba = state.K | state.ba;
		state.b = state.m & ~state.e;
		state.b = state.bQ ^ state.b;
		state.ba = state.b ^ state.ba;
		state.as = state.ba ^ state.as;
		state.bz = state.m & ~state.bz;
		state.bz = state.aX ^ state.bz;
		state.aC = state.bz ^ state.aC;
		state.bz = state.m & ~state.bQ;
		state.bz &= ~state.K;
		state.bz = state.aZ ^ state.bz;
		state.bz &= ~state.C;
		state.bz = state.r ^ state.bz;
		state.bQ = state.m & state.bQ;
		state.bQ = state.bi ^ state.bQ;
		state.az = state.bQ ^ state.az;
		state.az |= state.C;
		state.az = state.H ^ state.az;
		state.H = state.ag & ~state.az;
		state.H = state.as ^ state.H;
		// al is finished here, and H, bi, r, aZ, aX and ba are rebuilt from al, F, N and ad for
		// the V-masked chains that follow.
		state.al = state.H ^ state.al;
		state.H = state.F & ~state.al;
		state.bi = state.N & ~state.H;
		state.r = state.H ^ state.N;
		state.r &= ~state.ad;
		state.aZ = state.N & state.H;
		state.aZ &= ~state.ad;
		state.aZ = state.H ^ state.aZ;
		state.aX = state.F & ~state.H;
		state.ba = state.N & ~state.aX;
		state.ba = state.aX ^ state.ba;
		state.aX = state.N & ~state.aX;
		state.aX |= state.ad;
		state.b = state.N & ~state.H;
		state.aU = state.al ^ state.F;
		state.z = state.N & state.aU;
		state.z = state.H ^ state.z;
		state.bM = state.N & state.aU;
		state.ap = state.aU ^ state.N;
		state.ap &= ~state.ad;
		state.bi = state.aU ^ state.bi;
		state.aX = state.bi ^ state.aX;
		state.aU = state.N & ~state.aU;
		state.aU = state.H ^ state.aU;
		state.W = state.aU ^ state.W;
		state.W = state.V & ~state.W;
		state.aU = state.al & state.F;
		state.aU = state.N & state.aU;
		state.aU = state.F ^ state.aU;
		state.aU |= state.ad;
		state.H = state.N & ~state.al;
		state.aU = state.H ^ state.aU;
		state.bu = state.al & ~state.bu;
		state.bu = state.am ^ state.bu;
		state.m = state.bu ^ state.m;
		state.ci &= ~state.al;
		state.ci = state.aI ^ state.ci;
		// E changes here for the second time in this call. Every earlier step read the older E,
		// and the ai and w group below reads this new one.
		state.E = state.ci ^ state.E;
		state.ci = state.al | state.F;
		state.bo ^= state.ci;
		state.bu = state.ad & ~state.bo;
		state.bu = state.ba ^ state.bu;
		state.bu = state.V & ~state.bu;
		state.bo |= state.ad;
		state.am = state.ad & ~state.ci;
		state.am = state.bi ^ state.am;
		state.am = state.V & state.am;
		state.bi = state.N & state.al;
		state.bh = state.al & ~state.bh;
		state.bh = state.aI ^ state.bh;
		state.A = state.bh ^ state.A;
		state.bh = state.Y & state.A;
		state.aI = state.I ^ state.A;
		state.H = state.I & state.A;
		state.cg = state.I & ~state.A;
		// A | (I & ~A) reduces to A | I. For example, A = 1000 and I = 0011 give 1000 | 0011 =
		// 1011.
		state.bk = state.A | state.cg;
		state.ce = state.A & ~state.I;
		state.aO = state.A | state.I;
		state.aq = state.N & ~state.al;
		state.aq = state.al ^ state.aq;
		state.bm = state.aq & ~state.ad;
		state.cc = state.al & state.cc;
		state.cc = state.s ^ state.cc;
		state.O = state.cc ^ state.O;
		state.bt ^= state.al;
		state.aN = state.bt ^ state.aN;
		state.ap = state.bt ^ state.ap;
		state.ap = state.V & state.ap;
		state.ap = state.aN ^ state.ap;
		state.aN = state.al & ~state.F;
		state.bM = state.aN ^ state.bM;
		state.r = state.bM ^ state.r;
		state.W = state.r ^ state.W;
		state.bv = state.aN ^ state.bv;
		state.bv &= ~state.ad;
		state.bv = state.z ^ state.bv;
		state.bv = state.V & state.bv;
		state.bv = state.aZ ^ state.bv;
		state.bv |= state.aL;
		state.bi = state.aN ^ state.bi;
		state.bi = state.V & ~state.bi;
		state.bi = state.aX ^ state.bi;
		state.bv = state.bi ^ state.bv;
		state.i = state.bv ^ state.i;
		state.bv = state.N & state.aN;
		state.bv = state.aN ^ state.bv;
		state.bv &= ~state.ad;
		state.bv = state.ci ^ state.bv;
		state.bu = state.bv ^ state.bu;
		state.bu &= ~state.aL;
		state.bu = state.W ^ state.bu;
		state.bu ^= state.ag;
		state.b = state.aN ^ state.b;
		state.bm = state.b ^ state.bm;
		state.am ^= state.bm;
		state.aN = state.F | state.aN;
		state.bm = state.aN ^ state.N;
		state.bm &= ~state.ad;
		state.bm = state.aq ^ state.bm;
		state.bm = state.V & ~state.bm;
		state.bm = state.aU ^ state.bm;
		state.bm |= state.aL;
		state.bm = state.ap ^ state.bm;
		// ai absorbs the bm chain. bm is then reused as ai ^ (E | ai), which reduces to E & ~ai.
		state.ai ^= state.bm;
		state.bm = state.E | state.ai;
		state.bm = state.ai ^ state.bm;
		state.ap = state.ai & ~state.E;
		state.aU = state.ai & ~state.bs;
		state.aq = state.ai & ~state.E;
		state.b = state.E | state.ai;
		state.W = state.ai & ~state.E;
		state.aN = state.N & state.aN;
		state.aN = state.ci ^ state.aN;
		state.bo ^= state.aN;
		state.bo &= state.V;
		state.aN |= state.ad;
		state.aN = state.ba ^ state.aN;
		state.bo = state.aN ^ state.bo;
		state.bo &= ~state.aL;
		state.bo = state.am ^ state.bo;
		// k takes up the bo chain and is used afterwards as a mask in the c and bb groups.
		state.k ^= state.bo;
		state.az &= ~state.ag;
		state.az = state.as ^ state.az;
		// ab is finished, and the D, T, L, aj and h combinations below produce c, e and q in turn.
		state.ab ^= state.az;
		state.az = state.D ^ state.ab;
		state.az &= ~state.L;
		state.as = state.ab & state.bg;
		state.as &= ~state.L;
		state.bo = state.ab & state.bP;
		state.bo = state.aA ^ state.bo;
		state.bo &= ~state.L;
		state.am = state.ab & state.aA;
		state.am ^= state.aA;
		state.aN = state.ab & ~state.D;
		state.aN &= state.L;
		state.ba = state.ab & ~state.T;
		state.bj ^= state.ba;
		state.bj &= state.aj;
		state.ba = state.ab & ~state.T;
		state.ba = state.aQ ^ state.ba;
		state.bo = state.ba ^ state.bo;
		state.bj ^= state.bo;
		state.bj |= state.h;
		state.bo = state.aR ^ state.ab;
		state.bo ^= state.L;
		state.ba = state.ab & ~state.D;
		state.ba = state.D ^ state.ba;
		state.ci = state.ba & ~state.L;
		state.ci = state.aA ^ state.ci;
		state.ba |= state.L;
		state.ba = state.ab ^ state.ba;
		state.ba &= state.aj;
		state.ba = state.ci ^ state.ba;
		state.bj = state.ba ^ state.bj;
		state.c ^= state.bj;
		state.bj = state.c & ~state.bT;
		state.ba = state.c & ~state.bT;
		state.ci = state.cg & state.c;
		state.ci |= state.k;
		state.bv = state.c & ~state.bT;
		// c ^ (c & ~bT) reduces to c & bT. bj, ba and bv first receive identical c & ~bT values
		// and are then used separately.
		state.bv = state.c ^ state.bv;
		state.bi = state.aI & ~state.c;
		state.aX = state.c & ~state.ce;
		state.aX &= ~state.k;
		state.aZ = state.ab & ~state.D;
		state.aZ = state.bg ^ state.aZ;
		state.av ^= state.aZ;
		state.av &= state.aj;
		state.aZ = state.ab & state.bg;
		state.aZ = state.aA ^ state.aZ;
		state.z = state.ab & state.T;
		state.aN = state.z ^ state.aN;
		state.aN &= state.aj;
		state.aN = state.as ^ state.aN;
		state.aN |= state.h;
		state.z |= state.L;
		state.z = state.am ^ state.z;
		state.av = state.z ^ state.av;
		state.aR = state.ab & state.aR;
		state.aR = state.D ^ state.aR;
		state.ar = state.aR ^ state.ar;
		state.ar = state.aj & ~state.ar;
		state.bP ^= state.ab;
		state.aR = state.ab & ~state.bg;
		state.aR = state.bN ^ state.aR;
		state.aR = state.L & ~state.aR;
		state.aR = state.aZ ^ state.aR;
		state.aJ = state.aR ^ state.aJ;
		state.aN = state.aJ ^ state.aN;
		state.e = state.aN ^ state.e;
		state.aN = state.m & state.e;
		state.aJ = state.e & state.A;
		state.aR = state.Y & state.aJ;
		state.bh = state.aJ ^ state.bh;
		state.bN = state.e & ~state.A;
		// e & ~(e & ~A) reduces to e & A, the same value aJ received a few steps above.
		state.z = state.e & ~state.bN;
		state.am = state.Y & ~state.z;
		state.as = state.Y & ~state.bN;
		state.r = state.Y & state.bN;
		state.bM = state.Y & state.bN;
		state.bt = state.Y & state.bN;
		state.bt = state.A ^ state.bt;
		state.aR = state.bN ^ state.aR;
		state.cc = state.Y & state.bN;
		state.bN = state.Y & ~state.bN;
		state.bN = state.A ^ state.bN;
		state.s = state.Y & ~state.e;
		state.s = state.e ^ state.s;
		state.bK = state.A ^ state.e;
		state.as = state.bK ^ state.as;
		state.bq = state.Y & ~state.bK;
		state.bq = state.aJ ^ state.bq;
		state.aJ = state.Y & state.bK;
		state.aJ = state.z ^ state.aJ;
		state.z = state.A | state.e;
		state.cc = state.z ^ state.cc;
		state.am = state.z ^ state.am;
		state.bL = state.Y & ~state.e;
		state.bL = state.bK ^ state.bL;
		state.aB = state.Y & ~state.e;
		state.aB = state.z ^ state.aB;
		state.z = state.A & ~state.e;
		state.bR = state.Y & state.z;
		state.bM = state.z ^ state.bM;
		state.bH = state.z | state.e;
		state.by = state.Y & state.bH;
		state.by = state.bK ^ state.by;
		state.bB = state.Y & state.bH;
		state.bB = state.A ^ state.bB;
		state.bY = state.ab & ~state.aQ;
		state.bY = state.aA ^ state.bY;
		state.bY = state.L | state.bY;
		state.bY = state.aZ ^ state.bY;
		state.ar = state.bY ^ state.ar;
		state.ar &= ~state.h;
		state.ar = state.av ^ state.ar;
		state.q = state.ar ^ state.q;
		state.ar = state.q & ~state.G;
		// G ^ (q & ~G) reduces to G | q. For example, G = 0101 and q = 0011 give 0101 ^ 0010 =
		// 0111.
		state.ar = state.G ^ state.ar;
		state.av = state.q & ~state.G;
		state.bY = state.G ^ state.q;
		state.aZ = state.q & state.G;
		state.aQ = state.ab & ~state.aQ;
		state.aQ = state.bg ^ state.aQ;
		state.az ^= state.aQ;
		state.aQ = state.aj & ~state.az;
		state.aQ = state.bo ^ state.aQ;
		state.az = state.aj & state.az;
		state.bo = state.T ^ state.ab;
		state.bo &= ~state.L;
		state.bo = state.bP ^ state.bo;
		state.az = state.bo ^ state.az;
		state.az &= ~state.h;
		state.az = state.aQ ^ state.az;
		// w takes up the az chain. az, aQ, bo, bg and aA are then rebuilt from w, ai and E.
		state.w = state.az ^ state.w;
		state.az = state.ai | state.w;
		state.W = state.az ^ state.W;
		state.aQ = state.az & ~state.ai;
		state.aQ = state.E | state.aQ;
		state.bo = state.w & state.ai;
		state.bP = state.E | state.bo;
		state.bP = state.az ^ state.bP;
		state.bg = state.E | state.bo;
		state.aA = state.ai & ~state.bo;
		state.bC = state.aA ^ state.E;
		state.aq ^= state.w;
		state.aE = state.w ^ state.ai;
		state.aD = state.E | state.aE;
		state.aD = state.bo ^ state.aD;
		state.aY = state.aE & ~state.E;
		state.aY = state.az ^ state.aY;
		state.az = state.w & ~state.ai;
		state.bg = state.az ^ state.bg;
		state.ae = state.az & ~state.E;
		state.ae = state.ai ^ state.ae;
		state.bp = state.az & ~state.E;
		state.az &= ~state.E;
		state.az = state.aE ^ state.az;
		state.aK = state.bQ ^ state.aK;
		state.aK = state.C | state.aK;
		state.aK = state.aC ^ state.aK;
		state.aC = state.ag & ~state.aK;
		state.aC = state.bz ^ state.aC;
		// X is finished from the aK and ag terms and then masks bI, au, bU, bO, aw, bZ, n and bV,
		// which in turn produce o, a and K.
		state.X = state.aC ^ state.X;
		state.bI |= state.X;
		state.bI = state.aV ^ state.bI;
		state.bI |= state.bE;
		state.au |= state.X;
		state.au = state.bx ^ state.au;
		state.bU |= state.X;
		state.bU = state.ao ^ state.bU;
		state.bU &= ~state.bE;
		state.bO &= ~state.X;
		state.bO = state.aW ^ state.bO;
		state.aw |= state.X;
		state.aw = state.bc ^ state.aw;
		state.aw |= state.bE;
		state.aw ^= state.bO;
		state.o ^= state.aw;
		state.aw = state.o | state.E;
		state.bO = state.b & ~state.o;
		state.bZ |= state.X;
		state.bZ = state.ch ^ state.bZ;
		state.bI ^= state.bZ;
		// After a is updated, several fields (bZ, ch, ao, bx and aV) all start as ac & ~a, with
		// only bx narrowed further by E.
		state.a ^= state.bI;
		state.bI = state.G & ~state.a;
		state.bI = state.i & ~state.bI;
		state.bZ = state.ac & ~state.a;
		state.ch = state.ac & ~state.a;
		state.bc = state.ac & state.a;
		state.aW = state.ac & state.a;
		state.aW = state.E & ~state.aW;
		state.ao = state.ac & ~state.a;
		state.av = state.a & state.av;
		state.bY &= ~state.a;
		state.bx = state.ac & ~state.a;
		state.bx &= state.E;
		state.aV = state.ac & ~state.a;
		state.n &= ~state.X;
		state.n = state.bX ^ state.n;
		state.n |= state.bE;
		state.n = state.au ^ state.n;
		state.K = state.n ^ state.K;
		state.bV &= ~state.X;
		state.bV = state.bw ^ state.bV;
		state.bU = state.bV ^ state.bU;
		// bb is finished, and the network that follows combines bb with I, A, ce, aO, bk and c to
		// build n, cg, bV, aX, H and bU.
		state.bb = state.bU ^ state.bb;
		state.bU = state.bb & state.ce;
		state.bU &= ~state.c;
		state.bV = state.ce ^ state.bb;
		state.bV |= state.c;
		state.bw = state.bb & state.I;
		state.bw = state.H ^ state.bw;
		state.H = state.bw & ~state.c;
		state.n = state.bb & state.bk;
		state.n |= state.c;
		state.au = state.bb & ~state.aO;
		state.au = state.aI ^ state.au;
		state.bi ^= state.au;
		state.bi &= ~state.k;
		state.bi = state.bU ^ state.bi;
		state.bU = state.bb & ~state.I;
		state.bU = state.aI ^ state.bU;
		state.n = state.bU ^ state.n;
		state.bU = state.bb & state.I;
		// I ^ (bb & I) reduces to I & ~bb, and the next step widens it with c.
		state.bU = state.I ^ state.bU;
		state.bU |= state.c;
		state.cg = state.bb & state.cg;
		state.bV = state.cg ^ state.bV;
		state.bV |= state.k;
		state.cg = state.bb & state.I;
		state.cg = state.ce ^ state.cg;
		state.cg &= ~state.c;
		state.cg = state.bw ^ state.cg;
		state.cg &= ~state.k;
		state.cg = state.n ^ state.cg;
		state.n = state.c | state.bb;
		state.n = state.k & state.n;
		state.bw = state.bb & ~state.aI;
		state.bw = state.I ^ state.bw;
		state.bX = state.c | state.bw;
		state.aC = state.bb & ~state.I;
		state.aC |= state.c;
		state.aC = state.bw ^ state.aC;
		state.aO = state.bb & ~state.aO;
		state.aO = state.ce ^ state.aO;
		state.bw = state.bb & state.ce;
		state.bw = state.A ^ state.bw;
		state.bw |= state.c;
		state.bw = state.au ^ state.bw;
		state.aX = state.bw ^ state.aX;
		state.bw = state.bb & ~state.A;
		state.bw = state.aI ^ state.bw;
		state.bU = state.bw ^ state.bU;
		state.n = state.bU ^ state.n;
		state.bU |= state.k;
		state.bU = state.aC ^ state.bU;
		state.H = state.bw ^ state.H;
		state.H |= state.k;
		state.H = state.aO ^ state.H;
		state.aO = state.bb & ~state.ce;
		state.aO = state.I ^ state.aO;
		state.aO &= ~state.c;
		state.bV = state.aO ^ state.bV;
		state.bk = state.bb & state.bk;
		state.bk = state.ce ^ state.bk;
		state.bX = state.bk ^ state.bX;
		state.ci = state.bX ^ state.ci;
		state.ag = state.aK & ~state.ag;
		state.ag = state.bz ^ state.ag;
		// J is finished here and selects the cf, an, ax, cb, bA and ay results, as well as the t,
		// B and af combinations.
		state.J = state.ag ^ state.J;
		state.cf |= state.J;
		state.cf = state.bD ^ state.cf;
		state.cf &= state.R;
		state.an &= ~state.J;
		state.an = state.be ^ state.an;
		state.ax |= state.J;
		state.ax = state.aT ^ state.ax;
		state.aT = state.t & ~state.J;
		state.be = state.t & ~state.aT;
		state.bD = state.d | state.be;
		state.ag = state.B | state.be;
		state.be = state.B | state.be;
		state.be = state.af & state.be;
		state.bz = state.aT & ~state.B;
		// (aT & ~B) ^ aT reduces to aT & B, and the next step keeps only the bits where af is set.
		state.bz ^= state.aT;
		state.bz = state.af & state.bz;
		state.cb &= ~state.J;
		state.cb = state.bW ^ state.cb;
		state.cf ^= state.cb;
		// g takes up cf, and cf, cb, bW and aK are then rebuilt from g, bs, ai and aa.
		state.g ^= state.cf;
		state.cf = state.g | state.bs;
		state.cf ^= state.bs;
		state.cb = state.cf & state.ai;
		state.cf = state.cf & state.ai;
		state.bW = state.ai & ~state.g;
		state.bW = state.aa & ~state.bW;
		state.aK = state.g | state.bs;
		state.bX = state.aK & ~state.ai;
		state.aK |= state.ai;
		state.bk = state.J ^ state.B;
		state.bk = state.af & state.bk;
		state.ce = state.J & ~state.B;
		state.ce = state.t ^ state.ce;
		state.ce = state.af & ~state.ce;
		state.ce = state.t ^ state.ce;
		state.ce |= state.d;
		state.ce = state.bz ^ state.ce;
		state.ce &= ~state.l;
		state.bA |= state.J;
		state.bA = state.ah ^ state.bA;
		state.bA = state.R & ~state.bA;
		state.bA = state.an ^ state.bA;
		// bF is finished, and N, T and bE then take their final updates of this call by masking
		// with bF.
		state.bF ^= state.bA;
		state.bV &= ~state.bF;
		state.bV = state.n ^ state.bV;
		state.N ^= state.bV;
		state.aX &= ~state.bF;
		state.aX = state.ci ^ state.aX;
		state.T ^= state.aX;
		state.aX = state.c & ~state.bF;
		state.bi |= state.bF;
		state.bi = state.cg ^ state.bi;
		state.bE ^= state.bi;
		state.H |= state.bF;
		state.H = state.bU ^ state.H;
		state.H ^= state.R;
		state.bv &= ~state.bF;
		state.ay |= state.J;
		state.ay = state.bd ^ state.ay;
		state.ay &= state.R;
		state.bd = state.J ^ state.t;
		// cd absorbs J ^ t, and aP and be then pick up the J & ~t term through B, af and d.
		state.cd = state.bd ^ state.cd;
		state.bU = state.cd ^ state.af;
		state.cd |= state.af;
		state.bi = state.J & ~state.t;
		state.cg = state.bi ^ state.B;
		state.cg ^= state.af;
		state.aP ^= state.bi;
		state.be ^= state.aP;
		state.be &= ~state.d;
		state.ci = state.bi & ~state.B;
		state.bV = state.bi & ~state.B;
		state.bV ^= state.aT;
		state.ag ^= state.bi;
		// n is taken from ag before ag is masked by af, so ag's old value must be read first.
		state.n = state.af & ~state.ag;
		state.n ^= state.bV;
		state.be ^= state.n;
		state.ag &= state.af;
		state.n = state.J & ~state.B;
		state.n ^= state.aT;
		state.bk ^= state.n;
		state.bk &= ~state.d;
		state.n = state.J & ~state.B;
		state.n = state.af & ~state.n;
		state.bV = state.B | state.J;
		state.bV ^= state.aT;
		// This is the last assignment. The call leaves these final values of bA, bV, n, ag, bk and
		// be in the shared state for whatever reads it next.
		state.bA = state.bV | state.af;
	}
}
