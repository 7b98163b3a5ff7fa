/*
 * Holds eight string values for one request. Six are final; accountId and token can be reassigned
 * after construction. equals compares every field through Preconditions.equal, and hashCode folds
 * the fields together with a multiplier of 31 through TextBuilders.hashMix. toString lists the
 * fields in constructor order between a decoded prefix and a closing parenthesis, and tokenValue
 * reads the token as an integer.
 */
package app.hook;

public final class Request {
    public final String sessionId;
    /**
     * This field feeds equals and hashCode, so reassigning it changes both. Reassign it only while
     * the object is not a key in a hash-based collection; the same holds for token.
     */
    public String accountId;
    public final String deviceId;
    public final String userId;
    public final String appId;
    public final String channel;
    public final String locale;
    public String token;

    /**
     * Parameters map by position, p1 to p8, onto sessionId, accountId, deviceId, userId, appId,
     * channel, locale and token. No value is checked.
     */
    public Request(String p1, String p2, String p3, String p4, String p5, String p6, String p7, String p8) {
        this.sessionId = p1;
        this.accountId = p2;
        this.deviceId = p3;
        this.userId = p4;
        this.appId = p5;
        this.channel = p6;
        this.locale = p7;
        this.token = p8;
    }

    @Override
    public boolean equals(Object p1) {
        if (this == p1) {
            return true;
        }
        // Because the class is final, instanceof acts as an exact-class check. It also rejects
        // null, so equals(null) returns false before any field is read.
        if (!(p1 instanceof Request)) {
            return false;
        }
        Request r1 = (Request) p1;
        if (!Preconditions.equal(this.sessionId, r1.sessionId)) {
            return false;
        }
        if (!Preconditions.equal(this.accountId, r1.accountId)) {
            return false;
        }
        if (!Preconditions.equal(this.deviceId, r1.deviceId)) {
            return false;
        }
        if (!Preconditions.equal(this.userId, r1.userId)) {
            return false;
        }
        if (!Preconditions.equal(this.appId, r1.appId)) {
            return false;
        }
        if (!Preconditions.equal(this.channel, r1.channel)) {
            return false;
        }
        if (!Preconditions.equal(this.locale, r1.locale)) {
            return false;
        }
        if (!Preconditions.equal(this.token, r1.token)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from sessionId's hash times 31, then each hashMix call folds in one more field
        // with multiplier 31. token's hash is added last, with no multiplier. sessionId and token
        // are dereferenced directly, so both must be non-null when hashing.
        int hc = this.sessionId.hashCode() * 31;
        hc = TextBuilders.hashMix(this.accountId, hc, 31);
        hc = TextBuilders.hashMix(this.deviceId, hc, 31);
        hc = TextBuilders.hashMix(this.userId, hc, 31);
        hc = TextBuilders.hashMix(this.appId, hc, 31);
        hc = TextBuilders.hashMix(this.channel, hc, 31);
        hc = TextBuilders.hashMix(this.locale, hc, 31);
        return hc + this.token.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The prefix comes from table range 108–126. Each appendField call then writes one field
        // with a label from the next consecutive range. token gets no appendField call: it is
        // appended raw, followed by ')'.
        sb.append(decodeString(108, 126, 21378));
        TextBuilders.appendField(sb, this.sessionId, decodeString(126, 142, 18225));
        TextBuilders.appendField(sb, this.accountId, decodeString(142, 158, 19822));
        TextBuilders.appendField(sb, this.deviceId, decodeString(158, 178, 30266));
        TextBuilders.appendField(sb, this.userId, decodeString(178, 194, 22547));
        TextBuilders.appendField(sb, this.appId, decodeString(194, 210, 22004));
        TextBuilders.appendField(sb, this.channel, decodeString(210, 230, 20440));
        TextBuilders.appendField(sb, this.locale, decodeString(230, 250, 19200));
        sb.append(this.token);
        sb.append(')');
        return sb.toString();
    }

    public final int tokenValue() {
        // A null result from IntegerParser.parse maps to 0, so here it cannot be told apart from a
        // token whose value is 0.
        Integer v = IntegerParser.parse(this.token);
        return v == null ? 0 : v.intValue();
    }

    private static short[] encodedChars = { 2044, 2027, 2047, 2009, 2045, 2041, 1930, 2014, 2034, 2043, 1927, 1927, 387, 404,
            384, 422, 386, 390, 404, 388, 386, 429, 400, 399, 6600, 6623, 6603, 6637, 6601, 6605, 6615, 6603, 6607, 6620,
            6619, 6579, 5406, 5385, 5405, 5435, 5407, 5404, 5439, 5376, 5401, 5408, 5435, 5376, 5406, 5408, 5389, 5433, 4645,
            4658, 4646, 4608, 4644, 4647, 4628, 4654, 4651, 4642, 4702, 4702, 6329, 6318, 6330, 6300, 6328, 6331, 6280,
            6300, 6327, 6333, 6314, 6338, 8777, 8797, 8767, 8796, 8776, 8806, 8790, 8798, 8782, 8797, 8774, 8782, 8782,
            8782, 8754, 8754, 6413, 6448, 6435, 6416, 6411, 6426, 6463, 6409, 6401, 6447, 6429, 6401, 6413, 6409, 6405,
            6442, 21450, 21457, 21482, 21485, 21490, 21451, 21484, 21476, 21485, 21418, 21489, 21482, 21485, 21490, 21447,
            21498, 21490, 21439, 18274, 18266, 18266, 18288, 18288, 18288, 18258, 18279, 18296, 18291, 18276, 18277, 18295,
            18246, 18241, 18276, 19773, 19717, 19717, 19759, 19759, 19759, 19725, 19768, 19751, 19718, 19755, 19751, 19752,
            19807, 19741, 19795, 30313, 30289, 30289, 30331, 30331, 30331, 30297, 30316, 30314, 30331, 30323, 30321, 30332,
            30312, 30315, 30327, 30331, 30328, 30286, 30316, 22592, 22648, 22648, 22610, 22610, 22610, 22640, 22597, 22620,
            22609, 22648, 22597, 22599, 22628, 22574, 22574, 21927, 21919, 21919, 21941, 21941, 21941, 21911, 21922, 21947,
            21941, 21919, 21922, 21938, 21957, 21895, 21961, 20363, 20403, 20403, 20377, 20368, 20377, 20403, 20352, 20369,
            20415, 20365, 20369, 20381, 20377, 20373, 20410, 20364, 20415, 20453, 20453, 19283, 19307, 19307, 19271, 19271,
            19265, 19319, 19269, 19271, 19266, 19285, 19314, 19266, 19319, 19315, 19276, 19270, 19304, 19312, 19286 };

    /**
     * Slices the table from start inclusive to end exclusive and XORs each element with key,
     * truncating the result to a char. The callers' ranges run contiguously from 108 to 250, and
     * each slice uses its own key.
     */
    private static String decodeString(int start, int end, int key) {
        char[] result = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            result[i] = (char) ((encodedChars[start + i] ^ key));
        }
        return new String(result);
    }

    private static int xorIntKey(int key) {
        int[] intChars = new int[4];
        intChars[3] = key >> 24 & 0xFF;
        intChars[2] = key >> 16 & 0xFF;
        intChars[1] = key >> 8 & 0xFF;
        intChars[0] = key & 0xFF;
        for (int i2 = 0; i2 < intChars.length; i2++) {
            intChars[i2] ^= 0x5e7c117;
        }
        return ((intChars[0] & 0xFF) | ((intChars[1] & 0xFF) << 8) | ((intChars[2] & 0xFF) << 16)
                | ((intChars[3] & 0xFF) << 24));
    }

    private static int[] guards = { 25793465, 55189206, 59400552, 46294741, 304713, 532623, 42406134, 3120381, 92697693,
            70352272 };
}
