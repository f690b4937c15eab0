/*
 * Applies one fixed, branch-free boolean network to a shared BitsliceCipher state. permute runs a
 * straight-line list of AND, AND-NOT, OR and XOR assignments over the state's wN fields, and data
 * enters and leaves only through those fields. Every operation is bitwise, so each bit position of
 * the fields is computed independently of the others. Fields such as w3, w6, w7 and w8 are only
 * read, so they must be loaded before the call; many others are rewritten repeatedly and act as
 * scratch whose meaning changes from step to step. Values left in fields such as w125, w134, w167
 * and w181 are not read again within permute and remain in state for later readers.
 */
package com.google.android.crypto;

/**
 * Holds nothing but the reference to the shared state. What a call to permute produces depends
 * only on the values of that object's fields when the call begins.
 */
final class RoundTransform implements PermutationCallback {

  /**
   * Keeps the given object rather than a copy. Each call to permute reads and rewrites that object's
   * fields in place. Transforms built on the same state therefore see each other's results, and
   * calls on one state must not overlap, because every step is a read-modify-write of shared
   * fields.
   */
  RoundTransform(BitsliceCipher state) {
    this.state = state;
  }

  /**
   * Final, so one transform stays bound to the same state object for its whole life. The object's
   * wN fields are plain assignable fields, and they are the only storage permute reads and writes.
   */
  final BitsliceCipher state;

