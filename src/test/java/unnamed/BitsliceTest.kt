/*
 * Checks three bitsliced circuits by reflection over BitsliceState. Every non-static field is
 * filled from a seeded Random, a circuit is built on that state and applied, and the fields are
 * read back. One test compares chosen output words with their formulas. The other shows that the
 * result depends on the state's words and not on the byte arrays passed to apply.
 */
package unnamed

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import java.lang.reflect.Modifier
import java.util.Random

/** Job 15: the three bitsliced circuits rewrite the words of the state they were built on. */
class BitsliceTest {

    /**
     * The non-static declared fields are the state's words. seeded and values both walk this one
     * list in the same order, so two lists of values compare word by word.
     */
    private val words = BitsliceState::class.java.declaredFields.filter { !Modifier.isStatic(it.modifiers) }

    /** Each circuit with one input bit that it reads, flipped. */
    private val circuits: List<Pair<(BitsliceState) -> BlockTransform, (BitsliceState) -> Unit>> = listOf(
        Pair(::BitsliceSbox) { it.w0 = it.w0 xor 1L },
        Pair(::RoundPermutation) { it.A = it.A xor 1L },
        Pair(::BitsliceStep) { it.A = it.A xor 1L })

    /**
     * The same seed gives the same Random sequence, so two calls to seeded(7) give equal states.
     */
    private fun seeded(seed: Long): BitsliceState {
        val random = Random(seed)
        return BitsliceState().also { state -> words.forEach { it.setLong(state, random.nextLong()) } }
    }

    private fun values(state: BitsliceState): List<Long> = words.map { it.getLong(state) }

    @Test
    fun eachCircuitEndsWithItsLastFormulas() {
        // Each assertion reads the words after apply, so every formula must hold on the final
        // values of its operands.
        val sbox = seeded(1)
        BitsliceSbox(sbox).apply(null, null)
        assertEquals(sbox.w45 or sbox.w29, sbox.w103)
        assertEquals(sbox.w29 xor (sbox.w53 or sbox.w103), sbox.w113)
        assertEquals(sbox.w45 and sbox.w53.inv(), sbox.w157)

        val round = seeded(2)
        RoundPermutation(round).apply(null, null)
        assertEquals(round.N and round.F, round.W)
        assertEquals(round.aT xor (round.c or round.bk), round.ap)

        val step = seeded(3)
        BitsliceStep(step).apply(null, null)
        assertEquals(step.e xor (step.A and step.cz.inv()), step.cv)
    }

    @Test
    fun sameWordsGiveSameWordsWhateverTheArraysAndOneFlippedBitChangesThem() {
        for ((circuit, flip) in circuits) {
            val first = seeded(7)
            val second = seeded(7)
            val flipped = seeded(7).also(flip)
            val input = byteArrayOf(1, 2, 3)
            val output = ByteArray(3)
            circuit(first).apply(input, output)
            // A 16-byte input and a null output, against the same words, must leave the same words
            // as the 3-byte arrays did. This shows that the arrays do not feed the circuit.
            circuit(second).apply(ByteArray(16), null)
            circuit(flipped).apply(input, output)

            assertArrayEquals(byteArrayOf(1, 2, 3), input)
            // output is still all zeros after two applies, so no circuit writes into it, and input
            // is unchanged.
            assertArrayEquals(ByteArray(3), output)
            assertEquals(values(first), values(second))
            // Comparing with a fresh seeded(7) shows that the circuit changed at least one word.
            assertFalse(values(first) == values(seeded(7)))
            assertFalse(values(first) == values(flipped))
        }
    }
}
