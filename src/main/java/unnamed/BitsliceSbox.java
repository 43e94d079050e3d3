/*
 * Rewrites integer fields of a BitsliceState, held by reference, through a fixed straight-line
 * sequence of AND, OR, XOR and AND-NOT assignments with no loops or branches. Only bitwise
 * operators appear, so bit i of every result depends only on bit i of its operands, and each bit
 * position runs the same circuit independently. Work proceeds in stages: temporaries are built
 * from a few fields, a result is XORed into one field, and later stages read that updated field as
 * a fresh input. Fields are read, overwritten and read again throughout, so the order of the
 * assignments is part of the result. Each call leaves the shared object changed, and the next call
 * starts from those values.
 */
package unnamed;

/**
 * Holds no data of its own beyond the state reference, so two instances built on the same
 * BitsliceState act on the same fields and each sees the other's results.
 */
final class BitsliceSbox implements BlockTransform
{

    /**
     * Set once in the constructor and never replaced; apply writes the fields of this object
     * directly, so any other holder of the same reference sees every change.
     */
    private final BitsliceState state;

    /**
     * Stores the reference without a null check; with null, construction succeeds and apply then
     * throws a NullPointerException at its first field access.
     */
    BitsliceSbox(BitsliceState instance) {
        this.state = instance;
    }

    /*
    *
    *   Evaluates a fixed boolean circuit in place over the words of the shared state.
    *   Both array arguments are ignored.
    *
    *   */

