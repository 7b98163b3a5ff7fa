// Stands in for androidx.preference's PreferenceInflater: builds the Preference tree of a
// preference XML, each element made by its class's (Context, AttributeSet) constructor; a name
// without a package is one of androidx.preference.
package app.hook;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Xml;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;

import org.xmlpull.v1.XmlPullParser;

public final class PreferenceXmlInflater {
    public final Context context;

    public PreferenceXmlInflater(Context context, PreferenceManager manager) {
        this.context = context;
    }

    public Preference inflate(XmlPullParser parser, PreferenceGroup root) {
        try {
            AttributeSet attrs = Xml.asAttributeSet(parser);
            int type;
            while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
            }
            Preference top = create(parser.getName(), attrs);
            if (top instanceof PreferenceGroup) {
                inflateChildren(parser, (PreferenceGroup) top, attrs);
            }
            return top;
        } catch (Exception e) {
            throw new IllegalStateException("preference XML: " + parser.getPositionDescription(), e);
        }
    }

    private void inflateChildren(XmlPullParser parser, PreferenceGroup group, AttributeSet attrs) throws Exception {
        int depth = parser.getDepth();
        int type;
        while (((type = parser.next()) != XmlPullParser.END_TAG || parser.getDepth() > depth)
                && type != XmlPullParser.END_DOCUMENT) {
            if (type == XmlPullParser.START_TAG) {
                Preference child = create(parser.getName(), attrs);
                group.addPreference(child);
                if (child instanceof PreferenceGroup) {
                    inflateChildren(parser, (PreferenceGroup) child, attrs);
                }
            }
        }
    }

    private Preference create(String name, AttributeSet attrs) throws Exception {
        String className = name.indexOf('.') < 0 ? "androidx.preference." + name : name;
        return (Preference) Class.forName(className).getConstructor(Context.class, AttributeSet.class)
                .newInstance(context, attrs);
    }
}
