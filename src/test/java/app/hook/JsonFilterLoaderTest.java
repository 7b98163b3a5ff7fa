package app.hook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.calvazo.fishhelper.bean.FishImageInfo;
import com.calvazo.fishhelper.bean.FunImageInfo;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

import host.ResponseScenarios;
import host.RowScenarios;
import host.TargetClassLoader;
import host.XposedHost;

@RunWith(RobolectricTestRunner.class)
public class JsonFilterLoaderTest {
    private final JsonFilterLoader owner = new JsonFilterLoader();

    @Before
    public void chooseUser7() {
        HostContext.context = RuntimeEnvironment.getApplication();
        PrefsStore.instance.put(JsonFilterLoader.CHOSEN_USERS, Collections.singleton("7"));
    }

    static void assertJson(String expected, Object actual) throws Exception {
        assertEquals(new JSONObject(expected).toString(), actual.toString());
    }

    @Test
    public void responseThroughTheTargetAppLosesTheChosenUsersItems() throws Throwable {
        XposedHost.loadModule(null);
        String body = ResponseScenarios.body("filterById", new JSONObject("{items:[{userId:'7'},{userId:'8'}]}")).toString();
        assertJson("{items:[{userId:'8'}]}", new JSONObject(ResponseScenarios.respond(body)).get(ResponseScenarios.dataKey()));
    }

    @Test
    public void hookAsInstalledLeavesTheBodyWhenFlagOffOrNotAnObject() throws Throwable {
        String list = ResponseScenarios.hook(575, 583, 6608);
        String body = ResponseScenarios.body("emptyList", new JSONObject().put(list, new JSONArray().put(1))).toString();
        XposedHost.loadModule(HookEntryTest.prefs(new ConfigOption[]{ConfigOption.EMPTY_LIST}, new boolean[]{false}));
        assertEquals(body, ResponseScenarios.respond(body));
        XposedHost.loadModule(HookEntryTest.prefs(new ConfigOption[]{ConfigOption.EMPTY_LIST}, new boolean[]{true}));
        assertEquals("[" + body + "]", ResponseScenarios.respond("[" + body + "]"));
        assertEquals(0, new JSONObject(ResponseScenarios.respond(body)).getJSONObject(ResponseScenarios.dataKey())
                .getJSONArray(list).length());
    }

    @Test
    public void itemsOfChosenUsersGo() throws Exception {
        assertNull(JsonFilterLoader.filterById(owner, new JSONObject("{items:[{userId:'8'}]}")));
        assertJson("{items:[{user:{userId:'9'}}]}",
                JsonFilterLoader.filterByName(owner, new JSONObject("{items:[{user:{userId:'7'}},{user:{userId:'9'}}]}")));
        assertJson("{groups:[{items:[{userId:'6'}]}]}",
                JsonFilterLoader.filterByGroup(owner, new JSONObject("{groups:[{items:[{userId:'7'},{userId:'6'}]}]}")));
        assertJson("{groups:[{items:[]}]}",
                JsonFilterLoader.filterByCategory(owner, new JSONObject("{groups:[{items:[{user:{userId:'7'}}]}]}")));
        assertJson("{items:[{tags:['5']}]}",
                JsonFilterLoader.filterByTag(owner, new JSONObject("{items:[{tags:['1','7']},{tags:['5']}]}")));
        JSONObject root = new JSONObject("{items:[{userId:'7'},{userId:'4'}]}");
        JSONObject data = new JSONObject("{items:[{userId:'3'}]}");
        assertSame(data, JsonFilterLoader.filterWithRoot(owner, data, root));
        assertJson("{items:[{userId:'4'}]}", root);
        data = new JSONObject("{items:[{userId:'7'},{userId:'2'}]}");
        JsonFilterLoader.removeEntries(owner, data);
        assertJson("{items:[{userId:'2'}]}", data);
    }

    @Test
    public void itemsAreOrderedByTheirCountWithoutCountAsZero() throws Exception {
        String nested = TargetClassLoader.decoded(IntJsonParser.class, "decodeString", 2, 16, -17361);
        String count = TargetClassLoader.decoded(IntJsonParser.class, "decodeString", 16, 29, -16850);
        JSONArray items = new JSONArray().put(new JSONObject().put("id", "none"));
        for (String value : Arrays.asList("5", "12")) {
            items.put(new JSONObject().put("id", value).put(nested, new JSONObject().put(count, value)));
        }
        JSONObject data = JsonFilterLoader.filterByKey(owner, new JSONObject().put(JsonFilterLoader.ITEMS, items));
        assertEquals("[12, 5, none]", ids(data.getJSONArray(JsonFilterLoader.ITEMS)));
        JSONObject group = new JSONObject().put(JsonFilterLoader.ITEMS, items);
        JsonFilterLoader.filterByValue(owner, new JSONObject().put(JsonFilterLoader.GROUPS, new JSONArray().put(group)));
        assertEquals("[12, 5, none]", ids(group.getJSONArray(JsonFilterLoader.ITEMS)));
    }

    static String ids(JSONArray items) {
        String[] ids = new String[items.length()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = items.optJSONObject(i).optString("id");
        }
        return Arrays.toString(ids);
    }

    @Test
    public void mediaOfAPageBecomeThePendingPicturesAndVideo() throws Exception {
        JSONArray media = RowScenarios.media("http://h/v.mp4", "http://h/1.jpg");
        assertNull(JsonFilterLoader.filterByPath(owner, new JSONObject().put(JsonFilterLoader.IMAGES, media)));
        assertEquals(Collections.singletonList(FishImageInfo.Companion.fromJson(media.getJSONObject(0))), HookRequestHelper.pendingImages);
        assertEquals("http://h/v.mp4", HookRequestHelper.pendingText);
        JSONObject image = new JSONObject()
                .put(TargetClassLoader.decoded(FunImageInfo.Companion, "decryptKey", 7, 12, -25658), "http://h/2.jpg")
                .put(TargetClassLoader.decoded(FunImageInfo.Companion, "decryptKey", 12, 17, -26886), "30")
                .put(TargetClassLoader.decoded(FunImageInfo.Companion, "decryptKey", 17, 23, -20338), "40");
        assertNull(JsonFilterLoader.filterByType(owner, new JSONObject().put(JsonFilterLoader.IMAGES, new JSONArray().put(image))));
        assertEquals(Collections.singletonList(new FishImageInfo(null, null, "30", "40", null, "http://h/2.jpg")),
                HookRequestHelper.pendingImages);
    }

    @Test
    public void clearEntriesEmptiesTheListOnlyUnderTheEmptyListFlag() throws Exception {
        JSONObject data = new JSONObject("{items:[{userId:'1'}]}");
        JsonFilterLoader.clearEntries(owner, data);
        assertJson("{items:[{userId:'1'}]}", data);
        owner.emptyListEnabled = true;
        JsonFilterLoader.clearEntries(owner, data);
        assertJson("{items:[]}", data);
    }
}
