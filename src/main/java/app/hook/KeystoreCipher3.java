/*
 * Declares a keystore-backed cipher. Implementations report an alias, create a key from an
 * algorithm spec and a Context, and encrypt or decrypt byte arrays given a spec, an API level and
 * a KeyStore entry. The interface also carries a private helper that XORs each byte of an int with
 * a constant.
 */
package app.hook;

import android.content.Context;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateNotYetValidException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public interface KeystoreCipher3 {
    private static int unscramble(int a) {
        int[] b = new int[4];
        b[3] = (a>>24) & 0xFF;
        b[2] = (a>>16) & 0xFF;
        b[1] = (a>>8) & 0xFF;
        b[0] = (a>>0) & 0xFF;
        for (int r=0;r<b.length;r++) {
            b[r] ^= 0x29f15ade;
        }
        return (b[0]&0xFF) | ((b[1]&0xFF)<<8) | ((b[2]&0xFF)<<16) | ((b[3]&0xFF)<<24);
    }

    String getAlias();

    /**
     * Checked crypto exceptions are declared rather than wrapped, so callers must handle each
     * failure from cipher setup, key checks or padding themselves.
     */
    byte[] decrypt(CipherRegistry.AlgorithmSpec cryptoFactory,
                   int apiLevel,
                   KeyStore.Entry entry,
                   byte[] message)
            throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;

    byte[] encrypt(CipherRegistry.AlgorithmSpec cryptoFactory,
                   int apiLevel,
                   KeyStore.Entry entry,
                   byte[] data)
            throws InvalidKeyException, NoSuchAlgorithmException, NoSuchProviderException,
            CertificateNotYetValidException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException;

    /**
     * Takes the alias and an Android Context. The declared exceptions cover rejected parameters
     * and a missing algorithm or provider.
     */
    void generateKey(CipherRegistry.AlgorithmSpec cryptoFactory,
                    String alias,
                    Context context)
            throws InvalidAlgorithmParameterException, NoSuchAlgorithmException, NoSuchProviderException;
}
