/*
 * Action mode that forwards title, subtitle and custom-view calls to an ActionBarContextView and
 * passes each lifecycle event to an ActionModeCallback. The constructor builds the MenuBuilder on
 * the bar view's context and registers this as its callback. Item selection then becomes
 * onActionItemClicked, and a menu mode change reruns onPrepareActionMode before opening the bar's
 * overflow menu. finish is guarded by the finished flag, and the custom view is also kept through
 * a weak reference.
 */
package app.hook;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;
import androidx.appcompat.widget.ActionMenuPresenter;

import java.lang.ref.WeakReference;

/**
 * Action mode drawn by an ActionBarContextView. Title, subtitle and custom view live on that view,
 * and menu events from the MenuBuilder arrive through its Callback methods.
 */
public class ContextActionMode extends ActionModeBase implements MenuBuilder.Callback
{
    // Constants consumed by opaque control-flow checks
    private static final int[] closeFlags = {57010712};
    private static final int[] titleFlags = {78603276};
    private static final int[] subtitleFlags = {72727265};
    private static final int[] titleSetFlags = {60458054};
    private static final int[] subtitleLoopFlags = {64557181};
    private static final int[] subtitleSetFlags = {13656937};
    private static final int[] finishFlags = {65256970, 31356047};
    private static final int[] customViewFlags = {15403535};

    /**
     * Used only to resolve string resources in setTitleRes and setSubtitleRes; the menu and
     * inflater use the bar view's context instead.
     */
    public Context context;
    public ActionBarContextView contextView;
    public ActionModeCallback callback;
    public boolean finished;
    public MenuBuilder menu;
    public WeakReference<View> customViewRef;

    private static int unmaskInt(int encoded)
    {
        int[] bytes = new int[4];
        bytes[0] = encoded & 0xFF;
        bytes[1] = (encoded >> 8) & 0xFF;
        bytes[2] = (encoded >> 16) & 0xFF;
        bytes[3] = (encoded >> 24) & 0xFF;
        for (int i = 0; i < bytes.length; i++)
        {
            bytes[i] ^= 0x4a87c854;
        }
        return bytes[0] & 0xFF | (bytes[1] & 0xFF) << 8 | (bytes[2] & 0xFF) << 16 | (bytes[3] & 0xFF) << 24;
    }

    public ContextActionMode(Context context, ActionBarContextView contextView, ActionModeCallback callback, boolean isMenuFocusable)
    {
        this.context = context;
        this.contextView = contextView;
        this.callback = callback;
        MenuBuilder menu = new MenuBuilder(contextView.getContext());
        // IF_ROOM as the default lets new items show directly on the bar when there is space,
        // rather than only in the overflow.
        menu.mDefaultShowAsAction = MenuItem.SHOW_AS_ACTION_IF_ROOM;
        this.menu = menu;
        // Registering this routes the menu's events to onMenuItemSelected and onMenuModeChange.
        menu.mCallback = this;
    }

    @Override
    public boolean isTitleOptional()
    {
        return contextView.mTitleOptional;
    }

    @Override
    public void setSubtitleRes(int resId)
    {
        int n;
        do
        {
            // The id is resolved through the stored context before forwarding; an unknown id makes
            // getString throw Resources.NotFoundException.
            CharSequence str = context.getString(resId);
            contextView.setSubtitle(str);
            n = subtitleSetFlags[0];
        }
        while (n >= 0 && n % (0x4ef1e1b ^ n) == 0);
    }

    @Override
    public void setTitleRes(int resId)
    {
        int n;
        do
        {
            CharSequence str = context.getString(resId);
            contextView.setTitle(str);
            n = titleSetFlags[0];
        }
        while (n >= 0 && n % (0x5f0e646 ^ n) == 0);
    }

    @Override
    public void setTitleOptional(boolean titleOptional)
    {
        // The value goes both to the inherited titleOptionalHint and to the bar view, but
        // isTitleOptional answers from the bar view.
        titleOptionalHint = titleOptional;
        contextView.setTitleOptional(titleOptional);
        int n = titleFlags[0];
        if (n >= 0)
        {
            int masked;
            do
            {
                masked = n & (0x14cccce ^ n);
                n = 77799424;
            }
            while (masked != 77799424);
            return;
        }
    }

    @Override
    public Menu getMenu()
    {
        return menu;
    }

    @Override
    public MenuInflater getMenuInflater()
    {
        // Returns a new inflater on each call, bound to the bar view's context.
        return new ContextMenuInflater(contextView.getContext());
    }

    @Override
    public CharSequence getSubtitle()
    {
        return contextView.getSubtitle();
    }

    @Override
    public CharSequence getTitle()
    {
        return contextView.getTitle();
    }

    @Override
    public void finish()
    {
        // Repeat calls return here, so onDestroyActionMode reaches the callback only once for each
        // mode.
        if (finished)
            return;
        finished = true;
        // 32 is AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED; it announces the mode change to
        // accessibility services before the callback is told.
        contextView.sendAccessibilityEvent(32);
        int n = closeFlags[0];
        if (n >= 0 && n % (0x4ea6418 ^ n) == 57010712)
        {
        }
        callback.onDestroyActionMode(this);
    }

    @Override
    public View getCustomView()
    {
        // Returns null if no view was set, after setCustomView(null), or once the referenced view
        // has been garbage-collected.
        if (customViewRef != null)
            return customViewRef.get();
        return null;
    }

    @Override
    public void invalidate()
    {
        // Asks the callback to prepare the same menu again, so it can update items in place.
        callback.onPrepareActionMode(this, menu);
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item)
    {
        return callback.onActionItemClicked(this, item);
    }

    @Override
    public void onMenuModeChange(MenuBuilder menu)
    {
        int n;
        do
        {
            // Preparation runs again first. Then, if the bar view has an action menu presenter, its
            // overflow menu is shown.
            invalidate();
            n = finishFlags[0];
        }
        while (n >= 0 && n % (0x4499308 ^ n) == 0);
        // The presenter can be null; in that case only the re-preparation above happens, and no
        // overflow menu opens.
        ActionMenuPresenter presenter = contextView.mActionMenuPresenter;
        if (presenter != null)
        {
            presenter.showOverflowMenu();
            int flag = finishFlags[1];
        }
    }

    @Override
    public void setCustomView(View view)
    {
        contextView.setCustomView(view);
        int n = customViewFlags[0];
        if (n >= 0)
        {
            int remainder;
            do
            {
                remainder = n % (0x30ac341 ^ n);
                n = 15403535;
            }
            while (remainder != 15403535);
        }
        // A weak reference means this mode does not keep the view alive by itself, while the bar
        // view still holds it from setCustomView.
        WeakReference<View> weakReference = view != null ? new WeakReference<>(view) : null;
        customViewRef = weakReference;
    }

    @Override
    public void setSubtitle(CharSequence charSequence)
    {
        int n;
        do
        {
            contextView.setSubtitle(charSequence);
            n = subtitleLoopFlags[0];
        }
        while (n >= 0 && (n & (0x551e187 ^ n)) == 0);
    }

    @Override
    public void setTitle(CharSequence title)
    {
        contextView.setTitle(title);
        int n = subtitleFlags[0];
        if (n >= 0)
        {
            int masked;
            do
            {
                masked = n & (0x5df64 ^ n);
                n = 72360065;
            }
            while (masked != 72360065);
            return;
        }
    }
}
