/*
 * Serves two listener roles around one stored value: for a check change it casts the value to
 * PersonInfo, logs the new state and stores it with setChoose; for an edit-text bind it casts it
 * to text for the hint. A value of the wrong type for the role throws ClassCastException.
 */
package app.hook;

import android.widget.EditText;

import androidx.preference.EditTextPreference;

import com.calvazo.fishhelper.bean.PersonInfo;

public final class PersonChoiceListener implements EditTextPreference.OnBindEditTextListener, CheckToggleView.OnCheckedChangeListener {
    public final Object person;
    private static int[] chooseSeeds = {11704966, 29668948, 12592885};
    private static short[] encodedStrings = {9011, 9086, 9059, 9074, 9082, 9054, 9081, 9073, 9080, 16791, 21778, 31996, 28235, 3696};

    public PersonChoiceListener(Object person) {
        this.person = person;
    }

    public void onCheckedChanged(boolean chosen) {
        int loopSeed;
        do {
            PersonInfo info = (PersonInfo) this.person;
            // Fails fast when the listener was built with null, before anything is logged or
            // changed.
            Preconditions.checkNotNull(info, decodeString(0, 9, 8983));
            int seed = chooseSeeds[0];
            if (seed >= 0) {
                int remainder;
                do {
                    remainder = seed % (0x5391c2c ^ seed);
                    seed = 11704966;
                } while (remainder != 11704966);
            }
            Logger.INSTANCE.log(Preconditions.concat(decodeString(9, 14, 3658), chosen));
            int spareSeed = chooseSeeds[1];
            // The checked state is stored only after the log line, so an exception from logging
            // leaves the person unchanged.
            info.setChoose(chosen);
            loopSeed = chooseSeeds[2];
        } while (loopSeed >= 0 && (loopSeed & (0x628759 ^ loopSeed)) == 0);
    }

    /**
     * As an edit preference's bind listener (SettingsFragment.bindEditPreference), person is the
     * text given there; it becomes the field's hint.
     */
    @Override
    public void onBindEditText(EditText editText) {
        editText.setHint((CharSequence) this.person);
    }

    /**
     * start is inclusive and end exclusive; each short is XORed with key and narrowed to a char,
     * so an end below start throws NegativeArraySizeException.
     */
    private static String decodeString(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            chars[i] = (char) (encodedStrings[start + i] ^ key);
        }
        return new String(chars);
    }

    /**
     * The masks keep only the key's low byte, 0x44, for each byte.
     */
    private static int mixSeed(int value) {
        int[] parts = new int[4];
        parts[3] = (value >> 24) & 0xff;
        parts[2] = (value >> 16) & 0xff;
        parts[1] = (value >> 8) & 0xff;
        parts[0] = value & 0xff;

        // XORs each of the 4 bytes with key 0xf061f344
        for (int i = 0; i < parts.length; i++) {
            parts[i] ^= 0xf061f344;
        }

        return (parts[0] & 0xff) |
                ((parts[1] & 0xff) << 8) |
                ((parts[2] & 0xff) << 16) |
                ((parts[3] & 0xff) << 24);
    }
}
