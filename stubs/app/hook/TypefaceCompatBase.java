// Stands in for androidx.core's TypefaceCompatBaseImpl: typefaces from font resources, handed on to the framework.
package app.hook;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

public class TypefaceCompatBase {
    // createFromFontFamilyFilesResourceEntry: the entry's files are not kept here, so there is no typeface.
    public Typeface createFromResources(Context context, FontResourceParser.FileFontFamily entry, Resources resources,
                                        int style) {
        return null;
    }

    // createFromResourcesFontFile
    public Typeface createFromResourcesFile(Context context, Resources resources, int id, String path, int style) {
        return resources.getFont(id);
    }
}
