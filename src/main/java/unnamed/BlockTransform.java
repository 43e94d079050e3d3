package unnamed;

/**
 * One step of the bitsliced circuits: apply rewrites the step's shared BitsliceState in place.
 */
interface BlockTransform {

    /**
     * The result may live in the step's shared state, so callers should not read only from output.
     */
    void apply(byte[] input, byte[] output);
}
