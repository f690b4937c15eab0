/*
 * Applies one fixed, straight-line sequence of bitwise AND, OR, XOR and AND-NOT steps to numbered
 * word fields of a BitsliceCipher, behind the PermutationCallback interface. RoundPermutation
 * keeps nothing but a reference to that cipher. permute reads, overwrites and XOR-updates the
 * cipher's fields in place, so its whole effect shows up in the cipher object. Many fields are
 * scratch words that are set, consumed and set again, so the order of the statements fixes the
 * result: moving a step changes which value a later step reads. Each operator works bit by bit, so
 * every bit position of the words is computed independently of the others.
 */
package com.google.android.crypto;

/**
 * Has no state of its own, so what permute does depends only on the cipher's field values at the
 * moment of the call. A second call runs the same sequence again over words the first call has
 * already changed.
 */
final class RoundPermutation implements PermutationCallback
{
    /**
     * The words that permute reads and writes all live here. Several RoundPermutation objects
     * built on one cipher update the same fields.
     */
    private final BitsliceCipher cipher;

    /**
     * Stores the reference as given. A null cipher is accepted here, and the first field access in
     * permute then throws NullPointerException.
     */
    RoundPermutation(BitsliceCipher cipher)
    {
        this.cipher = cipher;
    }

    // Runs one bitsliced round over the cipher's shared state words; the arguments are not used.
    @Override
    public void permute(byte[] in, byte[] out)
    {
        // Every bit of a result depends only on the same bit of its operands: with state29 =
        // 0b1100 and state45 = 0b1010, state29 & ~state45 is 0b0100. state118 is scratch here; it
        // is folded into state149 next, and the field is reused right after that.
        cipher.state118 = cipher.state29 & ~cipher.state45;
        cipher.state149 = cipher.state118 ^ cipher.state149;
        // From here state118 holds state103 ^ (state53 | state45) and is not written again until
        // it is combined as state37 & ~state118 much further down. It therefore carries this value
        // across all the steps in between.
        cipher.state118 = cipher.state53 | cipher.state45;
        cipher.state118 = cipher.state103 ^ cipher.state118;
        // state88 = state45 ^ state29 feeds the next two steps and then stays untouched until it
        // meets state37 in state37 | state88 far below.
        cipher.state88 = cipher.state45 ^ cipher.state29;
        cipher.state141 = cipher.state88 ^ cipher.state53;
        cipher.state77 = cipher.state88 & ~cipher.state53;
        // state139 = state45 & state29 is used as a mask by several of the following steps and
        // keeps this value until the later step state37 | state139.
        cipher.state139 = cipher.state45 & cipher.state29;
        // These two steps reduce to state139 & state53, because a ^ (a & ~b) = a & b. With
        // state139 = 0b1110 and state53 = 0b0110, the AND-NOT gives 0b1000, and XOR with 0b1110
        // leaves 0b0110.
        cipher.state140 = cipher.state139 & ~cipher.state53;
        cipher.state140 = cipher.state139 ^ cipher.state140;
        cipher.state159 = cipher.state53 | cipher.state139;
        cipher.state159 = cipher.state103 ^ cipher.state159;
        // Repeats the OR taken two steps earlier. state159 has already been XORed with state103,
        // so the bare OR is built again into state112, which is later ORed with state37.
        cipher.state112 = cipher.state53 | cipher.state139;
        cipher.state104 = cipher.state29 & ~cipher.state139;
        cipher.state67 = cipher.state53 | cipher.state104;
        cipher.state67 = cipher.state103 ^ cipher.state67;
        // state164 and state129 each XOR state139 & ~state53 into a different word (state45 and
        // state29), so the mask is rebuilt for each one rather than shared.
        cipher.state164 = cipher.state139 & ~cipher.state53;
        cipher.state164 = cipher.state45 ^ cipher.state164;
        cipher.state129 = cipher.state139 & ~cipher.state53;
        cipher.state129 = cipher.state29 ^ cipher.state129;
        // state82, and state72 two steps on, start from the values these fields held on entry
        // (state82 & ~state34, state34 | state72). This is where those incoming values enter the
        // computation.
        cipher.state82 = cipher.state82 & ~cipher.state34;
        cipher.state82 = cipher.state99 ^ cipher.state82;
        cipher.state72 = cipher.state34 | cipher.state72;
        cipher.state72 = cipher.state100 ^ cipher.state72;
        cipher.state72 = cipher.state50 & ~cipher.state72;
        cipher.state72 = cipher.state82 ^ cipher.state72;
        // state7 has not been written earlier in this method. It becomes its entry value XOR the
        // chain just built from state82, state34, state100 and state50.
        cipher.state7 = cipher.state72 ^ cipher.state7;
        // state72 is free again once state7 has absorbed it, so it is reloaded as state2 ^
        // (state26 & state34).
        cipher.state72 = cipher.state26 & cipher.state34;
        cipher.state72 = cipher.state2 ^ cipher.state72;
        // These four XORs cascade, each adding in the field just updated. state25 ends as its
        // entry value XOR the entry values of state85, state73 and state133, XOR state72. For
        // example, with all-ones state72 and the other four zero, state25 becomes all ones.
        cipher.state133 = cipher.state72 ^ cipher.state133;
        cipher.state73 = cipher.state133 ^ cipher.state73;
        cipher.state85 = cipher.state73 ^ cipher.state85;
        cipher.state25 = cipher.state85 ^ cipher.state25;
        // state85, state73 and state133 held partial sums of the cascade and are overwritten at
        // once, so only state25 keeps its result. The new values read the updated state25, so they
        // must come after it.
        cipher.state85 = cipher.state17 & ~cipher.state25;
        cipher.state73 = cipher.state25 | cipher.state17;
        // (state25 | state17) ^ state17 equals state25 & ~state17: for state25 = 0b0101 and
        // state17 = 0b0011, the OR is 0b0111 and the XOR leaves 0b0100. state73 keeps the plain OR
        // until it is XORed with state86 much later.
        cipher.state133 = cipher.state25 | cipher.state17;
        cipher.state133 = cipher.state17 ^ cipher.state133;
        cipher.state133 = cipher.state33 & ~cipher.state133;
        cipher.state133 = cipher.state133 & ~cipher.state9;
        cipher.state106 = cipher.state25 | cipher.state106;
        // state117 starts from its entry value and passes through state132 into state57. The
        // updated state57, together with state41, state33 and state3, drives the block that
        // follows.
        cipher.state117 = cipher.state117 & ~cipher.state34;
        cipher.state117 = cipher.state155 ^ cipher.state117;
        cipher.state132 = cipher.state117 ^ cipher.state132;
        cipher.state57 = cipher.state132 ^ cipher.state57;
        // state132 = state57 & state41 is reused below for state117, state155 and state102, so it
        // must stay unchanged until those steps have read it.
        cipher.state132 = cipher.state57 & cipher.state41;
        cipher.state147 = cipher.state132 ^ cipher.state147;
        // The OR with state3 sits between two XORs, so state147 is not a plain XOR sum. Where
        // state3 has a 1 bit, the middle value is forced to 1, and state147 gets ~state57 in that
        // position.
        cipher.state147 = cipher.state147 | cipher.state3;
        cipher.state147 = cipher.state57 ^ cipher.state147;
        cipher.state117 = cipher.state33 & cipher.state132;
        cipher.state117 = cipher.state132 ^ cipher.state117;
        cipher.state102 = cipher.state117 ^ cipher.state102;
        cipher.state102 = cipher.state25 | cipher.state102;
        // state41 & ~state132 works out to state41 & ~state57, because state132 = state57 &
        // state41. The same word is built directly into state100 a few steps on, before it is
        // narrowed by state33.
        cipher.state117 = cipher.state41 & ~cipher.state132;
        cipher.state155 = cipher.state33 & ~cipher.state117;
        cipher.state72 = cipher.state33 & ~cipher.state117;
        cipher.state72 = cipher.state3 & ~cipher.state72;
        cipher.state82 = cipher.state117 ^ cipher.state33;
        cipher.state100 = cipher.state41 & ~cipher.state57;
        cipher.state100 = cipher.state33 & cipher.state100;
        // state99 is finished in stages spread over the block: & ~state100 here, then ^ state138,
        // & ~state25, and ^ state155. Its final value therefore depends on which state155 version
        // is current when it is read.
        cipher.state99 = cipher.state3 & ~cipher.state100;
        // state119 takes its entry value XOR state57 only to build state74. It is replaced by
        // state33 & state57 once state74 has read it.
        cipher.state119 = cipher.state57 ^ cipher.state119;
        cipher.state74 = cipher.state119 | cipher.state3;
        cipher.state74 = cipher.state25 | cipher.state74;
        cipher.state74 = cipher.state119 ^ cipher.state74;
        cipher.state74 = cipher.state49 | cipher.state74;
        cipher.state119 = cipher.state33 & cipher.state57;
        cipher.state56 = cipher.state119 & ~cipher.state3;
        cipher.state124 = cipher.state57 & ~cipher.state41;
        cipher.state154 = cipher.state124 ^ cipher.state154;
        cipher.state124 = cipher.state3 & cipher.state154;
        cipher.state124 = cipher.state25 | cipher.state124;
        // state138 = state57 | state41 stays unchanged until the state124 chain below reads it, so
        // the steps in between must not reuse the field.
        cipher.state138 = cipher.state57 | cipher.state41;
        cipher.state66 = cipher.state138 ^ cipher.state66;
        cipher.state72 = cipher.state66 ^ cipher.state72;
        cipher.state102 = cipher.state72 ^ cipher.state102;
        cipher.state99 = cipher.state138 ^ cipher.state99;
        cipher.state99 = cipher.state99 & ~cipher.state25;
        cipher.state72 = cipher.state3 & ~cipher.state57;
        // state66 held state138 XOR its entry value only long enough to update state72. It now
        // becomes state57 ^ state41, which the next several groups read as a shared operand.
        cipher.state66 = cipher.state57 ^ cipher.state41;
        // state81 is built by alternately XORing in a word and masking with state3, state25 or
        // state49. The result is XORed into state105, which later serves as a mask in the
        // state123, state134, state137, state96 and state141 steps.
        cipher.state81 = cipher.state33 & cipher.state66;
        cipher.state81 = cipher.state117 ^ cipher.state81;
        cipher.state81 = cipher.state3 & ~cipher.state81;
        cipher.state81 = cipher.state119 ^ cipher.state81;
        cipher.state81 = cipher.state81 & ~cipher.state25;
        cipher.state81 = cipher.state56 ^ cipher.state81;
        cipher.state81 = cipher.state49 | cipher.state81;
        cipher.state81 = cipher.state102 ^ cipher.state81;
        cipher.state105 = cipher.state81 ^ cipher.state105;
        cipher.state143 = cipher.state66 ^ cipher.state143;
        // state143 ends as its entry value XOR state66 XOR state3, and is read once more near the
        // end of the state124 chain.
        cipher.state143 = cipher.state143 ^ cipher.state3;
        // state155 is built three times in a row. Each version is consumed (by state106, then
        // state99, then state124) before the next overwrites it, so these groups cannot be
        // reordered or merged.
        cipher.state155 = cipher.state66 ^ cipher.state155;
        cipher.state155 = cipher.state155 & ~cipher.state3;
        cipher.state155 = cipher.state82 ^ cipher.state155;
        cipher.state106 = cipher.state155 ^ cipher.state106;
        cipher.state155 = cipher.state3 & cipher.state66;
        cipher.state155 = cipher.state82 ^ cipher.state155;
        cipher.state99 = cipher.state155 ^ cipher.state99;
        cipher.state155 = cipher.state33 & cipher.state66;
        cipher.state155 = cipher.state132 ^ cipher.state155;
        cipher.state155 = cipher.state155 | cipher.state3;
        cipher.state155 = cipher.state154 ^ cipher.state155;
        cipher.state124 = cipher.state155 ^ cipher.state124;
        cipher.state124 = cipher.state124 & ~cipher.state49;
        cipher.state124 = cipher.state106 ^ cipher.state124;
        // state0 absorbs the state124 chain. Many later steps use state0 as a mask (state62 &
        // ~state0, state0 | state32 and others) and therefore see this updated value.
        cipher.state0 = cipher.state124 ^ cipher.state0;
        cipher.state124 = cipher.state33 & ~cipher.state66;
        cipher.state124 = cipher.state138 ^ cipher.state124;
        cipher.state124 = cipher.state124 | cipher.state3;
        cipher.state124 = cipher.state100 ^ cipher.state124;
        cipher.state124 = cipher.state124 & ~cipher.state25;
        cipher.state124 = cipher.state143 ^ cipher.state124;
        cipher.state74 = cipher.state124 ^ cipher.state74;
        // state74 already carries the finished state124 chain XORed in, so state14 receives both
        // contributions in one XOR.
        cipher.state14 = cipher.state74 ^ cipher.state14;
        cipher.state144 = cipher.state66 ^ cipher.state144;
        cipher.state72 = cipher.state144 ^ cipher.state72;
        cipher.state72 = cipher.state25 | cipher.state72;
        cipher.state72 = cipher.state147 ^ cipher.state72;
        cipher.state72 = cipher.state72 | cipher.state49;
        cipher.state72 = cipher.state99 ^ cipher.state72;
        cipher.state36 = cipher.state72 ^ cipher.state36;
        // state72 = state6 | state36 is not written again until the step state59 ^ state72 far
        // below, so it carries this value across the state48, state37 and state19 blocks.
        cipher.state72 = cipher.state6 | cipher.state36;
        cipher.state59 = cipher.state130 | cipher.state59;
        cipher.state59 = cipher.state18 ^ cipher.state59;
        // After this XOR, state48 serves as the shared mask for the next several groups and for
        // later state107, state111 and state115 steps. It keeps this value until it is rebuilt as
        // state69 ^ (state78 & state48).
        cipher.state48 = cipher.state59 ^ cipher.state48;
        // Each pair masks a field's own entry value with state48 and then XORs in another field's
        // entry value, for example state70 = state123 ^ (state70 & state48).
        cipher.state70 = cipher.state70 & cipher.state48;
        cipher.state70 = cipher.state123 ^ cipher.state70;
        cipher.state150 = cipher.state48 & ~cipher.state150;
        cipher.state150 = cipher.state122 ^ cipher.state150;
        cipher.state150 = cipher.state150 & ~cipher.state86;
        cipher.state131 = cipher.state48 & ~cipher.state131;
        cipher.state131 = cipher.state153 ^ cipher.state131;
        cipher.state93 = cipher.state48 & ~cipher.state93;
        cipher.state93 = cipher.state114 ^ cipher.state93;
        cipher.state93 = cipher.state86 | cipher.state93;
        cipher.state93 = cipher.state70 ^ cipher.state93;
        // From here the updated state37 is the selector. It is ORed, ANDed or AND-NOTed with the
        // words prepared at the top (state103, state118, state159, state112, state140, state158)
        // before each is finished.
        cipher.state37 = cipher.state93 ^ cipher.state37;
        cipher.state93 = cipher.state37 | cipher.state103;
        cipher.state93 = cipher.state157 ^ cipher.state93;
        cipher.state93 = cipher.state7 & ~cipher.state93;
        cipher.state141 = cipher.state141 ^ cipher.state37;
        cipher.state157 = cipher.state37 & ~cipher.state146;
        cipher.state157 = cipher.state140 ^ cipher.state157;
        cipher.state70 = cipher.state157 & cipher.state7;
        cipher.state70 = cipher.state157 ^ cipher.state70;
        cipher.state70 = cipher.state61 & ~cipher.state70;
        // state112 is finished in stages: OR with state37, XOR state77, AND state7, then XOR the
        // rebuilt state67. The state98 chain consumes it before it is overwritten as state20 &
        // ~state98.
        cipher.state112 = cipher.state37 | cipher.state112;
        cipher.state112 = cipher.state77 ^ cipher.state112;
        cipher.state112 = cipher.state7 & cipher.state112;
        cipher.state159 = cipher.state159 & ~cipher.state37;
        cipher.state159 = cipher.state89 ^ cipher.state159;
        cipher.state159 = cipher.state7 & ~cipher.state159;
        cipher.state118 = cipher.state37 & ~cipher.state118;
        cipher.state118 = cipher.state146 ^ cipher.state118;
        cipher.state159 = cipher.state118 ^ cipher.state159;
        cipher.state158 = cipher.state158 & ~cipher.state37;
        cipher.state158 = cipher.state53 ^ cipher.state158;
        cipher.state93 = cipher.state158 ^ cipher.state93;
        cipher.state93 = cipher.state61 & cipher.state93;
        cipher.state140 = cipher.state140 & ~cipher.state37;
        cipher.state140 = cipher.state139 ^ cipher.state140;
        cipher.state140 = cipher.state7 & ~cipher.state140;
        cipher.state140 = cipher.state141 ^ cipher.state140;
        cipher.state93 = cipher.state140 ^ cipher.state93;
        cipher.state2 = cipher.state93 ^ cipher.state2;
        // Right after state2 is updated, three fields get the same word state135 | state2
        // (state93, state140, state158), and state118 becomes (state2 | state135) ^ state135,
        // which is state2 & ~state135. Each copy is later combined with a different word.
        cipher.state93 = cipher.state135 | cipher.state2;
        cipher.state140 = cipher.state135 | cipher.state2;
        cipher.state141 = cipher.state135 & ~cipher.state2;
        cipher.state158 = cipher.state135 | cipher.state2;
        cipher.state118 = cipher.state2 | cipher.state135;
        cipher.state118 = cipher.state135 ^ cipher.state118;
        cipher.state103 = cipher.state37 | cipher.state103;
        cipher.state103 = cipher.state149 ^ cipher.state103;
        cipher.state67 = cipher.state37 | cipher.state67;
        cipher.state67 = cipher.state146 ^ cipher.state67;
        cipher.state112 = cipher.state67 ^ cipher.state112;
        cipher.state67 = cipher.state21 & ~cipher.state37;
        cipher.state146 = cipher.state146 & ~cipher.state37;
        cipher.state146 = cipher.state164 ^ cipher.state146;
        // state164 first holds state37 | state5, which state149 and state89 both AND with state21.
        // Clearing state5 then reduces it to state37 & ~state5.
        cipher.state164 = cipher.state37 | cipher.state5;
        cipher.state149 = cipher.state21 & cipher.state164;
        cipher.state89 = cipher.state21 & cipher.state164;
        cipher.state164 = cipher.state164 & ~cipher.state5;
        cipher.state149 = cipher.state164 ^ cipher.state149;
        cipher.state149 = cipher.state29 & ~cipher.state149;
        cipher.state164 = cipher.state21 & ~cipher.state37;
        cipher.state157 = cipher.state21 & cipher.state37;
        cipher.state114 = cipher.state5 & ~cipher.state37;
        cipher.state89 = cipher.state114 ^ cipher.state89;
        cipher.state101 = cipher.state89 ^ cipher.state101;
        cipher.state101 = cipher.state84 & cipher.state101;
        cipher.state114 = cipher.state21 & cipher.state114;
        cipher.state114 = cipher.state5 ^ cipher.state114;
        cipher.state89 = cipher.state37 & cipher.state5;
        cipher.state157 = cipher.state89 ^ cipher.state157;
        cipher.state157 = cipher.state29 & ~cipher.state157;
        cipher.state157 = cipher.state114 ^ cipher.state157;
        cipher.state153 = cipher.state21 & cipher.state89;
        cipher.state153 = cipher.state29 & ~cipher.state153;
        cipher.state153 = cipher.state120 ^ cipher.state153;
        cipher.state101 = cipher.state153 ^ cipher.state101;
        // state153 must read state101 before the next step overwrites it. Both take the same word
        // with state121, one as OR and one as AND. Each is then XORed with state122, giving
        // state62 and state52 respectively.
        cipher.state153 = cipher.state101 | cipher.state121;
        cipher.state101 = cipher.state121 & cipher.state101;
        cipher.state120 = cipher.state21 & ~cipher.state89;
        cipher.state120 = cipher.state29 & ~cipher.state120;
        cipher.state122 = cipher.state21 & ~cipher.state89;
        cipher.state122 = cipher.state37 ^ cipher.state122;
        cipher.state96 = cipher.state122 ^ cipher.state96;
        cipher.state96 = cipher.state84 & ~cipher.state96;
        cipher.state164 = cipher.state89 ^ cipher.state164;
        cipher.state122 = cipher.state29 & cipher.state164;
        cipher.state122 = cipher.state114 ^ cipher.state122;
        cipher.state122 = cipher.state84 & ~cipher.state122;
        cipher.state164 = cipher.state29 & cipher.state164;
        // state89 was state37 & state5, so state5 & ~state89 equals state5 & ~state37. The two
        // following uses (state67 and then state21 & ~state89) depend on this value.
        cipher.state89 = cipher.state5 & ~cipher.state89;
        cipher.state67 = cipher.state89 ^ cipher.state67;
        cipher.state164 = cipher.state67 ^ cipher.state164;
        cipher.state164 = cipher.state84 & ~cipher.state164;
        cipher.state164 = cipher.state157 ^ cipher.state164;
        cipher.state89 = cipher.state21 & ~cipher.state89;
        cipher.state89 = cipher.state37 ^ cipher.state89;
        cipher.state149 = cipher.state89 ^ cipher.state149;
        cipher.state96 = cipher.state149 ^ cipher.state96;
        // As with state153 and state101 above, state96 is combined with state121 twice, OR first
        // and AND second. The OR result goes into state149 before the AND overwrites state96 and
        // flows into state34.
        cipher.state149 = cipher.state96 | cipher.state121;
        cipher.state149 = cipher.state164 ^ cipher.state149;
        // state48 still holds the mask set when it was XOR-updated above, so state149 picks up
        // that value here.
        cipher.state149 = cipher.state149 ^ cipher.state48;
        cipher.state158 = cipher.state149 & ~cipher.state158;
        cipher.state96 = cipher.state121 & cipher.state96;
        cipher.state96 = cipher.state164 ^ cipher.state96;
        cipher.state34 = cipher.state96 ^ cipher.state34;
        // state96 = state118 & ~state34 is not written again until it is XORed with state48 in the
        // state26 block below, so it must survive the steps in between.
        cipher.state96 = cipher.state118 & ~cipher.state34;
        cipher.state120 = cipher.state89 ^ cipher.state120;
        cipher.state122 = cipher.state120 ^ cipher.state122;
        cipher.state101 = cipher.state122 ^ cipher.state101;
        cipher.state52 = cipher.state101 ^ cipher.state52;
        cipher.state153 = cipher.state122 ^ cipher.state153;
        cipher.state62 = cipher.state153 ^ cipher.state62;
        // (state62 & ~state0) ^ state0 equals state62 | state0, because the two parts share no set
        // bits: state62 = 0b0011 and state0 = 0b0101 give 0b0010 ^ 0b0101 = 0b0111.
        cipher.state153 = cipher.state62 & ~cipher.state0;
        cipher.state153 = cipher.state0 ^ cipher.state153;
        cipher.state122 = cipher.state62 & cipher.state0;
        cipher.state88 = cipher.state37 | cipher.state88;
        cipher.state88 = cipher.state129 ^ cipher.state88;
        cipher.state88 = cipher.state7 & ~cipher.state88;
        cipher.state88 = cipher.state146 ^ cipher.state88;
        cipher.state70 = cipher.state88 ^ cipher.state70;
        cipher.state22 = cipher.state70 ^ cipher.state22;
        cipher.state98 = cipher.state37 | cipher.state98;
        cipher.state98 = cipher.state77 ^ cipher.state98;
        cipher.state98 = cipher.state7 & ~cipher.state98;
        cipher.state98 = cipher.state104 ^ cipher.state98;
        cipher.state98 = cipher.state61 & ~cipher.state98;
        cipher.state98 = cipher.state112 ^ cipher.state98;
        cipher.state4 = cipher.state98 ^ cipher.state4;
        // With state4 just updated, these steps take the basic combinations of state4 and state20.
        // state98 is the AND. state112 and state70 both end as state20 & ~state4. state104 and
        // state101 both end as state4 & ~state20. state146 is the XOR and state129 is the OR.
        cipher.state98 = cipher.state4 & cipher.state20;
        cipher.state112 = cipher.state20 & ~cipher.state98;
        cipher.state104 = cipher.state4 & ~cipher.state20;
        cipher.state77 = cipher.state104 & ~cipher.state36;
        cipher.state70 = cipher.state20 & ~cipher.state4;
        cipher.state88 = cipher.state36 & cipher.state70;
        cipher.state146 = cipher.state4 ^ cipher.state20;
        cipher.state129 = cipher.state20 | cipher.state4;
        cipher.state101 = cipher.state129 & ~cipher.state20;
        // state139 is extended with state37, state113, state7, state103, state61 and state159, in
        // that order. Each XOR absorbs a word finished earlier, and the result goes into state16.
        cipher.state139 = cipher.state37 | cipher.state139;
        cipher.state139 = cipher.state113 ^ cipher.state139;
        cipher.state139 = cipher.state139 & cipher.state7;
        cipher.state139 = cipher.state103 ^ cipher.state139;
        cipher.state139 = cipher.state139 & cipher.state61;
        cipher.state139 = cipher.state159 ^ cipher.state139;
        cipher.state16 = cipher.state139 ^ cipher.state16;
        cipher.state107 = cipher.state48 & ~cipher.state107;
        cipher.state107 = cipher.state13 ^ cipher.state107;
        cipher.state107 = cipher.state86 | cipher.state107;
        cipher.state111 = cipher.state48 & cipher.state111;
        cipher.state111 = cipher.state110 ^ cipher.state111;
        cipher.state150 = cipher.state111 ^ cipher.state150;
        cipher.state15 = cipher.state150 ^ cipher.state15;
        // From here, state15 ^ state39 forms a new state150 that feeds state111 and then state71.
        // The older state150 has already been XORed into state15.
        cipher.state150 = cipher.state15 ^ cipher.state39;
        cipher.state111 = cipher.state150 & cipher.state31;
        cipher.state111 = cipher.state151 ^ cipher.state111;
        cipher.state71 = cipher.state111 ^ cipher.state71;
        // state61 | (state15 & ~state61) is state61 | state15. It is narrowed by state39 at once,
        // and the plain OR is built again into state151 once that version has been consumed.
        cipher.state111 = cipher.state15 & ~cipher.state61;
        cipher.state151 = cipher.state61 | cipher.state111;
        cipher.state151 = cipher.state151 & ~cipher.state39;
        cipher.state110 = cipher.state111 & ~cipher.state39;
        // state111 ^ (state111 & ~state39) is state111 & state39, which here equals state15 &
        // ~state61 & state39, before it is masked with state31.
        cipher.state110 = cipher.state111 ^ cipher.state110;
        cipher.state110 = cipher.state110 & cipher.state31;
        cipher.state13 = cipher.state111 ^ cipher.state39;
        cipher.state13 = cipher.state31 & cipher.state13;
        cipher.state111 = cipher.state39 | cipher.state111;
        cipher.state139 = cipher.state15 ^ cipher.state61;
        cipher.state136 = cipher.state139 ^ cipher.state136;
        // The same word, state15 & ~state39, is built twice. The first copy goes into state68
        // before the field is reused for the state159 chain.
        cipher.state159 = cipher.state15 & ~cipher.state39;
        cipher.state68 = cipher.state159 ^ cipher.state68;
        cipher.state68 = cipher.state68 & ~cipher.state23;
        cipher.state159 = cipher.state15 & ~cipher.state39;
        cipher.state159 = cipher.state139 ^ cipher.state159;
        cipher.state159 = cipher.state159 & cipher.state31;
        cipher.state159 = cipher.state151 ^ cipher.state159;
        cipher.state159 = cipher.state23 | cipher.state159;
        cipher.state151 = cipher.state15 | cipher.state61;
        cipher.state103 = cipher.state31 & ~cipher.state151;
        cipher.state103 = cipher.state150 ^ cipher.state103;
        cipher.state79 = cipher.state103 ^ cipher.state79;
        cipher.state151 = cipher.state39 | cipher.state151;
        cipher.state151 = cipher.state15 ^ cipher.state151;
        // state103 = state61 & ~state15, so state61 & ~state103 is state61 & state15. state103
        // itself is kept until it is ORed with state39 for the state50 chain.
        cipher.state103 = cipher.state61 & ~cipher.state15;
        cipher.state150 = cipher.state61 & ~cipher.state103;
        cipher.state150 = cipher.state39 | cipher.state150;
        cipher.state150 = cipher.state103 ^ cipher.state150;
        cipher.state150 = cipher.state31 & cipher.state150;
        cipher.state150 = cipher.state139 ^ cipher.state150;
        cipher.state160 = cipher.state150 ^ cipher.state160;
        cipher.state76 = cipher.state103 ^ cipher.state76;
        cipher.state76 = cipher.state76 & ~cipher.state23;
        cipher.state76 = cipher.state110 ^ cipher.state76;
        cipher.state76 = cipher.state7 & ~cipher.state76;
        cipher.state76 = cipher.state79 ^ cipher.state76;
        cipher.state32 = cipher.state76 ^ cipher.state32;
        // With state32 just updated, these steps derive its combinations with state16 and state0.
        // state79 and state150 both equal state32 & state16, and state89 and state113 both equal
        // state16 | state32. These words wait for the state24 and state8 blocks.
        cipher.state76 = cipher.state32 & ~cipher.state16;
        cipher.state79 = cipher.state32 & ~cipher.state76;
        cipher.state110 = cipher.state0 | cipher.state32;
        cipher.state150 = cipher.state32 & cipher.state16;
        cipher.state139 = cipher.state150 & cipher.state0;
        cipher.state113 = cipher.state16 | cipher.state32;
        cipher.state120 = cipher.state16 & ~cipher.state32;
        cipher.state89 = cipher.state120 | cipher.state32;
        cipher.state164 = cipher.state16 ^ cipher.state32;
        cipher.state157 = cipher.state0 | cipher.state164;
        // state103 still holds state61 & ~state15. ORing in state39 and passing it through
        // state13, state142 and state160 produces the word XORed into state50.
        cipher.state103 = cipher.state39 | cipher.state103;
        cipher.state13 = cipher.state103 ^ cipher.state13;
        cipher.state142 = cipher.state13 ^ cipher.state142;
        cipher.state142 = cipher.state7 & cipher.state142;
        cipher.state142 = cipher.state160 ^ cipher.state142;
        cipher.state50 = cipher.state142 ^ cipher.state50;
        // state142 is reloaded as state15 & state61. It is read by state111 now and keeps this
        // value until it is masked with ~state39 a few groups later.
        cipher.state142 = cipher.state15 & cipher.state61;
        cipher.state111 = cipher.state142 ^ cipher.state111;
        cipher.state111 = cipher.state31 | cipher.state111;
        cipher.state111 = cipher.state128 ^ cipher.state111;
        cipher.state94 = cipher.state111 ^ cipher.state94;
        cipher.state94 = cipher.state94 & cipher.state7;
        cipher.state94 = cipher.state71 ^ cipher.state94;
        cipher.state28 = cipher.state94 ^ cipher.state28;
        // These steps combine state28 and state6 with state36. After them, state160 and state128
        // both hold state6 & ~state28 & ~state36, and state13 holds state6 & ~state28.
        cipher.state94 = cipher.state28 | cipher.state6;
        cipher.state94 = cipher.state36 & ~cipher.state94;
        cipher.state71 = cipher.state28 | cipher.state36;
        cipher.state111 = cipher.state28 | cipher.state6;
        cipher.state128 = cipher.state6 & ~cipher.state28;
        cipher.state160 = cipher.state128 & ~cipher.state36;
        cipher.state128 = cipher.state128 & ~cipher.state36;
        cipher.state13 = cipher.state6 & ~cipher.state28;
        cipher.state142 = cipher.state142 & ~cipher.state39;
        cipher.state103 = cipher.state142 & cipher.state31;
        cipher.state103 = cipher.state136 ^ cipher.state103;
        cipher.state68 = cipher.state103 ^ cipher.state68;
        cipher.state68 = cipher.state7 & ~cipher.state68;
        cipher.state142 = cipher.state31 & ~cipher.state142;
        cipher.state142 = cipher.state151 ^ cipher.state142;
        cipher.state159 = cipher.state142 ^ cipher.state159;
        cipher.state68 = cipher.state159 ^ cipher.state68;
        cipher.state54 = cipher.state68 ^ cipher.state54;
        cipher.state68 = cipher.state54 & ~cipher.state0;
        // state115 and state95 start from their entry values. The sum reaches state19 through
        // state107, which still carries the state13 and state86 terms set several blocks above.
        cipher.state115 = cipher.state48 & ~cipher.state115;
        cipher.state115 = cipher.state95 ^ cipher.state115;
        cipher.state107 = cipher.state115 ^ cipher.state107;
        cipher.state19 = cipher.state107 ^ cipher.state19;
        // Up to the updates of state42 and state38, state19 is the selector. Most steps combine it
        // with state3, state35, state91, state92, state116, state125 or state134 and then mask the
        // result with state11, state57 or state27.
        cipher.state107 = cipher.state3 & ~cipher.state19;
        cipher.state107 = cipher.state134 ^ cipher.state107;
        cipher.state107 = cipher.state107 & ~cipher.state11;
        cipher.state162 = cipher.state19 | cipher.state162;
        cipher.state162 = cipher.state91 ^ cipher.state162;
        cipher.state162 = cipher.state162 ^ cipher.state11;
        cipher.state115 = cipher.state92 & ~cipher.state19;
        cipher.state115 = cipher.state116 ^ cipher.state115;
        cipher.state95 = cipher.state19 | cipher.state91;
        cipher.state95 = cipher.state3 ^ cipher.state95;
        cipher.state108 = cipher.state95 ^ cipher.state108;
        cipher.state95 = cipher.state35 & ~cipher.state19;
        cipher.state95 = cipher.state92 ^ cipher.state95;
        cipher.state95 = cipher.state95 & cipher.state11;
        cipher.state159 = cipher.state19 | cipher.state35;
        cipher.state159 = cipher.state91 ^ cipher.state159;
        cipher.state159 = cipher.state11 | cipher.state159;
        cipher.state142 = cipher.state19 | cipher.state35;
        cipher.state151 = cipher.state116 ^ cipher.state19;
        cipher.state151 = cipher.state11 & ~cipher.state151;
        cipher.state151 = cipher.state142 ^ cipher.state151;
        cipher.state151 = cipher.state57 | cipher.state151;
        cipher.state142 = cipher.state3 & ~cipher.state19;
        cipher.state142 = cipher.state11 | cipher.state142;
        // state134 ^ (state134 & ~state19) equals state134 & state19. This value is used three
        // times (state126, state107, state95) and also XORed into state161.
        cipher.state103 = cipher.state134 & ~cipher.state19;
        cipher.state103 = cipher.state134 ^ cipher.state103;
        cipher.state126 = cipher.state103 ^ cipher.state126;
        cipher.state126 = cipher.state57 | cipher.state126;
        cipher.state107 = cipher.state103 ^ cipher.state107;
        cipher.state107 = cipher.state57 | cipher.state107;
        cipher.state95 = cipher.state103 ^ cipher.state95;
        cipher.state95 = cipher.state95 & ~cipher.state57;
        cipher.state95 = cipher.state19 ^ cipher.state95;
        cipher.state95 = cipher.state27 & ~cipher.state95;
        cipher.state161 = cipher.state103 ^ cipher.state161;
        // state103 briefly holds state11 | state19 for the state151 step and is then rebuilt for
        // the state91 sum.
        cipher.state103 = cipher.state11 | cipher.state19;
        cipher.state151 = cipher.state103 ^ cipher.state151;
        cipher.state151 = cipher.state27 & ~cipher.state151;
        cipher.state103 = cipher.state116 & ~cipher.state19;
        cipher.state103 = cipher.state35 ^ cipher.state103;
        cipher.state103 = cipher.state103 & cipher.state11;
        cipher.state103 = cipher.state35 ^ cipher.state103;
        cipher.state103 = cipher.state57 | cipher.state103;
        cipher.state136 = cipher.state19 | cipher.state91;
        // state134 is overwritten only after the two earlier steps that read its entry value.
        // Moving this step up would change those results.
        cipher.state134 = cipher.state134 & ~cipher.state19;
        cipher.state134 = cipher.state92 ^ cipher.state134;
        cipher.state75 = cipher.state134 ^ cipher.state75;
        cipher.state75 = cipher.state75 & ~cipher.state57;
        cipher.state75 = cipher.state162 ^ cipher.state75;
        cipher.state162 = cipher.state125 & ~cipher.state19;
        cipher.state162 = cipher.state3 ^ cipher.state162;
        cipher.state162 = cipher.state162 & cipher.state11;
        cipher.state162 = cipher.state136 ^ cipher.state162;
        cipher.state126 = cipher.state162 ^ cipher.state126;
        // state116 and state91 are overwritten only here, after every earlier step in this block
        // that reads their entry values. Their new values feed state91, state103 and state142.
        cipher.state116 = cipher.state116 & ~cipher.state19;
        cipher.state116 = cipher.state91 ^ cipher.state116;
        cipher.state91 = cipher.state11 & ~cipher.state116;
        cipher.state91 = cipher.state115 ^ cipher.state91;
        cipher.state103 = cipher.state91 ^ cipher.state103;
        cipher.state151 = cipher.state103 ^ cipher.state151;
        cipher.state42 = cipher.state151 ^ cipher.state42;
        cipher.state142 = cipher.state116 ^ cipher.state142;
        cipher.state107 = cipher.state142 ^ cipher.state107;
        cipher.state95 = cipher.state107 ^ cipher.state95;
        cipher.state38 = cipher.state95 ^ cipher.state38;
        // state163 = state125 ^ (state19 | state163) is read for state159 now, and again unchanged
        // when the state87 chain starts further down.
        cipher.state163 = cipher.state19 | cipher.state163;
        cipher.state163 = cipher.state125 ^ cipher.state163;
        cipher.state159 = cipher.state163 ^ cipher.state159;
        cipher.state159 = cipher.state159 & ~cipher.state57;
        cipher.state159 = cipher.state161 ^ cipher.state159;
        cipher.state159 = cipher.state27 & ~cipher.state159;
        cipher.state159 = cipher.state126 ^ cipher.state159;
        cipher.state24 = cipher.state159 ^ cipher.state24;
        // The words built from here on, from state24, state2, state135, state149, state32 and
        // state0, are mostly finished only when state40 is updated. state140, state89, state95 and
        // state93 are then combined with state40.
        cipher.state159 = cipher.state2 | cipher.state24;
        cipher.state93 = cipher.state159 ^ cipher.state93;
        cipher.state158 = cipher.state93 ^ cipher.state158;
        cipher.state158 = cipher.state32 & ~cipher.state158;
        cipher.state159 = cipher.state135 | cipher.state159;
        cipher.state159 = cipher.state149 | cipher.state159;
        cipher.state89 = cipher.state24 & cipher.state89;
        cipher.state89 = cipher.state32 ^ cipher.state89;
        cipher.state126 = cipher.state135 | cipher.state24;
        cipher.state161 = cipher.state24 & cipher.state120;
        // state125 = state2 ^ state24 is used by several steps below (state95, state107, state142,
        // state116, state136, state140) before being rebuilt in the state26 block.
        cipher.state125 = cipher.state2 ^ cipher.state24;
        cipher.state95 = cipher.state149 | cipher.state125;
        cipher.state107 = cipher.state125 & ~cipher.state135;
        cipher.state107 = cipher.state2 ^ cipher.state107;
        cipher.state142 = cipher.state125 ^ cipher.state135;
        cipher.state116 = cipher.state125 & ~cipher.state135;
        cipher.state151 = cipher.state24 & cipher.state32;
        cipher.state151 = cipher.state0 | cipher.state151;
        cipher.state151 = cipher.state89 ^ cipher.state151;
        // With state89 = state2 & ~state24, state89 | state24 equals state2 | state24, which is
        // stored in state91 and reused for state115 and state107.
        cipher.state89 = cipher.state2 & ~cipher.state24;
        cipher.state103 = cipher.state89 & ~cipher.state135;
        cipher.state103 = cipher.state103 & ~cipher.state149;
        cipher.state159 = cipher.state89 ^ cipher.state159;
        cipher.state159 = cipher.state32 & ~cipher.state159;
        cipher.state91 = cipher.state89 | cipher.state24;
        cipher.state115 = cipher.state91 ^ cipher.state135;
        cipher.state103 = cipher.state115 ^ cipher.state103;
        cipher.state89 = cipher.state89 & ~cipher.state149;
        cipher.state89 = cipher.state93 ^ cipher.state89;
        cipher.state89 = cipher.state32 & cipher.state89;
        cipher.state89 = cipher.state103 ^ cipher.state89;
        cipher.state103 = cipher.state24 & cipher.state2;
        cipher.state93 = cipher.state103 & ~cipher.state149;
        cipher.state93 = cipher.state107 ^ cipher.state93;
        cipher.state93 = cipher.state32 & ~cipher.state93;
        // state103 ^ (state103 & ~state135) is state103 & state135, that is state24 & state2 &
        // state135, before state149 is masked off.
        cipher.state115 = cipher.state103 & ~cipher.state135;
        cipher.state115 = cipher.state103 ^ cipher.state115;
        cipher.state95 = cipher.state115 ^ cipher.state95;
        cipher.state95 = cipher.state32 & ~cipher.state95;
        cipher.state115 = cipher.state115 & ~cipher.state149;
        cipher.state115 = cipher.state126 ^ cipher.state115;
        cipher.state93 = cipher.state115 ^ cipher.state93;
        cipher.state103 = cipher.state149 | cipher.state103;
        cipher.state103 = cipher.state142 ^ cipher.state103;
        cipher.state159 = cipher.state103 ^ cipher.state159;
        // state164 still holds state16 ^ state32, so state103 becomes state16 ^ state32 ^ state24.
        // The state142 and state150 steps read it later.
        cipher.state103 = cipher.state164 ^ cipher.state24;
        cipher.state142 = cipher.state24 & ~cipher.state120;
        cipher.state142 = cipher.state150 ^ cipher.state142;
        cipher.state115 = cipher.state24 & cipher.state150;
        cipher.state157 = cipher.state115 ^ cipher.state157;
        cipher.state115 = cipher.state24 & ~cipher.state135;
        cipher.state140 = cipher.state24 ^ cipher.state140;
        cipher.state126 = cipher.state149 & ~cipher.state140;
        cipher.state126 = cipher.state107 ^ cipher.state126;
        cipher.state95 = cipher.state126 ^ cipher.state95;
        // (state24 & ~state164) ^ state164 equals state24 | state164: the two parts share no set
        // bits, so XOR acts as OR.
        cipher.state126 = cipher.state24 & ~cipher.state164;
        cipher.state126 = cipher.state164 ^ cipher.state126;
        cipher.state113 = cipher.state24 & ~cipher.state113;
        cipher.state113 = cipher.state120 ^ cipher.state113;
        // state107 = state24 & ~state2, so state24 & ~state107 is state24 & state2, which goes
        // into state162.
        cipher.state107 = cipher.state24 & ~cipher.state2;
        cipher.state162 = cipher.state24 & ~cipher.state107;
        cipher.state136 = cipher.state135 | cipher.state162;
        cipher.state136 = cipher.state125 ^ cipher.state136;
        cipher.state136 = cipher.state136 & ~cipher.state149;
        cipher.state136 = cipher.state140 ^ cipher.state136;
        cipher.state158 = cipher.state136 ^ cipher.state158;
        cipher.state116 = cipher.state162 ^ cipher.state116;
        cipher.state115 = cipher.state162 ^ cipher.state115;
        // state107 ^ (state107 & ~state135) is state107 & state135. The later (state135 |
        // state107) ^ state107 gives state135 & ~state107.
        cipher.state162 = cipher.state107 & ~cipher.state135;
        cipher.state162 = cipher.state107 ^ cipher.state162;
        cipher.state136 = cipher.state32 & ~cipher.state162;
        cipher.state140 = cipher.state135 | cipher.state107;
        cipher.state140 = cipher.state107 ^ cipher.state140;
        cipher.state140 = cipher.state149 & ~cipher.state140;
        cipher.state140 = cipher.state125 ^ cipher.state140;
        cipher.state136 = cipher.state140 ^ cipher.state136;
        cipher.state140 = cipher.state149 | cipher.state107;
        cipher.state140 = cipher.state115 ^ cipher.state140;
        cipher.state140 = cipher.state32 & cipher.state140;
        cipher.state140 = cipher.state162 ^ cipher.state140;
        cipher.state107 = cipher.state135 | cipher.state107;
        cipher.state107 = cipher.state91 ^ cipher.state107;
        cipher.state107 = cipher.state149 | cipher.state107;
        cipher.state107 = cipher.state116 ^ cipher.state107;
        cipher.state107 = cipher.state107 ^ cipher.state32;
        // These steps mask the words prepared in this block with state0. The results stay in their
        // fields until the state8 update, which ANDs state8 into most of them.
        cipher.state116 = cipher.state24 & ~cipher.state76;
        cipher.state116 = cipher.state79 ^ cipher.state116;
        cipher.state91 = cipher.state0 | cipher.state116;
        cipher.state91 = cipher.state113 ^ cipher.state91;
        cipher.state116 = cipher.state0 | cipher.state116;
        cipher.state116 = cipher.state76 ^ cipher.state116;
        cipher.state113 = cipher.state24 & ~cipher.state32;
        cipher.state113 = cipher.state120 ^ cipher.state113;
        cipher.state113 = cipher.state0 | cipher.state113;
        cipher.state113 = cipher.state142 ^ cipher.state113;
        cipher.state79 = cipher.state24 & ~cipher.state79;
        cipher.state79 = cipher.state164 ^ cipher.state79;
        cipher.state79 = cipher.state0 | cipher.state79;
        cipher.state79 = cipher.state161 ^ cipher.state79;
        cipher.state161 = cipher.state24 & ~cipher.state32;
        cipher.state161 = cipher.state32 ^ cipher.state161;
        cipher.state164 = cipher.state161 & ~cipher.state0;
        cipher.state164 = cipher.state24 ^ cipher.state164;
        cipher.state161 = cipher.state0 | cipher.state161;
        cipher.state76 = cipher.state24 & cipher.state76;
        cipher.state76 = cipher.state32 ^ cipher.state76;
        cipher.state161 = cipher.state76 ^ cipher.state161;
        cipher.state142 = cipher.state0 | cipher.state76;
        cipher.state142 = cipher.state103 ^ cipher.state142;
        cipher.state120 = cipher.state24 & ~cipher.state32;
        cipher.state120 = cipher.state0 | cipher.state120;
        cipher.state120 = cipher.state126 ^ cipher.state120;
        // state150 still holds state32 & state16. ANDing state24 in and then XORing state16 builds
        // the term that meets state0 and state103.
        cipher.state150 = cipher.state24 & cipher.state150;
        cipher.state150 = cipher.state16 ^ cipher.state150;
        cipher.state150 = cipher.state0 & cipher.state150;
        cipher.state150 = cipher.state103 ^ cipher.state150;
        // state87 starts from its entry value XOR the state163 word. After the state108, state27
        // and state75 steps, it is XORed into state44.
        cipher.state87 = cipher.state163 ^ cipher.state87;
        cipher.state87 = cipher.state57 | cipher.state87;
        cipher.state87 = cipher.state108 ^ cipher.state87;
        cipher.state87 = cipher.state87 & cipher.state27;
        cipher.state87 = cipher.state75 ^ cipher.state87;
        cipher.state44 = cipher.state87 ^ cipher.state44;
        // With state44 just updated, this block combines it with state6, state28 and state36. The
        // outputs (state71, state75, state92, state108, state115, state123, state125, state126,
        // state128, state134, state160, state163, state114, state59) wait for state60.
        cipher.state87 = cipher.state44 & ~cipher.state6;
        cipher.state75 = cipher.state6 & ~cipher.state44;
        cipher.state108 = cipher.state75 & ~cipher.state28;
        cipher.state108 = cipher.state75 ^ cipher.state108;
        cipher.state108 = cipher.state108 & ~cipher.state36;
        cipher.state75 = cipher.state75 & ~cipher.state28;
        cipher.state75 = cipher.state87 ^ cipher.state75;
        cipher.state163 = cipher.state75 & ~cipher.state36;
        cipher.state75 = cipher.state75 & ~cipher.state36;
        cipher.state103 = cipher.state44 ^ cipher.state6;
        cipher.state126 = cipher.state103 & ~cipher.state28;
        // state115 = state6 & ~(state44 & state6) is state6 & ~state44.
        cipher.state162 = cipher.state44 & cipher.state6;
        cipher.state115 = cipher.state6 & ~cipher.state162;
        cipher.state71 = cipher.state115 ^ cipher.state71;
        cipher.state125 = cipher.state28 | cipher.state115;
        cipher.state125 = cipher.state87 ^ cipher.state125;
        cipher.state125 = cipher.state125 ^ cipher.state36;
        cipher.state111 = cipher.state115 ^ cipher.state111;
        cipher.state134 = cipher.state111 & ~cipher.state36;
        cipher.state75 = cipher.state111 ^ cipher.state75;
        cipher.state13 = cipher.state162 ^ cipher.state13;
        cipher.state160 = cipher.state13 ^ cipher.state160;
        cipher.state92 = cipher.state162 & ~cipher.state28;
        cipher.state92 = cipher.state92 & ~cipher.state36;
        cipher.state92 = cipher.state115 ^ cipher.state92;
        cipher.state115 = cipher.state28 | cipher.state162;
        cipher.state67 = cipher.state6 | cipher.state44;
        cipher.state114 = cipher.state67 & ~cipher.state28;
        // (state28 | state67) ^ state67 equals state28 & ~state67, here state28 & ~(state6 |
        // state44), before state36 is XORed in.
        cipher.state123 = cipher.state28 | cipher.state67;
        cipher.state123 = cipher.state67 ^ cipher.state123;
        cipher.state123 = cipher.state123 ^ cipher.state36;
        cipher.state59 = cipher.state28 | cipher.state67;
        cipher.state59 = cipher.state87 ^ cipher.state59;
        cipher.state72 = cipher.state59 ^ cipher.state72;
        cipher.state59 = cipher.state67 & ~cipher.state28;
        cipher.state59 = cipher.state162 ^ cipher.state59;
        cipher.state59 = cipher.state59 & ~cipher.state36;
        // state87 = (state6 | state44) & ~state6 equals state44 & ~state6, the value state87 has
        // held since the start of this block.
        cipher.state87 = cipher.state67 & ~cipher.state6;
        cipher.state163 = cipher.state87 ^ cipher.state163;
        cipher.state126 = cipher.state87 ^ cipher.state126;
        cipher.state128 = cipher.state126 ^ cipher.state128;
        cipher.state126 = cipher.state36 & ~cipher.state126;
        cipher.state126 = cipher.state111 ^ cipher.state126;
        cipher.state111 = cipher.state28 | cipher.state87;
        cipher.state111 = cipher.state162 ^ cipher.state111;
        cipher.state134 = cipher.state111 ^ cipher.state134;
        cipher.state114 = cipher.state87 ^ cipher.state114;
        cipher.state114 = cipher.state36 | cipher.state114;
        cipher.state114 = cipher.state13 ^ cipher.state114;
        // state67 is overwritten only after the steps that need state6 | state44 have read it.
        cipher.state67 = cipher.state28 | cipher.state67;
        cipher.state67 = cipher.state103 ^ cipher.state67;
        cipher.state59 = cipher.state67 ^ cipher.state59;
        // state78 and state69 are read here with their entry values and only rewritten inside the
        // state1 block. state48 gives up its long-held mask value at this step.
        cipher.state48 = cipher.state78 & cipher.state48;
        cipher.state48 = cipher.state69 ^ cipher.state48;
        cipher.state86 = cipher.state48 | cipher.state86;
        cipher.state86 = cipher.state131 ^ cipher.state86;
        cipher.state1 = cipher.state86 ^ cipher.state1;
        // This block derives combinations of the new state1 with state17, state25, state33 and
        // state9, masked by state63. Its results reach state40 through state133, and reach state26
        // through state131.
        cipher.state86 = cipher.state17 & cipher.state1;
        cipher.state131 = cipher.state17 & ~cipher.state86;
        cipher.state131 = cipher.state25 | cipher.state131;
        cipher.state131 = cipher.state33 & cipher.state131;
        cipher.state73 = cipher.state86 ^ cipher.state73;
        cipher.state73 = cipher.state33 & ~cipher.state73;
        cipher.state133 = cipher.state73 ^ cipher.state133;
        cipher.state133 = cipher.state63 | cipher.state133;
        cipher.state73 = cipher.state86 & ~cipher.state25;
        // state86 ^ (state86 & ~state25) is state86 & state25, that is state17 & state1 & state25.
        // It must be taken before state86 is overwritten below.
        cipher.state73 = cipher.state86 ^ cipher.state73;
        cipher.state86 = cipher.state33 & cipher.state73;
        cipher.state73 = cipher.state33 & ~cipher.state73;
        // state48 = state1 ^ state17. state69 and state78 both get state25 | state48, and state78
        // then reduces to state25 & ~state48.
        cipher.state48 = cipher.state1 ^ cipher.state17;
        cipher.state69 = cipher.state25 | cipher.state48;
        cipher.state78 = cipher.state25 | cipher.state48;
        cipher.state78 = cipher.state48 ^ cipher.state78;
        cipher.state78 = cipher.state33 & ~cipher.state78;
        cipher.state67 = cipher.state48 & ~cipher.state25;
        // state48 ^ (state48 & ~state25) is state48 & state25.
        cipher.state67 = cipher.state48 ^ cipher.state67;
        cipher.state86 = cipher.state67 ^ cipher.state86;
        cipher.state131 = cipher.state67 ^ cipher.state131;
        cipher.state85 = cipher.state48 ^ cipher.state85;
        cipher.state78 = cipher.state85 ^ cipher.state78;
        cipher.state78 = cipher.state9 | cipher.state78;
        cipher.state78 = cipher.state131 ^ cipher.state78;
        cipher.state78 = cipher.state63 | cipher.state78;
        cipher.state131 = cipher.state33 & cipher.state85;
        cipher.state85 = cipher.state85 & ~cipher.state33;
        // state48 still holds state1 ^ state17 here, so the new value is state1 ^ (state25 |
        // (state1 ^ state17)).
        cipher.state48 = cipher.state25 | cipher.state48;
        cipher.state48 = cipher.state1 ^ cipher.state48;
        cipher.state67 = cipher.state1 & ~cipher.state17;
        cipher.state67 = cipher.state67 ^ cipher.state25;
        cipher.state85 = cipher.state67 ^ cipher.state85;
        cipher.state103 = cipher.state25 | cipher.state1;
        cipher.state103 = cipher.state33 & ~cipher.state103;
        cipher.state103 = cipher.state48 ^ cipher.state103;
        cipher.state103 = cipher.state103 & ~cipher.state9;
        // state48 is reloaded as state1 | state17. After state13 reads it, clearing state17 leaves
        // state1 & ~state17.
        cipher.state48 = cipher.state1 | cipher.state17;
        cipher.state13 = cipher.state33 & cipher.state48;
        cipher.state13 = cipher.state67 ^ cipher.state13;
        cipher.state103 = cipher.state13 ^ cipher.state103;
        cipher.state48 = cipher.state48 & ~cipher.state17;
        cipher.state131 = cipher.state48 ^ cipher.state131;
        cipher.state131 = cipher.state9 | cipher.state131;
        cipher.state131 = cipher.state86 ^ cipher.state131;
        cipher.state131 = cipher.state63 & cipher.state131;
        cipher.state65 = cipher.state1 | cipher.state65;
        cipher.state65 = cipher.state97 ^ cipher.state65;
        // state65 and state97 are read with their entry values. state60 absorbs the result and
        // then selects among the words from the state44 block.
        cipher.state60 = cipher.state65 ^ cipher.state60;
        cipher.state65 = cipher.state38 | cipher.state60;
        // Each word left by the state44 block is masked with state60, optionally masked with
        // state52, and summed. The sums go into state3, state23 and state5, and into state115,
        // which is XORed with state17.
        cipher.state128 = cipher.state60 & ~cipher.state128;
        cipher.state128 = cipher.state75 ^ cipher.state128;
        cipher.state71 = cipher.state60 & cipher.state71;
        cipher.state71 = cipher.state108 ^ cipher.state71;
        cipher.state71 = cipher.state71 | cipher.state52;
        cipher.state108 = cipher.state60 & ~cipher.state22;
        // state22 | (state60 & ~state22) is state22 | state60, the same word state163 receives a
        // few steps later.
        cipher.state75 = cipher.state22 | cipher.state108;
        cipher.state94 = cipher.state60 & ~cipher.state94;
        cipher.state94 = cipher.state134 ^ cipher.state94;
        cipher.state115 = cipher.state60 & ~cipher.state115;
        cipher.state115 = cipher.state163 ^ cipher.state115;
        cipher.state115 = cipher.state52 | cipher.state115;
        cipher.state163 = cipher.state22 | cipher.state60;
        cipher.state92 = cipher.state60 & cipher.state92;
        cipher.state92 = cipher.state125 ^ cipher.state92;
        cipher.state71 = cipher.state92 ^ cipher.state71;
        cipher.state3 = cipher.state71 ^ cipher.state3;
        cipher.state59 = cipher.state60 & ~cipher.state59;
        cipher.state59 = cipher.state126 ^ cipher.state59;
        cipher.state115 = cipher.state59 ^ cipher.state115;
        cipher.state115 = cipher.state115 ^ cipher.state17;
        cipher.state59 = cipher.state60 & cipher.state22;
        // state126 = state22 & ~state60, so state22 & ~state126 is state22 & state60, the value
        // state59 already holds.
        cipher.state126 = cipher.state22 & ~cipher.state60;
        cipher.state71 = cipher.state38 & ~cipher.state126;
        cipher.state92 = cipher.state22 & ~cipher.state126;
        cipher.state72 = cipher.state60 & cipher.state72;
        cipher.state72 = cipher.state123 ^ cipher.state72;
        cipher.state72 = cipher.state52 | cipher.state72;
        cipher.state72 = cipher.state94 ^ cipher.state72;
        cipher.state23 = cipher.state72 ^ cipher.state23;
        cipher.state160 = cipher.state60 & cipher.state160;
        cipher.state160 = cipher.state114 ^ cipher.state160;
        cipher.state160 = cipher.state160 & ~cipher.state52;
        cipher.state160 = cipher.state128 ^ cipher.state160;
        cipher.state5 = cipher.state160 ^ cipher.state5;
        cipher.state160 = cipher.state60 ^ cipher.state22;
        // state127 and state80 are read with their entry values here, and the result is XORed into
        // state10. state10 later masks the state134, state64 and state123 terms.
        cipher.state127 = cipher.state1 | cipher.state127;
        cipher.state127 = cipher.state80 ^ cipher.state127;
        cipher.state10 = cipher.state127 ^ cipher.state10;
        cipher.state127 = cipher.state1 & ~cipher.state25;
        cipher.state127 = cipher.state17 ^ cipher.state127;
        cipher.state73 = cipher.state127 ^ cipher.state73;
        cipher.state127 = cipher.state25 | cipher.state1;
        cipher.state127 = cipher.state1 ^ cipher.state127;
        cipher.state80 = cipher.state33 & ~cipher.state127;
        cipher.state80 = cipher.state69 ^ cipher.state80;
        cipher.state80 = cipher.state9 | cipher.state80;
        // state137 and state152 are read with their entry values, and the result is XORed into
        // state8. The next block ANDs state8 with the words prepared by the state0 steps.
        cipher.state137 = cipher.state1 | cipher.state137;
        cipher.state137 = cipher.state152 ^ cipher.state137;
        cipher.state8 = cipher.state137 ^ cipher.state8;
        // Each word saved from the state24 and state0 steps is ANDed with state8, XORed with
        // another saved word, and then placed with state62 (AND, OR or AND-NOT). The sums update
        // state41, state27, state31 and state84.
        cipher.state151 = cipher.state8 & cipher.state151;
        cipher.state151 = cipher.state116 ^ cipher.state151;
        cipher.state151 = cipher.state62 & cipher.state151;
        cipher.state157 = cipher.state8 & cipher.state157;
        cipher.state157 = cipher.state79 ^ cipher.state157;
        cipher.state157 = cipher.state157 | cipher.state62;
        cipher.state76 = cipher.state8 & cipher.state76;
        cipher.state76 = cipher.state139 ^ cipher.state76;
        cipher.state76 = cipher.state62 | cipher.state76;
        cipher.state120 = cipher.state8 & cipher.state120;
        cipher.state120 = cipher.state91 ^ cipher.state120;
        cipher.state120 = cipher.state120 & ~cipher.state62;
        cipher.state161 = cipher.state8 & cipher.state161;
        cipher.state161 = cipher.state113 ^ cipher.state161;
        cipher.state76 = cipher.state161 ^ cipher.state76;
        cipher.state41 = cipher.state76 ^ cipher.state41;
        cipher.state164 = cipher.state8 & ~cipher.state164;
        cipher.state164 = cipher.state142 ^ cipher.state164;
        cipher.state157 = cipher.state164 ^ cipher.state157;
        cipher.state27 = cipher.state157 ^ cipher.state27;
        // state5 ^ (state5 & ~state27) is state5 & state27, stored in state157. state161 keeps
        // state5 & ~state27.
        cipher.state157 = cipher.state5 & ~cipher.state27;
        cipher.state157 = cipher.state5 ^ cipher.state157;
        cipher.state142 = cipher.state27 | cipher.state5;
        cipher.state76 = cipher.state5 ^ cipher.state27;
        cipher.state161 = cipher.state5 & ~cipher.state27;
        cipher.state151 = cipher.state164 ^ cipher.state151;
        cipher.state31 = cipher.state151 ^ cipher.state31;
        cipher.state110 = cipher.state8 & cipher.state110;
        cipher.state110 = cipher.state150 ^ cipher.state110;
        cipher.state120 = cipher.state110 ^ cipher.state120;
        cipher.state84 = cipher.state120 ^ cipher.state84;
        // state120 = state5 | state84 and state110 = state5 & ~state84 are kept until the state21
        // block sums them with other words.
        cipher.state120 = cipher.state5 | cipher.state84;
        cipher.state110 = cipher.state5 & ~cipher.state84;
        cipher.state64 = cipher.state64 & ~cipher.state1;
        cipher.state64 = cipher.state145 ^ cipher.state64;
        // state64 and state145 are read with their entry values. The sum reaches state58, which is
        // combined with state34 and state42 below.
        cipher.state58 = cipher.state64 ^ cipher.state58;
        // These steps take combinations of state58 and state34. state164 and state113 both end as
        // state58 | state34, and state139 = state58 & ~state91 reduces to state58 & state34.
        cipher.state64 = cipher.state42 & cipher.state58;
        cipher.state145 = cipher.state34 ^ cipher.state58;
        cipher.state150 = cipher.state42 & cipher.state145;
        cipher.state151 = cipher.state34 & ~cipher.state58;
        cipher.state164 = cipher.state58 | cipher.state151;
        cipher.state113 = cipher.state34 | cipher.state58;
        cipher.state91 = cipher.state58 & ~cipher.state34;
        cipher.state139 = cipher.state58 & ~cipher.state91;
        cipher.state79 = cipher.state50 & ~cipher.state91;
        cipher.state116 = cipher.state1 & ~cipher.state25;
        cipher.state137 = cipher.state116 & ~cipher.state33;
        cipher.state137 = cipher.state9 | cipher.state137;
        cipher.state137 = cipher.state85 ^ cipher.state137;
        cipher.state133 = cipher.state137 ^ cipher.state133;
        // state133 already carries the state63 chain and the state137 sum. XORing it into state40
        // makes state40 the selector for the next block.
        cipher.state40 = cipher.state133 ^ cipher.state40;
        // state40 masks the words built in the state24 block (state140, state89, state95,
        // state93). The sums update state15, state37 and state19, and state89 is later XORed with
        // state1.
        cipher.state140 = cipher.state40 & ~cipher.state140;
        cipher.state140 = cipher.state136 ^ cipher.state140;
        cipher.state15 = cipher.state140 ^ cipher.state15;
        cipher.state140 = cipher.state15 & ~cipher.state23;
        cipher.state136 = cipher.state31 | cipher.state15;
        cipher.state133 = cipher.state15 & cipher.state23;
        cipher.state89 = cipher.state40 & ~cipher.state89;
        cipher.state89 = cipher.state158 ^ cipher.state89;
        // state89 ends with state1 XORed in, and is then ANDed with state115 to form state158.
        cipher.state89 = cipher.state89 ^ cipher.state1;
        cipher.state158 = cipher.state89 & cipher.state115;
        cipher.state95 = cipher.state40 & ~cipher.state95;
        cipher.state95 = cipher.state107 ^ cipher.state95;
        cipher.state37 = cipher.state95 ^ cipher.state37;
        cipher.state95 = cipher.state37 & ~cipher.state5;
        cipher.state107 = cipher.state5 | cipher.state37;
        cipher.state93 = cipher.state40 & cipher.state93;
        cipher.state93 = cipher.state159 ^ cipher.state93;
        cipher.state19 = cipher.state93 ^ cipher.state19;
        cipher.state93 = cipher.state19 & ~cipher.state27;
        cipher.state159 = cipher.state27 | cipher.state19;
        cipher.state116 = cipher.state33 & cipher.state116;
        cipher.state116 = cipher.state127 ^ cipher.state116;
        cipher.state116 = cipher.state9 | cipher.state116;
        cipher.state116 = cipher.state73 ^ cipher.state116;
        cipher.state131 = cipher.state116 ^ cipher.state131;
        // state26 gets the state1 block's result through state131. It then drives the block that
        // ends by updating state7.
        cipher.state26 = cipher.state131 ^ cipher.state26;
        // This block combines state26 with state34, state58, state42, state50, state135, state2,
        // state105, state10 and state4. Fields such as state113, state72, state13 and state48 are
        // reloaded several times, each version consumed before the next.
        cipher.state131 = cipher.state26 & ~cipher.state113;
        cipher.state131 = cipher.state42 & cipher.state131;
        cipher.state73 = cipher.state26 & ~cipher.state58;
        cipher.state73 = cipher.state42 | cipher.state73;
        cipher.state113 = cipher.state113 ^ cipher.state26;
        cipher.state131 = cipher.state113 ^ cipher.state131;
        cipher.state127 = cipher.state26 & cipher.state34;
        cipher.state127 = cipher.state58 ^ cipher.state127;
        cipher.state127 = cipher.state42 & cipher.state127;
        cipher.state137 = cipher.state26 & ~cipher.state91;
        cipher.state137 = cipher.state151 ^ cipher.state137;
        cipher.state85 = cipher.state42 & cipher.state137;
        cipher.state85 = cipher.state139 ^ cipher.state85;
        cipher.state152 = cipher.state26 & cipher.state164;
        cipher.state152 = cipher.state34 ^ cipher.state152;
        cipher.state64 = cipher.state152 ^ cipher.state64;
        cipher.state64 = cipher.state50 & cipher.state64;
        // state152 ends as (state2 | state135 | state26) ^ state26, which is (state2 | state135) &
        // ~state26. For state2 = 0b0011, state135 = 0b0101 and state26 = 0b0110, the OR is 0b0111
        // and the XOR leaves 0b0001.
        cipher.state152 = cipher.state135 | cipher.state26;
        cipher.state69 = cipher.state2 | cipher.state152;
        cipher.state152 = cipher.state2 | cipher.state152;
        cipher.state152 = cipher.state26 ^ cipher.state152;
        cipher.state128 = cipher.state26 & ~cipher.state34;
        cipher.state128 = cipher.state145 ^ cipher.state128;
        cipher.state114 = cipher.state42 & cipher.state128;
        cipher.state128 = cipher.state128 & ~cipher.state42;
        cipher.state72 = cipher.state26 & ~cipher.state139;
        cipher.state72 = cipher.state58 ^ cipher.state72;
        cipher.state94 = cipher.state26 & cipher.state135;
        cipher.state123 = cipher.state94 & ~cipher.state34;
        cipher.state123 = cipher.state118 ^ cipher.state123;
        cipher.state123 = cipher.state123 & ~cipher.state105;
        cipher.state125 = cipher.state94 & ~cipher.state2;
        cipher.state134 = cipher.state94 ^ cipher.state2;
        cipher.state134 = cipher.state134 | cipher.state34;
        cipher.state134 = cipher.state94 ^ cipher.state134;
        cipher.state134 = cipher.state105 | cipher.state134;
        cipher.state97 = cipher.state26 & ~cipher.state91;
        cipher.state97 = cipher.state91 ^ cipher.state97;
        cipher.state97 = cipher.state97 & ~cipher.state42;
        cipher.state97 = cipher.state137 ^ cipher.state97;
        cipher.state79 = cipher.state97 ^ cipher.state79;
        cipher.state97 = cipher.state135 ^ cipher.state26;
        cipher.state69 = cipher.state97 ^ cipher.state69;
        cipher.state137 = cipher.state34 & cipher.state69;
        cipher.state137 = cipher.state105 | cipher.state137;
        cipher.state69 = cipher.state34 & ~cipher.state69;
        cipher.state86 = cipher.state2 | cipher.state97;
        cipher.state48 = cipher.state86 | cipher.state34;
        cipher.state48 = cipher.state152 ^ cipher.state48;
        cipher.state134 = cipher.state48 ^ cipher.state134;
        cipher.state134 = cipher.state10 & cipher.state134;
        cipher.state86 = cipher.state86 & ~cipher.state34;
        // state48 = state26 & ~state135, so state26 & ~state48 is state26 & state135, which equals
        // state94. ORing state2 and XORing state94 then leaves state2 & ~state94.
        cipher.state48 = cipher.state26 & ~cipher.state135;
        cipher.state96 = cipher.state48 ^ cipher.state96;
        cipher.state96 = cipher.state96 & ~cipher.state105;
        cipher.state152 = cipher.state48 ^ cipher.state2;
        cipher.state48 = cipher.state26 & ~cipher.state48;
        cipher.state48 = cipher.state2 | cipher.state48;
        cipher.state48 = cipher.state94 ^ cipher.state48;
        cipher.state48 = cipher.state34 & ~cipher.state48;
        cipher.state48 = cipher.state97 ^ cipher.state48;
        cipher.state13 = cipher.state26 & cipher.state91;
        cipher.state13 = cipher.state91 ^ cipher.state13;
        cipher.state13 = cipher.state42 & ~cipher.state13;
        cipher.state13 = cipher.state113 ^ cipher.state13;
        cipher.state64 = cipher.state13 ^ cipher.state64;
        cipher.state13 = cipher.state26 & ~cipher.state34;
        cipher.state13 = cipher.state58 ^ cipher.state13;
        cipher.state128 = cipher.state13 ^ cipher.state128;
        cipher.state128 = cipher.state50 & ~cipher.state128;
        cipher.state113 = cipher.state42 & ~cipher.state13;
        cipher.state113 = cipher.state72 ^ cipher.state113;
        cipher.state113 = cipher.state50 & cipher.state113;
        cipher.state72 = cipher.state26 & ~cipher.state145;
        cipher.state72 = cipher.state145 ^ cipher.state72;
        cipher.state150 = cipher.state72 ^ cipher.state150;
        cipher.state150 = cipher.state50 & ~cipher.state150;
        cipher.state150 = cipher.state85 ^ cipher.state150;
        cipher.state150 = cipher.state4 | cipher.state150;
        cipher.state72 = cipher.state42 & ~cipher.state72;
        cipher.state85 = cipher.state26 & ~cipher.state151;
        cipher.state85 = cipher.state145 ^ cipher.state85;
        cipher.state85 = cipher.state42 | cipher.state85;
        cipher.state85 = cipher.state13 ^ cipher.state85;
        cipher.state113 = cipher.state85 ^ cipher.state113;
        cipher.state150 = cipher.state113 ^ cipher.state150;
        // state7 is updated a second time here, after its first XOR near the top. The updated
        // value immediately masks state136, which still holds state31 | state15.
        cipher.state7 = cipher.state150 ^ cipher.state7;
        cipher.state136 = cipher.state7 & cipher.state136;
        // state139 = (state42 & ~state150) ^ state150 equals state42 | state150, because the two
        // parts share no set bits.
        cipher.state150 = cipher.state26 & ~cipher.state34;
        cipher.state150 = cipher.state139 ^ cipher.state150;
        cipher.state139 = cipher.state42 & ~cipher.state150;
        cipher.state139 = cipher.state150 ^ cipher.state139;
        cipher.state150 = cipher.state26 & cipher.state58;
        cipher.state150 = cipher.state145 ^ cipher.state150;
        cipher.state145 = cipher.state42 & cipher.state150;
        cipher.state145 = cipher.state34 ^ cipher.state145;
        cipher.state145 = cipher.state50 & cipher.state145;
        cipher.state145 = cipher.state127 ^ cipher.state145;
        cipher.state145 = cipher.state4 | cipher.state145;
        cipher.state73 = cipher.state150 ^ cipher.state73;
        cipher.state128 = cipher.state73 ^ cipher.state128;
        cipher.state145 = cipher.state128 ^ cipher.state145;
        // state21 absorbs the sum of the state150, state73, state128 and state145 chains. It is
        // then combined with state37, state5 and state84.
        cipher.state21 = cipher.state145 ^ cipher.state21;
        // state145 = state37 & ~state21, and state37 & ~state145 reduces to state37 & state21.
        // Both are read by several of the following steps before being overwritten.
        cipher.state145 = cipher.state37 & ~cipher.state21;
        cipher.state128 = cipher.state37 & ~cipher.state145;
        cipher.state107 = cipher.state145 ^ cipher.state107;
        cipher.state107 = cipher.state107 & ~cipher.state84;
        cipher.state107 = cipher.state21 ^ cipher.state107;
        cipher.state73 = cipher.state5 | cipher.state145;
        cipher.state73 = cipher.state37 ^ cipher.state73;
        cipher.state73 = cipher.state84 | cipher.state73;
        // state150 gets state5 | state145, the word state73 held before its XOR with state37. It
        // is XORed with state21 ^ state37 and then into state120.
        cipher.state150 = cipher.state5 | cipher.state145;
        cipher.state127 = cipher.state145 & ~cipher.state5;
        cipher.state113 = cipher.state21 & ~cipher.state37;
        cipher.state85 = cipher.state5 | cipher.state113;
        cipher.state13 = cipher.state5 | cipher.state113;
        cipher.state13 = cipher.state128 ^ cipher.state13;
        cipher.state128 = cipher.state37 | cipher.state113;
        cipher.state85 = cipher.state128 ^ cipher.state85;
        cipher.state85 = cipher.state84 | cipher.state85;
        cipher.state128 = cipher.state128 & ~cipher.state5;
        cipher.state128 = cipher.state21 ^ cipher.state128;
        cipher.state85 = cipher.state128 ^ cipher.state85;
        cipher.state113 = cipher.state113 & ~cipher.state5;
        cipher.state113 = cipher.state145 ^ cipher.state113;
        cipher.state110 = cipher.state113 ^ cipher.state110;
        cipher.state113 = cipher.state37 | cipher.state21;
        cipher.state95 = cipher.state113 ^ cipher.state95;
        cipher.state113 = cipher.state84 & ~cipher.state95;
        cipher.state113 = cipher.state21 ^ cipher.state113;
        cipher.state73 = cipher.state95 ^ cipher.state73;
        // state95 = state21 ^ state5 is ORed with state84 twice. state145 reads the first copy
        // before state95 itself is overwritten with the second.
        cipher.state95 = cipher.state21 ^ cipher.state5;
        cipher.state145 = cipher.state95 | cipher.state84;
        cipher.state145 = cipher.state127 ^ cipher.state145;
        cipher.state95 = cipher.state95 | cipher.state84;
        cipher.state95 = cipher.state13 ^ cipher.state95;
        cipher.state13 = cipher.state21 ^ cipher.state37;
        cipher.state150 = cipher.state13 ^ cipher.state150;
        cipher.state120 = cipher.state150 ^ cipher.state120;
        // state164 still holds state58 | state34 here, so state150 becomes state26 & (state58 |
        // state34) before it enters the state57 chain.
        cipher.state150 = cipher.state26 & cipher.state164;
        cipher.state72 = cipher.state150 ^ cipher.state72;
        cipher.state72 = cipher.state50 & cipher.state72;
        cipher.state72 = cipher.state131 ^ cipher.state72;
        cipher.state72 = cipher.state72 & ~cipher.state4;
        cipher.state72 = cipher.state79 ^ cipher.state72;
        // state57 is updated a second time here. The steps right after it take its combinations
        // with state41 and state3.
        cipher.state57 = cipher.state72 ^ cipher.state57;
        // After these steps, state72 and state79 both hold state57 & ~state41, and state131,
        // state150 and state128 all hold state57 & state41. None of them is written again before
        // the method returns.
        cipher.state72 = cipher.state57 & ~cipher.state41;
        cipher.state79 = cipher.state57 & ~cipher.state41;
        cipher.state131 = cipher.state57 & cipher.state41;
        cipher.state150 = cipher.state57 & cipher.state41;
        cipher.state13 = cipher.state57 & cipher.state3;
        cipher.state127 = cipher.state41 ^ cipher.state57;
        cipher.state127 = cipher.state3 & cipher.state127;
        cipher.state128 = cipher.state57 & cipher.state41;
        // state164 is ANDed with state26 again, giving the same word state150 took from it above.
        // The result is then XORed with state151, which still holds state34 & ~state58, on the way
        // to state47.
        cipher.state164 = cipher.state26 & cipher.state164;
        cipher.state164 = cipher.state151 ^ cipher.state164;
        cipher.state114 = cipher.state164 ^ cipher.state114;
        cipher.state114 = cipher.state50 & ~cipher.state114;
        cipher.state114 = cipher.state139 ^ cipher.state114;
        cipher.state114 = cipher.state114 & ~cipher.state4;
        cipher.state114 = cipher.state64 ^ cipher.state114;
        cipher.state47 = cipher.state114 ^ cipher.state47;
        // state114 = state135 & ~state26, so state114 | state26 equals state135 | state26, stored
        // in state64.
        cipher.state114 = cipher.state135 & ~cipher.state26;
        cipher.state64 = cipher.state114 | cipher.state26;
        cipher.state139 = cipher.state64 & ~cipher.state2;
        cipher.state139 = cipher.state135 ^ cipher.state139;
        cipher.state86 = cipher.state139 ^ cipher.state86;
        cipher.state137 = cipher.state86 ^ cipher.state137;
        cipher.state134 = cipher.state137 ^ cipher.state134;
        // state134 ends with state25 XORed in. After these steps, state137 and state164 both hold
        // state115 | state134, and state86 and state151 both hold state134 & ~state115.
        cipher.state134 = cipher.state134 ^ cipher.state25;
        cipher.state137 = cipher.state115 | cipher.state134;
        cipher.state86 = cipher.state134 & ~cipher.state115;
        cipher.state164 = cipher.state115 | cipher.state134;
        cipher.state151 = cipher.state134 & ~cipher.state115;
        cipher.state69 = cipher.state139 ^ cipher.state69;
        // state64 still holds state135 | state26. Clearing state2 and state34, XORing state125 and
        // masking with state10 finishes it.
        cipher.state64 = cipher.state64 & ~cipher.state2;
        cipher.state64 = cipher.state64 & ~cipher.state34;
        cipher.state64 = cipher.state125 ^ cipher.state64;
        cipher.state64 = cipher.state10 & ~cipher.state64;
        cipher.state141 = cipher.state114 ^ cipher.state141;
        cipher.state141 = cipher.state141 | cipher.state34;
        cipher.state141 = cipher.state2 ^ cipher.state141;
        cipher.state141 = cipher.state105 | cipher.state141;
        cipher.state125 = cipher.state2 | cipher.state114;
        cipher.state125 = cipher.state135 ^ cipher.state125;
        cipher.state91 = cipher.state34 & cipher.state125;
        cipher.state91 = cipher.state152 ^ cipher.state91;
        cipher.state91 = cipher.state91 & ~cipher.state105;
        cipher.state91 = cipher.state48 ^ cipher.state91;
        cipher.state125 = cipher.state125 & ~cipher.state34;
        cipher.state125 = cipher.state97 ^ cipher.state125;
        cipher.state141 = cipher.state125 ^ cipher.state141;
        // state114 ^ (state114 & ~state2) is state114 & state2. It is ANDed with state34 and XORed
        // with state118, which still holds state2 & ~state135.
        cipher.state125 = cipher.state114 & ~cipher.state2;
        cipher.state125 = cipher.state114 ^ cipher.state125;
        cipher.state125 = cipher.state34 & cipher.state125;
        cipher.state125 = cipher.state118 ^ cipher.state125;
        cipher.state123 = cipher.state125 ^ cipher.state123;
        cipher.state123 = cipher.state10 & ~cipher.state123;
        cipher.state123 = cipher.state91 ^ cipher.state123;
        // state39 takes the state123 sum. After the next five steps, state123 and state125 both
        // hold state39 & ~state31, and state118 and state48 both hold state39 & state31.
        cipher.state39 = cipher.state123 ^ cipher.state39;
        cipher.state123 = cipher.state39 & ~cipher.state31;
        cipher.state91 = cipher.state31 ^ cipher.state39;
        cipher.state125 = cipher.state39 & ~cipher.state31;
        cipher.state118 = cipher.state39 & cipher.state31;
        cipher.state48 = cipher.state39 & cipher.state31;
        // state97 still holds state135 ^ state26, so state67 ends as (state135 ^ state26) ^
        // (state2 | (state135 & ~state26)). The sequence ends with this write.
        cipher.state67 = cipher.state2 | cipher.state114;
        cipher.state67 = cipher.state97 ^ cipher.state67;
    }
}
