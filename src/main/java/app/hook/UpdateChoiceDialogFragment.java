package app.hook;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertController;
import androidx.preference.ListPreference;

/**
 * Single-choice list dialog for a ListPreference. It keeps the checked index together with both
 * arrays so they survive recreation through the saved-state bundle.
 */
public class UpdateChoiceDialogFragment extends androidx.preference.PreferenceDialogFragmentCompat {
    private static int[] dialogClosedGuards = {78058202};
    private static int[] createGuards = {71746030};
    private static int[] saveStateGuards = {3593221, 23285916, 2896105, 42024762};
    private static short[] encodedStrings = {-21581, -21610, -21620, -21621, -21585, -21619, -21606, -21607, -21606,
            -21619, -21606, -21615, -21604, -21606, -21537, -21619, -21606, -21618, -21622, -21610, -21619, -21606,
            -21620, -21537, -21602, -21615, -21537, -21606, -21615, -21621, -21619, -21610, -21606, -21620, -21537,
            -21602, -21619, -21619, -21602, -21626, -21537, -21602, -21615, -21605, -21537, -21602, -21615, -21537,
            -21606, -21615, -21621, -21619, -21626, -21591, -21602, -21613, -21622, -21606, -21620, -21537, -21602,
            -21619, -21619, -21602, -21626, -21551, -24571, -24544, -24518, -24515, -24551, -24517, -24532, -24529,
            -24532, -24517, -24532, -24537, -24534, -24532, -24563, -24544, -24536, -24539, -24538, -24530, -24561,
            -24517, -24536, -24530, -24540, -24532, -24537, -24515, -24473, -24544, -24537, -24531, -24532, -24527,
            -26206, -26233, -26211, -26214, -26178, -26212, -26229, -26232, -26229, -26212, -26229, -26240, -26227,
            -26229, -26198, -26233, -26225, -26238, -26239, -26231, -26200, -26212, -26225, -26231, -26237, -26229,
            -26240, -26214, -26176, -26229, -26240, -26214, -26212, -26233, -26229, -26211, -18258, -18293, -18287,
            -18282, -18254, -18288, -18297, -18300, -18297, -18288, -18297, -18292, -18303, -18297, -18266, -18293,
            -18301, -18290, -18291, -18299, -18268, -18288, -18301, -18299, -18289, -18297, -18292, -18282, -18228,
            -18297, -18292, -18282, -18288, -18277, -18252, -18301, -18290, -18281, -18297, -18287, -23121, -23158,
            -23152, -23145, -23117, -23151, -23162, -23163, -23162, -23151, -23162, -23155, -23168, -23162, -23129,
            -23158, -23166, -23153, -23156, -23164, -23131, -23151, -23166, -23164, -23154, -23162, -23155, -23145,
            -23091, -23158, -23155, -23161, -23162, -23141, -23667, -23640, -23630, -23627, -23663, -23629, -23644,
            -23641, -23644, -23629, -23644, -23633, -23646, -23644, -23675, -23640, -23648, -23635, -23634, -23642,
            -23673, -23629, -23648, -23642, -23636, -23644, -23633, -23627, -23569, -23644, -23633, -23627, -23629,
            -23640, -23644, -23630, -19815, -19780, -19802, -19807, -19835, -19801, -19792, -19789, -19792, -19801,
            -19792, -19781, -19786, -19792, -19823, -19780, -19788, -19783, -19782, -19790, -19821, -19801, -19788,
            -19790, -19784, -19792, -19781, -19807, -19717, -19792, -19781, -19807, -19801, -19796, -19837, -19788,
            -19783, -19808, -19792, -19802};
    public int clickedIndex;
    public CharSequence[] entries;
    public CharSequence[] entryValues;

    /**
     * Same per-byte XOR as in LoaderTask, but only the low byte 0x84 takes effect. For example,
     * 0x00000000 becomes 0x84848484.
     */
    private static int unscrambleInt(int encrypted) {
        int[] b = new int[4];
        b[3] = encrypted >> 24 & 0xff;
        b[2] = encrypted >> 16 & 0xff;
        b[1] = encrypted >> 8 & 0xff;
        b[0] = encrypted & 0xff;
        for (int i = 0; i < b.length; i++) {
            b[i] ^= 0x48b40984;
        }
        return b[0] & 0xff | (b[1] & 0xff) << 8 | (b[2] & 0xff) << 16 | (b[3] & 0xff) << 24;
    }

