/*
 * Static helpers covering collection-to-array conversion, small list and map builders, progression
 * and random-range arithmetic, Android view and theme tweaks, a permission check, a plain URL
 * fetch and a crash-report dialog. Text comes from one shared table: decodeString XORs a slice of
 * encodedStrings with a key given at each call. decodeInt restores the integer limits that
 * nextInt, growCapacity and both toArray methods compare against. Both toArray methods size their
 * output from the collection's size and then grow or trim it whenever the iterator returns more or
 * fewer elements. Every member but drawEdge is static, and all table fields are set once in the
 * static initializer before any method can run.
 */
package app.hook;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Binder;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.microsoft.appcenter.crashes.Crashes;
import com.microsoft.appcenter.crashes.ExceptionModelBuilder;
import com.microsoft.appcenter.crashes.HandledErrorTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Array;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.WeakHashMap;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public class CollectionArrays {
    /**
     * The one shared instance, built in the static block. drawEdge is the only instance method, so
     * it is the only member that needs this object.
     */
    public static final CollectionArrays INSTANCE;
    /**
     * A fresh new Object, so it equals only itself, both by identity and by Object.equals. It
     * cannot be confused with null or with any other value.
     */
    public static final Object UNINITIALIZED = new Object();

    // Values read by the control-flow guards
    private static int[] guardIdsA;
    private static int[] guardIdsB;
    private static int[] guardIdsC;
    private static int[] guardIdsD;
    private static int[] guardIdsE;
    private static int[] guardIdsF;
    private static int[] guardIdsG;
    private static int[] guardIdsH;
    private static int[] guardIdsI;
    private static int[] guardIdsJ;
    private static int[] guardIdsK;
    private static int[] guardIdsL;
    private static int[] guardIdsM;

    private static short[] encodedStrings; // encoded string table, read by decodeString
    /**
     * Returned by the no-argument toArray for every empty input. A zero-length array has no slots
     * to change, so one instance serves all callers.
     */
    public static final Object[] EMPTY_ARRAY;

    static {
        guardIdsA = new int[]{8399481, 40362317};
        guardIdsB = new int[]{39964441};
        guardIdsC = new int[]{53384243};
        guardIdsD = new int[]{11597805, 68685584, 69845615, 94959535};
        guardIdsE = new int[]{29260521};
        guardIdsF = new int[]{46489856, 41984623, 54376709};
        guardIdsG = new int[]{65380038, 37600683, 13029146};
        guardIdsH = new int[]{41942232};
        guardIdsI = new int[]{12608686, 60426332};
        guardIdsJ = new int[]{23296436};
        guardIdsK = new int[]{53722490, 62685817, 33405221, 21803423, 56257908, 54094300, 80160322, 58155538, 4220310, 26443322, 17133917, 16111009, 54192249};
        guardIdsL = new int[]{58910467, 87416528, 56788900, 87870309, 17350950};
        guardIdsM = new int[]{41956251};
        // Each string is a slice start..end of this table, decoded with its own key. The same
        // slice decoded with a different key gives different text, so both indices and key must
        // stay paired with each call site.
        encodedStrings = new short[]{-11943, -11966, -11941, -11941, -24692, -24692, -20416, -23841, -23841, -23841, -23841,
                -23841, -23841, -23841, -23824, -23817, -23830, -23827, -23816, -23819, -23819, -23856, -23811, -21665,
                -21737, -21749, -21750, -21744, -21667, -20906, -20915, -20918, -20905, -20911, -23221, -23231, -23230,
                -23220, -23207, -18935, -18940, -18940, -18937, -18930, -18934, -18939, -20942, -20949, -20947, -20960,
                -20282, -20283, -20284, -20275, -19022, -19015, -19024, -19037, -20913, -20908, -20903, -20920, -20078,
                -20075, -20081, -17237, -17248, -17222, -17235, -17245, -17238, -22943, -22970, -22953, -22974, -23022,
                -22949, -22975, -23022, -22968, -22953, -22976, -22947, -23012, -22872, -22854, -22907, -22880, -22854,
                -22851, -22815, -22851, -22879, -22880, -22854, -22816, -21593, -21578, -21570, -21595, -20324, -20346,
                -20351, -20344, -20349, -20342, -20325, -20352, -20351, -20318, -20338, -20321, -20281, -20321, -20338,
                -20346, -20323, -20287, -20343, -20346, -20323, -20324, -20325, -20285, -20273, -20321, -20338, -20346,
                -20323, -20287, -20324, -20342, -20340, -20352, -20351, -20341, -20282, -17897, -17867, -17862, -17862,
                -17861, -17888, -17804, -17869, -17871, -17888, -17804, -17882, -17867, -17862, -17872, -17861, -17863,
                -17804, -17859, -17862, -17804, -17871, -17863, -17884, -17888, -17875, -17804, -17882, -17867, -17862,
                -17869, -17871, -17810, -17804, -21107, -21110, -21100, -17978, -17935, -17934, -17935, -17946, -17935,
                -17946, -20218, -20201, -20133, -20223, -20198, -20186, -20223, -20217, -20196, -20197, -20206, -20131,
                -20132, -9806, -9823, -9815, -9836, -9800, -9807, -9792, -9836, -9801, -9807, -9779, -9779, -613, -606,
                -544, -580, -751, -712, -713, -707, -715, -708, -707, -740, -725, -725, -714, -725, -25327, 23026, -26227,
                13290, 18204, 19647, -20464, -27669, -24774, 19694, 13287, -31990, -21372, -27287, -32032, 13297, -13109,
                -10555, -30308, -31614, 17213, 19123, -10507, 9260, -31629, -30355, -22518, -18069, -22168, -17396, -9446,
                -29683, -25236, -20771, 27198, -30185, 16466, 19827, -29559, -32766, -32760, -21090, -21063, -21069, -21070,
                -21073, -21001, -21064, -21087, -21070, -21083, -21071, -21061, -21064, -21088, -21001, -21057, -21066,
                -21084, -21001, -21057, -21066, -21081, -21081, -21070, -21063, -21070, -21069, -20999, -24453, -24457,
                -24472, -24479, -24489, -24450, -24528, -24470, -24451, -24469, -24467, -24460, -24468, -24524, -24520,
                -24458, -24451, -24465, -24501, -24463, -24478, -24451, -24527, -21915, -21911, -21898, -21889, -21943,
                -21920, -21970, -21900, -21917, -21899, -21901, -21910, -21902, -21974, -21978, -21899, -21905, -21892,
                -21917, -21969, -18307, -18330, -18305, -18305, -18381, -18320, -18318, -18307, -18307, -18308, -18329,
                -18381, -18319, -18314, -18381, -18320, -18318, -18336, -18329, -18381, -18329, -18308, -18381, -18307,
                -18308, -18307, -18370, -18307, -18330, -18305, -18305, -18381, -18329, -18326, -18333, -18314, -18381,
                -18312, -18308, -18329, -18305, -18310, -18307, -18371, -18350, -18335, -18335, -18318, -18326, -18385,
                -18312, -18308, -18329, -18305, -18310, -18307, -18371, -18350, -18307, -18326, -18388, -18387, -25448,
                -25452, -25461, -25470, -25420, -25443, -25389, -25463, -25442, -25464, -25458, -25449, -25457, -25385,
                -25381, -25451, -25442, -25460, -25432, -25454, -25471, -25442, -25390, -21842, -21854, -21827, -21836,
                -21886, -21845, -21787, -21825, -21848, -21826, -21832, -21855, -21831, -21791, -21779, -21826, -21852,
                -21833, -21848, -21788, -22344, -22341, -22359, -22337, -22386, -22365, -22358, -22337, -26552, -26549,
                -26535, -26545, -26498, -26541, -26534, -26545, -26614, -26553, -26529, -26535, -26530, -26614, -26552,
                -26545, -26614, -26549, -26614, -26535, -26530, -26536, -26557, -26556, -26547, -26620, -26224, -26221,
                -26239, -26217, -26202, -26229, -26238, -26217, -26148, -20848, -20845, -20863, -20841, -20810, -20845,
                -20858, -20845, -18588, -18605, -18594, -18617, -18601, -18670, -18595, -18604, -18670, -18622, -18624,
                -18595, -18622, -18601, -18624, -18618, -18613, -18670, -18619, -18597, -18618, -18598, -18670, -18599,
                -18601, -18613, -18670, -18667, -23569, -23576, -23637, -23639, -23642, -23642, -23641, -23620, -23576,
                -23638, -23635, -23576, -23642, -23619, -23644, -23644, -23578, -26122, -26163, -26160, -26154, -26157,
                -26157, -26164, -26159, -26153, -26170, -26169, -26237, -26157, -26159, -26164, -26157, -26170, -26159,
                -26153, -26150, -26237, -26153, -26150, -26157, -26170, -26215, -26237, -24768, -24765, -24751, -24761,
                -24730, -24765, -24746, -24765, -24830, -24753, -24745, -24751, -24746, -24830, -24768, -24761, -24830,
                -24765, -24756, -24830, -24755, -24768, -24760, -24761, -24767, -24746, -24820, -24329, -24363, -24376,
                -24361, -24382, -24363, -24365, -24354, -24441, -24372, -24382, -24354, -24441, -24380, -24378, -24375,
                -24375, -24376, -24365, -24441, -24379, -24382, -24441, -24375, -24366, -24373, -24373, -24439};
        INSTANCE = new CollectionArrays();
        EMPTY_ARRAY = new Object[0];
    }

    // Decodes the characters between start and end of the string table with the given key
    private static String decodeString(int start, int end, int key) {
        // end is exclusive, so decodeString(4, 6, k) yields two characters. Each short is XORed
        // with key and narrowed to char, keeping only the low 16 bits. Indices past the table's
        // end throw ArrayIndexOutOfBoundsException.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < end - start; ++i) {
            char c = (char) (encodedStrings[start + i] ^ key);
            sb.append(c);
        }
        return sb.toString();
    }

    // Decodes an encoded integer constant byte by byte
    private static int decodeInt(int encodedInt) {
        // Only the key's low byte matters. Each extracted byte is XORed with the full key, but the
        // reassembly masks it with 0xFF, so every byte is in effect XORed with 0xa9. For example,
        // a zero byte comes back as 0xa9. The top byte carries the sign, so negative inputs can
        // give positive results and the reverse.
        int key = 0x76921ea9;
        int b0 = (encodedInt) & 0xFF;
        int b1 = (encodedInt >> 8) & 0xFF;
        int b2 = (encodedInt >> 16) & 0xFF;
        int b3 = (encodedInt >> 24) & 0xFF;
        int[] bytes = new int[]{b0, b1, b2, b3};
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = bytes[i] ^ key;
        }
        return (bytes[0] & 0xFF) | ((bytes[1] & 0xFF) << 8) | ((bytes[2] & 0xFF) << 16) | ((bytes[3] & 0xFF) << 24);
    }

    // Subtracts the characters of the built key from the encoded text
    public static String decodeWithKey(String encoded, String extra) {
        StringBuilder prefix;
        int loopGuard;
        do {
            extra.toCharArray();
            int guard = guardIdsD[0];
            if (guard >= 0 && guard % (0x246dce2 ^ guard) == 11597805) {}
            prefix = new StringBuilder().append(decodeString(4, 6, -24646));
            loopGuard = guardIdsD[1];
        } while (loopGuard >= 0 && (loopGuard & (0x890f62 ^ loopGuard)) == 0);
        StringBuilder name = prefix.append(decodeString(6, 7, -20362));
        int thirdGuard = guardIdsD[2];
        if (thirdGuard >= 0) {
            int masked;
            do {
                masked = thirdGuard & (0x3f4fb5f ^ thirdGuard);
                thirdGuard = 67698720;
            } while (masked != 67698720);
        }
        // The key is the concatenation of three fragments taken from the table. None of them
        // depends on encoded or extra, so every call subtracts the same key characters.
        StringBuilder keyBuilder = TextBuilders.startBuilder(name.toString()).append(decodeString(7, 14, -23831));
        int fourthGuard = guardIdsD[3];
        char[] keyArray = keyBuilder.toString().toCharArray();
        int keyLen = keyArray.length;
        char[] encodedArray = encoded.toCharArray();
        int encodedLen = encodedArray.length;
        for (int i = 0; i < encodedLen; i++) {
            // The subtraction is done in int and cast back to char, so a result below zero wraps
            // around modulo 65536 instead of failing.
            encodedArray[i] = (char) (encodedArray[i] - keyArray[i / keyLen]);
        }
        return new String(encodedArray);
    }

    /**
     * center and interpolation are ignored, so the edge is identical at every interpolation value.
     * Only length decides where the single segment ends.
     */
    public void drawEdge(float length, float center, float interpolation, ShapePath edgePath) {
        // A straight edge: a line along the top, y = 0, to its far end at length.
        edgePath.lineTo(length, 0.0F);
        int guard = guardIdsE[0];
        if (guard >= 0) {
            while (guard % (0x3c5f157 ^ guard) <= 0) {}
        }
    }

    /**
     * Always returns a new, growable ArrayList. A non-empty array is copied into it, so later
     * changes to the list do not reach the array. A zero-length varargs call gives an empty list.
     */
    public static final ArrayList newArrayList(Object... array) {
        return array.length == 0 ? new ArrayList() : new ArrayList(Arrays.asList(array));
    }

    /**
     * Builds an immutable one-entry map from pair.first to pair.second. Collections.singletonMap
     * accepts a null key and a null value, so either half of the pair may be null. A null pair
     * fails the Kotlin not-null check before any map is built.
     */
    public static final Map mapOf(Pair pair) {
        int guard;
        do {
            Intrinsics.checkNotNullParameter(pair, decodeString(96, 100, -21545));
            guard = guardIdsA[0];
        } while (guard >= 0 && guard % (0x37cb794 ^ guard) == 0);
        Map map = Collections.singletonMap(pair.first, pair.second);
        Intrinsics.checkNotNullExpressionValue(map, decodeString(100, 137, -20241));
        int secondGuard = guardIdsA[1];
        if (secondGuard >= 0) {
            while ((secondGuard & (0x6605a0 ^ secondGuard)) <= 0) {}
        }
        return map;
    }

    /**
     * Sets outAttrs.hintText only when there is a connection and no hint is set yet. The
     * connection is returned unchanged, so a caller can hand it straight back from
     * onCreateInputConnection.
     */
    public static InputConnection attachHint(InputConnection ic, EditorInfo outAttrs, View targetView) {
        if (ic != null) {
            if (outAttrs.hintText == null) {
                // Walks up from the view's parent and stops at the first ancestor that implements
                // HintProvider, or when the parent is no longer a View, for example at the view
                // root. If that provider's hint is null, hintText stays null.
                for (ViewParent viewParent = targetView.getParent(); viewParent instanceof View; viewParent = viewParent.getParent()) {
                    if (viewParent instanceof HintProvider) {
                        outAttrs.hintText = ((HintProvider) viewParent).getHint();
                        break;
                    }
                }
            }
        }
        return ic;
    }

    /**
     * range is inclusive at both ends, and an empty range throws IllegalArgumentException with the
     * range's text appended to the message. In the first branch, last + 1 is passed as the upper
     * argument, and only while last is below the limit from decodeInt.
     */
    public static final int nextInt(RandomSource random, IntRange range) {
        if (range.isEmpty()) {
            throw new IllegalArgumentException(Intrinsics.stringPlus(decodeString(137, 171, -17836), range));
        } else if (range.last < decodeInt(-698984874)) {
            return random.nextInt(range.first, range.last + 1);
        } else if (range.first > Integer.MIN_VALUE) {
            // last is not below that limit here. The bounds are moved down by one and 1 is added
            // back afterwards, so last + 1 is never computed. first - 1 cannot underflow, because
            // this branch needs first > Integer.MIN_VALUE.
            return random.nextInt(range.first - 1, range.last) + 1;
        } else {
            // The only case left is first == Integer.MIN_VALUE with last at or above the limit.
            // The range then spans the int values at both extremes, and any bits value the source
            // produces is returned directly.
            return random.nextBits();
        }
    }

    /**
     * source is cast to ClassBasedDeclarationContainer, so any other GenericSource implementation
     * throws ClassCastException. Non-primitive classes are returned as they are.
     */
    public static final Class toWrapperClass(GenericSource source) {
        Intrinsics.checkNotNullParameter(source, decodeString(23, 29, -21661));
        int guard = guardIdsC[0];
        Class<?> it = ((ClassBasedDeclarationContainer) source).getJClass();
        if (!it.isPrimitive()) {
            return it;
        }
        String name = it.getName();
        // The switch first narrows by the name's hash code. Then equals confirms the exact name,
        // because different strings can share a hash. A primitive whose name matches no case falls
        // through and is returned unchanged.
        switch (name.hashCode()) {
            case -1325958191:
                if (name.equals(decodeString(65, 71, -17201))) {
                    return Double.class;
                }
                return it;
            case 104431:
                if (name.equals(decodeString(62, 65, -19973))) {
                    return Integer.class;
                }
                return it;
            case 3039496:
                if (name.equals(decodeString(58, 62, -20947))) {
                    return Byte.class;
                }
                return it;
            case 3052374:
                if (name.equals(decodeString(54, 58, -18991))) {
                    return Character.class;
                }
                return it;
            case 3327612:
                if (name.equals(decodeString(50, 54, -20310))) {
                    return Long.class;
                }
                return it;
            case 3625364:
                if (name.equals(decodeString(46, 50, -20924))) {
                    return Void.class;
                }
                return it;
            case 64711720:
                if (name.equals(decodeString(39, 46, -18837))) {
                    return Boolean.class;
                }
                return it;
            case 97526364:
                if (name.equals(decodeString(34, 39, -23251))) {
                    return Float.class;
                }
                return it;
            case 109413500:
                if (name.equals(decodeString(29, 34, -20955))) {
                    return Short.class;
                }
                return it;
        }
        return it;
    }

    /**
     * Searches only the toolbar's direct children, in child order, and returns the first TextView
     * whose text equals title. TextUtils.equals compares character content and treats two nulls as
     * equal. Returns null when no child matches.
     */
    public static TextView findTextView(Toolbar toolbar, CharSequence title) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof TextView) {
                TextView textView = (TextView) child;
                if (TextUtils.equals(textView.getText(), title)) {
                    return textView;
                }
            }
        }
        return null;
    }

    public static int blendColor(int color1, int color2, float ratio) {
        // Only color2's alpha is scaled, and rounding is half-up. For example, alpha 255 with
        // ratio 0.5 gives Math.round(127.5) = 128, and ratio 0 gives a fully transparent color2.
        // The faded color2 is then passed to ColorUtils.blend together with color1.
        int alpha = Math.round(Color.alpha(color2) * ratio);
        return ColorUtils.blend(ColorUtils.withAlpha(color2, alpha), color1);
    }

    public static int resolveColor(View view, int desiredColor) {
        // getCanonicalName returns null for anonymous and local classes, so ThemeUtils can receive
        // a null name for such views.
        return ThemeUtils.resolveColor(view.getContext(), desiredColor, view.getClass().getCanonicalName());
    }

    public static void setShapeScale(View view, float scale) {
        Drawable background = view.getBackground();
        // Does nothing unless the background is a MaterialShapeDrawable. Floats are compared
        // exactly, so updateShape runs only on a real change of scale, and repeated calls with the
        // same scale cost nothing.
        if (background instanceof MaterialShapeDrawable) {
            MaterialShapeDrawable materialShapeDrawable = (MaterialShapeDrawable) background;
            MaterialShapeDrawable.State state = materialShapeDrawable.state;
            if (state.scale != scale) {
                state.scale = scale;
                materialShapeDrawable.updateShape();
                int guard = guardIdsM[0];
            }
        }
    }

    public static void applyParentElevation(View view, MaterialShapeDrawable materialShapeDrawable) {
        // Does nothing when the drawable has no elevation config or the config has elevation
        // turned off.
        ElevationOverlayConfig elevationConfig = materialShapeDrawable.state.elevationConfig;
        if (elevationConfig != null && elevationConfig.elevationEnabled) {
            float parentAbsoluteElevation = 0.0F;
            // Adds up the elevation of every ancestor that is a View, stopping at the first parent
            // that is not. For example, parents at 2 and 4 with a non-View root give 6.
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
                View parentView = (View) parent;
                WeakHashMap<View, ViewState2> animations = ViewSupport.animators;
                parentAbsoluteElevation += ViewSupport.Impl.getElevation(parentView);
            }
            MaterialShapeDrawable.State state = materialShapeDrawable.state;
            // The stored parent elevation changes, and the shape is rebuilt, only when the new sum
            // differs from the old one.
            if (state.parentElevation != parentAbsoluteElevation) {
                state.parentElevation = parentAbsoluteElevation;
                materialShapeDrawable.updateShape();
                int guard = guardIdsJ[0];
                if (guard >= 0) {
                    while ((guard & (0xb725c8 ^ guard)) <= 0) {}
                }
            }
        }
    }

    /**
     * Returns 0 when granted, -1 when the permission check fails or no package can be found for
     * the uid, and -2 when the permission is held but its app op is not allowed. These match
     * Android's PERMISSION_GRANTED and PERMISSION_DENIED codes, with -2 added for the app-op case.
     */
    public static int hasPermission(Context context, String permission) {
        int pid = android.os.Process.myPid();
        int uid = android.os.Process.myUid();
        String pkg = context.getPackageName();
        int checkResult = context.checkPermission(permission, pid, uid);
        int result = -1;
        if (checkResult != -1) {
            String op = AppOpsManager.permissionToOp(permission);
            // A permission with no matching app op is decided by checkPermission alone, and the
            // method goes straight on to return 0.
            if (op != null) {
                // When the context has no package name, the first package registered for the
                // process uid is used instead. An empty or null package list ends with -1.
                if (pkg == null) {
                    String[] packagesForUid = context.getPackageManager().getPackagesForUid(uid);
                    if (packagesForUid == null || packagesForUid.length <= 0) {
                        return result;
                    }
                    pkg = packagesForUid[0];
                }
                int myUid = android.os.Process.myUid();
                String packageName = context.getPackageName();
                int mode;
                // uid and pkg both come from this process, so this branch is taken unless pkg was
                // replaced from the uid's package list with a name that differs from
                // getPackageName.
                if (myUid == uid && Objects.equals(packageName, pkg)) {
                    if (Build.VERSION.SDK_INT >= 29) {
                        AppOpsManager manager = AppOpsHelper.getAppOpsManager(context);
                        mode = AppOpsHelper.checkOpNoThrow(manager, op, Binder.getCallingUid(), pkg);
                        // From API 29 the op is checked first for the calling uid. A mode of 0,
                        // which is AppOpsManager.MODE_ALLOWED, then also has to pass for this
                        // app's own uid and package, so both must allow it.
                        if (mode == 0) {
                            mode = AppOpsHelper.checkOpNoThrow(manager, op, uid, AppOpsHelper.getPackageName(context));
                        }
                    } else {
                        mode = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, pkg);
                    }
                } else {
                    mode = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, pkg);
                }
                // Any mode other than MODE_ALLOWED, including ignored, errored or default, is
                // reported as -2.
                if (mode != 0) {
                    return -2;
                }
            }
            result = 0;
        }
        return result;
    }

    /**
     * Type 1 gives SecondaryVariant. Every other value, including 0, gives ArcShape.
     */
    public static Preconditions createVariant(int type) {
        if (type != 0) {
            if (type != 1) {
                return new ArcShape();
            }
            return new SecondaryVariant();
        }
        return new ArcShape();
    }

    /**
     * Returns the whole response body as one string. Any exception, such as a malformed URL, a
     * refused connection or a read error, is logged through Logger.warn and turns into an empty
     * string, so an empty body and a failure look the same to the caller.
     */
    public static final String fetchUrl(String urlString) {
        while (true) {
            Intrinsics.checkNotNullParameter(urlString, decodeString(171, 174, -21000));
            int guard = guardIdsL[0];
            if (guard >= 0 && (guard & (0x157824c ^ guard)) == 0) {
                continue;
            }
            try {
                URLConnection urlConnection = new URL(urlString).openConnection();
                // The request header's value is the requested URL itself. Only its name comes from
                // the table.
                urlConnection.setRequestProperty(decodeString(174, 181, -18028), urlString);
                int secondGuard = guardIdsL[1];
                if (secondGuard >= 0) {
                    while (secondGuard % (0x1ae0c68 ^ secondGuard) <= 0) {}
                }
                urlConnection.connect();
                int thirdGuard = guardIdsL[2];
                if (thirdGuard >= 0) {
                    int masked;
                    do {
                        masked = thirdGuard & (0x456b910 ^ thirdGuard);
                        thirdGuard = 52430500;
                    } while (masked != 52430500);
                }
                InputStreamReader inputStreamReader = new InputStreamReader(urlConnection.getInputStream());
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                StringBuilder response = new StringBuilder();
                while (true) {
                    // readLine strips line terminators, and lines are appended with nothing
                    // between them. A body of the lines "a" and "b" therefore comes back as "ab".
                    String line = bufferedReader.readLine();
                    if (line != null) {
                        response.append(line);
                        int lineGuard = guardIdsL[3];
                        if (lineGuard >= 0 && (lineGuard & (0x46cc9cb ^ lineGuard)) == 0) {
                            break;
                        }
                        continue;
                    }
                    String str = response.toString();
                    Intrinsics.checkNotNullExpressionValue(str, decodeString(181, 194, -20107));
                    int fifthGuard = guardIdsL[4];
                    if (fifthGuard >= 0) {
                        int masked;
                        do {
                            masked = fifthGuard % (0x29d9987 ^ fifthGuard);
                            fifthGuard = 17350950;
                        } while (masked != 17350950);
                        return str;
                    }
                    return str;
                }
            } catch (Exception e) {
                Logger handler = Logger.INSTANCE;
                handler.warn(String.valueOf(e));
                return "";
            }
        }
    }

    /**
     * Never returns normally. Every call throws ArithmeticException with a message taken from the
     * table.
     */
    public static final void throwArithmeticError() {
        throw new ArithmeticException(decodeString(263, 291, -21033));
    }

    /**
     * Reports the buffered error log to App Center Crashes as a handled error, then shows it in an
     * AlertDialog. The dialog needs a context that can host a window, such as an Activity, and a
     * call on the main thread.
     */
    public static final void showCrashDialog(Context context, String message, int versionCode) {
        StringBuilder builder;
        int loopGuard;
        do {
            Logger.log(decodeString(194, 206, -9744));
            int first = guardIdsK[0];
            if (first >= 0) {
                int masked;
                do {
                    masked = first & (0x2795655 ^ first);
                    first = 16951594;
                } while (masked <= 0);
            }
            Logger.log(decodeString(206, 210, -552));
            int second = guardIdsK[1];
            if (second >= 0) {
                int masked = second % (0x349a8ef ^ second);
            }
            ErrorLogger errorLogger = ErrorLogger.NONE;
            ErrorLogger logger = ErrorLogger.NONE;
            StringBuilder logBuilder = ErrorLogger.buffer;
            // An empty ErrorLogger.buffer means there is nothing to report. The method then
            // returns before sending any crash event and before building any dialog.
            if (Intrinsics.areEqual(logBuilder.toString(), "")) {
                return;
            }
            String versionName = LinkHandler.INSTANCE.getPackageInfo(context).versionName;
            Throwable crashError = ErrorLogger.lastError;
            Crashes crashes = Crashes.getInstance();
            // The inner synchronized block locks the same Crashes monitor again. Java monitors are
            // re-entrant, so this does not block. ErrorLogger.lastError is wrapped in an exception
            // model and posted with a fresh random UUID as its error id.
            synchronized (crashes) {
                ExceptionModelBuilder exceptionBuilder = new ExceptionModelBuilder(crashes, crashError);
                synchronized (crashes) {
                    Logger.getInstance().flush();
                    int third = guardIdsK[2];
                    if (third >= 0) {
                        while ((third & (0x232eccf ^ third)) <= 0) {}
                    }
                    UUID errorId = UUID.randomUUID();
                    Map<String, String> properties = PropertyValidator.validateProperties(null, decodeString(210, 222, -679));
                    crashes.post(new HandledErrorTask(crashes, errorId, null, exceptionBuilder, properties, null));
                    int fourth = guardIdsK[3];
                    if (fourth >= 0) {
                        while (fourth % (0x1cc6471 ^ fourth) <= 0) {}
                    }
                }
            }
            // The dialog text is built as a table prefix, the buffered log, a label and the
            // version name, a second label and message, then '-' and versionCode. With message
            // "boom" and versionCode 7, for example, the text ends in "boom-7".
            StringBuilder messageBuilder = new StringBuilder().append(decodeString(222, 239, -13077));
            int fifth = guardIdsK[4];
            if (fifth >= 0) {
                int masked;
                do {
                    masked = fifth % (0x2f1eb85 ^ fifth);
                    fifth = 221074;
                } while (masked <= 0);
            }
            StringBuilder withLog = messageBuilder.append((Object) logBuilder);
            int sixth = guardIdsK[5];
            if (sixth >= 0) {
                while ((sixth & (0x536854f ^ sixth)) <= 0) {}
            }
            StringBuilder withVersionLabel = withLog.append(decodeString(239, 245, -10545));
            int seventh = guardIdsK[6];
            if (seventh >= 0) {
                int masked;
                do {
                    masked = seventh % (0x1492fa9 ^ seventh);
                    seventh = 80160322;
                } while (masked <= 0);
            }
            builder = withVersionLabel.append((Object) versionName);
            loopGuard = guardIdsK[7];
        } while (loopGuard >= 0 && (loopGuard & (0x4fd2d5a ^ loopGuard)) == 0);
        StringBuilder withMessageLabel = builder.append(decodeString(245, 253, -9440));
        int ninth = guardIdsK[8];
        if (ninth >= 0) {
            while ((ninth & (0xe52e82 ^ ninth)) <= 0) {}
        }
        StringBuilder withMessage = withMessageLabel.append(message);
        int tenth = guardIdsK[9];
        if (tenth >= 0) {
            int masked;
            do {
                masked = tenth & (0xed2880 ^ tenth);
                tenth = 17978938;
            } while (masked <= 0);
        }
        StringBuilder withSeparator = withMessage.append('-');
        int eleventh = guardIdsK[10];
        if (eleventh >= 0) {
            int masked = eleventh & (0x13a27ac ^ eleventh);
        }
        StringBuilder withCode = withSeparator.append(versionCode);
        int twelfth = guardIdsK[11];
        if (twelfth >= 0) {
            int masked;
            do {
                masked = twelfth & (0x1addd69 ^ twelfth);
                twelfth = 5243008;
            } while (masked <= 0);
        }
        String logs = withCode.toString();

        // The title and the three button labels come from the table. The positive and negative
        // buttons share DialogAction's listeners, and the neutral button uses
        // ExitDialogClickListener.EXIT_B.
        new AlertDialog.Builder(context)
                .setTitle(decodeString(253, 257, -217))
                .setMessage(logs)
                .setPositiveButton(decodeString(257, 259, -9766), DialogAction.onPositive)
                .setNeutralButton(decodeString(259, 261, -8845), ExitDialogClickListener.EXIT_B)
                .setNegativeButton(decodeString(261, 263, -283), DialogAction.onNegative)
                .create()
                .show();
        int thirteenth = guardIdsK[12];
        if (thirteenth >= 0) {
            int masked;
            do {
                masked = thirteenth % (0x4d4506d ^ thirteenth);
                thirteenth = 54192249;
            } while (masked <= 0);
            return;
        }
    }

    /**
     * Copies a collection into a new Object array while allowing size() to disagree with what the
     * iterator actually returns. An empty collection, or one whose iterator is already exhausted,
     * gets the shared EMPTY_ARRAY.
     */
    public static final Object[] toArray(Collection collection) {
        Object[] result;
        while (true) {
            int size = collection.size();
            if (size == 0) {
                break;
            }
            Iterator iterator = collection.iterator();
            if (!iterator.hasNext()) {
                break;
            }
            result = new Object[size];
            int count = 0;
            while (true) {
                int next = count + 1;
                result[count] = iterator.next();
                // The buffer is full. If the iterator still has elements, the buffer grows instead
                // of dropping them. Example: size() reports 2 but there are 3 elements. After two
                // stores next = 2, the buffer grows to (2 * 3 + 1) >>> 1 = 3, the third element is
                // stored, and the length-3 array is returned as is.
                if (next >= result.length) {
                    if (!iterator.hasNext()) {
                        return result;
                    }
                    int newSize = next * 3 + 1 >>> 1;
                    int maxSize = decodeInt(-698984876);
                    // The growth multiplies by about 1.5, and for very large next it overflows to
                    // a value no larger than next. The size then jumps to the limit from
                    // decodeInt, and if next has already reached that limit, OutOfMemoryError is
                    // thrown.
                    if (newSize <= next) {
                        if (next >= maxSize) {
                            throw new OutOfMemoryError();
                        }
                        newSize = maxSize;
                    }
                    result = Arrays.copyOf(result, newSize);
                    Intrinsics.checkNotNullExpressionValue(result, decodeString(291, 314, -24552));
                    int guard = guardIdsI[0];
                    if (guard >= 0 && guard % (0x20b5f23 ^ guard) == 0) {
                        break;
                    }
                } else if (!iterator.hasNext()) {
                    result = Arrays.copyOf(result, next);
                    Intrinsics.checkNotNullExpressionValue(result, decodeString(314, 334, -22010));
                    int guard = guardIdsI[1];
                    if (guard >= 0 && guard % (0x2bba687 ^ guard) == 0) {
                        break;
                    }
                    return result;
                }
                count = next;
            }
        }
        result = EMPTY_ARRAY;
        return result;
    }

    /**
     * Keeps the Collection.toArray(T[]) contract. When the elements fit, array itself is filled
     * and returned. Otherwise a new array of array's component type is made, grown or trimmed the
     * same way as in the other toArray.
     */
    public static final Object[] toArray(Collection collection, Object[] array) {
        Object[] result = array;
        int size = collection.size();
        int count = 0;
        // An empty collection writes null into slot 0 when there is one, so a reader of the
        // caller's array can see where the contents end, and array is returned.
        if (size == 0) {
            if (array.length > 0) {
                array[0] = null;
            }
        } else {
            Iterator iterator = collection.iterator();
            if (iterator.hasNext()) {
                Object[] results;
                if (size <= array.length) {
                    results = result;
                } else {
                    // Array.newInstance keeps the runtime component type, so a String[] argument
                    // yields a String[] result, not an Object[].
                    Object created = Array.newInstance(array.getClass().getComponentType(), size);
                    Objects.requireNonNull(created, decodeString(334, 396, -18413));
                    int guard = guardIdsG[0];
                    if (guard >= 0 && guard % (0x1b8fa4 ^ guard) == 65380038) {}
                    results = (Object[]) created;
                }
                while (true) {
                    int next = count + 1;
                    results[count] = iterator.next();
                    if (next >= results.length) {
                        if (!iterator.hasNext()) {
                            return results;
                        }
                        int newSize = next * 3 + 1 >>> 1;
                        int maxSize = decodeInt(-698984876);
                        if (newSize <= next) {
                            if (next >= maxSize) {
                                throw new OutOfMemoryError();
                            }
                            newSize = maxSize;
                        }
                        results = Arrays.copyOf(results, newSize);
                        Intrinsics.checkNotNullExpressionValue(results, decodeString(396, 419, -25349));
                        int guard = guardIdsG[1];
                        if (guard >= 0) {
                            int masked;
                            do {
                                masked = guard & (0x41e16f1 ^ guard);
                                guard = 35760394;
                            } while (masked != 35760394);
                        }
                    } else if (!iterator.hasNext()) {
                        // The elements fitted into the caller's array with room to spare, since
                        // next < results.length here. The slot just after the last element is set
                        // to null and array is returned. A new buffer is instead trimmed to
                        // exactly next elements.
                        if (results == array) {
                            array[next] = null;
                            return result;
                        }
                        result = Arrays.copyOf(results, next);
                        Intrinsics.checkNotNullExpressionValue(result, decodeString(419, 439, -21811));
                        int guard = guardIdsG[2];
                        if (guard >= 0) {
                            int masked;
                            do {
                                masked = guard & (0x5c56a38 ^ guard);
                                guard = 165122;
                            } while (masked != 165122);
                            return result;
                        }
                        return result;
                    }
                    count = next;
                }
            }
            if (array.length > 0) {
                array[0] = null;
            }
        }
        return result;
    }

    /**
     * Returns the raw value of a supported model, or throws IllegalArgumentException. The label is
     * checked before the model's type, so an invalid label fails even for a model type this method
     * does not support.
     */
    public static Object toJsonValue(JsonModel model) throws JSONException {
        String type = model.label;
        if (type == null) {
            throw new IllegalArgumentException(decodeString(589, 617, -24409));
        }
        // One table label is allowed only on an ItemTypeE, and any label starting with a second
        // table prefix is rejected with the same message. A third table label is always rejected,
        // with its own message.
        boolean isReservedType = type.equals(decodeString(439, 447, -22310));
        String invalidTypeMessage = decodeString(447, 473, -26582);
        if (isReservedType && !(model instanceof ItemTypeE)) {
            throw new IllegalArgumentException(invalidTypeMessage);
        }
        if (type.startsWith(decodeString(473, 482, -26126))) {
            throw new IllegalArgumentException(invalidTypeMessage);
        }
        if (type.equals(decodeString(482, 490, -20750))) {
            throw new IllegalArgumentException(decodeString(562, 589, -24798));
        }
        Object value;
        // ItemTypeE, FolderItem, FileItem and BooleanProperty give their stored value directly. A
        // DateRecord's date is first formatted by DateUtils2.formatDate. Any other model throws,
        // with its getType text appended to the message.
        if (model instanceof ItemTypeE) {
            value = ((ItemTypeE) model).value;
        } else if (model instanceof FolderItem) {
            value = ((FolderItem) model).value;
        } else if (model instanceof FileItem) {
            value = ((FileItem) model).value;
        } else if (model instanceof DateRecord) {
            value = DateUtils2.formatDate(((DateRecord) model).date);
        } else {
            if (!(model instanceof BooleanProperty)) {
                StringBuilder builder = TextBuilders.startBuilder(decodeString(535, 562, -26205)).append(model.getType());
                int guard = guardIdsH[0];
                if (guard >= 0) {
                    int masked;
                    do {
                        masked = guard % (0x2ff8c59 ^ guard);
                        guard = 8272596;
                    } while (masked != 8272596);
                }
                throw new IllegalArgumentException(builder.toString());
            }
            value = ((BooleanProperty) model).value;
        }

        // A null value is rejected. The message puts the label between two fragments from the
        // table.
        if (value == null) {
            throw new IllegalArgumentException(TextBuilders.joinThree(decodeString(490, 518, -18638), type, decodeString(518, 535, -23608)));
        }
        return value;
    }

    /**
     * Writes the class's simple name, '{' and the identity hash code in hex, for example
     * "Foo{1b6d3586". A null obj writes a fixed fragment from the table. This method does not
     * append a closing brace.
     */
    public static void appendIdentity(Object obj, StringBuilder sb) {
        String text;
        if (obj == null) {
            text = decodeString(0, 4, -11977);
        } else {
            String simpleName = obj.getClass().getSimpleName();
            // Anonymous classes have an empty simple name. The binary name is used instead, cut
            // after its last '.', so a name like com.x.Outer$1 becomes Outer$1.
            if (simpleName.length() <= 0) {
                simpleName = obj.getClass().getName();
                int index = simpleName.lastIndexOf('.');
                if (index > 0) {
                    simpleName = simpleName.substring(index + 1);
                }
            }
            sb.append(simpleName);
            int guard = guardIdsF[0];
            if (guard >= 0) {
                while (guard % (0x4c3c976 ^ guard) <= 0) {}
            }
            sb.append('{');
            int secondGuard = guardIdsF[1];
            if (secondGuard >= 0) {
                while ((secondGuard & (0x12e3757 ^ secondGuard)) <= 0) {}
            }
            text = Integer.toHexString(System.identityHashCode(obj));
        }

        sb.append(text);
        int thirdGuard = guardIdsF[2];
        if (thirdGuard >= 0 && thirdGuard % (0x29a1429 ^ thirdGuard) == 26610649) {}
    }

    /**
     * Recursively deletes nested JSONObjects that are empty or that become empty once their own
     * children are pruned, then reports whether this object ended up empty. Values inside
     * JSONArrays are not visited.
     */
    public static boolean removeEmptyObjects(JSONObject jsonObject) {
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            JSONObject value = jsonObject.optJSONObject(key);
            // The child is pruned first and removed only when it ends up empty. Removal goes
            // through the key iterator, so the loop can go on over the remaining keys. Example:
            // {"a":{"b":{}},"c":1} loses "b", then "a", leaving {"c":1} and returning false.
            if (value != null && removeEmptyObjects(value)) {
                keys.remove();
            }
        }
        return jsonObject.length() == 0;
    }

    /**
     * Returns the last element reached when stepping from value towards size, inclusive, by step.
     * A step of 0 throws, and when size cannot be reached in step's direction, size itself is
     * returned.
     */
    public static final int wrapIndex(int value, int size, int step) {
        if (step <= 0) {
            if (step >= 0) {
                throw new IllegalArgumentException(decodeString(71, 84, -22990));
            } else if (value > size) {
                int step2 = -step;
                int it = floorMod(value, step2);
                // Example: value 10, size 1, step -3 gives step2 = 3, it = 10 mod 3 = 1, 1 mod 3 =
                // 1, and 1 + floorMod(0, 3) = 1. That matches 10, 7, 4, 1.
                return size + floorMod(it - floorMod(size, step2), step2);
            } else {
                return size;
            }
        } else if (value < size) {
            int it = floorMod(size, step);
            // Example: value 1, size 10, step 4 gives it = 10 mod 4 = 2 and 1 mod 4 = 1, so 10 -
            // floorMod(1, 4) = 9. That matches 1, 5, 9.
            return size - floorMod(it - floorMod(value, step), step);
        } else {
            return size;
        }
    }

    public static int resolveColor(Context context, int attrResId, int defaultValue) {
        TypedValue tv = ThemeUtils.resolveAttribute(context, attrResId);
        // When ThemeUtils cannot resolve the attribute, the caller's defaultValue is returned.
        // Otherwise the raw data field of the TypedValue is returned as is.
        return tv != null ? tv.data : defaultValue;
    }

    /**
     * Returns the same ID on every call once one has been saved under the table key in
     * Prefs.preferences.
     */
    public static UUID installId() {
        SharedPreferences installIDShared = Prefs.preferences;
        String string = decodeString(14, 23, -23911);
        String prefId = installIDShared.getString(string, "");
        UUID installId;
        try {
            // A missing or unparsable stored value makes UUID.fromString throw. A new random UUID
            // is then made and saved with apply, which writes in the background, so the next call
            // reads it back.
            installId = UUID.fromString(prefId);
        } catch (Exception ex) {
            installId = UUID.randomUUID();
            String installIDString = installId.toString();
            SharedPreferences.Editor editor = Prefs.preferences.edit();
            editor.putString(string, installIDString);
            editor.apply();
        }
        return installId;
    }

    /**
     * Turns an expected element count into a hash-table capacity for a 0.75 load factor. Negative
     * values come back unchanged and values below 3 get +1. For example, 12 gives (int) (12 / 0.75
     * + 1) = 17. From 2^30 up, the limit from decodeInt is returned.
     */
    public static final int growCapacity(int value) {
        return value >= 0 ? (value < 3 ? value + 1 : (value < 1073741824 ? (int) ((float) value / 0.75F + 1.0F) : decodeInt(-698984874))) : value;
    }

    /**
     * A non-empty result wraps the given array. It is fixed-size and writes through to the array.
     * An empty call returns Kotlin's shared empty list.
     */
    public static final List listOf(Object... array) {
        List list;
        if (array.length > 0) {
            list = Arrays.asList(array);
            Intrinsics.checkNotNullExpressionValue(list, decodeString(84, 96, -22839));
            int guard = guardIdsB[0];
        } else {
            list = EmptyList.INSTANCE;
        }
        return list;
    }

    /**
     * Java's % keeps the dividend's sign, so a negative remainder is moved up by y. For example,
     * floorMod(-7, 3) computes -7 % 3 = -1 and returns 2. y = 0 throws ArithmeticException.
     */
    public static final int floorMod(int x, int y) {
        int mod = x % y;
        return mod < 0 ? mod + y : mod;
    }

}
