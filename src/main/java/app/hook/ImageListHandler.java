package app.hook;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.calvazo.fishhelper.bean.FishImageInfo;

import java.util.ArrayList;

/**
 * Builds a horizontal row of action buttons for message code 0 and shows it along the bottom of
 * HostContext.activity.
 */
public final class ImageListHandler implements Handler.Callback {
    private static int[] checkValues = {16227202, 17647645, 22875260, 24854929, 59112082, 63231267, 70201200, 16910886, 53502625, 1806778};
    private static short[] encodedStrings = {18902, 18888, 18908, -15002, 9285, 16265, 10390, 16268, 11017, -1641, -5952, 14889,
            11948, 9372, -6884, 8970, 1971, 10551, 3470, 11742, -2143, 12787, 1459, 5512, 8118, 7952, 957, 11953, 992,
            -19956, 31077, 31072, 31072, 31047, 31083, 31082, 31088, 31073, 31082, 31088, 31058, 31085, 31073, 31091,
            26433, 26458, 26435, 26435, 26383, 26444, 26446, 26433, 26433, 26432, 26459, 26383, 26445, 26442, 26383,
            26444, 26446, 26460, 26459, 26383, 26459, 26432, 26383, 26433, 26432, 26433, 26370, 26433, 26458, 26435,
            26435, 26383, 26459, 26454, 26463, 26442, 26383, 26444, 26432, 26434, 26369, 26460, 26436, 26454, 26439,
            26446, 26433, 26443, 26369, 26439, 26432, 26432, 26436, 26369, 26441, 26438, 26460, 26439, 26369, 26478,
            26444, 26459, 26438, 26457, 26438, 26459, 26454, 26471, 26432, 26432, 26436};

    // XORs a slice of encodedStrings with the key
    static String decodeString(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            chars[i] = (char) (encodedStrings[start + i] ^ key);
        }
        return new String(chars);
    }

    private static int unscrambleInt(int asInt) {
        int[] asBytes = new int[4];

        asBytes[3] = (asInt >> 24) & 0xFF;
        asBytes[2] = (asInt >> 16) & 0xFF;
        asBytes[1] = (asInt >> 8) & 0xFF;
        asBytes[0] = asInt & 0xFF;

        for (int byteId = 0; byteId < asBytes.length; byteId++) {
            asBytes[byteId] ^= 0xf4164f9c;
        }

        return (asBytes[0] & 0xFF) |
                ((asBytes[1] & 0xFF) << 8) |
                ((asBytes[2] & 0xFF) << 16) |
                ((asBytes[3] & 0xFF) << 24);
    }
    public static final ImageListHandler INSTANCE = new ImageListHandler();

    @Override
    public final boolean handleMessage(Message message) {
        Preconditions.checkNotNull(message, decodeString(0, 3, 18875));
        // Only code 0 is handled; any other code falls through to return false untouched.
        if (message.what == 0) {
            if (message.obj != null) {
                // obj must be a FlutterBoostHook, or this cast throws ClassCastException; a null
                // obj throws NullPointerException in the else branch.
                FlutterBoostHook flutterBoostHook = (FlutterBoostHook) message.obj;
                LinearLayout linearLayout = new LinearLayout(HostContext.activity);
                linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                // Each button appears only when it has something to act on, so the row can end up
                // empty and is still shown.
                if (HookState.ready) {
                    linearLayout.addView(flutterBoostHook.createButton(decodeString(3, 7, 19105), new ProfileSyncTask(flutterBoostHook)));
                }
                if (HookRequestHelper.pendingText.length() > 0) {
                    linearLayout.addView(flutterBoostHook.createButton(decodeString(7, 11, 28753), ConstantProvider.clickListener));
                }
                if (!HookRequestHelper.pendingImages.isEmpty()) {
                    ArrayList<String> imageUrls = new ArrayList<>();
                    // Only non-empty URLs are collected, so an image list holding just null or
                    // blank URLs adds no button and only logs.
                    for (FishImageInfo fishInfo : HookRequestHelper.pendingImages) {
                        String url = fishInfo.getUrl();
                        if (url != null && url.length() > 0 == true) {
                            imageUrls.add(fishInfo.getUrl());
                        }
                    }
                    if (!imageUrls.isEmpty()) {
                        linearLayout.addView(flutterBoostHook.createButton(decodeString(11, 17, 30196), new ImageListAction(imageUrls)));
                    }
                    else {
                        Logger.INSTANCE.log(decodeString(17, 23, 32713));
                    }
                }
                // Width -1 is MATCH_PARENT; the height is a fixed 150 pixels and the row is pinned
                // to the bottom edge.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 150);
                layoutParams.gravity = Gravity.BOTTOM;
                Preconditions.checkState(decodeString(23, 30, 19734), linearLayout);
                Activity activity = HostContext.activity;
                // The activity field is read again here, and if it is null the row is built but
                // never attached.
                if (activity != null) {
                    ActivityResolver.callMethod(activity, decodeString(30, 44, 30980), linearLayout, layoutParams);
                }
                return false;
            }
            else {
                throw new NullPointerException(decodeString(44, 115, 26415));
            }
        }
        return false;
    }
}
