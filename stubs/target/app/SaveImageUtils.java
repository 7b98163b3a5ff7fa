// Stand-in for the target app's picture saver: writes the bitmap as a PNG named by the caller into
// the app's pictures folder.
package target.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SaveImageUtils {
    public static File lastSaved;
    public static Bitmap lastBitmap;

    public static void saveBitmap(Context context, Bitmap bitmap, String name) throws IOException {
        File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        lastBitmap = bitmap;
        lastSaved = file;
    }
}
