/*
 * A record of sixteen public fields, read from and written to JSON on top of JsonBaseRecord.
 * fromJson runs the base parse first and then reads each field in a fixed order, under a key
 * decoded from the annotation table. toJson writes the base output and then the fields in that
 * same order. Fields read with getString or getInt must be present, while those read with
 * optString or JsonFields.readInteger may be absent. equals and hashCode cover the base state and
 * all sixteen fields.
 */
package app.hook;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

/**
 * Data Transfer object for JSON parsing.
 */
public class JsonPayload2 extends JsonBaseRecord {

  /**
   * One entry for each write step of toJson, at indexes 0 to 16. Several are tested in conditions
   * that decide whether the write loop restarts.
   */
  private static int[] integerData = {44736205, 62218219, 81836937, 44506274, 94130291, 17340603, 5957540, 39783544, 28180663,
      51069967, 14621838, 4877708, 16208771, 21113050, 25294454, 88796171, 82647534};

  /**
   * Read only by the condition that decides whether fromJson repeats the base parse.
   */
  private static int[] fieldData = {51243466};

  /**
   * fromJson decodes keys from offsets below 146, and toJson from 146 up to 292. Each slice's
   * offsets and mask are hard-coded at the call site, so editing a key means changing both the
   * table and the matching call.
   */
  private static short[] annotation = {-459, -478, -467, -504, -473, -469, -477, -13158, -13171, -13182, -13121, -13172,
      -13157, -13158, -13184, -13178, -13177, -13784, -13782, -13791, -13792, -13783, -560, -550, -558, -527,
      -546, -558, -550, -1290, -1302, -1321, -1288, -1292, -1284, -13721, -13701, -13730, -13715, -13702, -13701,
      -13727, -13721, -13722, -12065, -12093, -12046, -12091, -12071, -12068, -12076, -11425, -11453, -11407,
      -11456, -11431, -11396, -11435, -11450, -11435, -11428, -13170, -13171, -13183, -13181, -13170, -13177,
      -10859, -10872, -10868, -10876, -10821, -10866, -10865, -10876, -10834, -10873, -10873, -10862, -10876,
      -10859, -15906, -15922, -15905, -15928, -15928, -15933, -15874, -15932, -15913, -15928, -10447, -10464,
      -10464, -10490, -10443, -10462, -10461, -10439, -10433, -10434, -10878, -10880, -10861, -10861, -10872,
      -10876, -10861, -10833, -10880, -10868, -10876, -887, -885, -872, -872, -893, -881, -872, -855, -891, -865,
      -892, -866, -872, -877, -13225, -13242, -13242, -13196, -13245, -13217, -13222, -13230, -13205, -13190,
      -13190, -13244, -13205, -13209, -13201, -13191, -13190, -13205, -13207, -13201, -18163, -18150, -18155,
      -18128, -18145, -18157, -18149, -19386, -19375, -19362, -19357, -19376, -19385, -19386, -19364, -19366,
      -19365, -16630, -16632, -16637, -16638, -16629, -19660, -19650, -19658, -19691, -19654, -19658, -19650,
      -25601, -25629, -25634, -25615, -25603, -25611, -21042, -21038, -21001, -21052, -21037, -21038, -21048,
      -21042, -21041, -21171, -21167, -21152, -21161, -21173, -21170, -21178, -19719, -19739, -19753, -19738,
      -19713, -19750, -19725, -19744, -19725, -19718, -17144, -17141, -17145, -17147, -17144, -17151, -20673,
      -20702, -20698, -20690, -20719, -20700, -20699, -20690, -20732, -20691, -20691, -20680, -20690, -20673,
      -17256, -17272, -17255, -17266, -17266, -17275, -17224, -17278, -17263, -17266, -26371, -26388, -26388,
      -26422, -26375, -26386, -26385, -26379, -26381, -26382, -18071, -18069, -18056, -18056, -18077, -18065,
      -18056, -18108, -18069, -18073, -18065, -25856, -25854, -25839, -25839, -25846, -25850, -25839, -25824,
      -25844, -25834, -25843, -25833, -25839, -25830, -21952, -21935, -21935, -21917, -21932, -21944, -21939,
      -21947, -19023, -19040, -19040, -19042, -19023, -19011, -19019, -19037, -19040, -19023, -19021, -19019};

