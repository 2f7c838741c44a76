/*
 * Plain holder of mutable int words that other classes in this package read and overwrite
 * directly. It has no methods and no constructor logic. Every word starts at 0 in a new instance,
 * and any ordering of reads and writes comes from the callers. The class is package-private and
 * final, so only code in this package can reach the fields, and it cannot be subclassed. Each int
 * is 32 bits wide, so one word holds the given bit for up to 32 lanes at once.
 */
package unnamed;

/**
 * The words that the round classes read and rewrite in place; each word carries one bit of many
 * independent lanes.
 */
final class CipherState {
    /**
     * The fields are separate members, not an array, so no code can index them by number; each one
     * is read and written by name.
     */
    int A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, a, aA, aB, aC, aD, aE, aF, aG, aH, aI, aJ;
    int aK, aL, aM, aN, aO, aP, aQ, aR, aS, aT, aU, aV, aW, aX, aY, aZ, aa, ab, ac, ad, ae, af, ag, ah, ai, aj, ak, al;
    int am, an, ao, ap, aq, ar, as, at, au, av, aw, ax, ay, az, b, bA, bB, bC, bD, bE, bF, bG, bH, bI, bJ, bK, bL, bM;
    int bN, bO, bP, bQ, bR, bS, bT, bU, bV, bW, bX, bY, bZ, ba, bb, bc, bd, be, bf, bg, bh, bi, bj, bk, bl, bm, bn, bo;
    int bp, bq, br, bs, bt, bu, bv, bw, bx, by, bz, c, cA, cB, cC, cD, cE, cF, cG, ca, cb, cc, cd, ce, cf, cg, ch, ci, cj;
    int ck, cl, cm, cn, co, cp, cq, cr, cs, ct, cu, cv, cw, cx, cy, cz, d, e, f, g, h, i, j, k, l, m, n, o, p, q, r, s, slice0;
    /**
     * The numbered names are listed in string order, so slice10 sits before slice100 and slice2
     * after slice19; search by full name rather than counting position in the list.
     */
    int slice1, slice10, slice100, slice101, slice102, slice103, slice104, slice105, slice106, slice107;
    int slice108, slice11, slice110, slice111, slice112, slice113, slice114, slice115, slice116, slice118;
    int slice119, slice12, slice120, slice121, slice122, slice123, slice124, slice125, slice126, slice127;
    int slice128, slice129, slice13, slice130, slice131, slice132, slice133, slice134, slice135, slice136;
    int slice137, slice138, slice139, slice14, slice140, slice141, slice142, slice143, slice144, slice145;
    int slice146, slice147, slice149, slice15, slice150, slice151, slice152, slice153, slice154, slice155;
    int slice157, slice158, slice159, slice16, slice160, slice161, slice162, slice163, slice164, slice17;
    int slice18, slice19, slice2, slice20, slice22, slice23, slice25, slice26, slice27, slice28, slice29;
    int slice3, slice30, slice31, slice32, slice33, slice34, slice35, slice36, slice37, slice38, slice39;
    int slice4, slice40, slice41, slice43, slice45, slice46, slice47, slice48, slice49, slice5, slice50;
    int slice51, slice52, slice53, slice54, slice55, slice56, slice57, slice58, slice59, slice6, slice60;
    int slice61, slice62, slice63, slice64, slice65, slice66, slice67, slice68, slice69, slice7, slice70;
    int slice71, slice72, slice73, slice74, slice75, slice76, slice77, slice78, slice79, slice8, slice80;
    int slice81, slice82, slice85, slice86, slice87, slice88, slice89, slice9, slice91, slice92, slice93;
    /**
     * The w-numbered words follow the same string ordering, for example w1, w10, w100.
     */
    int slice94, slice95, slice96, slice97, slice98, slice99, t, u, v, w, w0, w1, w10, w100, w101, w102, w103;
    int w104, w105, w106, w107, w108, w109, w11, w110, w111, w112, w113, w114, w115, w116, w117, w118, w119;
    int w12, w120, w121, w122, w123, w124, w125, w126, w127, w128, w129, w13, w130, w131, w132, w133, w134;
    int w135, w136, w137, w138, w139, w14, w140, w141, w142, w143, w144, w145, w146, w147, w148, w149, w150;
    int w151, w152, w153, w154, w155, w156, w157, w158, w159, w16, w160, w161, w162, w163, w164, w17, w18, w2;
    int w20, w21, w22, w23, w24, w25, w26, w27, w28, w29, w3, w30, w31, w32, w33, w34, w35, w36, w37, w38, w39, w4;
    int w40, w41, w42, w43, w44, w45, w46, w47, w49, w5, w50, w51, w52, w53, w54, w55, w56, w58, w59, w6, w60, w61;
    int w62, w63, w64, w65, w66, w67, w68, w69, w70, w71, w72, w73, w74, w75, w76, w77, w78, w79, w8, w80, w81;
    int w82, w83, w84, w85, w86, w87, w88, w89, w9, w90, w91, w92, w93, w94, w95, w96, w97, w98, w99, x, y, z;
}
