/*
 * Hooks methods of classes loaded by the host app's class loader and supplies a gesture listener
 * that saves an image view's picture on long press. onCancel queues two Function0 tasks under
 * ConfigOption keys, and nothing is hooked until a task's invoke runs. Each task gets a class
 * name, a method name and parameter types, resolves the class through HostContext.classLoader, and
 * passes the types plus one hook object to ActivityResolver.findAndHookMethod. The bottom panel
 * task reads its names from the shared DatabaseHolder.adapter, while the context task uses names
 * from its own string table. Each class rebuilds its fixed strings from a private short table with
 * a local XOR decode.
 */
package app.hook;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.calvazo.hookhand.FishAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

public final class ActivityCallback extends ActivityLifecycleBase {

    /**
     * Character table for the outer decode. The three slices used are 0 to 12, 12 to 22 and 22 to
     * 83, so every index stays inside the table.
     */
    private static short[] encodedChars = {5288, 5279, 5299, 5281, 5302, 5285, 5279, 5302, 5289, 5284, 5285, 5295, 299,
            284, 304, 290, 309, 294, 284, 307, 298, 288, -24736, -24724, -24722, -24787, -24713, -24734, -24724, -24735,
            -24734, -24724, -24787, -24726, -24729, -24721, -24730, -24731, -24726, -24720, -24725, -24787, -24731,
            -24714, -24723, -24787, -24715, -24726, -24730, -24716, -24787, -24729, -24726, -24734, -24721, -24724,
            -24732, -24787, -24767, -24724, -24713, -24713, -24724, -24722, -24754, -24730, -24723, -24714, -24761,
            -24726, -24734, -24721, -24724, -24732, -24787, -24754, -24730, -24723, -24714, -24758, -24713, -24730,
            -24722};

    /**
     * Field initializers run once per instance, so each ActivityCallback decodes its own tag and
     * label when it is constructed.
     */
    public final String tag = decode(0, 12, 5312);
    public final String label = decode(12, 22, 323);

    /**
     * Static, so it can be called without an ActivityCallback instance. The caller gets back
     * whatever newInstanceOf returns.
     */
    public static final Object callStatic(String first, String second) {
        // The table slice 22 to 83 names the class built. The two given strings are followed by
        // two empty strings.
        return ActivityResolver.newInstanceOf(decode(22, 83, -24829), first, second, "", "");
    }

    // Rebuilds a string from the XOR-masked character table
    private static String decode(int start, int end, int xorKey) {
        // The result has end minus start characters, so decode(22, 83, ...) yields 61 characters.
        // A start past end gives a negative size and throws NegativeArraySizeException, and an end
        // past the table throws ArrayIndexOutOfBoundsException.
        char[] result = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            // A short XORed with an int key gives an int in which a negative short is
            // sign-extended. The char cast keeps only the low 16 bits, which is why negative
            // tables with negative keys still give valid characters.
            result[i] = (char) (encodedChars[start + i] ^ xorKey);
        }
        return new String(result);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onCancel() {
        // Only registration happens here. Both tasks are handed to ActivityResolver with a key and
        // run later, when ActivityResolver invokes them.
        ActivityResolver.addHookTask(ConfigOption.PANEL, new BOTOMPANELHOOK());
        ActivityResolver.addHookTask(ConfigOption.CONTEXT, new ContextHookTask());
    }

