package app.hook;

import android.util.Pair;

import com.calvazo.fishhelper.bean.FishImageInfo;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Sends requests through the target app's own request class, and holds the media of the page
 * shown last: its video address and its pictures.
 */
public final class HookRequestHelper {
    public static final HookRequestHelper INSTANCE = new HookRequestHelper();
    public static String pendingText = "";
    public static final List<FishImageInfo> pendingImages = new ArrayList<>();

    /**
     * Builds a request of the target app for the api and version with the pairs as its data, and
     * sends it. Bits 1, 3 and 4 of mask take the defaults of version, needLogin and post.
     */
    public static void sendRequest(HookRequestHelper helper, String api, String version, ArrayList<Pair<String, Object>> data,
                                   boolean needLogin, boolean post, Preconditions callback, int mask) {
        if ((mask & 2) != 0) {
            version = "1.0";
        }
        if ((mask & 8) != 0) {
            needLogin = false;
        }
        if ((mask & 16) != 0) {
            post = false;
        }
        try {
            JSONObject json = new JSONObject();
            for (Pair<String, Object> pair : data) {
                json.put(pair.first, pair.second);
            }
            Object request = ActivityResolver.newInstanceOf(DatabaseHolder.adapter.MtopRequestCls, api, version,
                    json.toString(), needLogin, post);
            if (request != null) {
                ActivityResolver.callMethod(request, DatabaseHolder.adapter.mMtopRequestClsSend);
            }
        } catch (Throwable e) {
            ErrorLogger.log(e);
        }
    }
}
