package app.hook;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvazo.fishhelper.bean.PersonInfo;

import java.util.List;

/**
 * The module's user list: one row per user with the user's name and, in choose mode, a check mark
 * that holds the user's choice. A row click toggles the choice, or outside choose mode opens the
 * user's profile in the target app (ChooseClickListener).
 */
public final class PersonAdapter extends RecyclerView.Adapter<PersonAdapter.Holder> {
    public final Context context;
    public final List<PersonInfo> persons;
    public final boolean checkable;

    public PersonAdapter(Context context, List<PersonInfo> persons, boolean checkable) {
        this.context = context;
        this.persons = persons;
        this.checkable = checkable;
    }

    public final Context getContext() {
        return this.context;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final CheckToggleView toggle;
        public final TextView name;

        public Holder(LinearLayout row, CheckToggleView toggle, TextView name) {
            super(row);
            this.toggle = toggle;
            this.name = name;
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(padding, padding, padding, padding);
        CheckToggleView toggle = new CheckToggleView(context);
        int size = padding * 2;
        row.addView(toggle, new LinearLayout.LayoutParams(size, size));
        toggle.setVisibility(checkable ? CheckToggleView.VISIBLE : CheckToggleView.GONE);
        TextView name = new TextView(context);
        name.setPadding(padding, 0, 0, 0);
        row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return new Holder(row, toggle, name);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        PersonInfo info = persons.get(position);
        holder.name.setText(info.getName() != null ? info.getName() : info.getUserId());
        holder.toggle.checked = info.isChoose();
        holder.toggle.setOnCheckedChangeListener(new PersonChoiceListener(info));
        holder.itemView.setOnClickListener(new ChooseClickListener(this, holder, info));
    }

    @Override
    public int getItemCount() {
        return persons.size();
    }
}
