// Stands in for androidx.core's FontRequestWorker: its typeface cache, executor, pending replies and getFontSync, handed on to the framework FontsContract.
package app.hook;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.provider.FontsContract;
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

    // getFontSync: a cached typeface, or one fetched from the font provider and cached under the key.
    public static LoadResult loadTypeface(String key, Context context, FontRequest request, int style) {
        Typeface cached = typefaceCache.get(key);
        if (cached != null) {
            return new LoadResult(cached);
        }
        FontsContract.FontFamilyResult family;
        try {
            family = FontsContract.fetchFonts(context, null, request.request);
        } catch (PackageManager.NameNotFoundException e) {
            return new LoadResult(-1);
        }
        if (family.getStatusCode() != FontsContract.FontFamilyResult.STATUS_OK) {
            return new LoadResult(family.getStatusCode() == FontsContract.FontFamilyResult.STATUS_WRONG_CERTIFICATES ? -2 : -3);
        }
        Typeface typeface = FontsContract.buildTypeface(context, null, family.getFonts());
        if (typeface == null) {
            return new LoadResult(-3);
        }
        typefaceCache.put(key, typeface);
        return new LoadResult(typeface);
    }

    // TypefaceResult: a typeface, or the reason there is none.
    public static class LoadResult {
        public final Typeface typeface;
        public final int result;

        public LoadResult(int result) {
            this.typeface = null;
            this.result = result;
        }

        public LoadResult(Typeface typeface) {
            this.typeface = typeface;
            this.result = 0;
        }
    }
}
