/*
 * Applies one fixed bitsliced round to the word fields of a shared BitsliceCipher, reading and
 * overwriting them in place through a straight-line sequence of AND, OR, XOR and NOT steps with no
 * branches or loops. RoundStep keeps only the cipher it acts on and runs the round through the
 * PermutationCallback permute method, so every input comes from fields set before the call and
 * every output stays in fields for later reads. Many fields serve both as round values and as
 * scratch, so the order of the assignments decides which value each read sees. Running the round
 * twice is not the same as running it once, because many words are XORed into their own earlier
 * values.
 */
package com.google.android.crypto;

/**
 * Keeps no state of its own beyond the cipher reference, so two instances built on one cipher act
 * on the very same fields.
 */
final class RoundStep implements PermutationCallback {
  /**
   * Mutable target of every permute call; it is set once in the constructor and never replaced,
   * and if it is null, permute throws NullPointerException at its first field access.
   */
  final BitsliceCipher cipher;

  /**
   * Stores the reference as given, so changes made by permute show up to every other holder of the
   * same cipher object.
   */
  RoundStep(BitsliceCipher cipher) {
    this.cipher = cipher;
  }

  // Bitsliced round: mixes the cipher's state words in place; the byte arrays are not read here.
  @Override
  public void permute(byte[] state, byte[] result) {
    // Only bitwise AND, OR, XOR and complement appear, with no shifts, so each bit position of the
    // words is an independent lane running the same Boolean circuit. These four steps give w1 =
    // ((w26 & w66) ^ w139 | w42) & ~w124; a lane with w26=1, w66=1, w139=0, w42=0, w124=0 gives
    // (1^0|0)&1 = 1, and any lane with w124 set gives 0.
    cipher.w1 = cipher.w26 & cipher.w66;
    cipher.w1 = cipher.w139 ^ cipher.w1;
    cipher.w1 = cipher.w1 | cipher.w42;
    cipher.w1 = cipher.w1 & ~cipher.w124;
    // Gated-accumulate pattern used throughout: mask one word by another, XOR in a second word,
    // then fold the result into a state word. Here w50 ^ (w26 & ~w4) is folded into w144, and the
    // new w144 into the partial w1 from above.
    cipher.w177 = cipher.w26 & ~cipher.w4;
    cipher.w177 = cipher.w50 ^ cipher.w177;
    cipher.w144 = cipher.w177 ^ cipher.w144;
    cipher.w1 = cipher.w144 ^ cipher.w1;
    // w181 is masked using its incoming value before being overwritten; the result flows through
    // w138 into w174, and that read of w138 must happen before w138 is reused as scratch next.
    cipher.w181 = cipher.w26 & ~cipher.w181;
    cipher.w181 = cipher.w184 ^ cipher.w181;
    cipher.w138 = cipher.w181 ^ cipher.w138;
    cipher.w174 = cipher.w138 ^ cipher.w174;
    // w66 still holds its incoming value here because it is not reassigned until the w5 block, so
    // w100 and then w148 absorb w66 ^ (w26 & ~w4).
    cipher.w138 = cipher.w26 & ~cipher.w4;
    cipher.w138 = cipher.w66 ^ cipher.w138;
    cipher.w100 = cipher.w138 ^ cipher.w100;
    cipher.w148 = cipher.w100 ^ cipher.w148;
    cipher.w100 = cipher.w26 & ~cipher.w50;
    cipher.w44 = cipher.w100 ^ cipher.w44;
    cipher.w64 = cipher.w44 ^ cipher.w64;
    // The value w180 ^ (w26 & w139) is folded into w168 first, then gated by w42 and XORed with
    // w71 to leave the final w139.
    cipher.w139 = cipher.w26 & cipher.w139;
    cipher.w139 = cipher.w180 ^ cipher.w139;
    cipher.w168 = cipher.w139 ^ cipher.w168;
    cipher.w139 = cipher.w42 & cipher.w139;
    cipher.w139 = cipher.w71 ^ cipher.w139;
    // w186 is combined with w26 before the mask, giving w186 = w168 ^ (w124 | (w127 ^ (w42 &
    // ~(w186 ^ w26)))) with w168 taken after its update just above.
    cipher.w186 = cipher.w186 ^ cipher.w26;
    cipher.w186 = cipher.w42 & ~cipher.w186;
    cipher.w186 = cipher.w127 ^ cipher.w186;
    cipher.w186 = cipher.w124 | cipher.w186;
    cipher.w186 = cipher.w168 ^ cipher.w186;
    // This XOR chain leaves w5 equal to the XOR of the incoming w5, w82, w101, w128 and w122; the
    // partial sums left in w128, w101 and w82 are overwritten before they are read again.
    cipher.w128 = cipher.w122 ^ cipher.w128;
    cipher.w101 = cipher.w128 ^ cipher.w101;
    cipher.w82 = cipher.w101 ^ cipher.w82;
    cipher.w5 = cipher.w82 ^ cipher.w5;
    // Builds Boolean terms of the new w5 with w21, w37 and w29. Since w82 = w21 | w5, w128 next
    // reduces to w5 & ~w21, and w82 becomes w5 ^ ((w21 | w5) & ~w37): w5=1, w21=0, w37=0 gives 1 ^
    // 1 = 0, while w5=0, w21=1, w37=0 gives 1.
    cipher.w82 = cipher.w21 | cipher.w5;
    cipher.w101 = cipher.w37 | cipher.w82;
    cipher.w128 = cipher.w82 & ~cipher.w21;
    cipher.w82 = cipher.w82 & ~cipher.w37;
    cipher.w82 = cipher.w5 ^ cipher.w82;
    cipher.w122 = cipher.w5 & cipher.w21;
    // w168 = (w5 & ~w21) ^ (w37 | (w5 & w21)); it is folded into w165 at once and read again as an
    // operand further on.
    cipher.w168 = cipher.w37 | cipher.w122;
    cipher.w168 = cipher.w128 ^ cipher.w168;
    cipher.w165 = cipher.w168 ^ cipher.w165;
    // Because (a | b) ^ b equals a & ~b, w128 ends as w37 & ~w122 with w122 = w5 & w21; w37=1,
    // w122=0 gives 1, and w122=1 gives 0.
    cipher.w128 = cipher.w37 | cipher.w122;
    cipher.w128 = cipher.w122 ^ cipher.w128;
    cipher.w127 = cipher.w122 & ~cipher.w37;
    cipher.w71 = cipher.w37 | cipher.w122;
    cipher.w71 = cipher.w29 & cipher.w71;
    // w122 ^ (w122 & ~w37) reduces to w122 & w37, so w180 ends as w29 & ~(w5 & w21 & w37), while
    // w71 holds w29 & (w37 | (w5 & w21)).
    cipher.w180 = cipher.w122 & ~cipher.w37;
    cipher.w180 = cipher.w122 ^ cipher.w180;
    cipher.w180 = cipher.w29 & ~cipher.w180;
    // w122 is repurposed: from here it holds w154 & ~w5, not w5 & w21, so moving any read of w122
    // across this line changes what it means.
    cipher.w122 = cipher.w154 & ~cipher.w5;
    cipher.w49 = cipher.w122 ^ cipher.w49;
    cipher.w49 = cipher.w121 | cipher.w49;
    // b ^ (a & ~b) equals a | b, so w44 becomes (w33 | w122) & ~w121; w33=1, w122=0, w121=0 gives
    // 1, and any lane with w121 set gives 0.
    cipher.w44 = cipher.w33 & ~cipher.w122;
    cipher.w44 = cipher.w122 ^ cipher.w44;
    cipher.w44 = cipher.w44 & ~cipher.w121;
    // w100 is built twice from the same mask: the first copy is altered by w5 and consumed into
    // w49, then the plain w33 & ~w122 is restored for a read much later.
    cipher.w100 = cipher.w33 & ~cipher.w122;
    cipher.w100 = cipher.w5 ^ cipher.w100;
    cipher.w49 = cipher.w100 ^ cipher.w49;
    cipher.w100 = cipher.w33 & ~cipher.w122;
    // w138 = w5 | w122 is read three times, masked into w66, folded into w28 and XORed with w33
    // into w181, before it is replaced by w122 ^ (w33 & w138).
    cipher.w138 = cipher.w5 | cipher.w122;
    cipher.w66 = cipher.w138 & ~cipher.w121;
    cipher.w28 = cipher.w138 ^ cipher.w28;
    cipher.w181 = cipher.w138 ^ cipher.w33;
    cipher.w138 = cipher.w33 & cipher.w138;
    cipher.w138 = cipher.w122 ^ cipher.w138;
    cipher.w184 = cipher.w138 & ~cipher.w121;
    cipher.w144 = cipher.w33 & ~cipher.w5;
    cipher.w177 = cipher.w121 | cipher.w144;
    cipher.w177 = cipher.w181 ^ cipher.w177;
    cipher.w177 = cipher.w51 | cipher.w177;
    // w181 = w5 ^ w21 drives this block, combined with w37, w29 and w84 to build w101, w82, w52
    // and w128; w82 also absorbs w165 as updated above.
    cipher.w181 = cipher.w5 ^ cipher.w21;
    cipher.w52 = cipher.w181 & ~cipher.w37;
    cipher.w52 = cipher.w5 ^ cipher.w52;
    cipher.w166 = cipher.w29 & ~cipher.w181;
    cipher.w166 = cipher.w82 ^ cipher.w166;
    cipher.w166 = cipher.w84 & ~cipher.w166;
    cipher.w101 = cipher.w181 ^ cipher.w101;
    cipher.w101 = cipher.w29 & ~cipher.w101;
    cipher.w101 = cipher.w52 ^ cipher.w101;
    cipher.w52 = cipher.w181 & ~cipher.w37;
    cipher.w52 = cipher.w21 ^ cipher.w52;
    cipher.w82 = cipher.w29 & ~cipher.w52;
    cipher.w82 = cipher.w5 ^ cipher.w82;
    cipher.w82 = cipher.w84 & cipher.w82;
    cipher.w82 = cipher.w165 ^ cipher.w82;
    cipher.w52 = cipher.w29 & ~cipher.w52;
    cipher.w52 = cipher.w128 ^ cipher.w52;
    cipher.w52 = cipher.w84 & ~cipher.w52;
    cipher.w128 = cipher.w29 & ~cipher.w181;
    cipher.w128 = cipher.w168 ^ cipher.w128;
    cipher.w128 = cipher.w84 & cipher.w128;
    cipher.w128 = cipher.w101 ^ cipher.w128;
    // w101 reads w128 before the next step masks w128 with w121; swapping the two lines would
    // change w101.
    cipher.w101 = cipher.w121 | cipher.w128;
    cipher.w128 = cipher.w128 & cipher.w121;
    cipher.w127 = cipher.w181 ^ cipher.w127;
    cipher.w180 = cipher.w127 ^ cipher.w180;
    cipher.w166 = cipher.w180 ^ cipher.w166;
    cipher.w180 = cipher.w121 | cipher.w166;
    cipher.w180 = cipher.w82 ^ cipher.w180;
    // w108 is updated first, so w180 = w93 ^ w108 uses the new w108.
    cipher.w108 = cipher.w180 ^ cipher.w108;
    cipher.w180 = cipher.w93 ^ cipher.w108;
    cipher.w166 = cipher.w121 & cipher.w166;
    cipher.w166 = cipher.w82 ^ cipher.w166;
    cipher.w164 = cipher.w166 ^ cipher.w164;
    // The new w164 now gates several words against w38; w119 first carries the gated value folded
    // into w41, then is reused as w164 ^ w38.
    cipher.w119 = cipher.w164 & cipher.w119;
    cipher.w119 = cipher.w131 ^ cipher.w119;
    cipher.w41 = cipher.w119 ^ cipher.w41;
    cipher.w119 = cipher.w164 ^ cipher.w38;
    cipher.w131 = cipher.w38 & cipher.w164;
    // w6 and w58 are masked with their own incoming values before reuse; afterwards w6 and w173
    // both equal w38 & ~w164, and w131 and w58 both equal w38 & w164.
    cipher.w6 = cipher.w164 & ~cipher.w6;
    cipher.w6 = cipher.w173 ^ cipher.w6;
    cipher.w84 = cipher.w6 ^ cipher.w84;
    cipher.w6 = cipher.w38 & ~cipher.w164;
    cipher.w173 = cipher.w38 & ~cipher.w164;
    cipher.w58 = cipher.w164 & ~cipher.w58;
    cipher.w58 = cipher.w172 ^ cipher.w58;
    cipher.w31 = cipher.w58 ^ cipher.w31;
    cipher.w58 = cipher.w38 & cipher.w164;
    // w83 ends as w172 ^ (w83 & ~w164) ^ w154, with w172 as just set and w154 still holding its
    // incoming value.
    cipher.w83 = cipher.w83 & ~cipher.w164;
    cipher.w83 = cipher.w172 ^ cipher.w83;
    cipher.w83 = cipher.w83 ^ cipher.w154;
    cipher.w71 = cipher.w127 ^ cipher.w71;
    cipher.w52 = cipher.w71 ^ cipher.w52;
    cipher.w101 = cipher.w52 ^ cipher.w101;
    // w34 becomes the accumulated w101 XOR its own incoming value, then gates three folds: into
    // w161 via w148, into w7 via w174 and into w47 via w64.
    cipher.w34 = cipher.w101 ^ cipher.w34;
    cipher.w148 = cipher.w34 & cipher.w148;
    cipher.w148 = cipher.w68 ^ cipher.w148;
    cipher.w161 = cipher.w148 ^ cipher.w161;
    cipher.w174 = cipher.w34 & cipher.w174;
    cipher.w174 = cipher.w186 ^ cipher.w174;
    cipher.w7 = cipher.w174 ^ cipher.w7;
    cipher.w64 = cipher.w34 & ~cipher.w64;
    cipher.w64 = cipher.w74 ^ cipher.w64;
    cipher.w47 = cipher.w64 ^ cipher.w47;
    // All four words get the same w47 & w31 here; each is later combined with different operands,
    // so they start equal and then diverge.
    cipher.w64 = cipher.w47 & cipher.w31;
    cipher.w74 = cipher.w47 & cipher.w31;
    cipher.w174 = cipher.w47 & cipher.w31;
    cipher.w186 = cipher.w47 & cipher.w31;
    // w21 absorbs (w34 & ~w139) ^ w1, and w139 is then reset to w84 | w21 with the new w21.
    cipher.w139 = cipher.w34 & ~cipher.w139;
    cipher.w139 = cipher.w1 ^ cipher.w139;
    cipher.w21 = cipher.w139 ^ cipher.w21;
    cipher.w139 = cipher.w84 | cipher.w21;
    cipher.w128 = cipher.w52 ^ cipher.w128;
    // w149 is finished here; the block below uses it as a per-lane selector for many words, with
    // w2 as a second gate that is either ORed in or masked out.
    cipher.w149 = cipher.w128 ^ cipher.w149;
    cipher.w114 = cipher.w114 & cipher.w149;
    cipher.w114 = cipher.w171 ^ cipher.w114;
    cipher.w60 = cipher.w60 & cipher.w149;
    cipher.w60 = cipher.w97 ^ cipher.w60;
    // w60 = w114 ^ ((w97 ^ (w60 & w149)) & ~w2): in lanes where w2 is 1 the masked term vanishes
    // and w60 equals w114, itself w171 ^ (w114 & w149) from incoming values.
    cipher.w60 = cipher.w60 & ~cipher.w2;
    cipher.w60 = cipher.w114 ^ cipher.w60;
    cipher.w114 = cipher.w149 & ~cipher.w81;
    cipher.w114 = cipher.w175 ^ cipher.w114;
    cipher.w114 = cipher.w114 | cipher.w2;
    cipher.w175 = cipher.w149 & ~cipher.w142;
    cipher.w175 = cipher.w19 ^ cipher.w175;
    cipher.w175 = cipher.w175 | cipher.w2;
    cipher.w94 = cipher.w149 & ~cipher.w94;
    cipher.w94 = cipher.w142 ^ cipher.w94;
    cipher.w94 = cipher.w2 & cipher.w94;
    cipher.w56 = cipher.w56 & cipher.w149;
    cipher.w56 = cipher.w40 ^ cipher.w56;
    // w171 = w81 ^ (w149 | w171) is set before w114 and w94 fold it in, so both absorb this same
    // term.
    cipher.w171 = cipher.w149 | cipher.w171;
    cipher.w171 = cipher.w81 ^ cipher.w171;
    cipher.w114 = cipher.w171 ^ cipher.w114;
    cipher.w94 = cipher.w171 ^ cipher.w94;
    cipher.w102 = cipher.w102 ^ cipher.w149;
    cipher.w175 = cipher.w102 ^ cipher.w175;
    cipher.w167 = cipher.w149 & cipher.w167;
    cipher.w167 = cipher.w97 ^ cipher.w167;
    cipher.w167 = cipher.w167 | cipher.w2;
    cipher.w167 = cipher.w56 ^ cipher.w167;
    cipher.w56 = cipher.w19 & ~cipher.w149;
    cipher.w56 = cipher.w2 | cipher.w56;
    cipher.w97 = cipher.w149 & ~cipher.w97;
    cipher.w97 = cipher.w95 ^ cipher.w97;
    cipher.w56 = cipher.w97 ^ cipher.w56;
    cipher.w97 = cipher.w149 & ~cipher.w24;
    cipher.w97 = cipher.w72 ^ cipher.w97;
    cipher.w97 = cipher.w97 & ~cipher.w2;
    cipher.w19 = cipher.w19 ^ cipher.w149;
    cipher.w97 = cipher.w19 ^ cipher.w97;
    cipher.w136 = cipher.w149 & ~cipher.w136;
    cipher.w136 = cipher.w158 ^ cipher.w136;
    cipher.w136 = cipher.w2 | cipher.w136;
    cipher.w183 = cipher.w149 & cipher.w183;
    cipher.w183 = cipher.w185 ^ cipher.w183;
    cipher.w136 = cipher.w183 ^ cipher.w136;
    // w183 and w185 both start as w33 & ~w5, but w185 is then refined with w122, w95, w51 and w49.
    cipher.w183 = cipher.w33 & ~cipher.w5;
    cipher.w185 = cipher.w33 & ~cipher.w5;
    cipher.w185 = cipher.w122 ^ cipher.w185;
    cipher.w185 = cipher.w185 & ~cipher.w121;
    // w19, w72 and w122 all begin as w33 & ~(w154 | w5); w158 is then rewritten to w154 & w5 for a
    // read much later.
    cipher.w158 = cipher.w154 | cipher.w5;
    cipher.w19 = cipher.w33 & ~cipher.w158;
    cipher.w72 = cipher.w33 & ~cipher.w158;
    cipher.w72 = cipher.w122 ^ cipher.w72;
    cipher.w122 = cipher.w33 & ~cipher.w158;
    cipher.w122 = cipher.w158 ^ cipher.w122;
    cipher.w158 = cipher.w154 & cipher.w5;
    cipher.w95 = cipher.w5 & ~cipher.w154;
    cipher.w185 = cipher.w95 ^ cipher.w185;
    cipher.w185 = cipher.w51 | cipher.w185;
    cipher.w185 = cipher.w49 ^ cipher.w185;
    cipher.w49 = cipher.w33 & ~cipher.w95;
    cipher.w49 = cipher.w95 ^ cipher.w49;
    cipher.w49 = cipher.w121 & ~cipher.w49;
    cipher.w49 = cipher.w144 ^ cipher.w49;
    cipher.w49 = cipher.w51 | cipher.w49;
    cipher.w144 = cipher.w5 & ~cipher.w95;
    cipher.w102 = cipher.w121 | cipher.w144;
    cipher.w91 = cipher.w144 ^ cipher.w91;
    cipher.w177 = cipher.w91 ^ cipher.w177;
    cipher.w91 = cipher.w33 & cipher.w95;
    cipher.w91 = cipher.w95 ^ cipher.w91;
    cipher.w171 = cipher.w91 & cipher.w121;
    cipher.w171 = cipher.w144 ^ cipher.w171;
    cipher.w171 = cipher.w51 | cipher.w171;
    cipher.w66 = cipher.w91 ^ cipher.w66;
    cipher.w66 = cipher.w51 | cipher.w66;
    cipher.w144 = cipher.w121 | cipher.w91;
    cipher.w144 = cipher.w138 ^ cipher.w144;
    cipher.w171 = cipher.w144 ^ cipher.w171;
    cipher.w102 = cipher.w91 ^ cipher.w102;
    cipher.w102 = cipher.w102 & ~cipher.w51;
    // w91 = w154 ^ w5 using both words as they stand at this point; it is read several more times,
    // the last time in the final step of the round.
    cipher.w91 = cipher.w154 ^ cipher.w5;
    cipher.w100 = cipher.w91 ^ cipher.w100;
    cipher.w100 = cipher.w100 & ~cipher.w121;
    cipher.w100 = cipher.w122 ^ cipher.w100;
    cipher.w102 = cipher.w100 ^ cipher.w102;
    cipher.w102 = cipher.w123 & ~cipher.w102;
    cipher.w102 = cipher.w171 ^ cipher.w102;
    // w135 is finished by folding the gated result into its own incoming value; the block below
    // combines w135, w10, w26, w34, w105 and w2 to finish w37, w89, w67, w134, w15 and w39 in
    // turn.
    cipher.w135 = cipher.w102 ^ cipher.w135;
    cipher.w102 = cipher.w26 & cipher.w135;
    cipher.w102 = cipher.w102 & ~cipher.w34;
    cipher.w102 = cipher.w105 | cipher.w102;
    cipher.w171 = cipher.w10 ^ cipher.w135;
    cipher.w100 = cipher.w26 & cipher.w171;
    cipher.w122 = cipher.w171 ^ cipher.w26;
    cipher.w144 = cipher.w10 & ~cipher.w135;
    cipher.w138 = cipher.w26 & cipher.w144;
    cipher.w138 = cipher.w10 ^ cipher.w138;
    cipher.w81 = cipher.w138 | cipher.w34;
    cipher.w81 = cipher.w10 ^ cipher.w81;
    cipher.w81 = cipher.w105 | cipher.w81;
    cipher.w142 = cipher.w26 & cipher.w144;
    cipher.w128 = cipher.w34 & ~cipher.w142;
    cipher.w128 = cipher.w10 ^ cipher.w128;
    cipher.w52 = cipher.w34 & ~cipher.w142;
    cipher.w52 = cipher.w171 ^ cipher.w52;
    cipher.w142 = cipher.w34 & cipher.w142;
    cipher.w142 = cipher.w26 ^ cipher.w142;
    cipher.w142 = cipher.w142 & ~cipher.w105;
    cipher.w142 = cipher.w52 ^ cipher.w142;
    cipher.w52 = cipher.w26 & ~cipher.w144;
    cipher.w52 = cipher.w135 ^ cipher.w52;
    // w135 ^ (w26 & ~w135) is w135 | w26, which is masked with ~w34 once for w148 and once more
    // for w1 itself.
    cipher.w1 = cipher.w26 & ~cipher.w135;
    cipher.w1 = cipher.w135 ^ cipher.w1;
    cipher.w148 = cipher.w1 & ~cipher.w34;
    cipher.w148 = cipher.w26 ^ cipher.w148;
    cipher.w148 = cipher.w105 | cipher.w148;
    cipher.w1 = cipher.w1 & ~cipher.w34;
    cipher.w175 = cipher.w135 & ~cipher.w175;
    cipher.w175 = cipher.w94 ^ cipher.w175;
    cipher.w37 = cipher.w175 ^ cipher.w37;
    // Terms of the new w7 and w37: w68 and w101 both come out as w37 & ~w7, w127 and w172 both as
    // w7 & ~w37, w94 as w7 & w37, w175 as their XOR and w71 as their OR.
    cipher.w175 = cipher.w7 ^ cipher.w37;
    cipher.w94 = cipher.w7 & cipher.w37;
    cipher.w68 = cipher.w37 & ~cipher.w94;
    cipher.w101 = cipher.w37 & ~cipher.w7;
    cipher.w71 = cipher.w7 | cipher.w37;
    cipher.w127 = cipher.w71 & ~cipher.w37;
    cipher.w172 = cipher.w7 & ~cipher.w37;
    cipher.w167 = cipher.w135 & ~cipher.w167;
    cipher.w167 = cipher.w114 ^ cipher.w167;
    cipher.w89 = cipher.w167 ^ cipher.w89;
    cipher.w167 = cipher.w135 & cipher.w10;
    cipher.w167 = cipher.w26 & cipher.w167;
    cipher.w167 = cipher.w144 ^ cipher.w167;
    cipher.w167 = cipher.w34 & cipher.w167;
    cipher.w114 = cipher.w10 | cipher.w135;
    cipher.w166 = cipher.w26 & ~cipher.w114;
    cipher.w166 = cipher.w144 ^ cipher.w166;
    cipher.w166 = cipher.w166 & ~cipher.w34;
    cipher.w144 = cipher.w114 ^ cipher.w26;
    cipher.w167 = cipher.w144 ^ cipher.w167;
    cipher.w81 = cipher.w167 ^ cipher.w81;
    cipher.w100 = cipher.w114 ^ cipher.w100;
    cipher.w100 = cipher.w100 | cipher.w34;
    cipher.w100 = cipher.w138 ^ cipher.w100;
    // w60 reads w136 before w136 is rebuilt below, so w67 absorbs the earlier w136.
    cipher.w60 = cipher.w135 & ~cipher.w60;
    cipher.w60 = cipher.w136 ^ cipher.w60;
    cipher.w67 = cipher.w60 ^ cipher.w67;
    cipher.w60 = cipher.w26 & ~cipher.w135;
    cipher.w60 = cipher.w34 & ~cipher.w60;
    cipher.w136 = cipher.w26 & cipher.w135;
    cipher.w136 = cipher.w171 ^ cipher.w136;
    cipher.w136 = cipher.w136 | cipher.w34;
    cipher.w136 = cipher.w10 ^ cipher.w136;
    cipher.w136 = cipher.w136 & ~cipher.w105;
    cipher.w136 = cipher.w100 ^ cipher.w136;
    cipher.w136 = cipher.w2 & ~cipher.w136;
    cipher.w136 = cipher.w81 ^ cipher.w136;
    cipher.w134 = cipher.w136 ^ cipher.w134;
    cipher.w97 = cipher.w135 & ~cipher.w97;
    cipher.w97 = cipher.w56 ^ cipher.w97;
    cipher.w15 = cipher.w97 ^ cipher.w15;
    cipher.w97 = cipher.w135 & ~cipher.w10;
    cipher.w56 = cipher.w135 & ~cipher.w97;
    cipher.w56 = cipher.w34 & ~cipher.w56;
    cipher.w56 = cipher.w105 | cipher.w56;
    cipher.w56 = cipher.w128 ^ cipher.w56;
    cipher.w56 = cipher.w2 & ~cipher.w56;
    cipher.w1 = cipher.w97 ^ cipher.w1;
    cipher.w1 = cipher.w105 | cipher.w1;
    cipher.w1 = cipher.w166 ^ cipher.w1;
    cipher.w1 = cipher.w2 & cipher.w1;
    cipher.w1 = cipher.w142 ^ cipher.w1;
    cipher.w39 = cipher.w1 ^ cipher.w39;
    // w1 = w39 & w31 feeds w142, w166, w82 and w182; w1 is reset to w7 & ~w39 only after those
    // reads.
    cipher.w1 = cipher.w39 & cipher.w31;
    cipher.w142 = cipher.w47 & cipher.w1;
    cipher.w142 = cipher.w39 ^ cipher.w142;
    cipher.w142 = cipher.w89 & ~cipher.w142;
    cipher.w166 = cipher.w47 & cipher.w1;
    cipher.w128 = cipher.w47 & ~cipher.w39;
    cipher.w128 = cipher.w31 ^ cipher.w128;
    cipher.w128 = cipher.w128 | cipher.w89;
    cipher.w136 = cipher.w39 & cipher.w7;
    cipher.w81 = cipher.w7 & ~cipher.w136;
    cipher.w186 = cipher.w39 ^ cipher.w186;
    cipher.w100 = cipher.w47 & ~cipher.w39;
    cipher.w171 = cipher.w39 & ~cipher.w7;
    // w167 = w31 ^ w39, so w47 & ~w167 picks the lanes where w47 is set and w31 equals w39.
    cipher.w167 = cipher.w31 ^ cipher.w39;
    cipher.w144 = cipher.w47 & ~cipher.w167;
    cipher.w144 = cipher.w31 ^ cipher.w144;
    cipher.w144 = cipher.w89 & cipher.w144;
    cipher.w144 = cipher.w39 ^ cipher.w144;
    cipher.w82 = cipher.w47 & ~cipher.w167;
    cipher.w82 = cipher.w1 ^ cipher.w82;
    cipher.w82 = cipher.w82 & ~cipher.w89;
    cipher.w181 = cipher.w47 & cipher.w167;
    cipher.w168 = cipher.w47 & cipher.w167;
    cipher.w74 = cipher.w167 ^ cipher.w74;
    cipher.w74 = cipher.w74 & ~cipher.w89;
    cipher.w165 = cipher.w47 & ~cipher.w167;
    cipher.w176 = cipher.w39 & cipher.w15;
    cipher.w182 = cipher.w31 | cipher.w39;
    cipher.w100 = cipher.w182 ^ cipher.w100;
    cipher.w111 = cipher.w100 | cipher.w89;
    cipher.w111 = cipher.w168 ^ cipher.w111;
    cipher.w142 = cipher.w100 ^ cipher.w142;
    cipher.w182 = cipher.w47 & ~cipher.w182;
    cipher.w182 = cipher.w1 ^ cipher.w182;
    cipher.w74 = cipher.w182 ^ cipher.w74;
    cipher.w182 = cipher.w89 & cipher.w182;
    cipher.w1 = cipher.w7 & ~cipher.w39;
    cipher.w100 = cipher.w31 & ~cipher.w39;
    cipher.w181 = cipher.w100 ^ cipher.w181;
    cipher.w128 = cipher.w181 ^ cipher.w128;
    cipher.w181 = cipher.w100 | cipher.w89;
    cipher.w178 = cipher.w47 & ~cipher.w100;
    cipher.w174 = cipher.w100 ^ cipher.w174;
    cipher.w99 = cipher.w174 & ~cipher.w89;
    cipher.w99 = cipher.w186 ^ cipher.w99;
    cipher.w174 = cipher.w174 & ~cipher.w89;
    cipher.w174 = cipher.w31 ^ cipher.w174;
    // w100 grows from w31 & ~w39 to w31 | w39 before it feeds w163, w165 and w168.
    cipher.w100 = cipher.w100 | cipher.w39;
    cipher.w163 = cipher.w47 & cipher.w100;
    cipher.w163 = cipher.w163 & ~cipher.w89;
    cipher.w165 = cipher.w100 ^ cipher.w165;
    cipher.w165 = cipher.w89 & cipher.w165;
    cipher.w165 = cipher.w168 ^ cipher.w165;
    cipher.w168 = cipher.w47 & cipher.w100;
    cipher.w168 = cipher.w100 ^ cipher.w168;
    cipher.w168 = cipher.w168 & ~cipher.w89;
    cipher.w168 = cipher.w186 ^ cipher.w168;
    // w186 and w100 are replaced here; their earlier values were all read above.
    cipher.w186 = cipher.w39 | cipher.w7;
    cipher.w100 = cipher.w186 & ~cipher.w7;
    cipher.w113 = cipher.w15 | cipher.w100;
    cipher.w155 = cipher.w39 & ~cipher.w31;
    cipher.w166 = cipher.w155 ^ cipher.w166;
    cipher.w182 = cipher.w166 ^ cipher.w182;
    cipher.w166 = cipher.w166 & ~cipher.w89;
    cipher.w166 = cipher.w39 ^ cipher.w166;
    cipher.w178 = cipher.w155 ^ cipher.w178;
    cipher.w181 = cipher.w178 ^ cipher.w181;
    cipher.w178 = cipher.w47 & cipher.w155;
    cipher.w178 = cipher.w167 ^ cipher.w178;
    cipher.w163 = cipher.w178 ^ cipher.w163;
    cipher.w64 = cipher.w155 ^ cipher.w64;
    cipher.w178 = cipher.w64 & ~cipher.w89;
    cipher.w178 = cipher.w155 ^ cipher.w178;
    cipher.w64 = cipher.w64 & ~cipher.w89;
    cipher.w64 = cipher.w47 ^ cipher.w64;
    cipher.w155 = cipher.w39 ^ cipher.w7;
    cipher.w167 = cipher.w26 & cipher.w97;
    cipher.w60 = cipher.w167 ^ cipher.w60;
    cipher.w60 = cipher.w60 & ~cipher.w105;
    cipher.w167 = cipher.w34 & ~cipher.w97;
    cipher.w167 = cipher.w122 ^ cipher.w167;
    cipher.w60 = cipher.w167 ^ cipher.w60;
    cipher.w56 = cipher.w60 ^ cipher.w56;
    // w56 ends with w33 XORed in; w33 is never written in this round, so it keeps its incoming
    // value.
    cipher.w56 = cipher.w56 ^ cipher.w33;
    cipher.w97 = cipher.w26 & ~cipher.w97;
    cipher.w97 = cipher.w114 ^ cipher.w97;
    cipher.w114 = cipher.w34 & ~cipher.w97;
    cipher.w114 = cipher.w52 ^ cipher.w114;
    cipher.w148 = cipher.w114 ^ cipher.w148;
    cipher.w148 = cipher.w2 & ~cipher.w148;
    cipher.w97 = cipher.w34 & cipher.w97;
    cipher.w97 = cipher.w138 ^ cipher.w97;
    cipher.w102 = cipher.w97 ^ cipher.w102;
    cipher.w148 = cipher.w102 ^ cipher.w148;
    // w45 absorbs w148; w148, w102 and w127 are then rebuilt from the new w45.
    cipher.w45 = cipher.w148 ^ cipher.w45;
    cipher.w148 = cipher.w7 & cipher.w45;
    cipher.w102 = cipher.w7 & cipher.w45;
    cipher.w127 = cipher.w45 & ~cipher.w127;
    cipher.w19 = cipher.w91 ^ cipher.w19;
    cipher.w184 = cipher.w19 ^ cipher.w184;
    cipher.w183 = cipher.w91 ^ cipher.w183;
    cipher.w44 = cipher.w183 ^ cipher.w44;
    cipher.w49 = cipher.w44 ^ cipher.w49;
    cipher.w44 = cipher.w33 & ~cipher.w91;
    cipher.w44 = cipher.w154 ^ cipher.w44;
    cipher.w44 = cipher.w44 & ~cipher.w51;
    cipher.w44 = cipher.w72 ^ cipher.w44;
    cipher.w44 = cipher.w123 & ~cipher.w44;
    cipher.w44 = cipher.w49 ^ cipher.w44;
    // With w20 finished, w44 = (w4 | w20) & ~w4 reduces to w20 & ~w4, and w72, w154 and w183 all
    // start as w36 | w44.
    cipher.w20 = cipher.w44 ^ cipher.w20;
    cipher.w44 = cipher.w4 | cipher.w20;
    cipher.w44 = cipher.w44 & ~cipher.w4;
    cipher.w49 = cipher.w36 | cipher.w44;
    cipher.w49 = cipher.w4 ^ cipher.w49;
    cipher.w72 = cipher.w36 | cipher.w44;
    cipher.w154 = cipher.w36 | cipher.w44;
    cipher.w183 = cipher.w36 | cipher.w44;
    cipher.w19 = cipher.w4 & ~cipher.w20;
    cipher.w19 = cipher.w19 & ~cipher.w36;
    cipher.w19 = cipher.w44 ^ cipher.w19;
    // w19 = w140 & ~(w44 ^ (w4 & ~w20 & ~w36)); a lane with w140=0 gives 0 whatever the other
    // words hold.
    cipher.w19 = cipher.w140 & ~cipher.w19;
    cipher.w44 = cipher.w20 & cipher.w4;
    cipher.w97 = cipher.w4 & ~cipher.w44;
    cipher.w138 = cipher.w36 | cipher.w97;
    cipher.w138 = cipher.w44 ^ cipher.w138;
    cipher.w44 = cipher.w20 & ~cipher.w4;
    cipher.w72 = cipher.w44 ^ cipher.w72;
    cipher.w72 = cipher.w140 & ~cipher.w72;
    cipher.w114 = cipher.w44 & ~cipher.w36;
    cipher.w114 = cipher.w140 & ~cipher.w114;
    cipher.w44 = cipher.w44 & ~cipher.w36;
    cipher.w44 = cipher.w97 ^ cipher.w44;
    cipher.w72 = cipher.w44 ^ cipher.w72;
    cipher.w114 = cipher.w44 ^ cipher.w114;
    cipher.w44 = cipher.w140 & cipher.w20;
    cipher.w97 = cipher.w20 ^ cipher.w4;
    cipher.w154 = cipher.w97 ^ cipher.w154;
    cipher.w44 = cipher.w154 ^ cipher.w44;
    cipher.w154 = cipher.w140 & cipher.w97;
    cipher.w154 = cipher.w49 ^ cipher.w154;
    cipher.w154 = cipher.w154 & cipher.w12;
    cipher.w49 = cipher.w36 | cipher.w97;
    cipher.w49 = cipher.w20 ^ cipher.w49;
    cipher.w19 = cipher.w49 ^ cipher.w19;
    cipher.w154 = cipher.w19 ^ cipher.w154;
    cipher.w19 = cipher.w124 & ~cipher.w154;
    cipher.w154 = cipher.w154 & ~cipher.w124;
    cipher.w49 = cipher.w36 | cipher.w97;
    cipher.w49 = cipher.w4 ^ cipher.w49;
    cipher.w52 = cipher.w140 & ~cipher.w49;
    cipher.w52 = cipher.w183 ^ cipher.w52;
    cipher.w52 = cipher.w12 & cipher.w52;
    cipher.w52 = cipher.w72 ^ cipher.w52;
    cipher.w19 = cipher.w52 ^ cipher.w19;
    // w63 is finished by XOR with its incoming value, then selects per lane for the eight words
    // that follow.
    cipher.w63 = cipher.w19 ^ cipher.w63;
    // Each pair x = w63 & y, x = z ^ x leaves z where w63 is 0 and y ^ z where it is 1; w63=1,
    // w178=1, w166=0 gives 1, while w63=0 leaves w166.
    cipher.w178 = cipher.w63 & cipher.w178;
    cipher.w178 = cipher.w166 ^ cipher.w178;
    cipher.w142 = cipher.w63 & cipher.w142;
    cipher.w142 = cipher.w181 ^ cipher.w142;
    // With the mask inverted, the result is z where w63 is 0 and z ^ ~y, the complement of y ^ z,
    // where w63 is 1.
    cipher.w99 = cipher.w63 & ~cipher.w99;
    cipher.w99 = cipher.w168 ^ cipher.w99;
    cipher.w174 = cipher.w63 & ~cipher.w174;
    cipher.w174 = cipher.w163 ^ cipher.w174;
    cipher.w82 = cipher.w63 & ~cipher.w82;
    cipher.w82 = cipher.w74 ^ cipher.w82;
    cipher.w111 = cipher.w63 & cipher.w111;
    cipher.w111 = cipher.w165 ^ cipher.w111;
    cipher.w182 = cipher.w63 & ~cipher.w182;
    cipher.w182 = cipher.w128 ^ cipher.w182;
    cipher.w64 = cipher.w63 & cipher.w64;
    cipher.w64 = cipher.w144 ^ cipher.w64;
    cipher.w154 = cipher.w52 ^ cipher.w154;
    cipher.w53 = cipher.w154 ^ cipher.w53;
    cipher.w49 = cipher.w140 & ~cipher.w49;
    cipher.w49 = cipher.w4 ^ cipher.w49;
    cipher.w49 = cipher.w12 & ~cipher.w49;
    cipher.w49 = cipher.w44 ^ cipher.w49;
    cipher.w97 = cipher.w140 & cipher.w97;
    cipher.w97 = cipher.w138 ^ cipher.w97;
    cipher.w97 = cipher.w12 & cipher.w97;
    cipher.w97 = cipher.w114 ^ cipher.w97;
    cipher.w114 = cipher.w124 & ~cipher.w97;
    cipher.w114 = cipher.w49 ^ cipher.w114;
    // With w11 finished, w114 = w41 ^ (w11 & ~w41) reduces to w41 | w11, and w44 = w41 ^ (w11 &
    // w41) reduces to w41 & ~w11.
    cipher.w11 = cipher.w114 ^ cipher.w11;
    cipher.w114 = cipher.w11 & ~cipher.w41;
    cipher.w114 = cipher.w41 ^ cipher.w114;
    cipher.w138 = cipher.w11 & cipher.w41;
    cipher.w44 = cipher.w11 & cipher.w41;
    cipher.w44 = cipher.w41 ^ cipher.w44;
    cipher.w154 = cipher.w44 & ~cipher.w134;
    cipher.w154 = cipher.w138 ^ cipher.w154;
    cipher.w44 = cipher.w44 & ~cipher.w134;
    cipher.w138 = cipher.w11 & ~cipher.w41;
    // w97 is masked by ~w124 and then ends XORed with w49 and w123; the words after it are terms
    // of w97 and w83.
    cipher.w97 = cipher.w97 & ~cipher.w124;
    cipher.w97 = cipher.w49 ^ cipher.w97;
    cipher.w97 = cipher.w97 ^ cipher.w123;
    cipher.w49 = cipher.w97 & ~cipher.w83;
    cipher.w52 = cipher.w49 | cipher.w83;
    cipher.w144 = cipher.w97 | cipher.w83;
    // w128 and w165 both start as w67 | w97 | w83, but w165 is then XORed with w168 = w83 & ~w97.
    cipher.w128 = cipher.w67 | cipher.w144;
    cipher.w165 = cipher.w67 | cipher.w144;
    cipher.w74 = cipher.w97 ^ cipher.w83;
    cipher.w163 = cipher.w83 & cipher.w97;
    cipher.w168 = cipher.w83 & ~cipher.w97;
    cipher.w165 = cipher.w168 ^ cipher.w165;
    cipher.w181 = cipher.w83 & ~cipher.w168;
    cipher.w166 = cipher.w33 & cipher.w91;
    cipher.w166 = cipher.w158 ^ cipher.w166;
    cipher.w125 = cipher.w166 ^ cipher.w125;
    cipher.w125 = cipher.w125 & ~cipher.w51;
    cipher.w125 = cipher.w184 ^ cipher.w125;
    cipher.w125 = cipher.w123 & cipher.w125;
    cipher.w125 = cipher.w185 ^ cipher.w125;
    cipher.w132 = cipher.w125 ^ cipher.w132;
    // w125 reads w0 before w0 is rewritten from w132 further down.
    cipher.w125 = cipher.w0 ^ cipher.w132;
    cipher.w185 = cipher.w36 | cipher.w132;
    cipher.w184 = cipher.w132 & ~cipher.w48;
    cipher.w184 = cipher.w141 ^ cipher.w184;
    cipher.w184 = cipher.w30 | cipher.w184;
    cipher.w166 = cipher.w104 & ~cipher.w132;
    cipher.w166 = cipher.w187 ^ cipher.w166;
    cipher.w166 = cipher.w30 | cipher.w166;
    cipher.w156 = cipher.w132 & ~cipher.w156;
    cipher.w156 = cipher.w3 ^ cipher.w156;
    cipher.w184 = cipher.w156 ^ cipher.w184;
    cipher.w156 = cipher.w132 & cipher.w14;
    cipher.w156 = cipher.w18 ^ cipher.w156;
    cipher.w156 = cipher.w30 | cipher.w156;
    cipher.w156 = cipher.w125 ^ cipher.w156;
    cipher.w141 = cipher.w132 & ~cipher.w141;
    cipher.w141 = cipher.w48 ^ cipher.w141;
    cipher.w141 = cipher.w30 | cipher.w141;
    cipher.w48 = cipher.w132 & cipher.w104;
    cipher.w48 = cipher.w104 ^ cipher.w48;
    cipher.w125 = cipher.w48 & ~cipher.w30;
    cipher.w125 = cipher.w48 ^ cipher.w125;
    cipher.w125 = cipher.w125 | cipher.w38;
    // w48 = w132 & ~w93 feeds w18, w3 and w158; w3 becomes ((w48 ^ w108) & w36) & ~w187 before
    // more folding.
    cipher.w48 = cipher.w132 & ~cipher.w93;
    cipher.w18 = cipher.w108 & cipher.w48;
    cipher.w3 = cipher.w48 ^ cipher.w108;
    cipher.w3 = cipher.w3 & cipher.w36;
    cipher.w3 = cipher.w3 & ~cipher.w187;
    cipher.w158 = cipher.w48 & cipher.w36;
    cipher.w162 = cipher.w132 & ~cipher.w162;
    cipher.w162 = cipher.w137 ^ cipher.w162;
    cipher.w17 = cipher.w162 ^ cipher.w17;
    cipher.w125 = cipher.w17 ^ cipher.w125;
    cipher.w112 = cipher.w125 ^ cipher.w112;
    cipher.w125 = cipher.w41 ^ cipher.w112;
    cipher.w17 = cipher.w125 ^ cipher.w11;
    cipher.w17 = cipher.w17 | cipher.w134;
    cipher.w162 = cipher.w11 & ~cipher.w125;
    cipher.w137 = cipher.w11 & ~cipher.w125;
    cipher.w137 = cipher.w125 ^ cipher.w137;
    cipher.w137 = cipher.w137 | cipher.w134;
    cipher.w19 = cipher.w112 & ~cipher.w41;
    cipher.w138 = cipher.w19 ^ cipher.w138;
    cipher.w138 = cipher.w134 & cipher.w138;
    cipher.w138 = cipher.w114 ^ cipher.w138;
    cipher.w72 = cipher.w112 & ~cipher.w19;
    cipher.w72 = cipher.w11 & ~cipher.w72;
    cipher.w72 = cipher.w19 ^ cipher.w72;
    cipher.w72 = cipher.w72 | cipher.w134;
    cipher.w183 = cipher.w11 & cipher.w19;
    cipher.w183 = cipher.w183 & ~cipher.w134;
    cipher.w60 = cipher.w19 & ~cipher.w134;
    cipher.w60 = cipher.w11 ^ cipher.w60;
    cipher.w167 = cipher.w19 ^ cipher.w11;
    cipher.w122 = cipher.w167 | cipher.w134;
    cipher.w122 = cipher.w114 ^ cipher.w122;
    cipher.w114 = cipher.w11 & ~cipher.w19;
    cipher.w114 = cipher.w125 ^ cipher.w114;
    cipher.w125 = cipher.w114 | cipher.w134;
    // w125 takes w114 | w134 before w114 becomes w114 ^ w134, so these steps must stay in this
    // order.
    cipher.w114 = cipher.w114 ^ cipher.w134;
    cipher.w8 = cipher.w41 & ~cipher.w112;
    cipher.w162 = cipher.w8 ^ cipher.w162;
    cipher.w44 = cipher.w162 ^ cipher.w44;
    cipher.w162 = cipher.w112 | cipher.w8;
    cipher.w85 = cipher.w11 & cipher.w162;
    cipher.w85 = cipher.w8 ^ cipher.w85;
    cipher.w179 = cipher.w134 & cipher.w162;
    cipher.w179 = cipher.w167 ^ cipher.w179;
    cipher.w167 = cipher.w11 & cipher.w162;
    cipher.w167 = cipher.w19 ^ cipher.w167;
    cipher.w167 = cipher.w167 ^ cipher.w134;
    cipher.w160 = cipher.w11 & cipher.w162;
    cipher.w160 = cipher.w112 ^ cipher.w160;
    cipher.w160 = cipher.w160 | cipher.w134;
    cipher.w8 = cipher.w11 & cipher.w8;
    cipher.w8 = cipher.w19 ^ cipher.w8;
    cipher.w160 = cipher.w8 ^ cipher.w160;
    cipher.w8 = cipher.w11 & cipher.w112;
    cipher.w72 = cipher.w8 ^ cipher.w72;
    cipher.w8 = cipher.w11 & cipher.w112;
    cipher.w19 = cipher.w41 & cipher.w112;
    cipher.w8 = cipher.w19 ^ cipher.w8;
    cipher.w137 = cipher.w8 ^ cipher.w137;
    cipher.w19 = cipher.w19 ^ cipher.w11;
    cipher.w125 = cipher.w19 ^ cipher.w125;
    cipher.w19 = cipher.w112 | cipher.w41;
    cipher.w19 = cipher.w11 & ~cipher.w19;
    cipher.w19 = cipher.w162 ^ cipher.w19;
    cipher.w19 = cipher.w19 & ~cipher.w134;
    cipher.w19 = cipher.w85 ^ cipher.w19;
    // w96 is masked with its own incoming value; w98 is then reset to w93 ^ w132 for w158 and
    // w150.
    cipher.w96 = cipher.w132 & ~cipher.w96;
    cipher.w96 = cipher.w98 ^ cipher.w96;
    cipher.w96 = cipher.w96 & ~cipher.w30;
    cipher.w98 = cipher.w93 ^ cipher.w132;
    cipher.w158 = cipher.w98 ^ cipher.w158;
    cipher.w158 = cipher.w187 | cipher.w158;
    cipher.w85 = cipher.w108 & cipher.w132;
    cipher.w162 = cipher.w93 & cipher.w132;
    cipher.w85 = cipher.w162 ^ cipher.w85;
    cipher.w85 = cipher.w36 | cipher.w85;
    cipher.w8 = cipher.w108 & ~cipher.w162;
    cipher.w8 = cipher.w162 ^ cipher.w8;
    cipher.w8 = cipher.w8 & ~cipher.w187;
    cipher.w153 = cipher.w108 & ~cipher.w162;
    cipher.w153 = cipher.w48 ^ cipher.w153;
    cipher.w153 = cipher.w153 & ~cipher.w36;
    cipher.w133 = cipher.w108 & ~cipher.w162;
    cipher.w133 = cipher.w132 ^ cipher.w133;
    cipher.w153 = cipher.w133 ^ cipher.w153;
    cipher.w3 = cipher.w153 ^ cipher.w3;
    cipher.w3 = cipher.w140 | cipher.w3;
    cipher.w153 = cipher.w108 & cipher.w162;
    cipher.w153 = cipher.w48 ^ cipher.w153;
    cipher.w153 = cipher.w153 & ~cipher.w36;
    cipher.w133 = cipher.w132 & ~cipher.w162;
    cipher.w133 = cipher.w108 & ~cipher.w133;
    cipher.w150 = cipher.w108 & cipher.w162;
    cipher.w150 = cipher.w36 | cipher.w150;
    cipher.w150 = cipher.w98 ^ cipher.w150;
    cipher.w8 = cipher.w150 ^ cipher.w8;
    cipher.w3 = cipher.w8 ^ cipher.w3;
    // w117 is finished; below it gates terms of w168, w97, w83 and w74, with w67 ORed in or masked
    // out.
    cipher.w117 = cipher.w3 ^ cipher.w117;
    cipher.w52 = cipher.w117 & cipher.w52;
    cipher.w52 = cipher.w168 ^ cipher.w52;
    cipher.w52 = cipher.w67 | cipher.w52;
    cipher.w3 = cipher.w117 & ~cipher.w168;
    cipher.w3 = cipher.w168 ^ cipher.w3;
    cipher.w8 = cipher.w67 | cipher.w3;
    cipher.w150 = cipher.w117 & ~cipher.w168;
    cipher.w98 = cipher.w117 & cipher.w168;
    cipher.w98 = cipher.w83 ^ cipher.w98;
    cipher.w72 = cipher.w117 & cipher.w72;
    cipher.w72 = cipher.w125 ^ cipher.w72;
    cipher.w125 = cipher.w117 & cipher.w97;
    cipher.w125 = cipher.w74 ^ cipher.w125;
    cipher.w146 = cipher.w67 | cipher.w125;
    cipher.w126 = cipher.w67 | cipher.w125;
    cipher.w65 = cipher.w117 & cipher.w74;
    cipher.w128 = cipher.w65 ^ cipher.w128;
    cipher.w65 = cipher.w117 & cipher.w49;
    cipher.w143 = cipher.w117 & cipher.w97;
    cipher.w143 = cipher.w143 & ~cipher.w67;
    cipher.w143 = cipher.w98 ^ cipher.w143;
    // w17 still holds (w125 ^ w11) | w134 from above; it is masked under w117 and gated by w161
    // before reaching w14.
    cipher.w17 = cipher.w117 & ~cipher.w17;
    cipher.w17 = cipher.w60 ^ cipher.w17;
    cipher.w17 = cipher.w161 & cipher.w17;
    cipher.w49 = cipher.w49 ^ cipher.w117;
    cipher.w49 = cipher.w67 | cipher.w49;
    cipher.w49 = cipher.w3 ^ cipher.w49;
    cipher.w3 = cipher.w117 & cipher.w168;
    cipher.w3 = cipher.w168 ^ cipher.w3;
    cipher.w3 = cipher.w3 & ~cipher.w67;
    cipher.w60 = cipher.w67 & ~cipher.w117;
    cipher.w168 = cipher.w117 & cipher.w168;
    cipher.w168 = cipher.w97 ^ cipher.w168;
    cipher.w168 = cipher.w67 | cipher.w168;
    cipher.w98 = cipher.w117 & ~cipher.w97;
    cipher.w98 = cipher.w83 ^ cipher.w98;
    cipher.w90 = cipher.w98 & cipher.w67;
    cipher.w90 = cipher.w125 ^ cipher.w90;
    cipher.w126 = cipher.w98 ^ cipher.w126;
    cipher.w163 = cipher.w117 & cipher.w163;
    cipher.w163 = cipher.w144 ^ cipher.w163;
    cipher.w146 = cipher.w163 ^ cipher.w146;
    cipher.w163 = cipher.w117 & ~cipher.w83;
    cipher.w163 = cipher.w97 ^ cipher.w163;
    cipher.w168 = cipher.w163 ^ cipher.w168;
    cipher.w160 = cipher.w117 & ~cipher.w160;
    cipher.w160 = cipher.w19 ^ cipher.w160;
    cipher.w163 = cipher.w117 & ~cipher.w97;
    cipher.w163 = cipher.w144 ^ cipher.w163;
    cipher.w183 = cipher.w117 & ~cipher.w183;
    cipher.w183 = cipher.w114 ^ cipher.w183;
    cipher.w17 = cipher.w183 ^ cipher.w17;
    cipher.w14 = cipher.w17 ^ cipher.w14;
    cipher.w17 = cipher.w117 & ~cipher.w74;
    cipher.w17 = cipher.w181 ^ cipher.w17;
    cipher.w17 = cipher.w67 | cipher.w17;
    cipher.w17 = cipher.w163 ^ cipher.w17;
    cipher.w163 = cipher.w117 & cipher.w97;
    cipher.w163 = cipher.w97 ^ cipher.w163;
    cipher.w8 = cipher.w163 ^ cipher.w8;
    cipher.w167 = cipher.w167 | cipher.w117;
    cipher.w167 = cipher.w19 ^ cipher.w167;
    cipher.w137 = cipher.w117 & ~cipher.w137;
    cipher.w137 = cipher.w138 ^ cipher.w137;
    cipher.w137 = cipher.w137 & cipher.w161;
    cipher.w137 = cipher.w72 ^ cipher.w137;
    cipher.w105 = cipher.w137 ^ cipher.w105;
    cipher.w44 = cipher.w117 & cipher.w44;
    cipher.w44 = cipher.w154 ^ cipher.w44;
    cipher.w44 = cipher.w161 & ~cipher.w44;
    cipher.w44 = cipher.w160 ^ cipher.w44;
    // w44 ends XORed with w76 and w160 takes its complement; no later step writes w44, so w160
    // stays ~w44 at the end of the round.
    cipher.w44 = cipher.w44 ^ cipher.w76;
    cipher.w160 = ~cipher.w44;
    cipher.w122 = cipher.w117 & ~cipher.w122;
    cipher.w122 = cipher.w179 ^ cipher.w122;
    cipher.w122 = cipher.w161 & ~cipher.w122;
    cipher.w122 = cipher.w167 ^ cipher.w122;
    // As with w44, w122 ends with w36 XORed in and w167 holds its complement.
    cipher.w122 = cipher.w122 ^ cipher.w36;
    cipher.w167 = ~cipher.w122;
    cipher.w74 = cipher.w74 ^ cipher.w117;
    cipher.w52 = cipher.w74 ^ cipher.w52;
    cipher.w147 = cipher.w132 & cipher.w147;
    cipher.w147 = cipher.w187 ^ cipher.w147;
    cipher.w141 = cipher.w147 ^ cipher.w141;
    cipher.w141 = cipher.w38 | cipher.w141;
    cipher.w147 = cipher.w108 & cipher.w132;
    cipher.w147 = cipher.w132 ^ cipher.w147;
    cipher.w147 = cipher.w147 & ~cipher.w36;
    cipher.w147 = cipher.w93 ^ cipher.w147;
    cipher.w147 = cipher.w187 | cipher.w147;
    cipher.w74 = cipher.w108 & ~cipher.w132;
    cipher.w74 = cipher.w74 & ~cipher.w36;
    cipher.w0 = cipher.w132 & ~cipher.w0;
    cipher.w0 = cipher.w27 ^ cipher.w0;
    cipher.w166 = cipher.w0 ^ cipher.w166;
    cipher.w141 = cipher.w166 ^ cipher.w141;
    cipher.w51 = cipher.w141 ^ cipher.w51;
    cipher.w141 = cipher.w51 & ~cipher.w56;
    cipher.w166 = cipher.w51 & ~cipher.w56;
    cipher.w73 = cipher.w132 & ~cipher.w73;
    cipher.w73 = cipher.w104 ^ cipher.w73;
    cipher.w73 = cipher.w73 & ~cipher.w30;
    cipher.w130 = cipher.w132 & ~cipher.w130;
    cipher.w130 = cipher.w57 ^ cipher.w130;
    cipher.w96 = cipher.w130 ^ cipher.w96;
    cipher.w96 = cipher.w96 & ~cipher.w38;
    cipher.w96 = cipher.w184 ^ cipher.w96;
    // w55 selects per lane for w124, w64, w86 and w10; the first three have their complements
    // stored right after, in w174, w82 and w178.
    cipher.w55 = cipher.w96 ^ cipher.w55;
    cipher.w174 = cipher.w55 & ~cipher.w174;
    cipher.w174 = cipher.w182 ^ cipher.w174;
    cipher.w124 = cipher.w174 ^ cipher.w124;
    cipher.w174 = ~cipher.w124;
    cipher.w64 = cipher.w55 & cipher.w64;
    cipher.w64 = cipher.w82 ^ cipher.w64;
    cipher.w64 = cipher.w64 ^ cipher.w187;
    cipher.w82 = ~cipher.w64;
    cipher.w178 = cipher.w55 & ~cipher.w178;
    cipher.w178 = cipher.w111 ^ cipher.w178;
    cipher.w86 = cipher.w178 ^ cipher.w86;
    cipher.w178 = ~cipher.w86;
    cipher.w99 = cipher.w55 & cipher.w99;
    cipher.w99 = cipher.w142 ^ cipher.w99;
    cipher.w10 = cipher.w99 ^ cipher.w10;
    // w99 = w132 ^ w108 goes into w85 before w99 is reset to w93 | w132.
    cipher.w99 = cipher.w132 ^ cipher.w108;
    cipher.w85 = cipher.w99 ^ cipher.w85;
    cipher.w99 = cipher.w93 | cipher.w132;
    cipher.w142 = cipher.w108 & ~cipher.w99;
    cipher.w142 = cipher.w162 ^ cipher.w142;
    cipher.w162 = cipher.w108 & cipher.w99;
    cipher.w162 = cipher.w99 ^ cipher.w162;
    cipher.w162 = cipher.w36 | cipher.w162;
    cipher.w162 = cipher.w142 ^ cipher.w162;
    cipher.w18 = cipher.w99 ^ cipher.w18;
    cipher.w18 = cipher.w18 & ~cipher.w187;
    cipher.w18 = cipher.w162 ^ cipher.w18;
    cipher.w162 = cipher.w108 & ~cipher.w99;
    cipher.w162 = cipher.w93 ^ cipher.w162;
    cipher.w162 = cipher.w162 & ~cipher.w36;
    cipher.w162 = cipher.w180 ^ cipher.w162;
    cipher.w158 = cipher.w162 ^ cipher.w158;
    cipher.w162 = cipher.w108 & ~cipher.w99;
    cipher.w162 = cipher.w48 ^ cipher.w162;
    cipher.w162 = cipher.w162 & cipher.w36;
    cipher.w162 = cipher.w93 ^ cipher.w162;
    cipher.w147 = cipher.w162 ^ cipher.w147;
    cipher.w147 = cipher.w147 | cipher.w140;
    cipher.w147 = cipher.w18 ^ cipher.w147;
    cipher.w5 = cipher.w147 ^ cipher.w5;
    cipher.w147 = cipher.w5 & ~cipher.w84;
    // w162 = w51 & ~(w5 & ~w18) reduces to w51 & ~(w5 & w56).
    cipher.w18 = cipher.w5 & ~cipher.w56;
    cipher.w162 = cipher.w5 & ~cipher.w18;
    cipher.w162 = cipher.w51 & ~cipher.w162;
    cipher.w166 = cipher.w18 ^ cipher.w166;
    cipher.w48 = cipher.w18 ^ cipher.w51;
    cipher.w180 = cipher.w51 & cipher.w18;
    cipher.w142 = cipher.w51 & cipher.w18;
    cipher.w111 = cipher.w5 & ~cipher.w84;
    cipher.w111 = cipher.w21 ^ cipher.w111;
    cipher.w182 = cipher.w5 & ~cipher.w21;
    cipher.w96 = cipher.w5 ^ cipher.w21;
    cipher.w184 = cipher.w84 | cipher.w96;
    cipher.w130 = cipher.w96 & ~cipher.w84;
    cipher.w57 = cipher.w84 | cipher.w96;
    cipher.w104 = cipher.w96 & ~cipher.w84;
    cipher.w0 = cipher.w51 & cipher.w5;
    cipher.w179 = cipher.w51 & ~cipher.w5;
    cipher.w154 = cipher.w84 | cipher.w5;
    cipher.w154 = cipher.w96 ^ cipher.w154;
    cipher.w96 = cipher.w21 | cipher.w5;
    cipher.w137 = cipher.w84 | cipher.w96;
    cipher.w96 = cipher.w96 & ~cipher.w21;
    cipher.w72 = cipher.w84 | cipher.w96;
    cipher.w137 = cipher.w96 ^ cipher.w137;
    cipher.w96 = cipher.w51 & cipher.w5;
    cipher.w138 = cipher.w51 & ~cipher.w5;
    cipher.w19 = cipher.w56 | cipher.w5;
    cipher.w163 = cipher.w19 ^ cipher.w51;
    cipher.w181 = cipher.w51 & ~cipher.w19;
    cipher.w181 = cipher.w56 ^ cipher.w181;
    cipher.w183 = cipher.w51 & ~cipher.w19;
    cipher.w141 = cipher.w19 ^ cipher.w141;
    cipher.w141 = cipher.w97 & ~cipher.w141;
    cipher.w19 = cipher.w51 & ~cipher.w5;
    cipher.w19 = cipher.w18 ^ cipher.w19;
    cipher.w114 = cipher.w5 & cipher.w21;
    cipher.w144 = cipher.w21 & ~cipher.w114;
    cipher.w184 = cipher.w144 ^ cipher.w184;
    cipher.w104 = cipher.w144 ^ cipher.w104;
    cipher.w98 = cipher.w84 | cipher.w144;
    cipher.w98 = cipher.w144 ^ cipher.w98;
    cipher.w139 = cipher.w114 ^ cipher.w139;
    cipher.w114 = cipher.w56 & ~cipher.w5;
    cipher.w144 = cipher.w51 & ~cipher.w114;
    cipher.w162 = cipher.w114 ^ cipher.w162;
    cipher.w96 = cipher.w114 ^ cipher.w96;
    cipher.w142 = cipher.w114 ^ cipher.w142;
    cipher.w125 = cipher.w114 | cipher.w5;
    cipher.w180 = cipher.w125 ^ cipher.w180;
    cipher.w144 = cipher.w125 ^ cipher.w144;
    cipher.w144 = cipher.w97 & cipher.w144;
    cipher.w125 = cipher.w51 & ~cipher.w114;
    cipher.w125 = cipher.w114 ^ cipher.w125;
    cipher.w70 = cipher.w51 & cipher.w114;
    cipher.w70 = cipher.w18 ^ cipher.w70;
    cipher.w138 = cipher.w114 ^ cipher.w138;
    cipher.w157 = cipher.w114 ^ cipher.w51;
    cipher.w88 = cipher.w51 & cipher.w5;
    cipher.w88 = cipher.w56 ^ cipher.w88;
    cipher.w87 = cipher.w56 ^ cipher.w5;
    cipher.w43 = cipher.w51 & cipher.w87;
    cipher.w43 = cipher.w56 ^ cipher.w43;
    cipher.w92 = cipher.w87 ^ cipher.w51;
    cipher.w179 = cipher.w87 ^ cipher.w179;
    cipher.w87 = cipher.w21 & ~cipher.w5;
    cipher.w147 = cipher.w87 ^ cipher.w147;
    cipher.w69 = cipher.w5 ^ cipher.w84;
    // w99 was w93 | w132, so masking with ~w132 leaves w93 & ~w132, which is ORed into w36.
    cipher.w99 = cipher.w99 & ~cipher.w132;
    cipher.w36 = cipher.w36 | cipher.w99;
    cipher.w36 = cipher.w133 ^ cipher.w36;
    cipher.w36 = cipher.w36 & ~cipher.w187;
    cipher.w133 = cipher.w108 & ~cipher.w132;
    cipher.w133 = cipher.w132 ^ cipher.w133;
    cipher.w153 = cipher.w133 ^ cipher.w153;
    cipher.w36 = cipher.w153 ^ cipher.w36;
    cipher.w36 = cipher.w36 & ~cipher.w140;
    cipher.w36 = cipher.w158 ^ cipher.w36;
    cipher.w115 = cipher.w36 ^ cipher.w115;
    // w153 and w118 both get w115 | w89, and w36, w133 and w109 all get w89 & ~w115.
    cipher.w36 = cipher.w89 & ~cipher.w115;
    cipher.w158 = cipher.w89 ^ cipher.w115;
    cipher.w153 = cipher.w115 | cipher.w89;
    cipher.w133 = cipher.w89 & ~cipher.w115;
    cipher.w118 = cipher.w115 | cipher.w89;
    cipher.w109 = cipher.w89 & ~cipher.w115;
    // w89 ^ (w89 & ~w115) reduces to w89 & w115, so w35 becomes w134 & ~(w89 & w115 & w112).
    cipher.w35 = cipher.w89 & ~cipher.w115;
    cipher.w35 = cipher.w89 ^ cipher.w35;
    cipher.w35 = cipher.w35 & cipher.w112;
    cipher.w35 = cipher.w134 & ~cipher.w35;
    cipher.w78 = cipher.w132 & ~cipher.w78;
    cipher.w78 = cipher.w27 ^ cipher.w78;
    cipher.w73 = cipher.w78 ^ cipher.w73;
    cipher.w73 = cipher.w73 | cipher.w38;
    cipher.w73 = cipher.w156 ^ cipher.w73;
    cipher.w29 = cipher.w73 ^ cipher.w29;
    cipher.w73 = cipher.w71 & ~cipher.w29;
    cipher.w73 = cipher.w37 ^ cipher.w73;
    cipher.w73 = cipher.w45 | cipher.w73;
    // w172 ^ (w172 & ~w29) reduces to w172 & w29, with w172 still w7 & ~w37.
    cipher.w156 = cipher.w172 & ~cipher.w29;
    cipher.w156 = cipher.w172 ^ cipher.w156;
    cipher.w78 = cipher.w156 & ~cipher.w45;
    cipher.w182 = cipher.w182 & cipher.w29;
    cipher.w182 = cipher.w98 ^ cipher.w182;
    cipher.w182 = cipher.w37 & cipher.w182;
    cipher.w27 = cipher.w29 | cipher.w71;
    cipher.w27 = cipher.w7 ^ cipher.w27;
    cipher.w27 = cipher.w45 & ~cipher.w27;
    cipher.w130 = cipher.w29 & ~cipher.w130;
    cipher.w130 = cipher.w137 ^ cipher.w130;
    cipher.w137 = cipher.w101 & ~cipher.w29;
    // w37 ^ (w29 | w37) reduces to w29 & ~w37; w29=1, w37=0 gives 1.
    cipher.w151 = cipher.w29 | cipher.w37;
    cipher.w151 = cipher.w37 ^ cipher.w151;
    cipher.w78 = cipher.w151 ^ cipher.w78;
    cipher.w148 = cipher.w151 ^ cipher.w148;
    cipher.w148 = cipher.w53 & ~cipher.w148;
    cipher.w148 = cipher.w78 ^ cipher.w148;
    cipher.w151 = cipher.w151 & ~cipher.w45;
    // w110, w13 and w78 all read w45 & ~w78 while w78 holds w29 | w7, so the reassignment of w78
    // must stay last of the three.
    cipher.w78 = cipher.w29 | cipher.w7;
    cipher.w110 = cipher.w45 & ~cipher.w78;
    cipher.w110 = cipher.w101 ^ cipher.w110;
    cipher.w110 = cipher.w53 & cipher.w110;
    cipher.w13 = cipher.w45 & ~cipher.w78;
    cipher.w13 = cipher.w137 ^ cipher.w13;
    cipher.w110 = cipher.w13 ^ cipher.w110;
    cipher.w78 = cipher.w45 & ~cipher.w78;
    cipher.w78 = cipher.w37 ^ cipher.w78;
    cipher.w78 = cipher.w53 & ~cipher.w78;
    cipher.w68 = cipher.w29 | cipher.w68;
    cipher.w68 = cipher.w71 ^ cipher.w68;
    cipher.w127 = cipher.w68 ^ cipher.w127;
    cipher.w78 = cipher.w127 ^ cipher.w78;
    cipher.w127 = cipher.w175 ^ cipher.w29;
    cipher.w151 = cipher.w127 ^ cipher.w151;
    cipher.w184 = cipher.w184 & ~cipher.w29;
    cipher.w184 = cipher.w98 ^ cipher.w184;
    cipher.w184 = cipher.w37 & ~cipher.w184;
    cipher.w98 = cipher.w94 & ~cipher.w29;
    cipher.w98 = cipher.w172 ^ cipher.w98;
    cipher.w102 = cipher.w98 ^ cipher.w102;
    cipher.w102 = cipher.w53 & cipher.w102;
    cipher.w73 = cipher.w98 ^ cipher.w73;
    cipher.w94 = cipher.w94 & ~cipher.w29;
    cipher.w94 = cipher.w45 & ~cipher.w94;
    cipher.w94 = cipher.w127 ^ cipher.w94;
    cipher.w111 = cipher.w29 & cipher.w111;
    cipher.w111 = cipher.w69 ^ cipher.w111;
    cipher.w69 = cipher.w45 | cipher.w29;
    cipher.w102 = cipher.w69 ^ cipher.w102;
    cipher.w57 = cipher.w29 | cipher.w57;
    cipher.w57 = cipher.w87 ^ cipher.w57;
    cipher.w57 = cipher.w37 & cipher.w57;
    cipher.w57 = cipher.w111 ^ cipher.w57;
    cipher.w87 = cipher.w29 & cipher.w87;
    cipher.w87 = cipher.w72 ^ cipher.w87;
    cipher.w87 = cipher.w37 & ~cipher.w87;
    cipher.w87 = cipher.w130 ^ cipher.w87;
    cipher.w130 = cipher.w172 & ~cipher.w29;
    cipher.w130 = cipher.w175 ^ cipher.w130;
    cipher.w130 = cipher.w130 & ~cipher.w45;
    cipher.w130 = cipher.w156 ^ cipher.w130;
    cipher.w130 = cipher.w53 & ~cipher.w130;
    cipher.w147 = cipher.w29 & cipher.w147;
    cipher.w147 = cipher.w154 ^ cipher.w147;
    cipher.w184 = cipher.w147 ^ cipher.w184;
    cipher.w104 = cipher.w29 & ~cipher.w104;
    cipher.w104 = cipher.w139 ^ cipher.w104;
    cipher.w182 = cipher.w104 ^ cipher.w182;
    cipher.w104 = cipher.w71 & ~cipher.w29;
    cipher.w104 = cipher.w101 ^ cipher.w104;
    cipher.w104 = cipher.w104 & ~cipher.w45;
    cipher.w104 = cipher.w127 ^ cipher.w104;
    cipher.w130 = cipher.w104 ^ cipher.w130;
    cipher.w175 = cipher.w29 | cipher.w175;
    cipher.w175 = cipher.w71 ^ cipher.w175;
    cipher.w27 = cipher.w175 ^ cipher.w27;
    cipher.w27 = cipher.w53 & ~cipher.w27;
    cipher.w27 = cipher.w151 ^ cipher.w27;
    cipher.w151 = cipher.w7 & ~cipher.w29;
    cipher.w151 = cipher.w7 ^ cipher.w151;
    cipher.w151 = cipher.w151 & ~cipher.w45;
    cipher.w151 = cipher.w29 ^ cipher.w151;
    cipher.w151 = cipher.w53 & cipher.w151;
    cipher.w151 = cipher.w73 ^ cipher.w151;
    cipher.w172 = cipher.w172 & ~cipher.w29;
    cipher.w172 = cipher.w172 & cipher.w45;
    cipher.w172 = cipher.w53 & ~cipher.w172;
    cipher.w172 = cipher.w94 ^ cipher.w172;
    // w94 recomputes w93 & ~w132, ANDs it with w108, and folds it into w185 and w74, which
    // together finish w23.
    cipher.w94 = cipher.w93 & ~cipher.w132;
    cipher.w94 = cipher.w108 & cipher.w94;
    cipher.w185 = cipher.w94 ^ cipher.w185;
    cipher.w185 = cipher.w187 | cipher.w185;
    cipher.w185 = cipher.w99 ^ cipher.w185;
    cipher.w185 = cipher.w185 & ~cipher.w140;
    cipher.w74 = cipher.w94 ^ cipher.w74;
    cipher.w74 = cipher.w187 | cipher.w74;
    cipher.w74 = cipher.w85 ^ cipher.w74;
    cipher.w185 = cipher.w74 ^ cipher.w185;
    cipher.w23 = cipher.w185 ^ cipher.w23;
    // w91 still holds w154 ^ w5 as formed mid-round, so this result depends on that earlier
    // snapshot, not on the later w5 or w154.
    cipher.w91 = cipher.w33 & ~cipher.w91;
  }
}