  /**
   * The required fields are set by getString in fromJson, which throws JSONException when the key
   * is missing.
   */
  public java.lang.String requiredString1;

  public java.lang.String requiredString2;

  public java.lang.String requiredString3;

  public java.lang.String requiredString4;

  public java.lang.String requiredString5;

  public java.lang.String requiredString6;

  /**
   * Optional strings are left null by fromJson when their key is absent.
   */
  public java.lang.String optionalString1;

  /**
   * Filled through JsonFields.readInteger and written back through JsonFields.putValue.
   */
  public java.lang.Integer optionalInteger;

  public java.lang.String requiredString7;

  /**
   * Read with getInt, so a missing key throws; the int is then boxed into this Integer.
   */
  public java.lang.Integer requiredInteger;

  public java.lang.String requiredString8;

  public java.lang.String requiredString9;

  public java.lang.String optionalString2;

  public java.lang.String optionalString3;

  public java.lang.String requiredString10;

  public java.lang.String optionalString4;

  @Override
  public void fromJson(JSONObject data) throws JSONException {
    // Guard check on a constant table value.
    int guard;
    do {
      // The base parse runs before any of this record's own fields, and runs again on the same
      // data while the check below holds.
      super.fromJson(data);
      guard = fieldData[0];
    } while (guard >= 0 && (guard & (0x5aebd43 ^ guard)) == 0);

    // Fields are assigned one at a time. A missing required key therefore throws partway through,
    // leaving the fields before it set from this input and the fields after it unchanged.
    requiredString1 = data.getString(decodeString(0, 7, -442));
    requiredString2 = data.getString(decodeString(7, 17, -13079));
    requiredString3 = data.getString(decodeString(17, 22, -13755));
    requiredString4 = data.getString(decodeString(22, 29, -577));
    requiredString5 = data.getString(decodeString(29, 35, -1383));
    requiredString6 = data.getString(decodeString(35, 44, -13816));
    // The null fallback makes an absent key leave the field null rather than an empty string.
    optionalString1 = data.optString(decodeString(44, 51, -12112), null);
    optionalInteger = JsonFields.readInteger(data, decodeString(51, 61, -11472));
    requiredString7 = data.getString(decodeString(61, 67, -13086));
    // The result of getInt is boxed, so after a successful parse requiredInteger is never null.
    requiredInteger = data.getInt(decodeString(67, 81, -10783));
    requiredString8 = data.getString(decodeString(81, 91, -15955));
    requiredString9 = data.getString(decodeString(91, 101, -10416));
    optionalString2 = data.optString(decodeString(101, 112, -10783), null);
    optionalString3 = data.optString(decodeString(112, 126, -790), null);
    requiredString10 = data.getString(decodeString(126, 134, -13258));
    optionalString4 = data.optString(decodeString(134, 146, -13302), null);
  }


