/*
 * Encrypts and decrypts byte arrays with two keys expanded from a stored secret key, and generates
 * new keys with a one-year origination limit. encrypt derives a cipher key and a MAC key through
 * hkdfExpand, lets the cipher choose its IV, and computes hmac over the IV plus the ciphertext. It
 * then packs the IV length, IV, MAC length, MAC and ciphertext into one array. decrypt parses that
 * same layout, recomputes and checks the MAC before touching the cipher, then decrypts with the
 * stored IV. Algorithm names, provider name, alias and error messages all come from decodeString
 * over the shared encodedStrings table rather than literals.
 */
package app.hook;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.nio.ByteBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.Calendar;
import java.util.Objects;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Holds no instance state; each cipher, Mac and buffer is local to one call, and the static arrays
 * are only read.
 */
public class KeystoreCipher implements KeystoreCipher3 {

    // Seed values read by the control-flow checks below
    private static int[] extractSeeds = {74653979, 15487626, 69063182, 84327519};
    private static int[] decryptSeeds = {89203099, 37088515, 24369137, 58283445};
    private static int[] macSeeds = {90485568, 10384641, 96811468};
    private static int[] encryptSeeds = {55495254, 69416523, 37709114, 98631032, 1468664, 26363643};
    private static int[] keySeeds = {51317718, 36660394, 96650859, 29990422};
    /**
     * Packed text read only through decodeString, where each caller passes a start index, an end
     * index and a mask; hmac reads the range 176 to 186 twice.
     */
    private static short[] encodedStrings = {3378, 3382, 3360, 3420, 3376, 3377, 3376, 3420, 3363, 3384, 3376, 3360, 3396, 3363,
            3346, 3351, 3351, 3354, 3357, 3348, 3420, 3393, 3398, 3397, 3420, 3387, 3358, 3346, 3344, 3360, 3387, 3378,
            3393, 3398, 3397, -12626, -12630, -12612, -12608, -12628, -12627, -12628, -12608, -12609, -12636, -12628,
            -12612, -12584, -12609, -12658, -12661, -12661, -12666, -12671, -12664, -14641, -14645, -14627, -23443,
            -23480, -23484, -23482, -23434, -23443, -23452, -23529, -23536, -23533, -25774, -25731, -25737, -25759,
            -25732, -25734, -25737, -25768, -25738, -25750, -25792, -25753, -25732, -25759, -25738, -18581, -18577,
            -18567, -18683, -18583, -18584, -18583, -18683, -18566, -18591, -18583, -18567, -18659, -18566, -18613,
            -18610, -18610, -18621, -18620, -18611, -22062, -22058, -22080, -22001, -21981, -21959, -21984, -21976,
            -21908, -21982, -21981, -21960, -21908, -21971, -21959, -21960, -21980, -21975, -21982, -21960, -21979,
            -21969, -21971, -21960, -21975, -21908, -22015, -22003, -22001, -21908, -21958, -21971, -21984, -21959,
            -21975, -21918, -26294, -26259, -26251, -26270, -26257, -26262, -26265, -26333, -26290, -26302, -26304,
            -26333, -26257, -26266, -26259, -26268, -26249, -26261, -26323, -16582, -16611, -16635, -16622, -16609,
            -16614, -16617, -16557, -16582, -16603, -16557, -16609, -16618, -16611, -16620, -16633, -16613, -16547,
            -20937, -20974, -20962, -20964, -20948, -20937, -20930, -20915, -20918, -20919, -25540, -25575, -25579,
            -25577, -25561, -25540, -25547, -25530, -25535, -25534, -20414, -20360, -20359, -20355, -20360, -20359,
            -20435, -20375, -20372, -20359, -20372, -20435, -20383, -20376, -20381, -20374, -20359, -20379, -20435,
            -20384, -20360, -20354, -20359, -20435, -20369, -20376, -20435, -20384, -20372, -20363, -20380, -20384,
            -20360, -20384, -20435, -20382, -20373, -20435, -20417, -20424, -20424, -20435, -20441, -20435, -20379,
            -20372, -20354, -20379, -20448, -20383, -20376, -20381, -20374, -20359, -20379, -20445, -25317, -25311,
            -25312, -25308, -25311, -25312, -25228, -25296, -25291, -25312, -25291, -25228, -25288, -25295, -25286,
            -25293, -25312, -25284, -25228, -25287, -25311, -25305, -25312, -25228, -25290, -25295, -25228, -25293,
            -25306, -25295, -25291, -25312, -25295, -25306, -25228, -25312, -25284, -25291, -25286, -25228, -25298,
            -25295, -25306, -25285, -25222};

