// Stands in for androidx.preference's EditTextPreferenceDialogFragmentCompat: the dialog fragment
// of an EditTextPreference, on PreferenceDialogFragmentCompat.
package androidx.preference;

public abstract class EditTextPreferenceDialogFragmentCompat extends PreferenceDialogFragmentCompat {
}
