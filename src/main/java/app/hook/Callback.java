package app.hook;

import android.annotation.SuppressLint;

/**
 * Receives a single result value.
 */
public interface Callback<O> {

  /**
   * Delivers the result.
   *
   * @param response the result value
   */
  void onResult(@SuppressLint("UnknownNullness") O response);
}
