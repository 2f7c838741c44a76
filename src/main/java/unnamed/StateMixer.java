/*
 * Applies one fixed round of bitwise logic to the fields of a shared CipherState through the
 * BlockTransform interface. The constructor binds the state object, and each apply call reads and
 * rewrites dozens of its slice fields in one straight-line sequence with no branches, loops,
 * shifts or arithmetic. Because only bitwise operators are used, bit i of every result depends
 * only on bit i of the inputs. Fields double as scratch registers: a value is often written, read
 * a few steps later and then overwritten, so the order of the statements is part of the result.
 * Results stay in the state fields.
 */
package unnamed;

/**
 * Holds no data besides the state reference, so all values it reads or produces live in that
 * shared object. Two StateMixer instances built on the same CipherState work on the same fields,
 * and a second apply call starts from what the first one left.
 */
final class StateMixer implements BlockTransform {

    /**
     * Final reference, never reassigned, but the fields of the object it points to are rewritten
     * on every apply call. Any other holder of the same CipherState sees those changes, so calls
     * that touch one state must not overlap.
     */
    private final CipherState state;

    /**
     * Stores the given object itself, with no null check. A null argument is accepted here and
     * only fails with a NullPointerException when apply first dereferences the state.
     */
    StateMixer(CipherState cipherState) {
        state = cipherState;
    }

