/*
 * Rewrites the JSON body of an mtop response before the hooked method consumes it. The hook takes
 * a context object from the method's second argument, pulls the response object out of it and
 * reads that response's byte body as UTF-8 JSON. A top-level string field picks which
 * JsonFilterLoader routine, or which flag-gated edit, is applied to the nested data object. When
 * one yields a result, it is stored back under the data key, the whole object is serialised back
 * to bytes and written into the response, and the response is set back on the context. Every
 * exception is caught and logged, so the hooked method still runs.
 */
package app.hook;

import de.robv.android.xposed.XC_MethodHook;
import de.robv.android.xposed.XposedHelpers;

import kotlin.text.Charsets;

import org.json.JSONArray;
import org.json.JSONObject;

// Hooks mtop response to filter/transform JSON data
public final class MtopResponseHook extends XC_MethodHook {

    /**
     * Loader whose filter routines receive this instance and whose emptyListEnabled,
     * removeFieldEnabled and emptyDataEnabled flags gate the edits made by the switch below.
     */
    public final JsonFilterLoader owner;

    /**
     * The hook keeps only this reference; all filter state and settings are read from it on each
     * call.
     */
    public MtopResponseHook(JsonFilterLoader instance) {
        this.owner = instance;
    }

    /**
     * Runs before the hooked method, so any bytes written into the response here are what that
     * method later reads.
     */
    @Override
    public void beforeHookedMethod(MethodHookParam param) {
        Preconditions.checkNotNullParameter(param, decode(8, 13, 9762));
        try {
            // The context is taken from the second argument; the same slot is written back at the
            // end.
            Object mtopContext = param.args[1];
            Preconditions.checkNotNull(mtopContext, decode(13, 23, 7750));

            // The field name comes from the adapter held by DatabaseHolder, so the same name is
            // used both to read the response here and to store it again later.
            Object mtopResponse = ActivityResolver.getObjectField(mtopContext,
                    DatabaseHolder.adapter.mMtopContextClsMtopResponse);

            // A null response or a null body field both lead to an empty string below rather than
            // an exception.
            byte[] rawData = mtopResponse == null ? null : (byte[]) ActivityResolver.getObjectFieldOrNull(mtopResponse,
                    StringDecoder.decode(decode(23, 35, 6417)));
            String json = rawData == null ? "" : new String(rawData, Charsets.UTF_8);

            // Only a body for which this check returns 0 goes on to be parsed; any other result
            // leaves the response exactly as it was.
            if (StringUtils.indexOfAt(json, decode(35, 36, 4012), 0, false, 6) != 0) {
                return;
            }

            // A body that is not valid JSON makes this constructor throw, which the outer catch
            // logs before the hook returns.
            JSONObject obj = new JSONObject(json);
            // The nested object read here is the one handed to the filters, and the same key is
            // used to put the result back into the top-level object.
            JSONObject data = obj.optJSONObject(StringDecoder.decode(decode(0, 8, 774)));
            // Without a nested data object there is nothing to filter, so the response is left
            // alone.
            if (data == null) {
                return;
            }

            // optString yields an empty string when the field is absent, and an empty string
            // matches none of the cases, so result stays null.
            String type = obj.optString(decode(36, 39, 6811));
            JSONObject result = null;

            if (type != null) {
                // Each case compares the hash first and then confirms with equals, so two strings
                // that share a hash cannot pick the wrong routine. Several types share a handler,
                // for example two route to filterByName and two to removeEntries.
                switch (type.hashCode()) {
                    case -2143797386:
                        if (!type.equals(decode(807, 843, 5391))) {
                            break;
                        }
                        result = JsonFilterLoader.filterByName(this.owner, data);
                        break;
                    case -2021696872:
                        if (!type.equals(decode(772, 807, 4102))) {
                            break;
                        }
                        result = JsonFilterLoader.filterByKey(this.owner, data);
                        break;
                    case -1830795356:
                        if (!type.equals(decode(725, 772, 3045))) {
                            break;
                        }
                        result = JsonFilterLoader.filterByValue(this.owner, data);
                        break;
                    case -1742991361:
                        if (!type.equals(decode(691, 725, 5776))) {
                            break;
                        }
                        result = JsonFilterLoader.filterByCategory(this.owner, data);
                        break;
                    case -1557325085:
                        if (!type.equals(decode(658, 691, 5553))) {
                            break;
                        }
                        result = JsonFilterLoader.filterByType(this.owner, data);
                        break;
                    case -1471422647:
                        if (!type.equals(decode(625, 658, 9789))) {
                            break;
                        }
                        // clearEntries edits data in place, so data itself becomes the result
                        // rather than a value returned by the call.
                        JsonFilterLoader.clearEntries(this.owner, data);
                        result = data;
                        break;
                    case -1137361227:
                        if (!type.equals(decode(583, 625, 3427))) {
                            break;
                        }
                        JsonFilterLoader.removeEntries(this.owner, data);
                        result = data;
                        break;
                    case -1055160448:
                        if (!type.equals(decode(509, 551, 3547))) {
                            break;
                        }
                        // When the flag is off the case only breaks, result stays null and the
                        // body is not rewritten.
                        if (!this.owner.emptyListEnabled) {
                            break;
                        }
                        StringDecoder.decode(decode(551, 575, 4795));
                        // The value under this key is replaced by an empty JSONArray; any list
                        // that was there is discarded.
                        data.put(decode(575, 583, 6608), new JSONArray());
                        result = data;
                        break;
                    case -793662974:
                        if (!type.equals(decode(482, 509, 963))) {
                            break;
                        }
                        // The only routine that also receives the top-level object, alongside the
                        // nested data.
                        result = JsonFilterLoader.filterWithRoot(this.owner, data, obj);
                        break;
                    case -193030256:
                        if (!type.equals(decode(438, 482, 83))) {
                            break;
                        }
                        result = JsonFilterLoader.filterByPath(this.owner, data);
                        break;
                    case 234697275:
                        if (!type.equals(decode(410, 438, 5990))) {
                            break;
                        }
                        result = JsonFilterLoader.filterByTag(this.owner, data);
                        break;
                    case 386953037:
                        if (!type.equals(decode(381, 410, 3101))) {
                            break;
                        }
                        result = JsonFilterLoader.filterByGroup(this.owner, data);
                        break;
                    case 459915851:
                        if (!type.equals(decode(345, 381, 4153))) {
                            break;
                        }
                        // Same edit as the earlier empty-list case, gated by the same flag but
                        // reached from a different type value.
                        if (!this.owner.emptyListEnabled) {
                            break;
                        }
                        StringDecoder.decode(decode(551, 575, 4795));
                        data.put(decode(575, 583, 6608), new JSONArray());
                        result = data;
                        break;
                    case 731408531:
                        if (!type.equals(decode(239, 298, 7335))) {
                            break;
                        }
                        if (!this.owner.removeFieldEnabled) {
                            break;
                        }
                        StringDecoder.decode(decode(298, 334, 5697));
                        // With org.json, putting null removes the key, so this drops that field
                        // from data instead of storing a JSON null.
                        data.put(decode(334, 345, 8431), null);
                        result = data;
                        break;
                    case 1111907302:
                        if (!type.equals(decode(173, 207, 7656))) {
                            break;
                        }
                        // Needs both the flag and a second top-level field equal to a fixed value;
                        // if either fails, nothing is changed.
                        if (!this.owner.emptyDataEnabled || !Preconditions.equal(
                                obj.optString(decode(207, 208, 2301)),
                                decode(208, 211, 2936))) {
                            break;
                        }
                        StringDecoder.decode(decode(211, 239, 1585));
                        // The whole data object is replaced by an empty one, dropping every field
                        // it held.
                        result = new JSONObject();
                        break;
                    case 1318715223:
                        if (!type.equals(decode(143, 173, 9671))) {
                            break;
                        }
                        // Shares removeEntries with another type value and, like it, returns data
                        // after editing it in place.
                        JsonFilterLoader.removeEntries(this.owner, data);
                        result = data;
                        break;
                    case 1343608343:
                        if (!type.equals(decode(105, 143, 1724))) {
                            break;
                        }
                        result = JsonFilterLoader.filterById(this.owner, data);
                        break;
                    case 1418548365:
                        if (!type.equals(decode(70, 105, 382))) {
                            break;
                        }
                        result = JsonFilterLoader.filterByKey(this.owner, data);
                        break;
                    case 1466362044:
                        if (!type.equals(decode(39, 70, 5016))) {
                            break;
                        }
                        result = JsonFilterLoader.filterByName(this.owner, data);
                        break;
                }
            }

            // Reached with null when no case matched, a gating flag was off, or a routine returned
            // null; in each case the original bytes stay in the response.
            if (result == null) {
                return;
            }

            // For the in-place cases this puts back the same object; for the others it swaps in
            // the filtered copy.
            obj.put(StringDecoder.decode(decode(0, 8, 774)), result);

            // Same field name as the one the body was read from, so the new bytes replace the old
            // ones.
            String fieldName = StringDecoder.decode(decode(23, 35, 6417));
            String jsonStr = obj.toString();
            Preconditions.checkNotNull(jsonStr, decode(843, 865, 7605));
            // Encoded as UTF-8 to match the charset used when the body was decoded above.
            byte[] newData = jsonStr.getBytes(Charsets.UTF_8);
            Preconditions.checkNotNull(newData, decode(865, 908, 7592));

            // Has its own catch so that a failed byte write is logged and the context update below
            // is still tried.
            try {
                XposedHelpers.setObjectField(mtopResponse, fieldName, newData);
            } catch (Throwable ex) {
                ErrorLogger.log(ex);
            }
            try {
                // Sets the response object, already holding the new bytes, back on the context
                // under the adapter's field name.
                XposedHelpers.setObjectField(param.args[1],
                        DatabaseHolder.adapter.mMtopContextClsMtopResponse,
                        mtopResponse);
            } catch (Throwable ex) {
                ErrorLogger.log(ex);
            }
        } catch (Throwable ex) {
            // Any failure before the writes, such as a parse error, ends here and leaves the
            // response untouched.
            ErrorLogger.log(ex);
        }
    }

