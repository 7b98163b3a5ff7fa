// Stand-in for the Xposed framework's load-package callback: what a module's entry is handed.
package de.robv.android.xposed.callbacks;

public final class XC_LoadPackage {

    private XC_LoadPackage() {
    }

    public static final class LoadPackageParam {
        public String packageName;
        public ClassLoader classLoader;
    }
}
