// Stands in for androidx.preference's ListPreference with the minified members the tree uses.
package androidx.preference;

public class ListPreference extends DialogPreference {
    // mEntries, mEntryValues, mValue
    public CharSequence[] ۥۣ۠;
    public CharSequence[] ۥۣۡ;
    public String ۥۣۢ;

    // findIndexOfValue
    public int ۥۡۦ(String value) {
        if (value != null && ۥۣۡ != null) {
            for (int i = ۥۣۡ.length - 1; i >= 0; i--) {
                if (value.contentEquals(ۥۣۡ[i])) {
                    return i;
                }
            }
        }
        return -1;
    }

    // setValue
    public void ۥۡۨ(String value) {
        ۥۣۢ = value;
    }
}
