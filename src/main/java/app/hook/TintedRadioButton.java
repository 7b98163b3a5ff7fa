/*
 * A RadioButton that tints its button drawable and its background and adds text handling, each
 * done by a helper object built from the same layout attributes. The view's own setters and state
 * changes forward into the matching helper. The public support getters and setters expose the tint
 * list and mode of each.
 */
package app.hook;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

public class TintedRadioButton extends RadioButton {
  public final BackgroundTintHelper backgroundTintHelper;

  public final ButtonTintHelper buttonTintHelper;

  public final TextHelper textHelper;


  public TintedRadioButton(final Context context, final AttributeSet attrs,
                           final int defStyleAttr) {
    // A static call inside the super argument is the only way to run code before the superclass
    // constructor. The helpers are built only after that constructor returns.
    super(checkContext(context), attrs, defStyleAttr);

    ViewBinder.bind(this, getContext());

    this.buttonTintHelper = new ButtonTintHelper(this);
    this.buttonTintHelper.loadFromAttributes(attrs, defStyleAttr);

    this.backgroundTintHelper = new BackgroundTintHelper(this);
    this.backgroundTintHelper.loadFromAttributes(attrs, defStyleAttr);

    this.textHelper = new TextHelper(this);
    this.textHelper.loadFromAttributes(attrs, defStyleAttr);
  }

  // Runs the context check before the superclass constructor, passing the context on unchanged.
  private static Context checkContext(final Context context) {
    AppContextWrapper.wrap(context);
    return context;
  }

  /**
   * The superclass constructor can call this before the helper fields are assigned, so a null
   * helper is skipped. skipDrawable alternates: a call with it clear sets it and tints, and the
   * next call clears it without tinting.
   */
  @Override
  public void setButtonDrawable(final Drawable buttonDrawable) {
    super.setButtonDrawable(buttonDrawable);
    if (this.buttonTintHelper != null) {
      if (this.buttonTintHelper.skipDrawable) {
        this.buttonTintHelper.skipDrawable = false;
      } else {
        this.buttonTintHelper.skipDrawable = true;
        this.buttonTintHelper.applyTint();
      }
    }
  }

  /**
   * Also reached from the superclass constructor while the helpers are still null, which is the
   * window the null checks guard.
   */
  @Override
  public void drawableStateChanged() {
    super.drawableStateChanged();

    if (this.backgroundTintHelper != null) {
      this.backgroundTintHelper.applyTint();
    }

    if (this.textHelper != null) {
      this.textHelper.updateDrawableState();
    }

  }

  @Override
  public int getCompoundPaddingLeft() {
    return super.getCompoundPaddingLeft();
  }

  @Override
  public void setBackgroundDrawable(final Drawable background) {
    super.setBackgroundDrawable(background);
    if (this.backgroundTintHelper != null) {
      this.backgroundTintHelper.onSetBackgroundDrawable();
    }
  }

  @Override
  public void setBackgroundResource(final int backgroundRes) {
    super.setBackgroundResource(backgroundRes);
    if (this.backgroundTintHelper != null) {
      this.backgroundTintHelper.onSetBackgroundResource(backgroundRes);
    }
  }

  /**
   * Resolves the id through AppCompatResources and goes through the drawable overload, so the tint
   * step above also runs for resource ids.
   */
  @Override
  public void setButtonDrawable(final int resId) {
    setButtonDrawable(AppCompatResources.getDrawable(getContext(), resId));
  }

  public void setSupportBackgroundTintList(final ColorStateList tint) {
    if (this.backgroundTintHelper != null) {
      this.backgroundTintHelper.setTintList(tint);
    }
  }

  /**
   * Each support getter returns null whenever its helper is null.
   */
  public ColorStateList getSupportBackgroundTintList() {
    return this.backgroundTintHelper != null ? this.backgroundTintHelper.getTintList() : null;
  }

  public void setSupportBackgroundTintMode(final PorterDuff.Mode tintMode) {
    if (this.backgroundTintHelper != null) {
      this.backgroundTintHelper.setTintMode(tintMode);
    }
  }

  public PorterDuff.Mode getSupportBackgroundTintMode() {
    return this.backgroundTintHelper != null ? this.backgroundTintHelper.getTintMode() : null;
  }

  /**
   * Sets hasTintList alongside the list, then reapplies the tint right away.
   */
  public void setSupportButtonTintList(final ColorStateList tint) {
    if (this.buttonTintHelper != null) {
      this.buttonTintHelper.tintList = tint;
      this.buttonTintHelper.hasTintList = true;
      this.buttonTintHelper.applyTint();
    }
  }

  public ColorStateList getSupportButtonTintList() {
    return this.buttonTintHelper != null ? this.buttonTintHelper.tintList : null;
  }

  public void setSupportButtonTintMode(final PorterDuff.Mode tintMode) {
    if (this.buttonTintHelper != null) {
      this.buttonTintHelper.tintMode = tintMode;
      this.buttonTintHelper.hasTintMode = true;
      this.buttonTintHelper.applyTint();
    }
  }

  public PorterDuff.Mode getSupportButtonTintMode() {
    return this.buttonTintHelper != null ? this.buttonTintHelper.tintMode : null;
  }
}
