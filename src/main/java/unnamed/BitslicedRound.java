/*
 * Runs one fixed, straight-line sequence of bitwise operations (XOR, AND, OR and AND-NOT) over the
 * numbered word fields of a shared CipherState, with no branches or loops. The constructor stores
 * the state, and each apply call rewrites many of its fields in place. Fields serve both as inputs
 * and as scratch space, so a statement reads whatever the most recent earlier statement left in a
 * field, and moving any statement can change the result. Repeated calls keep transforming the same
 * state object.
 */
package unnamed;

/**
 * Keeps nothing but the state reference, so two instances built over one CipherState act on the
 * same words, and their calls interleave on shared fields.
 */
final class BitslicedRound implements BlockTransform {

    /**
     * Assigned once in the constructor; the numbered fields inside it are both the values apply
     * reads and the targets it writes.
     */
    private final CipherState state;

    /**
     * Keeps the given state object by reference, so every call to apply reads and overwrites
     * that object's words in place.
     */
    BitslicedRound(CipherState state) {
        // A null argument is stored as it is, and the first field access in apply would then throw
        // NullPointerException.
        this.state = state;
    }

    // Evaluates one fixed boolean circuit over the shared state words; the byte arrays are not read.
    @Override
    public final void apply(byte[] input, byte[] output) {
        // w160 takes its entry value XOR w120, then XOR w25, and feeds w148 before it is
        // overwritten a few steps below, so the order of the w160 writes decides w148.
        state.w160 = state.w120 ^ state.w160;
        state.w160 = state.w160 ^ state.w25;
        state.w148 = state.w160 ^ state.w148;
        // w121 is narrowed to the bits it shares with w25 and then XORed with w150's entry value.
        // That read must come before w150 is reassigned in the next step.
        state.w121 = state.w25 & state.w121;
        state.w121 = state.w150 ^ state.w121;
        // From here w150 holds w1 ^ w55, a scratch term for the following steps; for example w1 =
        // 1 and w55 = 1 give 0 in that bit.
        state.w150 = state.w1 ^ state.w55;
        state.w160 = state.w150 ^ state.w39;
        // The OR-then-XOR pair leaves w39 & ~w150 in w120. With w39 = 1 and w150 = 0 the OR is 1
        // and the XOR keeps 1; with both at 1 the OR is 1 and the XOR gives 0.
        state.w120 = state.w39 | state.w150;
        state.w120 = state.w150 ^ state.w120;
        state.w73 = state.w120 ^ state.w73;
        // w39 | w150 is computed again because the XOR just above overwrote w120. It is then
        // masked by ~w63, XORed with w155 and folded into w145.
        state.w120 = state.w39 | state.w150;
        state.w120 = state.w120 & ~state.w63;
        state.w120 = state.w155 ^ state.w120;
        state.w145 = state.w120 ^ state.w145;
        // This third rebuild of w120 reads the w73 written a few steps earlier, so it must stay
        // after that write and before w73 is reassigned to w1 ^ w17.
        state.w120 = state.w1 & ~state.w39;
        state.w120 = state.w55 ^ state.w120;
        state.w120 = state.w63 | state.w120;
        state.w120 = state.w138 ^ state.w120;
        state.w120 = state.w47 | state.w120;
        state.w120 = state.w73 ^ state.w120;
        // w73 starts over from w1 ^ w17, is masked by w25 and mixed with w147's entry value. The
        // next step keeps w63's bits only where w73 is 0. w147 must be read here before it becomes
        // w55 & w1.
        state.w73 = state.w1 ^ state.w17;
        state.w73 = state.w73 & state.w25;
        state.w73 = state.w147 ^ state.w73;
        state.w73 = state.w63 & ~state.w73;
        state.w73 = state.w121 ^ state.w73;
        // The chain is folded into w99, which is then folded into w26, so w26 changes from its own
        // entry value. The two masks right after, w26 & ~w42 and w42 | w26, see the updated w26.
        state.w99 = state.w73 ^ state.w99;
        state.w26 = state.w99 ^ state.w26;
        state.w99 = state.w26 & ~state.w42;
        state.w73 = state.w42 | state.w26;
        // w147 becomes w55 & w1 and acts as a shared term. w138, w135 and w91 all start from it
        // before w147 itself is rewritten.
        state.w147 = state.w55 & state.w1;
        state.w138 = state.w147 & state.w63;
        state.w138 = state.w141 ^ state.w138;
        state.w138 = state.w138 & ~state.w47;
        // w135 first uses its entry value (XOR w147) only to feed w70. It is then rebuilt from
        // w147 & ~w39, so the first use has to come before that reassignment.
        state.w135 = state.w147 ^ state.w135;
        state.w70 = state.w135 ^ state.w70;
        state.w70 = state.w47 | state.w70;
        state.w135 = state.w147 & ~state.w39;
        state.w135 = state.w150 ^ state.w135;
        state.w135 = state.w63 | state.w135;
        state.w135 = state.w160 ^ state.w135;
        // The chain is folded into w85, ORed with w31, XORed with w72's entry value and folded
        // into w58. The two masks that follow reuse w85 and w72 as scratch, so their entry values
        // are gone after this point.
        state.w85 = state.w135 ^ state.w85;
        state.w85 = state.w85 | state.w31;
        state.w85 = state.w72 ^ state.w85;
        state.w58 = state.w85 ^ state.w58;
        state.w85 = state.w42 & ~state.w58;
        state.w72 = state.w26 & ~state.w58;
        state.w135 = state.w39 | state.w147;
        state.w135 = state.w91 ^ state.w135;
        // (w147 & ~w39) ^ w147 reduces to w147 & w39. With w147 = 1 and w39 = 1 the mask is 0 and
        // the XOR gives 1; with w39 = 0 the mask is 1 and the XOR gives 0.
        state.w91 = state.w147 & ~state.w39;
        state.w91 = state.w147 ^ state.w91;
        state.w150 = state.w91 & ~state.w63;
        state.w150 = state.w89 ^ state.w150;
        state.w138 = state.w150 ^ state.w138;
        state.w138 = state.w138 | state.w31;
        state.w138 = state.w120 ^ state.w138;
        // w60 absorbs the chain in w138. Until w30 is updated, the steps below combine this new
        // w60 with w6, w14 and w38 into terms that are finished only after w30 is known.
        state.w60 = state.w138 ^ state.w60;
        state.w138 = state.w6 & state.w60;
        state.w120 = state.w6 & ~state.w60;
        state.w120 = state.w120 & state.w14;
        state.w120 = state.w60 ^ state.w120;
        state.w111 = state.w60 ^ state.w111;
        // w89 and w150 both receive w6 & (w60 & ~w38). w89 keeps that value until it is ORed with
        // w30, while w150 is XORed with w60 and folded into w161.
        state.w150 = state.w60 & ~state.w38;
        state.w89 = state.w6 & state.w150;
        state.w150 = state.w6 & state.w150;
        state.w150 = state.w60 ^ state.w150;
        state.w161 = state.w150 ^ state.w161;
        state.w150 = state.w150 & ~state.w14;
        state.w150 = state.w60 ^ state.w150;
        state.w141 = state.w38 & ~state.w60;
        state.w155 = state.w6 & state.w141;
        state.w155 = state.w141 ^ state.w155;
        state.w155 = state.w155 & ~state.w14;
        state.w141 = state.w6 & state.w141;
        state.w141 = state.w14 & ~state.w141;
        state.w141 = state.w111 ^ state.w141;
        // w111 is rewritten three times in this block: first as w60 XOR its entry value, then as
        // w38 | w60, then as w38 & w60. Any reader of one version must sit between that write and
        // the next.
        state.w111 = state.w38 | state.w60;
        state.w106 = state.w6 & ~state.w111;
        state.w138 = state.w111 ^ state.w138;
        state.w138 = state.w14 & ~state.w138;
        state.w132 = state.w111 & ~state.w60;
        state.w132 = state.w6 & ~state.w132;
        state.w132 = state.w111 ^ state.w132;
        state.w111 = state.w38 & state.w60;
        state.w97 = state.w111 ^ state.w6;
        state.w97 = state.w14 | state.w97;
        state.w108 = state.w60 & ~state.w111;
        state.w110 = state.w6 & ~state.w108;
        state.w66 = state.w110 & state.w14;
        state.w110 = state.w14 | state.w110;
        state.w110 = state.w159 ^ state.w110;
        state.w108 = state.w6 & ~state.w108;
        state.w108 = state.w111 ^ state.w108;
        state.w97 = state.w108 ^ state.w97;
        state.w92 = state.w111 ^ state.w92;
        state.w92 = state.w14 & state.w92;
        state.w92 = state.w159 ^ state.w92;
        // The entry value of w159 has already been read into w110 and w92 above. w159 then holds
        // w38 ^ w60 for w136, and after the XOR with w6 it holds w38 ^ w60 ^ w6: inputs 1, 1, 1
        // give 1, and 1, 1, 0 give 0. That value seeds w66.
        state.w159 = state.w38 ^ state.w60;
        state.w136 = state.w6 & ~state.w159;
        state.w136 = state.w111 ^ state.w136;
        state.w138 = state.w136 ^ state.w138;
        state.w159 = state.w159 ^ state.w6;
        state.w66 = state.w159 ^ state.w66;
        // On its way into w10, w157 is ORed with w47 and mixed with w109 and w145. w109 is read
        // here with its entry value and w145 with the value it got near the top, not with their
        // later reassignments.
        state.w157 = state.w91 ^ state.w157;
        state.w157 = state.w47 | state.w157;
        state.w157 = state.w109 ^ state.w157;
        state.w157 = state.w157 & ~state.w31;
        state.w157 = state.w145 ^ state.w157;
        state.w10 = state.w157 ^ state.w10;
        // w55 & ~(w55 & w1) reduces to w55 & ~w1. For w55 = 1 and w1 = 1 the inner AND is 1 and
        // the bit clears; for w1 = 0 it stays 1.
        state.w147 = state.w55 & ~state.w147;
        state.w147 = state.w39 | state.w147;
        state.w147 = state.w154 ^ state.w147;
        state.w154 = state.w63 & ~state.w147;
        state.w154 = state.w160 ^ state.w154;
        state.w64 = state.w154 ^ state.w64;
        state.w147 = state.w147 & ~state.w63;
        state.w147 = state.w135 ^ state.w147;
        state.w70 = state.w147 ^ state.w70;
        state.w70 = state.w70 & ~state.w31;
        state.w70 = state.w64 ^ state.w70;
        // w8 absorbs the w70 chain. w8 & w32 is then written into three fields and w8 & ~w32 into
        // three others, and each copy is used separately afterwards.
        state.w8 = state.w70 ^ state.w8;
        state.w70 = state.w8 & ~state.w32;
        state.w64 = state.w8 & state.w32;
        state.w147 = state.w64 & ~state.w24;
        state.w135 = state.w64 & ~state.w24;
        state.w154 = state.w8 & state.w32;
        // (w8 & ~w32) ^ w32 equals w8 | w32. Where w32 is 1 the mask is 0 and the XOR gives 1;
        // where w32 is 0 the mask passes w8 through.
        state.w160 = state.w8 & ~state.w32;
        state.w160 = state.w32 ^ state.w160;
        state.w157 = state.w8 & state.w32;
        state.w145 = state.w8 & ~state.w32;
        // w109 = w9 & ~w1 feeds the w126 chain here and, further down, the update of w67, before
        // w109 is rebuilt from w17 | w1.
        state.w109 = state.w9 & ~state.w1;
        state.w126 = state.w109 ^ state.w126;
        state.w126 = state.w126 & ~state.w63;
        state.w126 = state.w121 ^ state.w126;
        state.w151 = state.w126 ^ state.w151;
        // w30 absorbs the w151 chain. The OR-with-w30 steps that follow finish the w89, w132 and
        // w155 terms prepared from w60.
        state.w30 = state.w151 ^ state.w30;
        state.w89 = state.w30 | state.w89;
        state.w89 = state.w120 ^ state.w89;
        state.w132 = state.w30 | state.w132;
        state.w132 = state.w108 ^ state.w132;
        state.w155 = state.w30 | state.w155;
        state.w155 = state.w97 ^ state.w155;
        state.w143 = state.w30 ^ state.w143;
        // The block from here builds many small terms from w0, w30 and w54. w0 and w54 are only
        // read in this method, while w30 was just updated.
        state.w97 = state.w0 | state.w30;
        // (w0 | w30) & ~w30 equals w0 & ~w30. With w0 = 1 and w30 = 0 the bit is 1, and any bit
        // set in w30 is cleared.
        state.w108 = state.w97 & ~state.w30;
        state.w120 = state.w54 & ~state.w108;
        state.w120 = state.w0 ^ state.w120;
        state.w151 = state.w54 & ~state.w97;
        state.w151 = state.w97 ^ state.w151;
        state.w126 = state.w54 & ~state.w97;
        state.w121 = state.w0 & state.w30;
        state.w91 = state.w54 & state.w121;
        state.w91 = state.w0 ^ state.w91;
        // w91, w159 and w136 each start as w54 & w0 & w30. w159 keeps that product until it is
        // combined with w62.
        state.w159 = state.w54 & state.w121;
        state.w136 = state.w54 & state.w121;
        state.w136 = state.w30 ^ state.w136;
        // w81 = w0 & ~w30 seeds w126 and w77, and is ANDed with w54 into w119, w87, w96 and w163.
        // Its last use overwrites w81 with w54 & w81, so all of those reads must come first.
        state.w81 = state.w0 & ~state.w30;
        state.w126 = state.w81 ^ state.w126;
        state.w119 = state.w54 & state.w81;
        state.w77 = state.w81 ^ state.w54;
        state.w87 = state.w54 & state.w81;
        state.w87 = state.w30 ^ state.w87;
        state.w96 = state.w54 & state.w81;
        state.w163 = state.w54 & state.w81;
        state.w163 = state.w121 ^ state.w163;
        state.w81 = state.w54 & state.w81;
        // w111 still holds w38 & w60 here. It is cleared where w30 is set and XORed with w106,
        // which is w6 & ~(w38 | w60), before w106 is reassigned to w54 & w30.
        state.w111 = state.w111 & ~state.w30;
        state.w111 = state.w106 ^ state.w111;
        state.w106 = state.w54 & state.w30;
        state.w106 = state.w121 ^ state.w106;
        state.w164 = state.w30 & ~state.w0;
        state.w119 = state.w164 ^ state.w119;
        state.w164 = state.w54 & state.w164;
        state.w138 = state.w30 | state.w138;
        state.w138 = state.w141 ^ state.w138;
        state.w141 = state.w54 & state.w30;
        state.w141 = state.w0 ^ state.w141;
        state.w161 = state.w161 & ~state.w30;
        state.w161 = state.w92 ^ state.w161;
        state.w110 = state.w110 & ~state.w30;
        state.w110 = state.w66 ^ state.w110;
        // After its earlier value has gone into w110, w66 becomes w0 ^ w30 for w92, w164 and w96,
        // then w54 & ~that, then that XOR w0. With w0 = 1, w30 = 0 and w54 = 1: XOR 1, mask 0,
        // final value 1.
        state.w66 = state.w0 ^ state.w30;
        state.w92 = state.w54 & ~state.w66;
        state.w164 = state.w66 ^ state.w164;
        state.w96 = state.w66 ^ state.w96;
        state.w66 = state.w54 & ~state.w66;
        state.w66 = state.w0 ^ state.w66;
        state.w150 = state.w150 & ~state.w30;
        state.w150 = state.w83 ^ state.w150;
        // w67 absorbs w109, then w122 and w95 each XOR their entry values in a chain. The result
        // is masked by w33, combined with w13 and lands in w40.
        state.w67 = state.w109 ^ state.w67;
        state.w122 = state.w67 ^ state.w122;
        state.w95 = state.w122 ^ state.w95;
        state.w95 = state.w33 & ~state.w95;
        state.w95 = state.w13 ^ state.w95;
        state.w40 = state.w95 ^ state.w40;
        // With w40 updated, w95 and w13 both take w24 & ~w40, and w122 and w67 both take w40 |
        // w24. Their entry values were consumed just above, so these names now hold fresh terms
        // for the w2 block.
        state.w95 = state.w24 & ~state.w40;
        state.w13 = state.w24 & ~state.w40;
        state.w122 = state.w40 | state.w24;
        state.w67 = state.w40 | state.w24;
        // w109 is rebuilt: (w17 | w1) ^ w1 reduces to w17 & ~w1, so w17 = 1 with w1 = 0 gives 1
        // and w1 = 1 gives 0. It is then masked by w25, mixed with w156 and carried through w90
        // into w12.
        state.w109 = state.w17 | state.w1;
        state.w109 = state.w1 ^ state.w109;
        state.w109 = state.w109 & state.w25;
        state.w109 = state.w156 ^ state.w109;
        state.w90 = state.w109 ^ state.w90;
        state.w90 = state.w33 & ~state.w90;
        state.w90 = state.w148 ^ state.w90;
        state.w12 = state.w90 ^ state.w12;
        // The first read of w104 here uses the value it held on entry to apply.
        state.w104 = state.w104 & ~state.w2;
        state.w104 = state.w139 ^ state.w104;
        state.w80 = state.w104 ^ state.w80;
        state.w80 = state.w56 | state.w80;
        state.w80 = state.w124 ^ state.w80;
        // w37 absorbs the chain. Many steps below take w37 & x or w37 & ~x and XOR the result with
        // a partner field, so w37 must be final before any of them run.
        state.w37 = state.w80 ^ state.w37;
        // w68, w140, w78 and w74 are first read in these selector steps, which then overwrite
        // them, so each consumes its entry value here.
        state.w68 = state.w37 & state.w68;
        state.w68 = state.w18 ^ state.w68;
        state.w68 = state.w68 | state.w61;
        // w75's entry value is read twice through w37: once into w18 here and again when w75 is
        // overwritten further down.
        state.w18 = state.w37 & state.w75;
        state.w18 = state.w65 ^ state.w18;
        state.w18 = state.w130 | state.w18;
        state.w140 = state.w37 & state.w140;
        state.w140 = state.w94 ^ state.w140;
        state.w78 = state.w37 & ~state.w78;
        state.w78 = state.w128 ^ state.w78;
        state.w74 = state.w37 & state.w74;
        state.w74 = state.w76 ^ state.w74;
        state.w74 = state.w74 | state.w61;
        // w118's entry value is masked by w37 into w76 here and again into w118 itself later, so
        // it is needed at both places.
        state.w76 = state.w37 & ~state.w118;
        state.w76 = state.w79 ^ state.w76;
        state.w18 = state.w76 ^ state.w18;
        state.w75 = state.w37 & state.w75;
        state.w75 = state.w144 ^ state.w75;
        state.w75 = state.w130 | state.w75;
        state.w125 = state.w37 & state.w125;
        state.w125 = state.w71 ^ state.w125;
        state.w125 = state.w125 & ~state.w61;
        state.w84 = state.w37 & ~state.w84;
        state.w84 = state.w69 ^ state.w84;
        state.w68 = state.w84 ^ state.w68;
        // w16 absorbs w84 ^ w68. The w8, w16, w24 and w32 terms that follow are finished later by
        // masks with w0 and w62.
        state.w16 = state.w68 ^ state.w16;
        state.w68 = state.w32 & state.w16;
        state.w157 = state.w68 ^ state.w157;
        state.w157 = state.w24 | state.w157;
        // With w68 = w32 & w16, this computes (w8 & ~(w32 & ~w68)) ^ w68. For w8 = 1, w32 = 1 and
        // w16 = 0: w68 is 0, the inner term is 1, the mask gives 0 and the result is 0.
        state.w84 = state.w32 & ~state.w68;
        state.w84 = state.w8 & ~state.w84;
        state.w84 = state.w68 ^ state.w84;
        state.w69 = state.w8 & state.w68;
        state.w71 = state.w8 & state.w16;
        state.w144 = state.w71 & ~state.w24;
        state.w144 = state.w160 ^ state.w144;
        state.w71 = state.w24 | state.w71;
        state.w76 = state.w32 & ~state.w16;
        state.w76 = state.w76 ^ state.w8;
        state.w135 = state.w76 ^ state.w135;
        state.w135 = state.w135 & ~state.w0;
        // w79 = w16 & ~w32 is used by w128, w154 and w144 before it is widened in place with w24.
        state.w79 = state.w16 & ~state.w32;
        state.w128 = state.w8 & state.w79;
        state.w128 = state.w68 ^ state.w128;
        state.w128 = state.w24 | state.w128;
        state.w128 = state.w84 ^ state.w128;
        state.w154 = state.w79 ^ state.w154;
        state.w84 = state.w154 & ~state.w24;
        state.w84 = state.w70 ^ state.w84;
        state.w84 = state.w84 & ~state.w0;
        state.w84 = state.w144 ^ state.w84;
        // w154 still holds w79 ^ (w8 & w32). It is first masked by ~w24 into w84 and then replaced
        // by w24 & ~w154, so the w84 step must stay first.
        state.w154 = state.w24 & ~state.w154;
        state.w154 = state.w70 ^ state.w154;
        state.w154 = state.w0 | state.w154;
        state.w144 = state.w79 & ~state.w0;
        state.w79 = state.w79 | state.w24;
        // w68 is reassigned to w16 | w32, so the earlier w32 & w16 value is no longer available
        // below.
        state.w68 = state.w16 | state.w32;
        state.w94 = state.w68 ^ state.w8;
        state.w157 = state.w94 ^ state.w157;
        state.w94 = state.w68 & ~state.w32;
        state.w145 = state.w94 ^ state.w145;
        state.w65 = state.w145 | state.w24;
        state.w65 = state.w64 ^ state.w65;
        state.w65 = state.w65 & ~state.w0;
        state.w145 = state.w145 | state.w24;
        state.w145 = state.w76 ^ state.w145;
        state.w154 = state.w145 ^ state.w154;
        state.w145 = state.w8 & ~state.w68;
        state.w145 = state.w68 ^ state.w145;
        state.w145 = state.w24 & ~state.w145;
        state.w145 = state.w160 ^ state.w145;
        state.w144 = state.w145 ^ state.w144;
        // w145 now holds w16 ^ w32. It is ANDed with w8 into w160 and XORed into w71, w147 and
        // w69. For w16 = w32 = 1 it is 0, so those three keep their prior bits there.
        state.w145 = state.w16 ^ state.w32;
        state.w160 = state.w8 & state.w145;
        state.w160 = state.w94 ^ state.w160;
        state.w79 = state.w160 ^ state.w79;
        state.w79 = state.w79 & ~state.w0;
        state.w79 = state.w128 ^ state.w79;
        state.w71 = state.w145 ^ state.w71;
        state.w135 = state.w71 ^ state.w135;
        state.w147 = state.w145 ^ state.w147;
        state.w147 = state.w0 | state.w147;
        state.w147 = state.w157 ^ state.w147;
        state.w69 = state.w145 ^ state.w69;
        state.w69 = state.w24 & state.w69;
        state.w69 = state.w70 ^ state.w69;
        state.w65 = state.w69 ^ state.w65;
        // w115 and w107 follow the selector pattern with their entry values. w107's chain ends in
        // w22, which then gates the w111, w89, w132 and w161 terms prepared from w60 and w30.
        state.w115 = state.w37 & state.w115;
        state.w115 = state.w131 ^ state.w115;
        state.w75 = state.w115 ^ state.w75;
        state.w118 = state.w37 & ~state.w118;
        state.w118 = state.w133 ^ state.w118;
        state.w118 = state.w118 | state.w130;
        state.w107 = state.w37 & ~state.w107;
        state.w107 = state.w114 ^ state.w107;
        state.w107 = state.w107 & ~state.w61;
        state.w107 = state.w78 ^ state.w107;
        state.w22 = state.w107 ^ state.w22;
        state.w111 = state.w22 & ~state.w111;
        state.w111 = state.w110 ^ state.w111;
        state.w29 = state.w111 ^ state.w29;
        state.w89 = state.w89 & state.w22;
        state.w89 = state.w150 ^ state.w89;
        // w33, w51 and w55 each absorb one finished term. Every later step that reads w55 sees
        // this update.
        state.w33 = state.w89 ^ state.w33;
        state.w132 = state.w22 & ~state.w132;
        state.w132 = state.w138 ^ state.w132;
        state.w51 = state.w132 ^ state.w51;
        state.w161 = state.w22 & ~state.w161;
        state.w161 = state.w155 ^ state.w161;
        state.w55 = state.w161 ^ state.w55;
        state.w117 = state.w37 & ~state.w117;
        state.w117 = state.w142 ^ state.w117;
        state.w118 = state.w117 ^ state.w118;
        // w118 now combines its own selector term with w117's. w59 & w118, XORed with w75, is
        // folded into w62.
        state.w117 = state.w59 & state.w118;
        state.w117 = state.w75 ^ state.w117;
        // w62 is the next shared selector. Many steps below take x & ~w62 or w62 | x and XOR a
        // partner field, finishing the terms built earlier from w0, w30 and w54.
        state.w62 = state.w117 ^ state.w62;
        state.w117 = state.w163 & ~state.w62;
        state.w117 = state.w66 ^ state.w117;
        state.w117 = state.w38 & ~state.w117;
        // w66 is overwritten only after its w0-based value has been consumed into w117 in the step
        // above.
        state.w66 = state.w120 & ~state.w62;
        state.w66 = state.w136 ^ state.w66;
        state.w97 = state.w97 & ~state.w62;
        state.w97 = state.w91 ^ state.w97;
        state.w97 = state.w38 & ~state.w97;
        state.w87 = state.w87 & ~state.w62;
        state.w87 = state.w120 ^ state.w87;
        state.w91 = state.w62 & ~state.w119;
        state.w91 = state.w121 ^ state.w91;
        state.w151 = state.w151 & ~state.w62;
        state.w151 = state.w30 ^ state.w151;
        state.w97 = state.w151 ^ state.w97;
        state.w97 = state.w46 | state.w97;
        state.w151 = state.w120 & ~state.w62;
        state.w151 = state.w163 ^ state.w151;
        state.w151 = state.w38 & state.w151;
        state.w141 = state.w62 | state.w141;
        state.w141 = state.w77 ^ state.w141;
        state.w151 = state.w141 ^ state.w151;
        state.w97 = state.w151 ^ state.w97;
        state.w11 = state.w97 ^ state.w11;
        state.w65 = state.w65 & ~state.w62;
        state.w65 = state.w154 ^ state.w65;
        // w31 absorbs the w65 chain, and a set of masks of w31 and w55 follows. For example w55 &
        // ~(w55 & w31) reduces to w55 & ~w31, the same value w142 gets a few steps later.
        state.w31 = state.w65 ^ state.w31;
        state.w65 = state.w31 | state.w55;
        state.w97 = state.w65 & ~state.w55;
        state.w151 = state.w55 & state.w31;
        state.w141 = state.w55 & ~state.w151;
        state.w77 = state.w31 & ~state.w55;
        state.w136 = state.w31 ^ state.w55;
        state.w142 = state.w55 & ~state.w31;
        state.w96 = state.w96 & ~state.w62;
        state.w96 = state.w108 ^ state.w96;
        state.w108 = state.w62 | state.w164;
        state.w108 = state.w126 ^ state.w108;
        state.w108 = state.w38 & ~state.w108;
        state.w108 = state.w87 ^ state.w108;
        state.w84 = state.w62 | state.w84;
        state.w84 = state.w135 ^ state.w84;
        // w130 still holds its entry value here, because it is written only in the chain much
        // further down.
        state.w84 = state.w84 ^ state.w130;
        state.w135 = state.w62 & ~state.w0;
        state.w135 = state.w163 ^ state.w135;
        state.w135 = state.w38 & state.w135;
        state.w135 = state.w91 ^ state.w135;
        state.w135 = state.w46 | state.w135;
        state.w135 = state.w108 ^ state.w135;
        state.w9 = state.w135 ^ state.w9;
        state.w159 = state.w159 & ~state.w62;
        state.w159 = state.w81 ^ state.w159;
        state.w159 = state.w38 & ~state.w159;
        state.w159 = state.w66 ^ state.w159;
        state.w106 = state.w62 | state.w106;
        state.w106 = state.w119 ^ state.w106;
        state.w117 = state.w106 ^ state.w117;
        state.w79 = state.w62 & ~state.w79;
        state.w79 = state.w154 ^ state.w79;
        state.w27 = state.w79 ^ state.w27;
        state.w79 = state.w0 & ~state.w62;
        state.w79 = state.w143 ^ state.w79;
        state.w79 = state.w38 & ~state.w79;
        state.w144 = state.w144 & ~state.w62;
        state.w144 = state.w147 ^ state.w144;
        // w41 absorbs the w144 chain. w33 & w41 is then written into five fields and w33 & ~w41
        // into two. w106 becomes w41 ^ (w33 & ~w41), which equals w33 | w41, and is later masked
        // by ~w3.
        state.w41 = state.w144 ^ state.w41;
        state.w144 = state.w33 & state.w41;
        state.w147 = state.w33 & state.w41;
        state.w143 = state.w33 & ~state.w41;
        state.w154 = state.w33 & state.w41;
        state.w106 = state.w33 & ~state.w41;
        state.w106 = state.w41 ^ state.w106;
        state.w119 = state.w33 & state.w41;
        state.w66 = state.w33 & state.w41;
        state.w120 = state.w62 | state.w120;
        state.w120 = state.w92 ^ state.w120;
        state.w79 = state.w120 ^ state.w79;
        state.w79 = state.w79 & ~state.w46;
        state.w79 = state.w159 ^ state.w79;
        // w61 absorbs the w79 chain, and w79 is reused at once as w61 ^ w31, which is cleared
        // where w23 is set once w23 is updated.
        state.w61 = state.w79 ^ state.w61;
        state.w79 = state.w61 ^ state.w31;
        state.w121 = state.w62 | state.w121;
        state.w121 = state.w164 ^ state.w121;
        state.w121 = state.w38 & ~state.w121;
        state.w121 = state.w96 ^ state.w121;
        state.w121 = state.w46 | state.w121;
        state.w121 = state.w117 ^ state.w121;
        // Until this chain, w121 still held w0 & w30. That product is ORed with w62 and mixed with
        // w164, and the result ends XORed with w59.
        state.w121 = state.w121 ^ state.w59;
        state.w118 = state.w118 | state.w59;
        state.w118 = state.w75 ^ state.w118;
        // w52 absorbs the w118 chain. The block that follows builds terms from w28, w36, w44, w52,
        // w6 and w60 for the updates of w3, w5, w23 and w17.
        state.w52 = state.w118 ^ state.w52;
        state.w118 = state.w28 | state.w52;
        state.w118 = state.w36 & ~state.w118;
        state.w118 = state.w52 ^ state.w118;
        // w75 = w52 & ~w28, and w117 = w52 & ~w75 equals w52 & w28. For w52 = w28 = 1, w75 is 0
        // and w117 is 1.
        state.w75 = state.w52 & ~state.w28;
        state.w117 = state.w52 & ~state.w75;
        state.w96 = state.w44 | state.w117;
        state.w164 = state.w36 & state.w75;
        state.w164 = state.w75 ^ state.w164;
        state.w152 = state.w75 ^ state.w152;
        state.w152 = state.w152 & ~state.w44;
        state.w152 = state.w123 ^ state.w152;
        state.w152 = state.w6 & state.w152;
        state.w159 = state.w36 & state.w75;
        state.w129 = state.w75 ^ state.w129;
        state.w152 = state.w129 ^ state.w152;
        state.w152 = state.w152 & ~state.w60;
        state.w129 = state.w36 & ~state.w52;
        state.w102 = state.w52 ^ state.w102;
        state.w102 = state.w102 & ~state.w44;
        state.w102 = state.w52 ^ state.w102;
        state.w102 = state.w6 & state.w102;
        state.w102 = state.w118 ^ state.w102;
        state.w102 = state.w60 | state.w102;
        // w118 is reused only after its previous value has gone into w102. The new term is gated
        // by w6 and w60 and later folded into w5.
        state.w118 = state.w52 & ~state.w44;
        state.w118 = state.w164 ^ state.w118;
        state.w118 = state.w6 & state.w118;
        state.w118 = state.w112 ^ state.w118;
        state.w118 = state.w60 | state.w118;
        // w112 = w28 & ~w52 seeds w120, w159 and w92 before it is replaced by w36 & w112, so all
        // three seeds must be taken first.
        state.w112 = state.w28 & ~state.w52;
        state.w120 = state.w36 & ~state.w112;
        state.w120 = state.w52 ^ state.w120;
        state.w120 = state.w44 | state.w120;
        state.w120 = state.w159 ^ state.w120;
        state.w120 = state.w6 & state.w120;
        state.w159 = state.w36 & ~state.w112;
        state.w159 = state.w159 & ~state.w44;
        state.w92 = state.w112 & ~state.w44;
        state.w112 = state.w36 & state.w112;
        state.w112 = state.w28 ^ state.w112;
        state.w112 = state.w112 & state.w44;
        state.w112 = state.w6 & ~state.w112;
        state.w81 = state.w28 & state.w52;
        state.w135 = state.w36 & state.w81;
        state.w135 = state.w52 ^ state.w135;
        state.w135 = state.w135 & ~state.w44;
        state.w135 = state.w164 ^ state.w135;
        state.w135 = state.w6 & ~state.w135;
        state.w81 = state.w81 ^ state.w36;
        state.w81 = state.w81 & state.w44;
        state.w81 = state.w123 ^ state.w81;
        state.w81 = state.w6 & state.w81;
        // w123 gets its first write here as w28 ^ w52. The reads of w123 above in the w152 and w81
        // chains still saw its entry value.
        state.w123 = state.w28 ^ state.w52;
        state.w164 = state.w36 & ~state.w123;
        state.w164 = state.w117 ^ state.w164;
        state.w96 = state.w164 ^ state.w96;
        state.w81 = state.w96 ^ state.w81;
        state.w96 = state.w123 ^ state.w36;
        state.w164 = state.w96 ^ state.w44;
        state.w112 = state.w164 ^ state.w112;
        state.w102 = state.w112 ^ state.w102;
        state.w3 = state.w102 ^ state.w3;
        state.w106 = state.w106 & ~state.w3;
        state.w102 = state.w3 & state.w33;
        state.w129 = state.w123 ^ state.w129;
        state.w159 = state.w129 ^ state.w159;
        state.w135 = state.w159 ^ state.w135;
        state.w118 = state.w135 ^ state.w118;
        state.w5 = state.w118 ^ state.w5;
        // With w5 and w51 updated, their masks follow: w118 gets the XOR, w135 the OR, w159 and
        // w129 both hold w5 & ~w51, w112 the AND, and w164 holds w51 & ~w5. These feed the block
        // that runs after w43 is updated.
        state.w118 = state.w5 ^ state.w51;
        state.w135 = state.w5 | state.w51;
        state.w159 = state.w135 & ~state.w51;
        state.w129 = state.w5 & ~state.w51;
        state.w112 = state.w51 & state.w5;
        state.w164 = state.w51 & ~state.w112;
        state.w117 = state.w36 & state.w123;
        state.w117 = state.w75 ^ state.w117;
        state.w92 = state.w117 ^ state.w92;
        state.w117 = state.w6 & state.w92;
        state.w117 = state.w92 ^ state.w117;
        state.w117 = state.w60 | state.w117;
        state.w117 = state.w81 ^ state.w117;
        state.w23 = state.w117 ^ state.w23;
        state.w79 = state.w79 & ~state.w23;
        state.w117 = state.w36 & ~state.w123;
        state.w117 = state.w123 ^ state.w117;
        state.w117 = state.w44 | state.w117;
        state.w117 = state.w96 ^ state.w117;
        state.w120 = state.w117 ^ state.w120;
        state.w152 = state.w120 ^ state.w152;
        state.w17 = state.w152 ^ state.w17;
        state.w127 = state.w37 & ~state.w127;
        state.w127 = state.w82 ^ state.w127;
        state.w125 = state.w127 ^ state.w125;
        // w4 absorbs the w125 chain. Terms from w4, w26, w42 and w58, some gated by w12, then
        // update w63, w53, w35 and w49.
        state.w4 = state.w125 ^ state.w4;
        state.w149 = state.w4 | state.w149;
        state.w149 = state.w153 ^ state.w149;
        state.w149 = state.w12 & ~state.w149;
        // w153 = w26 & w4 and w125 = w4 & ~w153 = w4 & ~w26. For w4 = w26 = 1 the first is 1 and
        // the second 0.
        state.w153 = state.w26 & state.w4;
        state.w125 = state.w4 & ~state.w153;
        state.w127 = state.w42 | state.w125;
        state.w127 = state.w153 ^ state.w127;
        state.w82 = state.w58 | state.w127;
        state.w152 = state.w58 | state.w125;
        state.w73 = state.w125 ^ state.w73;
        state.w125 = state.w125 ^ state.w42;
        state.w120 = state.w42 | state.w153;
        state.w120 = state.w4 ^ state.w120;
        state.w99 = state.w153 ^ state.w99;
        state.w99 = state.w58 | state.w99;
        state.w99 = state.w120 ^ state.w99;
        state.w120 = state.w42 | state.w153;
        state.w120 = state.w153 ^ state.w120;
        state.w120 = state.w58 | state.w120;
        state.w117 = state.w42 | state.w153;
        // w101's entry value is read twice, with w4 here and with ~w4 a few steps on, so this AND
        // must come before w101 is overwritten.
        state.w96 = state.w101 & state.w4;
        state.w96 = state.w158 ^ state.w96;
        state.w96 = state.w12 & ~state.w96;
        state.w123 = state.w4 & ~state.w42;
        state.w81 = state.w58 | state.w123;
        state.w81 = state.w125 ^ state.w81;
        state.w101 = state.w101 & ~state.w4;
        state.w101 = state.w137 ^ state.w101;
        state.w149 = state.w101 ^ state.w149;
        state.w158 = state.w4 | state.w158;
        state.w158 = state.w116 ^ state.w158;
        state.w116 = state.w26 & ~state.w4;
        state.w103 = state.w4 | state.w103;
        state.w103 = state.w146 ^ state.w103;
        state.w96 = state.w103 ^ state.w96;
        state.w134 = state.w134 & state.w4;
        state.w134 = state.w137 ^ state.w134;
        // w137 is reassigned to w26 ^ w4 only after its entry value has been read into w101 and
        // w134.
        state.w137 = state.w26 ^ state.w4;
        state.w117 = state.w137 ^ state.w117;
        state.w117 = state.w117 & ~state.w58;
        state.w103 = state.w137 & ~state.w42;
        state.w101 = state.w42 | state.w137;
        state.w101 = state.w116 ^ state.w101;
        state.w72 = state.w101 ^ state.w72;
        state.w101 = state.w137 & ~state.w42;
        state.w101 = state.w26 ^ state.w101;
        state.w98 = state.w98 & ~state.w4;
        state.w98 = state.w146 ^ state.w98;
        state.w98 = state.w12 & state.w98;
        state.w98 = state.w158 ^ state.w98;
        state.w158 = state.w58 & ~state.w98;
        state.w158 = state.w149 ^ state.w158;
        // w63 takes its new value here, and the w39 block further down reads this value.
        state.w63 = state.w158 ^ state.w63;
        state.w98 = state.w98 & ~state.w58;
        state.w98 = state.w149 ^ state.w98;
        state.w53 = state.w98 ^ state.w53;
        // w98, w149 and w158 all take w53 | w29, and w158 is then XORed with w29, leaving w53 &
        // ~w29: w53 = 1 with w29 = 0 gives 1, and both at 1 give 0.
        state.w98 = state.w53 | state.w29;
        state.w149 = state.w53 | state.w29;
        state.w158 = state.w53 | state.w29;
        state.w158 = state.w29 ^ state.w158;
        state.w146 = state.w29 ^ state.w53;
        state.w100 = state.w100 & ~state.w4;
        state.w100 = state.w162 ^ state.w100;
        state.w100 = state.w12 & state.w100;
        state.w100 = state.w134 ^ state.w100;
        state.w134 = state.w58 | state.w100;
        state.w134 = state.w96 ^ state.w134;
        state.w35 = state.w134 ^ state.w35;
        // With w35 updated, its masks with w3 follow. w3 & ~(w3 & ~w35) reduces to w3 & w35, and
        // w3 | (w35 & ~w3) equals w3 | w35.
        state.w134 = state.w3 & ~state.w35;
        state.w162 = state.w3 & ~state.w134;
        state.w116 = state.w35 & state.w3;
        state.w125 = state.w35 & ~state.w3;
        state.w92 = state.w3 | state.w125;
        state.w75 = state.w125 & state.w11;
        state.w108 = state.w125 & state.w11;
        state.w91 = state.w35 ^ state.w3;
        state.w163 = state.w35 | state.w3;
        state.w87 = state.w11 & ~state.w163;
        state.w126 = state.w11 & ~state.w163;
        state.w161 = state.w163 & state.w11;
        // w100 serves as a short-lived scratch term from here on. Each new value is consumed, into
        // w49, w120, w96, w155 or w82, before the next reassignment.
        state.w100 = state.w100 & state.w58;
        state.w100 = state.w96 ^ state.w100;
        state.w49 = state.w100 ^ state.w49;
        state.w100 = state.w4 & ~state.w42;
        state.w100 = state.w137 ^ state.w100;
        state.w120 = state.w100 ^ state.w120;
        state.w100 = state.w4 & ~state.w26;
        state.w96 = state.w100 & ~state.w42;
        state.w96 = state.w153 ^ state.w96;
        state.w155 = state.w100 & ~state.w42;
        state.w155 = state.w100 ^ state.w155;
        state.w117 = state.w155 ^ state.w117;
        state.w100 = state.w100 & ~state.w42;
        state.w100 = state.w137 ^ state.w100;
        state.w82 = state.w100 ^ state.w82;
        state.w100 = state.w4 & ~state.w42;
        state.w100 = state.w153 ^ state.w100;
        state.w100 = state.w100 & ~state.w58;
        // w153 becomes w4 | w26 only after its old value, w26 & w4, has been read for the last
        // time. w137, w123 and w132 start from the new value.
        state.w153 = state.w4 | state.w26;
        state.w100 = state.w153 ^ state.w100;
        state.w137 = state.w153 & ~state.w42;
        state.w137 = state.w153 ^ state.w137;
        state.w137 = state.w58 & state.w137;
        state.w137 = state.w123 ^ state.w137;
        state.w123 = state.w42 | state.w153;
        state.w123 = state.w153 ^ state.w123;
        state.w155 = state.w58 | state.w123;
        state.w155 = state.w127 ^ state.w155;
        state.w152 = state.w123 ^ state.w152;
        state.w127 = state.w123 & state.w58;
        state.w132 = state.w153 & ~state.w4;
        state.w85 = state.w132 ^ state.w85;
        state.w127 = state.w132 ^ state.w127;
        state.w132 = state.w58 | state.w132;
        state.w132 = state.w123 ^ state.w132;
        state.w103 = state.w153 ^ state.w103;
        state.w103 = state.w58 | state.w103;
        state.w103 = state.w73 ^ state.w103;
        state.w93 = state.w37 & ~state.w93;
        state.w93 = state.w88 ^ state.w93;
        state.w74 = state.w93 ^ state.w74;
        // w2 absorbs the w74 chain, and w74 is reused at once as (w26 & ~w2) ^ w2, which equals w2
        // | w26. Masks of w2 with w24, w40, w32 and w10 follow.
        state.w2 = state.w74 ^ state.w2;
        state.w74 = state.w26 & ~state.w2;
        state.w74 = state.w2 ^ state.w74;
        state.w93 = state.w2 & ~state.w40;
        state.w88 = state.w2 ^ state.w40;
        state.w73 = state.w2 & ~state.w24;
        state.w153 = state.w73 & ~state.w40;
        state.w122 = state.w73 ^ state.w122;
        state.w122 = state.w32 & ~state.w122;
        // w73 now holds w2 & ~w10 and is left unchanged until it is XORed with w140 much further
        // down.
        state.w73 = state.w2 & ~state.w10;
        state.w123 = state.w40 | state.w2;
        state.w138 = state.w24 & state.w2;
        state.w89 = state.w138 & ~state.w40;
        state.w153 = state.w138 ^ state.w153;
        state.w153 = state.w32 | state.w153;
        state.w123 = state.w138 ^ state.w123;
        state.w123 = state.w123 ^ state.w32;
        // w2 & ~(w24 & w2) reduces to w2 & ~w24; for w2 = w24 = 1 it is 0.
        state.w150 = state.w2 & ~state.w138;
        state.w111 = state.w40 | state.w150;
        state.w110 = state.w111 & ~state.w32;
        state.w111 = state.w111 | state.w32;
        state.w93 = state.w150 ^ state.w93;
        state.w107 = state.w138 & ~state.w32;
        state.w78 = state.w2 & ~state.w32;
        state.w114 = state.w24 & ~state.w2;
        state.w115 = state.w114 & ~state.w40;
        state.w131 = state.w114 & ~state.w40;
        state.w131 = state.w2 ^ state.w131;
        state.w131 = state.w32 & state.w131;
        state.w131 = state.w150 ^ state.w131;
        state.w95 = state.w114 ^ state.w95;
        state.w95 = state.w95 & ~state.w32;
        // w114 is widened in steps: w24 | w2, then OR w40, then OR w32. w115, w122 and w107 each
        // read one of these stages before the next widening.
        state.w114 = state.w24 | state.w2;
        state.w115 = state.w114 ^ state.w115;
        state.w78 = state.w115 ^ state.w78;
        state.w115 = state.w40 | state.w114;
        state.w115 = state.w138 ^ state.w115;
        state.w115 = state.w115 | state.w32;
        state.w115 = state.w114 ^ state.w115;
        state.w114 = state.w40 | state.w114;
        state.w122 = state.w114 ^ state.w122;
        state.w107 = state.w114 ^ state.w107;
        state.w114 = state.w114 | state.w32;
        state.w138 = state.w2 & ~state.w40;
        state.w69 = state.w138 & ~state.w32;
        state.w69 = state.w88 ^ state.w69;
        // w88 changes from w2 ^ w40, already used by w69, to w24 ^ w2. It is later XORed with w40
        // to feed w110.
        state.w88 = state.w24 ^ state.w2;
        state.w70 = state.w40 | state.w88;
        state.w70 = state.w70 | state.w32;
        state.w145 = state.w40 | state.w88;
        state.w145 = state.w2 ^ state.w145;
        state.w70 = state.w145 ^ state.w70;
        state.w13 = state.w88 ^ state.w13;
        state.w114 = state.w13 ^ state.w114;
        state.w13 = state.w88 & ~state.w40;
        state.w13 = state.w32 & state.w13;
        state.w13 = state.w138 ^ state.w13;
        state.w67 = state.w88 ^ state.w67;
        state.w95 = state.w67 ^ state.w95;
        state.w89 = state.w88 ^ state.w89;
        state.w153 = state.w89 ^ state.w153;
        state.w88 = state.w88 ^ state.w40;
        state.w110 = state.w88 ^ state.w110;
        // w113's entry value is first read here, masked by ~w37. The result gates w130's entry
        // value, and w130 takes its new value from this chain.
        state.w113 = state.w113 & ~state.w37;
        state.w113 = state.w133 ^ state.w113;
        state.w130 = state.w113 & ~state.w130;
        state.w130 = state.w140 ^ state.w130;
        state.w140 = state.w59 & state.w130;
        state.w140 = state.w18 ^ state.w140;
        // w34 absorbs the w140 chain. w34, w2, w26 and w10 then form many terms, several gated by
        // w86, w50 or w105, that lead to w47, w21, w39 and w45.
        state.w34 = state.w140 ^ state.w34;
        state.w103 = state.w34 | state.w103;
        state.w103 = state.w85 ^ state.w103;
        state.w132 = state.w132 & ~state.w34;
        state.w132 = state.w127 ^ state.w132;
        state.w132 = state.w50 & ~state.w132;
        state.w127 = state.w26 & state.w34;
        state.w85 = state.w127 & ~state.w10;
        state.w140 = state.w34 | state.w2;
        state.w113 = state.w140 | state.w10;
        // (w34 | w2) & ~w2 equals w34 & ~w2. w88, w89 and w133 then all start from w26 & ~w133.
        state.w133 = state.w140 & ~state.w2;
        state.w88 = state.w26 & ~state.w133;
        state.w89 = state.w26 & ~state.w133;
        state.w133 = state.w26 & ~state.w133;
        state.w133 = state.w2 ^ state.w133;
        state.w133 = state.w133 & ~state.w10;
        state.w67 = state.w26 & ~state.w140;
        state.w67 = state.w10 | state.w67;
        state.w138 = state.w2 & state.w34;
        state.w89 = state.w138 ^ state.w89;
        state.w145 = state.w89 & ~state.w10;
        state.w157 = state.w2 & ~state.w138;
        state.w71 = state.w26 & state.w138;
        state.w71 = state.w138 ^ state.w71;
        state.w113 = state.w71 ^ state.w113;
        state.w152 = state.w152 & ~state.w34;
        state.w152 = state.w81 ^ state.w152;
        state.w152 = state.w50 & ~state.w152;
        state.w152 = state.w103 ^ state.w152;
        state.w47 = state.w152 ^ state.w47;
        // Steps from here on read the new w47. w65 still holds w31 | w55 at this point.
        state.w152 = state.w47 & state.w65;
        state.w101 = state.w101 & ~state.w34;
        state.w101 = state.w137 ^ state.w101;
        state.w101 = state.w50 & ~state.w101;
        state.w137 = state.w34 & ~state.w2;
        state.w103 = state.w26 & state.w137;
        state.w103 = state.w138 ^ state.w103;
        state.w85 = state.w103 ^ state.w85;
        state.w85 = state.w86 & state.w85;
        state.w85 = state.w113 ^ state.w85;
        state.w85 = state.w85 & ~state.w105;
        state.w103 = state.w86 & state.w103;
        state.w113 = state.w26 & state.w137;
        state.w113 = state.w140 ^ state.w113;
        state.w113 = state.w113 | state.w10;
        state.w113 = state.w74 ^ state.w113;
        state.w113 = state.w86 & ~state.w113;
        state.w96 = state.w34 | state.w96;
        state.w96 = state.w120 ^ state.w96;
        state.w101 = state.w96 ^ state.w101;
        state.w21 = state.w101 ^ state.w21;
        // w101 and w96 both take w29 & ~(w5 ^ w21), and (w21 & ~w5) ^ w5 equals w5 | w21.
        state.w101 = state.w5 ^ state.w21;
        state.w96 = state.w29 & ~state.w101;
        state.w101 = state.w29 & ~state.w101;
        state.w120 = state.w21 & ~state.w5;
        state.w120 = state.w5 ^ state.w120;
        state.w74 = state.w26 & ~state.w34;
        state.w74 = state.w138 ^ state.w74;
        state.w145 = state.w74 ^ state.w145;
        state.w145 = state.w86 & ~state.w145;
        state.w74 = state.w26 & ~state.w34;
        state.w74 = state.w2 ^ state.w74;
        state.w74 = state.w74 & ~state.w10;
        state.w74 = state.w89 ^ state.w74;
        state.w74 = state.w86 & state.w74;
        state.w89 = state.w2 & ~state.w34;
        state.w138 = state.w26 & state.w89;
        state.w138 = state.w34 ^ state.w138;
        state.w138 = state.w138 | state.w10;
        state.w140 = state.w89 ^ state.w26;
        state.w81 = state.w10 & state.w140;
        state.w81 = state.w127 ^ state.w81;
        state.w81 = state.w86 & state.w81;
        state.w127 = state.w140 & ~state.w10;
        state.w73 = state.w140 ^ state.w73;
        state.w74 = state.w73 ^ state.w74;
        state.w74 = state.w74 & ~state.w105;
        state.w89 = state.w26 & state.w89;
        state.w138 = state.w89 ^ state.w138;
        state.w138 = state.w86 & state.w138;
        state.w89 = state.w34 ^ state.w2;
        state.w73 = state.w26 & ~state.w89;
        state.w73 = state.w137 ^ state.w73;
        state.w73 = state.w10 & state.w73;
        state.w73 = state.w71 ^ state.w73;
        state.w73 = state.w86 & ~state.w73;
        state.w127 = state.w89 ^ state.w127;
        state.w81 = state.w127 ^ state.w81;
        state.w81 = state.w81 | state.w105;
        state.w127 = state.w89 ^ state.w10;
        state.w145 = state.w127 ^ state.w145;
        state.w74 = state.w145 ^ state.w74;
        // w39 absorbs the w74 chain. The block that follows pairs the new w39 with w31, w47, w61,
        // w63 and w23, and with the w31 and w55 masks built after w31 was updated.
        state.w39 = state.w74 ^ state.w39;
        state.w74 = state.w39 | state.w31;
        state.w74 = state.w74 & ~state.w47;
        state.w145 = state.w31 & ~state.w39;
        state.w152 = state.w145 ^ state.w152;
        state.w152 = state.w63 & ~state.w152;
        // w127 and w145 both take ((w39 | w31) ^ w65) & w47, and each is then extended separately.
        state.w145 = state.w39 | state.w31;
        state.w145 = state.w65 ^ state.w145;
        state.w127 = state.w145 & state.w47;
        state.w145 = state.w145 & state.w47;
        state.w71 = state.w39 | state.w31;
        state.w71 = state.w151 ^ state.w71;
        state.w137 = state.w47 & ~state.w71;
        state.w136 = state.w39 | state.w136;
        state.w136 = state.w31 ^ state.w136;
        // (w61 & ~w39) ^ w61 reduces to w61 & w39. For w61 = w39 = 1 the mask is 0 and the XOR
        // gives 1.
        state.w128 = state.w61 & ~state.w39;
        state.w128 = state.w61 ^ state.w128;
        state.w160 = state.w128 & ~state.w31;
        state.w94 = state.w128 & ~state.w23;
        state.w68 = state.w65 & ~state.w39;
        state.w68 = state.w97 ^ state.w68;
        state.w145 = state.w68 ^ state.w145;
        state.w145 = state.w63 & ~state.w145;
        // (w39 | w61) ^ w61 equals w39 & ~w61, and its AND with w31 is written into both w76 and
        // w68.
        state.w68 = state.w39 | state.w61;
        state.w68 = state.w61 ^ state.w68;
        state.w76 = state.w68 & state.w31;
        state.w68 = state.w68 & state.w31;
        state.w64 = state.w39 | state.w141;
        state.w80 = state.w47 | state.w64;
        state.w80 = state.w71 ^ state.w80;
        state.w152 = state.w80 ^ state.w152;
        state.w127 = state.w64 ^ state.w127;
        state.w127 = state.w63 & ~state.w127;
        state.w141 = state.w39 | state.w141;
        state.w141 = state.w65 ^ state.w141;
        state.w137 = state.w141 ^ state.w137;
        state.w64 = state.w31 & ~state.w39;
        state.w64 = state.w142 ^ state.w64;
        state.w64 = state.w64 & ~state.w47;
        state.w64 = state.w141 ^ state.w64;
        state.w64 = state.w63 & state.w64;
        state.w80 = state.w77 & ~state.w39;
        state.w80 = state.w55 ^ state.w80;
        state.w74 = state.w80 ^ state.w74;
        state.w145 = state.w74 ^ state.w145;
        state.w74 = state.w77 & ~state.w39;
        state.w71 = state.w39 | state.w61;
        state.w71 = state.w31 & ~state.w71;
        state.w71 = state.w23 | state.w71;
        state.w124 = state.w39 | state.w65;
        state.w56 = state.w39 | state.w97;
        state.w56 = state.w151 ^ state.w56;
        state.w56 = state.w47 & ~state.w56;
        state.w56 = state.w124 ^ state.w56;
        state.w64 = state.w56 ^ state.w64;
        // Several steps above read w65 as w31 | w55, so this reassignment must stay after them.
        // The new chain, started from w65 ^ w39 masked by w47, ends back in w65.
        state.w65 = state.w65 ^ state.w39;
        state.w65 = state.w65 & state.w47;
        state.w56 = state.w39 | state.w97;
        state.w56 = state.w97 ^ state.w56;
        state.w65 = state.w56 ^ state.w65;
        state.w65 = state.w63 & state.w65;
        state.w124 = state.w56 & ~state.w47;
        state.w124 = state.w141 ^ state.w124;
        state.w127 = state.w124 ^ state.w127;
        state.w77 = state.w77 & ~state.w39;
        state.w77 = state.w151 ^ state.w77;
        state.w151 = state.w47 & ~state.w77;
        state.w151 = state.w136 ^ state.w151;
        state.w136 = state.w39 | state.w55;
        state.w136 = state.w47 & ~state.w136;
        state.w136 = state.w80 ^ state.w136;
        state.w65 = state.w136 ^ state.w65;
        state.w136 = state.w39 | state.w61;
        state.w80 = state.w47 & ~state.w39;
        state.w80 = state.w74 ^ state.w80;
        state.w80 = state.w63 & ~state.w80;
        state.w80 = state.w151 ^ state.w80;
        // w151 is reused for w61 ^ w39 only after its earlier value has gone into w80.
        state.w151 = state.w61 ^ state.w39;
        state.w160 = state.w151 ^ state.w160;
        state.w160 = state.w23 | state.w160;
        state.w97 = state.w97 ^ state.w39;
        state.w97 = state.w97 & state.w47;
        state.w97 = state.w56 ^ state.w97;
        state.w97 = state.w63 & ~state.w97;
        state.w97 = state.w137 ^ state.w97;
        state.w137 = state.w142 ^ state.w39;
        state.w137 = state.w47 & ~state.w137;
        state.w137 = state.w77 ^ state.w137;
        state.w137 = state.w63 & state.w137;
        state.w142 = state.w142 & ~state.w39;
        state.w142 = state.w31 ^ state.w142;
        state.w142 = state.w47 & ~state.w142;
        state.w137 = state.w142 ^ state.w137;
        state.w142 = state.w61 & ~state.w39;
        state.w142 = state.w31 | state.w142;
        state.w142 = state.w151 ^ state.w142;
        state.w142 = state.w23 | state.w142;
        // Here w89 holds w34 ^ w2. These steps combine w88, w67, w113 and w138 with w81 before w43
        // absorbs the result.
        state.w88 = state.w89 ^ state.w88;
        state.w67 = state.w88 ^ state.w67;
        state.w113 = state.w67 ^ state.w113;
        state.w67 = state.w10 & state.w89;
        state.w67 = state.w140 ^ state.w67;
        state.w138 = state.w67 ^ state.w138;
        state.w81 = state.w138 ^ state.w81;
        state.w43 = state.w81 ^ state.w43;
        // With w43 updated, the block combines it with the w5 and w51 masks and gates the results
        // with w121, w35 and w27 to produce the new w46, w6 and w20.
        state.w81 = state.w135 & ~state.w43;
        state.w138 = state.w135 & ~state.w43;
        state.w138 = state.w159 ^ state.w138;
        state.w67 = state.w121 & state.w138;
        state.w140 = state.w112 & ~state.w43;
        state.w140 = state.w121 & state.w140;
        state.w88 = state.w129 & ~state.w43;
        state.w88 = state.w164 ^ state.w88;
        state.w88 = state.w35 & ~state.w88;
        state.w77 = state.w43 | state.w5;
        state.w77 = state.w51 ^ state.w77;
        state.w77 = state.w121 & state.w77;
        state.w56 = state.w5 & ~state.w43;
        state.w56 = state.w51 ^ state.w56;
        state.w74 = state.w5 & ~state.w43;
        state.w74 = state.w135 ^ state.w74;
        state.w74 = state.w121 & state.w74;
        state.w124 = state.w5 & ~state.w43;
        state.w124 = state.w159 ^ state.w124;
        state.w74 = state.w124 ^ state.w74;
        state.w74 = state.w35 & ~state.w74;
        // w141 = w121 & ~(w43 | w112) keeps w121's bits only where neither w43 nor w112 is set.
        state.w124 = state.w43 | state.w112;
        state.w141 = state.w121 & ~state.w124;
        state.w104 = state.w129 ^ state.w43;
        state.w140 = state.w104 ^ state.w140;
        state.w104 = state.w135 & ~state.w43;
        state.w104 = state.w5 ^ state.w104;
        state.w104 = state.w104 | state.w121;
        state.w104 = state.w56 ^ state.w104;
        // w139 was last read in the w104 chain near the start of apply. Here it is rebuilt from
        // w118 ^ w43 and later combined into w77 before w6 absorbs it.
        state.w139 = state.w118 ^ state.w43;
        state.w139 = state.w121 & state.w139;
        state.w139 = state.w81 ^ state.w139;
        state.w139 = state.w35 & ~state.w139;
        state.w139 = state.w104 ^ state.w139;
        state.w104 = state.w43 | state.w118;
        state.w104 = state.w121 & state.w104;
        state.w104 = state.w138 ^ state.w104;
        state.w88 = state.w104 ^ state.w88;
        state.w104 = state.w5 & ~state.w43;
        state.w104 = state.w118 ^ state.w104;
        state.w104 = state.w121 & ~state.w104;
        state.w129 = state.w129 & ~state.w43;
        state.w129 = state.w135 ^ state.w129;
        state.w135 = state.w43 | state.w5;
        state.w135 = state.w112 ^ state.w135;
        state.w135 = state.w135 | state.w121;
        state.w135 = state.w124 ^ state.w135;
        state.w135 = state.w35 & state.w135;
        state.w135 = state.w140 ^ state.w135;
        state.w135 = state.w27 & ~state.w135;
        state.w159 = state.w43 | state.w159;
        state.w159 = state.w112 ^ state.w159;
        state.w67 = state.w159 ^ state.w67;
        state.w159 = state.w164 ^ state.w43;
        state.w140 = state.w121 & state.w159;
        state.w140 = state.w56 ^ state.w140;
        state.w56 = state.w159 ^ state.w121;
        state.w74 = state.w56 ^ state.w74;
        state.w135 = state.w74 ^ state.w135;
        state.w135 = state.w135 ^ state.w86;
        state.w159 = state.w121 & ~state.w159;
        state.w159 = state.w129 ^ state.w159;
        state.w159 = state.w35 & state.w159;
        state.w159 = state.w164 ^ state.w159;
        state.w159 = state.w27 & ~state.w159;
        // (w5 & ~w43) ^ w5 equals w5 & w43. For w5 = 1 and w43 = 0 the mask is 1 and the XOR gives
        // 0.
        state.w164 = state.w5 & ~state.w43;
        state.w164 = state.w5 ^ state.w164;
        state.w104 = state.w164 ^ state.w104;
        state.w104 = state.w35 & ~state.w104;
        state.w104 = state.w67 ^ state.w104;
        state.w159 = state.w104 ^ state.w159;
        state.w46 = state.w159 ^ state.w46;
        state.w159 = state.w43 | state.w51;
        state.w159 = state.w112 ^ state.w159;
        state.w77 = state.w159 ^ state.w77;
        state.w77 = state.w35 & ~state.w77;
        state.w77 = state.w140 ^ state.w77;
        state.w77 = state.w77 & state.w27;
        state.w77 = state.w139 ^ state.w77;
        state.w6 = state.w77 ^ state.w6;
        // w77 is reassigned to w43 | w5 only after its previous value has been folded into w6.
        state.w77 = state.w43 | state.w5;
        state.w141 = state.w77 ^ state.w141;
        // w118 still holds w5 ^ w51 here. Masked by ~w43 and w35 and combined with w141 and w27,
        // it finishes the w88 chain that updates w20.
        state.w118 = state.w118 & ~state.w43;
        state.w118 = state.w35 & state.w118;
        state.w118 = state.w141 ^ state.w118;
        state.w118 = state.w27 & state.w118;
        state.w118 = state.w88 ^ state.w118;
        state.w20 = state.w118 ^ state.w20;
        // w157 holds w2 & ~(w2 & w34), that is w2 & ~w34. With w26 & (w34 ^ w2) it completes the
        // w103 chain that w45 absorbs.
        state.w89 = state.w26 & state.w89;
        state.w89 = state.w157 ^ state.w89;
        state.w103 = state.w89 ^ state.w103;
        state.w103 = state.w105 | state.w103;
        state.w103 = state.w113 ^ state.w103;
        state.w45 = state.w103 ^ state.w45;
        // The closing steps derive masks of w45, w29 and w53. w113 becomes (w53 | w45 | w29) ^
        // w29, which is (w53 | w45) & ~w29; w89 becomes w53 & ~w45; and w157 becomes w45 & ~w53.
        // For w53 = 1 and w45 = w29 = 0 these give 1, 1 and 0.
        state.w103 = state.w45 | state.w29;
        state.w113 = state.w53 | state.w103;
        state.w113 = state.w29 ^ state.w113;
        state.w89 = state.w53 | state.w45;
        state.w89 = state.w45 ^ state.w89;
        state.w157 = state.w45 & ~state.w53;
    }
}