    @Override
    public final void apply(byte[] state, byte[] out) {

        // The parameter named state shadows the field, so every access goes through this.state to
        // reach the shared object; the byte array of the same name is a different object.
        this.state.w160= this.state.w120^this.state.w160;
        this.state.w160 = this.state.w160 ^ this.state.w25;
        // After the two steps above w160 holds old w120 ^ old w160 ^ w25, so w148 gains all three
        // by XOR; this combination is read only here, because w160 is reassigned before its next
        // read.
        this.state.w148 = this.state.w160^this.state.w148;
        this.state.w121 = this.state.w25&this.state.w121;
        // Reads the incoming w150, so it must run before w150 is replaced by w1 ^ w55 on the next
        // step; the result is w150 ^ (w25 & w121), which is just the old w150 wherever w25 is 0.
        this.state.w121 = this.state.w150^this.state.w121;
        // From here w150 = w1 ^ w55 and w160 = w1 ^ w55 ^ w39 serve as scratch values that several
        // later gates read before either is reassigned.
        this.state.w150 = this.state.w1^this.state.w55;
        this.state.w160 = this.state.w150^this.state.w39;
        this.state.w120 = this.state.w39|this.state.w150;
        // XORing an OR with one of its operands leaves the bits set only in the other, so w120 =
        // w39 & ~w150: w39 = 1, w150 = 0 gives 1 ^ 0 = 1; both 1 gives 1 ^ 1 = 0; with w39 = 0 the
        // OR equals w150 and cancels to 0.
        this.state.w120 = this.state.w150^this.state.w120;
        this.state.w73 = this.state.w120^this.state.w73;
        // The OR is recomputed because w120 was overwritten by the pair above; masked by ~w63 and
        // XORed with w155, it becomes the term that w145 absorbs.
        this.state.w120 = this.state.w39|this.state.w150;
        this.state.w120 = this.state.w120&(~this.state.w63);
        this.state.w120 = this.state.w155^this.state.w120;
        this.state.w145 = this.state.w120^this.state.w145;
        // A nested chain that reads w73 as just updated, not as it came in: w120 ends as w73 ^
        // (w47 | (w138 ^ (w63 | (w55 ^ (w1 & ~w39))))). Wherever w47 is set the inner value
        // becomes 1 before the final XOR, so those bits of w120 equal ~w73.
        this.state.w120 = this.state.w1&(~this.state.w39);
        this.state.w120 = this.state.w55^this.state.w120;
        this.state.w120 = this.state.w63|this.state.w120;
        this.state.w120 = this.state.w138^this.state.w120;
        this.state.w120 = this.state.w47|this.state.w120;
        this.state.w120 = this.state.w73^this.state.w120;
        // Once read into w120, w73 is free and serves as a temporary: w121 ^ (w63 & ~(w147 ^ ((w1
        // ^ w17) & w25))). Where w63 is 0 the AND-NOT term is 0, so w99 simply gains w121 in those
        // bits.
        this.state.w73 = this.state.w1^this.state.w17;
        this.state.w73 = this.state.w73&this.state.w25;
        this.state.w73 = this.state.w147^this.state.w73;
        this.state.w73 = this.state.w63&(~this.state.w73);
        this.state.w73 = this.state.w121^this.state.w73;
        this.state.w99 = this.state.w73^this.state.w99;
        // w26 is XORed with the w99 already updated, so it gains both the incoming w99 and the
        // computed term; the next two steps reuse w99 and w73 for w26 & ~w42 and w42 | w26,
        // reading the new w26.
        this.state.w26 = this.state.w99^this.state.w26;
        this.state.w99 = this.state.w26&(~this.state.w42);
        this.state.w73 = this.state.w42|this.state.w26;
        // w55 & w1 is kept in w147 and read by the w138, w135 and w91 gates below; w147 stays
        // unchanged until its rebuild after the w10 update.
        this.state.w147 = this.state.w55&this.state.w1;
        this.state.w138 = this.state.w147&this.state.w63;
        // w141 is XORed with w147 masked by w63, then the whole value is cleared wherever w47 is
        // set; w138 waits in that form until the w60 stage combines it with w150.
        this.state.w138 = this.state.w141^this.state.w138;
        this.state.w138 = this.state.w138&(~this.state.w47);
        // w135 absorbs w147, and w70 then absorbs the updated w135, so w70 gains both its incoming
        // w135 and w55 & w1; the OR with w47 then forces 1 wherever w47 is set.
        this.state.w135 = this.state.w147^this.state.w135;
        this.state.w70 = this.state.w135^this.state.w70;
        this.state.w70 = this.state.w47|this.state.w70;
        // w135 is rebuilt from the scratch values as w160 ^ (w63 | (w150 ^ (w147 & ~w39))), so
        // wherever w63 is 1 it is ~w160. It is folded into w85, which is ORed with w31, XORed with
        // w72 and then folded into w58.
        this.state.w135 = this.state.w147&(~this.state.w39);
        this.state.w135 = this.state.w150^this.state.w135;
        this.state.w135 = this.state.w63|this.state.w135;
        this.state.w135 = this.state.w160^this.state.w135;
        this.state.w85 = this.state.w135^this.state.w85;
        this.state.w85 = this.state.w85|this.state.w31;
        this.state.w85 = this.state.w72^this.state.w85;
        this.state.w58 = this.state.w85^this.state.w58;
        // Both masks read the updated w58; w72 is reassigned here only after its incoming value
        // was read into w85 above, so swapping those steps would change w58.
        this.state.w85 = this.state.w42&(~this.state.w58);
        this.state.w72 = this.state.w26&(~this.state.w58);
        // w39 | w147 is XORed with the incoming w91 before w91 is reassigned; this w135 is read
        // again when w147 is rebuilt in the w8 stage.
        this.state.w135 = this.state.w39|this.state.w147;
        this.state.w135 = this.state.w91^this.state.w135;
        // w147 ^ (w147 & ~w39) keeps only bits set in both, so w91 = w147 & w39: bits 1,1 give 1 ^
        // 0 = 1 and bits 1,0 give 1 ^ 1 = 0.
        this.state.w91 = this.state.w147&(~this.state.w39);
        this.state.w91 = this.state.w147^this.state.w91;
        // w150 = w89 ^ (w91 & ~w63) joins w138, the sum is ORed with w31, which forces 1 where w31
        // is set, and XORed with w120 from the nested chain; the result updates w60, which drives
        // the next group of gates.
        this.state.w150 = this.state.w91&(~this.state.w63);
        this.state.w150 = this.state.w89^this.state.w150;
        this.state.w138 = this.state.w150^this.state.w138;
        this.state.w138 = this.state.w138|this.state.w31;
        this.state.w138 = this.state.w120^this.state.w138;
        this.state.w60 = this.state.w138^this.state.w60;
        // From here to the w66 update the gates combine w6, w60, w38 and w14 with a few incoming
        // fields (w111, w161, w159, w92). Several temporaries left behind, such as w89, w132,
        // w155, w138, w161, w110, w111 and w150, are finished only after w30 is known, each as
        // (w30 | t) ^ u or (t & ~w30) ^ u.
        this.state.w138 = this.state.w6&this.state.w60;
        this.state.w120 = this.state.w6&(~this.state.w60);
        this.state.w120 = this.state.w120&this.state.w14;
        this.state.w120 = this.state.w60^this.state.w120;
        // The incoming w111 is XORed with w60 and read once, into w141, before w111 is reassigned
        // to w38 | w60; moving that reassignment earlier would drop the incoming value.
        this.state.w111 = this.state.w60^this.state.w111;
        this.state.w150 = this.state.w60&(~this.state.w38);
        // w150 holds w60 & ~w38 here, so both w89 and the next w150 become w6 & w60 & ~w38. The
        // copy in w89 waits for w30, while w150 goes on to w60 ^ that value, which is w60 & ~(w6 &
        // ~w38): for w60 = 1, w6 = 1, w38 = 0 it gives 1 ^ 1 = 0.
        this.state.w89 = this.state.w6&this.state.w150;
        this.state.w150 = this.state.w6&this.state.w150;
        this.state.w150 = this.state.w60^this.state.w150;
        this.state.w161 = this.state.w150^this.state.w161;
        // w161 has already absorbed w150; w150 is then cleared where w14 is set and XORed with w60
        // again, so wherever w14 is 1 it equals w60.
        this.state.w150 = this.state.w150&(~this.state.w14);
        this.state.w150 = this.state.w60^this.state.w150;
        this.state.w141 = this.state.w38&(~this.state.w60);
        // w141 ^ (w6 & w141) equals w141 & ~w6, so a set bit of w38 & ~w60 survives only where w6
        // is 0, and is then cleared where w14 is set.
        this.state.w155 = this.state.w6&this.state.w141;
        this.state.w155 = this.state.w141^this.state.w155;
        this.state.w155 = this.state.w155&(~this.state.w14);
        // A second mask of the same w141: w14 & ~(w6 & w141), XORed with the w111 that already
        // absorbed w60.
        this.state.w141 = this.state.w6&this.state.w141;
        this.state.w141 = this.state.w14&(~this.state.w141);
        this.state.w141 = this.state.w111^this.state.w141;
        // w111 now serves as w38 | w60 for w106 and the w132 chain; w132 = w111 & ~w60 equals w38
        // & ~w60 before the w6 and XOR steps.
        this.state.w111 = this.state.w38|this.state.w60;
        this.state.w106 = this.state.w6&(~this.state.w111);
        // w138 (w6 & w60) gains w111 and is taken as w14 & ~w138; it also gains w136 below before
        // the w30 finish.
        this.state.w138 = this.state.w111^this.state.w138;
        this.state.w138 = this.state.w14&(~this.state.w138);
        this.state.w132 = this.state.w111&(~this.state.w60);
        this.state.w132 = this.state.w6&(~this.state.w132);
        this.state.w132 = this.state.w111^this.state.w132;
        // w111 is redefined as w38 & w60, a subset of w60, so w108 = w60 & ~w111 equals w60 &
        // ~w38. w108 is masked by w6 twice, once for w110 and once for itself, so the read into
        // w110 must come first.
        this.state.w111 = this.state.w38&this.state.w60;
        this.state.w97 = this.state.w111^this.state.w6;
        this.state.w97 = this.state.w14|this.state.w97;
        this.state.w108 = this.state.w60&(~this.state.w111);
        this.state.w110 = this.state.w6&(~this.state.w108);
        // w66 captures w110 & w14 before w110 is ORed with w14 and XORed with the incoming w159.
        this.state.w66 = this.state.w110&this.state.w14;
        this.state.w110 = this.state.w14|this.state.w110;
        this.state.w110 = this.state.w159^this.state.w110;
        this.state.w108 = this.state.w6&(~this.state.w108);
        this.state.w108 = this.state.w111^this.state.w108;
        this.state.w97 = this.state.w108^this.state.w97;
        // The incoming w92 gains w111 (now w38 & w60), is masked by w14 and XORed with w159, which
        // still holds its incoming value; w159 is reassigned only on the next step.
        this.state.w92 = this.state.w111^this.state.w92;
        this.state.w92 = this.state.w14&this.state.w92;
        this.state.w92 = this.state.w159^this.state.w92;
        // w159 becomes w38 ^ w60; w136 = (w6 & ~w159) ^ w111 feeds w138, and w159 then gains w6
        // and is folded into w66.
        this.state.w159 = this.state.w38^this.state.w60;
        this.state.w136 = this.state.w6&(~this.state.w159);
        this.state.w136 = this.state.w111^this.state.w136;
        this.state.w138 = this.state.w136^this.state.w138;
        this.state.w159 = this.state.w159^this.state.w6;
        this.state.w66 = this.state.w159^this.state.w66;
        // A chain ending in w10: w157 ^ w91 (w91 now w147 & w39), ORed with w47, XORed with the
        // incoming w109, cleared where w31 is set, then XORed with the w145 updated near the
        // start.
        this.state.w157 = this.state.w91^this.state.w157;
        this.state.w157 = this.state.w47|this.state.w157;
        this.state.w157 = this.state.w109^this.state.w157;
        this.state.w157 = this.state.w157&(~this.state.w31);
        this.state.w157 = this.state.w145^this.state.w157;
        this.state.w10 = this.state.w157^this.state.w10;
        // w147 still holds w55 & w1, so w55 & ~w147 equals w55 & ~w1; ORed with w39 and XORed with
        // w154, it feeds a fresh w154 = w160 ^ (w63 & ~w147) and through it the w64 update.
        this.state.w147 = this.state.w55&(~this.state.w147);
        this.state.w147 = this.state.w39|this.state.w147;
        this.state.w147 = this.state.w154^this.state.w147;
        this.state.w154 = this.state.w63&(~this.state.w147);
        this.state.w154 = this.state.w160^this.state.w154;
        this.state.w64 = this.state.w154^this.state.w64;
        // w147 is cleared where w63 is set and XORed with w135; w70 absorbs it, is cleared where
        // w31 is set and XORed with the updated w64 before folding into w8. w64 is reassigned
        // right after, so this read must come first.
        this.state.w147 = this.state.w147&(~this.state.w63);
        this.state.w147 = this.state.w135^this.state.w147;
        this.state.w70 = this.state.w147^this.state.w70;
        this.state.w70 = this.state.w70&(~this.state.w31);
        this.state.w70 = this.state.w64^this.state.w70;
        this.state.w8 = this.state.w70^this.state.w8;
        // Splits the new w8 against w32 into duplicates: w64, w154 and w157 all get w8 & w32, w70
        // and w145 both get w8 & ~w32, and w147 and w135 both get w8 & w32 & ~w24. Each copy is
        // read later by a different chain.
        this.state.w70 = this.state.w8&(~this.state.w32);
        this.state.w64 = this.state.w8&this.state.w32;
        this.state.w147 = this.state.w64&(~this.state.w24);
        this.state.w135 = this.state.w64&(~this.state.w24);
        this.state.w154 = this.state.w8&this.state.w32;
        // w32 ^ (w8 & ~w32) equals w8 | w32 because the two terms never share a set bit: w8 = 1,
        // w32 = 0 gives 0 ^ 1 = 1, and w32 = 1 gives 1 ^ 0 = 1.
        this.state.w160 = this.state.w8&(~this.state.w32);
        this.state.w160 = this.state.w32^this.state.w160;
        this.state.w157 = this.state.w8&this.state.w32;
        this.state.w145 = this.state.w8&(~this.state.w32);
        // w109 becomes w9 & ~w1; it is folded into w126 here and into w67 after the w0/w30 group,
        // so it must not change in between. w126 then passes through w63 and w121 into w151 and on
        // into w30.
        this.state.w109 = this.state.w9&(~this.state.w1);
        this.state.w126 = this.state.w109^this.state.w126;
        this.state.w126 = this.state.w126&(~this.state.w63);
        this.state.w126 = this.state.w121^this.state.w126;
        this.state.w151 = this.state.w126^this.state.w151;
        this.state.w30 = this.state.w151^this.state.w30;
        // With w30 known, deferred temporaries from the w6 group are finished by ORing with w30
        // and XORing another value, so wherever w30 is 1, w89 becomes ~w120, w132 becomes ~w108
        // and w155 becomes ~w97.
        this.state.w89 = this.state.w30|this.state.w89;
        this.state.w89 = this.state.w120^this.state.w89;
        this.state.w132 = this.state.w30|this.state.w132;
        this.state.w132 = this.state.w108^this.state.w132;
        this.state.w155 = this.state.w30|this.state.w155;
        this.state.w155 = this.state.w97^this.state.w155;
        this.state.w143 = this.state.w30^this.state.w143;
        // The group up to the w150 update combines w0, w30 and w54. The four ways w0 and w30 can
        // meet appear as w121 = w0 & w30, w81 = w0 & ~w30, w164 = w30 & ~w0 and w66 = w0 ^ w30,
        // and each is then masked with w54.
        this.state.w97 = this.state.w0|this.state.w30;
        // w97 = w0 | w30, so w108 = w97 & ~w30 equals w0 & ~w30, and w120 becomes w0 ^ (w54 &
        // ~w108).
        this.state.w108 = this.state.w97&(~this.state.w30);
        this.state.w120 = this.state.w54&(~this.state.w108);
        this.state.w120 = this.state.w0^this.state.w120;
        this.state.w151 = this.state.w54&(~this.state.w97);
        // w97 ^ (w54 & ~w97) equals w97 | w54 since the two terms never overlap; w126 then keeps
        // the bare w54 & ~w97 and later gains w81.
        this.state.w151 = this.state.w97^this.state.w151;
        this.state.w126 = this.state.w54&(~this.state.w97);
        this.state.w121 = this.state.w0&this.state.w30;
        // w91, w159 and w136 all start from w54 & w0 & w30; w136 = w30 ^ that equals w30 & ~(w54 &
        // w0): w30 = w54 = w0 = 1 gives 1 ^ 1 = 0.
        this.state.w91 = this.state.w54&this.state.w121;
        this.state.w91 = this.state.w0^this.state.w91;
        this.state.w159 = this.state.w54&this.state.w121;
        this.state.w136 = this.state.w54&this.state.w121;
        this.state.w136 = this.state.w30^this.state.w136;
        this.state.w81 = this.state.w0&(~this.state.w30);
        this.state.w126 = this.state.w81^this.state.w126;
        // w119, w87, w96, w163 and finally w81 itself all take w54 & w81, that is w54 & w0 & ~w30;
        // w77 = w81 ^ w54 is read before w81 is narrowed, so it uses w0 & ~w30 unmasked.
        this.state.w119 = this.state.w54&this.state.w81;
        this.state.w77 = this.state.w81^this.state.w54;
        this.state.w87 = this.state.w54&this.state.w81;
        this.state.w87 = this.state.w30^this.state.w87;
        this.state.w96 = this.state.w54&this.state.w81;
        this.state.w163 = this.state.w54&this.state.w81;
        this.state.w163 = this.state.w121^this.state.w163;
        this.state.w81 = this.state.w54&this.state.w81;
        // Finishes the w111 left by the w6 group; w106 is read here before being reassigned to
        // (w54 & w30) ^ w121.
        this.state.w111 = this.state.w111&(~this.state.w30);
        this.state.w111 = this.state.w106^this.state.w111;
        this.state.w106 = this.state.w54&this.state.w30;
        this.state.w106 = this.state.w121^this.state.w106;
        // w164 = w30 & ~w0 first feeds w119, is then masked by w54, and that masked value is later
        // XORed with w0 ^ w30.
        this.state.w164 = this.state.w30&(~this.state.w0);
        this.state.w119 = this.state.w164^this.state.w119;
        this.state.w164 = this.state.w54&this.state.w164;
        this.state.w138 = this.state.w30|this.state.w138;
        this.state.w138 = this.state.w141^this.state.w138;
        this.state.w141 = this.state.w54&this.state.w30;
        this.state.w141 = this.state.w0^this.state.w141;
        // The AND-NOT form of finishing: w161, w110 and w150 are cleared where w30 is set and
        // XORed with another value, so wherever w30 is 1 they equal w92, w66 and w83.
        this.state.w161 = this.state.w161&(~this.state.w30);
        this.state.w161 = this.state.w92^this.state.w161;
        this.state.w110 = this.state.w110&(~this.state.w30);
        this.state.w110 = this.state.w66^this.state.w110;
        // w66 is reassigned only after its earlier value was read into w110; w92 and w66 end as
        // w54 & ~(w0 ^ w30) and w0 ^ that.
        this.state.w66 = this.state.w0^this.state.w30;
        this.state.w92 = this.state.w54&(~this.state.w66);
        this.state.w164 = this.state.w66^this.state.w164;
        this.state.w96 = this.state.w66^this.state.w96;
        this.state.w66 = this.state.w54&(~this.state.w66);
        this.state.w66 = this.state.w0^this.state.w66;
        this.state.w150 = this.state.w150&(~this.state.w30);
        this.state.w150 = this.state.w83^this.state.w150;
        // w109 (w9 & ~w1) reaches w40 through w67, w122 and w95, where w95 = w13 ^ (w33 & ~w95),
        // so wherever w33 is 0 w40 gains just w13.
        this.state.w67 = this.state.w109^this.state.w67;
        this.state.w122 = this.state.w67^this.state.w122;
        this.state.w95 = this.state.w122^this.state.w95;
        this.state.w95 = this.state.w33&(~this.state.w95);
        this.state.w95 = this.state.w13^this.state.w95;
        this.state.w40 = this.state.w95^this.state.w40;
        // Splits the new w40 against w24 into duplicates: w95 and w13 both get w24 & ~w40, w122
        // and w67 both get w40 | w24, each read later by a different chain in the w2 group.
        this.state.w95 = this.state.w24&(~this.state.w40);
        this.state.w13 = this.state.w24&(~this.state.w40);
        this.state.w122 = this.state.w40|this.state.w24;
        this.state.w67 = this.state.w40|this.state.w24;
        // w1 ^ (w17 | w1) leaves w17 & ~w1: w17 = 1, w1 = 0 gives 1 ^ 0 = 1, and w1 = 1 gives 1 ^
        // 1 = 0. Masked by w25 and XORed with w156, it passes into w90, which is taken as w33 &
        // ~w90 and XORed with w148 before reaching w12.
        this.state.w109 = this.state.w17|this.state.w1;
        this.state.w109 = this.state.w1^this.state.w109;
        this.state.w109 = this.state.w109&this.state.w25;
        this.state.w109 = this.state.w156^this.state.w109;
        this.state.w90 = this.state.w109^this.state.w90;
        this.state.w90 = this.state.w33&(~this.state.w90);
        this.state.w90 = this.state.w148^this.state.w90;
        this.state.w12 = this.state.w90^this.state.w12;
        // w104 is cleared where w2 is set and XORed with w139, then carried through w80, which is
        // ORed with w56 and XORed with w124, into w37.
        this.state.w104 = this.state.w104&(~this.state.w2);
        this.state.w104 = this.state.w139^this.state.w104;
        this.state.w80 = this.state.w104^this.state.w80;
        this.state.w80 = this.state.w56|this.state.w80;
        this.state.w80 = this.state.w124^this.state.w80;
        this.state.w37 = this.state.w80^this.state.w37;
        // From here gates select through w37: a field is ANDed with w37 (or with w37 & ~field) and
        // XORed with another, so wherever w37 is 0 the result is just the other field; w68 = w18 ^
        // (w37 & w68) equals w18 there. Several results are then ORed with w61 or w130, or cleared
        // where w61 is set.
        this.state.w68 = this.state.w37&this.state.w68;
        this.state.w68 = this.state.w18^this.state.w68;
        this.state.w68 = this.state.w68|this.state.w61;
        // w18 was read into w68 just above before being reassigned. w18 here and w75 further on
        // both start from w37 & w75 as it came in and differ only by the XOR with w65 or w144, so
        // w75 must stay untouched between them.
        this.state.w18 = this.state.w37&this.state.w75;
        this.state.w18 = this.state.w65^this.state.w18;
        this.state.w18 = this.state.w130|this.state.w18;
        this.state.w140 = this.state.w37&this.state.w140;
        this.state.w140 = this.state.w94^this.state.w140;
        this.state.w78 = this.state.w37&(~this.state.w78);
        this.state.w78 = this.state.w128^this.state.w78;
        this.state.w74 = this.state.w37&this.state.w74;
        this.state.w74 = this.state.w76^this.state.w74;
        this.state.w74 = this.state.w74|this.state.w61;
        // Reads w118 as it came in; the same w37 & ~w118 is computed again for w118 itself in the
        // w22 part, before w118 changes.
        this.state.w76 = this.state.w37&(~this.state.w118);
        this.state.w76 = this.state.w79^this.state.w76;
        this.state.w18 = this.state.w76^this.state.w18;
        this.state.w75 = this.state.w37&this.state.w75;
        this.state.w75 = this.state.w144^this.state.w75;
        this.state.w75 = this.state.w130|this.state.w75;
        this.state.w125 = this.state.w37&this.state.w125;
        this.state.w125 = this.state.w71^this.state.w125;
        this.state.w125 = this.state.w125&(~this.state.w61);
        this.state.w84 = this.state.w37&(~this.state.w84);
        this.state.w84 = this.state.w69^this.state.w84;
        // w68 gains w84 and is folded into w16, which together with w8, w32, w24 and w0 drives the
        // next group.
        this.state.w68 = this.state.w84^this.state.w68;
        this.state.w16 = this.state.w68^this.state.w16;
        // w68 = w32 & w16, so w84 = w8 & ~(w32 & ~w68) reduces to w8 & ~(w32 & ~w16), and XORing
        // w68 gives the final value: for w8 = w32 = w16 = 1 it is 1 ^ 1 = 0.
        this.state.w68 = this.state.w32&this.state.w16;
        this.state.w157 = this.state.w68^this.state.w157;
        this.state.w157 = this.state.w24|this.state.w157;
        this.state.w84 = this.state.w32&(~this.state.w68);
        this.state.w84 = this.state.w8&(~this.state.w84);
        this.state.w84 = this.state.w68^this.state.w84;
        this.state.w69 = this.state.w8&this.state.w68;
        this.state.w71 = this.state.w8&this.state.w16;
        this.state.w144 = this.state.w71&(~this.state.w24);
        this.state.w144 = this.state.w160^this.state.w144;
        this.state.w71 = this.state.w24|this.state.w71;
        // w76 = (w32 & ~w16) ^ w8; w135 (w8 & w32 & ~w24) absorbs it and is cleared where w0 is
        // set.
        this.state.w76 = this.state.w32&(~this.state.w16);
        this.state.w76 = this.state.w76^this.state.w8;
        this.state.w135 = this.state.w76^this.state.w135;
        this.state.w135 = this.state.w135&(~this.state.w0);
        // w79 = w16 & ~w32 feeds w128, w154 and w144 before being ORed with w24, so each of those
        // reads must come before the OR.
        this.state.w79 = this.state.w16&(~this.state.w32);
        this.state.w128 = this.state.w8&this.state.w79;
        this.state.w128 = this.state.w68^this.state.w128;
        this.state.w128 = this.state.w24|this.state.w128;
        this.state.w128 = this.state.w84^this.state.w128;
        this.state.w154 = this.state.w79^this.state.w154;
        // w84 is rebuilt from w154 = (w16 & ~w32) ^ (w8 & w32): cleared where w24 is set, XORed
        // with w70 (w8 & ~w32), cleared where w0 is set and XORed with w144; it waits for the w62
        // gate.
        this.state.w84 = this.state.w154&(~this.state.w24);
        this.state.w84 = this.state.w70^this.state.w84;
        this.state.w84 = this.state.w84&(~this.state.w0);
        this.state.w84 = this.state.w144^this.state.w84;
        // w154 is reused as w0 | (w70 ^ (w24 & ~w154)); after picking up w145 it goes through the
        // w62 gate into w31 and w27.
        this.state.w154 = this.state.w24&(~this.state.w154);
        this.state.w154 = this.state.w70^this.state.w154;
        this.state.w154 = this.state.w0|this.state.w154;
        this.state.w144 = this.state.w79&(~this.state.w0);
        this.state.w79 = this.state.w79|this.state.w24;
        // w68 is reassigned to w16 | w32; w94 first holds w68 ^ w8 for w157, then w68 & ~w32,
        // which equals w16 & ~w32.
        this.state.w68 = this.state.w16|this.state.w32;
        this.state.w94 = this.state.w68^this.state.w8;
        this.state.w157 = this.state.w94^this.state.w157;
        this.state.w94 = this.state.w68&(~this.state.w32);
        this.state.w145 = this.state.w94^this.state.w145;
        this.state.w65 = this.state.w145|this.state.w24;
        this.state.w65 = this.state.w64^this.state.w65;
        this.state.w65 = this.state.w65&(~this.state.w0);
        this.state.w145 = this.state.w145|this.state.w24;
        this.state.w145 = this.state.w76^this.state.w145;
        this.state.w154 = this.state.w145^this.state.w154;
        // w68 ^ (w8 & ~w68) equals w68 | w8, that is w8 | w16 | w32; it is cleared where w24 is
        // set and XORed with w160, still w8 | w32, then folded into w144.
        this.state.w145 = this.state.w8&(~this.state.w68);
        this.state.w145 = this.state.w68^this.state.w145;
        this.state.w145 = this.state.w24&(~this.state.w145);
        this.state.w145 = this.state.w160^this.state.w145;
        this.state.w144 = this.state.w145^this.state.w144;
        // w145 now holds w16 ^ w32 and is XORed into w71, w147 and w69, which are finished into
        // w135, w147 and w65; w160 becomes (w8 & (w16 ^ w32)) ^ w94 and feeds w79.
        this.state.w145 = this.state.w16^this.state.w32;
        this.state.w160 = this.state.w8&this.state.w145;
        this.state.w160 = this.state.w94^this.state.w160;
        this.state.w79 = this.state.w160^this.state.w79;
        this.state.w79 = this.state.w79&(~this.state.w0);
        this.state.w79 = this.state.w128^this.state.w79;
        this.state.w71 = this.state.w145^this.state.w71;
        this.state.w135 = this.state.w71^this.state.w135;
        this.state.w147 = this.state.w145^this.state.w147;
        this.state.w147 = this.state.w0|this.state.w147;
        this.state.w147 = this.state.w157^this.state.w147;
        this.state.w69 = this.state.w145^this.state.w69;
        this.state.w69 = this.state.w24&this.state.w69;
        this.state.w69 = this.state.w70^this.state.w69;
        this.state.w65 = this.state.w69^this.state.w65;
        // Returns to selecting through w37 with values left by the w16 group: w75 gains (w37 &
        // w115) ^ w131, w118 is ORed with w130, and w107 reaches w22 after being cleared where w61
        // is set.
        this.state.w115 = this.state.w37&this.state.w115;
        this.state.w115 = this.state.w131^this.state.w115;
        this.state.w75 = this.state.w115^this.state.w75;
        this.state.w118 = this.state.w37&(~this.state.w118);
        this.state.w118 = this.state.w133^this.state.w118;
        this.state.w118 = this.state.w118|this.state.w130;
        this.state.w107 = this.state.w37&(~this.state.w107);
        this.state.w107 = this.state.w114^this.state.w107;
        this.state.w107 = this.state.w107&(~this.state.w61);
        this.state.w107 = this.state.w78^this.state.w107;
        this.state.w22 = this.state.w107^this.state.w22;
        // With w22 known, four deferred temporaries are finished and folded into other fields:
        // w111 into w29, w89 into w33, w132 into w51 and w161 into w55. Where w22 is 0 the masks
        // give 0, so w29 gains w110 and w33 gains w150 unchanged there.
        this.state.w111 = this.state.w22&(~this.state.w111);
        this.state.w111 = this.state.w110^this.state.w111;
        this.state.w29 = this.state.w111^this.state.w29;
        this.state.w89 = this.state.w89&this.state.w22;
        this.state.w89 = this.state.w150^this.state.w89;
        this.state.w33 = this.state.w89^this.state.w33;
        this.state.w132 = this.state.w22&(~this.state.w132);
        this.state.w132 = this.state.w138^this.state.w132;
        this.state.w51 = this.state.w132^this.state.w51;
        this.state.w161 = this.state.w22&(~this.state.w161);
        this.state.w161 = this.state.w155^this.state.w161;
        this.state.w55 = this.state.w161^this.state.w55;
        // w117 is selected through w37, XORed with w142 and into w118; w117 is then reused as (w59
        // & w118) ^ w75 and folded into w62.
        this.state.w117 = this.state.w37&(~this.state.w117);
        this.state.w117 = this.state.w142^this.state.w117;
        this.state.w118 = this.state.w117^this.state.w118;
        this.state.w117 = this.state.w59&this.state.w118;
        this.state.w117 = this.state.w75^this.state.w117;
        this.state.w62 = this.state.w117^this.state.w62;
        // The part up to the w121 update gates earlier temporaries through w62 and then through
        // w38 and w46; for example w117 ends as w38 & ~(w66 ^ (w163 & ~w62)), which is 0 wherever
        // w38 is 0.
        this.state.w117 = this.state.w163&(~this.state.w62);
        this.state.w117 = this.state.w66^this.state.w117;
        this.state.w117 = this.state.w38&(~this.state.w117);
        this.state.w66 = this.state.w120&(~this.state.w62);
        this.state.w66 = this.state.w136^this.state.w66;
        this.state.w97 = this.state.w97&(~this.state.w62);
        this.state.w97 = this.state.w91^this.state.w97;
        this.state.w97 = this.state.w38&(~this.state.w97);
        this.state.w87 = this.state.w87&(~this.state.w62);
        this.state.w87 = this.state.w120^this.state.w87;
        this.state.w91 = this.state.w62&(~this.state.w119);
        this.state.w91 = this.state.w121^this.state.w91;
        this.state.w151 = this.state.w151&(~this.state.w62);
        this.state.w151 = this.state.w30^this.state.w151;
        this.state.w97 = this.state.w151^this.state.w97;
        // w97 combines (w151 & ~w62) ^ w30 with w38 & ~((w97 & ~w62) ^ w91); ORing with w46 forces
        // 1 where w46 is set, after which the w141 and w151 terms are XORed in and the result goes
        // into w11.
        this.state.w97 = this.state.w46|this.state.w97;
        this.state.w151 = this.state.w120&(~this.state.w62);
        this.state.w151 = this.state.w163^this.state.w151;
        this.state.w151 = this.state.w38&this.state.w151;
        this.state.w141 = this.state.w62|this.state.w141;
        this.state.w141 = this.state.w77^this.state.w141;
        this.state.w151 = this.state.w141^this.state.w151;
        this.state.w97 = this.state.w151^this.state.w97;
        this.state.w11 = this.state.w97^this.state.w11;
        this.state.w65 = this.state.w65&(~this.state.w62);
        this.state.w65 = this.state.w154^this.state.w65;
        // w31 absorbs w65 and is split against w55: w97 = w31 & ~w55 (through w65 = w31 | w55),
        // w151 = w31 & w55, w141 = w55 & ~w31, w77 = w31 & ~w55, w136 = w31 ^ w55 and w142 = w55 &
        // ~w31, so w97 equals w77 and w141 equals w142, each read by a separate later gate.
        this.state.w31 = this.state.w65^this.state.w31;
        this.state.w65 = this.state.w31|this.state.w55;
        this.state.w97 = this.state.w65&(~this.state.w55);
        this.state.w151 = this.state.w55&this.state.w31;
        this.state.w141 = this.state.w55&(~this.state.w151);
        this.state.w77 = this.state.w31&(~this.state.w55);
        this.state.w136 = this.state.w31^this.state.w55;
        this.state.w142 = this.state.w55&(~this.state.w31);
        // w96 is cleared where w62 is set and XORed with w108 (w0 & ~w30); w108 is then rebuilt as
        // w87 ^ (w38 & ~(w126 ^ (w62 | w164))).
        this.state.w96 = this.state.w96&(~this.state.w62);
        this.state.w96 = this.state.w108^this.state.w96;
        this.state.w108 = this.state.w62|this.state.w164;
        this.state.w108 = this.state.w126^this.state.w108;
        this.state.w108 = this.state.w38&(~this.state.w108);
        this.state.w108 = this.state.w87^this.state.w108;
        this.state.w84 = this.state.w62|this.state.w84;
        this.state.w84 = this.state.w135^this.state.w84;
        this.state.w84 = this.state.w84^this.state.w130;
        // w135 = w46 | (w91 ^ (w38 & (w163 ^ (w62 & ~w0)))) is XORed with w108, so wherever w46 is
        // set the result is ~w108; it goes into w9.
        this.state.w135 = this.state.w62&(~this.state.w0);
        this.state.w135 = this.state.w163^this.state.w135;
        this.state.w135 = this.state.w38&this.state.w135;
        this.state.w135 = this.state.w91^this.state.w135;
        this.state.w135 = this.state.w46|this.state.w135;
        this.state.w135 = this.state.w108^this.state.w135;
        this.state.w9 = this.state.w135^this.state.w9;
        this.state.w159 = this.state.w159&(~this.state.w62);
        this.state.w159 = this.state.w81^this.state.w159;
        this.state.w159 = this.state.w38&(~this.state.w159);
        this.state.w159 = this.state.w66^this.state.w159;
        this.state.w106 = this.state.w62|this.state.w106;
        this.state.w106 = this.state.w119^this.state.w106;
        this.state.w117 = this.state.w106^this.state.w117;
        // w62 & ~w79 XORed with w154 goes into w27; w79 is then reused for the w38 branch that
        // reaches w61.
        this.state.w79 = this.state.w62&(~this.state.w79);
        this.state.w79 = this.state.w154^this.state.w79;
        this.state.w27 = this.state.w79^this.state.w27;
        this.state.w79 = this.state.w0&(~this.state.w62);
        this.state.w79 = this.state.w143^this.state.w79;
        this.state.w79 = this.state.w38&(~this.state.w79);
        // w144 is cleared where w62 is set and XORed with w147, then folded into w41, which is
        // split against w33 at once.
        this.state.w144 = this.state.w144&(~this.state.w62);
        this.state.w144 = this.state.w147^this.state.w144;
        this.state.w41 = this.state.w144^this.state.w41;
        // Five fields get w33 & w41 (w144, w147, w154, w119, w66) and two start from w33 & ~w41;
        // w106 = w41 ^ (w33 & ~w41) equals w41 | w33, which w3 later masks.
        this.state.w144 = this.state.w33&this.state.w41;
        this.state.w147 = this.state.w33&this.state.w41;
        this.state.w143 = this.state.w33&(~this.state.w41);
        this.state.w154 = this.state.w33&this.state.w41;
        this.state.w106 = this.state.w33&(~this.state.w41);
        this.state.w106 = this.state.w41^this.state.w106;
        this.state.w119 = this.state.w33&this.state.w41;
        this.state.w66 = this.state.w33&this.state.w41;
        // w120 = (w62 | w120) ^ w92 joins w79 (w38 & ~(w143 ^ (w0 & ~w62))), the sum is cleared
        // where w46 is set and XORed with w159, and w61 absorbs it; w79 is then reused as w61 ^
        // w31.
        this.state.w120 = this.state.w62|this.state.w120;
        this.state.w120 = this.state.w92^this.state.w120;
        this.state.w79 = this.state.w120^this.state.w79;
        this.state.w79 = this.state.w79&(~this.state.w46);
        this.state.w79 = this.state.w159^this.state.w79;
        this.state.w61 = this.state.w79^this.state.w61;
        this.state.w79 = this.state.w61^this.state.w31;
        // w121 (w0 & w30) is ORed with w62, XORed with w164, taken as w38 & ~w121, XORed with w96,
        // ORed with w46, XORed with w117 and finally with w59; this w121 then gates the w43 group.
        this.state.w121 = this.state.w62|this.state.w121;
        this.state.w121 = this.state.w164^this.state.w121;
        this.state.w121 = this.state.w38&(~this.state.w121);
        this.state.w121 = this.state.w96^this.state.w121;
        this.state.w121 = this.state.w46|this.state.w121;
        this.state.w121 = this.state.w117^this.state.w121;
        this.state.w121 = this.state.w121^this.state.w59;
        // w118 is ORed with w59 and XORed with w75 before folding into w52, which drives the next
        // group with w28, w36 and w44.
        this.state.w118 = this.state.w118|this.state.w59;
        this.state.w118 = this.state.w75^this.state.w118;
        this.state.w52 = this.state.w118^this.state.w52;
        // w118 = w52 ^ (w36 & ~(w28 | w52)): with w52 = 0, w28 = 0, w36 = 1 it is 0 ^ 1 = 1, and
        // with w52 = 1 the inner term is 0, giving 1.
        this.state.w118 = this.state.w28|this.state.w52;
        this.state.w118 = this.state.w36&(~this.state.w118);
        this.state.w118 = this.state.w52^this.state.w118;
        // w75 = w52 & ~w28, so w117 = w52 & ~w75 equals w52 & w28, and w96 becomes w44 | w117.
        this.state.w75 = this.state.w52&(~this.state.w28);
        this.state.w117 = this.state.w52&(~this.state.w75);
        this.state.w96 = this.state.w44|this.state.w117;
        this.state.w164 = this.state.w36&this.state.w75;
        this.state.w164 = this.state.w75^this.state.w164;
        // w152, w102 and w118 follow one shape: a term is XORed in, cleared where w44 is set,
        // XORed again, masked by w6, then combined with w60 (AND-NOT for w152, OR for the others),
        // so w6 and w60 decide which terms reach w17, w3 and w5.
        this.state.w152 = this.state.w75^this.state.w152;
        this.state.w152 = this.state.w152&(~this.state.w44);
        this.state.w152 = this.state.w123^this.state.w152;
        this.state.w152 = this.state.w6&this.state.w152;
        this.state.w159 = this.state.w36&this.state.w75;
        this.state.w129 = this.state.w75^this.state.w129;
        this.state.w152 = this.state.w129^this.state.w152;
        this.state.w152 = this.state.w152&(~this.state.w60);
        this.state.w129 = this.state.w36&(~this.state.w52);
        this.state.w102 = this.state.w52^this.state.w102;
        this.state.w102 = this.state.w102&(~this.state.w44);
        this.state.w102 = this.state.w52^this.state.w102;
        this.state.w102 = this.state.w6&this.state.w102;
        this.state.w102 = this.state.w118^this.state.w102;
        this.state.w102 = this.state.w60|this.state.w102;
        this.state.w118 = this.state.w52&(~this.state.w44);
        this.state.w118 = this.state.w164^this.state.w118;
        this.state.w118 = this.state.w6&this.state.w118;
        this.state.w118 = this.state.w112^this.state.w118;
        this.state.w118 = this.state.w60|this.state.w118;
        // w112 = w28 & ~w52 is read by w120, w159 and w92 before being masked by w36, XORed with
        // w28, ANDed with w44 and taken as w6 & ~w112.
        this.state.w112 = this.state.w28&(~this.state.w52);
        this.state.w120 = this.state.w36&(~this.state.w112);
        this.state.w120 = this.state.w52^this.state.w120;
        this.state.w120 = this.state.w44|this.state.w120;
        this.state.w120 = this.state.w159^this.state.w120;
        this.state.w120 = this.state.w6&this.state.w120;
        this.state.w159 = this.state.w36&(~this.state.w112);
        this.state.w159 = this.state.w159&(~this.state.w44);
        this.state.w92 = this.state.w112&(~this.state.w44);
        this.state.w112 = this.state.w36&this.state.w112;
        this.state.w112 = this.state.w28^this.state.w112;
        this.state.w112 = this.state.w112&this.state.w44;
        this.state.w112 = this.state.w6&(~this.state.w112);
        // w81 = w28 & w52 is read into w135 before gaining w36; w135 ends as w6 & ~(((w52 ^ (w36 &
        // w81)) & ~w44) ^ w164), so it is 0 wherever w6 is 0.
        this.state.w81 = this.state.w28&this.state.w52;
        this.state.w135 = this.state.w36&this.state.w81;
        this.state.w135 = this.state.w52^this.state.w135;
        this.state.w135 = this.state.w135&(~this.state.w44);
        this.state.w135 = this.state.w164^this.state.w135;
        this.state.w135 = this.state.w6&(~this.state.w135);
        this.state.w81 = this.state.w81^this.state.w36;
        this.state.w81 = this.state.w81&this.state.w44;
        this.state.w81 = this.state.w123^this.state.w81;
        this.state.w81 = this.state.w6&this.state.w81;
        // w123 = w28 ^ w52; w96 is later reassigned to w123 ^ w36 and w164 to that XOR w44, which
        // passes through w112 and w102 into w3.
        this.state.w123 = this.state.w28^this.state.w52;
        this.state.w164 = this.state.w36&(~this.state.w123);
        this.state.w164 = this.state.w117^this.state.w164;
        this.state.w96 = this.state.w164^this.state.w96;
        this.state.w81 = this.state.w96^this.state.w81;
        this.state.w96 = this.state.w123^this.state.w36;
        this.state.w164 = this.state.w96^this.state.w44;
        this.state.w112 = this.state.w164^this.state.w112;
        this.state.w102 = this.state.w112^this.state.w102;
        this.state.w3 = this.state.w102^this.state.w3;
        // From here w3 is read as an updated input; w106 keeps only the bits of w41 | w33 where w3
        // is 0.
        this.state.w106 = this.state.w106&(~this.state.w3);
        this.state.w102 = this.state.w3&this.state.w33;
        // w129, w159, w135 and w118 are XORed in a chain, so w5 gains all four terms built from
        // w28, w52, w36, w44, w6 and w60.
        this.state.w129 = this.state.w123^this.state.w129;
        this.state.w159 = this.state.w129^this.state.w159;
        this.state.w135 = this.state.w159^this.state.w135;
        this.state.w118 = this.state.w135^this.state.w118;
        this.state.w5 = this.state.w118^this.state.w5;
        // Splits w5 against w51: w118 = w5 ^ w51, w135 = w5 | w51, w159 and w129 both w5 & ~w51
        // (w159 through (w5 | w51) & ~w51), w112 = w5 & w51 and w164 = w51 & ~w5; the w43 group
        // reads these.
        this.state.w118 = this.state.w5^this.state.w51;
        this.state.w135 = this.state.w5|this.state.w51;
        this.state.w159 = this.state.w135&(~this.state.w51);
        this.state.w129 = this.state.w5&(~this.state.w51);
        this.state.w112 = this.state.w51&this.state.w5;
        this.state.w164 = this.state.w51&(~this.state.w112);
        // w117 = (w36 & w123) ^ w75 is folded into w92 (w112 & ~w44), then w92 ^ (w6 & w92), which
        // equals w92 & ~w6, is ORed with w60, XORed with w81 and folded into w23.
        this.state.w117 = this.state.w36&this.state.w123;
        this.state.w117 = this.state.w75^this.state.w117;
        this.state.w92 = this.state.w117^this.state.w92;
        this.state.w117 = this.state.w6&this.state.w92;
        this.state.w117 = this.state.w92^this.state.w117;
        this.state.w117 = this.state.w60|this.state.w117;
        this.state.w117 = this.state.w81^this.state.w117;
        this.state.w23 = this.state.w117^this.state.w23;
        // w79 (w61 ^ w31) is cleared wherever the new w23 is set.
        this.state.w79 = this.state.w79&(~this.state.w23);
        // w117 is rebuilt as w123 ^ (w36 & ~w123), which equals w123 | w36, then ORed with w44 and
        // XORed with w96 (w123 ^ w36); w120 and w152 gather it on the way into w17.
        this.state.w117 = this.state.w36&(~this.state.w123);
        this.state.w117 = this.state.w123^this.state.w117;
        this.state.w117 = this.state.w44|this.state.w117;
        this.state.w117 = this.state.w96^this.state.w117;
        this.state.w120 = this.state.w117^this.state.w120;
        this.state.w152 = this.state.w120^this.state.w152;
        this.state.w17 = this.state.w152^this.state.w17;
        // w127 is selected through w37 as w37 & ~w127, XORed with w82 and then with w125 (already
        // cleared where w61 is set), and the sum goes into w4.
        this.state.w127 = this.state.w37&(~this.state.w127);
        this.state.w127 = this.state.w82^this.state.w127;
        this.state.w125 = this.state.w127^this.state.w125;
        this.state.w4 = this.state.w125^this.state.w4;
        // w149 = w12 & ~(w153 ^ (w4 | w149)) reads w153 as it came in; w153 is reassigned to w26 &
        // w4 on the next step.
        this.state.w149 = this.state.w4|this.state.w149;
        this.state.w149 = this.state.w153^this.state.w149;
        this.state.w149 = this.state.w12&(~this.state.w149);
        this.state.w153 = this.state.w26&this.state.w4;
        // Since w153 = w26 & w4, w125 = w4 & ~w153 equals w4 & ~w26; it is read into w127, w152
        // and w73 before being XORed with w42.
        this.state.w125 = this.state.w4&(~this.state.w153);
        this.state.w127 = this.state.w42|this.state.w125;
        this.state.w127 = this.state.w153^this.state.w127;
        this.state.w82 = this.state.w58|this.state.w127;
        this.state.w152 = this.state.w58|this.state.w125;
        this.state.w73 = this.state.w125^this.state.w73;
        this.state.w125 = this.state.w125^this.state.w42;
        // w120 first holds w4 ^ (w42 | w153) for the w99 update, then is recomputed from the same
        // OR as w153 ^ (w42 | w153), which equals w42 & ~w153, and ORed with w58.
        this.state.w120 = this.state.w42|this.state.w153;
        this.state.w120 = this.state.w4^this.state.w120;
        this.state.w99 = this.state.w153^this.state.w99;
        this.state.w99 = this.state.w58|this.state.w99;
        this.state.w99 = this.state.w120^this.state.w99;
        this.state.w120 = this.state.w42|this.state.w153;
        this.state.w120 = this.state.w153^this.state.w120;
        this.state.w120 = this.state.w58|this.state.w120;
        this.state.w117 = this.state.w42|this.state.w153;
        // w101, w158, w103, w134, w98 and w100 each combine their incoming value with w4 by AND,
        // AND-NOT or OR and XOR in another field, then pass through w12 and w58. The incoming w137
        // and w116 are read here before being reassigned, so these steps must precede those
        // reassignments.
        this.state.w96 = this.state.w101&this.state.w4;
        this.state.w96 = this.state.w158^this.state.w96;
        this.state.w96 = this.state.w12&(~this.state.w96);
        this.state.w123 = this.state.w4&(~this.state.w42);
        this.state.w81 = this.state.w58|this.state.w123;
        this.state.w81 = this.state.w125^this.state.w81;
        this.state.w101 = this.state.w101&(~this.state.w4);
        this.state.w101 = this.state.w137^this.state.w101;
        this.state.w149 = this.state.w101^this.state.w149;
        this.state.w158 = this.state.w4|this.state.w158;
        this.state.w158 = this.state.w116^this.state.w158;
        this.state.w116 = this.state.w26&(~this.state.w4);
        this.state.w103 = this.state.w4|this.state.w103;
        this.state.w103 = this.state.w146^this.state.w103;
        this.state.w96 = this.state.w103^this.state.w96;
        this.state.w134 = this.state.w134&this.state.w4;
        this.state.w134 = this.state.w137^this.state.w134;
        // w137 = w26 ^ w4 drives w117, w103 and w101; w101 reaches w72 as (w42 | w137) ^ w116,
        // with w116 now w26 & ~w4.
        this.state.w137 = this.state.w26^this.state.w4;
        this.state.w117 = this.state.w137^this.state.w117;
        this.state.w117 = this.state.w117&(~this.state.w58);
        this.state.w103 = this.state.w137&(~this.state.w42);
        this.state.w101 = this.state.w42|this.state.w137;
        this.state.w101 = this.state.w116^this.state.w101;
        this.state.w72 = this.state.w101^this.state.w72;
        this.state.w101 = this.state.w137&(~this.state.w42);
        this.state.w101 = this.state.w26^this.state.w101;
        this.state.w98 = this.state.w98&(~this.state.w4);
        this.state.w98 = this.state.w146^this.state.w98;
        this.state.w98 = this.state.w12&this.state.w98;
        this.state.w98 = this.state.w158^this.state.w98;
        // w98 is read twice: (w58 & ~w98) ^ w149 goes into w63 and (w98 & ~w58) ^ w149 into w53,
        // so both share w149 and split on w58.
        this.state.w158 = this.state.w58&(~this.state.w98);
        this.state.w158 = this.state.w149^this.state.w158;
        this.state.w63 = this.state.w158^this.state.w63;
        this.state.w98 = this.state.w98&(~this.state.w58);
        this.state.w98 = this.state.w149^this.state.w98;
        this.state.w53 = this.state.w98^this.state.w53;
        // Splits w53 against w29: w98 and w149 both get w53 | w29, w158 = w29 ^ (w53 | w29), which
        // equals w53 & ~w29, and w146 = w29 ^ w53.
        this.state.w98 = this.state.w53|this.state.w29;
        this.state.w149 = this.state.w53|this.state.w29;
        this.state.w158 = this.state.w53|this.state.w29;
        this.state.w158 = this.state.w29^this.state.w158;
        this.state.w146 = this.state.w29^this.state.w53;
        this.state.w100 = this.state.w100&(~this.state.w4);
        this.state.w100 = this.state.w162^this.state.w100;
        this.state.w100 = this.state.w12&this.state.w100;
        // w100 = (w12 & ((w100 & ~w4) ^ w162)) ^ w134 is read twice: ORed with w58 and XORed with
        // w96 into w35, then ANDed with w58 and XORed with w96 into w49. Where w58 is 0, w35 gains
        // w96 ^ w100 and w49 gains w96.
        this.state.w100 = this.state.w134^this.state.w100;
        this.state.w134 = this.state.w58|this.state.w100;
        this.state.w134 = this.state.w96^this.state.w134;
        this.state.w35 = this.state.w134^this.state.w35;
        // Splits w35 against w3 and w11: w162 and w116 both get w3 & w35, w92 = w3 | w35, w75 and
        // w108 both get w35 & ~w3 & w11, w87 and w126 both get w11 & ~(w35 | w3), and w161 = (w35
        // | w3) & w11.
        this.state.w134 = this.state.w3&(~this.state.w35);
        this.state.w162 = this.state.w3&(~this.state.w134);
        this.state.w116 = this.state.w35&this.state.w3;
        this.state.w125 = this.state.w35&(~this.state.w3);
        this.state.w92 = this.state.w3|this.state.w125;
        this.state.w75 = this.state.w125&this.state.w11;
        this.state.w108 = this.state.w125&this.state.w11;
        this.state.w91 = this.state.w35^this.state.w3;
        this.state.w163 = this.state.w35|this.state.w3;
        this.state.w87 = this.state.w11&(~this.state.w163);
        this.state.w126 = this.state.w11&(~this.state.w163);
        this.state.w161 = this.state.w163&this.state.w11;
        this.state.w100 = this.state.w100&this.state.w58;
        this.state.w100 = this.state.w96^this.state.w100;
        this.state.w49 = this.state.w100^this.state.w49;
        // w100 is reused several times: first (w4 & ~w42) ^ w137 into w120, then w4 & ~w26 masked
        // by w42 for w96, w155 and w82. The w155 pair gives w100 ^ (w100 & ~w42), which equals w4
        // & ~w26 & w42.
        this.state.w100 = this.state.w4&(~this.state.w42);
        this.state.w100 = this.state.w137^this.state.w100;
        this.state.w120 = this.state.w100^this.state.w120;
        this.state.w100 = this.state.w4&(~this.state.w26);
        this.state.w96 = this.state.w100&(~this.state.w42);
        this.state.w96 = this.state.w153^this.state.w96;
        this.state.w155 = this.state.w100&(~this.state.w42);
        this.state.w155 = this.state.w100^this.state.w155;
        this.state.w117 = this.state.w155^this.state.w117;
        this.state.w100 = this.state.w100&(~this.state.w42);
        this.state.w100 = this.state.w137^this.state.w100;
        this.state.w82 = this.state.w100^this.state.w82;
        // The old w153 (w26 & w4) is read one last time before being reassigned to w4 | w26, and
        // the new value is XORed in right after; where w58 is set the masked term is 0, so w100
        // ends as w4 | w26.
        this.state.w100 = this.state.w4&(~this.state.w42);
        this.state.w100 = this.state.w153^this.state.w100;
        this.state.w100 = this.state.w100&(~this.state.w58);
        this.state.w153 = this.state.w4|this.state.w26;
        this.state.w100 = this.state.w153^this.state.w100;
        this.state.w137 = this.state.w153&(~this.state.w42);
        this.state.w137 = this.state.w153^this.state.w137;
        this.state.w137 = this.state.w58&this.state.w137;
        this.state.w137 = this.state.w123^this.state.w137;
        // w123 = w153 ^ (w42 | w153) equals w42 & ~w153, with w153 now w4 | w26; the older w123
        // (w4 & ~w42) was read into w137 just before. It feeds w155, w152, w127 and w132.
        this.state.w123 = this.state.w42|this.state.w153;
        this.state.w123 = this.state.w153^this.state.w123;
        this.state.w155 = this.state.w58|this.state.w123;
        this.state.w155 = this.state.w127^this.state.w155;
        this.state.w152 = this.state.w123^this.state.w152;
        this.state.w127 = this.state.w123&this.state.w58;
        // w132 = w153 & ~w4 equals w26 & ~w4; it is folded into w85 and w127, then ORed with w58
        // and XORed with w123.
        this.state.w132 = this.state.w153&(~this.state.w4);
        this.state.w85 = this.state.w132^this.state.w85;
        this.state.w127 = this.state.w132^this.state.w127;
        this.state.w132 = this.state.w58|this.state.w132;
        this.state.w132 = this.state.w123^this.state.w132;
        this.state.w103 = this.state.w153^this.state.w103;
        this.state.w103 = this.state.w58|this.state.w103;
        this.state.w103 = this.state.w73^this.state.w103;
        // w93 is selected through w37, XORed with w88, joined with w74 and folded into w2, which
        // drives the next group with w40, w24, w32 and w26.
        this.state.w93 = this.state.w37&(~this.state.w93);
        this.state.w93 = this.state.w88^this.state.w93;
        this.state.w74 = this.state.w93^this.state.w74;
        this.state.w2 = this.state.w74^this.state.w2;
        // w2 ^ (w26 & ~w2) equals w2 | w26; the gates that follow split w2 against w40, w24 and
        // w32 into many temporaries.
        this.state.w74 = this.state.w26&(~this.state.w2);
        this.state.w74 = this.state.w2^this.state.w74;
        this.state.w93 = this.state.w2&(~this.state.w40);
        this.state.w88 = this.state.w2^this.state.w40;
        // w73 = w2 & ~w24 feeds w153 and w122 before being reused as w2 & ~w10; w122 becomes w32 &
        // ~((w2 & ~w24) ^ (w40 | w24)).
        this.state.w73 = this.state.w2&(~this.state.w24);
        this.state.w153 = this.state.w73&(~this.state.w40);
        this.state.w122 = this.state.w73^this.state.w122;
        this.state.w122 = this.state.w32&(~this.state.w122);
        this.state.w73 = this.state.w2&(~this.state.w10);
        // w123 = (w40 | w2) ^ (w24 & w2) ^ w32; w138 = w24 & w2 is also read into w89, w153, w150,
        // w107 and w115 before being reassigned to w2 & ~w40.
        this.state.w123 = this.state.w40|this.state.w2;
        this.state.w138 = this.state.w24&this.state.w2;
        this.state.w89 = this.state.w138&(~this.state.w40);
        this.state.w153 = this.state.w138^this.state.w153;
        this.state.w153 = this.state.w32|this.state.w153;
        this.state.w123 = this.state.w138^this.state.w123;
        this.state.w123 = this.state.w123^this.state.w32;
        // w150 = w2 & ~(w24 & w2), which equals w2 & ~w24; w111 = w40 | w150 then splits on w32
        // into w110 (cleared where w32 is set) and w111 (ORed with w32).
        this.state.w150 = this.state.w2&(~this.state.w138);
        this.state.w111 = this.state.w40|this.state.w150;
        this.state.w110 = this.state.w111&(~this.state.w32);
        this.state.w111 = this.state.w111|this.state.w32;
        this.state.w93 = this.state.w150^this.state.w93;
        this.state.w107 = this.state.w138&(~this.state.w32);
        this.state.w78 = this.state.w2&(~this.state.w32);
        // w114 = w24 & ~w2 is read into w115, w131 and w95 before being reassigned to w24 | w2,
        // then widened with w40 and ORed with w32; each read uses the value current at that point.
        this.state.w114 = this.state.w24&(~this.state.w2);
        this.state.w115 = this.state.w114&(~this.state.w40);
        this.state.w131 = this.state.w114&(~this.state.w40);
        this.state.w131 = this.state.w2^this.state.w131;
        this.state.w131 = this.state.w32&this.state.w131;
        this.state.w131 = this.state.w150^this.state.w131;
        this.state.w95 = this.state.w114^this.state.w95;
        this.state.w95 = this.state.w95&(~this.state.w32);
        this.state.w114 = this.state.w24|this.state.w2;
        this.state.w115 = this.state.w114^this.state.w115;
        this.state.w78 = this.state.w115^this.state.w78;
        this.state.w115 = this.state.w40|this.state.w114;
        this.state.w115 = this.state.w138^this.state.w115;
        this.state.w115 = this.state.w115|this.state.w32;
        this.state.w115 = this.state.w114^this.state.w115;
        this.state.w114 = this.state.w40|this.state.w114;
        this.state.w122 = this.state.w114^this.state.w122;
        this.state.w107 = this.state.w114^this.state.w107;
        this.state.w114 = this.state.w114|this.state.w32;
        this.state.w138 = this.state.w2&(~this.state.w40);
        this.state.w69 = this.state.w138&(~this.state.w32);
        this.state.w69 = this.state.w88^this.state.w69;
        // w88 = w24 ^ w2 feeds w70, w145, w13, w67 and w89, then gains w40 so that w110 absorbs
        // w24 ^ w2 ^ w40.
        this.state.w88 = this.state.w24^this.state.w2;
        this.state.w70 = this.state.w40|this.state.w88;
        this.state.w70 = this.state.w70|this.state.w32;
        this.state.w145 = this.state.w40|this.state.w88;
        this.state.w145 = this.state.w2^this.state.w145;
        this.state.w70 = this.state.w145^this.state.w70;
        this.state.w13 = this.state.w88^this.state.w13;
        this.state.w114 = this.state.w13^this.state.w114;
        this.state.w13 = this.state.w88&(~this.state.w40);
        this.state.w13 = this.state.w32&this.state.w13;
        this.state.w13 = this.state.w138^this.state.w13;
        this.state.w67 = this.state.w88^this.state.w67;
        this.state.w95 = this.state.w67^this.state.w95;
        this.state.w89 = this.state.w88^this.state.w89;
        this.state.w153 = this.state.w89^this.state.w153;
        this.state.w88 = this.state.w88^this.state.w40;
        this.state.w110 = this.state.w88^this.state.w110;
        // w113 is cleared where w37 is set and XORed with w133; w130 = (w113 & ~w130) ^ w140 feeds
        // w140 = (w59 & w130) ^ w18, which is folded into w34.
        this.state.w113 = this.state.w113&(~this.state.w37);
        this.state.w113 = this.state.w133^this.state.w113;
        this.state.w130 = this.state.w113&(~this.state.w130);
        this.state.w130 = this.state.w140^this.state.w130;
        this.state.w140 = this.state.w59&this.state.w130;
        this.state.w140 = this.state.w18^this.state.w140;
        this.state.w34 = this.state.w140^this.state.w34;
        // With w34 known, deferred temporaries from the w4 group are finished: w103 = (w34 | w103)
        // ^ w85, while w132 and w152 are cleared where w34 is set, XORed with w127 or w81 and
        // taken as w50 & ~value.
        this.state.w103 = this.state.w34|this.state.w103;
        this.state.w103 = this.state.w85^this.state.w103;
        this.state.w132 = this.state.w132&(~this.state.w34);
        this.state.w132 = this.state.w127^this.state.w132;
        this.state.w132 = this.state.w50&(~this.state.w132);
        // w127 = w26 & w34 is read into w85 here and into w81 further on before it is reassigned;
        // w140 = w34 | w2, so w133 = w140 & ~w2 equals w34 & ~w2.
        this.state.w127 = this.state.w26&this.state.w34;
        this.state.w85 = this.state.w127&(~this.state.w10);
        this.state.w140 = this.state.w34|this.state.w2;
        this.state.w113 = this.state.w140|this.state.w10;
        this.state.w133 = this.state.w140&(~this.state.w2);
        // w88, w89 and w133 all take w26 & ~(w34 & ~w2); only w133 continues at once, XORed with
        // w2 and cleared where w10 is set, while w89 and w88 are read later.
        this.state.w88 = this.state.w26&(~this.state.w133);
        this.state.w89 = this.state.w26&(~this.state.w133);
        this.state.w133 = this.state.w26&(~this.state.w133);
        this.state.w133 = this.state.w2^this.state.w133;
        this.state.w133 = this.state.w133&(~this.state.w10);
        this.state.w67 = this.state.w26&(~this.state.w140);
        this.state.w67 = this.state.w10|this.state.w67;
        // w138 = w2 & w34 drives w89, w157 and w71; w157 = w2 & ~w138 equals w2 & ~w34 and stays
        // untouched until the w45 step reads it.
        this.state.w138 = this.state.w2&this.state.w34;
        this.state.w89 = this.state.w138^this.state.w89;
        this.state.w145 = this.state.w89&(~this.state.w10);
        this.state.w157 = this.state.w2&(~this.state.w138);
        this.state.w71 = this.state.w26&this.state.w138;
        this.state.w71 = this.state.w138^this.state.w71;
        this.state.w113 = this.state.w71^this.state.w113;
        this.state.w152 = this.state.w152&(~this.state.w34);
        this.state.w152 = this.state.w81^this.state.w152;
        this.state.w152 = this.state.w50&(~this.state.w152);
        this.state.w152 = this.state.w103^this.state.w152;
        // w47 absorbs the w152 chain, which ends as w103 ^ (w50 & ~((w152 & ~w34) ^ w81)); w152 is
        // then reused as w47 & w65.
        this.state.w47 = this.state.w152^this.state.w47;
        this.state.w152 = this.state.w47&this.state.w65;
        this.state.w101 = this.state.w101&(~this.state.w34);
        this.state.w101 = this.state.w137^this.state.w101;
        this.state.w101 = this.state.w50&(~this.state.w101);
        this.state.w137 = this.state.w34&(~this.state.w2);
        this.state.w103 = this.state.w26&this.state.w137;
        this.state.w103 = this.state.w138^this.state.w103;
        this.state.w85 = this.state.w103^this.state.w85;
        // w86 acts as a per-bit select: w85, w103 and later w145, w74, w81, w138 and w73 are each
        // masked by w86, so those terms are 0 wherever w86 is 0; w105 then clears w85 and w74 or
        // forces w81 to 1.
        this.state.w85 = this.state.w86&this.state.w85;
        this.state.w85 = this.state.w113^this.state.w85;
        this.state.w85 = this.state.w85&(~this.state.w105);
        this.state.w103 = this.state.w86&this.state.w103;
        this.state.w113 = this.state.w26&this.state.w137;
        this.state.w113 = this.state.w140^this.state.w113;
        this.state.w113 = this.state.w113|this.state.w10;
        this.state.w113 = this.state.w74^this.state.w113;
        this.state.w113 = this.state.w86&(~this.state.w113);
        this.state.w96 = this.state.w34|this.state.w96;
        this.state.w96 = this.state.w120^this.state.w96;
        this.state.w101 = this.state.w96^this.state.w101;
        // w21 absorbs w96 ^ w101; the split that follows gives w96 and w101 both as w29 & ~(w5 ^
        // w21), and w120 = w5 ^ (w21 & ~w5), which equals w5 | w21.
        this.state.w21 = this.state.w101^this.state.w21;
        this.state.w101 = this.state.w5^this.state.w21;
        this.state.w96 = this.state.w29&(~this.state.w101);
        this.state.w101 = this.state.w29&(~this.state.w101);
        this.state.w120 = this.state.w21&(~this.state.w5);
        this.state.w120 = this.state.w5^this.state.w120;
        this.state.w74 = this.state.w26&(~this.state.w34);
        this.state.w74 = this.state.w138^this.state.w74;
        this.state.w145 = this.state.w74^this.state.w145;
        this.state.w145 = this.state.w86&(~this.state.w145);
        this.state.w74 = this.state.w26&(~this.state.w34);
        this.state.w74 = this.state.w2^this.state.w74;
        this.state.w74 = this.state.w74&(~this.state.w10);
        this.state.w74 = this.state.w89^this.state.w74;
        this.state.w74 = this.state.w86&this.state.w74;
        // w89 = w2 & ~w34 feeds w138 and w140 = w89 ^ w26; w89 is later reassigned to w26 & w89
        // and then to w34 ^ w2, and each read uses the value current at that point.
        this.state.w89 = this.state.w2&(~this.state.w34);
        this.state.w138 = this.state.w26&this.state.w89;
        this.state.w138 = this.state.w34^this.state.w138;
        this.state.w138 = this.state.w138|this.state.w10;
        this.state.w140 = this.state.w89^this.state.w26;
        this.state.w81 = this.state.w10&this.state.w140;
        this.state.w81 = this.state.w127^this.state.w81;
        this.state.w81 = this.state.w86&this.state.w81;
        this.state.w127 = this.state.w140&(~this.state.w10);
        this.state.w73 = this.state.w140^this.state.w73;
        this.state.w74 = this.state.w73^this.state.w74;
        this.state.w74 = this.state.w74&(~this.state.w105);
        this.state.w89 = this.state.w26&this.state.w89;
        this.state.w138 = this.state.w89^this.state.w138;
        this.state.w138 = this.state.w86&this.state.w138;
        // w89 = w34 ^ w2 drives the w73 and w127 chains; w127 becomes w89 ^ w10 and, through w145
        // and w74, reaches w39.
        this.state.w89 = this.state.w34^this.state.w2;
        this.state.w73 = this.state.w26&(~this.state.w89);
        this.state.w73 = this.state.w137^this.state.w73;
        this.state.w73 = this.state.w10&this.state.w73;
        this.state.w73 = this.state.w71^this.state.w73;
        this.state.w73 = this.state.w86&(~this.state.w73);
        this.state.w127 = this.state.w89^this.state.w127;
        this.state.w81 = this.state.w127^this.state.w81;
        this.state.w81 = this.state.w81|this.state.w105;
        this.state.w127 = this.state.w89^this.state.w10;
        this.state.w145 = this.state.w127^this.state.w145;
        this.state.w74 = this.state.w145^this.state.w74;
        this.state.w39 = this.state.w74^this.state.w39;
        // This group combines the new w39 with w31, w47, w61, w63, w23 and w55 and with the
        // w31/w55 split values; masks by w47 and w63 recur, and wherever w63 is 0 every w63 & x
        // and w63 & ~x term is 0.
        this.state.w74 = this.state.w39|this.state.w31;
        this.state.w74 = this.state.w74&(~this.state.w47);
        this.state.w145 = this.state.w31&(~this.state.w39);
        this.state.w152 = this.state.w145^this.state.w152;
        this.state.w152 = this.state.w63&(~this.state.w152);
        this.state.w145 = this.state.w39|this.state.w31;
        this.state.w145 = this.state.w65^this.state.w145;
        this.state.w127 = this.state.w145&this.state.w47;
        this.state.w145 = this.state.w145&this.state.w47;
        this.state.w71 = this.state.w39|this.state.w31;
        this.state.w71 = this.state.w151^this.state.w71;
        this.state.w137 = this.state.w47&(~this.state.w71);
        this.state.w136 = this.state.w39|this.state.w136;
        this.state.w136 = this.state.w31^this.state.w136;
        // w61 ^ (w61 & ~w39) equals w61 & w39; it is cleared where w31 is set for w160 and where
        // w23 is set for w94.
        this.state.w128 = this.state.w61&(~this.state.w39);
        this.state.w128 = this.state.w61^this.state.w128;
        this.state.w160 = this.state.w128&(~this.state.w31);
        this.state.w94 = this.state.w128&(~this.state.w23);
        this.state.w68 = this.state.w65&(~this.state.w39);
        this.state.w68 = this.state.w97^this.state.w68;
        this.state.w145 = this.state.w68^this.state.w145;
        this.state.w145 = this.state.w63&(~this.state.w145);
        // w61 ^ (w39 | w61) equals w39 & ~w61, and w76 and w68 both take that value masked by w31.
        this.state.w68 = this.state.w39|this.state.w61;
        this.state.w68 = this.state.w61^this.state.w68;
        this.state.w76 = this.state.w68&this.state.w31;
        this.state.w68 = this.state.w68&this.state.w31;
        // w64 = w39 | w141 (w141 being w55 & ~w31) feeds w80 and w127 before w64 is rebuilt from
        // w142; w141 itself becomes (w39 | w141) ^ w65.
        this.state.w64 = this.state.w39|this.state.w141;
        this.state.w80 = this.state.w47|this.state.w64;
        this.state.w80 = this.state.w71^this.state.w80;
        this.state.w152 = this.state.w80^this.state.w152;
        this.state.w127 = this.state.w64^this.state.w127;
        this.state.w127 = this.state.w63&(~this.state.w127);
        this.state.w141 = this.state.w39|this.state.w141;
        this.state.w141 = this.state.w65^this.state.w141;
        this.state.w137 = this.state.w141^this.state.w137;
        this.state.w64 = this.state.w31&(~this.state.w39);
        this.state.w64 = this.state.w142^this.state.w64;
        this.state.w64 = this.state.w64&(~this.state.w47);
        this.state.w64 = this.state.w141^this.state.w64;
        this.state.w64 = this.state.w63&this.state.w64;
        this.state.w80 = this.state.w77&(~this.state.w39);
        this.state.w80 = this.state.w55^this.state.w80;
        this.state.w74 = this.state.w80^this.state.w74;
        this.state.w145 = this.state.w74^this.state.w145;
        this.state.w74 = this.state.w77&(~this.state.w39);
        this.state.w71 = this.state.w39|this.state.w61;
        this.state.w71 = this.state.w31&(~this.state.w71);
        this.state.w71 = this.state.w23|this.state.w71;
        this.state.w124 = this.state.w39|this.state.w65;
        this.state.w56 = this.state.w39|this.state.w97;
        this.state.w56 = this.state.w151^this.state.w56;
        this.state.w56 = this.state.w47&(~this.state.w56);
        this.state.w56 = this.state.w124^this.state.w56;
        this.state.w64 = this.state.w56^this.state.w64;
        // w65 is XORed with w39 and masked by w47 in place; w56 = w97 ^ (w39 | w97), which equals
        // w39 & ~w97, and w65 becomes w63 & (w56 ^ ((w65 ^ w39) & w47)).
        this.state.w65 = this.state.w65^this.state.w39;
        this.state.w65 = this.state.w65&this.state.w47;
        this.state.w56 = this.state.w39|this.state.w97;
        this.state.w56 = this.state.w97^this.state.w56;
        this.state.w65 = this.state.w56^this.state.w65;
        this.state.w65 = this.state.w63&this.state.w65;
        this.state.w124 = this.state.w56&(~this.state.w47);
        this.state.w124 = this.state.w141^this.state.w124;
        this.state.w127 = this.state.w124^this.state.w127;
        this.state.w77 = this.state.w77&(~this.state.w39);
        this.state.w77 = this.state.w151^this.state.w77;
        this.state.w151 = this.state.w47&(~this.state.w77);
        this.state.w151 = this.state.w136^this.state.w151;
        // w136 = w80 ^ (w47 & ~(w39 | w55)) is folded into w65; w80 is then rebuilt as w151 ^ (w63
        // & ~(w74 ^ (w47 & ~w39))).
        this.state.w136 = this.state.w39|this.state.w55;
        this.state.w136 = this.state.w47&(~this.state.w136);
        this.state.w136 = this.state.w80^this.state.w136;
        this.state.w65 = this.state.w136^this.state.w65;
        this.state.w136 = this.state.w39|this.state.w61;
        this.state.w80 = this.state.w47&(~this.state.w39);
        this.state.w80 = this.state.w74^this.state.w80;
        this.state.w80 = this.state.w63&(~this.state.w80);
        this.state.w80 = this.state.w151^this.state.w80;
        // w151 is reused as w61 ^ w39 after its last read into w80; it feeds w160, which is ORed
        // with w23, and later w142.
        this.state.w151 = this.state.w61^this.state.w39;
        this.state.w160 = this.state.w151^this.state.w160;
        this.state.w160 = this.state.w23|this.state.w160;
        this.state.w97 = this.state.w97^this.state.w39;
        this.state.w97 = this.state.w97&this.state.w47;
        this.state.w97 = this.state.w56^this.state.w97;
        this.state.w97 = this.state.w63&(~this.state.w97);
        this.state.w97 = this.state.w137^this.state.w97;
        // w137 reads w142 (w55 & ~w31) before w142 is reassigned: w137 = w63 & (w77 ^ (w47 &
        // ~(w142 ^ w39))), then XORed with the rebuilt w142.
        this.state.w137 = this.state.w142^this.state.w39;
        this.state.w137 = this.state.w47&(~this.state.w137);
        this.state.w137 = this.state.w77^this.state.w137;
        this.state.w137 = this.state.w63&this.state.w137;
        this.state.w142 = this.state.w142&(~this.state.w39);
        this.state.w142 = this.state.w31^this.state.w142;
        this.state.w142 = this.state.w47&(~this.state.w142);
        this.state.w137 = this.state.w142^this.state.w137;
        // w142 is rebuilt a second time as w23 | (w151 ^ (w31 | (w61 & ~w39))), so it is 1
        // wherever w23 is set.
        this.state.w142 = this.state.w61&(~this.state.w39);
        this.state.w142 = this.state.w31|this.state.w142;
        this.state.w142 = this.state.w151^this.state.w142;
        this.state.w142 = this.state.w23|this.state.w142;
        // Back to the w34 group: w88 gains w89 (w34 ^ w2), w67 gains w88, and w113, w138 and w81
        // chain these into w43, reading the values the w34 group left in them.
        this.state.w88 = this.state.w89^this.state.w88;
        this.state.w67 = this.state.w88^this.state.w67;
        this.state.w113 = this.state.w67^this.state.w113;
        this.state.w67 = this.state.w10&this.state.w89;
        this.state.w67 = this.state.w140^this.state.w67;
        this.state.w138 = this.state.w67^this.state.w138;
        this.state.w81 = this.state.w138^this.state.w81;
        // w43 is split against w5, w51, w112 and w135 (w5 | w51) and selected through w121 and
        // w35, with w27 masking terms in the chains that reach w46, w6 and w20.
        this.state.w43 = this.state.w81^this.state.w43;
        // w81 and w138 both start as (w5 | w51) & ~w43; w138 then gains w159 (w5 & ~w51) and is
        // masked by w121 into w67.
        this.state.w81 = this.state.w135&(~this.state.w43);
        this.state.w138 = this.state.w135&(~this.state.w43);
        this.state.w138 = this.state.w159^this.state.w138;
        this.state.w67 = this.state.w121&this.state.w138;
        this.state.w140 = this.state.w112&(~this.state.w43);
        this.state.w140 = this.state.w121&this.state.w140;
        this.state.w88 = this.state.w129&(~this.state.w43);
        this.state.w88 = this.state.w164^this.state.w88;
        this.state.w88 = this.state.w35&(~this.state.w88);
        this.state.w77 = this.state.w43|this.state.w5;
        this.state.w77 = this.state.w51^this.state.w77;
        this.state.w77 = this.state.w121&this.state.w77;
        // w56, w74, w124 and later w104 and w164 all start from w5 & ~w43 and XOR in different
        // fields.
        this.state.w56 = this.state.w5&(~this.state.w43);
        this.state.w56 = this.state.w51^this.state.w56;
        this.state.w74 = this.state.w5&(~this.state.w43);
        this.state.w74 = this.state.w135^this.state.w74;
        this.state.w74 = this.state.w121&this.state.w74;
        this.state.w124 = this.state.w5&(~this.state.w43);
        this.state.w124 = this.state.w159^this.state.w124;
        this.state.w74 = this.state.w124^this.state.w74;
        this.state.w74 = this.state.w35&(~this.state.w74);
        // w124 = w43 | w112 (w112 being w5 & w51) is read into w141 now and into the w135 chain
        // later; w141 is finished only near the end with w77 = w43 | w5.
        this.state.w124 = this.state.w43|this.state.w112;
        this.state.w141 = this.state.w121&(~this.state.w124);
        this.state.w104 = this.state.w129^this.state.w43;
        this.state.w140 = this.state.w104^this.state.w140;
        this.state.w104 = this.state.w135&(~this.state.w43);
        this.state.w104 = this.state.w5^this.state.w104;
        this.state.w104 = this.state.w104|this.state.w121;
        this.state.w104 = this.state.w56^this.state.w104;
        // w139 = w104 ^ (w35 & ~(w81 ^ (w121 & (w118 ^ w43)))), where w104 is (((w135 & ~w43) ^
        // w5) | w121) ^ w56; w104 is then reused for a chain that lands in w88.
        this.state.w139 = this.state.w118^this.state.w43;
        this.state.w139 = this.state.w121&this.state.w139;
        this.state.w139 = this.state.w81^this.state.w139;
        this.state.w139 = this.state.w35&(~this.state.w139);
        this.state.w139 = this.state.w104^this.state.w139;
        this.state.w104 = this.state.w43|this.state.w118;
        this.state.w104 = this.state.w121&this.state.w104;
        this.state.w104 = this.state.w138^this.state.w104;
        this.state.w88 = this.state.w104^this.state.w88;
        this.state.w104 = this.state.w5&(~this.state.w43);
        this.state.w104 = this.state.w118^this.state.w104;
        this.state.w104 = this.state.w121&(~this.state.w104);
        // w129 (w5 & ~w51) is cleared where w43 is set and XORed with w135; the w159 chain into
        // w46 reads it.
        this.state.w129 = this.state.w129&(~this.state.w43);
        this.state.w129 = this.state.w135^this.state.w129;
        // w135 = w27 & ~(w140 ^ (w35 & (w124 ^ (w121 | (w112 ^ (w43 | w5)))))) is then XORed with
        // w74 and w86, so where w27 is 0 the result is w74 ^ w86.
        this.state.w135 = this.state.w43|this.state.w5;
        this.state.w135 = this.state.w112^this.state.w135;
        this.state.w135 = this.state.w135|this.state.w121;
        this.state.w135 = this.state.w124^this.state.w135;
        this.state.w135 = this.state.w35&this.state.w135;
        this.state.w135 = this.state.w140^this.state.w135;
        this.state.w135 = this.state.w27&(~this.state.w135);
        this.state.w159 = this.state.w43|this.state.w159;
        this.state.w159 = this.state.w112^this.state.w159;
        this.state.w67 = this.state.w159^this.state.w67;
        // w159 = w164 ^ w43 (w164 being w51 & ~w5) feeds w140 and w56 before being taken as w121 &
        // ~w159, XORed with w129, masked by w35 and taken AND-NOT into w27; with w104 it reaches
        // w46.
        this.state.w159 = this.state.w164^this.state.w43;
        this.state.w140 = this.state.w121&this.state.w159;
        this.state.w140 = this.state.w56^this.state.w140;
        this.state.w56 = this.state.w159^this.state.w121;
        this.state.w74 = this.state.w56^this.state.w74;
        this.state.w135 = this.state.w74^this.state.w135;
        this.state.w135 = this.state.w135^this.state.w86;
        this.state.w159 = this.state.w121&(~this.state.w159);
        this.state.w159 = this.state.w129^this.state.w159;
        this.state.w159 = this.state.w35&this.state.w159;
        this.state.w159 = this.state.w164^this.state.w159;
        this.state.w159 = this.state.w27&(~this.state.w159);
        // w5 ^ (w5 & ~w43) equals w5 & w43: for w5 = 1, w43 = 0 it gives 1 ^ 1 = 0. It joins w104
        // and, through w67, the term XORed into w46.
        this.state.w164 = this.state.w5&(~this.state.w43);
        this.state.w164 = this.state.w5^this.state.w164;
        this.state.w104 = this.state.w164^this.state.w104;
        this.state.w104 = this.state.w35&(~this.state.w104);
        this.state.w104 = this.state.w67^this.state.w104;
        this.state.w159 = this.state.w104^this.state.w159;
        this.state.w46 = this.state.w159^this.state.w46;
        // w77 = w35 & ~(((w43 | w51) ^ w112) ^ w77), XORed with w140, masked by w27 and XORed with
        // w139, goes into w6; where w27 is 0, w6 gains exactly w139.
        this.state.w159 = this.state.w43|this.state.w51;
        this.state.w159 = this.state.w112^this.state.w159;
        this.state.w77 = this.state.w159^this.state.w77;
        this.state.w77 = this.state.w35&(~this.state.w77);
        this.state.w77 = this.state.w140^this.state.w77;
        this.state.w77 = this.state.w77&this.state.w27;
        this.state.w77 = this.state.w139^this.state.w77;
        this.state.w6 = this.state.w77^this.state.w6;
        // w77 is reused as w43 | w5 to finish w141 = (w121 & ~(w43 | w112)) ^ (w43 | w5); w118 =
        // (w35 & (w118 & ~w43)) ^ w141, masked by w27 and XORed with w88, goes into w20.
        this.state.w77 = this.state.w43|this.state.w5;
        this.state.w141 = this.state.w77^this.state.w141;
        this.state.w118 = this.state.w118&(~this.state.w43);
        this.state.w118 = this.state.w35&this.state.w118;
        this.state.w118 = this.state.w141^this.state.w118;
        this.state.w118 = this.state.w27&this.state.w118;
        this.state.w118 = this.state.w88^this.state.w118;
        this.state.w20 = this.state.w118^this.state.w20;
        // w89 still holds w34 ^ w2 and w157 still holds w2 & ~w34, so w89 becomes (w26 & (w34 ^
        // w2)) ^ (w2 & ~w34); it reaches w45 through w103, which is ORed with w105 and XORed with
        // w113.
        this.state.w89 = this.state.w26&this.state.w89;
        this.state.w89 = this.state.w157^this.state.w89;
        this.state.w103 = this.state.w89^this.state.w103;
        this.state.w103 = this.state.w105|this.state.w103;
        this.state.w103 = this.state.w113^this.state.w103;
        this.state.w45 = this.state.w103^this.state.w45;
        // The last steps split the new w45 against w53 and w29: w103 = w45 | w29, w113 = w29 ^
        // (w53 | w45 | w29), which equals (w53 | w45) & ~w29, w89 = w45 ^ (w53 | w45), which
        // equals w53 & ~w45, and w157 = w45 & ~w53. These stay in the state fields when apply
        // returns.
        this.state.w103 = this.state.w45|this.state.w29;
        this.state.w113 = this.state.w53|this.state.w103;
        this.state.w113 = this.state.w29^this.state.w113;
        this.state.w89 = this.state.w53|this.state.w45;
        this.state.w89 = this.state.w45^this.state.w89;
        this.state.w157 = this.state.w45&(~this.state.w53);

    }

}