    /**
     * Arity 0 is passed to Lambda so that it matches Function0. invoke installs three hooks in
     * turn: the init method, the click method and the show-video method.
     */
    private final class BOTOMPANELHOOK extends Lambda implements Function0 {
        private static short[] encodedChars = {22927, 22919, 22919, 22919, 22919, 22917, 22957, 22916, 22914, 22935,
                22919, 22932, 22912, 22974, 22932, 22926, 22923, 22935, 22949, 22949, 22915, 22935, 22923, 22946,
                22920, 22932, 22923, 22927, 22914, 22916, 23038, 22964, 22916, 22916, 22943, 23035, 18835,
                18876, 18854, 18877, 18836, 18865, 18868, 18853, 18849, 18864, 18855, 18939, 18839, 18874,
                18849, 18849, 18874, 18872, 18821, 18868, 18875, 18864, 18873, 18838, 18873, 18854, 20981,
                20966, 20962, 20874, 20407, 20376, 20354, 20377, 20400, 20373, 20368, 20353, 20357, 20372,
                20355, 20447, 20403, 20368, 20354, 20372, 20402, 20372, 20381, 20381, 20402, 20381, 20354,
                25600, 25647, 25653, 25646, 25607, 25634, 25639, 25654, 25650, 25635, 25652, 25704, 25616,
                25647, 25634, 25635, 25641, 25619, 25601, 25605, 25600, 25635, 25635, 25634, 25622, 25642,
                25639, 25663, 25622, 25642, 25651, 25633, 25647, 25640, 25605, 25642, 25653, 17512, 17479,
                17501, 17478, 17519, 17482, 17487, 17502, 17498, 17483, 17500, 17408, 17512, 17499, 17474,
                17474, 17528, 17479, 17482, 17483, 17473, 17528, 17479, 17483, 17497, 17517, 17474, 17501,
                16779, 16804, 16830, 16805, 16780, 16809, 16812, 16829, 16825, 16808, 16831, 16867, 16772,
                16800, 16800, 16808, 16831, 16830, 16804, 16827, 16808, 16782, 16802, 16800, 16829, 16802,
                16803, 16808, 16803, 16825, 16795, 16804, 16808, 16826, 16773, 16802, 16801, 16809, 16808,
                16831, 16782, 16801, 16830};

        public BOTOMPANELHOOK() {
            super(0);
        }

