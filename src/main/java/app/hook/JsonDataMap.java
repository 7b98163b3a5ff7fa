/*
 * Holds an arbitrary JSON object in data and moves it to and from JSON. fromJson merges the
 * input's top-level names into data. toJson writes two leading keys, named by decoded strings,
 * before all other entries. Equality and hashing both rest on the text form of data.
 */
package app.hook;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class JsonDataMap implements BaseStore {

  private static int[] integerData = {90687604, 8462150, 96573762};

  private static int[] fieldData = {21150177};

  /**
   * Encoded key names: offsets 0 to 8 give the string key and offsets 8 to 16 give the object key
   * that toJson reads.
   */
  private static short[] annotation = {-21383, -21382, -21400, -21378, -21425, -21406, -21397, -21378, -25419, -25418, -25436,
      -25422, -25453, -25418, -25437, -25418};

  /**
   * The actual JSON data.
   */
  public final JSONObject data = new JSONObject();

  // Decodes an XOR-masked string from the encoded table.
  private static String decodeString(int start, int end, int mask) {
    char[] strArray = new char[end - start];

    for (int i = 0; i < end - start; ++i) {
      strArray[i] = (char) ((annotation)[start + i] ^ mask);
    }

    return new String(strArray);
  }

  private static int scrambleInt(int intvalue) {
    int[] array = new int[4];

    array[3] = intvalue >> 24 & 0xFF;
    array[2] = intvalue >> 16 & 0xFF;
    array[1] = intvalue >> 8 & 0xFF;
    array[0] = intvalue & 0xFF;

    for (int i = 0; i < array.length; i++) {
      array[i] = array[i] ^ 0x9dcd7023;
    }

    int intval = array[0] & 0xFF
      | (array[1] & 0xFF) << 8
      | (array[2] & 0xFF) << 16
      | (array[3] & 0xFF) << 24;

    return intval;
  }

  public JsonDataMap() {
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || JsonDataMap.class != o.getClass()) return false;

    JsonDataMap that = (JsonDataMap) o;

    // Maps with the same contents still compare unequal if their toString output differs, for
    // example in key order.
    return data.toString().equals(that.data.toString());

  }

  @Override
  public int hashCode() {
    // Hashes the same text that equals compares, so equal maps get equal hashes.
    return data.toString().hashCode();
  }

  @Override
  public void fromJson(JSONObject json) throws JSONException {
    JSONArray names = json.names();
    if (names != null) {
      for (int i = 0; i < names.length(); i++) {
        String name = names.getString(i);
        // Entries are added without clearing data first, so a second call merges into the earlier
        // contents and overwrites only repeated names.
        data.put(name, json.get(name));
        // Guard check on a constant table value.
        int guard = fieldData[0];
        if (guard >= 0) {
          while ((guard & (0x2415062 ^ guard)) <= 0) {
          }
        }
      }
    }
  }

  @Override
  public void toJson(JSONStringer writer) throws JSONException {
    String stringKey;
    String objectKey;
    while (true) {
      // The two leading keys are written first, the remaining entries follow.
      stringKey = decodeString(0, 8, -21477);
      // optString with a null fallback passes null for a missing key.
      JsonFields.putValue(writer, stringKey, data.optString(stringKey, null));
      int firstGuard = integerData[0];
      if (firstGuard >= 0 && (firstGuard & (0x4910c67 ^ firstGuard)) == 0) {
        // continue restarts the loop and writes the first key again; the break below is the only
        // way out.
        continue;
      }

      objectKey = decodeString(8, 16, -25385);
      JsonFields.putValue(writer, objectKey, data.optJSONObject(objectKey));
      int secondGuard = integerData[1];
      if (secondGuard < 0 || secondGuard % (0x2574cea ^ secondGuard) != 0) {
        break;
      }
    }

    JSONArray names = data.names();
    if (names != null) {
      for (int i = 0; i < names.length(); i++) {
        String name = names.getString(i);
        // Names equal to the two leading keys are skipped, so each key appears once in the output.
        if (!name.equals(stringKey) && !name.equals(objectKey)) {
          writer.key(name).value(data.get(name));
          int thirdGuard = integerData[2];
        }
      }
    }
  }
}