    // Runs the shared state through a fixed sequence of AND/OR/XOR/NOT steps; the byte arrays are not touched here.
    @Override
    public final void apply(final byte[] input, final byte[] output) {
        // These four steps compute slice67 = slice69 ^ (slice105 | (slice139 ^ (slice67 &
        // ~slice34))) from slice67's value on entry, so the outcome depends on what the state held
        // before the call. Example for one bit: slice34=0 and slice67=1 give 1, slice139=1 turns
        // it to 0, slice105=0 keeps 0, and slice69=1 yields 1.
        state.slice67 = ~state.slice34 & state.slice67;
        state.slice67 = state.slice139 ^ state.slice67;
        state.slice67 = state.slice105 | state.slice67;
        state.slice67 = state.slice69 ^ state.slice67;
        // slice64 and then slice45 are updated by XOR with their own previous values, so each
        // flips exactly where the new slice67 has a 1 bit. slice45 keeps this value until near the
        // end and is read by the slice29 and slice53 steps.
        state.slice64 = state.slice67 ^ state.slice64;
        state.slice45 = state.slice64 ^ state.slice45;
        // slice114 starts from its entry value, is widened by OR with slice2 and slice34 and mixed
        // with slice94 and slice152, then passes through slice96 into slice43. slice2 is rewritten
        // much later, so this chain sees its entry value.
        state.slice114 = state.slice2 | state.slice114;
        state.slice114 = state.slice94 ^ state.slice114;
        state.slice114 = state.slice114 | state.slice34;
        state.slice114 = state.slice152 ^ state.slice114;
        state.slice96 = state.slice114 ^ state.slice96;
        state.slice96 = state.slice10 & state.slice96;
        state.slice96 = state.slice141 ^ state.slice96;
        state.slice43 = state.slice96 ^ state.slice43;
        // slice78 briefly carries slice116 ^ slice78 only to be folded into slice30 on the next
        // step, and it is then overwritten. Code inserted between these statements would see a
        // different slice78 depending on its position.
        state.slice78 = state.slice116 ^ state.slice78;
        state.slice30 = state.slice78 ^ state.slice30;
        // From here slice78 holds slice30 & slice0, built from the freshly updated slice30.
        // Example: where slice30 is 1 and slice0 is 0, slice78 is 0, so slice116 on the next step
        // equals slice62 at that bit.
        state.slice78 = state.slice30 & state.slice0;
        state.slice116 = state.slice62 & ~state.slice78;
        state.slice96 = state.slice62 & state.slice78;
        state.slice141 = state.slice62 & state.slice78;
        state.slice141 = state.slice54 & ~state.slice141;
        state.slice114 = state.slice54 & state.slice78;
        // slice152 = slice0 & ~slice78 simplifies to slice0 & ~slice30 because slice78 is slice30
        // & slice0. slice152 does not change until it is itself overwritten, so slice94, slice64,
        // slice67 and the new slice152 all start from the same slice62 & ~slice152 mask.
        state.slice152 = state.slice0 & ~state.slice78;
        state.slice94 = state.slice62 & ~state.slice152;
        state.slice64 = state.slice62 & ~state.slice152;
        state.slice64 = state.slice30 ^ state.slice64;
        state.slice67 = state.slice62 & ~state.slice152;
        state.slice67 = state.slice78 ^ state.slice67;
        state.slice67 = state.slice67 | state.slice54;
        state.slice152 = state.slice62 & ~state.slice152;
        // slice69 is built from slice30, slice160, slice163 and slice38 and consumed by slice139 a
        // few steps later. It is then overwritten with a new expression, so the two uses of the
        // name in this group hold unrelated values.
        state.slice69 = state.slice30 | state.slice160;
        state.slice69 = state.slice163 ^ state.slice69;
        state.slice69 = state.slice69 ^ state.slice38;
        // slice139 keeps slice108 only where slice30 is 0 and slice38 is 1, XORs slice163, clears
        // the bits where slice6 is 1 and XORs the earlier slice69. slice6 still holds its entry
        // value here and is rewritten only near the end.
        state.slice139 = state.slice108 & ~state.slice30;
        state.slice139 = state.slice139 & state.slice38;
        state.slice139 = state.slice163 ^ state.slice139;
        state.slice139 = state.slice139 & ~state.slice6;
        state.slice139 = state.slice69 ^ state.slice139;
        state.slice69 = state.slice160 & ~state.slice30;
        state.slice69 = state.slice59 ^ state.slice69;
        state.slice69 = state.slice69 & state.slice38;
        // slice97 = slice30 | slice0. The next pair reduces to slice87 = slice62 | slice97,
        // because (a & ~b) ^ b equals a | b: where b is 1 the result is 0 ^ 1 = 1, and elsewhere
        // it is a. The AND-NOT with slice54 then keeps slice54 only where that union is 0.
        state.slice97 = state.slice30 | state.slice0;
        state.slice87 = state.slice62 & ~state.slice97;
        state.slice87 = state.slice97 ^ state.slice87;
        state.slice87 = state.slice54 & ~state.slice87;
        // slice111 = slice30 ^ (slice62 & slice97) is folded into slice114 and then narrowed by
        // slice54 for its own later use. slice114 is ORed with slice38 after the XOR, so a 1 in
        // slice38 forces that bit to 1.
        state.slice111 = state.slice62 & state.slice97;
        state.slice111 = state.slice30 ^ state.slice111;
        state.slice114 = state.slice111 ^ state.slice114;
        state.slice114 = state.slice38 | state.slice114;
        state.slice111 = state.slice54 & state.slice111;
        // slice162 and slice116 both read slice97 before it is reassigned to slice116 ^ slice54.
        // Moving that reassignment earlier would change both values.
        state.slice162 = state.slice97 | state.slice54;
        state.slice116 = state.slice97 ^ state.slice116;
        state.slice97 = state.slice116 ^ state.slice54;
        // slice18 = slice30 & ~slice0 feeds slice152, slice130, slice96 and slice116. It is then
        // replaced by slice62 & slice18 and XORed with the new slice97, so later reads see the
        // combined value.
        state.slice18 = state.slice30 & ~state.slice0;
        state.slice152 = state.slice18 ^ state.slice152;
        state.slice152 = state.slice152 & ~state.slice54;
        state.slice152 = state.slice153 ^ state.slice152;
        state.slice130 = state.slice18 ^ state.slice62;
        state.slice111 = state.slice130 ^ state.slice111;
        state.slice130 = state.slice18 & ~state.slice54;
        state.slice130 = state.slice116 ^ state.slice130;
        state.slice130 = state.slice38 | state.slice130;
        state.slice96 = state.slice18 ^ state.slice96;
        // slice116 is rebuilt from slice62 & slice18 and combined with slice78, slice54, slice96
        // and slice38. It finally XORs slice97, which at this point still holds slice116 ^ slice54
        // from the earlier step.
        state.slice116 = state.slice62 & state.slice18;
        state.slice116 = state.slice78 ^ state.slice116;
        state.slice116 = state.slice54 & ~state.slice116;
        state.slice116 = state.slice96 ^ state.slice116;
        state.slice116 = state.slice116 & ~state.slice38;
        state.slice116 = state.slice97 ^ state.slice116;
        state.slice18 = state.slice62 & state.slice18;
        // slice97 now becomes slice30 ^ slice0, replacing its previous value. The slice18, slice96
        // and slice99 steps that follow depend on this new value.
        state.slice97 = state.slice30 ^ state.slice0;
        state.slice18 = state.slice97 ^ state.slice18;
        state.slice67 = state.slice18 ^ state.slice67;
        state.slice67 = state.slice67 & ~state.slice38;
        state.slice96 = state.slice62 & state.slice97;
        state.slice96 = state.slice78 ^ state.slice96;
        state.slice99 = state.slice62 & ~state.slice97;
        state.slice99 = state.slice78 ^ state.slice99;
        // The first two steps reduce to slice60 & slice30, since (a & ~b) ^ a equals a & b. For
        // example slice60=1 and slice30=1 give 0, then 0 ^ 1 = 1. The chain then alternates with
        // slice38, slice30 and slice6, and slice14 keeps its own bits only where the result is 0.
        state.slice78 = state.slice60 & ~state.slice30;
        state.slice78 = state.slice60 ^ state.slice78;
        state.slice78 = state.slice78 & state.slice38;
        state.slice78 = state.slice30 ^ state.slice78;
        state.slice78 = state.slice78 & ~state.slice6;
        state.slice78 = state.slice30 ^ state.slice78;
        state.slice78 = state.slice14 & ~state.slice78;
        // slice147 = slice0 & ~slice30 is the same mask slice152 received earlier. slice147 stays
        // fixed through this group, so slice144 and the three slice99 steps each start from the
        // same slice62 & slice147.
        state.slice147 = state.slice0 & ~state.slice30;
        state.slice144 = state.slice62 & state.slice147;
        state.slice66 = state.slice54 & ~state.slice144;
        state.slice66 = state.slice64 ^ state.slice66;
        state.slice66 = state.slice38 | state.slice66;
        state.slice66 = state.slice111 ^ state.slice66;
        state.slice144 = state.slice54 & state.slice144;
        state.slice144 = state.slice99 ^ state.slice144;
        state.slice99 = state.slice62 & state.slice147;
        state.slice99 = state.slice97 ^ state.slice99;
        state.slice141 = state.slice99 ^ state.slice141;
        state.slice141 = state.slice38 | state.slice141;
        state.slice99 = state.slice62 & state.slice147;
        // This pair yields slice147 & ~slice62, because (a & b) ^ b clears exactly the bits where
        // a is 1. For example slice147=1 with slice62=1 gives 1 ^ 1 = 0, while slice62=0 gives 0 ^
        // 1 = 1.
        state.slice99 = state.slice147 ^ state.slice99;
        state.slice99 = state.slice54 & state.slice99;
        state.slice99 = state.slice18 ^ state.slice99;
        state.slice130 = state.slice99 ^ state.slice130;
        // slice46 gates the correction term: where slice46 is 0, slice130 reduces to slice66
        // unchanged. Only where slice46 is 1 does the XOR of slice99 and slice130 alter the value
        // that is folded into slice121.
        state.slice130 = state.slice46 & state.slice130;
        state.slice130 = state.slice66 ^ state.slice130;
        // slice121 is updated in place, and every later read of it sees this new value. slice76 is
        // cleared wherever slice121 is 1, and slice130 is reset to slice121 | slice157.
        state.slice121 = state.slice130 ^ state.slice121;
        state.slice161 = state.slice121 | state.slice161;
        state.slice76 = state.slice76 & ~state.slice121;
        state.slice130 = state.slice121 | state.slice157;
        state.slice66 = state.slice54 & state.slice147;
        state.slice66 = state.slice153 ^ state.slice66;
        state.slice66 = state.slice66 & ~state.slice38;
        state.slice66 = state.slice144 ^ state.slice66;
        // The slice46 selection is inverted here: bits where slice46 is 1 and slice66 is 0 become
        // 1. The result is XORed with slice116 and accumulated into slice9, which drives the next
        // group.
        state.slice66 = state.slice46 & ~state.slice66;
        state.slice66 = state.slice116 ^ state.slice66;
        state.slice9 = state.slice66 ^ state.slice9;
        // This group derives masks from slice9, slice134, slice115 and slice89. slice116 and
        // slice144 both receive slice66 & ~slice115 from the same slice66, and slice66 then
        // switches to slice9 & ~slice134.
        state.slice66 = state.slice9 & state.slice134;
        state.slice116 = state.slice66 & ~state.slice115;
        state.slice144 = state.slice66 & ~state.slice115;
        state.slice137 = state.slice66 ^ state.slice137;
        state.slice66 = state.slice9 & ~state.slice134;
        state.slice153 = state.slice66 & ~state.slice115;
        // slice153 reduces to slice66 & slice115, since x ^ (x & ~y) keeps x only where y is 1.
        // For example slice66=1 with slice115=1 gives 1 ^ 0 = 1, and with slice115=0 gives 1 ^ 1 =
        // 0.
        state.slice153 = state.slice66 ^ state.slice153;
        state.slice99 = state.slice66 ^ state.slice115;
        // slice99 = slice66 ^ slice115 splits slice89: slice18 takes the bits where slice99 is 0
        // and slice97 the bits where it is 1. slice97 then absorbs slice137.
        state.slice18 = state.slice89 & ~state.slice99;
        state.slice97 = state.slice89 & state.slice99;
        state.slice97 = state.slice137 ^ state.slice97;
        state.slice66 = state.slice66 & state.slice89;
        state.slice66 = state.slice153 ^ state.slice66;
        // slice153 is reassigned to slice134 ^ slice9 after its previous value was consumed by
        // slice66. This new value is read through the end of the slice9 steps, including the final
        // slice151 step.
        state.slice153 = state.slice134 ^ state.slice9;
        state.slice137 = state.slice153 & ~state.slice89;
        state.slice151 = state.slice153 ^ state.slice151;
        state.slice111 = state.slice89 & state.slice151;
        state.slice64 = state.slice89 & ~state.slice151;
        state.slice64 = state.slice9 ^ state.slice64;
        // slice74 = slice134 | slice9, so slice124 on the next step equals slice134 & ~slice9.
        // slice164 is folded with that mask and used twice with slice89 before its XOR with
        // slice116.
        state.slice74 = state.slice134 | state.slice9;
        state.slice124 = state.slice74 & ~state.slice9;
        state.slice143 = state.slice89 | state.slice124;
        state.slice143 = state.slice99 ^ state.slice143;
        state.slice164 = state.slice124 ^ state.slice164;
        state.slice124 = state.slice164 & state.slice89;
        state.slice124 = state.slice9 ^ state.slice124;
        state.slice164 = state.slice164 & state.slice89;
        state.slice116 = state.slice74 ^ state.slice116;
        state.slice164 = state.slice116 ^ state.slice164;
        state.slice86 = state.slice74 ^ state.slice86;
        state.slice86 = state.slice86 & ~state.slice89;
        // slice116 is rebuilt here from slice9 and slice115; its slice74 form has already been
        // consumed by slice164. The chain ends by XORing slice151 before slice151 itself is
        // reassigned below.
        state.slice116 = state.slice9 & ~state.slice115;
        state.slice116 = state.slice134 ^ state.slice116;
        state.slice116 = state.slice116 & ~state.slice89;
        state.slice116 = state.slice151 ^ state.slice116;
        // slice151 is reused three times in a row: first slice134 & ~slice9, then a value folded
        // into slice158, then (slice9 ^ slice115) | slice89 combined with slice153. Only that last
        // form survives to the slice96 steps.
        state.slice151 = state.slice134 & ~state.slice9;
        state.slice144 = state.slice151 ^ state.slice144;
        state.slice18 = state.slice144 ^ state.slice18;
        state.slice144 = state.slice151 & ~state.slice115;
        state.slice144 = state.slice74 ^ state.slice144;
        state.slice111 = state.slice144 ^ state.slice111;
        state.slice137 = state.slice144 ^ state.slice137;
        state.slice151 = state.slice151 & ~state.slice115;
        state.slice151 = state.slice9 ^ state.slice151;
        state.slice158 = state.slice151 ^ state.slice158;
        state.slice151 = state.slice9 ^ state.slice115;
        state.slice151 = state.slice89 | state.slice151;
        state.slice151 = state.slice153 ^ state.slice151;
        // slice94 resumes from the slice62 & ~slice152 value set near the start and combines
        // slice147, slice54 and slice96 to finish slice67. It is then reassigned to begin a
        // separate chain.
        state.slice94 = state.slice147 ^ state.slice94;
        state.slice94 = state.slice54 & state.slice94;
        state.slice94 = state.slice96 ^ state.slice94;
        state.slice67 = state.slice94 ^ state.slice67;
        // XORing slice126, clearing by slice38 and XORing slice126 again selects slice30 where
        // slice38 is 0 and slice126 where slice38 is 1. For example slice126=1, slice30=0,
        // slice38=0 gives 1, then 1, then 0. The OR with slice6 then forces ones.
        state.slice94 = state.slice126 ^ state.slice30;
        state.slice94 = state.slice94 & ~state.slice38;
        state.slice94 = state.slice126 ^ state.slice94;
        state.slice94 = state.slice6 | state.slice94;
        // slice126 is reassigned to slice60 & ~slice30 using slice60's entry value. This mask
        // feeds slice65 and slice96.
        state.slice126 = state.slice60 & ~state.slice30;
        state.slice65 = state.slice126 ^ state.slice65;
        state.slice65 = state.slice6 | state.slice65;
        state.slice96 = state.slice126 & state.slice38;
        state.slice96 = state.slice163 ^ state.slice96;
        state.slice96 = state.slice6 | state.slice96;
        state.slice96 = state.slice126 ^ state.slice96;
        // After the AND with slice14 and the XORs with slice139 and slice33, slice96 is not
        // reassigned again in this method. Every later read of slice96 sees this value.
        state.slice96 = state.slice14 & state.slice96;
        state.slice96 = state.slice139 ^ state.slice96;
        state.slice96 = state.slice96 ^ state.slice33;
        state.slice164 = state.slice164 & ~state.slice96;
        state.slice164 = state.slice137 ^ state.slice164;
        // slice137 starts as slice96 & ~slice41, is XORed with slice57 and folded into slice13,
        // and then becomes slice41 | slice96. The slice126, slice163, slice147, slice128 and
        // slice144 steps read that last form.
        state.slice137 = state.slice96 & ~state.slice41;
        state.slice139 = state.slice57 & state.slice137;
        state.slice137 = state.slice137 ^ state.slice57;
        state.slice13 = state.slice137 ^ state.slice13;
        state.slice158 = state.slice158 | state.slice96;
        state.slice137 = state.slice41 | state.slice96;
        state.slice126 = state.slice57 & ~state.slice137;
        state.slice126 = state.slice96 ^ state.slice126;
        state.slice126 = state.slice126 & state.slice3;
        state.slice163 = state.slice57 & state.slice137;
        state.slice147 = state.slice57 & ~state.slice137;
        state.slice153 = state.slice3 & ~state.slice147;
        state.slice153 = state.slice128 ^ state.slice153;
        // With slice137 = slice41 | slice96, slice128 reduces to slice41 & ~slice96. For example
        // slice41=1, slice96=0 gives 1, and any bit with slice96=1 gives 0.
        state.slice128 = state.slice137 & ~state.slice96;
        state.slice144 = state.slice137 ^ state.slice57;
        state.slice74 = state.slice3 | state.slice144;
        state.slice131 = state.slice137 ^ state.slice131;
        state.slice126 = state.slice131 ^ state.slice126;
        // slice131 first took slice137 ^ slice131 for slice126 and now becomes slice96 & slice41
        // for slice99, slice100 and slice138. slice138 = slice96 & ~slice131 then reduces to
        // slice96 & ~slice41.
        state.slice131 = state.slice96 & state.slice41;
        state.slice99 = state.slice3 | state.slice131;
        state.slice100 = state.slice131 ^ state.slice57;
        state.slice100 = state.slice100 ^ state.slice3;
        state.slice138 = state.slice96 & ~state.slice131;
        state.slice139 = state.slice138 ^ state.slice139;
        state.slice72 = state.slice138 ^ state.slice72;
        state.slice72 = state.slice3 | state.slice72;
        state.slice72 = state.slice57 ^ state.slice72;
        state.slice150 = state.slice138 ^ state.slice150;
        state.slice138 = state.slice3 & ~state.slice150;
        // slice106 = slice41 ^ slice96 is read by slice163, slice155 and slice150 before it is
        // updated to slice57 & ~slice106. Each of those reads must stay ahead of that
        // reassignment.
        state.slice106 = state.slice41 ^ state.slice96;
        state.slice163 = state.slice106 ^ state.slice163;
        state.slice163 = state.slice3 | state.slice163;
        state.slice155 = state.slice57 & state.slice106;
        state.slice155 = state.slice131 ^ state.slice155;
        state.slice155 = state.slice155 & ~state.slice3;
        state.slice155 = state.slice150 ^ state.slice155;
        state.slice150 = state.slice57 & state.slice106;
        state.slice150 = state.slice128 ^ state.slice150;
        state.slice150 = state.slice3 & ~state.slice150;
        state.slice106 = state.slice57 & ~state.slice106;
        state.slice106 = state.slice137 ^ state.slice106;
        state.slice106 = state.slice3 | state.slice106;
        state.slice106 = state.slice147 ^ state.slice106;
        // slice79 accumulates slice96 and is XORed into slice163 and slice127. The steps that
        // follow fold slice96 into values from the slice9 steps: OR sets bits of slice124 and
        // slice86, while AND-NOT clears bits of slice18, slice64 and slice111.
        state.slice79 = state.slice96 ^ state.slice79;
        state.slice163 = state.slice79 ^ state.slice163;
        state.slice127 = state.slice79 ^ state.slice127;
        state.slice124 = state.slice96 | state.slice124;
        state.slice124 = state.slice66 ^ state.slice124;
        state.slice66 = state.slice3 & ~state.slice96;
        state.slice66 = state.slice139 ^ state.slice66;
        state.slice18 = state.slice18 & ~state.slice96;
        state.slice18 = state.slice97 ^ state.slice18;
        state.slice64 = state.slice64 & ~state.slice96;
        state.slice64 = state.slice151 ^ state.slice64;
        // (slice57 & ~slice96) ^ slice96 equals slice57 | slice96. It is XORed into slice150, then
        // ORed with slice3 and kept for the slice49 steps, which combine it with slice126.
        state.slice151 = state.slice57 & ~state.slice96;
        state.slice151 = state.slice96 ^ state.slice151;
        state.slice150 = state.slice151 ^ state.slice150;
        state.slice151 = state.slice3 | state.slice151;
        state.slice111 = state.slice111 & ~state.slice96;
        state.slice111 = state.slice116 ^ state.slice111;
        state.slice86 = state.slice96 | state.slice86;
        state.slice86 = state.slice143 ^ state.slice86;
        // slice143 starts from the entry value of slice59, and slice59 is then overwritten with
        // slice143 & slice38. Later uses of slice59 therefore see the derived value.
        state.slice143 = state.slice75 & ~state.slice30;
        state.slice143 = state.slice59 ^ state.slice143;
        state.slice59 = state.slice143 & state.slice38;
        state.slice71 = state.slice143 ^ state.slice71;
        state.slice143 = state.slice108 & ~state.slice30;
        state.slice143 = state.slice160 ^ state.slice143;
        state.slice59 = state.slice143 ^ state.slice59;
        state.slice59 = state.slice6 | state.slice59;
        state.slice75 = state.slice75 & ~state.slice30;
        state.slice75 = state.slice108 ^ state.slice75;
        state.slice75 = state.slice75 & state.slice38;
        // slice160 is overwritten with slice30 ^ slice62 after its last read as an input. slice162
        // takes it into slice141, and slice87 into slice114, which slice46 gates before the
        // slice11 update.
        state.slice160 = state.slice30 ^ state.slice62;
        state.slice162 = state.slice160 ^ state.slice162;
        state.slice141 = state.slice162 ^ state.slice141;
        state.slice87 = state.slice160 ^ state.slice87;
        state.slice114 = state.slice87 ^ state.slice114;
        state.slice114 = state.slice46 & ~state.slice114;
        state.slice114 = state.slice67 ^ state.slice114;
        state.slice11 = state.slice114 ^ state.slice11;
        // slice30 | slice60 is computed again for slice75 a few steps later because slice114 is
        // overwritten in between. Both reads see the same slice30 and slice60.
        state.slice114 = state.slice30 | state.slice60;
        state.slice114 = state.slice92 ^ state.slice114;
        state.slice69 = state.slice114 ^ state.slice69;
        state.slice75 = state.slice114 ^ state.slice75;
        state.slice59 = state.slice75 ^ state.slice59;
        state.slice75 = state.slice30 | state.slice60;
        state.slice75 = state.slice22 ^ state.slice75;
        state.slice75 = state.slice75 & ~state.slice38;
        state.slice75 = state.slice6 | state.slice75;
        state.slice75 = state.slice69 ^ state.slice75;
        state.slice75 = state.slice14 & ~state.slice75;
        // slice69 is reassigned from slice30 | slice108, slice38 and slice143. slice94, slice78
        // and then slice29 are updated from it.
        state.slice69 = state.slice30 | state.slice108;
        state.slice69 = state.slice38 & state.slice69;
        state.slice69 = state.slice143 ^ state.slice69;
        state.slice94 = state.slice69 ^ state.slice94;
        state.slice78 = state.slice94 ^ state.slice78;
        // slice29 changes here and governs the group that follows. slice95, slice113, slice145 and
        // slice107 each combine their entry value with it, and slice78 is reused to hold slice45 ^
        // slice29.
        state.slice29 = state.slice78 ^ state.slice29;
        state.slice78 = state.slice45 ^ state.slice29;
        state.slice95 = state.slice29 | state.slice95;
        state.slice95 = state.slice73 ^ state.slice95;
        // One slice95 value yields two disjoint masks: slice73 keeps the bits where slice121 is 0,
        // and the new slice95 keeps the bits where slice121 is 1 and slice95 was 0. Both are XORed
        // with slice113, and slice145 is split the same way into slice85 and slice145.
        state.slice73 = state.slice95 & ~state.slice121;
        state.slice95 = state.slice121 & ~state.slice95;
        state.slice113 = state.slice113 & ~state.slice29;
        state.slice113 = state.slice110 ^ state.slice113;
        state.slice73 = state.slice113 ^ state.slice73;
        state.slice34 = state.slice73 ^ state.slice34;
        state.slice95 = state.slice113 ^ state.slice95;
        state.slice149 = state.slice95 ^ state.slice149;
        state.slice145 = state.slice145 & ~state.slice29;
        state.slice145 = state.slice85 ^ state.slice145;
        state.slice85 = state.slice145 & ~state.slice121;
        state.slice145 = state.slice121 & ~state.slice145;
        // slice113 and slice73 both become slice95 & ~slice37 with slice95 = slice45 & ~slice29.
        // slice110 = slice45 & slice29, and slice94 reduces to slice29 & ~slice45, since removing
        // the shared bits from slice29 leaves only its own.
        state.slice95 = state.slice45 & ~state.slice29;
        state.slice113 = state.slice95 & ~state.slice37;
        state.slice73 = state.slice95 & ~state.slice37;
        state.slice110 = state.slice45 & state.slice29;
        state.slice94 = state.slice29 & ~state.slice110;
        state.slice69 = state.slice37 | state.slice94;
        // (slice29 | slice45) & ~slice29 reduces to slice45 & ~slice29. For example slice29=0,
        // slice45=1 gives 1, and any bit with slice29=1 gives 0.
        state.slice143 = state.slice29 | state.slice45;
        state.slice143 = state.slice143 & ~state.slice29;
        state.slice107 = state.slice29 | state.slice107;
        state.slice107 = state.slice120 ^ state.slice107;
        state.slice85 = state.slice107 ^ state.slice85;
        // After this XOR update the method no longer reads slice62, so all of its earlier reads
        // used the entry value.
        state.slice62 = state.slice85 ^ state.slice62;
        state.slice145 = state.slice107 ^ state.slice145;
        state.slice52 = state.slice145 ^ state.slice52;
        state.slice145 = state.slice29 & ~state.slice45;
        // slice122 and slice68 accumulate slice30 and are filtered through slice38 and slice46 to
        // form the slice61 update. The next group uses it with slice15, slice23, slice31 and
        // slice7.
        state.slice122 = state.slice30 ^ state.slice122;
        state.slice68 = state.slice122 ^ state.slice68;
        state.slice68 = state.slice68 & ~state.slice38;
        state.slice68 = state.slice152 ^ state.slice68;
        state.slice68 = state.slice46 & state.slice68;
        state.slice68 = state.slice141 ^ state.slice68;
        state.slice61 = state.slice68 ^ state.slice61;
        // slice15 and slice61 do not change in this group, so masks such as slice15 & ~slice61 are
        // recomputed wherever the field holding them has been reused. slice141 and slice152 both
        // start from it, and slice162, slice140 and slice139 recompute it later.
        state.slice68 = state.slice31 | state.slice61;
        state.slice141 = state.slice15 & ~state.slice61;
        state.slice152 = state.slice15 & ~state.slice61;
        state.slice122 = state.slice15 & state.slice61;
        state.slice122 = state.slice31 & ~state.slice122;
        state.slice133 = state.slice61 ^ state.slice133;
        state.slice107 = state.slice61 & ~state.slice23;
        state.slice85 = state.slice15 & state.slice107;
        state.slice120 = state.slice61 & ~state.slice107;
        state.slice114 = state.slice31 & ~state.slice120;
        state.slice92 = state.slice15 & ~state.slice107;
        // (slice15 & ~slice107) ^ slice107 equals slice15 | slice107: where slice107 is 1 the XOR
        // gives 1, and elsewhere it gives slice15.
        state.slice92 = state.slice107 ^ state.slice92;
        state.slice67 = state.slice61 & state.slice23;
        state.slice87 = state.slice67 ^ state.slice15;
        state.slice68 = state.slice87 ^ state.slice68;
        state.slice87 = state.slice87 & state.slice31;
        state.slice160 = state.slice15 & state.slice61;
        state.slice162 = state.slice15 & ~state.slice61;
        state.slice162 = state.slice162 & state.slice31;
        state.slice162 = state.slice140 ^ state.slice162;
        state.slice162 = state.slice7 & ~state.slice162;
        state.slice140 = state.slice15 & ~state.slice61;
        state.slice140 = state.slice107 ^ state.slice140;
        state.slice107 = state.slice15 & state.slice61;
        state.slice107 = state.slice67 ^ state.slice107;
        // slice116 = slice107 & slice31, and the next two steps give slice97 the same value, since
        // (x & ~y) ^ x equals x & y. slice97 then continues through slice7 and slice39
        // independently of slice116.
        state.slice116 = state.slice107 & state.slice31;
        state.slice97 = state.slice107 & ~state.slice31;
        state.slice97 = state.slice107 ^ state.slice97;
        state.slice97 = state.slice7 & state.slice97;
        state.slice97 = state.slice39 | state.slice97;
        state.slice107 = state.slice15 & state.slice61;
        state.slice139 = state.slice15 & ~state.slice61;
        state.slice139 = state.slice67 ^ state.slice139;
        state.slice139 = state.slice139 & state.slice31;
        state.slice139 = state.slice133 ^ state.slice139;
        state.slice139 = state.slice7 & state.slice139;
        // slice133 is reassigned to slice23 ^ slice61 after its accumulated value was consumed by
        // slice139. slice107, slice67, slice141 and slice87 read this value before slice133
        // becomes slice23 & ~slice61.
        state.slice133 = state.slice23 ^ state.slice61;
        state.slice107 = state.slice133 ^ state.slice107;
        state.slice107 = state.slice107 & ~state.slice31;
        state.slice107 = state.slice140 ^ state.slice107;
        state.slice67 = state.slice15 & ~state.slice133;
        state.slice67 = state.slice67 & state.slice31;
        state.slice141 = state.slice133 ^ state.slice141;
        state.slice116 = state.slice141 ^ state.slice116;
        state.slice116 = state.slice7 & state.slice116;
        state.slice116 = state.slice68 ^ state.slice116;
        state.slice87 = state.slice133 ^ state.slice87;
        state.slice136 = state.slice87 ^ state.slice136;
        state.slice87 = state.slice61 & ~state.slice110;
        state.slice133 = state.slice23 & ~state.slice61;
        state.slice68 = state.slice31 & ~state.slice133;
        state.slice68 = state.slice140 ^ state.slice68;
        state.slice68 = state.slice7 & state.slice68;
        state.slice152 = state.slice133 ^ state.slice152;
        state.slice140 = state.slice31 & ~state.slice152;
        state.slice140 = state.slice120 ^ state.slice140;
        state.slice68 = state.slice140 ^ state.slice68;
        // Clearing by slice39 before the XOR means that, where slice39 is 1, the slice50 update
        // comes from slice116 alone. slice122 and slice139 below are gated by slice39 as well, by
        // OR and by AND-NOT.
        state.slice68 = state.slice68 & ~state.slice39;
        state.slice68 = state.slice116 ^ state.slice68;
        state.slice50 = state.slice68 ^ state.slice50;
        state.slice152 = state.slice31 & ~state.slice152;
        state.slice152 = state.slice92 ^ state.slice152;
        state.slice162 = state.slice152 ^ state.slice162;
        // With slice133 = slice23 & ~slice61, slice152 reduces to slice23 | slice61. It feeds
        // slice85 and slice160, which still holds slice15 & slice61 from earlier in this group.
        state.slice152 = state.slice133 | state.slice61;
        state.slice160 = state.slice152 ^ state.slice160;
        state.slice122 = state.slice160 ^ state.slice122;
        state.slice122 = state.slice7 & state.slice122;
        state.slice122 = state.slice114 ^ state.slice122;
        state.slice122 = state.slice122 | state.slice39;
        state.slice122 = state.slice136 ^ state.slice122;
        // slice28 is only read here; the XOR result stays in slice122. That value is kept for the
        // later steps that combine it with slice60 and slice6.
        state.slice122 = state.slice122 ^ state.slice28;
        state.slice85 = state.slice152 ^ state.slice85;
        state.slice67 = state.slice85 ^ state.slice67;
        state.slice139 = state.slice67 ^ state.slice139;
        state.slice139 = state.slice139 & ~state.slice39;
        state.slice139 = state.slice162 ^ state.slice139;
        state.slice54 = state.slice139 ^ state.slice54;
        // (slice15 & slice133) ^ slice133 reduces to slice133 & ~slice15, that is slice23 &
        // ~slice61 & ~slice15. The result feeds slice97 and finally slice32.
        state.slice139 = state.slice15 & state.slice133;
        state.slice139 = state.slice133 ^ state.slice139;
        state.slice139 = state.slice7 & ~state.slice139;
        state.slice139 = state.slice107 ^ state.slice139;
        state.slice97 = state.slice139 ^ state.slice97;
        state.slice32 = state.slice97 ^ state.slice32;
        // slice108 is updated from its own entry value, slice60 and slice30, gated by slice38,
        // forced by slice6 and combined with slice71 and slice75 into the slice55 update. slice48
        // and slice91 read the new slice55 at once.
        state.slice108 = state.slice108 & ~state.slice30;
        state.slice108 = state.slice60 ^ state.slice108;
        state.slice108 = state.slice108 & state.slice38;
        state.slice108 = state.slice6 | state.slice108;
        state.slice108 = state.slice71 ^ state.slice108;
        state.slice75 = state.slice108 ^ state.slice75;
        state.slice55 = state.slice75 ^ state.slice55;
        state.slice48 = state.slice48 & ~state.slice55;
        state.slice91 = state.slice55 & ~state.slice91;
        state.slice75 = state.slice30 | state.slice60;
        state.slice75 = state.slice38 & ~state.slice75;
        state.slice65 = state.slice75 ^ state.slice65;
        state.slice65 = state.slice14 & state.slice65;
        state.slice65 = state.slice59 ^ state.slice65;
        state.slice51 = state.slice65 ^ state.slice51;
        state.slice142 = state.slice51 ^ state.slice142;
        // slice65 = slice5 | slice51 seeds two ORs with slice27; slice59 also absorbs slice121.
        // The reused slice65, now slice27 | slice5 | slice51, is XORed with slice139 below.
        state.slice65 = state.slice5 | state.slice51;
        state.slice59 = state.slice27 | state.slice65;
        state.slice59 = state.slice121 | state.slice59;
        state.slice65 = state.slice27 | state.slice65;
        // slice75 = slice51 & ~slice5, so slice139 = slice51 & ~slice75 reduces to slice51 &
        // slice5. For example slice51=1 and slice5=1 give slice75=0 and slice139=1.
        state.slice75 = state.slice51 & ~state.slice5;
        state.slice108 = state.slice75 & ~state.slice27;
        state.slice71 = state.slice75 & ~state.slice121;
        state.slice97 = state.slice75 ^ state.slice27;
        state.slice97 = state.slice97 ^ state.slice121;
        state.slice139 = state.slice51 & ~state.slice75;
        state.slice107 = state.slice121 | state.slice139;
        state.slice107 = state.slice51 ^ state.slice107;
        state.slice133 = state.slice139 ^ state.slice27;
        state.slice133 = state.slice133 & ~state.slice121;
        state.slice133 = state.slice157 ^ state.slice133;
        state.slice65 = state.slice139 ^ state.slice65;
        state.slice65 = state.slice65 & ~state.slice121;
        state.slice65 = state.slice51 ^ state.slice65;
        state.slice139 = state.slice75 & ~state.slice27;
        // slice157 is reused three times: slice27 | slice75 folded into slice76, then slice51 &
        // ~slice27, then slice67 ^ that ORed with slice121. The last form is combined with
        // slice162 and kept for the slice35 steps.
        state.slice157 = state.slice27 | state.slice75;
        state.slice76 = state.slice157 ^ state.slice76;
        state.slice157 = state.slice51 & ~state.slice27;
        state.slice162 = state.slice51 & state.slice5;
        state.slice67 = state.slice5 ^ state.slice51;
        state.slice85 = state.slice67 & ~state.slice27;
        state.slice85 = state.slice162 ^ state.slice85;
        state.slice161 = state.slice85 ^ state.slice161;
        state.slice85 = state.slice67 & ~state.slice27;
        state.slice85 = state.slice75 ^ state.slice85;
        state.slice157 = state.slice67 ^ state.slice157;
        state.slice157 = state.slice121 | state.slice157;
        state.slice75 = state.slice5 & ~state.slice51;
        // slice27 | slice75 is computed twice because slice162 is overwritten in between; slice75
        // is now slice5 & ~slice51. The second copy is XORed with slice5 and feeds slice152 and
        // slice71.
        state.slice162 = state.slice27 | state.slice75;
        state.slice162 = state.slice67 ^ state.slice162;
        state.slice157 = state.slice162 ^ state.slice157;
        state.slice162 = state.slice27 | state.slice75;
        state.slice162 = state.slice5 ^ state.slice162;
        state.slice152 = state.slice121 | state.slice162;
        state.slice71 = state.slice162 ^ state.slice71;
        // slice162 = slice75 | slice51 equals slice5 | slice51 here. slice162 and slice27 do not
        // change until the slice139 steps, so the three slice136 chains each restart from the same
        // slice162 & ~slice27.
        state.slice162 = state.slice75 | state.slice51;
        state.slice136 = state.slice162 & ~state.slice27;
        state.slice130 = state.slice136 ^ state.slice130;
        state.slice59 = state.slice136 ^ state.slice59;
        state.slice136 = state.slice162 & ~state.slice27;
        state.slice136 = state.slice51 ^ state.slice136;
        state.slice152 = state.slice136 ^ state.slice152;
        state.slice136 = state.slice162 & ~state.slice27;
        state.slice136 = state.slice67 ^ state.slice136;
        state.slice136 = state.slice121 | state.slice136;
        state.slice139 = state.slice162 ^ state.slice139;
        state.slice136 = state.slice139 ^ state.slice136;
        state.slice139 = state.slice75 & ~state.slice27;
        state.slice139 = state.slice67 ^ state.slice139;
        state.slice139 = state.slice121 | state.slice139;
        state.slice139 = state.slice142 ^ state.slice139;
        state.slice108 = state.slice75 ^ state.slice108;
        state.slice108 = state.slice108 ^ state.slice121;
        // A new chain reads the entry values of slice17, slice1, slice25, slice33, slice80,
        // slice63 and slice103, none of which has been written earlier in this call, and it ends
        // in the slice12 update.
        state.slice1 = state.slice17 & ~state.slice1;
        state.slice25 = state.slice1 & ~state.slice25;
        state.slice25 = state.slice33 & ~state.slice25;
        state.slice80 = state.slice25 ^ state.slice80;
        state.slice80 = state.slice80 | state.slice63;
        state.slice80 = state.slice103 ^ state.slice80;
        state.slice12 = state.slice80 ^ state.slice12;
        // Masks are derived here from the new slice12 with slice4, slice101, slice112, slice146,
        // slice20, slice36 and slice28. slice4 still holds its entry value and is rewritten only
        // after the slice53 steps.
        state.slice80 = state.slice12 & ~state.slice101;
        state.slice80 = state.slice80 & ~state.slice36;
        state.slice103 = state.slice12 & state.slice4;
        state.slice103 = state.slice20 ^ state.slice103;
        state.slice25 = state.slice4 ^ state.slice12;
        state.slice33 = state.slice12 & ~state.slice112;
        state.slice33 = state.slice112 ^ state.slice33;
        state.slice33 = state.slice33 | state.slice36;
        state.slice1 = state.slice12 & state.slice4;
        state.slice1 = state.slice70 ^ state.slice1;
        // slice17 and slice70 both take slice70 | slice36, computed twice because slice17 is
        // assigned first. slice70 then continues with slice1, slice28 and slice104.
        state.slice70 = state.slice12 & ~state.slice146;
        state.slice70 = state.slice112 ^ state.slice70;
        state.slice17 = state.slice70 | state.slice36;
        state.slice17 = state.slice25 ^ state.slice17;
        state.slice70 = state.slice70 | state.slice36;
        state.slice70 = state.slice1 ^ state.slice70;
        state.slice70 = state.slice28 | state.slice70;
        state.slice1 = state.slice12 & ~state.slice20;
        state.slice1 = state.slice98 ^ state.slice1;
        state.slice33 = state.slice1 ^ state.slice33;
        state.slice104 = state.slice12 & state.slice104;
        state.slice104 = state.slice36 | state.slice104;
        state.slice1 = state.slice12 & ~state.slice4;
        state.slice1 = state.slice146 ^ state.slice1;
        state.slice104 = state.slice1 ^ state.slice104;
        state.slice70 = state.slice104 ^ state.slice70;
        // slice129 starts from its entry value, is folded into slice80 and is then reassigned to a
        // chain ending in slice17. The slice80 and slice58 steps further down read this final
        // form.
        state.slice129 = state.slice12 & ~state.slice129;
        state.slice129 = state.slice101 ^ state.slice129;
        state.slice80 = state.slice129 ^ state.slice80;
        state.slice129 = state.slice12 & ~state.slice146;
        state.slice129 = state.slice129 & ~state.slice36;
        state.slice129 = state.slice103 ^ state.slice129;
        state.slice129 = state.slice129 & ~state.slice28;
        state.slice129 = state.slice17 ^ state.slice129;
        // slice146 keeps its entry value until here, where it is replaced by slice112 ^ (slice12 &
        // slice146). This new value feeds slice77 and later slice88.
        state.slice146 = state.slice12 & state.slice146;
        state.slice146 = state.slice112 ^ state.slice146;
        state.slice77 = state.slice146 ^ state.slice77;
        state.slice77 = state.slice28 | state.slice77;
        state.slice77 = state.slice33 ^ state.slice77;
        // slice63 changes here for the first time. The earlier OR in the slice80 chain used its
        // entry value, and all the masks below use the new one.
        state.slice33 = state.slice58 & ~state.slice77;
        state.slice33 = state.slice70 ^ state.slice33;
        state.slice63 = state.slice33 ^ state.slice63;
        // These masks come from slice31, slice39, slice55 and the new slice63, with slice33,
        // slice101 and slice98 reused several times. slice101 = slice31 & ~slice33 is read by
        // slice104 before it is narrowed by slice39 and ORed with slice55.
        state.slice33 = state.slice31 & ~state.slice63;
        state.slice112 = state.slice39 & ~state.slice33;
        state.slice17 = state.slice33 ^ state.slice39;
        state.slice17 = state.slice17 & ~state.slice55;
        state.slice103 = state.slice39 & state.slice33;
        state.slice103 = state.slice103 & ~state.slice55;
        state.slice103 = state.slice33 ^ state.slice103;
        state.slice101 = state.slice31 & ~state.slice33;
        state.slice104 = state.slice39 & ~state.slice101;
        state.slice104 = state.slice101 ^ state.slice104;
        state.slice101 = state.slice39 & ~state.slice101;
        state.slice101 = state.slice55 | state.slice101;
        state.slice1 = state.slice39 & ~state.slice33;
        // slice98 = slice63 ^ slice31 is read by slice25, slice142, slice67 and slice112 before it
        // is first reassigned. Three reassignments follow, and only its final form reaches
        // slice116.
        state.slice98 = state.slice63 ^ state.slice31;
        state.slice25 = state.slice39 & state.slice98;
        state.slice25 = state.slice33 ^ state.slice25;
        state.slice142 = state.slice39 & state.slice98;
        state.slice67 = state.slice98 ^ state.slice39;
        state.slice67 = state.slice67 & ~state.slice55;
        state.slice112 = state.slice98 ^ state.slice112;
        state.slice101 = state.slice112 ^ state.slice101;
        state.slice98 = state.slice39 & ~state.slice98;
        state.slice98 = state.slice33 ^ state.slice98;
        state.slice48 = state.slice98 ^ state.slice48;
        state.slice48 = state.slice47 & ~state.slice48;
        state.slice98 = state.slice63 & state.slice31;
        state.slice98 = state.slice39 & state.slice98;
        state.slice98 = state.slice31 ^ state.slice98;
        state.slice98 = state.slice55 | state.slice98;
        state.slice33 = state.slice39 & ~state.slice63;
        state.slice98 = state.slice33 ^ state.slice98;
        // slice124 and slice164 from the slice9 steps are finished here with slice63: slice124
        // goes into slice12, and slice164 into slice30. slice30 thus changes a second time, and
        // all later reads see this value.
        state.slice124 = state.slice63 & ~state.slice124;
        state.slice124 = state.slice64 ^ state.slice124;
        state.slice12 = state.slice124 ^ state.slice12;
        state.slice164 = state.slice164 & ~state.slice63;
        state.slice164 = state.slice86 ^ state.slice164;
        state.slice30 = state.slice164 ^ state.slice30;
        // slice164 is reused as slice63 | slice31 right after slice30 consumes its previous value.
        // It feeds slice118 and slice64, and further down slice125 and slice91.
        state.slice164 = state.slice63 | state.slice31;
        state.slice118 = state.slice164 ^ state.slice118;
        state.slice124 = state.slice55 & ~state.slice118;
        state.slice124 = state.slice104 ^ state.slice124;
        state.slice124 = state.slice47 & ~state.slice124;
        state.slice118 = state.slice55 | state.slice118;
        state.slice64 = state.slice55 & ~state.slice164;
        state.slice64 = state.slice112 ^ state.slice64;
        state.slice64 = state.slice47 & state.slice64;
        state.slice112 = state.slice39 & state.slice63;
        state.slice111 = state.slice63 & ~state.slice111;
        state.slice111 = state.slice86 ^ state.slice111;
        // slice34 here holds the value from the slice29 steps. slice114 = slice26 | (slice34 &
        // ~slice26) equals slice26 | slice34, the same value slice92 receives.
        state.slice26 = state.slice111 ^ state.slice26;
        state.slice111 = state.slice50 & state.slice26;
        state.slice86 = state.slice34 ^ state.slice26;
        state.slice33 = state.slice34 & state.slice26;
        state.slice162 = state.slice34 & ~state.slice26;
        state.slice114 = state.slice26 | state.slice162;
        state.slice160 = state.slice26 & ~state.slice34;
        state.slice92 = state.slice26 | state.slice34;
        // (slice39 & ~slice63) ^ slice63 reduces to slice39 | slice63. For example slice39=0 and
        // slice63=1 give 0 ^ 1 = 1.
        state.slice68 = state.slice39 & ~state.slice63;
        state.slice68 = state.slice63 ^ state.slice68;
        state.slice116 = state.slice68 & ~state.slice55;
        // slice158, accumulated in the slice9 steps and ORed with slice96, is masked by slice63
        // and XORed with slice18 to update slice40.
        state.slice158 = state.slice63 & state.slice158;
        state.slice158 = state.slice18 ^ state.slice158;
        state.slice40 = state.slice158 ^ state.slice40;
        state.slice123 = state.slice63 ^ state.slice123;
        state.slice91 = state.slice123 ^ state.slice91;
        state.slice67 = state.slice123 ^ state.slice67;
        state.slice67 = state.slice47 & state.slice67;
        state.slice67 = state.slice91 ^ state.slice67;
        // slice91, after serving slice67, is now slice63 & ~slice31. The slice142, slice125,
        // slice112 and slice1 steps read this form before slice91 becomes slice31 | slice91.
        state.slice91 = state.slice63 & ~state.slice31;
        state.slice142 = state.slice91 ^ state.slice142;
        state.slice17 = state.slice142 ^ state.slice17;
        state.slice48 = state.slice17 ^ state.slice48;
        state.slice125 = state.slice91 ^ state.slice125;
        state.slice125 = state.slice125 & ~state.slice55;
        state.slice125 = state.slice25 ^ state.slice125;
        state.slice125 = state.slice47 & state.slice125;
        state.slice125 = state.slice103 ^ state.slice125;
        // Where slice89 is 1 the OR forces slice125 to 1, so after the XOR with slice112 the value
        // folded into slice8 there is the complement of slice112.
        state.slice125 = state.slice89 | state.slice125;
        state.slice112 = state.slice91 ^ state.slice112;
        state.slice112 = state.slice47 & ~state.slice112;
        state.slice112 = state.slice101 ^ state.slice112;
        state.slice125 = state.slice112 ^ state.slice125;
        state.slice8 = state.slice125 ^ state.slice8;
        // (slice39 & slice91) ^ slice91 reduces to slice91 & ~slice39. It then passes through
        // slice55 and slice164 into slice124, which slice89 clears before the slice48 and slice58
        // XORs.
        state.slice125 = state.slice39 & state.slice91;
        state.slice125 = state.slice91 ^ state.slice125;
        state.slice125 = state.slice125 & ~state.slice55;
        state.slice125 = state.slice164 ^ state.slice125;
        state.slice124 = state.slice125 ^ state.slice124;
        state.slice124 = state.slice124 & ~state.slice89;
        state.slice124 = state.slice48 ^ state.slice124;
        state.slice124 = state.slice124 ^ state.slice58;
        state.slice1 = state.slice91 ^ state.slice1;
        state.slice116 = state.slice1 ^ state.slice116;
        state.slice64 = state.slice116 ^ state.slice64;
        state.slice91 = state.slice31 | state.slice91;
        state.slice116 = state.slice91 ^ state.slice39;
        state.slice116 = state.slice116 & ~state.slice55;
        state.slice116 = state.slice68 ^ state.slice116;
        state.slice116 = state.slice47 & ~state.slice116;
        state.slice116 = state.slice98 ^ state.slice116;
        state.slice116 = state.slice89 | state.slice116;
        state.slice116 = state.slice67 ^ state.slice116;
        // slice60 changes here for the only time, so all earlier reads used its entry value.
        // (slice30 | slice60) ^ slice60 reduces to slice30 & ~slice60, and slice67, slice68 and
        // slice48 all receive slice60 & ~slice30.
        state.slice60 = state.slice116 ^ state.slice60;
        state.slice116 = state.slice30 | state.slice60;
        state.slice116 = state.slice60 ^ state.slice116;
        state.slice67 = state.slice60 & ~state.slice30;
        state.slice98 = state.slice60 & ~state.slice122;
        state.slice68 = state.slice60 & ~state.slice30;
        state.slice1 = state.slice30 | state.slice60;
        state.slice48 = state.slice60 & ~state.slice30;
        state.slice91 = state.slice39 & state.slice91;
        state.slice91 = state.slice164 ^ state.slice91;
        state.slice118 = state.slice91 ^ state.slice118;
        state.slice118 = state.slice47 & state.slice118;
        state.slice91 = state.slice55 | state.slice91;
        state.slice91 = state.slice104 ^ state.slice91;
        state.slice118 = state.slice91 ^ state.slice118;
        state.slice118 = state.slice118 & ~state.slice89;
        state.slice118 = state.slice64 ^ state.slice118;
        state.slice10 = state.slice118 ^ state.slice10;
        // slice77 takes its final form from slice58 and slice70 and updates slice53. slice77 is
        // then reused for slice29 ^ slice53.
        state.slice77 = state.slice77 & ~state.slice58;
        state.slice77 = state.slice70 ^ state.slice77;
        state.slice53 = state.slice77 ^ state.slice53;
        state.slice77 = state.slice29 ^ state.slice53;
        state.slice77 = state.slice77 & ~state.slice37;
        state.slice70 = state.slice53 & state.slice110;
        state.slice70 = state.slice70 & ~state.slice37;
        state.slice118 = state.slice53 & state.slice145;
        state.slice118 = state.slice78 ^ state.slice118;
        state.slice118 = state.slice118 & ~state.slice37;
        // (slice53 & slice78) ^ slice78 reduces to slice78 & ~slice53, and slice78 here is slice45
        // ^ slice29. For example slice45=1, slice29=0 and slice53=0 give 1.
        state.slice64 = state.slice53 & state.slice78;
        state.slice64 = state.slice78 ^ state.slice64;
        state.slice91 = state.slice53 & ~state.slice29;
        state.slice91 = state.slice91 & state.slice37;
        state.slice104 = state.slice53 & ~state.slice45;
        state.slice113 = state.slice104 ^ state.slice113;
        state.slice113 = state.slice61 & state.slice113;
        state.slice104 = state.slice53 & ~state.slice45;
        state.slice104 = state.slice94 ^ state.slice104;
        state.slice118 = state.slice104 ^ state.slice118;
        state.slice113 = state.slice118 ^ state.slice113;
        state.slice113 = state.slice113 | state.slice7;
        state.slice118 = state.slice95 ^ state.slice53;
        state.slice118 = state.slice118 ^ state.slice37;
        // (slice53 & ~slice29) ^ slice29 reduces to slice53 | slice29. slice37 splits it into
        // slice164 and a second slice104 chain gated by slice61, and the two meet in the slice2
        // update.
        state.slice104 = state.slice53 & ~state.slice29;
        state.slice104 = state.slice29 ^ state.slice104;
        state.slice164 = state.slice104 & ~state.slice37;
        state.slice164 = state.slice78 ^ state.slice164;
        state.slice104 = state.slice37 | state.slice104;
        state.slice104 = state.slice53 ^ state.slice104;
        state.slice104 = state.slice61 & state.slice104;
        state.slice104 = state.slice164 ^ state.slice104;
        state.slice113 = state.slice104 ^ state.slice113;
        // slice2 changes here; the opening chain read its entry value. slice113, slice104 and
        // slice125 all start from slice2 & ~slice149, and slice125 then reduces to slice2 &
        // slice149.
        state.slice2 = state.slice113 ^ state.slice2;
        state.slice113 = state.slice2 & ~state.slice149;
        state.slice104 = state.slice2 & ~state.slice149;
        state.slice164 = state.slice162 & state.slice2;
        state.slice164 = state.slice10 | state.slice164;
        state.slice125 = state.slice2 & ~state.slice149;
        state.slice125 = state.slice2 ^ state.slice125;
        state.slice112 = state.slice86 & ~state.slice2;
        state.slice101 = state.slice2 & ~state.slice160;
        state.slice101 = state.slice101 & ~state.slice10;
        // slice103, slice73, slice25, slice91 and slice95 are rebuilt from slice53 and combined
        // through slice61 and slice7. They meet in slice91, which updates slice4.
        state.slice103 = state.slice53 & ~state.slice29;
        state.slice103 = state.slice110 ^ state.slice103;
        state.slice73 = state.slice103 ^ state.slice73;
        state.slice73 = state.slice61 & state.slice73;
        state.slice103 = state.slice53 & state.slice110;
        state.slice103 = state.slice78 ^ state.slice103;
        state.slice25 = state.slice53 & state.slice45;
        state.slice91 = state.slice25 ^ state.slice91;
        state.slice91 = state.slice61 & state.slice91;
        state.slice91 = state.slice70 ^ state.slice91;
        state.slice91 = state.slice7 | state.slice91;
        state.slice25 = state.slice37 | state.slice25;
        state.slice25 = state.slice64 ^ state.slice25;
        state.slice73 = state.slice25 ^ state.slice73;
        state.slice95 = state.slice53 & state.slice95;
        state.slice95 = state.slice29 ^ state.slice95;
        state.slice69 = state.slice95 ^ state.slice69;
        state.slice69 = state.slice61 & ~state.slice69;
        state.slice145 = state.slice145 ^ state.slice53;
        state.slice95 = state.slice53 & ~state.slice110;
        state.slice95 = state.slice143 ^ state.slice95;
        state.slice95 = state.slice37 & ~state.slice95;
        state.slice95 = state.slice103 ^ state.slice95;
        state.slice87 = state.slice95 ^ state.slice87;
        state.slice91 = state.slice87 ^ state.slice91;
        // slice4 changes here for the only time. slice143 stays fixed until it is replaced with
        // slice50 & ~slice143, so slice17, slice142, slice123 and slice158 all take the same
        // slice50 & slice143.
        state.slice4 = state.slice91 ^ state.slice4;
        state.slice91 = state.slice12 & state.slice4;
        state.slice87 = state.slice4 & state.slice26;
        state.slice95 = state.slice50 & state.slice87;
        state.slice111 = state.slice87 ^ state.slice111;
        state.slice143 = state.slice4 & ~state.slice26;
        // slice4 & ~(slice4 & ~slice26) reduces to slice4 & slice26, the value slice87 received
        // just before. slice64 then clears it from slice50.
        state.slice25 = state.slice4 & ~state.slice143;
        state.slice64 = state.slice50 & ~state.slice25;
        state.slice70 = state.slice50 & ~state.slice143;
        state.slice17 = state.slice50 & state.slice143;
        state.slice142 = state.slice50 & state.slice143;
        state.slice123 = state.slice50 & state.slice143;
        state.slice123 = state.slice26 ^ state.slice123;
        state.slice95 = state.slice143 ^ state.slice95;
        state.slice158 = state.slice50 & state.slice143;
        state.slice143 = state.slice50 & ~state.slice143;
        state.slice143 = state.slice26 ^ state.slice143;
        // (slice50 & ~slice4) ^ slice4 equals slice50 | slice4. For example slice50=1, slice4=0
        // gives 1 ^ 0 = 1, and slice4=1 gives 0 ^ 1 = 1.
        state.slice18 = state.slice50 & ~state.slice4;
        state.slice18 = state.slice4 ^ state.slice18;
        state.slice140 = state.slice26 ^ state.slice4;
        state.slice70 = state.slice140 ^ state.slice70;
        state.slice120 = state.slice50 & ~state.slice140;
        state.slice120 = state.slice87 ^ state.slice120;
        state.slice87 = state.slice50 & state.slice140;
        state.slice87 = state.slice25 ^ state.slice87;
        state.slice25 = state.slice26 | state.slice4;
        state.slice158 = state.slice25 ^ state.slice158;
        state.slice64 = state.slice25 ^ state.slice64;
        state.slice141 = state.slice50 & ~state.slice4;
        state.slice141 = state.slice140 ^ state.slice141;
        state.slice79 = state.slice50 & ~state.slice4;
        state.slice79 = state.slice25 ^ state.slice79;
        // slice25 is reused as slice26 & ~slice4, so slice137 = slice25 | slice4 reduces to
        // slice26 | slice4, the value slice25 held a few steps earlier. slice128 and slice131 both
        // start from slice50 & slice137.
        state.slice25 = state.slice26 & ~state.slice4;
        state.slice147 = state.slice50 & state.slice25;
        state.slice142 = state.slice25 ^ state.slice142;
        state.slice137 = state.slice25 | state.slice4;
        state.slice128 = state.slice50 & state.slice137;
        state.slice128 = state.slice140 ^ state.slice128;
        state.slice131 = state.slice50 & state.slice137;
        state.slice131 = state.slice26 ^ state.slice131;
        // slice94 here still holds slice29 & ~slice45. The slice154 chain folds in slice69, slice7
        // and slice73 to update slice16.
        state.slice154 = state.slice53 & ~state.slice94;
        state.slice154 = state.slice78 ^ state.slice154;
        state.slice154 = state.slice37 | state.slice154;
        state.slice154 = state.slice103 ^ state.slice154;
        state.slice69 = state.slice154 ^ state.slice69;
        state.slice69 = state.slice69 & ~state.slice7;
        state.slice69 = state.slice73 ^ state.slice69;
        state.slice16 = state.slice69 ^ state.slice16;
        // (slice16 & ~slice32) ^ slice32 reduces to slice16 | slice32. slice73 and slice154 take
        // other pairwise forms and are narrowed by slice0 after slice0 changes.
        state.slice69 = state.slice16 & ~state.slice32;
        state.slice69 = state.slice32 ^ state.slice69;
        state.slice73 = state.slice16 & ~state.slice32;
        state.slice154 = state.slice32 ^ state.slice16;
        state.slice103 = state.slice16 & state.slice32;
        // slice94 is reassigned here for the first time since its slice29 & ~slice45 form. The new
        // chain runs through slice77, slice61, slice118 and slice7 into slice22.
        state.slice94 = state.slice53 & ~state.slice94;
        state.slice94 = state.slice110 ^ state.slice94;
        state.slice77 = state.slice94 ^ state.slice77;
        state.slice94 = state.slice61 & ~state.slice77;
        state.slice94 = state.slice118 ^ state.slice94;
        state.slice77 = state.slice61 & state.slice77;
        state.slice118 = state.slice45 ^ state.slice53;
        state.slice118 = state.slice118 & ~state.slice37;
        state.slice118 = state.slice145 ^ state.slice118;
        state.slice77 = state.slice118 ^ state.slice77;
        state.slice77 = state.slice77 & ~state.slice7;
        state.slice77 = state.slice94 ^ state.slice77;
        // slice22 changes here, and the final masks pair it with slice60 and slice30. slice77 is
        // reused four times, ending as slice82 ^ (slice22 & ~slice60 & ~slice30).
        state.slice22 = state.slice77 ^ state.slice22;
        state.slice77 = state.slice60 | state.slice22;
        state.slice48 = state.slice77 ^ state.slice48;
        state.slice94 = state.slice77 & ~state.slice60;
        state.slice94 = state.slice30 | state.slice94;
        state.slice118 = state.slice22 & state.slice60;
        state.slice145 = state.slice30 | state.slice118;
        state.slice145 = state.slice77 ^ state.slice145;
        state.slice110 = state.slice30 | state.slice118;
        state.slice78 = state.slice60 & ~state.slice118;
        state.slice132 = state.slice78 ^ state.slice30;
        state.slice68 = state.slice22 ^ state.slice68;
        state.slice82 = state.slice22 ^ state.slice60;
        state.slice81 = state.slice30 | state.slice82;
        state.slice81 = state.slice118 ^ state.slice81;
        state.slice102 = state.slice82 & ~state.slice30;
        state.slice102 = state.slice77 ^ state.slice102;
        state.slice77 = state.slice22 & ~state.slice60;
        state.slice110 = state.slice77 ^ state.slice110;
        state.slice56 = state.slice77 & ~state.slice30;
        state.slice56 = state.slice60 ^ state.slice56;
        state.slice119 = state.slice77 & ~state.slice30;
        state.slice77 = state.slice77 & ~state.slice30;
        state.slice77 = state.slice82 ^ state.slice77;
        // slice88 accumulates the new slice146, is forced by slice28 and combined with slice80.
        // slice58 gates it into slice80 here and, from the other side, into the slice58 update.
        state.slice88 = state.slice146 ^ state.slice88;
        state.slice88 = state.slice28 | state.slice88;
        state.slice88 = state.slice80 ^ state.slice88;
        state.slice80 = state.slice58 & ~state.slice88;
        state.slice80 = state.slice129 ^ state.slice80;
        // slice49 changes here. slice138, slice72, slice150, slice144, slice74, slice155, slice13
        // and slice151 each combine their earlier value with it, mostly by OR, before slice134
        // gates them.
        state.slice49 = state.slice80 ^ state.slice49;
        state.slice138 = state.slice49 | state.slice138;
        state.slice138 = state.slice99 ^ state.slice138;
        state.slice138 = state.slice134 | state.slice138;
        state.slice72 = state.slice49 | state.slice72;
        state.slice72 = state.slice127 ^ state.slice72;
        state.slice150 = state.slice49 | state.slice150;
        state.slice150 = state.slice66 ^ state.slice150;
        state.slice150 = state.slice150 & ~state.slice134;
        state.slice144 = state.slice144 & ~state.slice49;
        state.slice144 = state.slice100 ^ state.slice144;
        state.slice74 = state.slice49 | state.slice74;
        state.slice74 = state.slice106 ^ state.slice74;
        state.slice74 = state.slice134 | state.slice74;
        state.slice74 = state.slice144 ^ state.slice74;
        // slice14 changes here for the only time; every earlier AND with slice14 used its entry
        // value.
        state.slice14 = state.slice74 ^ state.slice14;
        state.slice74 = state.slice14 | state.slice30;
        state.slice144 = state.slice1 & ~state.slice14;
        state.slice155 = state.slice49 | state.slice155;
        state.slice155 = state.slice163 ^ state.slice155;
        state.slice138 = state.slice155 ^ state.slice138;
        // slice0 changes here for the only time. slice54 and slice0 stay fixed through this group,
        // so five fields repeat slice54 & ~slice0.
        state.slice0 = state.slice138 ^ state.slice0;
        state.slice138 = state.slice32 & ~state.slice0;
        state.slice138 = state.slice8 & ~state.slice138;
        state.slice155 = state.slice54 & ~state.slice0;
        state.slice163 = state.slice54 & ~state.slice0;
        state.slice106 = state.slice54 & state.slice0;
        state.slice100 = state.slice54 & state.slice0;
        state.slice100 = state.slice30 & ~state.slice100;
        state.slice66 = state.slice54 & ~state.slice0;
        state.slice73 = state.slice0 & state.slice73;
        state.slice154 = state.slice154 & ~state.slice0;
        state.slice127 = state.slice54 & ~state.slice0;
        state.slice127 = state.slice127 & state.slice30;
        state.slice99 = state.slice54 & ~state.slice0;
        state.slice13 = state.slice13 & ~state.slice49;
        state.slice13 = state.slice153 ^ state.slice13;
        state.slice13 = state.slice134 | state.slice13;
        state.slice13 = state.slice72 ^ state.slice13;
        // slice36 was last read in the slice12 steps, so this update comes after all of those
        // reads.
        state.slice36 = state.slice13 ^ state.slice36;
        state.slice151 = state.slice151 & ~state.slice49;
        state.slice151 = state.slice126 ^ state.slice151;
        state.slice150 = state.slice151 ^ state.slice150;
        // slice105 changes here, having been read only at the start. It is paired with slice160,
        // slice34, slice2, slice114, slice92, slice86 and slice26, and slice10 gates most results.
        state.slice105 = state.slice150 ^ state.slice105;
        state.slice150 = state.slice105 & state.slice160;
        state.slice150 = state.slice150 & ~state.slice2;
        state.slice151 = state.slice160 ^ state.slice105;
        state.slice151 = state.slice2 | state.slice151;
        state.slice126 = state.slice105 & state.slice34;
        state.slice126 = state.slice33 ^ state.slice126;
        state.slice33 = state.slice126 & ~state.slice2;
        state.slice13 = state.slice105 & state.slice114;
        state.slice13 = state.slice2 | state.slice13;
        // slice86 = slice34 ^ slice26 and slice92 = slice26 | slice34 here. slice72 is read by
        // slice112 and later by the slice126 chain that updates slice101.
        state.slice72 = state.slice105 & ~state.slice92;
        state.slice72 = state.slice86 ^ state.slice72;
        state.slice112 = state.slice72 ^ state.slice112;
        state.slice112 = state.slice112 & ~state.slice10;
        state.slice112 = state.slice150 ^ state.slice112;
        state.slice150 = state.slice105 & ~state.slice34;
        state.slice150 = state.slice86 ^ state.slice150;
        state.slice13 = state.slice150 ^ state.slice13;
        state.slice150 = state.slice105 & state.slice34;
        state.slice150 = state.slice34 ^ state.slice150;
        state.slice150 = state.slice2 | state.slice150;
        state.slice162 = state.slice105 & state.slice162;
        state.slice151 = state.slice162 ^ state.slice151;
        state.slice151 = state.slice151 | state.slice10;
        state.slice162 = state.slice105 & state.slice34;
        state.slice162 = state.slice160 ^ state.slice162;
        state.slice162 = state.slice162 & ~state.slice2;
        state.slice162 = state.slice126 ^ state.slice162;
        state.slice162 = state.slice162 & ~state.slice10;
        state.slice162 = state.slice13 ^ state.slice162;
        // slice13 = slice10 & (slice2 | slice105) is XORed with slice150 only after slice150 has
        // absorbed slice126.
        state.slice13 = state.slice2 | state.slice105;
        state.slice13 = state.slice10 & state.slice13;
        state.slice126 = state.slice105 & ~state.slice86;
        state.slice126 = state.slice34 ^ state.slice126;
        state.slice153 = state.slice2 | state.slice126;
        state.slice80 = state.slice105 & ~state.slice34;
        state.slice80 = state.slice2 | state.slice80;
        state.slice80 = state.slice126 ^ state.slice80;
        state.slice92 = state.slice105 & ~state.slice92;
        state.slice92 = state.slice160 ^ state.slice92;
        state.slice126 = state.slice105 & state.slice160;
        state.slice126 = state.slice26 ^ state.slice126;
        state.slice126 = state.slice2 | state.slice126;
        state.slice126 = state.slice72 ^ state.slice126;
        state.slice101 = state.slice126 ^ state.slice101;
        state.slice126 = state.slice105 & ~state.slice26;
        state.slice126 = state.slice86 ^ state.slice126;
        state.slice150 = state.slice126 ^ state.slice150;
        state.slice13 = state.slice150 ^ state.slice13;
        state.slice150 = state.slice10 | state.slice150;
        state.slice150 = state.slice80 ^ state.slice150;
        state.slice33 = state.slice126 ^ state.slice33;
        state.slice33 = state.slice33 | state.slice10;
        state.slice33 = state.slice92 ^ state.slice33;
        state.slice92 = state.slice105 & ~state.slice160;
        state.slice92 = state.slice34 ^ state.slice92;
        state.slice92 = state.slice92 & ~state.slice2;
        state.slice151 = state.slice92 ^ state.slice151;
        // slice114 still holds slice26 | slice34, so this is slice105 & (slice26 | slice34). After
        // the XOR with slice160 it joins slice153 and slice164.
        state.slice114 = state.slice105 & state.slice114;
        state.slice114 = state.slice160 ^ state.slice114;
        state.slice153 = state.slice114 ^ state.slice153;
        state.slice164 = state.slice153 ^ state.slice164;
        // slice58 is written here for the first time, so its earlier reads as a gate used its
        // entry value. The new value accumulates into slice35.
        state.slice58 = state.slice88 & ~state.slice58;
        state.slice58 = state.slice129 ^ state.slice58;
        state.slice35 = state.slice58 ^ state.slice35;
        state.slice161 = state.slice35 | state.slice161;
        state.slice161 = state.slice133 ^ state.slice161;
        state.slice161 = state.slice161 & state.slice43;
        state.slice65 = state.slice65 & ~state.slice35;
        state.slice65 = state.slice108 ^ state.slice65;
        state.slice75 = state.slice35 | state.slice75;
        state.slice75 = state.slice97 ^ state.slice75;
        // slice108 = slice19 & ~slice97 reduces to slice19 & slice35. For example slice19=1 and
        // slice35=1 give slice97=0 and slice108=1.
        state.slice97 = state.slice19 & ~state.slice35;
        state.slice108 = state.slice19 & ~state.slice97;
        state.slice133 = state.slice3 | state.slice108;
        state.slice58 = state.slice27 | state.slice108;
        state.slice108 = state.slice27 | state.slice108;
        state.slice108 = state.slice57 & state.slice108;
        // (slice97 & ~slice27) ^ slice97 reduces to slice97 & slice27. slice57 then narrows it for
        // the slice160 chain.
        state.slice129 = state.slice97 & ~state.slice27;
        state.slice129 = state.slice97 ^ state.slice129;
        state.slice129 = state.slice57 & state.slice129;
        // slice157 from the slice51 steps is finished with slice35 and slice152 and XORed with
        // slice161, which slice43 has gated. slice6 changes only here, so its earlier reads used
        // the entry value.
        state.slice157 = state.slice157 & ~state.slice35;
        state.slice157 = state.slice152 ^ state.slice157;
        state.slice161 = state.slice157 ^ state.slice161;
        state.slice6 = state.slice161 ^ state.slice6;
        // (slice6 | slice122) ^ slice122 reduces to slice6 & ~slice122. slice157 and slice161 both
        // take that value ANDed with slice60, and slice88 becomes slice60 | slice6 | slice122.
        state.slice161 = state.slice6 | state.slice122;
        state.slice161 = state.slice122 ^ state.slice161;
        state.slice157 = state.slice161 & state.slice60;
        state.slice161 = state.slice161 & state.slice60;
        state.slice152 = state.slice60 & ~state.slice6;
        state.slice152 = state.slice52 & ~state.slice152;
        state.slice88 = state.slice6 | state.slice122;
        state.slice153 = state.slice88 & ~state.slice60;
        state.slice88 = state.slice60 | state.slice88;
        // slice160 equals slice19 where slice57 is 0 and the complement of slice35 & ~slice27
        // where slice57 is 1. For example slice57=1, slice35=1, slice27=0, slice19=0 gives 1, 1,
        // 0, 0. slice3, slice129 and slice11 are then applied.
        state.slice114 = state.slice35 ^ state.slice27;
        state.slice114 = state.slice57 & state.slice114;
        state.slice160 = state.slice35 & ~state.slice27;
        state.slice160 = state.slice19 ^ state.slice160;
        state.slice160 = state.slice57 & ~state.slice160;
        state.slice160 = state.slice19 ^ state.slice160;
        state.slice160 = state.slice3 | state.slice160;
        state.slice160 = state.slice129 ^ state.slice160;
        state.slice160 = state.slice160 & ~state.slice11;
        // slice130 is ORed with slice35, XORed with slice59, gated by slice43 and combined with
        // slice65 to update slice135. slice135 then masks six of the values that follow.
        state.slice130 = state.slice35 | state.slice130;
        state.slice130 = state.slice59 ^ state.slice130;
        state.slice130 = state.slice43 & ~state.slice130;
        state.slice130 = state.slice65 ^ state.slice130;
        state.slice135 = state.slice130 ^ state.slice135;
        // Where slice135 is 1, the slice151 term is cleared and slice39 is flipped by slice13
        // alone. The slice101 step for slice45 clears the same way, while slice112 and slice33 use
        // OR, forcing 1.
        state.slice151 = state.slice151 & ~state.slice135;
        state.slice151 = state.slice13 ^ state.slice151;
        state.slice39 = state.slice151 ^ state.slice39;
        state.slice101 = state.slice101 & ~state.slice135;
        state.slice101 = state.slice164 ^ state.slice101;
        state.slice45 = state.slice101 ^ state.slice45;
        state.slice101 = state.slice2 & ~state.slice135;
        state.slice112 = state.slice135 | state.slice112;
        state.slice112 = state.slice162 ^ state.slice112;
        state.slice134 = state.slice112 ^ state.slice134;
        state.slice33 = state.slice135 | state.slice33;
        state.slice33 = state.slice150 ^ state.slice33;
        state.slice33 = state.slice33 ^ state.slice43;
        state.slice125 = state.slice125 & ~state.slice135;
        // slice76, last changed in the slice51 steps, is ORed with slice35, XORed with slice107
        // and gated by slice43.
        state.slice76 = state.slice35 | state.slice76;
        state.slice76 = state.slice107 ^ state.slice76;
        state.slice76 = state.slice76 & state.slice43;
        // slice107 is reused as slice35 ^ slice19 and accumulated into slice159. slice150 and then
        // slice159 combine it with slice57.
        state.slice107 = state.slice35 ^ state.slice19;
        state.slice159 = state.slice107 ^ state.slice159;
        state.slice150 = state.slice159 ^ state.slice57;
        state.slice159 = state.slice57 | state.slice159;
        // slice112 = slice35 & ~slice19 feeds slice162, slice93, slice164, slice151 and slice58,
        // and slice164 and slice151 both start as slice112 & ~slice27.
        state.slice112 = state.slice35 & ~state.slice19;
        state.slice162 = state.slice112 ^ state.slice27;
        state.slice162 = state.slice162 ^ state.slice57;
        state.slice93 = state.slice112 ^ state.slice93;
        state.slice108 = state.slice93 ^ state.slice108;
        state.slice108 = state.slice108 & ~state.slice3;
        state.slice164 = state.slice112 & ~state.slice27;
        state.slice151 = state.slice112 & ~state.slice27;
        state.slice151 = state.slice97 ^ state.slice151;
        state.slice58 = state.slice112 ^ state.slice58;
        // slice13 is reused three times: slice151 ^ (slice57 & ~slice58) completes slice108,
        // slice97 ^ (slice35 & ~slice27) goes into slice114, and finally slice57 & ~(slice35 &
        // ~slice27).
        state.slice13 = state.slice57 & ~state.slice58;
        state.slice13 = state.slice151 ^ state.slice13;
        state.slice108 = state.slice13 ^ state.slice108;
        state.slice58 = state.slice57 & state.slice58;
        state.slice13 = state.slice35 & ~state.slice27;
        state.slice13 = state.slice97 ^ state.slice13;
        state.slice114 = state.slice13 ^ state.slice114;
        state.slice114 = state.slice114 & ~state.slice3;
        state.slice13 = state.slice35 & ~state.slice27;
        state.slice13 = state.slice57 & ~state.slice13;
        // slice151 = slice97 ^ (slice27 | slice35) and slice130 = slice151 | slice57, so slice130
        // ends as 1 wherever slice57 is 1. For example slice19=1, slice35=0 and slice27=0 give
        // slice97=1 and slice151=1.
        state.slice151 = state.slice27 | state.slice35;
        state.slice151 = state.slice97 ^ state.slice151;
        state.slice130 = state.slice151 | state.slice57;
    }
}
