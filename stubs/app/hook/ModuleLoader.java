// Stands in for androidx.core's FontRequestWorker: its typeface cache, executor and pending replies; no job loads a downloadable font, so getFontSync reaches no font provider.
package app.hook;

import android.content.Context;
import android.graphics.Typeface;
import android.util.LruCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ModuleLoader {
    public static final LruCache<String, Typeface> typefaceCache = new LruCache<>(16);
    public static final ExecutorService executor =
            new ThreadPoolExecutor(0, 1, 10000, TimeUnit.MILLISECONDS, new LinkedBlockingDeque<>());
    public static final Object pendingLock = new Object();
    public static final HashMap<String, ArrayList> pendingRequests = new HashMap<>();

    // getFontSync: fails with FontRequestWorker's font load error (-3).
    public static LoadResult loadTypeface(String key, Context context, FontRequest request, int style) {
        return new LoadResult(-3);
    }

    // TypefaceResult: a typeface, or the reason there is none.
    public static class LoadResult {
        public Typeface typeface;
        public final int result;

        public LoadResult(int result) {
            this.result = result;
        }
    }
}
