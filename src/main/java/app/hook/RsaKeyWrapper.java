package app.hook;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build.VERSION_CODES;
import android.security.KeyPairGeneratorSpec;

import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.util.Calendar;
import java.util.Date;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.security.auth.x500.X500Principal;

/**
 * Encrypts key material with the public key of a stored certificate and decrypts it with the
 * entry's private key. Every keyFlags array is private and only read here, so each flag check
 * gives the same outcome on every call.
 */
public class RsaKeyWrapper implements KeystoreCipher3 {
    private static int[] keyFlagsA = {29747744};
    private static int[] keyFlagsB = {93129638, 68605301};
    private static int[] keyFlagsC = {67500499, 26781393, 47579498};
    private static short[] encodedChars = {3841, 3840, 3858, 3964, 3862, 3856, 3857, 3964, 3843, 3864, 3856, 3840, 3938, 3843,
            3890, 3895, 3895, 3898, 3901, 3892, 3964, 3937, 3939, 3943, 3947, -12177, -12224, -12214, -12196, -12223,
            -12217, -12214, -12187, -12213, -12201, -12163, -12198, -12223, -12196, -12213, -12180, -12179, -12167,
            -12223, -12196, -12219, -12209, -12196, -12223, -12197, -12224, -12214, -12127, -12146, -12156, -12142,
            -12145, -12151, -12156, -12113, -12144, -12155, -12146, -12109, -12109, -12116, -10367, -10368, -10350,
            -10244, -10346, -10352, -10351, -10244, -10365, -10344, -10352, -10368, -10270, -10365, -10318, -10313,
            -10313, -10310, -10307, -10316, -20326, -20325, -20343, -21146, -21175, -21181, -21163, -21176, -21170,
            -21181, -21140, -21182, -21154, -21132, -21165, -21176, -21163, -21182, -21127, -21132, -21241, -25358,
            -25379, -25385, -25407, -25380, -25382, -25385, -25352, -25386, -25398, -25376, -25401, -25380, -25407,
            -25386, -25359, -25360, -25372, -25380, -25407, -25384, -25390, -25407, -25380, -25402, -25379, -25385,
            -25105, -25152, -25142, -25124, -25151, -25145, -25142, -25119, -25122, -25141, -25152, -25091, -25091,
            -25118, -23986, -23985, -23971, -24013, -23975, -23969, -23970, -24013, -23988, -23977, -23969, -23985,
            -24019, -23988, -23939, -23944, -23944, -23947, -23950, -23941};

