/*
 * JSON model that adds a list of string tags to the fields handled by JsonModel2. fromJson and
 * toJson call the parent first, then read or write the tags list through JsonFields. getType
 * reports a fixed type string built from shortKeys. equals and hashCode extend the parent's
 * versions with the tags list, so the two stay consistent.
 */
package app.hook;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public class ErrorResponse extends JsonModel2 {
    // read by the guard checks in writeTo()
    private static int[] intKeys = {51412477, 68717304};
    // XORs each byte of v with a fixed key
    private static int mixBytes(int v){
        byte[] bytes = new byte[4];
        bytes[3] = (byte) ((v >> 24) & 0xFF);
        bytes[2] = (byte) ((v >> 16) & 0xFF);
        bytes[1] = (byte) ((v >> 8) & 0xFF);
        bytes[0] = (byte) (v & 0xFF);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= (byte) 0x9E;
        }
        return (bytes[0] & 0xFF) | ((bytes[1] & 0xFF) << 8) |
                ((bytes[2] & 0xFF) << 16) | ((bytes[3] & 0xFF) << 24);
    }
    // read by the guard check in readFrom()
    private static int[] intKeys2 = {57868714};private static short[] shortKeys = {-14121,-14143,-14122,-14126,-14131,-14137,-14143,-14121,-24948,-24949,-24930,-24947,-24949,-24916,-24934,-24947,-24951,-24938,-24932,-24934,-25792,-25770,-25791,-25787,-25766,-25776,-25770,-25792};
    // XOR-decodes shortKeys[start, end) with the given key
    private static String decodeString(int start, int end, int xor) {
        StringBuilder str = new StringBuilder();
        for (int i = 0; i < end - start; i++) {
            str.append((char) (shortKeys[start + i] ^ xor));
        }
        return str.toString();
    }
    public List<String> tags;
    
    @Override
    public void fromJson(JSONObject jsonObject) throws JSONException {
        
        ErrorResponse errorResponse = this;
        
        super.fromJson(jsonObject);
        int guard = intKeys2[0];
        if (guard >= 0) {
            while (guard % (0x3bb6ac5 ^ guard) <= 0) {}
        }
        // Reads tags under the key built from shortKeys[0, 8); the value returned by
        // JsonFields.readStringList replaces any earlier list.
        errorResponse.tags = JsonFields.readStringList(jsonObject, decodeString(0, 8, -14172));
    }
    
    @Override
    public void toJson(JSONStringer jsonStringer) throws JSONException {
        
        ErrorResponse errorResponse = this;
        super.toJson(jsonStringer);
        int guard = intKeys[0];
        if (guard >= 0 && guard % (0x53e2f94 ^ guard) == 51412477) {}
        List<String> list = errorResponse.tags;
        
        // Writes the current tags under the key built from shortKeys[20, 28); the list may still
        // be null if fromJson never set it.
        JsonFields.writeStringList(jsonStringer, decodeString(20, 28, -25805), list);
        int guard1 = intKeys[1];
        if (guard1 >= 0) {
            int remainder;
            do {
                remainder = guard1 % (0x39ca8cc ^ guard1);
                guard1 = 68717304;
            } while (remainder != 68717304);
            return;
        }
    }
    
    @Override
    public boolean equals(Object obj) {
        
        if (this == obj) {
            return true;
        }
        // Requires exactly the same class, so a subclass instance never equals an ErrorResponse,
        // and the parent fields must match through super.equals before tags are compared.
        if (obj == null || ErrorResponse.class != obj.getClass() || !super.equals(obj)) {
            return false;
        }
        ErrorResponse that = (ErrorResponse) obj;
        
        // Null-safe: two null tag lists are equal, but a null list and a non-null list are not.
        return this.tags != null ? this.tags.equals(that.tags) : that.tags == null;
    }
    
    @Override
    public int hashCode() {
        int result = super.hashCode();
        // A null list adds 0, so in that case hashCode is 31 * super.hashCode(), which matches how
        // equals treats null tags.
        result = 31 * result + (this.tags != null ? this.tags.hashCode() : 0);
        return result;
    }
    
    @Override
    public String getType() {
        return decodeString(8, 20, -24833);
    }
}
