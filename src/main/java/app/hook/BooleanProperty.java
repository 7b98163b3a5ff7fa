/*
 * Adds one boolean value to the JsonModel base. fromJson and toJson let the base handle its own
 * fields first, then read or write this class's entry. equals and hashCode likewise fold the base
 * result in with the boolean.
 */
package app.hook;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

/**
 * A sub type representing a single boolean field type.
 */
public class BooleanProperty extends JsonModel {

  private static short[] encoded = {-14212, -14229, -14234, -14209, -14225, -20087, -20092, -20092, -20089, -20082,
      -20086, -20091, -22736, -22745, -22742, -22733, -22749};

  // Indicates the state of this property.
  public boolean value;

  // Decodes the characters between start and end of the encoded table with the given key.
  private static String decode(int start, int end, int key) {
    char[] chars = new char[end - start];
    for (int index = 0; index < end - start; index++) {
      chars[index] = (char) (encoded[start + index] ^ key);
    }
    return new String(chars);
  }

  @Override
  public void fromJson(JSONObject src) throws JSONException {
    super.fromJson(src);
    // org.json's getBoolean throws JSONException when the key is absent or holds no boolean, so a
    // missing entry fails the whole parse.
    value = src.getBoolean(decode(0, 5, -14326));
  }

  @Override
  public void toJson(JSONStringer writer) throws JSONException {
    super.toJson(writer);
    writer
        .key(decode(12, 17, -22714))
        .value(value);
  }

  @Override
  public String getType() {
    return decode(5, 12, -19989);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    // Requiring the exact class means a subclass instance never equals a BooleanProperty, which
    // keeps equals symmetric.
    if (other == null || BooleanProperty.class != other.getClass()) {
      return false;
    }
    if (!super.equals(other)) {
      return false;
    }
    BooleanProperty that = (BooleanProperty) other;
    return value == that.value;
  }

  @Override
  public int hashCode() {
    return super.hashCode() * 31 + (value ? 1 : 0);
  }
}