    /**
     * key must be a KeyStore.PrivateKeyEntry and spec a CipherRegistry.CipherFactory; anything
     * else throws ClassCastException.
     */
    @Override
    public byte[] encrypt(CipherRegistry.AlgorithmSpec spec, int osVersion, KeyStore.Entry key, byte[] keyBytes) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, CertificateNotYetValidException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        String algo;
        do {
            // The transformation depends only on the osVersion argument, not on the level of the
            // running device.
            if (osVersion >= VERSION_CODES.M) {
                algo = decodeString(25, 52, -12242);
            } else {
                algo = decodeString(52, 66, -12064);
            }

            CipherRegistry.CipherHolder cipherHolder = ((CipherRegistry.CipherFactory) spec).newCipherHolder(decodeString(66, 86, -10285), algo);
            X509Certificate cert = (X509Certificate) ((KeyStore.PrivateKeyEntry) key).getCertificate();
            PublicKey pubKey;
            try {
                // An expired certificate surfaces as InvalidKeyException; a not-yet-valid one
                // propagates as CertificateNotYetValidException.
                cert.checkValidity();
                int temp = keyFlagsB[0];

                // When this test holds, the attempt restarts from choosing the transformation and
                // builds a fresh cipher.
                if (temp >= 0 && ((temp & (0x5deb69e ^ temp)) == 0)) {
                    continue;
                }

                pubKey = cert.getPublicKey();
            } catch (CertificateExpiredException e) {
                throw new InvalidKeyException(e);
            }
            ((CipherRegistry.CipherFactory.CipherHolderImpl) cipherHolder).cipher.init(Cipher.ENCRYPT_MODE, pubKey);
            int temp = keyFlagsB[1];
            if (temp >= 0) {
                while (true) {
                    if ((temp & (0x3c59f94 ^ temp)) <= 0) {
                    } else {
                        break;
                    }
                }
            }

            // Returns on the first pass that gets here; the outer loop repeats only through the
            // continue above.
            return ((CipherRegistry.CipherFactory.CipherHolderImpl) cipherHolder).cipher.doFinal(keyBytes);
        } while (true);
    }

    /**
     * Uses the entry's private key; unlike wrapKey, it never checks the certificate's validity
     * dates.
     */
    @Override
    public byte[] decrypt(CipherRegistry.AlgorithmSpec spec, int osVersion, KeyStore.Entry key, byte[] keyBytes) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        String algo;
        // As in wrapKey, the choice rests on the osVersion argument alone.
        if (osVersion >= VERSION_CODES.M) {
            algo = decodeString(107, 134, -25421);
        } else {
            algo = decodeString(134, 148, -25170);
        }

        CipherRegistry.CipherHolder cipherHolder = ((CipherRegistry.CipherFactory) spec).newCipherHolder(decodeString(148, 168, -24036), algo);
        PrivateKey privateKey = ((KeyStore.PrivateKeyEntry) key).getPrivateKey();
        ((CipherRegistry.CipherFactory.CipherHolderImpl) cipherHolder).cipher.init(Cipher.DECRYPT_MODE, privateKey);
        int temp = keyFlagsA[0];
        if (temp >= 0) {
            do {
            } while ((temp % (0x22c6295 ^ temp)) <= 0);
        }

        return ((CipherRegistry.CipherFactory.CipherHolderImpl) cipherHolder).cipher.doFinal(keyBytes);
    }

    /**
     * Decodes encodedChars[start, end) by XOR with key; each caller passes a fixed slice, e.g. 0
     * to 25 for the alias.
     */
    private static String decodeString(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            chars[i] = (char) (encodedChars[start + i] ^ key);
        }
        return new String(chars);
    }

    /**
     * XORs each byte with 0xc5, the constant's low byte, keeping byte order.
     */
    private static int xorInt(int input) {
        int[] bytes = {
                input & 0xFF,
                (input >> 8) & 0xFF,
                (input >> 16) & 0xFF,
                (input >> 24) & 0xFF
        };

        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0xf009b4c5;
        }

        return ((bytes[1] & 0xFF) << 8) |
                (bytes[2] & 0xFF) << 16 |
                (bytes[3] & 0xFF) << 24 |
                (bytes[0] & 0xFF);
    }

    @Override
    public String getAlias() {
        // Rebuilt from the table on every call, so callers get equal but separate strings.
        return decodeString(0, 25, 0xf53);
    }

    // Generates a 2048-bit key pair under the given alias, valid for one year from now.
    @Override
    @SuppressLint({"InlinedApi", "TrulyRandom"})
    public void generateKey(CipherRegistry.AlgorithmSpec spec, String alias, Context context) throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException {
        // If the final flag test fails, the whole attempt repeats with a new end date, generator
        // and spec.
        do {
            Calendar calendar = Calendar.getInstance();
            // The end date is fixed here, before the builder takes new Date() as the start, so the
            // span is slightly under a year.
            calendar.add(Calendar.YEAR, 1);
            int temp = keyFlagsC[0];
            if (temp >= 0) {
                int remainder;
                do {
                    // After one pass temp is fixed at 198330, so every later pass computes the
                    // same remainder.
                    remainder = temp % (0x70aca ^ temp);
                    temp = 198330;
                } while (remainder != 198330);
            }

            KeyPairGenerator generator = KeyPairGenerator.getInstance(decodeString(86, 89, -20280), decodeString(89, 104, -21209));
            generator.initialize(new KeyPairGeneratorSpec.Builder(context)
                    .setAlias(alias)
                    .setSubject(new X500Principal(TextBuilders.join(decodeString(104, 107, -21190), alias)))
                    .setStartDate(new Date())
                    .setEndDate(calendar.getTime())
                    .setSerialNumber(BigInteger.TEN)
                    .setKeySize(2048)
                    .build());
            int temp2 = keyFlagsC[1];

            if (temp2 < 0 || ((temp2 % (0x1cd2380 ^ temp2)) != 0)) {
                generator.generateKeyPair();
                int temp1 = keyFlagsC[2];
                if (temp1 >= 0) {
                    int remainder1;
                    do {
                        remainder1 = temp1 % (0x3424466 ^ temp1);
                        temp1 = 21085278;
                    } while (remainder1 != 21085278);
                }

                return;
            }
        } while (true);
    }
}