        @Override
        public Object invoke() {
            // The target class name comes from the shared adapter, so that adapter must be filled
            // in before this task runs. A null name fails the check at 87.
            String bottomPanelClass = DatabaseHolder.adapter.BottomPanelCls;
            // This message is decoded here but first used at 113, after another pass through
            // StringDecoder.decode.
            String clickCheckMessage = decode(0, 36, 22982);
            Preconditions.checkNotNull(bottomPanelClass, decode(36, 62, 18901));
            String initListMethod = DatabaseHolder.adapter.mBottomPanelClsInitList;
            // The init method is matched with no parameter types, so the hook arguments hold only
            // the hook object.
            Object[] initListParams = new Object[0];
            ClassLoader loader = HostContext.classLoader;
            String loaderName = decode(62, 66, 20919);
            // throwUninitialized reports the null loader. The following throw null guarantees that
            // the path ends even if that call returns, because throwing null raises a
            // NullPointerException.
            if (loader == null) {
                Preconditions.throwUninitialized(StringDecoder.decode(loaderName));
                throw null;
            }
            try {
                // A blank class name skips the hook with no log entry, unlike a lookup failure,
                // which is logged at 109.
                if (!StringUtils.isBlank(bottomPanelClass)) {
                    Class hookClass = ActivityResolver.findClass(bottomPanelClass, loader);
                    if (hookClass != null) {
                        // The copy has as many entries as there are parameter types, here zero.
                        // The types are added first and the hook object after them, so the hook
                        // object is the last array element.
                        Object[] spread = Arrays.copyOf(initListParams, 0);
                        ItemList3 args = new ItemList3(2);
                        args.addSpread(spread);
                        ((ArrayList) args.items).add(new BottomPanelInitHook(ActivityCallback.this));
                        // The array is sized from the list, so toArray fills it exactly, with the
                        // parameter types first and the hook object last.
                        Object[] hookArgs = new Object[args.size()];
                        ActivityResolver.findAndHookMethod(hookClass, initListMethod, ((ArrayList) args.items).toArray(hookArgs));
                    }
                }
            } catch (Throwable e) {
                // The catch covers everything from class lookup to hooking, so a failure here is
                // logged and the click hook below is still tried.
                ErrorLogger.log(e);
            }

            String clickClass = DatabaseHolder.adapter.BottomPanelCls;
            Preconditions.checkNotNull(clickClass, StringDecoder.decode(clickCheckMessage));
            String clickMethod = DatabaseHolder.adapter.mBottomPanelClsClick;
            // The click method is matched by a single int parameter. Copying with length 1 at 125
            // keeps exactly that entry.
            Object[] clickParams = {int.class};
            ClassLoader clickLoader = HostContext.classLoader;
            if (clickLoader == null) {
                Preconditions.throwUninitialized(StringDecoder.decode(loaderName));
                throw null;
            }
            try {
                if (!StringUtils.isBlank(clickClass)) {
                    Class hookClass = ActivityResolver.findClass(clickClass, clickLoader);
                    if (hookClass != null) {
                        Object[] spread = Arrays.copyOf(clickParams, 1);
                        ItemList3 args = new ItemList3(2);
                        args.addSpread(spread);
                        ((ArrayList) args.items).add(new BottomPanelClickHook(ActivityCallback.this));
                        Object[] hookArgs = new Object[args.size()];
                        ActivityResolver.findAndHookMethod(hookClass, clickMethod, ((ArrayList) args.items).toArray(hookArgs));
                    }
                }
            } catch (Throwable e) {
                ErrorLogger.log(e);
            }

            // These class lookups run outside any try, so anything they throw escapes invoke and
            // Placeholder.INSTANCE is not returned.
            String baseCellClassName = DatabaseHolder.adapter.BaseCellCls;
            Preconditions.checkNotNull(baseCellClassName, decode(66, 89, 20465));
            // The base cell class is resolved once and then fills both the third and the fourth
            // parameter slots at 153 and 154.
            Class baseCellClass = ActivityResolver.findClassWithDefaults(baseCellClassName, null, 1);
            String playPluginClass = DatabaseHolder.adapter.VideoUGCFeedPlayPluginCls;
            Preconditions.checkNotNull(playPluginClass, decode(89, 126, 25670));
            FishAdapter adapter = DatabaseHolder.adapter;
            String showVideoMethod = adapter.mVideoUGCFeedPlayPluginClsShowVideo;
            // The four parameter types are, in order, the full video view class, the view holder
            // class and the base cell class twice. The order must match the target method's
            // signature.
            Object[] showVideoParams = new Object[4];
            String fullVideoViewClass = adapter.FullVideoViewCls;
            Preconditions.checkNotNull(fullVideoViewClass, decode(126, 154, 17454));
            // Like the checks above, this lookup is not inside a try, so a failure here ends
            // invoke before the show-video hook is attempted.
            showVideoParams[0] = ActivityResolver.findClassWithDefaults(fullVideoViewClass, null, 1);
            String viewHolderClass = DatabaseHolder.adapter.ImmersiveComponentViewHolderCls;
            Preconditions.checkNotNull(viewHolderClass, decode(154, 197, 16845));
            showVideoParams[1] = ActivityResolver.findClassWithDefaults(viewHolderClass, null, 1);
            showVideoParams[2] = baseCellClass;
            showVideoParams[3] = baseCellClass;
            ClassLoader videoLoader = HostContext.classLoader;
            if (videoLoader == null) {
                Preconditions.throwUninitialized(StringDecoder.decode(loaderName));
                throw null;
            }
            try {
                if (!StringUtils.isBlank(playPluginClass)) {
                    Class hookClass = ActivityResolver.findClass(playPluginClass, videoLoader);
                    if (hookClass != null) {
                        Object[] spread = Arrays.copyOf(showVideoParams, 4);
                        ItemList3 args = new ItemList3(2);
                        args.addSpread(spread);
                        ((ArrayList) args.items).add(new ShowVideoHook());
                        Object[] hookArgs = new Object[args.size()];
                        ActivityResolver.findAndHookMethod(hookClass, showVideoMethod, ((ArrayList) args.items).toArray(hookArgs));
                    }
                }
            } catch (Throwable e) {
                // A failed show-video hook is only logged, and the earlier hooks stay installed.
                ErrorLogger.log(e);
            }
            // Placeholder.INSTANCE is returned even when one or more hooks failed and were only logged.
            return Placeholder.INSTANCE;
        }