    /**
     * Requires entry to be a KeyStore.SecretKeyEntry and cryptoFactory a
     * CipherRegistry.CipherFactory, otherwise the casts throw ClassCastException; apiLevel is not
     * read.
     */
    @Override
    public byte[] encrypt(CipherRegistry.AlgorithmSpec cryptoFactory, int apiLevel, KeyStore.Entry entry, byte[] data) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] encryptedBytes;
        byte[] hmac;
        ByteBuffer byteBuffer;
        int loopSeed;
        do {
            SecretKey secretKey = ((KeyStore.SecretKeyEntry) entry).getSecretKey();
            byte[] derivedKey = hkdfExpand(secretKey, 32); // 32-byte cipher key
            byte[] derivedHmacKey = hkdfExpand(secretKey, 16); // 16-byte MAC key

            CipherRegistry.CipherHolder holder = ((CipherRegistry.CipherFactory) cryptoFactory).newCipherHolder(decodeString(35, 55, -12561), null);
            SecretKeySpec secretKeySpec = new SecretKeySpec(derivedKey, decodeString(55, 58, -14706));
            ((CipherRegistry.CipherFactory.CipherHolderImpl) holder).cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
            int x = encryptSeeds[0];
            if (x >= 0) {
                int result;
                do {
                    result = x % (0x51aa4cd ^ x);
                    x = 55495254;
                } while (result != 55495254);
            }
            // getIV must follow init; no IV was passed to init, so the cipher supplied one, and
            // those bytes are both MACed and stored so decrypt can rebuild the IvParameterSpec.
            byte[] ivBytes = ((CipherRegistry.CipherFactory.CipherHolderImpl) holder).cipher.getIV();

            encryptedBytes = ((CipherRegistry.CipherFactory.CipherHolderImpl) holder).cipher.doFinal(data);
            // The MAC covers the IV and then the ciphertext, in the order decrypt reproduces; the
            // plaintext itself is never MACed.
            hmac = hmac(derivedHmacKey, ivBytes, encryptedBytes);

            // The two extra bytes hold the IV and MAC lengths; a 16-byte IV, a 32-byte MAC and 48
            // bytes of ciphertext give 16+1+1+32+48 = 98.
            int totalLength = ivBytes.length + 1 + 1 + hmac.length + encryptedBytes.length;
            byteBuffer = ByteBuffer.allocate(totalLength);
            // The length is stored in one byte and decrypt reads it back signed, accepting exactly
            // 16.
            byteBuffer.put((byte) ivBytes.length);

            int x2 = encryptSeeds[1];
            if (x2 >= 0) {
                while (x2 % (0x2208cec ^ x2) <= 0) {
                }
            }
            byteBuffer.put(ivBytes);
            loopSeed = encryptSeeds[2];
        } while (loopSeed >= 0 && (loopSeed & (0x394b178 ^ loopSeed)) == 0);

        // The MAC length byte follows the IV; decrypt rejects any value other than 32.
        byteBuffer.put((byte) hmac.length);

        int x3 = encryptSeeds[3];
        if (x3 >= 0) {
            while (x3 % (0x5adba27 ^ x3) <= 0) {
            }
        }
        byteBuffer.put(hmac);

        int x4 = encryptSeeds[4];
        if (x4 >= 0) {
            while (x4 % (0xd0dc97 ^ x4) <= 0) {
            }
        }

        // The ciphertext has no length prefix; decrypt takes everything left after the MAC.
        byteBuffer.put(encryptedBytes);

        int x5 = encryptSeeds[5];
        // The buffer is exactly full at this point, so array() returns the packed message with no
        // trailing bytes.
        return byteBuffer.array();
    }

    /**
     * cryptoFactory is only null-checked and type-checked, and context is not read; the alias
     * given to KeyGenParameterSpec names the generated entry.
     */
    @Override
    public void generateKey(CipherRegistry.AlgorithmSpec cryptoFactory, String alias, Context context) throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException {
        int x;
        Calendar validityEnd;
        do {
            validityEnd = Calendar.getInstance();
            // One year from the call, after which the key can no longer originate new operations.
            validityEnd.add(Calendar.YEAR, 1);
            int firstSeed = keySeeds[0];
            Objects.requireNonNull((CipherRegistry.CipherFactory) cryptoFactory);
            x = keySeeds[1];
        } while (x >= 0 && (x & (0x55c33d4 ^ x)) == 0);
        KeyGenerator keyGenerator = KeyGenerator.getInstance(decodeString(58, 68, -23515), decodeString(68, 83, -25837));
        // The key is built for PURPOSE_SIGN only, and the spec sets no block mode or padding.
        KeyGenParameterSpec keyGenParameterSpec = new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_SIGN).setKeyValidityForOriginationEnd(validityEnd.getTime()).build();

        keyGenerator.init(keyGenParameterSpec);

        int x2 = keySeeds[2];
        if (x2 >= 0) {
            while ((x2 & (0x55468c5 ^ x2)) <= 0) {
            }
        }

        // The returned key is discarded; nothing in this class keeps a reference to it.
        keyGenerator.generateKey();

        int x3 = keySeeds[3];
        if (x3 >= 0) {
            int result;
            do {
                result = x3 & (0x959e0c ^ x3);
                x3 = 21495826;
            } while (result != 21495826);
        }
    }

    /**
     * Reverses encrypt's layout. Bad length bytes raise IllegalArgumentException, input shorter
     * than its header claims raises BufferUnderflowException from ByteBuffer, and a MAC mismatch
     * raises SecurityException.
     */
    @Override
    public byte[] decrypt(CipherRegistry.AlgorithmSpec cryptoFactory, int apiLevel, KeyStore.Entry entry, byte[] encryptedData) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        ByteBuffer byteBuffer = ByteBuffer.wrap(encryptedData);

        // get() returns a signed byte, so a stored 200 reads as -56 and fails the check.
        int ivLength = byteBuffer.get();
        if (ivLength != 16) {
            throw new IllegalArgumentException(decodeString(158, 176, -16525));
        }
        byte[] iv = new byte[ivLength];

        byteBuffer.get(iv);

        int x = decryptSeeds[0];
        if (x >= 0) {
            int result;
            do {
                result = x & (0x3d5cf00 ^ x);
                x = 67117211;
            } while (result != 67117211);
        }
        // Only 32 is accepted, so output from encrypt decodes here only if hmac produces 32 bytes.
        int hmacLength = byteBuffer.get();
        if (hmacLength != 32) {
            throw new IllegalArgumentException(decodeString(139, 158, -26365));
        }
        byte[] hmac = new byte[hmacLength];

        byteBuffer.get(hmac);

        int x2 = decryptSeeds[1];
        if (x2 >= 0 && x2 % (0x44984ff ^ x2) == 37088515) {
        }
        // Every byte after the MAC is ciphertext; an empty remainder still goes through the MAC
        // check.
        byte[] ciphertext = new byte[byteBuffer.remaining()];

        byteBuffer.get(ciphertext);

        int x3 = decryptSeeds[2];
        if (x3 >= 0) {
            while ((x3 & (0x18ecf63 ^ x3)) <= 0) {
            }
        }

        SecretKey secretKey = ((KeyStore.SecretKeyEntry) entry).getSecretKey();

        // Uses the same lengths as encrypt, so both keys match the ones used when the message was
        // built.
        byte[] derivedKey = hkdfExpand(secretKey, 32);

        byte[] derivedHmacKey = hkdfExpand(secretKey, 16);

        byte[] computedHmac = hmac(derivedHmacKey, iv, ciphertext);

        // Verification runs before any decryption, so a changed IV or ciphertext is rejected
        // without the cipher running; MessageDigest.isEqual compares the whole arrays.
        if (!MessageDigest.isEqual(computedHmac, hmac)) {
            throw new SecurityException(decodeString(106, 139, -21940));
        }
        CipherRegistry.CipherHolder holder = ((CipherRegistry.CipherFactory) cryptoFactory).newCipherHolder(decodeString(83, 103, -18646), null);

        SecretKeySpec secretKeySpec = new SecretKeySpec(derivedKey, decodeString(103, 106, -22125));
        // The IV comes from the message rather than being generated, which puts the cipher in the
        // state encrypt used.
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
        ((CipherRegistry.CipherFactory.CipherHolderImpl) holder).cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);

        int x4 = decryptSeeds[3];
        if (x4 >= 0) {
            int result;
            do {
                result = x4 & (0x42a396f ^ x4);
                x4 = 55657616;
            } while (result != 55657616);
        }
        return ((CipherRegistry.CipherFactory.CipherHolderImpl) holder).cipher.doFinal(ciphertext);
    }


    /**
     * Takes encodedStrings over the range from start up to but not including end, XORs each
     * element with mask and keeps the low 16 bits as a char; start 35 and end 55 give 20
     * characters. An end below start throws NegativeArraySizeException, and an end past the table
     * throws ArrayIndexOutOfBoundsException.
     */
    private static String decodeString(int start, int end, int mask) {
        int len = end - start;
        char[] decoded = new char[len];
        for (int i = 0; i < len; i++) {
            decoded[i] = (char) (encodedStrings[start + i] ^ mask);
        }
        return new String(decoded);
    }

    private static int mixInt(int value) {
        int[] mixs = new int[4];
        mixs[3] = (value >> 24) & 0xff;
        mixs[2] = (value >> 16) & 0xff;
        mixs[1] = (value >> 8) & 0xff;
        mixs[0] = value & 0xff;
        for (int i = 0; i < mixs.length; i++) {
            mixs[i] = mixs[i] ^ 0x9f953f02;
        }
        return (mixs[0] & 0xff) | ((mixs[1] & 0xff) << 8) | ((mixs[2] & 0xff) << 16) | ((mixs[3] & 0xff) << 24);
    }

    @Override
    public String getAlias() {
        // Decodes table entries 0 through 34 again on every call.
        return decodeString(0, 35, 3443);
    }

    /**
     * Builds and keys a fresh Mac on each call, then feeds iv before encryptedBytes; swapping the
     * two updates changes the tag and breaks verification in decrypt.
     */
    public final byte[] hmac(byte[] key, byte[] iv, byte[] encryptedBytes)
            throws InvalidKeyException, NoSuchAlgorithmException {
        int x;
        Mac mac;
        do {
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, decodeString(176, 186, -20865));
            mac = Mac.getInstance(decodeString(176, 186, -20865));
            mac.init(secretKeySpec);
            x = macSeeds[0];
        } while (x >= 0 && (x & (0x4281608 ^ x)) == 0);
        mac.update(iv);

        int x2 = macSeeds[1];
        mac.update(encryptedBytes);

        int x3 = macSeeds[2];
        return mac.doFinal();
    }

    /**
     * Expands original into outputLen bytes by chaining MAC blocks, starting from an empty block
     * and counter 1. Each block is the MAC of the previous block followed by a one-byte counter,
     * and the blocks are concatenated and cut to length.
     */
    public byte[] hkdfExpand(SecretKey original, int outputLen) throws InvalidKeyException, NoSuchAlgorithmException {

        restart:
        while (true) {
            int remaining = outputLen;
            // Zero or negative lengths are rejected before any MAC work.
            if (outputLen < 1) {
                throw new IllegalArgumentException(decodeString(252, 297, -25260));
            }
            Mac mac = Mac.getInstance(decodeString(186, 196, -25484));
            // The stored key itself keys the MAC, so it must suit that Mac algorithm or init
            // throws InvalidKeyException.
            mac.init(original);

            int x = extractSeeds[0];
            if (x >= 0) {
                int result;
                do {
                    result = x % (0x317df1c ^ x);
                    x = 74653979;
                } while (result != 74653979);
            }
            // Blocks needed; with a 32-byte MAC, outputLen 40 gives ceil(40/32) = 2.
            int iterations = (int) Math.ceil(((double) outputLen) / mac.getMacLength());
            // The counter is a single byte starting at 1, so at most 255 blocks can be made.
            if (iterations > 255) {
                throw new IllegalArgumentException(decodeString(196, 252, -20467));
            }
            // Empty, so the first block is the MAC of the counter byte alone.
            byte[] prev = new byte[0];
            ByteBuffer byteBuffer = ByteBuffer.allocate(outputLen);
            int index = 0;
            while (index < iterations) {

                mac.update(prev);
                int x1 = extractSeeds[1];
                if (x1 >= 0) {
                    int result;
                    do {
                        result = x1 & (0x3122490 ^ x1);
                        x1 = 15487498;
                    } while (result != 15487498);
                }
                int index2 = index + 1;
                // The (byte) cast keeps the value exact because iterations is capped at 255.
                mac.update((byte) index2);

                int x2 = extractSeeds[2];
                if (x2 >= 0) {
                    while ((x2 & (0x4194414 ^ x2)) <= 0) {
                    }
                }

                // doFinal returns the block and resets the Mac to its keyed state, so the next
                // pass reuses it without calling init again.
                prev = mac.doFinal();
                // Only the last block is trimmed; for outputLen 40 with 32-byte blocks, the puts
                // take 32 and then 8 bytes and fill the buffer exactly.
                int chunkLength = Math.min(remaining, prev.length);
                byteBuffer.put(prev, 0, chunkLength);

                int x3 = extractSeeds[3];
                if (x3 >= 0 && x3 % (0x21b2eee ^ x3) == 0) {
                    // Jumping to restart discards the partial buffer, the counter and the previous
                    // block, and rebuilds them all from the top.
                    continue restart;
                }
                remaining -= chunkLength;
                index = index2;
            }

            return byteBuffer.array();
        }
    }
}
