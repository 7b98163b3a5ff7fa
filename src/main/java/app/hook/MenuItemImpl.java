/*
 * Implements a standalone menu item that stores its title, texts, shortcuts, intent, icon and
 * tint, and packs checkable, checked, hidden and enabled into one flags int. Setters return this
 * for chaining. The icon and tint setters all call applyIconTint, so the icon ends up tinted
 * whichever order icon and tint are set in. Identity is fixed: the item id is android.R.id.home,
 * and group and order are 0. Action views, action providers and the expand listener throw
 * UnsupportedOperationException, while the click listener and show-as-action calls do nothing.
 */
package app.hook;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

public class MenuItemImpl implements MenuItemBase {
    public Context context;
    public CharSequence title;
    public CharSequence contentDescription;
    public CharSequence tooltipText;
    public char numericShortcut;
    /**
     * The modifier defaults to Ctrl and keeps that value until a setter that takes modifiers
     * replaces it.
     */
    public int numericModifiers = KeyEvent.META_CTRL_ON;
    public char alphabeticShortcut;
    public int alphabeticModifiers = KeyEvent.META_CTRL_ON;
    public CharSequence titleCondensed;
    public Intent intent;
    public Drawable icon;
    /**
     * Starts with only ENABLED set, so a new item is enabled, visible, unchecked and not
     * checkable.
     */
    public int flags = ENABLED;
    public ColorStateList iconTintList = null;
    public PorterDuff.Mode iconTintMode = null;
    /**
     * These booleans record that a tint was set at all, so setting a null tint list still counts
     * and clears the icon's tint in applyIconTint.
     */
    public boolean hasIconTint = false;
    public boolean hasIconTintMode = false;

    /**
     * Only context and title are kept; group, id and categoryOrder are dropped, which is why their
     * getters return constants.
     */
    public MenuItemImpl(Context context, int group, int id, int categoryOrder, CharSequence title) {
        this.context = context;
        this.title = title;
    }

    @Override
    public MenuItem setTitle(int title) {
        // Resolves the string resource id through the stored context; an unknown id makes
        // getString throw Resources.NotFoundException.
        this.title = context.getResources().getString(title);
        return this;
    }

    @Override
    public MenuItem setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    @Override
    public MenuItem setTitleCondensed(CharSequence title) {
        this.titleCondensed = title;
        return this;
    }

    @Override
    public MenuItemBase setContentDescription(CharSequence contentDescription) {
        this.contentDescription = contentDescription;
        return this;
    }

    @Override
    public MenuItemBase setTooltipText(CharSequence tooltipText) {
        this.tooltipText = tooltipText;
        return this;
    }

    @Override
    public MenuItem setIcon(int icon) {
        // Loads the drawable through AppCompatResources, then reapplies any tint already set, so a
        // later icon picks up an earlier tint.
        this.icon = AppCompatResources.getDrawable(context, icon);
        applyIconTint();
        return this;
    }

    @Override
    public MenuItem setIcon(Drawable icon) {
        this.icon = icon;
        applyIconTint();
        return this;
    }

    @Override
    public MenuItem setIconTintList(ColorStateList tintList) {
        this.iconTintList = tintList;
        hasIconTint = true;
        applyIconTint();
        return this;
    }

    @Override
    public MenuItem setIconTintMode(PorterDuff.Mode tintMode) {
        this.iconTintMode = tintMode;
        hasIconTintMode = true;
        applyIconTint();
        return this;
    }

    /**
     * Does nothing when there is no icon or no tint was ever set. mutate() gives this drawable its
     * own state, so tinting it leaves other drawables from the same resource unchanged. Only the
     * properties actually set are applied.
     */
    public final void applyIconTint() {
        if (icon != null && (hasIconTint || hasIconTintMode)) {
            icon = icon.mutate();
            if (hasIconTint) {
                icon.setTintList(iconTintList);
            }
            if (hasIconTintMode) {
                icon.setTintMode(iconTintMode);
            }
        }
    }

    @Override
    public MenuItem setAlphabeticShortcut(char alphaChar) {
        // Alphabetic shortcuts are stored in lower case; for example, 'Q' is kept as 'q'.
        this.alphabeticShortcut = Character.toLowerCase(alphaChar);
        return this;
    }

    @Override
    public MenuItem setAlphabeticShortcut(char alphaChar, int alphaModifiers) {
        this.alphabeticShortcut = Character.toLowerCase(alphaChar);
        // normalizeMetaState adds the generic modifier bit when only a left or right variant is
        // given; for example, META_SHIFT_LEFT_ON also gains META_SHIFT_ON.
        this.alphabeticModifiers = KeyEvent.normalizeMetaState(alphaModifiers);
        return this;
    }

    @Override
    public MenuItem setNumericShortcut(char numericShortcut) {
        this.numericShortcut = numericShortcut;
        return this;
    }

    @Override
    public MenuItem setNumericShortcut(char numericShortcut, int numericModifiers) {
        this.numericShortcut = numericShortcut;
        this.numericModifiers = KeyEvent.normalizeMetaState(numericModifiers);
        return this;
    }

    /**
     * Leaves both modifier fields unchanged; only the four-argument form replaces them.
     */
    @Override
    public MenuItem setShortcut(char numericChar, char alphaChar) {
        this.numericShortcut = numericChar;
        this.alphabeticShortcut = Character.toLowerCase(alphaChar);
        return this;
    }