        /**
         * Same XOR scheme as the outer decode, but it reads this class's own table, because the
         * short name resolves to the nested field.
         */
        private static String decode(int start, int end, int xorKey) {
            char[] result = new char[end - start];
            for (int i = 0; i < end - start; i++) {
                result[i] = (char) (encodedChars[start + i] ^ xorKey);
            }
            return new String(result);
        }
    }

    /**
     * Installs one hook whose class and method names are decoded from this class's table, not read
     * from the adapter.
     */
    private final class ContextHookTask extends Lambda implements Function0 {
        private static short[] encodedChars = {17549, 17537, 17539, 17600, 17562, 17551, 17537, 17548, 17551, 17537,
                17600, 17551, 17536, 17546, 17564, 17537, 17543, 17546, 17600, 17549, 17537, 17539, 17539, 17563,
                17536, 17543, 17562, 17559, 17600, 17543, 17539, 17551, 17545, 17547, 17560, 17543, 17547,
                17561, 17547, 17564, 17600, 17560, 17543, 17547, 17561, 17600, 17598, 17551, 17545, 17547,
                17592, 17543, 17547, 17561, 17575, 17562, 17547, 17539, 17570, 17551, 17559, 17537, 17563,
                17562, 20296, 20303, 20296, 20309, 16791, 16792};

        public ContextHookTask() {
            super(0);
        }

        @Override
        public Object invoke() {
            String className = decode(0, 64, 17646);
            String methodName = decode(64, 68, 20257);
            // The hooked method is matched by a single Context parameter.
            Object[] paramTypes = {Context.class};
            ClassLoader loader = HostContext.classLoader;
            // With a loader present the hook is attempted and the task returns. A null loader
            // falls through to the throw at 226.
            if (loader != null) {
                try {
                    if (!StringUtils.isBlank(className)) {
                        Class hookClass = ActivityResolver.findClass(className, loader);
                        if (hookClass != null) {
                            Object[] spread = Arrays.copyOf(paramTypes, 1);
                            ItemList3 args = new ItemList3(2);
                            args.addSpread(spread);
                            ((ArrayList) args.items).add(new ContextMethodHook(ActivityCallback.this));
                            Object[] hookArgs = new Object[args.size()];
                            ActivityResolver.findAndHookMethod(hookClass, methodName, ((ArrayList) args.items).toArray(hookArgs));
                        }
                    }
                } catch (Throwable e) {
                    ErrorLogger.log(e);
                }
                // Placeholder.INSTANCE is returned whether or not the hook was installed, since failures are
                // only logged.
                return Placeholder.INSTANCE;
            }
            // Reached only when HostContext.classLoader is null.
            Preconditions.throwUninitialized(decode(68, 70, 16884));
            throw null;
        }

        private static String decode(int start, int end, int xorKey) {
            char[] result = new char[end - start];
            for (int i = 0; i < end - start; i++) {
                result[i] = (char) (encodedChars[start + i] ^ xorKey);
            }
            return new String(result);
        }
    }

