/*
 * Holds a list of labels plus a title and subtitle, and moves them to and from JSON through the
 * BaseStore fromJson and toJson calls. Property keys are rebuilt by decodeString from slices of
 * encodedChars. The list goes through JsonFields helpers, and the strings go through optString or
 * JsonFields.putValue. equals and hashCode use the same three fields, so records compare by
 * content, for example after a round trip.
 */
package app.hook;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class JsonRecord implements BaseStore {
    private static int[] keys = { 63539329, 32393840, 615561 };

    private static short[] encodedChars = {
    	    -16068, -16095, -16085, -16093, -16083, -16068, -16125, -16083, -16079, -16069,
    	    -9816, -9815, -9798, -9855, -9811, -9817, -9815,
    	    -12529, -12530, -12515, -12506, -12540, -12529, -12530, -12537,
    	    -22144, -22115, -22121, -22113, -22127, -22144, -22081, -22127, -22131, -22137,
    	    -20873, -20874, -20891, -20898, -20878, -20872, -20874,
    	    -17639, -17640, -17653, -17616, -17646, -17639, -17640, -17647
    	};


	/**
	 * Public and mutable; fromJson overwrites all three fields, and any of them may be null.
	 */
	public List<String> labels;
    public String title;
    public String subtitle;

	@Override
	public void fromJson(JSONObject jsonObject) throws JSONException {
		labels = JsonFields.readStringList(jsonObject, decodeString(0, 10, -16056));
		// The null fallback leaves title null when the key is absent, rather than setting an empty
		// string.
		title = jsonObject.optString(decodeString(10, 17, -9780), null);
		subtitle = jsonObject.optString(decodeString(17, 25, -12437), null);
	}

	@Override
	public void toJson(JSONStringer jsonStringer) throws JSONException {
		// Writes labels, title, subtitle in that order. The table slices used here differ from
		// those in fromJson, so each direction takes its keys from separate ranges.
		JsonFields.writeStringList(jsonStringer, decodeString(25, 35, -22028), labels);
		{
			int seed = keys[0];
			if (seed >= 0) { while ((seed%(seed^0x43C7B3F))<=0) {} }
			JsonFields.putValue(jsonStringer, decodeString(35, 42, -20973), title);
		}
		{
			int seed = keys[1];
			if (seed >= 0) {
				int masked;
				do {
					masked = seed & (seed^0x433A6FC);
					seed = 30164992;
				}
				while (masked != 30164992);
			}
			
			JsonFields.putValue(jsonStringer, decodeString(42, 50, -17539), subtitle);
		}
		{
			int seed = keys[2];
		}
	}
	
    /**
     * Each output char is a table entry XOR the mask; start is inclusive and end exclusive.
     */
    private static String decodeString(int start, int end, int mask) {
        char[] byteArray = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            byteArray[i] = (char) (encodedChars[start + i] ^ mask);
        }
        return new String(byteArray);
    }

	
    private static int unmask(int maskedValue) {        
        int[] byteArray = new int[4];
        byteArray[3] = (maskedValue >> 24) & 0xFF;
        byteArray[2] = (maskedValue >> 16) & 0xFF;
        byteArray[1] = (maskedValue >> 8) & 0xFF;
        byteArray[0] = (maskedValue & 0xFF);
        
        
        for (int i = 0; i < byteArray.length; i++) {
            byteArray[i] = (byteArray[i] ^ 0x4951CE4);
        }
       
        int value = (byteArray[0] & 0xFF) | ((byteArray[1] & 0xFF) << 8) |
        		((byteArray[2] & 0xFF) << 16) | ((byteArray[3] & 0xFF) << 24);
        
        return value;
    }

	@Override
	public boolean equals(Object object) {
		if (this == object) return true;
		if (object == null) return false;
		Class<?> otherClass = object.getClass();
		// Requires an exact class match, so a subclass instance never equals a JsonRecord, even
		// with the same fields.
		if(JsonRecord.class != otherClass) return false;

		JsonRecord other = (JsonRecord) object;
		if (labels != null? !labels.equals(other.labels) : other.labels != null)
			return false;
		if (title != null? !title.equals(other.title) : other.title != null)
			return false;
		if(subtitle != null? !subtitle.equals(other.subtitle) : other.subtitle != null)
			return false;

		return true;
	}
	
	@Override
	public int hashCode() {
		// Starts at 0 and folds in each field with factor 31, using 0 for null. A record with all
		// fields null hashes to 0, and equal records hash alike.
		int hash = 0, prime = 31;
		hash = prime * hash + (labels != null? labels.hashCode() : 0);
		hash = prime * hash + (title != null? title.hashCode() : 0);
		hash = prime * hash + (subtitle != null? subtitle.hashCode() : 0);
		return hash;
	}
}
