package app.hook;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

/**
 * A link click in the announcement card: opens the link's address in a browser.
 */
public final class LinkClickListener implements BiConverter<String, View, Placeholder> {
    public final TextView textView;

    public LinkClickListener(TextView textView) {
        this.textView = textView;
    }

    @Override
    public Placeholder apply(String url, View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        textView.getContext().startActivity(intent);
        return Placeholder.INSTANCE;
    }
}