    /**
     * Decodes the names it needs from its own table. Taps are forwarded to an object held in a
     * field of target, and a long press saves the view's current drawable as a bitmap.
     */
    public final class IMAGEGESTURELISTENER extends GestureDetector.SimpleOnGestureListener {
        private static short[] encodedChars = {3032, 3012, 3013, 3039, 2952, 2972, 5278, 5311, 5311, 5261, 5276, 5260,
                5356, 5269, 5275, 5257, 5307, 5291, 5274, 5311, 5269, 5277, 5256, 5295, 5299, 5258, 5275, 5296, 5299,
                5277, 5438, 5407, 5437, 5403, 5424, 5433, 5403, 5378, 5434, 5418, 5421, 5419, 15317, 10919, 10987,
                10914, 10991, 10922, 10917, 10991, 10917, 10921, 10917, 10934, 10914, 10924, 10917, 10991, 10933,
                11881, 11891, 11895, 11882, 11894, 11903, 11861, 11892, 11869, 11903, 11881, 11886, 11887, 11880,
                11903, 11862, 11891, 11881, 11886, 11903, 11892, 11903, 11880, 2449, 2448, 2490, 2449, 2443, 2460,
                2450, 2459, 2474, 2463, 2446, -10809, -10878, -10793, -10784, -10809, -10792, -10759, -10786, -10812,
                -10784, -10878, -10855, -10815, -10859, -10789, -10795, -10815, -10789, -10755, -10758, -10806,
                -10792, -10763, -10850, -12140, -12101, -12127, -12102, -12141, -12106, -12109, -12126, -12122,
                -12105, -12128, -12036, -12159, -12109, -12124, -12105, -12133, -12097, -12109, -12107, -12105,
                -12153, -12122, -12101, -12098, -12127, -12143, -12098, -12127, -15240, -15249, -15253, -15258,
                -15270, -15262, -15259, -15234, -15259, -15268, -15261, -15249, -15235, -15324, -15250, -15240,
                -15253, -15235, -15253, -15256, -15258, -15249, -13594, -13587, -13584, -13591, -13595, -13580,
                -9474, -9489, -9480, -9476, -9495, -9480, -9522, -9474, -9476, -9487, -9480, -9479, -9505, -9484,
                -9495, -9488, -9476, -9491, -9547, -9473, -9484, -9495, -9488, -9476, -9491, -9551, -9539, -9494,
                -9484, -9479, -9495, -9483, -9551, -9539, -9483, -9480, -9484, -9478, -9483, -9495, -9551, -9539,
                -9495, -9489, -9496, -9480, -9548, -11581, -11570, -11564, -11569, -11579, -11566, 21468, 23122,
                -19196, -23451, -9739, -9739, -9739, -9739, -9791, -9791, -9752, -9752, -9823, -9788, -9788, -9802,
                -9759, -9759, -9802, -9729, -9729, -6990, -1066, -1068, -1081, -1030, -1061, -1068, -1122, -1068,
                -1064, -1068, -1081, -1069, -1059, -1068, -1122, -1084, -5432, -5422, -5418, -5429, -5417, -5410,
                -5388, -5419, -5380, -5410, -5432, -5425, -5426, -5431, -5410, -5385, -5422, -5432, -5425, -5410,
                -5419, -5410, -5431, -4553, -4554, -4597, -4559, -4554, -4545, -4556, -4547, -4596, -4551, -4568,
                -4595, -4568};

