/*
 * Resolves typefaces for font resources through a platform-specific factory chosen once when the
 * class loads. fetchFont handles two kinds of entry. A provider family first tries a named system
 * font, then the ModuleLoader cache, then a load. That load is blocking (inline or under a
 * timeout) or asynchronous, with concurrent requests for one key merged into a single pending
 * list. A file family is built straight from resources. Typefaces returned by fetchFont and
 * loadFromResource go into a 16-entry LRU cache keyed by resourceKey.
 */
package app.hook;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class FontLoader {
    public static final TypefaceCompatBase factory;
    public static final LruCache<String, Typeface> cache;

    static {
        int sdkInt = Build.VERSION.SDK_INT;
        // Picks the newest matching implementation; SDK 27, for example, gets TypefaceCompatApi26.
        // Below 26, the Api24 variant is used only when TypefaceCompatApi24.fontMethod is
        // non-null, otherwise the fallback.
        factory = sdkInt >= 29 ? new TypefaceCompatApi29()
                : sdkInt >= 28 ? new TypefaceCompatApi28() : sdkInt >= 26 ? new TypefaceCompatApi26()
                : (TypefaceCompatApi24.fontMethod != null ? 1 : 0) != 0 ? new TypefaceCompatApi24() : new TypefaceCompatFallback();
        cache = new LruCache<>(16);
    }

    public static Typeface fetchFont(Context context, FontResourceParser.FontEntry fontEntry, Resources resources, int resourceId, int style, Listener.Callback callback, Handler handler, boolean isRequestFromLayoutInflater) {
        Typeface typeface = null;
        if (fontEntry instanceof FontResourceParser.ProviderFontFamily) {
            FontResourceParser.ProviderFontFamily providerFontFamily = (FontResourceParser.ProviderFontFamily) fontEntry;
            Typeface typefaceResult = null;
            // A null or empty family name skips the system lookup.
            if (providerFontFamily.familyName != null && !providerFontFamily.familyName.isEmpty()) {
                typefaceResult = Typeface.create(providerFontFamily.familyName, Typeface.NORMAL);
                Typeface defaultTypeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL);
                // A result equal to the default typeface counts as not found, so the provider path
                // runs instead.
                if (typefaceResult == null || typefaceResult.equals(defaultTypeface)) {
                    typefaceResult = null;
                }
            }
            if (typefaceResult != null) {
                if (callback != null) {
                    callback.onTypefaceResult(typefaceResult, handler);
                }
                return typefaceResult;
            }
            // Layout-inflater requests block only when cacheStrategy is 0; other requests block
            // when there is no callback. Only inflater requests use the family's timeout, and -1
            // means wait without a limit.
            boolean isBlocking = isRequestFromLayoutInflater ? providerFontFamily.cacheStrategy == 0 : callback == null;
            int timeout = isRequestFromLayoutInflater ? providerFontFamily.timeout : -1;
            Handler requestHandler = Listener.Callback.createHandler(handler);
            CallbackHolder holder = new CallbackHolder(callback);
            FontRequest request = providerFontFamily.request;
            Receiver receiver = new Receiver(holder, requestHandler);
            if (isBlocking) {
                // The key is request name, a one-char separator and style; the same form indexes
                // both the typeface cache and the pending map.
                String key = request.name + decodeString(0, 1, 1789) + style;
                typeface = ModuleLoader.typefaceCache.get(key);
                if (typeface != null) {
                    // A cache hit still reports success through the handler asynchronously, while
                    // the typeface is also returned directly.
                    requestHandler.post(new SuccessRunnable(receiver, holder, typeface));
                } else if (timeout == -1) {
                    // With no timeout the load runs on the calling thread.
                    ModuleLoader.LoadResult result = ModuleLoader.loadTypeface(key, context, request, style);
                    receiver.deliver(result);
                    typeface = result.typeface;
                } else {
                    try {
                        // With a timeout, the load runs on the executor and the caller waits up to
                        // timeout milliseconds; for example, 500 gives a half-second wait.
                        Future future = ModuleLoader.executor.submit(new TransitionTask(key, context, request, style));
                        Object loaded;
                        try {
                            loaded = future.get((long) timeout, TimeUnit.MILLISECONDS);
                        } catch (ExecutionException e) {
                            throw new RuntimeException(e);
                        } catch (InterruptedException e) {
                            throw e;
                        } catch (TimeoutException e) {
                            // A timeout is rethrown as InterruptedException so it shares the
                            // failure path below, while ExecutionException escapes as a
                            // RuntimeException.
                            throw new InterruptedException(decodeString(1, 8, 5681));
                        }
                        ModuleLoader.LoadResult result2 = (ModuleLoader.LoadResult) loaded;
                        receiver.deliver(result2);
                        typeface = result2.typeface;
                    } catch (InterruptedException e) {
                        // Both timeout and interruption report failure code -3 and leave typeface
                        // null, so nothing is cached.
                        receiver.handler.post(new CallbackRunnable(receiver, receiver.holder, -3));
                    }
                }
            } else {
                String key2 = request.name + decodeString(8, 9, 4572) + style;
                typeface = ModuleLoader.typefaceCache.get(key2);
                if (typeface != null) {
                    requestHandler.post(new SuccessRunnable(receiver, holder, typeface));
                } else {
                    StatusNotifier statusNotifier = new StatusNotifier(receiver);
                    Object lock = ModuleLoader.pendingLock;
                    // The pending-map check and insert share one lock, so exactly one caller
                    // starts the load for a key and later callers only join its list.
                    synchronized (lock) {
                        ArrayList pending = ModuleLoader.pendingRequests.getOrDefault(key2, null);
                        if (pending != null) {
                            // a load for this key is already pending: only queue the callback
                            pending.add(statusNotifier);
                            // Queued callers get null now and learn the result through their
                            // notifier.
                            return null;
                        }
                        ArrayList callbacks = new ArrayList();
                        callbacks.add(statusNotifier);
                        ModuleLoader.pendingRequests.put(key2, callbacks);
                    }
                    TransitionTask moduleLoadTask = new TransitionTask(key2, context, request, style);
                    // new Handler() needs a looper on the current thread, so threads without one
                    // get results on the main looper.
                    Handler resultHandler = Looper.myLooper() == null ? new Handler(Looper.getMainLooper()) : new Handler();
                    ((ThreadPoolExecutor) ModuleLoader.executor).execute(new AsyncResultTask(resultHandler, moduleLoadTask, new FontKeyTask(key2)));
                }
            }
        } else {
            // Any entry that is not a ProviderFontFamily is cast to FileFontFamily, which throws
            // ClassCastException for other types.
            typeface = factory.createFromResources(context, (FontResourceParser.FileFontFamily) fontEntry, resources, style);
            if (callback != null) {
                if (typeface != null) {
                    callback.onTypefaceResult(typeface, handler);
                } else {
                    // A null typeface is reported with the same failure code -3 as the provider
                    // path.
                    callback.onFailed(-3, handler);
                }
            }
        }
        // Only non-null results are cached; the asynchronous path usually reaches here with null
        // unless the typeface cache had it.
        if (typeface != null) {
            cache.put(resourceKey(resources, resourceId, style), typeface);
        }
        return typeface;
    }

    /**
     * Builds from a single font file and caches the result under the same key form as fetchFont.
     */
    public static Typeface loadFromResource(Context context, Resources resources, int resourceId, String filePath, int style) {
        Typeface fontfile = factory.createFromResourcesFile(context, resources, resourceId, filePath, style);
        if (fontfile != null) {
            cache.put(resourceKey(resources, resourceId, style), fontfile);
        }
        return fontfile;
    }

    /**
     * Joins package name, id and style with one separator char; id 0x7f050001 with style 1 gives
     * the package name, separator, 2131034113, separator, 1.
     */
    public static String resourceKey(Resources resources, int id, int style) {
        return resources.getResourcePackageName(id) + decodeString(9, 10, -18764) + id + decodeString(9, 10, -18764) + style;
    }

    private static int[] keys = {71364924, 13724622, 55720560, 37404832, 36948808, 77962810, 39744429, 73922839,
            57051134, 58841214, 41325675, 85695691, 91975329, 17373749, 43565868, 21198757, 20013451, 71829286,
            69773115};
    private static int[] keysSingle = {30397544};
    private static int[] resourceKeys = {69575882, 37989775, 75875699, 14692539, 87194696};
    private static short[] encodedStrings = {1744, 5701, 5720, 5724, 5716, 5726, 5700, 5701, 4593, -18791};

    /**
     * XORs each short in the half-open range [start, end) with mask to form the string.
     */
    private static String decodeString(int start, int end, int mask) {
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            chars[i] = (char) (encodedStrings[start + i] ^ mask);
        }
        return new String(chars);
    }

    /**
     * Reassembles x with each byte XORed by 0x02, the key's low byte; x = 0 gives 0x02020202.
     */
    private static int decodeInt(int x) {
        int[] parts = new int[4];
        parts[3] = (x >> 24) & 0xFF;
        parts[2] = (x >> 16) & 0xFF;
        parts[1] = (x >> 8) & 0xFF;
        parts[0] = x & 0xFF;
        int key = 0xdeea4d02;
        for (int i = 0; i < parts.length; i++) {
            parts[i] ^= key;
        }
        return (parts[3] & 0xFF) << 24 | (parts[2] & 0xFF) << 16 | (parts[1] & 0xFF) << 8 | (parts[0] & 0xFF);
    }

    /**
     * Wraps the caller's callback in a mutable field that Receiver and the posted runnables reach
     * through the holder.
     */
    public static class CallbackHolder extends Preconditions {
        public Listener.Callback callback;

        public CallbackHolder(Listener.Callback callback) {
            this.callback = callback;
        }

        private static int decodeInt(int x) {
            int[] parts = new int[4];
            parts[3] = (x >> 24) & 0xFF;
            parts[2] = (x >> 16) & 0xFF;
            parts[1] = (x >> 8) & 0xFF;
            parts[0] = x & 0xFF;
            // Only the low byte 0x13 matters, because each part is masked back to 8 bits.
            int key = 0xa5a42613;
            for (int i = 0; i < parts.length; i++) {
                parts[i] ^= key;
            }
            return (parts[3] & 0xFF) << 24 | (parts[2] & 0xFF) << 16 | (parts[1] & 0xFF) << 8 | (parts[0] & 0xFF);
        }
    }
}
