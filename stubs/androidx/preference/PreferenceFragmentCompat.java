// Stands in for androidx.preference's PreferenceFragmentCompat, with the minified members the
// tree uses: it makes the manager before onCreatePreferences and, when message 1 arrives, shows
// the screen's preferences in the framework's ListView.
package androidx.preference;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import androidx.fragment.app.k;

import java.util.ArrayList;
import java.util.List;

public abstract class PreferenceFragmentCompat extends k {
    // mPreferenceManager
    public PreferenceManager ۥۣۢ;
    // mHavePrefs
    public boolean ۥۣۤ;
    // mInitDone
    public boolean ۥۣۥ;
    // mHandler: message 1 binds the screen to the list.
    public final Handler ۥۣۧ = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                bindPreferences();
            }
        }
    };
    public ListView listView;
    public final List<Preference> shown = new ArrayList<>();

    public abstract void onCreatePreferences(Bundle savedInstanceState, String rootKey);

    // onCreate
    @Override
    public void ۥۢۡ(Bundle savedInstanceState) {
        super.ۥۢۡ(savedInstanceState);
        ۥۣۢ = new PreferenceManager(getActivity());
        ۥۣۢ.fragment = this;
        Bundle args = getArguments();
        onCreatePreferences(savedInstanceState, args == null ? null : args.getString("androidx.preference.PreferenceFragmentCompat.PREFERENCE_ROOT"));
    }

    // requireContext
    public Context ۥ۠۟() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    public PreferenceScreen getPreferenceScreen() {
        return ۥۣۢ.ۥۣ۟;
    }

    public Preference findPreference(CharSequence key) {
        PreferenceScreen screen = getPreferenceScreen();
        return screen == null ? null : screen.ۥۡۦ(key);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(inflater.getContext());
        listView.setId(android.R.id.list);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                shown.get(position).performClick();
                refresh();
            }
        });
        return listView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (ۥۣۤ) {
            bindPreferences();
        }
        ۥۣۥ = true;
    }

    /** The screen's preferences, groups opened, become the list's rows. */
    public void bindPreferences() {
        shown.clear();
        if (getPreferenceScreen() != null) {
            collect(getPreferenceScreen());
        }
        if (listView != null) {
            listView.setAdapter(new BaseAdapter() {
                @Override
                public int getCount() {
                    return shown.size();
                }

                @Override
                public Object getItem(int position) {
                    return shown.get(position);
                }

                @Override
                public long getItemId(int position) {
                    return position;
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    return shown.get(position).getView(parent);
                }
            });
        }
    }

    private void collect(PreferenceGroup group) {
        for (Preference preference : group.children) {
            if (preference instanceof PreferenceGroup) {
                collect((PreferenceGroup) preference);
            } else {
                shown.add(preference);
            }
        }
    }

    /** Draws the rows again after a value changed. */
    public void refresh() {
        if (listView != null && listView.getAdapter() instanceof BaseAdapter) {
            ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
        }
    }

    public boolean onPreferenceTreeClick(Preference preference) {
        return false;
    }

    /** A DialogPreference's dialog; the screens of this module show their own. */
    public void onDisplayPreferenceDialog(Preference preference) {
        throw new IllegalArgumentException("Cannot display dialog for an unknown Preference type: "
                + preference.getClass().getSimpleName());
    }
}
