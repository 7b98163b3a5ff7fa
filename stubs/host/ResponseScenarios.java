// Host-side scenario for the response filter hook: the target app receives a response of a given
// kind whose data section is read from a file, runs it through its response filter chain, and the
// data section it is left with is printed. Every name of the response (the type field, the type
// values, the data key, the field the empty-data edit checks) is the module's own decode output,
// taken at run time from MtopResponseHook's calls with the arguments the hook passes.
package host;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import app.hook.JsonFilterLoader;
import app.hook.MtopResponseHook;
import app.hook.PrefsStore;
import app.hook.StringDecoder;
import target.app.MtopContext;
import target.app.MtopFilter;
import target.app.MtopResponse;

public final class ResponseScenarios {
    /** Each kind: the routine or edit the hook runs, with the decode arguments of one type value it runs it for. */
    private static final Map<String, int[]> TYPES = new HashMap<>();

    static {
        TYPES.put("filterByName", new int[]{807, 843, 5391});
        TYPES.put("filterByKey", new int[]{772, 807, 4102});
        TYPES.put("filterByValue", new int[]{725, 772, 3045});
        TYPES.put("filterByCategory", new int[]{691, 725, 5776});
        TYPES.put("filterByType", new int[]{658, 691, 5553});
        TYPES.put("clearEntries", new int[]{625, 658, 9789});
        TYPES.put("removeEntries", new int[]{583, 625, 3427});
        TYPES.put("emptyList", new int[]{509, 551, 3547});
        TYPES.put("filterWithRoot", new int[]{482, 509, 963});
        TYPES.put("filterByPath", new int[]{438, 482, 83});
        TYPES.put("filterByTag", new int[]{410, 438, 5990});
        TYPES.put("filterByGroup", new int[]{381, 410, 3101});
        TYPES.put("removeField", new int[]{239, 298, 7335});
        TYPES.put("emptyData", new int[]{173, 207, 7656});
        TYPES.put("filterById", new int[]{105, 143, 1724});
    }

    private ResponseScenarios() {
    }

    /**
     * The users are stored as chosen, then the target app receives a response of this kind with the
     * data section of dataFile; prints the data section it keeps.
     */
    public static void response(String kind, String dataFile, List<String> users) throws Throwable {
        PrefsStore.instance.put(JsonFilterLoader.CHOSEN_USERS, new LinkedHashSet<>(users));
        JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
        System.out.println("data section: " + new JSONObject(respond(body(kind, data).toString())).opt(dataKey()));
    }

    /** A response body of this kind around the data section. */
    public static JSONObject body(String kind, JSONObject data) throws Exception {
        int[] type = TYPES.get(kind);
        if (type == null) {
            throw new IllegalArgumentException("unknown kind " + kind + ", one of " + TYPES.keySet());
        }
        return new JSONObject().put(hook(36, 39, 6811), hook(type[0], type[1], type[2])).put(dataKey(), data)
                .put(hook(207, 208, 2301), hook(208, 211, 2936));
    }

    /** The key the hook reads the data section under. */
    public static String dataKey() {
        return StringDecoder.decode(hook(0, 8, 774));
    }

    /** What MtopResponseHook's own decode gives for these arguments. */
    public static String hook(int start, int end, int key) {
        return TargetClassLoader.decoded(MtopResponseHook.class, "decode", start, end, key);
    }

    /** The target app's filter chain runs on a response with this body; gives the body it keeps. */
    public static String respond(String body) throws Throwable {
        MtopContext context = new MtopContext(new MtopResponse(body.getBytes(StandardCharsets.UTF_8)));
        new MtopFilter().start("response", context);
        return new String(context.response.body, StandardCharsets.UTF_8);
    }
}
