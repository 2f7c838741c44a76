package unnamed;

/**
 * One step over a shared CipherState.
 */
interface BlockTransform {
    void apply(byte[] input, byte[] output);
}
