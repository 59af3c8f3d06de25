/*
 * Applies one fixed boolean circuit, in place, to the words held in a CipherState. Every statement
 * is a single AND, OR, XOR or NOT between fields, or between a field and a complement, so each bit
 * position is computed independently of its neighbours. Many fields act as scratch: they are
 * overwritten and reread several times. Others receive their result by XOR into their previous
 * contents, so a call's outcome depends on what the state held before it. Because fields are
 * reused, the statement order alone decides which version of a field each line reads.
 */
package unnamed;

/**
 * Holds no data of its own beyond the state reference. Each process call runs the same
 * straight-line sequence of gates against whatever that state currently contains.
 */
final class SboxLayer implements BlockTransform {

    /**
     * Shared reference, never replaced after construction, so every process call mutates this same
     * object and anything else holding it sees the changes.
     */
    final CipherState state;

    /**
     * Stores the reference as given with no null check; a null state only fails, with a
     * NullPointerException, on the first field access inside process.
     */
    SboxLayer(CipherState state) {
        this.state = state;
    }

    @Override
    public void process(byte[] input, byte[] output) {
        // Over three statements aN becomes ((aN ^ aR) & ~br) ^ C. One bit traced: aN=1, aR=0,
        // br=1, C=0 gives 1, then 0 because br masks it, then 0. With br=0 the same bit would stay
        // 1.
        state.aN ^= state.aR;
        state.aN &= ~state.br;
        state.aN ^= state.C;
        state.ao ^= state.aN;
        // Replaces ao with bt AND NOT (ao ^ aN), then XORs in cv. The XOR of ao into U just below
        // depends on this exact value.
        state.ao = state.bt & ~state.ao;
        state.ao ^= state.cv;
        // U is not written again until it is reassigned from M & ~U further down, so every
        // statement in between, including the later XOR into cx, reads this one value.
        state.U ^= state.ao;
        state.ao = state.U & ~state.ci;
        state.cv = state.M & state.ao;
        state.bt = state.M & ~state.U;
        state.aN = state.M & state.U;
        // C is U & ci, so aR = ci & ~C reduces to ci & ~U. Traced per bit: ci=1, U=1 gives C=1 and
        // aR=0; ci=1, U=0 gives C=0 and aR=1.
        state.C = state.U & state.ci;
        state.aR = state.ci & ~state.C;
        state.bB ^= state.C;
        state.aN ^= state.C;
        // H is taken as ay AND aN before aN is widened by OR with ay on the next line, so H and aN
        // keep different combinations of the same inputs.
        state.H = state.ay & state.aN;
        state.aN |= state.ay;
        state.cD = state.M & state.C;
        state.cD ^= state.U;
        state.cD |= state.ay;
        state.cr ^= state.C;
        state.aw = state.ay & state.cr;
        state.aw ^= state.bB;
        state.aH = state.cr | state.ay;
        state.aH ^= state.bB;
        state.ag ^= state.U;
        state.ag &= state.ay;
        state.ag ^= state.cr;
        state.ag &= ~state.E;
        // cr starts as U | ci. M is combined with this wider form twice before the later AND-NOT
        // clears ci's bits, leaving cr = U & ~ci.
        state.cr = state.U | state.ci;
        state.bB = state.M & ~state.cr;
        state.bB ^= state.ci;
        state.bB &= state.ay;
        state.cF = state.M & state.cr;
        state.cF ^= state.aR;
        state.aQ = state.ay | state.cF;
        state.aQ ^= state.bp;
        state.bB ^= state.cF;
        state.bB &= ~state.E;
        // cF is recomputed from M & cr because cF was consumed and changed in between. cr must
        // still equal U | ci here, so this must stay above the clearing of ci from cr.
        state.cF = state.M & state.cr;
        state.cr &= ~state.ci;
        state.cF ^= state.cr;
        state.cF = state.ay | state.cF;
        state.bp = state.M & ~state.cr;
        state.bp ^= state.ao;
        state.bp &= ~state.ay;
        // With U and ci unchanged since aR was set, aV is bit for bit equal to aR (ci with U's
        // bits cleared). aV is also XORed into g just below.
        state.aV = state.ci & ~state.U;
        state.g ^= state.aV;
        state.av = state.g & ~state.ay;
        state.av ^= state.bt;
        state.av |= state.E;
        state.av ^= state.aQ;
        state.aQ = state.g & ~state.ay;
        state.aQ ^= state.U;
        state.aQ |= state.E;
        state.bt = state.M & state.aV;
        state.bt ^= state.cr;
        state.bp ^= state.bt;
        state.bp |= state.E;
        // Snapshot of U ^ ci. cr is not written again until M & cr is formed far below, so that
        // later step still sees the pre-update U and ci even after ci itself has been XORed with
        // aK.
        state.cr = state.U ^ state.ci;
        state.cv ^= state.cr;
        state.cD ^= state.cv;
        state.ag ^= state.cD;
        state.cD = state.M & ~state.cr;
        state.cD ^= state.aR;
        state.cF ^= state.cD;
        state.bp ^= state.cF;
        state.cF = state.M & ~state.cr;
        state.cF ^= state.ao;
        state.cF &= state.ay;
        state.cF ^= state.g;
        state.cF &= ~state.E;
        state.cF ^= state.aw;
        // Uses ac as it stood on entry; ac only receives its own XOR update near the end, and
        // every read of ac above that point sees the old value.
        state.cF = state.ac & ~state.cF;
        state.aw = state.M & state.cr;
        state.aw ^= state.ao;
        state.aw &= ~state.ay;
        state.aw ^= state.C;
        state.aw &= ~state.E;
        state.aw ^= state.aH;
        state.aw &= state.ac;
        state.aw ^= state.bp;
        // bz is XORed here with aw and later with bt, then complemented. The final bz is therefore
        // ~(bz_old ^ aw ^ bt); for example bz_old=0, aw=1, bt=1 gives 1, then 0, then 1.
        state.bz ^= state.aw;
        state.bN &= state.bz;
        state.bN ^= state.aa;
        state.aa = state.bz & state.bw;
        state.aa ^= state.aM;
        // X becomes ((((bz & X) ^ i) & cf) ^ ai) ^ M, where ai is first set to (ai | bz) ^ bw. The
        // bz used is the value just updated above.
        state.X = state.bz & state.X;
        state.X ^= state.i;
        state.X &= state.cf;
        state.ai |= state.bz;
        state.ai ^= state.bw;
        state.X ^= state.ai;
        state.X ^= state.M;
        // Six combinations of X and am are derived here. bw = am & ~(X & am) equals am & ~X, the
        // same bits as aH, and i = X & ~am covers the opposite case. All later reads of these
        // fields rely on this X.
        state.ai = state.X & state.am;
        state.bw = state.am & ~state.ai;
        state.i = state.X & ~state.am;
        state.aM = state.o & state.X;
        state.aw = state.X ^ state.am;
        state.bp = state.am | state.X;
        state.aH = state.am & ~state.X;
        state.by = state.bz & ~state.by;
        state.by ^= state.d;
        state.by = state.cf & ~state.by;
        state.by ^= state.bN;
        state.y ^= state.by;
        state.by = state.y | state.aI;
        state.by ^= state.aI;
        state.by &= ~state.S;
        // bN, d, ao, g and cD are derived from the y just updated and from aI and S. This ordering
        // must stay after y ^= by, since all of them read the new y.
        state.bN = ~state.y;
        state.d = state.aI & ~state.y;
        state.d |= state.S;
        state.ao = state.aI ^ state.y;
        state.g = state.ao & state.S;
        state.cD = state.y | state.aI;
        state.bU &= state.bz;
        state.bU ^= state.cm;
        state.bU = state.cf & ~state.bU;
        state.an = state.bz & ~state.an;
        state.an ^= state.r;
        state.bU ^= state.an;
        state.aP ^= state.bU;
        // bU and an are given the identical value aP & ~bs. Both are derived from the freshly
        // XORed aP, so they must stay below that update.
        state.bU = state.aP & ~state.bs;
        state.an = state.aP & ~state.bs;
        state.bQ &= state.bz;
        state.bQ ^= state.cj;
        state.bQ = state.cf & ~state.bQ;
        state.bQ ^= state.aa;
        // Q receives its first XOR update here. The Q read further down by r is not this value,
        // because Q is overwritten as aS & ~Q ^ M in between.
        state.Q ^= state.bQ;
        state.bQ = state.bu & ~state.Q;
        state.aa = ~state.Q;
        state.cj = state.M & ~state.cr;
        state.cj ^= state.ci;
        state.cj |= state.ay;
        state.cj ^= state.bt;
        state.bB ^= state.cj;
        state.cF ^= state.bB;
        // br is XORed with cF here and again with cr near the end. Reads of br earlier in the
        // method used its entry value; everything between the two updates uses this one.
        state.br ^= state.cF;
        state.cB &= ~state.br;
        state.cB ^= state.cx;
        state.cx = state.br | state.aK;
        state.cx ^= state.bv;
        state.cx = state.aT & ~state.cx;
        state.cx ^= state.a;
        state.cx |= state.aF;
        state.aS &= ~state.br;
        state.aS ^= state.bI;
        state.aS = state.aT & ~state.aS;
        state.bM = state.br & ~state.bM;
        state.bM ^= state.ch;
        state.bI = state.aK & ~state.br;
        state.bI ^= state.ch;
        state.aO |= state.br;
        state.aO ^= state.cy;
        state.aO = state.aT & ~state.aO;
        state.aO ^= state.bM;
        state.W |= state.br;
        state.W ^= state.R;
        state.W &= state.aT;
        state.W ^= state.bI;
        state.W |= state.aF;
        state.W ^= state.aO;
        // bC is updated once, then paired with X, ai, bp, am, i and o to build a batch of terms.
        // aO = X ^ (bC & ~X) equals X | bC; for example X=0, bC=1 gives 1.
        state.bC ^= state.W;
        state.W = state.bC & ~state.X;
        state.W = state.aH ^ state.W;
        state.W = state.o & state.W;
        state.aO = state.bC & ~state.X;
        state.aO = state.X ^ state.aO;
        state.W ^= state.aO;
        state.bI = state.bC & state.ai;
        state.bI = state.aw ^ state.bI;
        state.aM ^= state.bI;
        state.R = state.bC & ~state.ai;
        state.bM = state.R & ~state.o;
        state.bM ^= state.bI;
        state.R |= state.o;
        state.R ^= state.aO;
        state.aO = state.bC & ~state.bp;
        state.aO ^= state.bp;
        state.aO |= state.o;
        state.bI = state.bC & state.bp;
        state.bI ^= state.i;
        state.cy = state.bC & state.X;
        state.cy = state.aw ^ state.cy;
        state.aw = state.bC & ~state.am;
        state.aw ^= state.am;
        state.ch = state.bC & ~state.am;
        state.ch &= ~state.o;
        state.ch ^= state.aw;
        // aw is set to bC & ai and left untouched until it is combined with w much later. The
        // rebuild of ai below depends on this, since it reads aw as bC & ai with ai still equal to
        // X & am.
        state.aw = state.bC & state.ai;
        state.a = state.bC & state.aH;
        state.a ^= state.am;
        state.bv = state.bC & ~state.ai;
        state.bv = state.aH ^ state.bv;
        state.cF = state.bC & state.i;
        state.bB = state.bC & state.am;
        state.bB ^= state.i;
        state.bB &= ~state.o;
        state.bB ^= state.cy;
        state.cy = state.X ^ state.bC;
        state.cy ^= state.o;
        state.bw ^= state.bC;
        state.bw = state.o & ~state.bw;
        state.bw = state.aw ^ state.bw;
        state.bp = state.bC & ~state.bp;
        state.bp = state.o | state.bp;
        state.bp = state.a ^ state.bp;
        state.ai = state.bC & state.ai;
        state.ai ^= state.am;
        state.ai = state.o & state.ai;
        state.ai = state.aw ^ state.ai;
        state.aK ^= state.br;
        state.aS ^= state.aK;
        state.aK = state.br | state.cz;
        state.aK ^= state.s;
        state.bL ^= state.aK;
        state.bL &= ~state.aF;
        state.aK = state.cA & ~state.br;
        state.aK ^= state.cC;
        // ci changes here, so reads of ci above used its entry value and every read below uses the
        // updated one. aK immediately keeps its complement.
        state.ci ^= state.aK;
        state.aK = ~state.ci;
        state.s = state.aJ & state.br;
        state.s ^= state.af;
        // After I ^= s, the I/bu pairs are derived: cj = bu & ~(I & bu) equals a = bu & ~I, and cv
        // = (I | bu) & ~bu equals s = I & ~bu.
        state.I ^= state.s;
        state.s = state.I & ~state.bu;
        state.a = state.bu & ~state.I;
        state.i = state.I & state.bu;
        state.cj = state.bu & ~state.i;
        state.bt = state.I ^ state.bu;
        state.r = state.bt & state.Q;
        state.cm = ~state.I;
        state.aR = state.I | state.bu;
        state.cv = state.aR & ~state.bu;
        state.cb |= state.br;
        state.cb ^= state.bk;
        state.cb = state.cb & state.aT;
        state.cA = state.br & ~state.cA;
        state.cA ^= state.cC;
        state.be ^= state.cA;
        state.cA = state.be & state.bs;
        state.cC = state.be & ~state.aP;
        state.ck |= state.br;
        state.ck ^= state.cg;
        state.bO ^= state.ck;
        state.bL ^= state.bO;
        state.u ^= state.bL;
        state.t &= state.br;
        state.t ^= state.cz;
        state.t = state.aT & ~state.t;
        state.t ^= state.cB;
        state.t &= ~state.aF;
        state.t ^= state.aS;
        // bF receives its XOR update, and t is immediately reused as scratch for bF & y. The older
        // t value is consumed by the XOR before being discarded.
        state.bF ^= state.t;
        state.t = state.bF & state.y;
        state.cg &= ~state.br;
        state.cg ^= state.as;
        state.cb ^= state.cg;
        state.cx ^= state.cb;
        // Reads U as set by the early U ^= ao, because U is reassigned from M & ~U only further
        // down.
        state.cx ^= state.U;
        state.cb = state.cx | state.S;
        state.cg = state.cx & state.S;
        state.as = ~state.cx;
        state.aJ |= state.br;
        state.aJ ^= state.af;
        state.bT ^= state.aJ;
        state.aJ = ~state.bT;
        // The snapshot U ^ ci is masked with M here. U is then redefined as (M & ~U) ^ C and
        // folded into cr and H, so reads of U after this point see the new definition.
        state.cr = state.M & state.cr;
        state.cr ^= state.aV;
        state.cr &= state.ay;
        state.U = state.M & ~state.U;
        state.U ^= state.C;
        state.cr ^= state.U;
        state.cr |= state.E;
        state.H ^= state.U;
        state.cr ^= state.H;
        state.cr = state.ac & ~state.cr;
        state.cr ^= state.ag;
        // j is XORed here and again with cg near the end. The OR with aL immediately follows so
        // the derived terms use the updated j.
        state.j ^= state.cr;
        state.cr = state.j | state.aL;
        state.ag = state.bl | state.cr;
        state.ag ^= state.j;
        state.H = state.cr & state.bi;
        state.cr = state.bi & ~state.cr;
        state.cr ^= state.ag;
        state.ag = state.aL & ~state.j;
        state.C = state.aL & ~state.ag;
        state.bD ^= state.ag;
        state.bD &= ~state.bi;
        state.bD ^= state.cc;
        state.bo ^= state.ag;
        // M is reassigned from j and aL. All earlier uses of M read its entry value, which the
        // very next gates replace, so nothing may be moved across this point.
        state.M = state.j & ~state.aL;
        state.ay = state.bi & ~state.M;
        state.ay ^= state.bo;
        state.J ^= state.ay;
        state.bX ^= state.M;
        state.bX = state.bi & ~state.bX;
        state.bX ^= state.C;
        state.bX = state.bE & ~state.bX;
        state.C = state.aL | state.M;
        state.ay = state.j ^ state.aL;
        state.bo = state.ay & ~state.bl;
        state.bo ^= state.ay;
        state.bo &= state.bi;
        state.bo ^= state.cc;
        state.bo = state.bE & ~state.bo;
        state.bo ^= state.cr;
        state.bo |= state.al;
        state.bf ^= state.ay;
        state.cr = state.bf & ~state.bi;
        state.cr ^= state.bf;
        state.cc = state.bf & state.bi;
        state.bf = state.bi & ~state.bf;
        state.bf = state.ag ^ state.bf;
        state.ag = state.bl | state.ay;
        state.ag = state.M ^ state.ag;
        state.ag = state.bi & ~state.ag;
        state.M = state.ay ^ state.bl;
        state.H ^= state.M;
        state.bX ^= state.H;
        state.bo ^= state.bX;
        // A receives its XOR update. Dozens of terms then combine A with I, bu, Q and bF. ct = A &
        // bF gives at = bF & ~A, and aX and bJ both equal A & ~bF, so bR and bY start out
        // identical.
        state.A ^= state.bo;
        state.bo = state.bF & ~state.A;
        state.H = state.A & state.aR;
        state.M = state.A & state.s;
        state.M ^= state.cv;
        state.aV = state.A & state.I;
        state.aV ^= state.bt;
        state.aV &= state.Q;
        state.af = state.A ^ state.bF;
        state.aS = state.A & state.bu;
        state.aS ^= state.I;
        state.cB = state.aS & ~state.Q;
        state.cz = state.A & ~state.I;
        state.cz ^= state.s;
        state.cz &= ~state.Q;
        state.cv = state.A & ~state.cv;
        state.cv ^= state.a;
        state.cv &= ~state.Q;
        state.s = state.A & ~state.i;
        state.s ^= state.aR;
        state.bL = state.A & state.bu;
        state.cB ^= state.bL;
        state.bL = state.A & ~state.cj;
        state.bL ^= state.bt;
        state.bO = state.Q | state.bL;
        state.ck = state.A & ~state.I;
        state.ck ^= state.bu;
        state.bk = state.Q | state.ck;
        state.ck |= state.Q;
        state.a = state.A & state.a;
        state.a |= state.Q;
        state.ct = state.A & state.bF;
        state.at = state.bF & ~state.ct;
        state.ba = state.bb & state.ct;
        state.bx = state.A | state.bF;
        state.aX = state.bx & ~state.bF;
        state.bJ = state.A & ~state.bF;
        state.bR = state.bb & state.bJ;
        state.bY = state.bb & state.bJ;
        state.ca = state.A & ~state.cj;
        state.ca ^= state.aR;
        state.a ^= state.ca;
        state.bO ^= state.ca;
        state.ca = state.A & ~state.aR;
        state.ca ^= state.aR;
        state.ca |= state.Q;
        state.ca ^= state.H;
        state.H = state.A & ~state.cj;
        state.au = state.Q | state.H;
        state.au ^= state.bL;
        state.bk ^= state.H;
        state.H = state.A & ~state.bt;
        state.bL = state.H & ~state.Q;
        state.bL ^= state.s;
        state.r ^= state.H;
        state.H = state.A & ~state.bu;
        state.H ^= state.bu;
        state.H &= ~state.Q;
        state.H ^= state.aS;
        state.aS = state.A & ~state.I;
        state.aS ^= state.bt;
        state.ck ^= state.aS;
        // Q is overwritten with (aS & ~Q) ^ M. The later XOR of Q into r therefore reads this
        // derived value, not the Q produced by the earlier XOR update.
        state.Q = state.aS & ~state.Q;
        state.Q ^= state.M;
        state.cv ^= state.aS;
        state.aR = state.A & state.aR;
        state.aR ^= state.i;
        state.bQ ^= state.aR;
        state.aR = state.j & ~state.bl;
        state.i = state.aR & state.bi;
        state.i = state.bE & state.i;
        state.i ^= state.cr;
        state.i |= state.al;
        state.cr = state.j & state.aL;
        state.K ^= state.cr;
        state.K &= state.bi;
        state.cr = state.j & ~state.bl;
        state.cr ^= state.ay;
        state.ag ^= state.cr;
        state.ag = state.bE & ~state.ag;
        state.ag ^= state.bf;
        state.ag &= state.al;
        state.ag ^= state.bX;
        // E changes here; every E read above used the entry value. With the new E, cr = (E | (S &
        // ~E)) & ~cx equals (E | S) & ~cx, and aS = E & ~(E & ~S) equals E & S, the same as bX.
        state.E ^= state.ag;
        state.ag = state.S ^ state.E;
        state.bX = state.S & state.E;
        state.bf = state.S & ~state.E;
        state.cr = state.E | state.bf;
        state.cr &= ~state.cx;
        state.ay = state.E & ~state.S;
        state.aS = state.E & ~state.ay;
        state.M = state.aS & ~state.cx;
        state.bt = state.cx | state.aS;
        state.s = state.S | state.E;
        state.bh = ~state.E;
        state.ar = state.bl | state.j;
        state.ar = state.C ^ state.ar;
        state.C = state.bi | state.ar;
        state.C = state.aR ^ state.C;
        state.C = state.bE & state.C;
        state.C = state.bD ^ state.C;
        state.i ^= state.C;
        // O is updated and i immediately takes its complement. The O-masked terms further down,
        // such as cn and aZ, read this new O.
        state.O ^= state.i;
        state.i = ~state.O;
        state.K ^= state.ar;
        state.K = state.bE & state.K;
        state.cc ^= state.ar;
        state.K ^= state.cc;
        state.K &= ~state.al;
        state.K ^= state.J;
        // After m ^= K, K, cc, ar, C, bD and aR are rebuilt from m and u. ar | u equals m | u, and
        // these values feed the bK-driven stage near the end.
        state.m ^= state.K;
        state.K = state.u & ~state.m;
        state.J = state.K & ~state.bs;
        state.cc = state.m ^ state.u;
        state.ar = state.m & ~state.u;
        state.C = state.ar | state.u;
        state.bD = ~state.m;
        state.aR = state.u & state.m;
        state.aN ^= state.U;
        state.aQ ^= state.aN;
        state.aQ = state.ac & state.aQ;
        state.aQ ^= state.av;
        // aj is updated once, and the terms derived from it with N, bG, cp, aW and h must all
        // follow it. aj keeps this value until it is reassigned from m & ~bK at the end.
        state.aj ^= state.aQ;
        state.aQ = state.aj & ~state.aW;
        state.aQ ^= state.bG;
        state.av = state.aj & ~state.N;
        state.av ^= state.b;
        state.av &= ~state.p;
        state.av ^= state.aD;
        state.aN = state.aj & ~state.N;
        state.aN ^= state.N;
        state.aN |= state.F;
        state.U = state.aj & state.bG;
        state.U ^= state.N;
        state.aU = state.aj & state.cp;
        state.aU ^= state.bZ;
        state.bj ^= state.aU;
        state.aU = state.aj & ~state.bG;
        state.aU ^= state.b;
        state.aq = state.aj & state.cp;
        state.aN ^= state.aq;
        state.aN &= state.x;
        state.aq = state.aj & ~state.cE;
        state.aq |= state.p;
        state.aq ^= state.U;
        state.U = state.aj & ~state.aW;
        state.U ^= state.bZ;
        state.n = state.aj & state.cp;
        state.n ^= state.aW;
        state.n |= state.F;
        state.bV = state.aj & ~state.bV;
        state.bV ^= state.bA;
        // cd is XORed with bV, and then cd, aI, y and S are crossed in many pairs. These pairs are
        // stored into scratch fields that the G-masked steps read further down.
        state.cd ^= state.bV;
        state.bV = state.cd & state.aI;
        state.bV &= ~state.y;
        state.bV ^= state.aI;
        state.g ^= state.bV;
        state.bA = state.aI & ~state.cd;
        state.bA &= ~state.y;
        state.bA ^= state.aI;
        state.bH = state.cd & ~state.aI;
        state.bm = state.bH & ~state.y;
        state.bm ^= state.bH;
        state.by ^= state.bm;
        state.bm = state.y | state.bH;
        state.bm ^= state.aI;
        state.bH = state.y | state.bH;
        state.aB = state.cd | state.aI;
        state.aB ^= state.y;
        state.aB &= state.S;
        state.bc = state.cd & ~state.y;
        state.bc ^= state.aI;
        state.bW = state.S | state.bc;
        state.bW ^= state.bV;
        state.bV = state.bc & ~state.S;
        state.bV ^= state.aI;
        state.aB ^= state.bc;
        state.bc = ~state.cd;
        state.aC = state.cd ^ state.aI;
        state.cD ^= state.aC;
        state.ah = state.S | state.cD;
        state.ah ^= state.bH;
        state.cD &= ~state.S;
        state.bH = state.y | state.aC;
        state.bH = state.cd ^ state.bH;
        state.q = state.S | state.bH;
        state.q ^= state.aI;
        state.bH = state.S | state.bH;
        state.bH ^= state.bm;
        state.bm = state.y | state.aC;
        state.bm ^= state.aI;
        state.aI = state.bm & ~state.S;
        state.aI ^= state.bm;
        state.bm = state.aC ^ state.y;
        state.d ^= state.bm;
        state.bm = state.aC & ~state.y;
        state.bm = state.cd ^ state.bm;
        state.cD ^= state.bm;
        state.aC = state.aC & state.S;
        state.aC = state.ao ^ state.aC;
        state.cd = state.cd & ~state.S;
        state.cd ^= state.bA;
        state.bS = state.aj & ~state.bS;
        state.bS ^= state.cq;
        state.c ^= state.bS;
        state.bS = state.bb & state.c;
        state.bS = state.af ^ state.bS;
        state.cq = state.bF & state.c;
        state.aX = state.c | state.aX;
        state.aX ^= state.bo;
        state.bA = state.c & ~state.y;
        state.ao = state.bA ^ state.bF;
        state.bm = state.bF & state.bA;
        state.bm ^= state.bA;
        state.bm &= state.bT;
        state.bA = state.bx & ~state.c;
        state.bA = state.bJ ^ state.bA;
        state.ax = state.c | state.at;
        state.ax = state.k & ~state.ax;
        state.ct ^= state.c;
        state.ba = state.ct ^ state.ba;
        state.ba = state.k & ~state.ba;
        state.ba = state.bS ^ state.ba;
        state.bS = state.c | state.bx;
        state.bS ^= state.bx;
        state.bR = state.bS ^ state.bR;
        state.bR = state.k & state.bR;
        // ct is first c | y; clearing y afterwards leaves ct = c & ~y. In between, bm, bq, aZ and
        // z read the wider c | y form.
        state.ct = state.c | state.y;
        state.cn = state.bF & ~state.ct;
        state.cn ^= state.ct;
        state.cn |= state.bT;
        state.bm ^= state.ct;
        state.bq = state.bF & state.ct;
        state.aZ = state.bT | state.ct;
        state.z = state.bF & state.ct;
        state.z ^= state.y;
        state.cn ^= state.z;
        state.cn &= ~state.O;
        state.ct &= ~state.y;
        state.z = state.bo & ~state.c;
        state.z = state.af ^ state.z;
        state.bP = state.bb & ~state.z;
        state.az = state.bb & state.z;
        state.bd = ~state.c;
        state.cG = state.c | state.bx;
        state.cG = state.at ^ state.cG;
        state.cG = state.bb & state.cG;
        state.cG ^= state.aX;
        state.aX = state.c | state.bF;
        state.aX ^= state.bx;
        state.co = state.bb & ~state.aX;
        state.ak = state.y & ~state.c;
        state.cH = state.bF & state.ak;
        state.cH &= ~state.bT;
        state.cI = state.bT | state.ak;
        state.cI ^= state.ao;
        state.ao = state.bF & state.ak;
        state.ak &= state.bT;
        state.cJ = state.bJ & ~state.c;
        state.cJ = state.k & ~state.cJ;
        state.cK = state.c ^ state.y;
        state.cL = state.cK & ~state.bT;
        state.cM = state.bF & ~state.cK;
        state.cM ^= state.y;
        state.ak ^= state.cM;
        state.ak |= state.O;
        state.ak ^= state.bm;
        state.ao ^= state.cK;
        state.cL ^= state.ao;
        state.cL &= ~state.O;
        state.ao = state.bx & ~state.c;
        state.ao ^= state.af;
        state.ao = state.bb & state.ao;
        state.ao ^= state.z;
        state.ax ^= state.ao;
        state.ax |= state.I;
        state.af &= ~state.c;
        state.az ^= state.af;
        state.at |= state.c;
        state.at ^= state.bF;
        state.ao = state.at | state.bb;
        state.ao ^= state.z;
        state.cJ ^= state.ao;
        state.ax ^= state.cJ;
        state.T ^= state.ax;
        state.bP ^= state.at;
        state.bx &= ~state.c;
        state.bx ^= state.bF;
        state.co ^= state.bx;
        state.bx &= ~state.bb;
        state.bx ^= state.aX;
        state.bR ^= state.bx;
        state.bR |= state.I;
        state.bx = state.c & state.y;
        state.aX = state.bT | state.bx;
        state.aX = state.t ^ state.aX;
        state.aX |= state.O;
        state.bq ^= state.bx;
        state.t = state.bF & state.bx;
        state.at = state.O | state.t;
        state.aX ^= state.t;
        state.t = state.bF & ~state.bx;
        state.t = state.c ^ state.t;
        state.t &= ~state.bT;
        state.t = state.bq ^ state.t;
        state.bq = state.bF & ~state.bx;
        state.bq |= state.bT;
        state.bq ^= state.cK;
        state.at ^= state.bq;
        state.cq ^= state.bx;
        state.bq = state.bF & ~state.bx;
        state.bq = state.y ^ state.bq;
        state.cH ^= state.bq;
        state.cH &= ~state.O;
        state.cH = state.cI ^ state.cH;
        state.bx = state.y & ~state.bx;
        state.bx = state.bF & ~state.bx;
        state.bx = state.ct ^ state.bx;
        state.bx = state.bT & ~state.bx;
        state.ct = state.bF & state.c;
        state.ct = state.c ^ state.ct;
        state.ct &= ~state.bT;
        state.ct = state.cq ^ state.ct;
        state.cq = state.bF & ~state.c;
        state.cq = state.bF ^ state.cq;
        // y is reused as scratch for (k & ~((cq & ~bb) ^ bS)) ^ cG, which is then XORed into bR
        // together with N.
        state.y = state.cq & ~state.bb;
        state.y = state.bS ^ state.y;
        state.y = state.k & ~state.y;
        state.y = state.cG ^ state.y;
        state.bR ^= state.y;
        state.bR ^= state.N;
        state.cq = state.bb & state.cq;
        state.cq = state.bA ^ state.cq;
        state.cq = state.k & state.cq;
        state.cq = state.co ^ state.cq;
        state.cq &= ~state.I;
        state.cq = state.ba ^ state.cq;
        // ae ends as ~(ae ^ cq). For example, ae=1 and cq=1 give 0 after the XOR and 1 after the
        // NOT.
        state.ae ^= state.cq;
        state.ae = ~state.ae;
        state.bo &= ~state.c;
        state.bo ^= state.A;
        state.bY ^= state.bo;
        state.bY = state.k & ~state.bY;
        state.bY ^= state.bP;
        state.bP = state.bF & state.c;
        state.bP = state.cK ^ state.bP;
        state.bx = state.bP ^ state.bx;
        state.cn ^= state.bx;
        state.aZ ^= state.bP;
        state.aZ &= ~state.O;
        state.aZ = state.ct ^ state.aZ;
        state.bT = state.bP & ~state.bT;
        state.bT = state.cM ^ state.bT;
        state.bT = state.O | state.bT;
        state.bT = state.t ^ state.bT;
        state.c ^= state.bJ;
        state.c = state.bb & ~state.c;
        state.c = state.af ^ state.c;
        state.c &= state.k;
        state.c = state.az ^ state.c;
        state.c = state.I | state.c;
        state.c = state.bY ^ state.c;
        state.bE ^= state.c;
        // bG is only replaced by aj & ~bG after every read of the old bG above. The later cE
        // computation uses this new form.
        state.bG = state.aj & ~state.bG;
        state.aD = state.aj & ~state.aD;
        state.aD = state.h ^ state.aD;
        state.aD = state.F | state.aD;
        state.aD = state.aU ^ state.aD;
        state.aD = state.x & ~state.aD;
        state.aU = state.aj & ~state.h;
        state.c = state.aU & ~state.p;
        state.c = state.aj ^ state.c;
        state.n = state.c ^ state.n;
        state.n = state.x & ~state.n;
        state.aU = state.p | state.aU;
        state.b = state.aj & state.b;
        state.b = state.N ^ state.b;
        state.b &= state.p;
        state.N = state.aj & ~state.bZ;
        state.N = state.h ^ state.N;
        state.N = state.p | state.N;
        state.N = state.aQ ^ state.N;
        state.N = state.F | state.N;
        state.N = state.aq ^ state.N;
        state.aD = state.N ^ state.aD;
        // Y now holds aD ^ Y, and aD keeps its complement. The Y masks applied to r, bk, bL and cB
        // below all read this value, until Y is reassigned from bX.
        state.Y = state.aD ^ state.Y;
        state.aD = ~state.Y;
        state.bZ = state.bZ ^ state.aj;
        state.aU = state.bZ ^ state.aU;
        state.bg = state.aj & ~state.bg;
        state.bg = state.aA ^ state.bg;
        // w is updated and then paired with the X/bC-derived terms from above. Each result goes
        // through an E mask and ends in ad, D, bi or Z.
        state.w = state.bg ^ state.w;
        state.cF = state.w & ~state.cF;
        state.cF = state.bM ^ state.cF;
        state.aM = state.w & ~state.aM;
        state.aM = state.aO ^ state.aM;
        state.aM = state.E & state.aM;
        state.W = state.w & state.W;
        state.W = state.bw ^ state.W;
        state.aM ^= state.W;
        state.ad ^= state.aM;
        state.ad = ~state.ad;
        state.bv = state.w & state.bv;
        state.bv = state.bp ^ state.bv;
        state.aH = state.w & state.aH;
        state.aH = state.R ^ state.aH;
        state.aH = state.E & ~state.aH;
        state.aH = state.cF ^ state.aH;
        state.D ^= state.aH;
        state.ch = state.w & ~state.ch;
        state.ch ^= state.cy;
        state.aw = state.w & ~state.aw;
        state.aw = state.ai ^ state.aw;
        state.aw &= state.E;
        state.aw = state.ch ^ state.aw;
        state.bi ^= state.aw;
        state.bI = state.w & state.bI;
        state.bI ^= state.bB;
        state.bI = state.E & ~state.bI;
        state.bI = state.bv ^ state.bI;
        state.Z ^= state.bI;
        state.Z = ~state.Z;
        state.aY &= state.aj;
        state.aY ^= state.B;
        // e is XORed with aY, and the terms built from A are then masked with e and Y. Their
        // results land in h, cf, V and v.
        state.e ^= state.aY;
        state.ca = state.e & ~state.ca;
        state.ca ^= state.au;
        state.r &= state.e;
        state.r ^= state.Q;
        state.r |= state.Y;
        state.bk = state.e & ~state.bk;
        state.bk ^= state.bQ;
        state.bk &= ~state.Y;
        state.bO = state.e & ~state.bO;
        state.bO ^= state.cv;
        state.r ^= state.bO;
        state.h ^= state.r;
        state.h = ~state.h;
        state.aV = state.e & ~state.aV;
        state.aV ^= state.H;
        state.bL &= state.e;
        state.bL ^= state.cj;
        state.bL |= state.Y;
        state.bL ^= state.ca;
        state.cf ^= state.bL;
        state.cf = ~state.cf;
        state.cz = state.e & ~state.cz;
        state.cz ^= state.a;
        state.bk ^= state.cz;
        state.V ^= state.bk;
        state.cB &= state.e;
        state.cB ^= state.ck;
        state.cB |= state.Y;
        state.cB ^= state.aV;
        state.v ^= state.cB;
        state.cB = state.aj & ~state.aW;
        state.cB ^= state.aW;
        state.cu ^= state.cB;
        state.cu &= ~state.F;
        state.cu ^= state.av;
        state.cu = state.x & ~state.cu;
        state.b ^= state.cB;
        state.b |= state.F;
        state.b ^= state.bj;
        state.cu ^= state.b;
        // ac changes here; its earlier uses read the entry value. The block that follows crosses
        // ac with S, E, ay, bf and cx, and its results end in cb, j, br and bz.
        state.ac ^= state.cu;
        state.cu = state.S ^ state.ac;
        state.b = state.ac | state.s;
        state.b ^= state.ag;
        state.b |= state.cx;
        state.bj = state.ac | state.E;
        state.bj ^= state.ag;
        state.M ^= state.bj;
        state.bj = state.ay & ~state.ac;
        state.cr ^= state.bj;
        state.cr |= state.ci;
        state.av = state.ac | state.ay;
        state.av ^= state.E;
        state.aW = state.ag & ~state.ac;
        state.s |= state.ac;
        state.s ^= state.S;
        state.aV = state.cx | state.s;
        state.cb ^= state.s;
        state.cb |= state.ci;
        // Y is overwritten with (bX & ~ac & ~cx) | ci. The previous Y value is no longer needed,
        // since every Y mask above has already run.
        state.Y = state.bX & ~state.ac;
        state.Y &= ~state.cx;
        state.Y |= state.ci;
        state.ck = state.ac | state.E;
        state.ck ^= state.aS;
        state.aS = state.ay & ~state.ac;
        state.aS ^= state.ay;
        state.aS |= state.cx;
        state.bk = state.E & ~state.ac;
        state.aS ^= state.bk;
        state.bk = state.ac | state.E;
        state.bk ^= state.E;
        state.bk &= ~state.cx;
        state.bk ^= state.aW;
        state.aW = state.bf & ~state.ac;
        state.aW ^= state.bf;
        state.cz = state.cx | state.aW;
        state.cz ^= state.cu;
        state.cu = state.S & ~state.ac;
        state.cu ^= state.E;
        state.b ^= state.cu;
        state.Y ^= state.b;
        state.cu &= state.cx;
        state.cu ^= state.bj;
        state.cb ^= state.cu;
        state.cb &= ~state.X;
        // S is modified in place and then finally set to ~ac. All reads of the old S, such as cu =
        // S & ~ac, must stay above these writes.
        state.S |= state.ac;
        state.S ^= state.ay;
        state.aV ^= state.S;
        state.S = state.ac | state.ay;
        state.S &= ~state.cx;
        state.S ^= state.s;
        state.S |= state.ci;
        state.S ^= state.bk;
        state.cb ^= state.S;
        state.cb ^= state.aj;
        state.cb = ~state.cb;
        state.S = ~state.ac;
        state.bk = state.ay & ~state.ac;
        state.bk = state.bX ^ state.bk;
        state.bX = state.cx | state.bk;
        state.bX = state.aW ^ state.bX;
        state.bX &= ~state.ci;
        state.bX ^= state.M;
        state.bk &= ~state.cx;
        state.bk ^= state.ck;
        state.bk &= ~state.ci;
        state.bk = state.cz ^ state.bk;
        state.cz = state.bf & ~state.ac;
        state.cz = state.ag ^ state.cz;
        state.cg = state.cz ^ state.cg;
        state.cg |= state.ci;
        state.cg ^= state.aS;
        state.cg |= state.X;
        state.cg = state.bX ^ state.cg;
        state.j = state.cg ^ state.j;
        state.cx = state.cz & ~state.cx;
        state.cx = state.av ^ state.cx;
        state.cr = state.cx ^ state.cr;
        state.cr &= ~state.X;
        state.cr = state.bk ^ state.cr;
        // Second XOR into br. The net effect over the call is br_old ^ cF ^ cr, with each term
        // taken at its own point in the sequence.
        state.br = state.cr ^ state.br;
        state.ay = state.ac | state.ay;
        state.ay = state.bf ^ state.ay;
        state.bt ^= state.ay;
        state.bt &= ~state.ci;
        state.bt = state.aV ^ state.bt;
        state.bt |= state.X;
        state.bt = state.Y ^ state.bt;
        state.bz ^= state.bt;
        state.bz = ~state.bz;
        state.cB = state.p | state.cB;
        state.cB &= ~state.F;
        state.cB = state.aU ^ state.cB;
        state.n = state.cB ^ state.n;
        // G is updated once and used to gate nine terms whose results are XORed into L, aL, aF,
        // bH, P, ap, aG and aX. Several of these are also complemented afterwards.
        state.G ^= state.n;
        state.cL = state.G | state.cL;
        state.cL = state.bT ^ state.cL;
        state.L ^= state.cL;
        state.bH = state.G & ~state.bH;
        state.bH = state.g ^ state.bH;
        state.bH = state.ci & ~state.bH;
        state.bW = state.G & state.bW;
        state.bW ^= state.aB;
        state.bW &= ~state.ci;
        state.cd = state.G & state.cd;
        state.cd |= state.ci;
        state.aZ |= state.G;
        state.aZ ^= state.cn;
        state.aL ^= state.aZ;
        state.aI = state.G & ~state.aI;
        state.aI ^= state.d;
        state.bW ^= state.aI;
        state.aF ^= state.bW;
        state.aF = ~state.aF;
        state.bH = state.aI ^ state.bH;
        state.bH ^= state.F;
        state.bH = ~state.bH;
        state.ah = state.G & state.ah;
        state.ah = state.cD ^ state.ah;
        state.cd = state.ah ^ state.cd;
        state.P ^= state.cd;
        state.ak = state.ak & ~state.G;
        state.ak = state.cH ^ state.ak;
        state.ap ^= state.ak;
        state.q = state.G & ~state.q;
        state.q = state.by ^ state.q;
        state.ci = state.q & ~state.ci;
        state.bV = state.G & ~state.bV;
        state.bV = state.aC ^ state.bV;
        state.ci = state.bV ^ state.ci;
        state.aG ^= state.ci;
        state.aX = state.aX & ~state.G;
        state.aX = state.at ^ state.aX;
        state.aX ^= state.p;
        state.aX = ~state.aX;
        state.cp = state.aj & state.cp;
        state.cp = state.cE ^ state.cp;
        // cE = (cp & ~p) ^ bG, then F = cE & ~F, and F is XORed with p | cp ^ U. Both p reads here
        // happen before p is reassigned from bs | bK.
        state.cE = state.cp & ~state.p;
        state.cE = state.bG ^ state.cE;
        state.F = state.cE & ~state.F;
        state.cp = state.p | state.cp;
        state.cp = state.U ^ state.cp;
        state.F ^= state.cp;
        state.aN ^= state.F;
        // bK is updated and drives the last stage. The terms derived from it with bs, be, aP, u,
        // m, e and bu end in l and aT.
        state.bK ^= state.aN;
        state.aN = state.be & ~state.bK;
        state.aR &= ~state.bK;
        state.aR ^= state.u;
        state.aR &= state.bs;
        state.F = state.aP & state.bK;
        state.cp = state.F & ~state.bs;
        state.cp = state.be & state.cp;
        state.cp = state.bC & ~state.cp;
        state.U = state.C & ~state.bK;
        state.U = state.u ^ state.U;
        // p becomes bs | bK, cE takes the bits of p not in be, and then p is widened to include
        // be.
        state.p = state.bs | state.bK;
        state.cE = state.p & ~state.be;
        state.p |= state.be;
        state.bG = state.u & ~state.bK;
        state.bG = state.ar ^ state.bG;
        state.bG = state.bs & ~state.bG;
        state.aj = state.m & ~state.bK;
        state.aj = state.u ^ state.aj;
        state.aj = state.bs | state.aj;
        state.aj = state.cc ^ state.aj;
        state.aj = state.e & ~state.aj;
        state.at = state.bK | state.u;
        state.at = state.cc ^ state.at;
        state.ci = state.at & ~state.bs;
        state.ci = state.U ^ state.ci;
        state.aR = state.at ^ state.aR;
        state.aj = state.aR ^ state.aj;
        state.aR = state.aP & ~state.bK;
        state.at = state.aR & ~state.bs;
        state.at = state.F ^ state.at;
        state.aN ^= state.at;
        state.at = state.be & state.aR;
        state.U = state.aR & ~state.bs;
        state.cC = state.U ^ state.cC;
        state.cC = state.bC & state.cC;
        state.cC = state.cE ^ state.cC;
        state.cC &= ~state.am;
        state.aR ^= state.bs;
        state.aR = state.aR ^ state.be;
        state.cE = state.bK | state.cc;
        state.cE = state.u ^ state.cE;
        state.U = state.bK | state.u;
        state.U = state.K ^ state.U;
        state.U &= ~state.bs;
        state.bV = state.bK | state.m;
        state.bV = state.u ^ state.bV;
        state.bV = state.bs & ~state.bV;
        state.bV = state.cc ^ state.bV;
        state.bV = state.e & state.bV;
        state.aC = state.bK & ~state.bs;
        state.aC = state.F ^ state.aC;
        state.K &= ~state.bK;
        state.K = state.bs | state.K;
        state.K = state.cE ^ state.K;
        state.bV = state.K ^ state.bV;
        state.cc = state.bK | state.cc;
        state.cc ^= state.m;
        state.U = state.cc ^ state.U;
        state.U = state.e & state.U;
        state.U = state.ci ^ state.U;
        // ci = (U & bu) ^ aj goes into l, and U = (bu | U) ^ aj goes into aT. Both read U before
        // it is overwritten.
        state.ci = state.U & state.bu;
        state.ci = state.aj ^ state.ci;
        state.l ^= state.ci;
        state.U = state.bu | state.U;
        state.U = state.aj ^ state.U;
        state.aT ^= state.U;
        state.bG = state.cc ^ state.bG;
        state.bG = state.e & ~state.bG;
        // cc and U are recomputed as the final statements, leaving cc = bs | bK and U = ~bK in the
        // state after the call.
        state.cc = state.bs | state.bK;
        state.U = ~state.bK;
    }

}
