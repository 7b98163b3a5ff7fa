/*
 * Maps a path under the external storage root and makes sure its directories exist.
 * resolveStoragePath adds the root when it is absent, then decides from two marker characters
 * whether the path names a file or a directory. It creates each missing level and returns null if
 * any creation fails. getExternalStoragePath supplies the root, or an empty string when storage is
 * in any other state.
 */
package app.hook;

import android.os.Environment;

import java.io.File;

public class StoragePaths {

    private static short[] encodedChars = new short[]{
            9746, 9744, 9738, 9745, 9739, 9754, 9755,
            -14227, -14225, -14333, -14333, -9038, -707, -11549,
            -9495, -13492
    };

    public static String resolveStoragePath(String path) {
        String targetPath = path;
        String storagePath = getExternalStoragePath();
        // When the root is an empty string, contains always succeeds, so the path is used as
        // given.
        if (!path.contains(storagePath)) {
            boolean startsWithToken = path.indexOf(decodeString(11, 12, -9059)) == 0;
            // The separator is left out only when the path starts with the one-character token.
            // Otherwise a four-character slice is passed through StringDecoder to get it.
            String separator = startsWithToken ? "" : StringDecoder.decode(decodeString(7, 11, -14274));
            StringBuilder sb = TextBuilders.startBuilder(storagePath).append(separator).append(path);
            targetPath = sb.toString();
        }
        File file = new File(targetPath);
        // lastIndexOf returns -1 for an absent character. So only the parent is created when the
        // first marker occurs and the second is missing or last occurs before it.
        if (targetPath.lastIndexOf(decodeString(12, 13, -749)) > targetPath.lastIndexOf(decodeString(13, 14, -11572))) {
            file = new File(file.getParent());
        }
        if (file.exists()) {
            return targetPath;
        } else {
            String absolutePath = file.getAbsolutePath();
            String rootPath = getExternalStoragePath();
            absolutePath = absolutePath.replace(rootPath, "");
            String[] dirs = absolutePath.split(decodeString(14, 15, -9530));
            StringBuilder dirBuilder = new StringBuilder(rootPath);
            // Create each missing directory level below the storage root
            for (String dir : dirs) {
                if (!"".equals(dir) && !dir.equals(rootPath)) {
                    File folder = new File(dirBuilder.append(decodeString(15, 16, -13469)).append(dir).toString());
                    // If mkdirs fails on a level that still does not exist, the call returns null.
                    // Any levels created before that are kept.
                    if (!folder.exists() && !folder.mkdirs()) {
                        return null;
                    }
                }
            }
            // The returned value is the rebuilt directory, with the file name put back when only
            // its parent was created, as when the parent already exists.
            targetPath = file.getPath().equals(new File(targetPath).getPath()) ? dirBuilder.toString()
                    : dirBuilder.append(decodeString(15, 16, -13469)).append(new File(targetPath).getName()).toString();
        }
        return targetPath;
    }

    // XOR-decodes the slice [start, end) of encodedChars with the given key
    private static String decodeString(int start, int end, int key) {
        char[] result = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            result[i] = (char) (encodedChars[start + i] ^ key);
        }
        return new String(result);
    }

    private static int decodeInt(int encoded) {
        int[] bytes = new int[4];
        bytes[3] = (encoded >> 24) & 0xff;
        bytes[2] = (encoded >> 16) & 0xff;
        bytes[1] = (encoded >> 8) & 0xff;
        bytes[0] = encoded & 0xff;
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x4a87e94b;
        }
        return (bytes[0] & 0xff) | ((bytes[1] & 0xff) << 8) | ((bytes[2] & 0xff) << 16) | ((bytes[3] & 0xff) << 24);
    }

    public static String getExternalStoragePath() {
        File dir = null;
        // Only this one storage state yields a directory. Any other state leaves dir null, and an
        // empty string is returned.
        if (Environment.getExternalStorageState().equals(decodeString(0, 7, 9855))) {
            dir = Environment.getExternalStorageDirectory();
        }
        return dir != null ? dir.toString() : "";
    }
}