    @Override
    public MenuItem setShortcut(char numericChar, char alphaChar, int numericModifiers, int alphaModifiers) {
        this.numericShortcut = numericChar;
        this.numericModifiers = KeyEvent.normalizeMetaState(numericModifiers);
        this.alphabeticShortcut = Character.toLowerCase(alphaChar);
        this.alphabeticModifiers = KeyEvent.normalizeMetaState(alphaModifiers);
        return this;
    }

    @Override
    public MenuItem setIntent(Intent intent) {
        this.intent = intent;
        return this;
    }

    @Override
    public MenuItem setChecked(boolean checked) {
        // Clears the CHECKED bit, then sets it again only when checked, leaving the other bits
        // alone; for example, flags 0x11 with checked true becomes 0x13.
        flags = (flags & ~CHECKED) | (checked ? CHECKED : 0);
        return this;
    }

    @Override
    public MenuItem setVisible(boolean visible) {
        // The bit is inverted: visible clears HIDDEN, so isVisible tests that the bit is absent.
        flags = (flags & ~HIDDEN) | (visible ? 0 : HIDDEN);
        return this;
    }

    @Override
    public MenuItem setEnabled(boolean enabled) {
        flags = (flags & ~ENABLED) | (enabled ? ENABLED : 0);
        return this;
    }

    @Override
    public MenuItem setCheckable(boolean checkable) {
        flags = (flags & ~CHECKABLE) | (checkable ? CHECKABLE : 0);
        return this;
    }

    @Override
    public MenuItem setOnMenuItemClickListener(MenuItem.OnMenuItemClickListener listener) {
        // The listener is discarded, so no click callback is ever invoked through this item.
        return this;
    }

    @Override
    public MenuItem setActionView(int actionView) {
        throw new UnsupportedOperationException();
    }

    @Override
    public MenuItem setActionView(View actionView) {
        throw new UnsupportedOperationException();
    }

    @Override
    public MenuItem setShowAsActionFlags(int actionEnum) {
        return this;
    }

    @Override
    public void setShowAsAction(int actionEnum) {
    }

    @Override
    public View getActionView() {
        return null;
    }

    @Override
    public boolean expandActionView() {
        return false;
    }

    @Override
    public boolean collapseActionView() {
        return false;
    }

    @Override
    public MenuItem setOnActionExpandListener(MenuItem.OnActionExpandListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isActionViewExpanded() {
        return false;
    }

    @Override
    public MenuItem setActionProvider(ActionProvider actionProvider) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ActionProvider getActionProvider() {
        throw new UnsupportedOperationException();
    }

    @Override
    public MenuItemBase setMenuView(MenuItemCallback itemView) {
        throw new UnsupportedOperationException();
    }

    @Override
    public MenuItemCallback getMenuView() {
        return null;
    }

    @Override
    public int getAlphabeticModifiers() {
        return alphabeticModifiers;
    }

    @Override
    public char getAlphabeticShortcut() {
        return alphabeticShortcut;
    }

    @Override
    public CharSequence getContentDescription() {
        return contentDescription;
    }

    @Override
    public int getGroupId() {
        return 0;
    }

    @Override
    public Drawable getIcon() {
        return icon;
    }

    @Override
    public ColorStateList getIconTintList() {
        return iconTintList;
    }

    @Override
    public PorterDuff.Mode getIconTintMode() {
        return iconTintMode;
    }

    @Override
    public Intent getIntent() {
        return intent;
    }

    @Override
    public int getItemId() {
        // Reports the home id whatever id was passed to the constructor.
        return android.R.id.home;
    }

    @Override
    public ContextMenu.ContextMenuInfo getMenuInfo() {
        return null;
    }

    @Override
    public int getNumericModifiers() {
        return numericModifiers;
    }

    @Override
    public char getNumericShortcut() {
        return numericShortcut;
    }

    @Override
    public int getOrder() {
        return 0;
    }

    @Override
    public SubMenu getSubMenu() {
        return null;
    }

    @Override
    public CharSequence getTitle() {
        return title;
    }

    @Override
    public CharSequence getTitleCondensed() {
        // Falls back to the full title when no condensed title has been set.
        return titleCondensed != null ? titleCondensed : title;
    }

    @Override
    public CharSequence getTooltipText() {
        return tooltipText;
    }

    @Override
    public boolean hasSubMenu() {
        return false;
    }

    @Override
    public boolean isCheckable() {
        return (flags & CHECKABLE) != 0;
    }

    @Override
    public boolean isChecked() {
        return (flags & CHECKED) != 0;
    }

    @Override
    public boolean isEnabled() {
        return (flags & ENABLED) != 0;
    }

    @Override
    public boolean isVisible() {
        return (flags & HIDDEN) == 0;
    }

    /**
     * Each flag constant is a distinct single bit, so the setters can set or clear one without
     * touching the others.
     */
    private static final int CHECKABLE = 0x00000001;

    private static final int CHECKED = 0x00000002;

    private static final int HIDDEN = 0x00000008;

    private static final int ENABLED = 0x00000010;

    private static int salts = 0x32e23abc;
    private static int unmaskFlags(int masked) {
        int[] bytes = new int[4];
        bytes[3] = (masked >> 24) & 0xFF;
        bytes[2] = (masked >> 16) & 0xFF;
        bytes[1] = (masked >> 8) & 0xFF;
        bytes[0] = (masked) & 0xFF;
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= salts;
        }
        return (bytes[0] & 0xFF) |
               ((bytes[1] & 0xFF) << 8) |
               ((bytes[2] & 0xFF) << 16) |
               ((bytes[3] & 0xFF) << 24);
    }
}
