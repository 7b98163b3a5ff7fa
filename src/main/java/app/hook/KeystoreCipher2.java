/*
 * Generates and uses a 256-bit secret key in the Android Keystore to encrypt and decrypt byte
 * arrays. The algorithm, provider, block mode, padding and alias names all come from decryptString
 * reading slices of one shared static table. generateKey must have stored a key first; encrypt and
 * decrypt expect that key as a SecretKeyEntry. encrypt returns the IV followed by the ciphertext,
 * and decrypt reads the first block-size bytes back as the IV.
 */
package app.hook;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.Calendar;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

public class KeystoreCipher2 implements KeystoreCipher3 {

    /**
     * The returned key is not kept: the keystore provider stores it under alias, and callers later
     * fetch it as a KeyStore entry.
     */
    @Override
    public void generateKey(CipherRegistry.AlgorithmSpec spec, String alias, Context context) throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException {

        // One year
        Calendar cal = Calendar.getInstance();
        // The one-year mark is counted from the moment of generation.
        cal.add(Calendar.YEAR, 1);

        // 1. Generate secret key
        KeyGenerator keyGenerator = KeyGenerator.getInstance(
                decryptString(71, 74, -24351),
                decryptString(74, 89, -23385)
        );

        // spec.apply runs first, so the block mode, padding, size and validity set after it
        // replace any values it chose for those options.
        KeyGenParameterSpec keyGenSpec = spec
                .apply(new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT))
                .setBlockModes(decryptString(89, 92, -25539))
                .setEncryptionPaddings(decryptString(92, 104, -20984))
                .setKeySize(256)
                .setKeyValidityForOriginationEnd(cal.getTime())
                .build();
        keyGenerator.init(keyGenSpec);
        keyGenerator.generateKey();
    }

    /**
     * The cipher is initialised without an IV, so the provider creates a fresh one, and getIv
     * reads it back before doFinal.
     */
    @Override
    public byte[] encrypt(CipherRegistry.AlgorithmSpec spec, int apiLevel, KeyStore.Entry entry, byte [] data) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        // 4. Encrypt data
        CipherRegistry.CipherHolder cipher = spec.newCipherHolder(decryptString(24, 44, -14491), decryptString(44, 71, -14259));
        SecretKey secretKey = ((KeyStore.SecretKeyEntry) entry).getSecretKey();
        cipher.init(Cipher.ENCRYPT_MODE, secretKey);
        byte[] iv = cipher.getIv();
        byte[] encrypted = cipher.doFinal(data);

        // 5. Include iv and encrypted into result
        byte[] result = new byte[iv.length + encrypted.length];

        // Layout is IV then ciphertext: a 16-byte IV and 32-byte ciphertext give a 48-byte result,
        // with the IV at 0..15.
        System.arraycopy(iv, 0, result, 0, iv.length);
        System.arraycopy(encrypted, 0, result, iv.length, encrypted.length);

        return result;

    }

    /**
     * Assumes the IV is exactly one cipher block long, matching encrypt's layout; input shorter
     * than a block makes the IvParameterSpec constructor throw.
     */
    @Override
    public byte[] decrypt(CipherRegistry.AlgorithmSpec spec, int apiLevel, KeyStore.Entry entry, byte [] encryptedData) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        // 2. Create cipher
        CipherRegistry.CipherHolder cipher = spec.newCipherHolder(decryptString(104, 124, -22112), decryptString(124, 151, -16987));
        final int blockSize = cipher.getBlockSize();
        // With a 48-byte input and block size 16, the IV is bytes 0..15 and the ciphertext is the
        // 32 bytes from offset 16.
        IvParameterSpec ivParams = new IvParameterSpec(encryptedData, 0, blockSize);
        SecretKey secretKey = ((KeyStore.SecretKeyEntry) entry).getSecretKey();

        // 3. Exctract iv and encrypted
        int encryptedDataLength = encryptedData.length - blockSize;

        // 4. Decrypt
        cipher.init(Cipher.DECRYPT_MODE, secretKey, ivParams);
        return cipher.doFinal(encryptedData, blockSize, encryptedDataLength);

    }

    @Override
    public String getAlias() {

        return decryptString(0, 24, 1843);

    }

    //-------------------------------------------------------------------------------------------------------

    private static short[] stringTable = {1906, 1910, 1888, 1820, 1904, 1905, 1904, 1820, 1891, 1912, 1904, 1888, 1796, 1891, 1874, 1879, 1879, 1882, 1885, 1876, 1820, 1793, 1798, 1797, -14556, -14560, -14538, -14518, -14554, -14553, -14554, -14518, -14539, -14546, -14554, -14538, -14510, -14539, -14588, -14591, -14591, -14580, -14581, -14590, -14324, -14301, -14295, -14273, -14302, -14300, -14295, -14330, -14296, -14284, -14306, -14279, -14302, -14273, -14296, -14321, -14322, -14310, -14302, -14273, -14298, -14292, -14273, -14302, -14280, -14301, -14295, -24416, -24412, -24398, -23322, -23351, -23357, -23339, -23352, -23346, -23357, -23316, -23358, -23330, -23308, -23341, -23352, -23339, -23358, -25474, -25473, -25474, -20904, -20925, -20917, -20901, -20929, -20904, -20887, -20884, -20884, -20895, -20890, -20881, -22047, -22043, -22029, -22129, -22045, -22046, -22045, -22129, -22032, -22037, -22045, -22029, -22121, -22032, -22079, -22076, -22076, -22071, -22066, -22073, -16924, -16949, -16959, -16937, -16950, -16948, -16959, -16914, -16960, -16932, -16906, -16943, -16950, -16937, -16960, -16921, -16922, -16910, -16950, -16937, -16946, -16956, -16937, -16950, -16944, -16949, -16959};

    /**
     * end is exclusive, so the string has end minus start characters, and equal indexes give an
     * empty string. Each short is XORed with key and cast to char, keeping the low 16 bits.
     */
    private static String decryptString(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int i = 0; i < (end - start); i++) {
            chars[i] = (char) ((stringTable[start + i]) ^ key);
        }
        return new String(chars);
    }

    /**
     * Each byte is XORed with the constant, but masking with 0xff keeps only the constant's low
     * byte in the result.
     */
    private static int maskIntKey(int key) {
        int[] keyArr = {(key) & 0xff, (key >> 8) & 0xff, (key >> 16) & 0xff, (key >> 24) & 0xff};
        for (int i = 0; i < keyArr.length; i++) {
            keyArr[i] = keyArr[i] ^ 0xb179092e;
        }
        return (keyArr[0] & 0xff) | (keyArr[1] & 0xff) << 8 | (keyArr[2] & 0xff) << 16 | (keyArr[3] & 0xff) << 24;
    }

}
