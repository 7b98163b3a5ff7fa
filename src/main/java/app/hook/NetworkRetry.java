package app.hook;

import java.io.EOFException;
import java.io.InterruptedIOException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Locale;
import java.util.concurrent.RejectedExecutionException;
import java.util.regex.Pattern;

import javax.net.ssl.SSLException;

/**
 * 网络异常重试工具类
 */
public class NetworkRetry {

    /**
     * Encoded character table; decodeString turns a slice of it back into text by XOR-ing each
     * entry with a per-slice key, so the three patterns below each read their own index range.
     */
    private static short[] encodedChars = {2154, 2150, 2151, 2151, 2156, 2154, 2173, 2144, 2150, 2151, 2089, 2081, 2173, 2144, 2148, 2156, 2165, 2171, 2156, 2170, 2156, 2173, 2165, 2152, 2155, 2150, 2171, 2173, 2080, 2165, 2159, 2152, 2144, 2149, 2172, 2171, 2156, 2089, 2144, 2151, 2089, 2170, 2170, 2149, 2089, 2149, 2144, 2155, 2171, 2152, 2171, 2160, 2085, 2089, 2172, 2170, 2172, 2152, 2149, 2149, 2160, 2089, 2152, 2089, 2169, 2171, 2150, 2173, 2150, 2154, 2150, 2149, 2089, 2156, 2171, 2171, 2150, 2171, 2165, 2152, 2151, 2154, 2145, 2150, 2171, 2089, 2159, 2150, 2171, 2089, 2154, 2156, 2171, 2173, 2144, 2159, 2144, 2154, 2152, 2173, 2144, 2150, 2151, 2089, 2169, 2152, 2173, 2145, 2089, 2151, 2150, 2173, 2089, 2159, 2150, 2172, 2151, 2157, 5401, 5496, 5501, 5377, 5502, 5384, 2169, 2063, 2058, 2168, 2057, 2175, 2172, 2168, 2088, 2160, 2173};

    /**
     * 可恢复的异常类型
     */
    public static final Class[] recoverableTypes = {EOFException.class, InterruptedIOException.class, SocketException.class, UnknownHostException.class, RejectedExecutionException.class};

    /**
     * SSL错误关键词
     */
    public static final Pattern sslErrorPattern = Pattern.compile(decodeString(0, 118, 2057));

    /**
     * Compiled from entries 118 to 123 with its own key.
     */
    public static final Pattern shortPattern = Pattern.compile(decodeString(118, 124, 5411));

    /**
     * Compiled from entries 124 to 134 with its own key.
     */
    public static final Pattern longPattern = Pattern.compile(decodeString(124, 135, 2132));

    /**
     * Checks are ordered: HTTP status first, then the exception's own type, then its direct cause,
     * then the SSL message; the first match returns true.
     */
    public static boolean isRecoverable(Throwable e) {
        if (e instanceof ResultException) {
            int statusCode = ((ResultException) e).request.code;
            // Server errors, timeout and rate limiting count as transient, e.g. 503 gives true
            // while 404 gives false.
            return statusCode >= 500 || statusCode == 408 /* REQUEST_TIMEOUT */ || statusCode == 429 /* TOO MANY REQUEST */;
        }

        // isAssignableFrom also accepts subclasses, so a ConnectException matches SocketException.
        for (Class type : recoverableTypes) {
            if (type.isAssignableFrom(e.getClass())) return true;
        }

        // Only one level of cause is inspected; a recoverable exception nested deeper is not
        // found.
        Throwable cause = e.getCause();
        if (cause != null) {
            for (Class type : recoverableTypes) {
                if (type.isAssignableFrom(cause.getClass())) return true;
            }
        }

        if (e instanceof SSLException) {
            String message = e.getMessage();
            if(message != null){
                // Lowercasing with Locale.US keeps matching independent of the default locale; an
                // SSLException with a null message falls through to false.
                return sslErrorPattern.matcher(message.toLowerCase(Locale.US)).find();
            }
        }

        return false;
    }

    /**
     * 解码字符串
     * @param start 起始下标
     * @param end 结束下标
     * @param key 密钥
     * @return 解码后的字符串
     */
    private static String decodeString(int start, int end, int key) {
        // The end index is exclusive, so decodeString(0, 118, key) yields 118 characters.
        char[] chars = new char[end - start];
        for (int i = 0; i < (end - start); i++) {
            chars[i] = (char) (encodedChars[start + i] ^ key);
        }
        return new String(chars);
    }

    /**
     * 整数扰乱
     * @param key 输入整数
     * @return 扰乱后的整数
     */
    private static int scrambleInt(int key) {
        int[] bytes = new int[4];
        bytes[3] = (int) ((key >> 0x18) & 0xff);
        bytes[2] = (int) ((key >> 0x10) & 0xff);
        bytes[1] = (int) ((key >> 0x8) & 0xff);
        bytes[0] = (int) ((key >> 0x0) & 0xff);

        for (int i = 0; i < bytes.length; ++i) {
            bytes[i] = (int) ((long) bytes[i] ^ 0xbe81dd41);
        }
        return (bytes[0] & 0xff) | ((bytes[1] & 0xff) << 8) | ((bytes[2] & 0xff) << 0x10) | ((bytes[3] & 0xff) << 0x18);
    }

}
