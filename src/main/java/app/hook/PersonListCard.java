package app.hook;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.calvazo.fishhelper.bean.PersonInfo;

import java.util.Collections;
import java.util.List;

/**
 * A card with the module's user list in choose mode.
 */
public final class PersonListCard extends ButtonBarDialogBase {
    public final List<PersonInfo> persons;

    public PersonListCard(Context context, String title, List<PersonInfo> persons) {
        super(context, title);
        this.persons = persons;
    }

    @Override
    public List<View> buildContent() {
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new SmoothScrollLayoutManager(context, RecyclerView.VERTICAL, false));
        list.setAdapter(new PersonAdapter(context, persons, true));
        list.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        return Collections.singletonList(list);
    }
}