  @Override
  public void toJson(JSONStringer writer) throws JSONException {
    // The loop writes the base entries and the first fourteen fields. Each continue goes back to
    // super.toJson, and the break after optionalString3 is the only exit.
    while (true) {
      // super.toJson must come first so that the base entries precede this record's fields in the
      // output.
      super.toJson(writer);
      int guard0 = integerData[0];
      if (guard0 >= 0 && guard0 % (0x7d1bd4 ^ guard0) == 0) {
        // Restarting here writes the base entries again into the same writer.
        continue;
      }
      // Required fields are written with key and value directly, so a null field still produces
      // its key.
      writer.key(decodeString(146, 153, -18050)).value(requiredString1);
      int guard1 = integerData[1];
      if (guard1 >= 0) {
        int remainder;
        // These do-while loops change only the local guard value and write nothing.
        do {
          remainder = guard1 % (0x224771c ^ guard1);
          guard1 = 9637373;
        } while (remainder != 9637373);
      }
      writer.key(decodeString(153, 163, -19403)).value(requiredString2);
      int guard2 = integerData[2];
      if (guard2 >= 0 && guard2 % (0x3693d33 ^ guard2) == 81836937) {
      }
      writer.key(decodeString(163, 168, -16537)).value(requiredString3);
      int guard3 = integerData[3];
      writer.key(decodeString(168, 175, -19621)).value(requiredString4);
      int guard4 = integerData[4];
      if (guard4 >= 0 && guard4 % (0x12cfd9d ^ guard4) == 0) {
        continue;
      }
      writer.key(decodeString(175, 181, -25712)).value(requiredString5);
      int guard5 = integerData[5];
      if (guard5 >= 0) {
        int remainder;
        do {
          remainder = guard5 % (0x48c419a ^ guard5);
          guard5 = 17340603;
        } while (remainder != 17340603);
      }
      writer.key(decodeString(181, 190, -21087)).value(requiredString6);
      int guard6 = integerData[6];
      // Optional fields go through JsonFields.putValue rather than writer.key, keeping required
      // and optional writes on separate paths.
      JsonFields.putValue(writer, decodeString(190, 197, -21214), optionalString1);
      int guard7 = integerData[7];
      if (guard7 >= 0 && guard7 % (0x3315846 ^ guard7) == 0) {
        continue;
      }
      JsonFields.putValue(writer, decodeString(197, 207, -19818), optionalInteger);
      int guard8 = integerData[8];
      if (guard8 >= 0) {
        int masked;
        do {
          masked = guard8 & (0x2fd142 ^ guard8);
          guard8 = 25166005;
        } while (masked != 25166005);
      }
      writer.key(decodeString(207, 213, -17052)).value(requiredString7);
      int guard9 = integerData[9];
      if (guard9 >= 0 && guard9 % (0x594a002 ^ guard9) == 51069967) {
      }
      writer.key(decodeString(213, 227, -20661)).value(requiredInteger);
      int guard10 = integerData[10];
      if (guard10 >= 0) {
        while (guard10 % (0x2750e02 ^ guard10) <= 0) {
        }
      }
      writer.key(decodeString(227, 237, -17173)).value(requiredString8);
      int guard11 = integerData[11];
      if (guard11 >= 0) {
        int masked;
        do {
          masked = guard11 & (0x4dfd6d ^ guard11);
          guard11 = 131200;
        } while (masked != 131200);
      }
      writer.key(decodeString(237, 247, -26468)).value(requiredString9);
      int guard12 = integerData[12];
      if (guard12 >= 0 && guard12 % (0x2a73fef ^ guard12) == 0) {
        continue;
      }
      JsonFields.putValue(writer, decodeString(247, 258, -18166), optionalString2);
      int guard13 = integerData[13];
      if (guard13 >= 0) {
        int remainder;
        do {
          remainder = guard13 % (0x4a1bc8a ^ guard13);
          guard13 = 21113050;
        } while (remainder != 21113050);
      }
      JsonFields.putValue(writer, decodeString(258, 272, -25757), optionalString3);
      int guard14 = integerData[14];
      // The only way out of the loop; after it, the last two fields are written once.
      if (guard14 < 0 || guard14 % (0x15b7da3 ^ guard14) != 0) {
        break;
      }
    }
    // requiredString10 and optionalString4 sit outside the loop, so a restart does not repeat
    // them.
    writer.key(decodeString(272, 280, -21983)).value(requiredString10);
    int guard15 = integerData[15];
    if (guard15 >= 0) {
      while ((guard15 & (0x1a468d8 ^ guard15)) <= 0) {
      }
    }
    // optionalString4 is the final entry and is written through putValue like the other optional
    // fields.
    JsonFields.putValue(writer, decodeString(280, 292, -18992), optionalString4);
    int guard16 = integerData[16];
  }

  // Decodes an XOR-masked string from the encoded table.
  private static String decodeString(int start, int end, int mask) {
    // start is inclusive and end exclusive, so offsets 0 to 7 give a seven-character key. Each
    // char is the table short XORed with mask.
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
      array[i] = array[i] ^ 0x9e249d6b;
    }

    int intval = array[0] & 0xFF
      | (array[1] & 0xFF) << 8
      | (array[2] & 0xFF) << 16
      | (array[3] & 0xFF) << 24;

