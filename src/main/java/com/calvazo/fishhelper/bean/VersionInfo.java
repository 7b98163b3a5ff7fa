/*
 * Holds an integer version code and a required update URL and turns them into JSON, either as a
 * JSONObject or as a string whose characters have all been shifted. toJson builds on toJsonObj,
 * which reads both values through the getters, so a code changed with setV after construction
 * shows up in later output. Every literal text used for the checks and the keys is produced by
 * decode, which slices the class's short table.
 */
package com.calvazo.fishhelper.bean;

import app.hook.Preconditions;
import app.hook.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class VersionInfo {
    /**
     * Fixed at construction; only the version code can change afterwards.
     */
    private final String updateUrl;
    private int versionCode;

    /**
     * The URL goes through the null check before either field is assigned.
     */
    public VersionInfo(int versionCode2, String updateUrl2) {
        Preconditions.checkNotNullParameter(updateUrl2, decode(0, 1, 3560));
        this.versionCode = versionCode2;
        this.updateUrl = updateUrl2;
    }

    public final int getV() {
        return this.versionCode;
    }

    public final void setV(int i) {
        this.versionCode = i;
    }

    public final String getU() {
        return this.updateUrl;
    }

    public final String toJson() throws JSONException {
        String jsonObject = toJsonObj().toString();
        Preconditions.checkNotNullExpressionValue(jsonObject, decode(1, 23, -20632));
        StringDecoder.decode(decode(23, 35, -26131));
        char[] charArray = jsonObject.toCharArray();
        Preconditions.checkNotNullExpressionValue(charArray, decode(35, 74, -23278));
        // Every character is shifted by 12 before the text is handed out
        StringBuilder sb = new StringBuilder();
        int length = charArray.length;
        int i = 0;
        while (i < length) {
            // For example, '{' (0x7B) becomes 0x87 and '"' (0x22) becomes '.' (0x2E); units above
            // 0xFFF3 wrap past zero because of the char cast.
            sb.append((char) (charArray[i] + 12));
            i++;
        }
        String sb2 = sb.toString();
        Preconditions.checkNotNullExpressionValue(sb2, decode(74, 98, -20592));
        return sb2;
    }

    public final JSONObject toJsonObj() throws JSONException {
        // This constructor parses the decoded text as JSON source, so that text must read as an
        // object or a JSONException is thrown before any value is added.
        JSONObject jSONObject = new JSONObject(decode(98, 100, -28046));
        // put replaces any value already stored under the same key; reading through getV and getU
        // picks up a later setV.
        jSONObject.put(decode(100, 101, -31288), getV());
        jSONObject.put(decode(101, 102, -27552), getU());
        return jSONObject;
    }

    /**
     * Returns table entries start up to end - 1, each XORed with key. Equal bounds give an empty string;
     * end below start throws NegativeArraySizeException.
     */
    private static String decode(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            chars[i] = (char) (stringTable[start + i] ^ key);
        }
        return new String(chars);
    }

    /**
     * Splits the int into four bytes, XORs each with the constant and puts them back in the same
     * order; because each entry is masked to 8 bits, only the constant's lowest byte affects the
     * result, and applying it twice returns the input.
     */
    private static int scrambleBytes(int i) {
        int[] iArr = new int[4];
        iArr[3] = (i >> 24) & 255;
        iArr[2] = (i >> 16) & 255;
        iArr[1] = (i >> 8) & 255;
        iArr[0] = i & 255;
        for (int i2 = 0; i2 < iArr.length; i2++) {
            iArr[i2] = iArr[i2] ^ 0xc2197ce5;
        }
        return (255 & iArr[0]) | ((255 & iArr[1]) << 8) | ((255 & iArr[2]) << 16) | ((255 & iArr[3]) << 24);
    }

    /**
     * The decode calls in this class use the slices 0-1, 1-23, 23-35, 35-74, 74-98, 98-100,
     * 100-101 and 101-102, which do not overlap and cover all 102 entries exactly.
     */
    private static short[] stringTable = {3485, -20708, -20729, -20702, -20709, -20729, -20730, -20697, -20726, -20734, -20672,
            -20671, -20666, -20708, -20729, -20677, -20708, -20710, -20735, -20730, -20721, -20672, -20671, -26193,
            -26180, -26188, -26231, -26203, -26196, -26147, -26207, -26198, -26196, -26160, -26160, -23194, -23174,
            -23173, -23199, -23246, -23181, -23199, -23246, -23176, -23181, -23196, -23181, -23236, -23170, -23181,
            -23172, -23179, -23236, -23231, -23194, -23200, -23173, -23172, -23179, -23237, -23236, -23194, -23171,
            -23215, -23174, -23181, -23200, -23213, -23200, -23200, -23181, -23189, -23238, -23237, -20509, -20508,
            -20510, -20487, -20482, -20489, -20526, -20507, -20487, -20484, -20492, -20491, -20510, -20546, -20508,
            -20481, -20541, -20508, -20510, -20487, -20482, -20489, -20552, -20551, -28151, -28145, -31298, -27627};
}
