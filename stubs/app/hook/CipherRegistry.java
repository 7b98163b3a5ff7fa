// Stand-in for AppCenter's CryptoUtils factory types: ICryptoFactory (AlgorithmSpec), ICipher (CipherHolder) and the default factory.
package app.hook;

import android.security.keystore.KeyGenParameterSpec;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class CipherRegistry {

    public interface AlgorithmSpec {
        // A null provider takes the platform's default provider.
        CipherHolder newCipherHolder(String transformation, String provider)
                throws NoSuchAlgorithmException, NoSuchPaddingException, NoSuchProviderException;

        KeyGenParameterSpec.Builder apply(KeyGenParameterSpec.Builder builder);
    }

    public interface CipherHolder {
        void init(int mode, Key key) throws InvalidKeyException;

        void init(int mode, Key key, AlgorithmParameterSpec params)
                throws InvalidKeyException, InvalidAlgorithmParameterException;

        byte[] getIv();

        int getBlockSize();

        byte[] doFinal(byte[] input) throws BadPaddingException, IllegalBlockSizeException;

        byte[] doFinal(byte[] input, int offset, int length) throws BadPaddingException, IllegalBlockSizeException;
    }

    public static class CipherFactory implements AlgorithmSpec {

        @Override
        public CipherHolder newCipherHolder(String transformation, String provider)
                throws NoSuchAlgorithmException, NoSuchPaddingException, NoSuchProviderException {
            return new CipherHolderImpl(provider == null
                    ? Cipher.getInstance(transformation) : Cipher.getInstance(transformation, provider));
        }

        @Override
        public KeyGenParameterSpec.Builder apply(KeyGenParameterSpec.Builder builder) {
            return builder;
        }

        public static class CipherHolderImpl implements CipherHolder {
            public final Cipher cipher;

            public CipherHolderImpl(Cipher cipher) {
                this.cipher = cipher;
            }

            @Override
            public void init(int mode, Key key) throws InvalidKeyException {
                cipher.init(mode, key);
            }

            @Override
            public void init(int mode, Key key, AlgorithmParameterSpec params)
                    throws InvalidKeyException, InvalidAlgorithmParameterException {
                cipher.init(mode, key, params);
            }

            @Override
            public byte[] getIv() {
                return cipher.getIV();
            }

            @Override
            public int getBlockSize() {
                return cipher.getBlockSize();
            }

            @Override
            public byte[] doFinal(byte[] input) throws BadPaddingException, IllegalBlockSizeException {
                return cipher.doFinal(input);
            }

            @Override
            public byte[] doFinal(byte[] input, int offset, int length)
                    throws BadPaddingException, IllegalBlockSizeException {
                return cipher.doFinal(input, offset, length);
            }
        }
    }
}
