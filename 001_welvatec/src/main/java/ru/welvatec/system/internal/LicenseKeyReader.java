/*
 * Builds the public key bytes from 26 class-path resources named "a" to "z" under
 * /META-INF/resources/. readChunks loads the resources and puts each one in a reordered slot,
 * concatChunks joins the slots in order, and unshuffle moves the bytes to their final positions. A
 * missing or unreadable resource fails the whole read, and LicenseService answers that with an
 * empty key.
 */
package ru.welvatec.system.internal;

import java.io.IOException;

import org.apache.commons.io.IOUtils;

public final class LicenseKeyReader {

    private LicenseKeyReader() {
    }

    public static byte[] readPublicKey() throws IOException {
        return unshuffle(concatChunks(readChunks()));
    }

    private static byte[] unshuffle(byte[] shuffled) {
        byte[] unshuffled = new byte[shuffled.length];
        // Bytes at even indices keep their position; the byte at odd index i moves to length - i.
        // For length 6, index 1 goes to 5, 3 stays at 3 and 5 goes to 1.
        for (int i = 0; i < shuffled.length; i++) {
            if (i % 2 == 0) {
                unshuffled[i] = shuffled[i];
            } else {
                unshuffled[unshuffled.length - i] = shuffled[i];
            }
        }
        return unshuffled;
    }

    private static byte[] concatChunks(byte[][] chunks) {
        byte[] result = new byte[totalLength(chunks)];
        int offset = 0;
        for (byte[] chunk : chunks) {
            System.arraycopy(chunk, 0, result, offset, chunk.length);
            offset += chunk.length;
        }
        return result;
    }

    private static int totalLength(byte[][] chunks) {
        int total = 0;
        for (int i = 0; i < chunks.length; i++) {
            total += chunks[i].length;
        }
        return total;
    }

    private static byte[][] readChunks() throws IOException {
        char start = (char) getFirstChunkIndex();
        // 'z' - 'a' + 1 gives 26 slots.
        byte[][] chunks = new byte[(char) getLastChunkIndex() - start + 1][];
        for (int i = 0; i < chunks.length; i++) {
            String filename = Character.toString(start + i);
            byte[] chunk = IOUtils.toByteArray(LicenseMode.class.getResourceAsStream("/META-INF/resources/" + filename));
            // Even i goes to slot i and odd i to slot 26 - i, so resource "b" (i = 1) fills slot
            // 25 and "z" (i = 25) fills slot 1.
            chunks[i % 2 == 0 ? i : chunks.length - i] = chunk;
        }
        return chunks;
    }

    private static int getFirstChunkIndex() {
        return 'a';
    }

    private static int getLastChunkIndex() {
        return getFirstChunkIndex() + 25;
    }
}