    return intval;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Requires an exact class match, so an instance of a subclass never equals a JsonPayload2,
    // which keeps equals symmetric.
    if (o == null || JsonPayload2.class != o.getClass()) return false;
    // Base-class state must match before any of this record's fields is compared.
    if (!super.equals(o)) return false;

    JsonPayload2 that = (JsonPayload2) o;

    // Each field is compared null-safely: two nulls match, but a null against a non-null does not.
    if (requiredString1 != null ? !requiredString1.equals(that.requiredString1) : that.requiredString1 != null) return false;
    if (requiredString2 != null ? !requiredString2.equals(that.requiredString2) : that.requiredString2 != null) return false;
    if (requiredString3 != null ? !requiredString3.equals(that.requiredString3) : that.requiredString3 != null) return false;
    if (requiredString4 != null ? !requiredString4.equals(that.requiredString4) : that.requiredString4 != null) return false;
    if (requiredString5 != null ? !requiredString5.equals(that.requiredString5) : that.requiredString5 != null) return false;
    if (requiredString6 != null ? !requiredString6.equals(that.requiredString6) : that.requiredString6 != null) return false;
    if (optionalString1 != null ? !optionalString1.equals(that.optionalString1) : that.optionalString1 != null) return false;
    if (optionalInteger != null ? !optionalInteger.equals(that.optionalInteger) : that.optionalInteger != null) return false;
    if (requiredString7 != null ? !requiredString7.equals(that.requiredString7) : that.requiredString7 != null) return false;
    if (requiredInteger != null ? !requiredInteger.equals(that.requiredInteger) : that.requiredInteger != null) return false;
    if (requiredString8 != null ? !requiredString8.equals(that.requiredString8) : that.requiredString8 != null) return false;
    if (requiredString9 != null ? !requiredString9.equals(that.requiredString9) : that.requiredString9 != null) return false;
    if (optionalString2 != null ? !optionalString2.equals(that.optionalString2) : that.optionalString2 != null) return false;
    if (optionalString3 != null ? !optionalString3.equals(that.optionalString3) : that.optionalString3 != null) return false;
    if (requiredString10 != null ? !requiredString10.equals(that.requiredString10) : that.requiredString10 != null) return false;
    return optionalString4 != null ? optionalString4.equals(that.optionalString4) : that.optionalString4 == null;

  }

  @Override
  public int hashCode() {
    // Starts from the base hash and folds in each field in declaration order as 31 times the
    // running value plus the field's hash, with null counting as zero. For example, a base hash of
    // 1 and a requiredString1 hash of 5 give 31 × 1 + 5 = 36 after the next line.
    int result = super.hashCode();
    result = 31 * result + (requiredString1 != null ? requiredString1.hashCode() : 0);
    result = 31 * result + (requiredString2 != null ? requiredString2.hashCode() : 0);
    result = 31 * result + (requiredString3 != null ? requiredString3.hashCode() : 0);
    result = 31 * result + (requiredString4 != null ? requiredString4.hashCode() : 0);
    result = 31 * result + (requiredString5 != null ? requiredString5.hashCode() : 0);
    result = 31 * result + (requiredString6 != null ? requiredString6.hashCode() : 0);
    result = 31 * result + (optionalString1 != null ? optionalString1.hashCode() : 0);
    result = 31 * result + (optionalInteger != null ? optionalInteger.hashCode() : 0);
    result = 31 * result + (requiredString7 != null ? requiredString7.hashCode() : 0);
    result = 31 * result + (requiredInteger != null ? requiredInteger.hashCode() : 0);
    result = 31 * result + (requiredString8 != null ? requiredString8.hashCode() : 0);
    result = 31 * result + (requiredString9 != null ? requiredString9.hashCode() : 0);
    result = 31 * result + (optionalString2 != null ? optionalString2.hashCode() : 0);
    result = 31 * result + (optionalString3 != null ? optionalString3.hashCode() : 0);
    result = 31 * result + (requiredString10 != null ? requiredString10.hashCode() : 0);
    result = 31 * result + (optionalString4 != null ? optionalString4.hashCode() : 0);
    return result;
  }
}
