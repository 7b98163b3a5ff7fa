package app.hook;

import android.view.View;

import com.calvazo.fishhelper.bean.PersonInfo;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The row's user button: the page's user joins the filtered users (the response filters drop their
 * posts), and the card with the filtered users opens, where a row's choice can be taken back.
 */
public final class ProfileSyncTask implements View.OnClickListener {
    public ProfileSyncTask(FlutterBoostHook hook) {
    }

    @Override
    public void onClick(View view) {
        Set<String> chosen = new LinkedHashSet<>(JsonFilterLoader.chosenUsers());
        chosen.add(HookState.user.getUserId());
        PrefsStore.instance.put(JsonFilterLoader.CHOSEN_USERS, chosen);
        List<PersonInfo> persons = new ArrayList<>();
        for (String id : chosen) {
            persons.add(id.equals(HookState.user.getUserId()) ? HookState.user : new PersonInfo(id, id, true));
        }
        HookState.user.setChoose(true);
        // The card takes the label of the row's button that opens it.
        PersonListCard card = new PersonListCard(HostContext.activity, ImageListHandler.decodeString(3, 7, 19105), persons);
        card.setOnDismissListener(dialog -> {
            Set<String> kept = new LinkedHashSet<>();
            for (PersonInfo person : persons) {
                if (person.isChoose()) {
                    kept.add(person.getUserId());
                }
            }
            PrefsStore.instance.put(JsonFilterLoader.CHOSEN_USERS, kept);
        });
        card.show();
    }
}
