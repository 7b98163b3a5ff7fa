package app.hook;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Bundle;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

/**
 * Base for preference screens. Subclasses only supply getPreferencesResId.
 */
public abstract class SettingsFragment extends PreferenceFragmentCompat {
    private static int[] bindGuards = new int[]{1919069, 70931881};
    private static int[] findGuards = new int[]{78078534, 63910555};
    private static int[] createGuards = new int[]{7053517, 78932322, 17217585};
    private static short[] encodedChars = new short[]{-18090, -18060, -18077, -18080, -18077, -18060, -18077, -18072, -18075, -18077, -18138, -18071, -18076, -18068, -18077, -18075, -18062, -18138, -18063, -18065, -18062, -18066, -18138, -18067, -18077, -18049, -18138, -19572, -19515, -19489, -19572, -19518, -19517, -19496, -19572, -19507, -19572, -19460, -19490, -19511, -19510, -19511, -19490, -19511, -19518, -19505, -19511, -19457, -19505, -19490, -19511, -19511, -19518, -17301, -17321, -17322, -17332, -17377, -17332, -17321, -17328, -17334, -17325, -17317, -17377, -17315, -17318, -17377, -17316, -17314, -17325, -17325, -17318, -17317, -17377, -17314, -17319, -17333, -17318, -17331, -17377, -17332, -17334, -17329, -17318, -17331, -17391, -17328, -17327, -17284, -17331, -17318, -17314, -17333, -17318, -17391, -17894, -17889, -17910, -17889, -17126, -17100, -17105, -17141, -17128, -17093, -17044, -17148, -17121, -17138, -17048, -17125, -17126, -17109, -17055, -17055, -19450, -19419, -19453, -19418, -19446, -19453, -19329, -19329};

    // XML resource that holds this screen's preferences.
    public abstract int getPreferencesResId();

    public final void bindEditPreference(EditTextPreference editTextPreference, String hint) {
        // Both decoded strings are discarded. The only lasting effect is the listener assignment,
        // which replaces whatever editTextPreference.mOnBindEditTextListener held.
        StringDecoder.decode(decode(100, 116, -17060));
        int i = bindGuards[0];
        if (i >= 0) {
            while ((i & (0x5256a8c ^ i)) <= 0) {
            }
        }
        StringDecoder.decode(decode(116, 124, -19390));
        int i1 = bindGuards[1];
        editTextPreference.mOnBindEditTextListener = new PersonChoiceListener(hint);
    }

    public final <T> T findTarget(ConfigOption hookTarget) {
        Preconditions.checkNotNullParameter(hookTarget, decode(96, 100, -17794));
        int i = findGuards[0];
        if (i >= 0) {
            while ((i & (0x5678943 ^ i)) <= 0) {
            }
        }
        // The key must exist in the installed hierarchy, or checkNotNull fails. Call this only
        // after onCreatePreferences has run.
        Preference preference = findPreference(hookTarget.key);
        Preconditions.checkNotNull(preference);
        int i1 = findGuards[1];
        if (i1 >= 0) {
            int i2;
            do {
                i2 = i1 % (0x5ead025 ^ i1);
                i1 = 63910555;
            } while (i2 != 63910555);
            // The cast is unchecked, so a wrong T shows up as ClassCastException at the caller's
            // assignment, not here.
            return (T) preference;
        }
        return (T) preference;
    }

    // Inflates the preferences XML and installs the requested screen as root.
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        int i;
        do {
            int resId = getPreferencesResId();
            PreferenceManager manager = this.mPreferenceManager;
            // Nothing can be inflated without a manager, so this fails at once.
            if (manager == null) {
                throw new RuntimeException(decode(53, 96, -17345));
            }
            Context context = requireContext();
            // mNoCommit stays true from here through the editor apply below and is cleared afterwards.
            // Inflation must stay inside that window.
            manager.mNoCommit = true;
            PreferenceXmlInflater inflater = new PreferenceXmlInflater(context, manager);
            XmlResourceParser xml = context.getResources().getXml(resId);
            Preference inflated;
            try {
                inflated = inflater.inflate(xml, null);
            } finally {
                // The parser is closed in finally so it is released even when inflation throws.
                xml.close();
            }
            // The XML root must be a PreferenceScreen, or this cast throws ClassCastException.
            PreferenceScreen preferenceScreen = (PreferenceScreen) inflated;
            Preference preference = preferenceScreen;
            preference.onAttachedToHierarchy(manager);
            int i2 = createGuards[0];
            if (i2 >= 0) {
                int i3;
                do {
                    i3 = i2 % (0x4355ea6 ^ i2);
                    i2 = 7053517;
                } while (i3 != 7053517);
            }
            SharedPreferences.Editor editor = manager.mEditor;
            // Edits made during inflation are applied before mNoCommit is cleared. A null editor means
            // there is nothing to apply.
            if (editor != null) {
                editor.apply();
            }
            int changed = 0;
            manager.mNoCommit = false;
            // With a key, the nested preference must itself be a PreferenceScreen. The exception
            // message includes rootKey.
            if (rootKey != null) {
                preference = preferenceScreen.findPreference(rootKey);
                if (!(preference instanceof PreferenceScreen)) {
                    throw new IllegalArgumentException(TextBuilders.joinThree(decode(0, 27, -18170), rootKey, decode(27, 53, -19540)));
                }
            }
            PreferenceScreen preferenceScreen2 = (PreferenceScreen) preference;
            PreferenceManager preferenceManager = this.mPreferenceManager;
            PreferenceGroup preferenceGroup = preferenceManager.mPreferenceScreen;
            // Installing the same screen again returns early without posting a message.
            if (preferenceScreen2 != preferenceGroup) {
                if (preferenceGroup != null) {
                    preferenceGroup.onDetached();
                    int i4 = createGuards[1];
                    if (i4 >= 0 && i4 % (0x4afa853 ^ i4) == 718375) {
                    }
                }
                preferenceManager.mPreferenceScreen = preferenceScreen2;
                changed = 1;
            }
            if (changed == 0 || preferenceScreen2 == null) {
                return;
            }
            this.mHavePrefs = true;
            // Message 1 is posted only when mInitDone is set and none is pending, so repeated calls
            // never queue duplicates.
            if (!this.mInitDone || this.mHandler.hasMessages(1)) {
                return;
            }
            this.mHandler.obtainMessage(1).sendToTarget();
            i = createGuards[2];
        } while (i >= 0 && (i & (0xd94582 ^ i)) == 0);
    }

    // Rebuilds a string from a slice of encodedChars, XOR-ed with the key.
    private static String decode(int start, int end, int key) {
        // start is inclusive and end exclusive. The offsets used above must match encodedChars.
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            chars[i] = (char) (encodedChars[start + i] ^ key);
        }
        return new String(chars);
    }

    // Scrambles each byte of the value with a fixed XOR mask.
    private static int xorMask(int i) {
        // Only the mask's low byte 0xa4 survives the & 255.
        int[] iArr = new int[4];
        iArr[3] = (i >> 24) & 255;
        iArr[2] = (i >> 16) & 255;
        iArr[1] = (i >> 8) & 255;
        iArr[0] = i & 255;
        for (int i2 = 0; i2 < iArr.length; i2++) {
            iArr[i2] ^= 0x6e09eaa4;
        }
        return (iArr[0] & 255) | ((iArr[1] & 255) << 8) | ((iArr[2] & 255) << 16) | ((iArr[3] & 255) << 24);
    }
}