    // XOR-decodes the slice [start, end) of encodedStrings with the given key
    private static String decode(int start, int end, int key) {
        char[] out = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            out[i] = (char) (encodedStrings[start + i] ^ key);
        }
        return new String(out);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        int guard = createGuards[0];
        if (guard >= 0) {
            while (guard % (0x4de1241 ^ guard) <= 0) {}
        }
        if (bundle == null) {
            ListPreference listPreference = (ListPreference) getPreference();
            // Both arrays must be present, because closing the dialog looks up entryValues at the
            // checked position.
            if (listPreference.mEntries == null || listPreference.mEntryValues == null) {
                throw new IllegalStateException(decode(0, 66, -21505));
            }
            this.clickedIndex = listPreference.findIndexOfValue(listPreference.mValue);
            this.entries = listPreference.mEntries;
            this.entryValues = listPreference.mEntryValues;
        } else {
            // If the index key is missing, the index falls back to 0, the first entry.
            this.clickedIndex = bundle.getInt(decode(66, 100, -24503), 0);
            this.entries = bundle.getCharSequenceArray(decode(100, 136, -26130));
            this.entryValues = bundle.getCharSequenceArray(decode(136, 176, -18206));
        }
    }

    @Override
    public void onDialogClosed(boolean confirmed) {
        if (confirmed) {
            // A negative index means no row is chosen, so the preference is left unchanged.
            int index = this.clickedIndex;
            if (index >= 0) {
                String value = this.entryValues[index].toString();
                ListPreference listPreference = (ListPreference) getPreference();
                // The value is stored only if the preference's check accepts it.
                if (listPreference.callChangeListener(value)) {
                    listPreference.setValue(value);
                    int guard = dialogClosedGuards[0];
                    if (guard >= 0 && guard % (0x42c97c0 ^ guard) == 4909578) {}
                }
            }
        }
    }

    @Override
    public void onPrepareDialogBuilder(androidx.appcompat.app.AlertDialog.Builder builder) {
        CharSequence[] items = this.entries;
        int checkedIndex = this.clickedIndex;
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            private static int[] guardValues = {49234307};

            private static int unscrambleInt(int encrypted) {
                int[] b = new int[4];
                b[3] = encrypted >> 24 & 0xff;
                b[2] = encrypted >> 16 & 0xff;
                b[1] = encrypted >> 8 & 0xff;
                b[0] = encrypted & 0xff;
                for (int i = 0; i < b.length; i++) {
                    b[i] ^= 0xcaf34477;
                }
                return b[0] & 0xff | (b[1] & 0xff) << 8 | (b[2] & 0xff) << 16 | (b[3] & 0xff) << 24;
            }

            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                UpdateChoiceDialogFragment fragment = UpdateChoiceDialogFragment.this;
                // Records the tapped row, then reports -1, DialogInterface.BUTTON_POSITIVE. A tap
                // on a row therefore counts as confirming, and no separate OK press is needed.
                fragment.clickedIndex = which;
                fragment.onClick(dialogInterface, -1);
                int guard = guardValues[0];
                dialogInterface.dismiss();
            }
        };
        // Writes the items, the row listener and the checked position straight into the builder's
        // parameters. The two nulls clear two more of those parameters.
        AlertController.AlertParams params = builder.P;
        params.mItems = items;
        params.mOnClickListener = listener;
        params.mCheckedItem = checkedIndex;
        params.mIsSingleChoice = true;
        params.mPositiveButtonText = null;
        params.mPositiveButtonListener = null;
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // Saves the index and both arrays under the keys that onCreate reads back, so a recreated
        // dialog shows the same list and selection.
        super.onSaveInstanceState(bundle);
        int guard = saveStateGuards[0];
        int index = this.clickedIndex;
        bundle.putInt(decode(176, 210, -23069), index);
        int guard2 = saveStateGuards[1];
        if (guard2 >= 0 && guard2 % (0x6d9ec9 ^ guard2) == 5538375) {}
        CharSequence[] savedEntries = this.entries;
        bundle.putCharSequenceArray(decode(210, 246, -23615), savedEntries);
        int guard3 = saveStateGuards[2];
        if (guard3 >= 0 && guard3 % (0x28aec5b ^ guard3) == 2896105) {}
        CharSequence[] savedValues = this.entryValues;
        bundle.putCharSequenceArray(decode(246, 286, -19755), savedValues);
        int guard4 = saveStateGuards[3];
        if (guard4 >= 0) {
            while ((guard4 & (0x513c301 ^ guard4)) <= 0) {}
        }
    }
}
