// Stands in for androidx.preference's PreferenceFragmentCompat, with the members the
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
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

public abstract class PreferenceFragmentCompat extends Fragment {
    public PreferenceManager mPreferenceManager;
    public boolean mHavePrefs;
    public boolean mInitDone;
    // Message 1 binds the screen to the list.
    public final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                bindPreferences();
            }
        }
    };
    public ListView listView;

    public abstract void onCreatePreferences(Bundle savedInstanceState, String rootKey);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPreferenceManager = new PreferenceManager(getActivity());
        mPreferenceManager.fragment = this;
        onCreatePreferences(savedInstanceState, null);
    }

    public Context requireContext() {
        return getContext();
    }

    public Preference findPreference(CharSequence key) {
        return mPreferenceManager.mPreferenceScreen.findPreference(key);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = new ListView(inflater.getContext());
        listView.setId(android.R.id.list);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((Preference) parent.getItemAtPosition(position)).performClick();
            }
        });
        return listView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mHavePrefs) {
            bindPreferences();
        }
        mInitDone = true;
    }

    /** The screen's preferences become the list's rows. */
    public void bindPreferences() {
        listView.setAdapter(new ArrayAdapter<Preference>(listView.getContext(), 0, mPreferenceManager.mPreferenceScreen.children) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                return getItem(position).getView(parent);
            }
        });
    }

    /** Draws the rows again after a value changed. */
    public void refresh() {
        ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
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