  /**
   * Executes the network once from top to bottom with no branches or loops, so every call performs
   * the same sequence of operations whatever the field values are. A field written early may be
   * read many steps later, after other fields around it have been reused. Moving, merging or
   * deleting any assignment can therefore change every value computed after it.
   */
  @Override
  public void permute(byte[] input, byte[] output) {
    // The first three steps compute w4 ^ (w3 & ~(w2 ^ w1)) into w1. For example, w2=0110 and
    // w1=0011 give 0101; its complement masked by w3=1100 gives 1000; XOR with w4=0001 gives 1001.
    // The incoming w1 is consumed here.
    state.w1 = state.w2 ^ state.w1;
    state.w1 = state.w3 & ~state.w1;
    state.w1 = state.w4 ^ state.w1;
    // w5 is updated before any other step reads it, so every later use of w5 in permute sees this
    // folded value, not the one the caller left.
    state.w5 = state.w1 ^ state.w5;
    // w1 is reused from here on to hold w6 | w5. No statement overwrites w1 again until the step
    // that XORs w16 into it, in the block driven by w153. Any new write to w1 in between would
    // change that result.
    state.w1 = state.w6 | state.w5;
    // w4 is likewise reused as a temporary here. Its value from this line is read for w11 and w16
    // and is then replaced by w2 ^ (w8 & w5).
    state.w4 = state.w7 | state.w5;
    state.w2 = state.w5 & state.w7;
    state.w9 = state.w8 & state.w2;
    state.w10 = state.w7 ^ state.w5;
    state.w11 = state.w8 & ~state.w10;
    state.w11 = state.w4 ^ state.w11;
    state.w12 = state.w8 & state.w10;
    // x ^ (y & x) equals x & ~y, so w12 ends as w10 & ~w8. With w10=1100 and w8=1010, w8 & w10 is
    // 1000, and 1000 ^ 1100 gives 0100, which equals 1100 & 0101.
    state.w12 = state.w10 ^ state.w12;
    state.w13 = state.w8 & ~state.w10;
    state.w14 = state.w10 ^ state.w8;
    state.w15 = state.w8 & ~state.w5;
    state.w16 = state.w8 & state.w5;
    state.w16 = state.w4 ^ state.w16;
    state.w4 = state.w8 & state.w5;
    state.w4 = state.w2 ^ state.w4;
    // w2 now becomes w5 & w6, dropping the w5 & w7 value it held. That earlier value has already
    // fed w9 and w4. The new one is kept until it is masked by w67 in the second section.
    state.w2 = state.w5 & state.w6;
    state.w17 = state.w7 & ~state.w5;
    state.w18 = state.w8 & ~state.w17;
    state.w19 = state.w17 | state.w5;
    state.w20 = state.w8 & state.w19;
    state.w20 = state.w17 ^ state.w20;
    // This folds w19 into the caller's w21, and it must run before the next step rewrites w19 as
    // w10 ^ (w8 & w19).
    state.w21 = state.w19 ^ state.w21;
    state.w19 = state.w8 & state.w19;
    state.w19 = state.w10 ^ state.w19;
    state.w17 = state.w8 & ~state.w17;
    state.w10 = state.w8 & state.w5;
    state.w10 = state.w7 ^ state.w10;
    state.w22 = state.w8 & ~state.w5;
    state.w23 = state.w5 & ~state.w7;
    // Because w23 is w5 & ~w7, w5 & ~w23 reduces to w5 & w7. With w5=1100 and w7=1010, w23 is 0100
    // and w24 is 1000. That value is XORed into w18 and into the caller's w27 before w24 is
    // reused.
    state.w24 = state.w5 & ~state.w23;
    state.w18 = state.w24 ^ state.w18;
    state.w27 = state.w24 ^ state.w27;
    state.w24 = state.w8 & ~state.w23;
    state.w24 = state.w23 ^ state.w24;
    state.w22 = state.w23 ^ state.w22;
    state.w25 = state.w8 & ~state.w23;
    state.w25 = state.w5 ^ state.w25;
    state.w26 = state.w23 ^ state.w8;
    // The second section begins here and no longer touches the first section's temporaries. Its
    // reads of w29, w33, w39 and w44 see the caller's values, because those fields are rewritten
    // only much later in permute.
    state.w28 = state.w29 ^ state.w28;
    state.w30 = state.w28 & state.w31;
    state.w30 = state.w32 ^ state.w30;
    state.w30 = state.w33 & ~state.w30;
    state.w30 = state.w34 ^ state.w30;
    state.w35 = state.w30 ^ state.w35;
    state.w36 = state.w35 ^ state.w36;
    state.w37 = state.w28 ^ state.w37;
    state.w37 = state.w33 & ~state.w37;
    state.w37 = state.w38 ^ state.w37;
    // AND-NOT clears every bit set in w39. With w37=1110 and w39=0110, the result is 1000.
    state.w37 = state.w37 & ~state.w39;
    state.w40 = state.w28 ^ state.w40;
    state.w41 = state.w40 ^ state.w41;
    state.w37 = state.w41 ^ state.w37;
    state.w42 = state.w37 ^ state.w42;
    // Reads the caller's w44. w44 is replaced further down by w99 ^ w44, and only the steps after
    // that see the new value.
    state.w43 = state.w43 & ~state.w44;
    state.w45 = state.w43 ^ state.w45;
    state.w46 = state.w45 ^ state.w46;
    state.w46 = state.w47 & ~state.w46;
    state.w46 = state.w48 ^ state.w46;
    // w49 is updated here and then serves as the mask for the long run of w49 & ... and w49 & ~...
    // terms that follow. It changes again once w163 is folded into it.
    state.w49 = state.w46 ^ state.w49;
    state.w46 = state.w50 ^ state.w49;
    // Keeps only the bits of w49 that are clear in the old w51. With w49=1100 and w51=0110, the
    // result is 1000.
    state.w51 = state.w49 & ~state.w51;
    state.w52 = state.w49 & state.w52;
    state.w52 = state.w53 ^ state.w52;
    state.w52 = state.w54 & ~state.w52;
    state.w53 = state.w49 & ~state.w55;
    state.w53 = state.w56 ^ state.w53;
    state.w53 = state.w54 & state.w53;
    state.w56 = state.w49 & state.w57;
    state.w56 = state.w58 ^ state.w56;
    state.w59 = state.w49 & state.w59;
    state.w59 = state.w54 & state.w59;
    state.w59 = state.w51 ^ state.w59;
    // These OR steps read the caller's w60. w60 is rewritten as w22 ^ w60 later, so the OR terms
    // here and the ones near the end use different values of w60.
    state.w59 = state.w60 | state.w59;
    state.w61 = state.w49 & state.w61;
    state.w61 = state.w62 ^ state.w61;
    state.w63 = state.w49 & state.w63;
    state.w63 = state.w54 & ~state.w63;
    state.w64 = state.w49 & ~state.w64;
    state.w64 = state.w50 ^ state.w64;
    state.w64 = state.w54 & ~state.w64;
    state.w64 = state.w61 ^ state.w64;
    state.w64 = state.w60 | state.w64;
    state.w65 = state.w49 & ~state.w65;
    state.w65 = state.w66 ^ state.w65;
    state.w52 = state.w65 ^ state.w52;
    state.w64 = state.w52 ^ state.w64;
    // w67 becomes a key mask: the next five assignments derive w64, w52, w65, w66 and w61 from it
    // and w36. Later blocks test w67 against w130, w131 and w153.
    state.w67 = state.w64 ^ state.w67;
    // Combines the first section's w5 & w6 held in w2 with the new w67. That is the first point
    // where the two sections' values meet.
    state.w2 = state.w67 & ~state.w2;
    // With w67=1100 and w36=1010, the five masks come out as w64=0100, w52=1110, w65=0100,
    // w66=1000 and w61=0010. w65 is w52 & ~w36 = w67 & ~w36, the same bits as w64.
    state.w64 = state.w67 & ~state.w36;
    state.w52 = state.w36 | state.w67;
    state.w65 = state.w52 & ~state.w36;
    state.w66 = state.w67 & state.w36;
    state.w61 = state.w36 & ~state.w67;
    state.w68 = state.w49 & state.w68;
    state.w68 = state.w69 ^ state.w68;
    state.w53 = state.w68 ^ state.w53;
    state.w53 = state.w60 | state.w53;
    state.w70 = state.w49 & ~state.w70;
    state.w70 = state.w71 ^ state.w70;
    state.w70 = state.w54 & state.w70;
    state.w70 = state.w56 ^ state.w70;
    state.w53 = state.w70 ^ state.w53;
    state.w72 = state.w53 ^ state.w72;
    state.w27 = state.w72 & ~state.w27;
    state.w73 = state.w49 & state.w73;
    state.w73 = state.w74 ^ state.w73;
    state.w73 = state.w54 & state.w73;
    state.w73 = state.w46 ^ state.w73;
    state.w75 = state.w49 & ~state.w75;
    state.w75 = state.w76 ^ state.w75;
    state.w77 = state.w49 & ~state.w77;
    state.w77 = state.w78 ^ state.w77;
    state.w77 = state.w54 & ~state.w77;
    state.w77 = state.w75 ^ state.w77;
    state.w77 = state.w77 & ~state.w60;
    state.w77 = state.w73 ^ state.w77;
    state.w79 = state.w77 ^ state.w79;
    // w77 is reused here as w79 | w80. Its earlier value, folded into w79 on the previous step, is
    // not needed again.
    state.w77 = state.w79 | state.w80;
    state.w81 = state.w81 & ~state.w49;
    state.w81 = state.w62 ^ state.w81;
    state.w63 = state.w81 ^ state.w63;
    state.w59 = state.w63 ^ state.w59;
    state.w82 = state.w59 ^ state.w82;
    // w43 at this point still holds the value computed from w43 & ~w44 in the second section.
    state.w83 = state.w83 & ~state.w43;
    state.w83 = state.w84 & ~state.w83;
    state.w83 = state.w85 ^ state.w83;
    state.w86 = state.w83 ^ state.w86;
    // w87 is folded here and is read by almost every step of the following block. Only the late
    // step that XORs w172 into it changes it again, and nothing reads it after that.
    state.w87 = state.w86 ^ state.w87;
    state.w86 = state.w87 & ~state.w88;
    state.w86 = state.w89 ^ state.w86;
    state.w83 = state.w86 & ~state.w90;
    state.w86 = state.w90 | state.w86;
    state.w85 = state.w91 ^ state.w87;
    state.w59 = state.w85 & ~state.w90;
    state.w92 = state.w85 ^ state.w92;
    state.w63 = state.w93 ^ state.w87;
    state.w63 = state.w63 & ~state.w90;
    state.w81 = state.w87 & state.w3;
    state.w81 = state.w89 ^ state.w81;
    // OR with w87 sets every bit that is set in w87, whatever w94 held. With w94=0001 and
    // w87=1100, the result is 1101.
    state.w94 = state.w94 | state.w87;
    state.w94 = state.w95 ^ state.w94;
    state.w96 = state.w87 | state.w96;
    state.w96 = state.w97 ^ state.w96;
    state.w96 = state.w98 | state.w96;
    state.w97 = state.w99 ^ state.w87;
    state.w100 = state.w97 ^ state.w100;
    state.w97 = state.w87 & ~state.w3;
    state.w97 = state.w91 ^ state.w97;
    state.w101 = state.w101 | state.w87;
    state.w101 = state.w102 ^ state.w101;
    state.w95 = state.w103 | state.w87;
    state.w95 = state.w98 | state.w95;
    state.w62 = state.w87 & state.w89;
    state.w73 = state.w62 & ~state.w90;
    state.w75 = state.w87 & state.w104;
    state.w75 = state.w104 ^ state.w75;
    state.w59 = state.w75 ^ state.w59;
    state.w75 = state.w87 & ~state.w105;
    state.w75 = state.w89 ^ state.w75;
    state.w83 = state.w75 ^ state.w83;
    state.w83 = state.w106 | state.w83;
    state.w107 = state.w87 & state.w107;
    state.w107 = state.w108 ^ state.w107;
    state.w75 = state.w109 & ~state.w87;
    state.w75 = state.w110 ^ state.w75;
    state.w75 = state.w75 & ~state.w98;
    state.w75 = state.w111 ^ state.w75;
    state.w75 = state.w112 & ~state.w75;
    state.w75 = state.w100 ^ state.w75;
    // w113 is folded here and later used as a mask or OR term in the blocks driven by w84 and
    // w180. Those blocks must keep running after this step.
    state.w113 = state.w75 ^ state.w113;
    state.w75 = state.w87 & state.w104;
    state.w75 = state.w75 & ~state.w90;
    state.w100 = state.w87 & ~state.w104;
    state.w100 = state.w89 ^ state.w100;
    state.w100 = state.w100 & ~state.w90;
    state.w100 = state.w97 ^ state.w100;
    state.w100 = state.w100 & ~state.w106;
    state.w100 = state.w81 ^ state.w100;
    state.w100 = state.w114 | state.w100;
    state.w81 = state.w87 & state.w108;
    state.w95 = state.w81 ^ state.w95;
    state.w95 = state.w112 & state.w95;
    state.w81 = state.w87 & ~state.w3;
    state.w81 = state.w115 ^ state.w81;
    state.w97 = state.w90 | state.w81;
    state.w75 = state.w81 ^ state.w75;
    state.w116 = state.w116 | state.w87;
    state.w116 = state.w117 ^ state.w116;
    state.w116 = state.w116 & ~state.w98;
    state.w116 = state.w94 ^ state.w116;
    state.w94 = state.w87 & state.w3;
    state.w94 = state.w115 ^ state.w94;
    state.w63 = state.w94 ^ state.w63;
    state.w63 = state.w106 | state.w63;
    state.w63 = state.w59 ^ state.w63;
    state.w63 = state.w63 | state.w114;
    state.w59 = state.w87 & state.w91;
    state.w59 = state.w115 ^ state.w59;
    state.w118 = state.w87 & state.w118;
    state.w118 = state.w119 ^ state.w118;
    state.w96 = state.w118 ^ state.w96;
    state.w118 = state.w87 & ~state.w115;
    state.w118 = state.w91 ^ state.w118;
    state.w120 = state.w118 ^ state.w120;
    state.w73 = state.w118 ^ state.w73;
    state.w73 = state.w73 & ~state.w106;
    state.w99 = state.w99 | state.w87;
    state.w99 = state.w119 ^ state.w99;
    state.w99 = state.w98 | state.w99;
    state.w99 = state.w101 ^ state.w99;
    state.w99 = state.w112 & state.w99;
    state.w99 = state.w96 ^ state.w99;
    // w121 receives a folded result and is not read again within permute.
    state.w121 = state.w99 ^ state.w121;
    state.w99 = state.w87 & state.w104;
    state.w99 = state.w105 ^ state.w99;
    state.w105 = state.w90 & ~state.w99;
    state.w105 = state.w118 ^ state.w105;
    state.w105 = state.w105 & ~state.w106;
    state.w105 = state.w75 ^ state.w105;
    state.w105 = state.w114 | state.w105;
    state.w99 = state.w90 | state.w99;
    state.w99 = state.w62 ^ state.w99;
    state.w99 = state.w106 | state.w99;
    state.w99 = state.w120 ^ state.w99;
    state.w99 = state.w99 & ~state.w114;
    state.w120 = state.w87 & ~state.w88;
    state.w120 = state.w90 | state.w120;
    state.w120 = state.w59 ^ state.w120;
    state.w83 = state.w120 ^ state.w83;
    state.w100 = state.w83 ^ state.w100;
    // w122 is folded, and the next line derives w100 = w122 ^ w80. Several masks of w122 and w80
    // follow, and they are recombined with w180 much later.
    state.w122 = state.w100 ^ state.w122;
    state.w100 = state.w122 ^ state.w80;
    state.w83 = state.w100 & ~state.w7;
    state.w120 = state.w80 & ~state.w122;
    state.w59 = state.w120 & state.w7;
    state.w62 = state.w80 & ~state.w122;
    state.w75 = state.w80 & state.w122;
    // By the same x ^ (y & x) identity, w75 ends as w122 & ~w80. The same bits are also computed
    // directly into w120 and w62 just above.
    state.w75 = state.w122 ^ state.w75;
    state.w83 = state.w75 ^ state.w83;
    state.w83 = state.w42 & ~state.w83;
    state.w109 = state.w87 & ~state.w109;
    state.w109 = state.w108 ^ state.w109;
    state.w109 = state.w98 | state.w109;
    state.w109 = state.w107 ^ state.w109;
    state.w109 = state.w112 & ~state.w109;
    state.w109 = state.w116 ^ state.w109;
    // w123 is folded here. The following block feeds it, with w72 and w42, into the first
    // section's temporaries w4, w17, w15, w26, w23, w20, w9 and w22.
    state.w123 = state.w109 ^ state.w123;
    state.w4 = state.w4 & state.w123;
    state.w4 = state.w11 ^ state.w4;
    state.w4 = state.w72 & ~state.w4;
    state.w17 = state.w123 | state.w17;
    state.w17 = state.w11 ^ state.w17;
    state.w27 = state.w17 ^ state.w27;
    state.w15 = state.w15 & ~state.w123;
    state.w15 = state.w21 ^ state.w15;
    state.w15 = state.w72 & state.w15;
    state.w17 = state.w18 & state.w123;
    state.w17 = state.w13 ^ state.w17;
    state.w4 = state.w17 ^ state.w4;
    state.w4 = state.w42 & ~state.w4;
    state.w4 = state.w27 ^ state.w4;
    // w182 is folded and is read again only in the block driven by w29, where it masks the w170,
    // w85, w1, w168, w162 and w15 results.
    state.w182 = state.w4 ^ state.w182;
    state.w4 = state.w123 & state.w21;
    state.w4 = state.w7 ^ state.w4;
    state.w26 = state.w123 & ~state.w26;
    state.w26 = state.w124 ^ state.w26;
    state.w26 = state.w72 & ~state.w26;
    state.w23 = state.w23 & state.w123;
    state.w23 = state.w20 ^ state.w23;
    state.w23 = state.w72 & ~state.w23;
    state.w23 = state.w4 ^ state.w23;
    state.w4 = state.w22 & state.w123;
    state.w4 = state.w24 ^ state.w4;
    state.w4 = state.w72 & state.w4;
    state.w24 = state.w123 | state.w7;
    state.w24 = state.w14 ^ state.w24;
    state.w20 = state.w123 & ~state.w14;
    state.w20 = state.w10 ^ state.w20;
    state.w20 = state.w72 & state.w20;
    state.w20 = state.w24 ^ state.w20;
    state.w25 = state.w25 & ~state.w123;
    state.w25 = state.w21 ^ state.w25;
    state.w18 = state.w123 & ~state.w18;
    state.w18 = state.w7 ^ state.w18;
    state.w26 = state.w18 ^ state.w26;
    state.w26 = state.w42 & ~state.w26;
    state.w26 = state.w20 ^ state.w26;
    // w112 still holds the caller's value here; it is first overwritten in the block driven by
    // w84. Moving this step below that block would change w26.
    state.w26 = state.w26 ^ state.w112;
    state.w16 = state.w123 & ~state.w16;
    state.w16 = state.w14 ^ state.w16;
    state.w15 = state.w16 ^ state.w15;
    state.w9 = state.w9 & state.w123;
    state.w9 = state.w12 ^ state.w9;
    state.w4 = state.w9 ^ state.w4;
    state.w4 = state.w42 & ~state.w4;
    state.w4 = state.w23 ^ state.w4;
    // w125 receives its final value for this call and is not read again within permute.
    state.w125 = state.w4 ^ state.w125;
    state.w22 = state.w22 & state.w123;
    state.w22 = state.w19 ^ state.w22;
    state.w22 = state.w72 & ~state.w22;
    state.w22 = state.w25 ^ state.w22;
    state.w22 = state.w42 & state.w22;
    state.w22 = state.w15 ^ state.w22;
    // The steps after this one see the new w60, while the earlier OR terms used the caller's
    // value.
    state.w60 = state.w22 ^ state.w60;
    state.w102 = state.w87 & ~state.w102;
    state.w102 = state.w103 ^ state.w102;
    state.w102 = state.w102 & ~state.w98;
    state.w103 = state.w87 & ~state.w104;
    state.w103 = state.w115 ^ state.w103;
    state.w103 = state.w103 & state.w90;
    state.w103 = state.w85 ^ state.w103;
    state.w85 = state.w87 & ~state.w3;
    state.w85 = state.w93 ^ state.w85;
    state.w97 = state.w85 ^ state.w97;
    state.w73 = state.w97 ^ state.w73;
    state.w99 = state.w73 ^ state.w99;
    // w44 is updated here, so every later AND with w44 uses this value instead of the caller's.
    state.w44 = state.w99 ^ state.w44;
    state.w93 = state.w87 & state.w93;
    state.w93 = state.w104 ^ state.w93;
    state.w93 = state.w90 | state.w93;
    state.w93 = state.w81 ^ state.w93;
    state.w93 = state.w93 & ~state.w106;
    state.w93 = state.w103 ^ state.w93;
    state.w105 = state.w93 ^ state.w105;
    state.w126 = state.w105 ^ state.w126;
    state.w105 = state.w126 | state.w127;
    state.w93 = state.w128 & ~state.w126;
    state.w88 = state.w87 & ~state.w88;
    state.w88 = state.w129 ^ state.w88;
    state.w86 = state.w88 ^ state.w86;
    state.w86 = state.w106 | state.w86;
    state.w86 = state.w92 ^ state.w86;
    state.w63 = state.w86 ^ state.w63;
    // w130 is folded here. The next block derives masks of it with w67, w36, w61, w64, w66, w5 and
    // w6, overwriting fields such as w9, w12, w14 and w16.
    state.w130 = state.w63 ^ state.w130;
    state.w63 = state.w130 & ~state.w67;
    state.w86 = state.w130 & state.w67;
    state.w86 = state.w36 ^ state.w86;
    state.w92 = state.w130 & state.w66;
    state.w88 = state.w130 & state.w67;
    state.w88 = state.w52 ^ state.w88;
    state.w129 = state.w5 & ~state.w130;
    state.w103 = state.w130 & ~state.w6;
    state.w81 = state.w130 & state.w61;
    state.w81 = state.w66 ^ state.w81;
    state.w99 = state.w130 & ~state.w67;
    state.w99 = state.w66 ^ state.w99;
    state.w73 = state.w130 & ~state.w36;
    state.w73 = state.w52 ^ state.w73;
    state.w97 = state.w65 ^ state.w130;
    state.w85 = state.w130 | state.w5;
    // w85 is w130 | w5, so w85 & ~w5 reduces to w130 & ~w5. With w130=1100 and w5=1010 it is 0100.
    state.w115 = state.w85 & ~state.w5;
    state.w22 = state.w6 | state.w85;
    state.w15 = state.w85 & ~state.w6;
    state.w25 = state.w130 & state.w5;
    // w25 is w130 & w5, so w5 & ~w25 gives w5 & ~w130, the same bits as w129 above. With w130=1100
    // and w5=1010 it is 0010.
    state.w19 = state.w5 & ~state.w25;
    state.w4 = state.w19 & ~state.w6;
    state.w23 = state.w6 | state.w19;
    state.w9 = state.w52 ^ state.w130;
    state.w12 = state.w130 & state.w67;
    state.w16 = state.w130 ^ state.w5;
    state.w14 = state.w130 & ~state.w66;
    state.w14 = state.w67 ^ state.w14;
    state.w65 = state.w130 & ~state.w65;
    state.w65 = state.w36 ^ state.w65;
    state.w20 = state.w130 & state.w61;
    state.w20 = state.w67 ^ state.w20;
    state.w18 = state.w130 & ~state.w5;
    state.w18 = state.w18 & ~state.w6;
    state.w21 = state.w130 & state.w64;
    state.w21 = state.w66 ^ state.w21;
    state.w24 = state.w130 & state.w67;
    state.w24 = state.w66 ^ state.w24;
    state.w66 = state.w87 & ~state.w104;
    state.w66 = state.w111 ^ state.w66;
    state.w102 = state.w66 ^ state.w102;
    state.w95 = state.w102 ^ state.w95;
    // w131 is folded, then used to mask the w130-derived values. The results are further masked by
    // w132 and w133 and reduced into w134, w135, w136 and w137.
    state.w131 = state.w95 ^ state.w131;
    state.w95 = state.w131 & ~state.w67;
    state.w95 = state.w86 ^ state.w95;
    state.w20 = state.w20 & ~state.w131;
    state.w20 = state.w9 ^ state.w20;
    state.w9 = state.w92 & ~state.w131;
    state.w9 = state.w36 ^ state.w9;
    state.w9 = state.w9 & ~state.w132;
    state.w21 = state.w21 & ~state.w131;
    state.w21 = state.w12 ^ state.w21;
    state.w52 = state.w52 | state.w131;
    state.w52 = state.w88 ^ state.w52;
    state.w52 = state.w52 & ~state.w132;
    state.w88 = state.w24 & ~state.w131;
    state.w88 = state.w61 ^ state.w88;
    state.w88 = state.w88 & ~state.w132;
    state.w61 = state.w64 & ~state.w131;
    state.w61 = state.w24 ^ state.w61;
    state.w61 = state.w61 & ~state.w132;
    state.w61 = state.w21 ^ state.w61;
    state.w61 = state.w133 & ~state.w61;
    state.w21 = state.w131 & ~state.w67;
    state.w21 = state.w64 ^ state.w21;
    state.w64 = state.w81 & ~state.w131;
    state.w64 = state.w65 ^ state.w64;
    state.w88 = state.w64 ^ state.w88;
    state.w88 = state.w133 & ~state.w88;
    state.w64 = state.w82 & ~state.w131;
    state.w65 = state.w131 | state.w97;
    state.w65 = state.w65 & ~state.w132;
    state.w73 = state.w73 | state.w131;
    state.w73 = state.w99 ^ state.w73;
    state.w73 = state.w132 | state.w73;
    state.w73 = state.w95 ^ state.w73;
    state.w61 = state.w73 ^ state.w61;
    // w134 receives its final value here and is not read again within permute.
    state.w134 = state.w61 ^ state.w134;
    state.w61 = state.w131 & state.w63;
    state.w61 = state.w61 & ~state.w132;
    state.w61 = state.w21 ^ state.w61;
    state.w61 = state.w133 & ~state.w61;
    state.w21 = state.w14 & ~state.w131;
    state.w21 = state.w86 ^ state.w21;
    state.w65 = state.w21 ^ state.w65;
    state.w88 = state.w65 ^ state.w88;
    // w135 is folded here. It is read later with w39 and w106 in the block driven by w106.
    state.w135 = state.w88 ^ state.w135;
    state.w92 = state.w131 & ~state.w92;
    state.w92 = state.w14 ^ state.w92;
    state.w9 = state.w92 ^ state.w9;
    state.w97 = state.w131 & ~state.w97;
    state.w97 = state.w86 ^ state.w97;
    state.w52 = state.w97 ^ state.w52;
    state.w52 = state.w133 & ~state.w52;
    state.w52 = state.w9 ^ state.w52;
    state.w136 = state.w52 ^ state.w136;
    state.w63 = state.w131 & state.w63;
    state.w63 = state.w81 ^ state.w63;
    state.w63 = state.w132 | state.w63;
    state.w63 = state.w20 ^ state.w63;
    state.w61 = state.w63 ^ state.w61;
    // The masks that follow depend on w137 and w26. With w26=1100 and w137=1010 they are w61=1110,
    // w63=0110, w20=0100, w81=1110, w52=0010, w9=1000 and w97=1000. w81 equals w61, and w9 equals
    // w97, because of how each one reduces.
    state.w137 = state.w61 ^ state.w137;
    state.w61 = state.w26 | state.w137;
    state.w63 = state.w26 ^ state.w137;
    state.w20 = state.w26 & ~state.w137;
    state.w81 = state.w20 | state.w137;
    state.w52 = state.w137 & ~state.w26;
    state.w9 = state.w137 & ~state.w52;
    state.w97 = state.w137 & state.w26;
    // This block starts from the w43 computed in the second section, which is overwritten a few
    // steps later. These reads must stay ahead of that write.
    state.w138 = state.w43 ^ state.w138;
    state.w139 = state.w138 ^ state.w139;
    state.w139 = state.w84 & ~state.w139;
    state.w139 = state.w140 ^ state.w139;
    state.w141 = state.w139 ^ state.w141;
    state.w142 = state.w141 ^ state.w142;
    state.w141 = state.w142 & ~state.w98;
    // w139 and w141 start from the same expression. Only w141 is then XORed with w140 and masked
    // with w112, so the two diverge.
    state.w139 = state.w141 & ~state.w143;
    state.w141 = state.w141 & ~state.w143;
    state.w140 = state.w98 | state.w142;
    state.w138 = state.w143 | state.w140;
    // x ^ (y | x) equals y & ~x, so w138 is w143 & ~w140. With w140=1100 and w143=1010 the OR is
    // 1110 and the result is 0010.
    state.w138 = state.w140 ^ state.w138;
    state.w144 = state.w138 ^ state.w144;
    state.w144 = state.w145 | state.w144;
    state.w138 = state.w140 & ~state.w98;
    state.w138 = state.w143 | state.w138;
    state.w141 = state.w140 ^ state.w141;
    state.w141 = state.w112 & ~state.w141;
    state.w141 = state.w98 ^ state.w141;
    state.w146 = state.w141 ^ state.w146;
    state.w146 = state.w147 | state.w146;
    state.w141 = state.w98 & ~state.w142;
    state.w148 = state.w141 ^ state.w148;
    state.w148 = state.w112 & state.w148;
    state.w144 = state.w148 ^ state.w144;
    state.w144 = state.w144 & ~state.w147;
    state.w148 = state.w141 & ~state.w143;
    state.w148 = state.w148 & ~state.w112;
    state.w148 = state.w145 | state.w148;
    state.w141 = state.w141 & ~state.w143;
    state.w141 = state.w140 ^ state.w141;
    state.w149 = state.w141 ^ state.w149;
    state.w149 = state.w145 | state.w149;
    state.w141 = state.w142 ^ state.w98;
    state.w43 = state.w143 | state.w141;
    state.w43 = state.w140 ^ state.w43;
    state.w86 = state.w112 & ~state.w43;
    state.w139 = state.w141 ^ state.w139;
    state.w139 = state.w112 | state.w139;
    state.w92 = state.w142 & state.w98;
    state.w150 = state.w92 ^ state.w150;
    state.w150 = state.w145 | state.w150;
    state.w14 = state.w92 & ~state.w143;
    state.w14 = state.w140 ^ state.w14;
    state.w14 = state.w145 | state.w14;
    state.w88 = state.w143 | state.w92;
    state.w88 = state.w92 ^ state.w88;
    state.w151 = state.w88 ^ state.w151;
    state.w151 = state.w145 | state.w151;
    state.w88 = state.w92 & state.w112;
    state.w65 = state.w143 | state.w92;
    state.w65 = state.w141 ^ state.w65;
    state.w88 = state.w65 ^ state.w88;
    state.w148 = state.w88 ^ state.w148;
    state.w88 = state.w98 & ~state.w92;
    state.w65 = state.w143 | state.w88;
    state.w65 = state.w112 & ~state.w65;
    state.w21 = state.w143 | state.w88;
    state.w21 = state.w140 ^ state.w21;
    state.w65 = state.w21 ^ state.w65;
    state.w14 = state.w65 ^ state.w14;
    state.w14 = state.w14 & ~state.w147;
    state.w138 = state.w88 ^ state.w138;
    state.w152 = state.w138 ^ state.w152;
    state.w150 = state.w152 ^ state.w150;
    state.w146 = state.w150 ^ state.w146;
    // w153 is folded. The block below combines it with w130, w85, w25, w16, w6, w67 and w8 to
    // produce the values folded into w39, w57 and w90.
    state.w153 = state.w146 ^ state.w153;
    state.w146 = state.w115 ^ state.w153;
    state.w150 = state.w6 | state.w146;
    state.w152 = state.w146 & state.w6;
    state.w152 = state.w146 ^ state.w152;
    state.w152 = state.w67 & ~state.w152;
    state.w146 = state.w153 & ~state.w25;
    state.w146 = state.w85 ^ state.w146;
    state.w103 = state.w146 ^ state.w103;
    state.w103 = state.w67 & ~state.w103;
    state.w88 = state.w153 & state.w16;
    state.w88 = state.w85 ^ state.w88;
    state.w88 = state.w6 | state.w88;
    state.w65 = state.w153 & ~state.w85;
    state.w65 = state.w129 ^ state.w65;
    state.w150 = state.w65 ^ state.w150;
    state.w150 = state.w67 & ~state.w150;
    state.w65 = state.w153 & state.w130;
    state.w88 = state.w65 ^ state.w88;
    state.w150 = state.w88 ^ state.w150;
    state.w150 = state.w8 & state.w150;
    state.w88 = state.w153 & ~state.w25;
    state.w88 = state.w129 ^ state.w88;
    state.w18 = state.w88 ^ state.w18;
    state.w103 = state.w18 ^ state.w103;
    state.w103 = state.w8 & state.w103;
    state.w18 = state.w153 & state.w130;
    state.w18 = state.w5 ^ state.w18;
    state.w4 = state.w18 ^ state.w4;
    state.w4 = state.w67 & state.w4;
    state.w18 = state.w153 & ~state.w85;
    state.w18 = state.w115 ^ state.w18;
    state.w4 = state.w18 ^ state.w4;
    state.w4 = state.w8 & ~state.w4;
    state.w16 = state.w153 & ~state.w16;
    state.w16 = state.w25 ^ state.w16;
    state.w15 = state.w16 ^ state.w15;
    state.w16 = state.w153 & state.w85;
    state.w16 = state.w19 ^ state.w16;
    state.w23 = state.w16 ^ state.w23;
    state.w23 = state.w67 & state.w23;
    state.w1 = state.w16 ^ state.w1;
    state.w2 = state.w1 ^ state.w2;
    state.w4 = state.w2 ^ state.w4;
    // w143 still holds its earlier value here; it is rewritten only after the w169 fold further
    // down.
    state.w4 = state.w4 ^ state.w143;
    state.w2 = state.w153 & state.w130;
    state.w2 = state.w130 ^ state.w2;
    state.w2 = state.w2 & state.w6;
    state.w2 = state.w67 & ~state.w2;
    state.w2 = state.w15 ^ state.w2;
    state.w15 = state.w153 & ~state.w85;
    state.w15 = state.w85 ^ state.w15;
    state.w22 = state.w15 ^ state.w22;
    state.w22 = state.w67 & state.w22;
    state.w22 = state.w8 & ~state.w22;
    state.w22 = state.w2 ^ state.w22;
    // After w39 is folded, w22, w2 and w15 all start as w39 & ~w135 and are then changed
    // separately. w85 = w39 ^ (w135 | w39) reduces to w135 & ~w39. With w39=1100 and w135=1010,
    // these give 0100 and 0010.
    state.w39 = state.w22 ^ state.w39;
    state.w22 = state.w39 & ~state.w135;
    state.w2 = state.w39 & ~state.w135;
    state.w15 = state.w39 & ~state.w135;
    state.w85 = state.w135 | state.w39;
    state.w85 = state.w39 ^ state.w85;
    state.w1 = state.w135 | state.w39;
    state.w16 = state.w153 & ~state.w130;
    state.w16 = state.w115 ^ state.w16;
    state.w115 = state.w16 ^ state.w6;
    state.w23 = state.w115 ^ state.w23;
    state.w103 = state.w23 ^ state.w103;
    // w57 is folded, and the following masks pair it with w136. w25 = w136 & ~w19 reduces to w136
    // & w57, matching w23. w88 = w136 | w18 reduces to w136 | w57, matching w103.
    state.w57 = state.w103 ^ state.w57;
    state.w103 = state.w136 | state.w57;
    state.w23 = state.w57 & state.w136;
    state.w115 = state.w57 ^ state.w136;
    state.w19 = state.w136 & ~state.w57;
    state.w25 = state.w136 & ~state.w19;
    state.w18 = state.w57 & ~state.w136;
    state.w88 = state.w136 | state.w18;
    state.w16 = state.w6 | state.w16;
    state.w16 = state.w146 ^ state.w16;
    state.w152 = state.w16 ^ state.w152;
    state.w150 = state.w152 ^ state.w150;
    // w90 receives its final value here and is not read again within permute. All earlier reads of
    // w90 saw the caller's value.
    state.w90 = state.w150 ^ state.w90;
    state.w138 = state.w112 | state.w138;
    state.w138 = state.w43 ^ state.w138;
    state.w138 = state.w138 & ~state.w145;
    state.w92 = state.w112 | state.w92;
    state.w151 = state.w92 ^ state.w151;
    state.w151 = state.w147 | state.w151;
    state.w151 = state.w148 ^ state.w151;
    // w84 is folded, then read by most of the following steps together with w80, w154, w79 and
    // w155.
    state.w84 = state.w151 ^ state.w84;
    state.w151 = state.w84 & ~state.w80;
    state.w148 = state.w151 & ~state.w154;
    state.w148 = state.w84 ^ state.w148;
    state.w92 = state.w79 | state.w148;
    state.w92 = state.w84 ^ state.w92;
    state.w92 = state.w155 | state.w92;
    state.w112 = state.w151 & ~state.w79;
    state.w43 = state.w151 & ~state.w79;
    state.w156 = state.w84 & ~state.w156;
    state.w156 = state.w157 ^ state.w156;
    state.w157 = state.w44 & state.w156;
    state.w150 = state.w84 | state.w158;
    state.w150 = state.w150 & ~state.w44;
    state.w150 = state.w156 ^ state.w150;
    state.w156 = state.w80 & ~state.w84;
    state.w152 = state.w156 & ~state.w154;
    state.w16 = state.w152 & ~state.w79;
    state.w152 = state.w79 | state.w152;
    state.w159 = state.w84 | state.w159;
    state.w159 = state.w160 ^ state.w159;
    state.w157 = state.w159 ^ state.w157;
    state.w159 = state.w80 | state.w84;
    state.w146 = state.w154 | state.w159;
    state.w129 = state.w79 | state.w159;
    // By the x ^ (y | x) identity, w129 becomes w79 & ~w159. With w159=1100 and w79=1010 it is
    // 0010.
    state.w129 = state.w159 ^ state.w129;
    state.w65 = state.w159 & ~state.w154;
    state.w65 = state.w80 ^ state.w65;
    state.w43 = state.w65 ^ state.w43;
    state.w43 = state.w155 | state.w43;
    state.w65 = state.w159 & ~state.w154;
    state.w21 = state.w159 & ~state.w154;
    state.w140 = state.w159 & ~state.w84;
    state.w73 = state.w154 | state.w140;
    state.w73 = state.w151 ^ state.w73;
    state.w95 = state.w159 & ~state.w154;
    state.w95 = state.w79 | state.w95;
    state.w161 = state.w84 & state.w161;
    state.w161 = state.w44 & ~state.w161;
    state.w99 = state.w80 & state.w84;
    state.w24 = state.w99 & ~state.w154;
    state.w24 = state.w84 ^ state.w24;
    state.w12 = state.w79 | state.w24;
    state.w24 = state.w24 & state.w79;
    state.w24 = state.w84 ^ state.w24;
    state.w24 = state.w155 | state.w24;
    state.w102 = state.w84 & ~state.w99;
    state.w66 = state.w154 | state.w102;
    state.w66 = state.w159 ^ state.w66;
    state.w152 = state.w66 ^ state.w152;
    state.w92 = state.w152 ^ state.w92;
    state.w21 = state.w102 ^ state.w21;
    state.w77 = state.w21 ^ state.w77;
    state.w77 = state.w77 & ~state.w155;
    state.w77 = state.w129 ^ state.w77;
    state.w77 = state.w113 & ~state.w77;
    state.w16 = state.w99 ^ state.w16;
    state.w129 = state.w99 & ~state.w154;
    state.w129 = state.w156 ^ state.w129;
    state.w156 = state.w154 | state.w84;
    state.w156 = state.w159 ^ state.w156;
    state.w156 = state.w79 & ~state.w156;
    state.w156 = state.w84 ^ state.w156;
    state.w156 = state.w156 & ~state.w155;
    state.w162 = state.w162 & ~state.w84;
    state.w163 = state.w84 & state.w163;
    state.w163 = state.w164 ^ state.w163;
    state.w163 = state.w44 & state.w163;
    state.w163 = state.w165 ^ state.w163;
    state.w163 = state.w79 | state.w163;
    state.w163 = state.w157 ^ state.w163;
    // w49 is updated a second time here. The final block's masks of w49 use this value, while the
    // second section's used the earlier one.
    state.w49 = state.w163 ^ state.w49;
    state.w163 = state.w49 & ~state.w25;
    state.w163 = state.w57 ^ state.w163;
    state.w163 = state.w60 | state.w163;
    state.w157 = state.w49 & ~state.w18;
    state.w165 = state.w80 ^ state.w84;
    state.w164 = state.w165 & ~state.w154;
    state.w164 = state.w99 ^ state.w164;
    state.w12 = state.w164 ^ state.w12;
    state.w24 = state.w12 ^ state.w24;
    state.w146 = state.w165 ^ state.w146;
    state.w95 = state.w146 ^ state.w95;
    state.w43 = state.w95 ^ state.w43;
    state.w77 = state.w43 ^ state.w77;
    // w166 is folded, and the masks that follow combine it with the w26/w137 masks made earlier.
    // With w166=1100 and w26=1010, w166 & ~w26 is 0100, and XOR with w26 gives 1110.
    state.w166 = state.w77 ^ state.w166;
    state.w77 = state.w166 & state.w26;
    state.w77 = state.w26 ^ state.w77;
    state.w43 = state.w61 ^ state.w166;
    state.w95 = state.w166 & state.w26;
    state.w95 = state.w137 ^ state.w95;
    state.w146 = state.w166 & state.w52;
    state.w12 = state.w166 & ~state.w26;
    state.w12 = state.w26 ^ state.w12;
    state.w164 = state.w166 & state.w137;
    state.w164 = state.w52 ^ state.w164;
    state.w99 = state.w166 & state.w20;
    state.w99 = state.w81 ^ state.w99;
    state.w81 = state.w166 & state.w81;
    state.w81 = state.w97 ^ state.w81;
    state.w159 = state.w166 & ~state.w63;
    state.w159 = state.w52 ^ state.w159;
    state.w21 = state.w166 & ~state.w26;
    state.w21 = state.w137 ^ state.w21;
    state.w102 = state.w166 & ~state.w26;
    state.w102 = state.w20 ^ state.w102;
    state.w152 = state.w166 & state.w63;
    state.w152 = state.w63 ^ state.w152;
    state.w66 = state.w166 & ~state.w61;
    state.w66 = state.w97 ^ state.w66;
    state.w97 = state.w166 & state.w26;
    state.w97 = state.w20 ^ state.w97;
    state.w20 = state.w165 & ~state.w154;
    state.w20 = state.w151 ^ state.w20;
    state.w112 = state.w20 ^ state.w112;
    state.w112 = state.w112 & ~state.w155;
    state.w112 = state.w113 & ~state.w112;
    state.w20 = state.w79 | state.w165;
    state.w20 = state.w148 ^ state.w20;
    state.w20 = state.w20 & ~state.w155;
    state.w20 = state.w16 ^ state.w20;
    state.w20 = state.w113 & state.w20;
    state.w20 = state.w92 ^ state.w20;
    // w167 receives its final value here and is not read again within permute.
    state.w167 = state.w20 ^ state.w167;
    state.w65 = state.w165 ^ state.w65;
    state.w65 = state.w79 | state.w65;
    state.w65 = state.w73 ^ state.w65;
    state.w156 = state.w65 ^ state.w156;
    state.w112 = state.w156 ^ state.w112;
    // w145 receives its final value here. Its earlier reads as an OR term all saw the caller's
    // value.
    state.w145 = state.w112 ^ state.w145;
    state.w168 = state.w168 & ~state.w84;
    state.w169 = state.w84 & state.w169;
    state.w169 = state.w44 & state.w169;
    state.w170 = state.w84 & ~state.w170;
    state.w170 = state.w171 ^ state.w170;
    state.w170 = state.w44 & state.w170;
    state.w170 = state.w162 ^ state.w170;
    state.w170 = state.w79 | state.w170;
    state.w172 = state.w84 & state.w172;
    state.w172 = state.w173 ^ state.w172;
    state.w172 = state.w44 & state.w172;
    state.w172 = state.w168 ^ state.w172;
    state.w172 = state.w79 | state.w172;
    state.w172 = state.w150 ^ state.w172;
    // w87 is rewritten here for the last time and is not read again within permute.
    state.w87 = state.w172 ^ state.w87;
    state.w172 = state.w79 | state.w84;
    state.w172 = state.w129 ^ state.w172;
    state.w172 = state.w155 | state.w172;
    state.w174 = state.w84 & ~state.w174;
    state.w174 = state.w175 ^ state.w174;
    state.w175 = state.w154 | state.w84;
    state.w175 = state.w79 | state.w175;
    state.w175 = state.w140 ^ state.w175;
    state.w172 = state.w175 ^ state.w172;
    state.w172 = state.w113 & ~state.w172;
    state.w172 = state.w24 ^ state.w172;
    // w106 is folded, and the masks below pair it with w39 and w135. w172 and w24 both start as
    // w135 | (w39 | w106) before w172 is XORed with w106.
    state.w106 = state.w172 ^ state.w106;
    state.w172 = state.w39 | state.w106;
    state.w24 = state.w135 | state.w172;
    state.w172 = state.w135 | state.w172;
    state.w172 = state.w106 ^ state.w172;
    state.w175 = state.w106 ^ state.w39;
    state.w140 = state.w135 | state.w175;
    state.w129 = state.w175 & ~state.w135;
    state.w150 = state.w175 ^ state.w135;
    state.w168 = state.w39 & ~state.w106;
    state.w173 = state.w39 & ~state.w168;
    state.w173 = state.w135 | state.w173;
    state.w173 = state.w168 ^ state.w173;
    state.w22 = state.w168 ^ state.w22;
    state.w129 = state.w168 ^ state.w129;
    state.w162 = state.w106 & state.w39;
    state.w162 = state.w162 ^ state.w135;
    state.w171 = state.w106 & ~state.w39;
    state.w112 = state.w39 | state.w171;
    state.w140 = state.w112 ^ state.w140;
    state.w112 = state.w112 & ~state.w135;
    state.w112 = state.w106 ^ state.w112;
    state.w156 = state.w135 | state.w171;
    state.w156 = state.w175 ^ state.w156;
    state.w175 = state.w171 & ~state.w135;
    state.w15 = state.w171 ^ state.w15;
    state.w176 = state.w84 & ~state.w176;
    state.w176 = state.w128 ^ state.w176;
    state.w176 = state.w44 & ~state.w176;
    state.w176 = state.w174 ^ state.w176;
    state.w170 = state.w176 ^ state.w170;
    // w29 is updated here. Its only earlier read, in the second section's w28 step, saw the
    // caller's value. The masks below use the new one, mostly gated by w182.
    state.w29 = state.w170 ^ state.w29;
    state.w172 = state.w172 & ~state.w29;
    state.w172 = state.w150 ^ state.w172;
    state.w170 = state.w85 & state.w29;
    state.w170 = state.w1 ^ state.w170;
    state.w170 = state.w182 & ~state.w170;
    state.w112 = state.w29 | state.w112;
    state.w2 = state.w29 & ~state.w2;
    state.w2 = state.w140 ^ state.w2;
    state.w85 = state.w85 & state.w29;
    state.w85 = state.w24 ^ state.w85;
    state.w170 = state.w85 ^ state.w170;
    state.w85 = state.w168 & ~state.w29;
    state.w85 = state.w168 ^ state.w85;
    state.w85 = state.w182 & ~state.w85;
    state.w85 = state.w2 ^ state.w85;
    state.w156 = state.w29 & ~state.w156;
    state.w156 = state.w150 ^ state.w156;
    state.w1 = state.w29 & ~state.w1;
    state.w1 = state.w129 ^ state.w1;
    state.w1 = state.w182 & ~state.w1;
    state.w1 = state.w112 ^ state.w1;
    state.w168 = state.w29 & ~state.w168;
    state.w168 = state.w106 ^ state.w168;
    state.w168 = state.w182 & ~state.w168;
    state.w168 = state.w172 ^ state.w168;
    state.w173 = state.w173 ^ state.w29;
    state.w172 = state.w29 & ~state.w162;
    state.w172 = state.w106 ^ state.w172;
    // w172 has just been rebuilt from w29 and w162, so this AND with w182 uses the fresh value.
    // The w172 computed earlier has already been folded into w168.
    state.w172 = state.w172 & state.w182;
    state.w172 = state.w173 ^ state.w172;
    state.w162 = state.w29 | state.w162;
    state.w162 = state.w150 ^ state.w162;
    state.w162 = state.w182 & ~state.w162;
    state.w150 = state.w39 | state.w29;
    state.w15 = state.w15 & state.w29;
    state.w15 = state.w22 ^ state.w15;
    state.w15 = state.w182 & ~state.w15;
    state.w15 = state.w156 ^ state.w15;
    state.w156 = state.w29 & ~state.w39;
    state.w175 = state.w175 & state.w29;
    state.w175 = state.w39 ^ state.w175;
    state.w162 = state.w175 ^ state.w162;
    state.w175 = state.w29 & ~state.w39;
    state.w177 = state.w84 & state.w177;
    state.w177 = state.w178 ^ state.w177;
    state.w169 = state.w177 ^ state.w169;
    state.w169 = state.w169 & ~state.w79;
    state.w160 = state.w84 & ~state.w160;
    state.w160 = state.w179 ^ state.w160;
    state.w161 = state.w160 ^ state.w161;
    state.w169 = state.w161 ^ state.w169;
    // w142 still holds the value set in the w141/w142 block. Both this step and the next must run
    // before w142 is overwritten with w80 & w100.
    state.w169 = state.w169 ^ state.w142;
    state.w143 = state.w142 & ~state.w143;
    state.w143 = state.w141 ^ state.w143;
    state.w139 = state.w143 ^ state.w139;
    state.w138 = state.w139 ^ state.w138;
    state.w14 = state.w138 ^ state.w14;
    // w180 is folded. The block below combines it with w122, w80, w7 and w42 to produce the values
    // folded into w104, w33, w181 and w54.
    state.w180 = state.w14 ^ state.w180;
    state.w14 = state.w122 & ~state.w180;
    state.w138 = state.w80 & state.w14;
    state.w139 = state.w180 & state.w122;
    state.w141 = state.w80 & state.w139;
    state.w141 = state.w14 ^ state.w141;
    state.w141 = state.w7 | state.w141;
    state.w14 = state.w122 | state.w180;
    state.w14 = state.w80 & ~state.w14;
    state.w14 = state.w14 & state.w7;
    state.w14 = state.w100 ^ state.w14;
    state.w100 = state.w180 & ~state.w122;
    state.w142 = state.w80 & state.w100;
    state.w142 = state.w100 ^ state.w142;
    state.w142 = state.w142 & state.w7;
    state.w138 = state.w100 ^ state.w138;
    state.w161 = state.w7 | state.w138;
    state.w138 = state.w138 & state.w7;
    state.w100 = state.w122 | state.w100;
    state.w160 = state.w80 & state.w100;
    state.w160 = state.w139 ^ state.w160;
    state.w138 = state.w160 ^ state.w138;
    // w100 ^ w80 here uses the w100 just widened to w122 | w100. With w122=1000, the earlier
    // w100=0010 and w80=0110, that gives 1010 ^ 0110 = 1100.
    state.w100 = state.w100 ^ state.w80;
    state.w100 = state.w7 & state.w100;
    state.w100 = state.w75 ^ state.w100;
    state.w100 = state.w42 & ~state.w100;
    state.w75 = state.w180 & ~state.w7;
    state.w75 = state.w120 ^ state.w75;
    state.w75 = state.w42 & ~state.w75;
    state.w75 = state.w138 ^ state.w75;
    state.w75 = state.w75 & ~state.w113;
    state.w138 = state.w180 ^ state.w122;
    state.w59 = state.w138 ^ state.w59;
    state.w59 = state.w42 & state.w59;
    state.w59 = state.w14 ^ state.w59;
    state.w14 = state.w80 & ~state.w138;
    state.w14 = state.w122 ^ state.w14;
    state.w120 = state.w7 | state.w14;
    state.w14 = state.w7 | state.w14;
    state.w160 = state.w80 & ~state.w138;
    state.w160 = state.w180 ^ state.w160;
    state.w14 = state.w160 ^ state.w14;
    state.w14 = state.w42 & ~state.w14;
    state.w14 = state.w161 ^ state.w14;
    state.w14 = state.w14 & ~state.w113;
    state.w161 = state.w80 & ~state.w138;
    state.w161 = state.w7 | state.w161;
    state.w139 = state.w80 & ~state.w180;
    state.w139 = state.w138 ^ state.w139;
    state.w139 = state.w139 ^ state.w7;
    state.w62 = state.w180 ^ state.w62;
    state.w141 = state.w62 ^ state.w141;
    state.w83 = state.w141 ^ state.w83;
    state.w14 = state.w83 ^ state.w14;
    // w104 receives its final value here. The next step uses it to mask w95, and neither field is
    // read after that.
    state.w104 = state.w14 ^ state.w104;
    state.w95 = state.w95 & ~state.w104;
    state.w14 = state.w42 & state.w62;
    state.w14 = state.w139 ^ state.w14;
    state.w75 = state.w14 ^ state.w75;
    // w33 is folded. The masks below combine it with w29 and w39, so they depend on the w29
    // updated earlier and the w39 folded even earlier.
    state.w33 = state.w75 ^ state.w33;
    state.w75 = state.w33 ^ state.w29;
    state.w14 = state.w39 | state.w33;
    state.w14 = state.w75 ^ state.w14;
    state.w139 = state.w33 & ~state.w29;
    state.w83 = state.w139 & ~state.w39;
    state.w141 = state.w139 & ~state.w39;
    state.w179 = state.w29 | state.w139;
    state.w177 = state.w179 & ~state.w39;
    state.w178 = state.w179 & ~state.w39;
    state.w178 = state.w29 ^ state.w178;
    state.w175 = state.w139 ^ state.w175;
    state.w22 = state.w139 & ~state.w39;
    state.w22 = state.w29 ^ state.w22;
    state.w173 = state.w33 | state.w29;
    state.w150 = state.w173 ^ state.w150;
    state.w173 = state.w33 & ~state.w39;
    state.w112 = state.w29 & ~state.w33;
    state.w141 = state.w112 ^ state.w141;
    state.w129 = state.w29 & ~state.w112;
    state.w177 = state.w129 ^ state.w177;
    state.w2 = state.w39 | state.w129;
    state.w2 = state.w112 ^ state.w2;
    state.w24 = state.w112 & ~state.w39;
    state.w24 = state.w179 ^ state.w24;
    state.w179 = state.w112 ^ state.w39;
    state.w140 = state.w33 & ~state.w39;
    // w33 ^ (w33 & ~w39) reduces to w33 & w39. With w33=1100 and w39=1010, w33 & ~w39 is 0100, and
    // XOR with 1100 gives 1000.
    state.w140 = state.w33 ^ state.w140;
    state.w176 = state.w33 & state.w29;
    state.w176 = state.w176 & ~state.w39;
    state.w176 = state.w129 ^ state.w176;
    state.w120 = state.w62 ^ state.w120;
    state.w120 = state.w42 & state.w120;
    state.w161 = state.w62 ^ state.w161;
    state.w120 = state.w161 ^ state.w120;
    state.w120 = state.w120 | state.w113;
    state.w120 = state.w59 ^ state.w120;
    // w181 receives its final value here and is not read again within permute.
    state.w181 = state.w120 ^ state.w181;
    state.w120 = state.w80 & state.w180;
    state.w120 = state.w138 ^ state.w120;
    state.w138 = state.w7 & state.w120;
    state.w138 = state.w62 ^ state.w138;
    state.w100 = state.w138 ^ state.w100;
    state.w120 = state.w7 & ~state.w120;
    state.w120 = state.w160 ^ state.w120;
    state.w120 = state.w42 & state.w120;
    state.w120 = state.w142 ^ state.w120;
    state.w120 = state.w113 | state.w120;
    state.w120 = state.w100 ^ state.w120;
    // w54 is folded. The last block combines it with w136, w57, w18, w19 and w25, then masks with
    // the second value of w49 and with w60.
    state.w54 = state.w120 ^ state.w54;
    state.w120 = state.w54 & state.w136;
    // By the x ^ (y & x) identity, w120 becomes w136 & ~w54 before it is masked by w49. With
    // w54=1010 and w136=1100, this is 0100.
    state.w120 = state.w136 ^ state.w120;
    state.w120 = state.w49 & ~state.w120;
    state.w100 = state.w54 & state.w18;
    state.w100 = state.w136 ^ state.w100;
    // w142 and w100 receive the same value w49 & ~w100, computed from the w100 of the previous
    // step.
    state.w142 = state.w49 & ~state.w100;
    state.w100 = state.w49 & ~state.w100;
    state.w160 = state.w136 ^ state.w54;
    state.w160 = state.w49 & ~state.w160;
    state.w138 = state.w54 & state.w115;
    state.w138 = state.w115 ^ state.w138;
    state.w62 = state.w49 & ~state.w54;
    state.w59 = state.w54 & state.w136;
    state.w59 = state.w25 ^ state.w59;
    state.w59 = state.w49 & ~state.w59;
    state.w161 = state.w54 & ~state.w18;
    state.w161 = state.w19 ^ state.w161;
    state.w62 = state.w161 ^ state.w62;
    state.w120 = state.w161 ^ state.w120;
    state.w120 = state.w120 & ~state.w60;
    state.w161 = state.w54 & ~state.w136;
    state.w161 = state.w19 ^ state.w161;
    state.w161 = state.w49 & state.w161;
    state.w129 = state.w54 & state.w19;
    state.w129 = state.w19 ^ state.w129;
    state.w174 = state.w54 & ~state.w19;
    state.w174 = state.w57 ^ state.w174;
    state.w160 = state.w174 ^ state.w160;
    state.w160 = state.w160 & ~state.w60;
    state.w103 = state.w54 & ~state.w103;
    state.w103 = state.w103 & ~state.w49;
    state.w103 = state.w60 | state.w103;
    state.w103 = state.w62 ^ state.w103;
    state.w62 = state.w54 & state.w57;
    state.w62 = state.w25 ^ state.w62;
    state.w62 = state.w49 & ~state.w62;
    state.w174 = state.w54 & state.w136;
    state.w174 = state.w49 & ~state.w174;
    state.w174 = state.w138 ^ state.w174;
    state.w174 = state.w174 & ~state.w60;
    state.w171 = state.w54 & ~state.w19;
    state.w171 = state.w136 ^ state.w171;
    state.w157 = state.w171 ^ state.w157;
    // The last step folds w157, built from w171 and w49 & ~w18, into the w163 prepared earlier
    // from w49, w25, w57 and w60. That leaves w163 as the call's final write.
    state.w163 = state.w157 ^ state.w163;
  }
}
