// Stands in for the androidx.fragment class (R8 name c_2) whose animation cancel listener AnimatorEndRunner is; nothing is read from it.
package androidx.fragment.app;

public class c_2 {
}