        /**
         * Object whose field holds the handler that receives double taps and single taps.
         */
        public final Object target;
        /**
         * Must be an ImageView, because onLongPress casts it. Any other type throws
         * ClassCastException there.
         */
        public final Object view;

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
            // The decoded value is discarded, so this call has no effect on the long-press result.
            StringDecoder.decode(decode(93, 117, -10835));
            ImageView imageView = (ImageView) view;
            String saveImageClassName = DatabaseHolder.adapter.SaveImageUtilsCls;
            Preconditions.checkNotNull(saveImageClassName, decode(117, 146, -12078));
            String method = DatabaseHolder.adapter.mSaveImageUtilsClsSameBitmap;
            Object[] params = new Object[3];
            params[0] = imageView.getContext();
            Drawable drawable = imageView.getDrawable();
            // A view with no drawable fails this check, and nothing is saved.
            Preconditions.checkNotNull(drawable, decode(146, 168, -15350));
            int intrinsicWidth = drawable.getIntrinsicWidth();
            int intrinsicHeight = drawable.getIntrinsicHeight();
            String bitmapCheckMessage = decode(168, 174, -13692);
            Bitmap bitmap;
            // A BitmapDrawable reuses its bitmap, which is scaled only when the bitmap size
            // differs from the drawable's intrinsic size.
            if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                if (intrinsicWidth != bitmapDrawable.getBitmap().getWidth() || intrinsicHeight != bitmapDrawable.getBitmap().getHeight()) {
                    // For example, a 200 by 100 bitmap shown with an intrinsic size of 400 by 200
                    // is scaled with filtering to 400 by 200.
                    bitmap = Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), intrinsicWidth, intrinsicHeight, true);
                    Preconditions.checkNotNull(bitmap, decode(174, 221, -9571));
                } else {
                    // When the sizes match, the drawable's own bitmap is passed on without a copy.
                    bitmap = bitmapDrawable.getBitmap();
                    Preconditions.checkNotNull(bitmap, bitmapCheckMessage);
                }
            } else {
                // Any other drawable is rendered into a new ARGB_8888 bitmap. createBitmap needs a
                // positive width and height, so a drawable that reports an intrinsic size of -1
                // makes it throw.
                Rect bounds = drawable.getBounds();
                Preconditions.checkNotNull(bounds, decode(221, 227, -11615));
                // The original bounds are saved so they can be restored after drawing. Otherwise
                // the view would keep showing the drawable at the temporary size.
                int left = bounds.left;
                int top = bounds.top;
                int right = bounds.right;
                int bottom = bounds.bottom;
                bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
                // Temporary bounds cover the whole bitmap, so draw fills it exactly.
                drawable.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
                Canvas canvas = new Canvas(bitmap);
                drawable.draw(canvas);
                drawable.setBounds(left, top, right, bottom);
                Preconditions.checkNotNull(bitmap, bitmapCheckMessage);
            }
            params[1] = bitmap;
            // The third argument is a decoded prefix joined to the current time, formatted with
            // the default locale, so repeated saves get different names unless they fall within
            // the same formatted instant.
            params[2] = Preconditions.concat(decode(227, 231, -14802), (new SimpleDateFormat(decode(231, 248, -9844))).format(new Date()));
            // The static method is called by class name, with arguments in the order context,
            // bitmap, name.
            ActivityResolver.callStaticMethod(saveImageClassName, method, params);
        }

        public IMAGEGESTURELISTENER(Object target, Object view) {
            super();
            // Checks the outer instance, not the constructor arguments. Both target and view are
            // stored as given, even if null.
            Preconditions.checkNotNullParameter(ActivityCallback.this, decode(0, 6, 2988));
            // The results of these two decodes are discarded.
            StringDecoder.decode(decode(6, 30, 5336));
            StringDecoder.decode(decode(30, 42, 5496));
            this.target = target;
            this.view = view;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // A null event fails this check before any forwarding happens.
            Preconditions.checkNotNullParameter(e, decode(42, 43, 15280));
            StringDecoder.decode(decode(43, 59, 10944));
            // A missing or null field gives null, and then the event is not forwarded.
            Object fieldValue = ActivityResolver.getObjectFieldOrNull(target, decode(59, 82, 11802));
            if (fieldValue != null) {
                // The event is forwarded first. The super result is returned in both branches, and
                // SimpleOnGestureListener returns false by default, so the tap is not reported as
                // consumed here.
                ActivityResolver.callMethod(fieldValue, decode(82, 93, 2558), e);
                return super.onDoubleTap(e);
            } else {
                return super.onDoubleTap(e);
            }
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Same pattern as onDoubleTap, but the field and method names come from a different
            // slice of the table.
            Preconditions.checkNotNullParameter(e, decode(248, 249, -6953));
            StringDecoder.decode(decode(249, 265, -1103));
            Object fieldValue = ActivityResolver.getObjectFieldOrNull(target, decode(265, 288, -5445));
            if (fieldValue != null) {
                // The handler gets the raw up event, and the return value again comes from the
                // superclass default.
                ActivityResolver.callMethod(fieldValue, decode(288, 301, -4520), e);
                return super.onSingleTapUp(e);
            } else {
                return super.onSingleTapUp(e);
            }
        }

        /**
         * Reads this listener's table. Every slice used, from 0 to 301, lies inside that table.
         */
        private static String decode(int start, int end, int xorKey) {
            char[] result = new char[end - start];
            for (int i = 0; i < end - start; i++) {
                result[i] = (char) (encodedChars[start + i] ^ xorKey);
            }
            return new String(result);
        }
    }
}
