// Stands in for androidx.preference's EditTextPreferenceDialogFragmentCompat (R8 name a): the
// dialog fragment of an EditTextPreference, on PreferenceDialogFragmentCompat (b).
package androidx.preference;

public abstract class a extends b {
}
