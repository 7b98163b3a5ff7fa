/*
 * Carries an int result code and an optional Intent through a Parcel, and gives a readable text
 * form of both. writeToParcel writes the code, then a 1 or 0 presence flag, then the Intent. The
 * Parcel constructor, reached through CREATOR, reads them back in that same order, so the two must
 * change together.
 */
package app.hook;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint("BanParcelableUsage")
public final class IntentParcel implements Parcelable {
  // XOR-masked characters of the toString() texts, read through decode()
  private static short[] ENCODED = {23853, 23823, 23832, 23813, 23834, 23813, 23832, 23829, 23870, 23817, 23839, 23833,
      23808, 23832, 23831, 23838, 23817, 23839, 23833, 23808, 23832, 23855, 23811, 23816, 23817, 23889, 23555,
      23572, 23554, 23556, 23581, 23557, 23566, 23570, 23568, 23583, 23570, 23572, 23581, 23572, 23573, 18536,
      18559, 18537, 18543, 18550, 18542, 18533, 18549, 18545, 20732, 20720, 20660, 20657, 20644, 20657, 20717};

  public final int resultCode;

  public final Intent intent;

  public IntentParcel(final int resultCode, final Intent intent) {
    this.resultCode = resultCode;
    this.intent = intent;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public String toString() {
    // Codes -1 and 0 each get their own stored text from the table. Any other code, such as 5, is
    // appended as its digits "5", then the Intent follows.
    return TextBuilders.startBuilder(decode(0, 26, 23916))
        .append(resultCode == -1
            ? decode(41, 50, 18490)
            : resultCode == 0
                ? decode(26, 41, 23633)
                : String.valueOf(resultCode))
        .append(decode(50, 57, 20688))
        .append(intent)
        .append('}')
        .toString();
  }

  /**
   * Builds a string of end minus start chars, each being the table entry at start plus index XORed
   * with key. End is exclusive, so decode(0, 26, ...) yields 26 chars.
   */
  private static String decode(int start, int end, int key) {
    char[] chars = new char[end - start];
    for (int index = 0; index < end - start; index++) {
      chars[index] = (char) (ENCODED[start + index] ^ key);
    }
    return new String(chars);
  }

  @Override
  public void writeToParcel(final Parcel dest, final int flags) {
    dest.writeInt(this.resultCode);
    // The flag lets a null Intent round-trip: the reader sees 0 and restores null without reading
    // any further.
    dest.writeInt(intent != null ? 1 : 0);
    if (intent != null) {
      intent.writeToParcel(dest, flags);
    }
  }

  public IntentParcel(final Parcel in) {
    this.resultCode = in.readInt();
    this.intent = in.readInt() != 0
        ? android.content.Intent.CREATOR.createFromParcel(in)
        : null;
  }

  public static final Creator<IntentParcel> CREATOR = new Creator<IntentParcel>() {
    @Override
    public IntentParcel createFromParcel(final Parcel source) {
      return new IntentParcel(source);
    }

    @Override
    public IntentParcel[] newArray(final int size) {
      return new IntentParcel[size];
    }
  };
}
