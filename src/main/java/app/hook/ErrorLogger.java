/*
 * Keeps a process-wide record of the most recent error. log stores the Throwable in lastError,
 * rebuilds the shared buffer from its text plus leading stack frames, and hands that text to
 * Preconditions.checkState with a decoded message, with Logger lines before and after. All of this
 * state is static, so every subclass and caller shares it; subclasses only supply getTag.
 */
package app.hook;

public abstract class ErrorLogger implements LifecycleHandler {

    /**
     * NONE is a null reference, so calling any method through it throws NullPointerException.
     */
    public static final ErrorLogger NONE = null;
    public static final StringBuilder buffer = new StringBuilder();
    /**
     * Starts as an empty Throwable rather than null, so readers see a non-null value before the
     * first log call.
     */
    public static Throwable lastError = new Throwable();
    private static int[] seeds = {58349659,6140561,8121835,94461734,95461038,73447542,85396635,19910287,95432798,};
    private static short[] scrambled = {-17335, -17281, -17355, -17355, -18623, -18562, -18567, -18623, -18594, -18605, -18624, -18569, -18621, -18575, -18645, -18645, -20150, -20099, -20099, -20128, -20099, -20133, -20099, -20114, -20116, -20118, -20191, -20101, -20128, -20132, -20101, -20099, -20122, -20127, -20120, -20185, -20186, -24660, -24689, -24691, -24613, -20203, -20172, -20175, -20172, -20196, -20186, -20179, -20193, -20195, -20193, -20125, -20125,};
    /**
     * Keeps only the latest error, because the shared buffer is cleared on every call. At most the
     * first three stack frames are kept. A null error sets lastError to null and then throws on
     * toString.
     */
    public static final void log(Throwable error) {

        Logger.log(decode(0, 4, -17400));
        Logger.log(decode(4, 16, -18666));
        ErrorLogger.lastError = error;
        buffer.setLength(0);

        buffer.append(error.toString());
        // Example: a trace of 10 frames appends 3 lines, one of 1 frame appends 1, and an empty
        // trace appends none.
        for (int i = 0; i < Math.min(3, error.getStackTrace().length); i++) {
            buffer.append('\n').append(error.getStackTrace()[i]);
        }

        Preconditions.checkState(buffer.toString(), decode(16, 37, -20209));
        Logger.log(decode(37, 41, -24602));
        Logger.log(decode(41, 53, -20130));
    }
    private static int unscrambleInt(int y) {
        int[] x = new int[4];
        x[3] = (y >>> 24) & 0xff;
        x[2] = (y >>> 16) & 0xff;
        x[1] = (y >>> 8) & 0xff;
        x[0] = (y >>> 0) & 0xff;;
        for (int i = 0; i < x.length; i++) {
            x[i] = x[i] ^ 0xb1cd8ab2;
        }
        int result = (x[0] & 0xff) << 0;
        result += (x[1] & 0xff) << 8;
        result += (x[2] & 0xff) << 16;
        result += (x[3] & 0xff) << 24;
        return result;
    };
    private static String decode(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            chars[i] = (char)(scrambled[i + start] ^ key);
        }
        return new String(chars);
    }
    public abstract String getTag();
}
