package app.hook;

import com.calvazo.fishhelper.bean.FishImageInfo;
import com.calvazo.fishhelper.bean.FunImageInfo;
import com.calvazo.fishhelper.bean.PersonInfo;
import com.calvazo.hookhand.FishAdapter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

/**
 * The response filter feature: it installs MtopResponseHook on the target app's response method,
 * holds the flags of the hook's own edits, and has the filter routine of each response type. A
 * routine returns the data section when it changed it, null when nothing changed.
 */
public final class JsonFilterLoader extends ActivityLifecycleBase {

    /** PrefsStore key of the user list's choices: the ids of the users it marked chosen. */
    public static final String CHOSEN_USERS = "chosen_users";
    /** Keys of the data layouts the routines read. */
    public static final String ITEMS = "items";
    public static final String GROUPS = "groups";
    public static final String IMAGES = "images";
    public static final String USER = "user";
    public static final String USER_ID = "userId";
    public static final String NAME = "name";
    public static final String TAGS = "tags";

    public boolean emptyListEnabled;
    public boolean removeFieldEnabled;
    public boolean emptyDataEnabled;

    /**
     * Reads the flags from the module's options, then hooks the response method: it gets the
     * request context as its second argument.
     */
    @Override
    public void onCancel() {
        emptyListEnabled = ActivityResolver.getBoolean(ConfigOption.EMPTY_LIST);
        removeFieldEnabled = ActivityResolver.getBoolean(ConfigOption.REMOVE_FIELD);
        emptyDataEnabled = ActivityResolver.getBoolean(ConfigOption.EMPTY_DATA);
        FishAdapter adapter = DatabaseHolder.adapter;
        Class cls = ActivityResolver.findClass(adapter.MtopFilterCls, HostContext.classLoader);
        if (cls != null) {
            ActivityResolver.findAndHookMethod(cls, adapter.mMtopFilterClsStart, String.class,
                    adapter.MtopContextCls, new MtopResponseHook(this));
        }
    }

    // Feed cards name their poster in a nested user object: a chosen user's card goes.
    public static JSONObject filterByName(JsonFilterLoader owner, JSONObject data) {
        return drop(data.optJSONArray(ITEMS), item -> isChosen(item.optJSONObject(USER))) ? data : null;
    }

    // List items carry their poster's id (PersonInfo.getUserId): a chosen user's item goes.
    public static JSONObject filterById(JsonFilterLoader owner, JSONObject data) {
        return drop(data.optJSONArray(ITEMS), JsonFilterLoader::isChosen) ? data : null;
    }

    // A grouped page: filterById's rule inside each group's items.
    public static JSONObject filterByGroup(JsonFilterLoader owner, JSONObject data) {
        return dropInGroups(data, JsonFilterLoader::isChosen) ? data : null;
    }

    // A grouped feed: filterByName's rule inside each group's items.
    public static JSONObject filterByCategory(JsonFilterLoader owner, JSONObject data) {
        return dropInGroups(data, item -> isChosen(item.optJSONObject(USER))) ? data : null;
    }

    // Items tag users by id: an item tagging a chosen user goes.
    public static JSONObject filterByTag(JsonFilterLoader owner, JSONObject data) {
        Set<String> chosen = chosenUsers();
        return drop(data.optJSONArray(ITEMS), item -> {
            JSONArray tags = item.optJSONArray(TAGS);
            for (int i = 0; tags != null && i < tags.length(); i++) {
                if (chosen.contains(tags.optString(i))) {
                    return true;
                }
            }
            return false;
        }) ? data : null;
    }

    // The root is passed too: filterById's rule on data's items and on a list the root keeps beside data.
    public static JSONObject filterWithRoot(JsonFilterLoader owner, JSONObject data, JSONObject root) {
        boolean inRoot = drop(root.optJSONArray(ITEMS), JsonFilterLoader::isChosen);
        return drop(data.optJSONArray(ITEMS), JsonFilterLoader::isChosen) || inRoot ? data : null;
    }

    // Items ordered by their nested count, largest first (KeyComparator over IntJsonParser; none counts 0).
    public static JSONObject filterByKey(JsonFilterLoader owner, JSONObject data) throws JSONException {
        return sortByCount(data) ? data : null;
    }