    private static int mixBits(int x) {
                int[] arr = new int[4];
                arr[3] = (x >> 24) & 0xFF;
                arr[2] = (x >> 16) & 0xFF;
                arr[1] = (x >> 8) & 0xFF;
                arr[0] = x & 0xFF;
                for (int i = 0; i < arr.length; i++) {
                    arr[i] ^= 0x281ef376;
                }
                return (arr[0] & 0xFF)
                        | ((arr[1] & 0xFF) << 8)
                        | ((arr[2] & 0xFF) << 16)
                        | ((arr[3] & 0xFF) << 24);
            }

/** XOR decode for string literals */
private static String decode(int start, int end, int key) {
    // The buffer holds end minus start characters; for example decode(0, 8, 774) builds an
    // 8-character string from entries 0 through 7.
    char[] buf = new char[end - start];
    for (int i = 0; i < buf.length; i++) {
        // Each entry is XORed with the key and cast to char, which keeps the low 16 bits of the
        // result.
        buf[i] = (char) (encodedChars[start + i] ^ key);
    }
    return new String(buf);
}

private static int[] guards = {30971514, 61707012, 14332304, 42524228, 92338027, 59067287, 41084692, 39260518, 37679165, 35659313, 66209554, 49348074, 31558410, 59387551, 58067288, 38947397, 39625883};
/**
 * Character data that decode slices by index range, each call reading its own start-to-end span
 * with its own key.
 */
private static short[] encodedChars = {839, 865, 865, 846, 837, 855, 827, 827, 9810, 9795, 9808, 9795, 9807, 7727, 7730, 7784, 7719, 7732, 7713, 7733, 7709, 7799, 7707, 6483, 6483, 6480, 6489, 6485, 6464, 6502, 6484, 6486, 6483, 6484, 6444, 4055, 6906, 6891, 6898, 5109, 5100, 5111, 5096, 5046, 5100, 5113, 5111, 5114, 5113, 5111, 5046, 5105, 5116, 5108, 5117, 5046, 5113, 5103, 5117, 5099, 5111, 5109, 5117, 5046, 5116, 5117, 5100, 5113, 5105, 5108, 275, 266, 273, 270, 336, 266, 287, 273, 284, 287, 273, 336, 279, 282, 274, 283, 278, 273, 275, 283, 336, 278, 273, 275, 283, 336, 272, 283, 262, 266, 280, 268, 283, 269, 278, 1745, 1736, 1747, 1740, 1682, 1736, 1757, 1747, 1758, 1757, 1747, 1682, 1749, 1752, 1744, 1753, 1682, 1754, 1737, 1746, 1682, 1740, 1747, 1743, 1736, 1682, 1752, 1753, 1736, 1757, 1749, 1744, 1682, 1754, 1753, 1753, 1752, 1743, 9642, 9651, 9640, 9655, 9705, 9651, 9638, 9640, 9637, 9638, 9640, 9705, 9646, 9635, 9643, 9634, 9705, 9642, 9662, 9655, 9650, 9637, 9643, 9646, 9636, 9705, 9643, 9646, 9652, 9651, 7557, 7580, 7559, 7576, 7622, 7580, 7561, 7559, 7562, 7561, 7559, 7622, 7553, 7564, 7556, 7565, 7622, 7576, 7556, 7561, 7569, 7562, 7559, 7569, 7622, 7578, 7565, 7563, 7559, 7557, 7557, 7565, 7558, 7564, 2187, 2889, 2902, 2888, 1622, 1621, 1637, 1621, 1627, 1545, 1657, 1623, 1624, 1602, 1619, 1605, 1629, 1662, 1623, 1654, 1628, 1602, 1631, 1621, 1622, 1604, 1661, 1643, 1622, 1663, 1611, 1632, 7370, 7379, 7368, 7383, 7305, 7379, 7370, 7366, 7371, 7371, 7305, 7372, 7366, 7369, 7360, 7366, 7381, 7368, 7368, 7305, 7364, 7368, 7381, 7362, 7305, 7380, 7362, 7381, 7377, 7374, 7364, 7362, 7305, 7381, 7368, 7378, 7379, 7362, 7305, 7383, 7366, 7360, 7362, 7381, 7362, 7364, 7368, 7370, 7370, 7362, 7369, 7363, 7380, 7362, 7381, 7377, 7374, 7364, 7362, 5670, 5738, 5671, 5640, 5670, 5671, 5641, 5635, 5673, 5669, 5667, 5691, 5676, 5753, 5671, 5666, 5677, 5668, 5683, 5636, 5670, 5752, 5679, 5668, 5670, 5685, 5675, 5689, 5675, 5644, 5683, 5657, 5675, 5671, 5653, 5676, 8349, 8330, 8348, 8346, 8323, 8347, 8377, 8334, 8323, 8346, 8330, 4180, 4173, 4182, 4169, 4119, 4173, 4184, 4182, 4187, 4184, 4182, 4119, 4176, 4189, 4181, 4188, 4119, 4176, 4173, 4188, 4180, 4119, 4171, 4188, 4186, 4182, 4180, 4180, 4188, 4183, 4189, 4119, 4181, 4176, 4170, 4173, 3184, 3177, 3186, 3181, 3123, 3177, 3196, 3186, 3199, 3196, 3186, 3123, 3188, 3193, 3185, 3192, 3123, 3198, 3186, 3184, 3184, 3192, 3187, 3177, 3123, 3185, 3188, 3182, 3177, 5899, 5906, 5897, 5910, 5960, 5906, 5895, 5897, 5892, 5895, 5897, 5960, 5903, 5890, 5898, 5891, 5960, 5909, 5891, 5895, 5908, 5893, 5902, 5960, 5889, 5898, 5907, 5891, 62, 39, 60, 35, 125, 39, 50, 60, 49, 50, 60, 125, 36, 58, 33, 54, 63, 54, 32, 32, 125, 59, 60, 62, 54, 125, 43, 58, 50, 61, 42, 38, 125, 50, 36, 54, 32, 60, 62, 54, 125, 52, 54, 39, 942, 951, 940, 947, 1005, 951, 930, 940, 929, 930, 940, 1005, 938, 935, 943, 934, 1005, 943, 940, 928, 930, 943, 1005, 939, 940, 942, 934, 3510, 3503, 3508, 3499, 3573, 3503, 3514, 3508, 3513, 3514, 3508, 3573, 3506, 3519, 3511, 3518, 3573, 3497, 3518, 3509, 3503, 3573, 3507, 3508, 3502, 3496, 3518, 3519, 3518, 3503, 3514, 3506, 3511, 3497, 3518, 3512, 3508, 3510, 3510, 3518, 3509, 3519, 4828, 4831, 4847, 4831, 4817, 4739, 4851, 4829, 4818, 4756, 4801, 4750, 4823, 4852, 4847, 4857, 4823, 4813, 4748, 4747, 4828, 4739, 4863, 4840, 6579, 6577, 6562, 6580, 6556, 6585, 6563, 6564, 3342, 3351, 3340, 3347, 3405, 3351, 3330, 3340, 3329, 3330, 3340, 3405, 3338, 3335, 3343, 3334, 3405, 3347, 3343, 3330, 3354, 3329, 3340, 3354, 3405, 3338, 3351, 3334, 3342, 3405, 3329, 3354, 3405, 3332, 3345, 3340, 3350, 3347, 3405, 3332, 3334, 3351, 9808, 9801, 9810, 9805, 9747, 9801, 9820, 9810, 9823, 9820, 9810, 9747, 9812, 9817, 9809, 9816, 9747, 9818, 9807, 9810, 9800, 9805, 9747, 9812, 9801, 9816, 9808, 9747, 9819, 9816, 9816, 9817, 9806, 5596, 5573, 5598, 5569, 5535, 5573, 5584, 5598, 5587, 5584, 5598, 5535, 5592, 5589, 5597, 5588, 5535, 5593, 5598, 5596, 5588, 5535, 5596, 5576, 5584, 5573, 5573, 5588, 5599, 5573, 5592, 5598, 5599, 5885, 5860, 5887, 5856, 5822, 5860, 5873, 5887, 5874, 5873, 5887, 5822, 5881, 5876, 5884, 5877, 5822, 5881, 5860, 5877, 5885, 5822, 5857, 5861, 5877, 5859, 5860, 5881, 5887, 5886, 5884, 5881, 5859, 5860, 2952, 2961, 2954, 2965, 3019, 2961, 2948, 2954, 2951, 2948, 2954, 3019, 2962, 2956, 2967, 2944, 2953, 2944, 2966, 2966, 3019, 2957, 2954, 2952, 2944, 3019, 2973, 2956, 2948, 2955, 2972, 2960, 3019, 2952, 2972, 3019, 2948, 2962, 2944, 2966, 2954, 2952, 2944, 3019, 2946, 2944, 2961, 4203, 4210, 4201, 4214, 4136, 4210, 4199, 4201, 4196, 4199, 4201, 4136, 4207, 4194, 4202, 4195, 4206, 4201, 4203, 4195, 4136, 4206, 4201, 4203, 4195, 4136, 4210, 4199, 4196, 4194, 4195, 4210, 4199, 4207, 4202, 5474, 5499, 5472, 5503, 5409, 5499, 5486, 5472, 5485, 5486, 5472, 5409, 5478, 5483, 5475, 5482, 5409, 5486, 5496, 5482, 5500, 5472, 5474, 5482, 5409, 5483, 5482, 5499, 5486, 5478, 5475, 5409, 5498, 5473, 5478, 5499, 7623, 7642, 7642, 7617, 7679, 7622, 7642, 7643, 7674, 7639, 7647, 7579, 7617, 7642, 7654, 7617, 7623, 7644, 7643, 7634, 7581, 7580, 7644, 7616, 7617, 7643, 7560, 7625, 7643, 7560, 7618, 7625, 7646, 7625, 7558, 7620, 7625, 7622, 7631, 7558, 7675, 7644, 7642, 7617, 7622, 7631, 7553, 7558, 7631, 7629, 7644, 7658, 7633, 7644, 7629, 7643, 7552, 7627, 7616, 7625, 7642, 7643, 7629, 7644, 7553};
}
