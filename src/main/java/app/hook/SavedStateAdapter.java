/*
 * Supplies saved state to the AndroidX registry by building a new Bundle on each call and letting
 * the owner's instance write into it.
 */
package app.hook;

import android.os.Bundle;

import androidx.savedstate.SavedStateRegistry;

public class SavedStateAdapter implements SavedStateRegistry.SavedStateProvider {

  public final HostBinding owner;

  public SavedStateAdapter(HostBinding owner) {
    this.owner = owner;
  }

  @Override
  public Bundle saveState() {
    Bundle bundle = new Bundle();
    owner.getInstance().save(bundle);

    return bundle;
  }

}
