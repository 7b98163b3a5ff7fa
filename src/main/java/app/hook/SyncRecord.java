/*
 * Maps a record of ten nullable fields to and from JSON on top of the JsonModel2 base, with the
 * JSON key strings kept masked in a table and rebuilt by decode. fromJson and toJson each let the
 * base class handle its part first, then handle the ten fields in one fixed order. equals and
 * hashCode cover the same ten fields plus the base state, so records that compare equal also hash
 * alike.
 */
package app.hook;

import java.util.Date;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public abstract class SyncRecord extends JsonModel2 {
  // XOR-masked characters of the JSON keys, read through decode()
  private static short[] ENCODED = {-9401, -9398, -1664, -1662, -1633, -1645, -1643, -1661, -1661, -1607, -1644, -533, -535,
      -524, -520, -514, -536, -536, -555, -518, -522, -514, -14359, -14344, -14357, -14340, -14345, -14355,
      -14391, -14357, -14346, -14342, -14340, -14358, -14358, -14384, -14339, -11434, -11449, -11436, -11453,
      -11448, -11438, -11402, -11436, -11447, -11451, -11453, -11435, -11435, -11416, -11449, -11445, -11453,
      -15325, -15308, -15308, -15319, -15308, -15342, -15314, -15308, -15325, -15321, -15326, -15345, -15326,
      -14017, -14040, -14040, -14027, -14040, -14066, -14030, -14040, -14017, -14021, -14018, -14060, -14021,
      -14025, -14017, -8265, -8272, -8283, -8272, -8259, -15880, -15895, -15895, -15915, -15880, -15892, -15881,
      -15878, -15887, -15923, -15888, -15884, -15876, -15894, -15891, -15880, -15884, -15895, -13570, -13587,
      -13572, -13577, -13578, -13589, -13574, -13572, -13589, -13590, -13587, -13574, -16761, -16758, -23350,
      -23352, -23339, -23335, -23329, -23351, -23351, -23309, -23330, -24835, -24833, -24862, -24850, -24856,
      -24834, -24834, -24893, -24852, -24864, -24856, -25700, -25715, -25698, -25719, -25726, -25704, -25668,
      -25698, -25725, -25713, -25719, -25697, -25697, -25691, -25720, -17555, -17540, -17553, -17544, -17549,
      -17559, -17587, -17553, -17550, -17538, -17544, -17554, -17554, -17581, -17540, -17552, -17544, -21863,
      -21874, -21874, -21869, -21874, -21848, -21868, -21874, -21863, -21859, -21864, -21835, -21864, -25542,
      -25555, -25555, -25552, -25555, -25589, -25545, -25555, -25542, -25538, -25541, -25583, -25538, -25550,
      -25542, -24829, -24828, -24815, -24828, -24823, -25449, -25466, -25466, -25414, -25449, -25469, -25448,
      -25451, -25442, -25438, -25441, -25445, -25453, -25467, -25470, -25449, -25445, -25466, -19876, -19889,
      -19874, -19883, -19884, -19895, -19880, -19874, -19895, -19896, -19889, -19880};

  /**
   * Parsed with UUID.fromString on read, so it is non-null after a fromJson call that completes.
   */
  public UUID identifier;

  public Integer number;

  public String title;

  public Integer revision;

  public String label;

  public Long timestamp;

  public String summary;

  public Boolean active;

  public Date date;

  public String note;

  @Override
  public void fromJson(final JSONObject json) throws JSONException {
    super.fromJson(json);
    identifier = UUID.fromString(json.getString(decode(0, 2, -9426)));
    number = JsonFields.readInteger(json, decode(2, 11, -1552));
    title = json.optString(decode(11, 22, -613), null);
    revision = JsonFields.readInteger(json, decode(22, 37, -14439));
    label = json.optString(decode(37, 54, -11482), null);
    timestamp = JsonFields.readLong(json, decode(54, 67, -15290));
    summary = json.optString(decode(67, 82, -13990), null);

    // The has() check keeps a missing key as null instead of false. A present value that cannot be
    // read as a boolean makes getBoolean throw.
    final String activeKey = decode(82, 87, -8239);
    active = json.has(activeKey) ? json.getBoolean(activeKey) : null;

    date = DateUtils2.parseDate(json.getString(decode(87, 105, -15975)));
    note = json.optString(decode(105, 117, -13665), null);
  }

  @Override
  public void toJson(final JSONStringer stringer) throws JSONException {
    // Keys here come from the second half of the table, offsets 117 to 234, in slices whose
    // lengths match the read slices one for one; for example, 0-2 and 117-119 both give two chars.
    // Fields are written in the same order they are read.
    super.toJson(stringer);
    JsonFields.putValue(stringer, decode(117, 119, -16658), identifier);
    JsonFields.putValue(stringer, decode(119, 128, -23366), number);
    JsonFields.putValue(stringer, decode(128, 139, -24947), title);
    JsonFields.putValue(stringer, decode(139, 154, -25620), revision);
    JsonFields.putValue(stringer, decode(154, 171, -17635), label);
    JsonFields.putValue(stringer, decode(171, 184, -21764), timestamp);
    JsonFields.putValue(stringer, decode(184, 199, -25505), summary);
    JsonFields.putValue(stringer, decode(199, 204, -24731), active);
    JsonFields.putValue(stringer, decode(204, 222, -25354), DateUtils2.formatDate(date));
    JsonFields.putValue(stringer, decode(222, 234, -19907), note);
  }

  private static String decode(int start, int end, int key) {
    char[] chars = new char[end - start];
    for (int index = 0; index < end - start; index++) {
      chars[index] = (char) (ENCODED[start + index] ^ key);
    }
    return new String(chars);
  }

  @Override
  public boolean equals(final Object obj) {

    if (this == obj) {
      return true;
    } else if (obj == null
        || getClass() != obj.getClass()) {
      return false;
    } else if (!super.equals(obj)) {
      return false;
    }

    final SyncRecord that = (SyncRecord)obj;

    // Each field test treats two nulls as equal and a null against a non-null as unequal, and the
    // method stops at the first difference.
    if (this.identifier != null
        ? !this.identifier.equals(that.identifier)
        : that.identifier != null) {
      return false;
    } else if (this.number != null
        ? !this.number.equals(that.number)
        : that.number != null) {
      return false;
    } else if (this.title != null
        ? !this.title.equals(that.title)
        : that.title != null) {
      return false;
    } else if (this.revision != null
        ? !this.revision.equals(that.revision)
        : that.revision != null) {
      return false;
    } else if (this.label != null
        ? !this.label.equals(that.label)
        : that.label != null) {
      return false;
    } else if (this.timestamp != null
        ? !this.timestamp.equals(that.timestamp)
        : that.timestamp != null) {
      return false;
    } else if (this.summary != null
        ? !this.summary.equals(that.summary)
        : that.summary != null) {
      return false;
    } else if (this.active != null
        ? !this.active.equals(that.active)
        : that.active != null) {
      return false;
    } else if (this.date != null
        ? !this.date.equals(that.date)
        : that.date != null) {
      return false;
    } else return this.note != null
        ? this.note.equals(that.note)
        : that.note == null;
  }

  @Override
  public int hashCode() {

    // Starts from the base hash and folds in each field as 31 times the running value plus the
    // field hash, with 0 for null. For example, a base of 1 and a null identifier give 31 after
    // the first step.
    int result = super.hashCode();
    result = 31 * result + (identifier != null ? identifier.hashCode() : 0);
    result = 31 * result + (number != null ? number.hashCode() : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (revision != null ? revision.hashCode() : 0);
    result = 31 * result + (label != null ? label.hashCode() : 0);
    result = 31 * result + (timestamp != null ? timestamp.hashCode() : 0);
    result = 31 * result + (summary != null ? summary.hashCode() : 0);
    result = 31 * result + (active != null ? active.hashCode() : 0);
    result = 31 * result + (date != null ? date.hashCode() : 0);
    result = 31 * result + (note != null ? note.hashCode() : 0);
    return result;
  }
}
