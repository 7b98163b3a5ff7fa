/*
 * Android Handler subclass that adds no behaviour or overrides.
 */
package app.hook;

import android.annotation.SuppressLint;
import android.os.Handler;

@SuppressLint("HandlerLeak")
public final class MessageHandler extends Handler {
}