    // A grouped page: each group's items ordered by the count.
    public static JSONObject filterByValue(JsonFilterLoader owner, JSONObject data) throws JSONException {
        JSONArray groups = data.optJSONArray(GROUPS);
        boolean sorted = false;
        for (int i = 0; groups != null && i < groups.length(); i++) {
            JSONObject group = groups.optJSONObject(i);
            sorted |= group != null && sortByCount(group);
        }
        return sorted ? data : null;
    }

    // An item page's pictures become the FishImageInfo records the row's save-pictures button saves
    // (HookRequestHelper.pendingImages), its video the address the save-video button saves (pendingText), and its
    // poster the user the row's user button filters (HookState).
    public static JSONObject filterByPath(JsonFilterLoader owner, JSONObject data) {
        JSONObject user = data.optJSONObject(USER);
        if (user != null) {
            HookState.user = new PersonInfo(user.optString(USER_ID), user.optString(NAME), false);
            HookState.ready = true;
        }
        JSONArray images = data.optJSONArray(IMAGES);
        if (images != null) {
            HookRequestHelper.pendingImages.clear();
        }
        for (int i = 0; images != null && i < images.length(); i++) {
            FishImageInfo media = FishImageInfo.Companion.fromJson(images.optJSONObject(i));
            // A record with a video id is the page's video: its address is what the save-video button fetches.
            if (media.getVideoId() != null && !media.getVideoId().isEmpty()) {
                HookRequestHelper.pendingText = media.getUrl();
            } else {
                HookRequestHelper.pendingImages.add(media);
            }
        }
        return null;
    }

    // A fun post's pictures (FunImageInfo) become records the save-pictures button saves, with its image as the
    // url; data stays.
    public static JSONObject filterByType(JsonFilterLoader owner, JSONObject data) {
        JSONArray images = data.optJSONArray(IMAGES);
        if (images != null) {
            HookRequestHelper.pendingImages.clear();
        }
        for (int i = 0; images != null && i < images.length(); i++) {
            FunImageInfo info = FunImageInfo.Companion.fromJson(images.optJSONObject(i));
            HookRequestHelper.pendingImages.add(new FishImageInfo(null, null, info.getWidth(), info.getHeight(),
                    null, info.getImage()));
        }
        return null;
    }

    // Edits in place (its result is unused): empties data's list, under the flag of the hook's own list emptying.
    public static void clearEntries(JsonFilterLoader owner, JSONObject data) {
        JSONArray list = data.optJSONArray(ITEMS);
        while (owner.emptyListEnabled && list != null && list.length() > 0) {
            list.remove(0);
        }
    }

    // Edits in place (its result is unused): filterById's rule.
    public static void removeEntries(JsonFilterLoader owner, JSONObject data) {
        drop(data.optJSONArray(ITEMS), JsonFilterLoader::isChosen);
    }

    /** The user list's choices, read at each response so that a new choice counts at once. */
    public static Set<String> chosenUsers() {
        return PrefsStore.instance.getPrefs().getStringSet(CHOSEN_USERS, Collections.emptySet());
    }

    private static boolean isChosen(JSONObject user) {
        return user != null && chosenUsers().contains(user.optString(USER_ID));
    }

    /** Removes the object items that the test matches; says whether any went. */
    private static boolean drop(JSONArray list, Predicate<JSONObject> test) {
        boolean removed = false;
        for (int i = list == null ? -1 : list.length() - 1; i >= 0; i--) {
            JSONObject item = list.optJSONObject(i);
            if (item != null && test.test(item)) {
                list.remove(i);
                removed = true;
            }
        }
        return removed;
    }

    private static boolean dropInGroups(JSONObject data, Predicate<JSONObject> test) {
        JSONArray groups = data.optJSONArray(GROUPS);
        boolean removed = false;
        for (int i = 0; groups != null && i < groups.length(); i++) {
            JSONObject group = groups.optJSONObject(i);
            removed |= group != null && drop(group.optJSONArray(ITEMS), test);
        }
        return removed;
    }

    /** Puts holder's items back ordered by KeyComparator over IntJsonParser; false without a list. */
    @SuppressWarnings("unchecked")
    private static boolean sortByCount(JSONObject holder) throws JSONException {
        JSONArray list = holder.optJSONArray(ITEMS);
        if (list == null) {
            return false;
        }
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < list.length(); i++) {
            items.add(list.opt(i));
        }
        items.sort(new KeyComparator(IntJsonParser.instance));
        holder.put(ITEMS, new JSONArray(items));
        return true;
    }
}
