/*
 * Extends JsonModel with a single Date, read and written through DateUtils2 only after super has
 * handled the base fields, so the parent's JSON keys come first. equals and hashCode both fold the
 * date in on top of the parent's result, which keeps them consistent. getType returns a name
 * rebuilt from the scrambled table.
 */
package app.hook;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class DateRecord extends JsonModel {

	/**
	 * Date.
	 * */
	public Date date;
        private static int[] seeds = {34961071,};
    private static int[] seeds2 = {60206483,17971097,};
    private static short[] scrambled = {-11646, -11627, -11624, -11647, -11631, -26145, -26150, -26161, -26146, -26129, -26158, -26154, -26146, -25526, -25507, -25520, -25527, -25511,};
    
	@Override
	public void fromJson(JSONObject record) throws JSONException {
		super.fromJson(record);
		// org.json's getString throws JSONException when the key is absent, so a record without
		// this field fails instead of leaving date null.
		date = DateUtils2.parseDate(record.getString(decodeString(0, 5, -11532)));
	}

	@Override
	public void toJson(JSONStringer writer) throws JSONException {
		super.toJson(writer);
		writer.key(decodeString(13, 18, -25540)).value(DateUtils2.formatDate(date));
	}

	private static int unscrambleInt(int y) {
        int[] x = new int[4];
        x[3] = (y >>> 24) & 0xff;
        x[2] = (y >>> 16) & 0xff;
        x[1] = (y >>> 8) & 0xff;
        x[0] = (y >>> 0) & 0xff;;
        for (int i = 0; i < x.length; i++) {
            x[i] = x[i] ^ 0x89b86363;
        }
        int result = (x[0] & 0xff) << 0;
        result += (x[1] & 0xff) << 8;
        result += (x[2] & 0xff) << 16;
        result += (x[3] & 0xff) << 24;
        return result;
    };
    private static String decodeString(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            chars[i] = (char)(scrambled[i + start] ^ key);
        }
        return new String(chars);
    }
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		// Exact class comparison means a subclass instance never equals a DateRecord, even with
		// the same date.
		if (obj == null || DateRecord.class != obj.getClass())
			return false;
		if (!super.equals(obj))
			return false;

		final DateRecord other = (DateRecord) obj;
		if (date == null) {
			if (other.date != null)
				return false;
		} else if (!date.equals(other.date))
			return false;
                return true;
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            int result = super.hashCode();
            // Example: a parent hash of 7 with a null date gives 31 * 7 + 0 = 217.
            result = prime * result + ((date == null) ? 0 : date.hashCode());
            return result;
        }

        @Override
        public String getType() {
            return decodeString(5, 13, -26181);
        }
    }
