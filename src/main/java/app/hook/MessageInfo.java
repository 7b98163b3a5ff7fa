/*
 * Holds one message entry and builds it from a JSONObject. fromJson reads each key with the
 * org.json opt* getters and passes six string fields through TextBuilders.resolveField. It builds
 * an optional UpdateInfo from a nested object, then links an optional parent entry by calling
 * itself on another nested object. Every key and label is stored as XOR-encoded shorts and turned
 * into text by decode where it is used. equals, hashCode and toString cover the same thirteen
 * fields and follow the parent chain, so that chain must end in null for them to finish.
 */
package app.hook;

import org.json.JSONObject;

/**
 * Because the class is final it has no subclasses, which keeps the instanceof test in equals
 * symmetric.
 */
public final class MessageInfo {
	// Values used by the opaque checks in toString()
	private static int[] toStringGuards = {2524590, 39948720, 76705637, 12236512, 25520546, 71018767, 55751827, 26207334, 45881730,
			9933026, 76773049, 59171932, 41635414, 84081857, 29265458, 80564815, 73524185, 60459255, 17379751, 99017763};
	// Values used by the opaque checks in fromJson()
	private static int[] parseGuards = {13444222, 29467674, 55025224, 42462796};
	/**
	 * Each string is a contiguous slice passed to decode as a start, an end and a key. The slices
	 * used here run back to back from index 0 to 918, so a new string needs appended shorts and
	 * the next free range.
	 */
	private static short[] encodedStrings = {2547, 2502, 2532, 2512, 2550, 2544, 2522, 2514, 2553, 2502, 2444, 2444, 8833, 8895,
			8864, 8951, 8832, 8864, 8868, 8854, 8847, 8835, 8884, 8838, 8836, 8880, 8954, 8954, 7204, 7194, 7173, 7250,
			7205, 7173, 7169, 7219, 7210, 7201, 7219, 7215, 7200, 7173, 7181, 7215, 6949, 6929, 6951, 6914, 6957, 6967,
			6929, 6947, 6958, 6951, 6967, 7003, 1124, 1104, 1088, 1131, 1132, 1142, 1104, 1122, 1135, 1126, 1142, 1050,
			9274, 9244, 9274, 9256, 9273, 9274, 9240, 9272, 9268, 9273, 9232, 9257, 9267, 9244, 9270, 9286, 9801, 9839,
			9801, 9819, 9802, 9801, 9835, 9803, 9794, 9818, 9788, 9818, 9801, 9801, 9827, 9781, 7201, 7207, 7178, 7174,
			7207, 7180, 7174, 7213, 7207, 7170, 7256, 7256, 8238, 4976, 4989, 4984, 4961, 4976, 4968, 4962, 7183, 7177,
			7204, 7208, 7177, 7202, 7208, 7171, 7177, 7207, 7295, 7168, 7178, 7203, 7170, 7293, 7177, 7219, 7204, 7177,
			7176, 7228, 7231, 7186, 7193, 7219, 7174, 7168, 7178, 7178, 7174, 7169, 7182, 7193, 7185, 7172, 7196, 7194,
			7286, 7286, 3918, 3952, 3951, 3896, 3919, 3951, 3947, 3929, 3904, 3916, 3963, 3913, 3915, 3967, 3893, 3893,
			5624, 5630, 5587, 5599, 5630, 5589, 5599, 5620, 5630, 5584, 5512, 5623, 5629, 5588, 5621, 5514, 5630, 5572,
			5587, 5630, 5631, 5579, 5576, 5605, 5614, 5579, 5617, 5604, 5616, 5595, 5625, 5620, 5620, 5614, 5609, 5586,
			5626, 5614, 5572, 5613, 5608, 5579, 5505, 5505, 4287, 4225, 4254, 4297, 4286, 4254, 4250, 4264, 4273, 4282,
			4264, 4276, 4283, 4254, 4246, 4276, 8754, 8756, 8729, 8725, 8756, 8735, 8725, 8766, 8756, 8730, 8770, 8765,
			8759, 8734, 8767, 8768, 8756, 8718, 8729, 8756, 8757, 8705, 8706, 8751, 8740, 8705, 8763, 8750, 8762, 8721,
			8755, 8766, 8766, 8740, 8739, 8770, 8753, 8740, 8755, 8723, 8759, 8774, 8706, 8727, 3467, 3519, 3465, 3500,
			3459, 3481, 3519, 3469, 3456, 3465, 3481, 3573, 194, 196, 233, 229, 196, 239, 229, 206, 196, 234, 178, 205,
			199, 238, 207, 176, 196, 254, 233, 196, 197, 241, 242, 223, 212, 254, 190, 214, 196, 252, 207, 203, 197,
			212, 211, 223, 211, 237, 241, 187, 3219, 3239, 3255, 3228, 3227, 3201, 3239, 3221, 3224, 3217, 3201, 3309,
			5305, 5311, 5266, 5278, 5311, 5268, 5278, 5301, 5311, 5265, 5321, 5302, 5308, 5269, 5300, 5323, 5311, 5253,
			5266, 5311, 5310, 5258, 5257, 5284, 5295, 5253, 5317, 5301, 5304, 5289, 5300, 5296, 5310, 5295, 5288, 5284,
			5288, 5270, 5258, 5312, 8246, 8208, 8246, 8228, 8245, 8246, 8212, 8244, 8248, 8245, 8220, 8229, 8255, 8208,
			8250, 8266, 6435, 6437, 6408, 6404, 6437, 6414, 6404, 6447, 6437, 6411, 6483, 6444, 6438, 6415, 6446, 6481,
			6437, 6431, 6408, 6437, 6436, 6416, 6419, 6462, 6453, 6431, 6462, 6455, 6436, 6437, 6495, 6447, 6435, 6429,
			6434, 6433, 6437, 6438, 6412, 6463, 6453, 6434, 6438, 6490, 1150, 1112, 1150, 1132, 1149, 1150, 1116, 1148,
			1141, 1133, 1035, 1133, 1150, 1150, 1108, 1026, 346, 323, 351, 350, 383, 338, 346, 286, 351, 320, 324, 355,
			324, 322, 345, 350, 343, 280, 274, 340, 345, 337, 348, 351, 343, 377, 350, 324, 322, 351, 274, 281, 607,
			594, 602, 599, 596, 604, 616, 595, 596, 588, 1008, 1021, 1013, 1016, 1019, 1011, 977, 1004, 1021, 992, 7296,
			7309, 7301, 7304, 7307, 7299, 7344, 7309, 7305, 7297, 8074, 8079, 8091, 8094, 8075, 8090, 8118, 8081, 8089,
			8080, 6993, 985, 5579, 5587, 10059, 10066, 10062, 10063, 10094, 10051, 10059, 9999, 10062, 10065, 10069,
			10098, 10069, 10067, 10056, 10063, 10054, 9993, 9987, 10071, 10063, 9987, 9992, 7078, 7091, 9838, 9855,
			3172, 3170, 3151, 3139, 3170, 3145, 3139, 3176, 3170, 3148, 3092, 3179, 3169, 3144, 3177, 3094, 3170, 3160,
			3151, 3170, 3171, 3159, 3156, 3193, 3186, 3160, 3193, 3188, 3187, 3089, 3151, 3101, 3008, 3049, 2993, 3004,
			9532, 9530, 9495, 9499, 9530, 9489, 9499, 9520, 9530, 9492, 9548, 9523, 9529, 9488, 9521, 9550, 9530, 9472,
			9495, 9530, 9531, 9487, 9484, 9505, 9514, 9472, 9505, 9515, 9515, 9545, 9495, 9541, 9423, 9453, 9419, 9410,
			9416, 9419, 9402, 9399, 7109, 7107, 7150, 7138, 7107, 7144, 7138, 7113, 7107, 7149, 7093, 7114, 7104, 7145,
			7112, 7095, 7107, 7161, 7150, 7107, 7106, 7158, 7157, 7128, 7123, 7158, 7128, 7121, 7113, 7123, 7097, 7119,
			7122, 7146, 7158, 7100, 2029, 2014, 1994, 2017, 2030, 1998, 1994, 1940, 2094, 2103, 2091, 2090, 2059, 2086,
			2094, 2154, 2091, 2100, 2096, 2071, 2096, 2102, 2093, 2090, 2083, 2156, 2150, 2093, 2090, 2096, 2102, 2091,
			2150, 2157, 4886, 4875, 4879, 4871, 3575, 3568, 3553, 3572, 20780, 20736, 20737, 20745, 20742, 20744, 20774,
			20737, 20745, 20736, 20807, 20748, 20818, 16680, 16676, 16741, 16744, 16749, 16756, 16741, 16765, 16759,
			16697, 18282, 18258, 18258, 18298, 18302, 18282, 18177, 18273, 18296, 18254, 18284, 18287, 18294, 18280,
			18292, 18280, 18285, 18270, 18180, 18180, 29738, 29714, 29714, 29754, 29758, 29738, 29761, 29729, 29752,
			29710, 29740, 29743, 29747, 29726, 29761, 29725, 29745, 29710, 29768, 29743, 19696, 19656, 19656, 19654,
			19682, 19698, 19706, 19656, 19680, 19681, 19686, 19701, 19681, 19663, 19664, 19614, 24279, 24303, 24303,
			24289, 24263, 24278, 24261, 24303, 24263, 24262, 24257, 24274, 24262, 24296, 24311, 24249, 19763, 19723,
			19723, 19768, 19745, 19761, 19723, 19754, 19745, 19736, 19715, 19736, 19751, 19736, 19753, 19750, 19750,
			19724, 19765, 19805, 22414, 22454, 22454, 22405, 22428, 22412, 22454, 22423, 22428, 22437, 22462, 22446,
			22421, 22431, 22420, 22463, 22421, 22427, 22408, 22496, 18672, 18632, 18632, 18683, 18658, 18674, 18632,
			18665, 18658, 18651, 18624, 18577, 18660, 18628, 18632, 18630, 18679, 18628, 18590, 18590, 17238, 17242,
			17182, 17171, 17179, 17174, 17173, 17181, 17215, 17154, 17171, 17166, 17223, 29768, 29764, 29696, 29709,
			29701, 29704, 29707, 29699, 29744, 29709, 29705, 29697, 29785, 18892, 18880, 18837, 18832, 18820, 18817,
			18836, 18821, 18857, 18830, 18822, 18831, 18909, 17341, 17329, 17395, 17396, 17381, 17392, 17324};
	public final boolean enabled;
	public final String name;
	public final String url;
	public final String icon;
	public final String color;
	/**
	 * note and parent are the only non-final fields, and both feed equals and hashCode. Changing
	 * either while the object sits in a hash-based collection leaves it filed under a stale hash.
	 */
	public String note;
	public final String hint;
	public final String code;
	public final boolean pinned;
	public final boolean muted;
	/**
	 * When built by fromJson, this is optInt's result, which is 0 when the key is absent or not
	 * numeric.
	 */
	public final int priority;
	/**
	 * This is null only when the JSON has no nested object under the update key.
	 */
	public final UpdateInfo update;
	/**
	 * This is null after construction. fromJson fills it afterwards from a nested object, using
	 * one recursion level per ancestor.
	 */
	public MessageInfo parent;

	public MessageInfo(boolean enabled, String name, String url, String icon, String color, String note, String hint,
					   String code, boolean pinned, boolean muted, int priority, UpdateInfo update,
					   MessageInfo parent, int mask) {
		// Each construction decodes the slices from 0 to 100 and hands them to
		// StringDecoder.decode before any field is set. The returned values are not kept.
		StringDecoder.decode(decode(0, 12, 2481));
		StringDecoder.decode(decode(12, 28, 8903));
		StringDecoder.decode(decode(28, 44, 7266));
		StringDecoder.decode(decode(44, 56, 7014));
		StringDecoder.decode(decode(56, 68, 1063));
		StringDecoder.decode(decode(68, 84, 9339));
		StringDecoder.decode(decode(84, 100, 9736));
		this.enabled = enabled;
		this.name = name;
		this.url = url;
		this.icon = icon;
		this.color = color;
		this.note = note;
		this.hint = hint;
		this.code = code;
		this.pinned = pinned;
		this.muted = muted;
		this.priority = priority;
		this.update = update;
		this.parent = null;
	}

	public static final MessageInfo fromJson(JSONObject obj) {
		StringDecoder.decode(decode(100, 112, 7269));
		// Each guard block computes a remainder or mask from a parseGuards entry and from that
		// entry XORed with a constant. The results never reach the parsed fields. Where % is used,
		// an entry equal to its constant would make the divisor zero and throw
		// ArithmeticException.
		int guard0 = parseGuards[0];
		if (guard0 >= 0) {
			int rem;
			do {
				// Later passes reuse 13444222, the initial array value, so the loop leaves as soon
				// as the remainder is above zero.
				rem = guard0 % (0x2cc5fb9 ^ guard0);
				guard0 = 13444222;
			} while (rem <= 0);
		}
		// optBoolean yields false and optString yields an empty string when a key is missing, so a
		// sparse object still produces an entry rather than an exception.
		boolean enabled = obj.optBoolean(decode(112, 113, 8269));
		String name = obj.optString(decode(113, 120, 4881));
		// Each resolveField call receives the value read just before it as its second argument:
		// name, then url, icon, color, note and hint. Reordering these six reads changes what each
		// call is given.
		String url = TextBuilders.resolveField(decode(120, 160, 7243), name, decode(160, 176, 3848), obj);
		String icon = TextBuilders.resolveField(decode(176, 220, 5564), url, decode(220, 236, 4345), obj);
		String color = TextBuilders.resolveField(decode(236, 280, 8822), icon, decode(280, 292, 3528), obj);
		String note = TextBuilders.resolveField(decode(292, 332, 134), color, decode(332, 344, 3280), obj);
		String hint = TextBuilders.resolveField(decode(344, 384, 5373), note, decode(384, 400, 8311), obj);
		String code = TextBuilders.resolveField(decode(400, 444, 6503), hint, decode(444, 460, 1087), obj);
		Preconditions.checkNotNullExpressionValue(code, decode(460, 492, 304));
		int guard1 = parseGuards[1];
		if (guard1 >= 0) {
			// The body is empty and never changes guard1, so the loop can end only if its
			// condition is false on entry.
			while (guard1 % (0x11436fc ^ guard1) <= 0) {}
		}
		boolean pinned = obj.optBoolean(decode(492, 502, 571));
		boolean muted = obj.optBoolean(decode(502, 512, 916));
		int priority = obj.optInt(decode(512, 522, 7396));
		// optJSONObject returns null when the key is absent or its value is not an object. That is
		// the only case that leaves update null.
		JSONObject updJson = obj.optJSONObject(decode(522, 532, 8191));
		UpdateInfo updateObj;
		if (updJson == null) {
			updateObj = null;
		} else {
			// The nested object is read with the same opt* defaults. updApkUrl, updLog and
			// updNotes chain through resolveField again, each taking the value before it.
			boolean updEnabled = updJson.optBoolean(decode(532, 533, 6948));
			boolean updForce = updJson.optBoolean(decode(533, 534, 959));
			String updVerName = updJson.optString(decode(534, 536, 5565));
			Preconditions.checkNotNullExpressionValue(updVerName, decode(536, 559, 10017));
			int guard2 = parseGuards[2];
			if (guard2 >= 0) {
				int rem;
				do {
					rem = guard2 % (0x44329b5 ^ guard2);
					guard2 = 55025224;
				} while (rem <= 0);
			}
			int updVerCode = updJson.optInt(decode(559, 561, 7120));
			String updChkUrl = updJson.optString(decode(561, 563, 9738));
			String updApkUrl = TextBuilders.resolveField(decode(563, 595, 3104), updChkUrl, decode(595, 599, 2945), updJson);
			String updLog = TextBuilders.resolveField(decode(599, 631, 9592), updApkUrl, decode(631, 639, 9354), updJson);
			String updNotes = TextBuilders.resolveField(decode(639, 675, 7041), updLog, decode(675, 683, 1961), updJson);
			Preconditions.checkNotNullExpressionValue(updNotes, decode(683, 709, 2116));
			int guard3 = parseGuards[3];
			if (guard3 >= 0) {
				int masked = guard3 & (0x498e5ee ^ guard3);
			}
			int updFlags = updJson.optInt(decode(709, 713, 4962));
			// The nine values go to UpdateInfo in the order they were read.
			updateObj = new UpdateInfo(updEnabled, updForce, updVerName, updVerCode, updChkUrl, updApkUrl, updLog, updNotes, updFlags);
		}
		MessageInfo info = new MessageInfo(enabled, name, url, icon, color, note, hint, code, pinned, muted, priority,
				updateObj, null, 4096);
		// A nested object under this key is parsed by a recursive fromJson call. A chain of n
		// nested objects therefore gives n+1 linked entries and n levels of recursion, ending
		// where optJSONObject returns null.
		JSONObject parentObj = obj.optJSONObject(decode(713, 717, 3477));
		if (parentObj != null) {
			info.parent = fromJson(parentObj);
		}
		return info;
	}

	// XOR-decodes the slice [start, end) of encodedStrings with the given key
	private static String decode(int start, int end, int constant) {
		// The result length is end - start. start == end gives an empty string, start > end throws
		// NegativeArraySizeException, and an index past the array throws
		// ArrayIndexOutOfBoundsException.
		char[] chars = new char[end - start];
		// Each short is XORed with the key and narrowed to a char, which keeps the low 16 bits.
		// For example, decode(112, 113, 8269) yields a one-char string built from
		// encodedStrings[112] ^ 8269.
		for (int i = 0; i < end - start; i++)
			chars[i] = (char) (encodedStrings[start + i] ^ constant);
		return new String(chars);
	}

	/**
	 * Splits value into four bytes, low byte first, XORs each with 0x230dad16 and reassembles
	 * them. The & 0xff in the return keeps only the key's low byte 0x16, so each byte is in effect
	 * XORed with 0x16; for example, 0 becomes 0x16161616.
	 */
	private static int unscramble(int value) {
		int[] bytes = new int[4];
		// >> is an arithmetic shift, but & 0xff drops the copied sign bits, so negative input
		// splits into the same four bytes as its bit pattern.
		bytes[3] = value >> 24 & 0xff;
		bytes[2] = value >> 16 & 0xff;
		bytes[1] = value >> 8 & 0xff;
		bytes[0] = value & 0xff;
		for (int i = 0; i < bytes.length; i++)
			bytes[i] ^= 0x230dad16;
		return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
	}

	@Override
	public boolean equals(Object obj) {
		// Fields are checked in declaration order, and the method returns false at the first
		// difference.
		if (this == obj)
			return true;
		// instanceof is false for null, so equals(null) returns false without touching any field.
		if (!(obj instanceof MessageInfo))
			return false;
		MessageInfo other = (MessageInfo) obj;
		if (enabled != other.enabled)
			return false;
		if (!Preconditions.equal(name, other.name))
			return false;
		if (!Preconditions.equal(url, other.url))
			return false;
		if (!Preconditions.equal(icon, other.icon))
			return false;
		if (!Preconditions.equal(color, other.color))
			return false;
		if (!Preconditions.equal(note, other.note))
			return false;
		if (!Preconditions.equal(hint, other.hint))
			return false;
		if (!Preconditions.equal(code, other.code))
			return false;
		if (pinned != other.pinned)
			return false;
		if (muted != other.muted)
			return false;
		if (priority != other.priority)
			return false;
		// update and parent go through Preconditions.equal in the same way as the string fields.
		if (!Preconditions.equal(update, other.update))
			return false;
		if (!Preconditions.equal(parent, other.parent))
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		int split = enabled ? 1 : 0;
		// The ternary maps any nonzero split to 1, so enabled contributes 31 when true and 0 when
		// false before the strings are mixed in.
		split = (split != 0 ? 1 : split) * 31;
		// Each field goes through TextBuilders.hashMix with the running value and 31, in the same
		// order equals checks them.
		split = TextBuilders.hashMix(name, split, 31);
		split = TextBuilders.hashMix(url, split, 31);
		split = TextBuilders.hashMix(icon, split, 31);
		split = TextBuilders.hashMix(color, split, 31);
		split = TextBuilders.hashMix(note, split, 31);
		split = TextBuilders.hashMix(hint, split, 31);
		split = TextBuilders.hashMix(code, split, 31);
		// Each boolean adds 1 or 0 before the multiply by 31. For example, split 100 with pinned
		// true gives (100 + 1) * 31 = 3131. Overflow wraps, as int arithmetic does in Java.
		split = (split + (pinned ? 1 : 0)) * 31;
		split = (split + (muted ? 1 : 0)) * 31;
		// Integer.hashCode(priority) returns priority itself.
		split = (Integer.hashCode(priority) + split) * 31;
		// A null update or parent contributes 0. A non-null parent calls its own hashCode, so the
		// whole chain is hashed.
		split = (split + (update == null ? 0 : update.hashCode())) * 31;
		return split + (parent != null ? parent.hashCode() : 0);
	}

	@Override
	public String toString() {
		StringBuilder stringBuilder;
		// Each pass starts a new StringBuilder, so a continue drops the partial text and starts
		// over. The final break leaves stringBuilder holding that pass's builder, since append
		// returns the same builder.
		while (true) {
			StringBuilder builder = new StringBuilder();
			builder.append(decode(717, 730, 20847));
			int guard0 = toStringGuards[0];
			if (guard0 >= 0) {
				int rem;
				do {
					rem = guard0 % (0x2381a00 ^ guard0);
					// Later passes reuse 2524590, the initial array value, and the loop ends only
					// once the remainder is exactly 2524590.
					guard0 = 2524590;
				} while (rem != 2524590);
			}
			builder.append(enabled);
			int guard1 = toStringGuards[1];
			if (guard1 >= 0) {
				while (guard1 % (0x1c7599 ^ guard1) <= 0) {}
			}
			builder.append(decode(730, 740, 16644));
			int guard2 = toStringGuards[2];
			if (guard2 >= 0) {
				int rem;
				do {
					rem = guard2 % (0x2243e66 ^ guard2);
					guard2 = 76705637;
				} while (rem != 76705637);
			}
			// Each string field is added through TextBuilders.appendField with the builder, the
			// value and a decoded string, in the same field order as equals.
			TextBuilders.appendField(builder, name, decode(740, 760, 18233));
			int guard3 = toStringGuards[3];
			if (guard3 >= 0) {
				while ((guard3 & (0x4609b40 ^ guard3)) <= 0) {}
			}
			TextBuilders.appendField(builder, url, decode(760, 780, 29817));
			int guard4 = toStringGuards[4];
			TextBuilders.appendField(builder, icon, decode(780, 796, 19619));
			int guard5 = toStringGuards[5];
			if (guard5 >= 0) {
				int rem;
				do {
					rem = guard5 & (0xa529b ^ guard5);
					guard5 = 70363396;
				} while (rem != 70363396);
			}
			TextBuilders.appendField(builder, color, decode(796, 812, 24196));
			int guard6 = toStringGuards[6];
			if (guard6 >= 0) {
				while (guard6 % (0x3817a8a ^ guard6) <= 0) {}
			}
			TextBuilders.appendField(builder, note, decode(812, 832, 19808));
			int guard7 = toStringGuards[7];
			if (guard7 >= 0) {
				int rem;
				do {
					rem = guard7 & (0x25442b8 ^ guard7);
					guard7 = 25928774;
				} while (rem != 25928774);
			}
			TextBuilders.appendField(builder, hint, decode(832, 852, 22493));
			int guard8 = toStringGuards[8];
			// A zero remainder here rebuilds the whole text from the start. Any other result lets
			// building go on.
			if (guard8 >= 0 && guard8 % (0x5935f1c ^ guard8) == 0) {
				continue;
			}
			TextBuilders.appendField(builder, code, decode(852, 872, 18595));
			int guard9 = toStringGuards[9];
			if (guard9 >= 0 && (guard9 & (0x5c1ba43 ^ guard9)) == 0) {
				continue;
			}
			builder.append(pinned);
			int guard10 = toStringGuards[10];
			builder.append(decode(872, 885, 17274));
			int guard11 = toStringGuards[11];
			if (guard11 >= 0) {
				int rem;
				do {
					rem = guard11 & (0x37f6bdf ^ guard11);
					guard11 = 8422400;
				} while (rem != 8422400);
			}
			builder.append(muted);
			int guard12 = toStringGuards[12];
			if (guard12 >= 0) {
				while (guard12 % (0x579bff3 ^ guard12) <= 0) {}
			}
			builder.append(decode(885, 898, 29796));
			int guard13 = toStringGuards[13];
			if (guard13 >= 0) {
				int rem;
				do {
					rem = guard13 & (0x4664399 ^ guard13);
					guard13 = 16825408;
				} while (rem != 16825408);
			}
			// append returns this same builder, which is kept in stringBuilder for use after the
			// loop.
			stringBuilder = builder.append(priority);
			int guard14 = toStringGuards[14];
			// This is the only exit from the loop: it leaves when the entry is negative or the
			// remainder is nonzero. A zero remainder starts a fresh pass.
			if (guard14 < 0 || guard14 % (0x1ffa4b9 ^ guard14) != 0) {
				break;
			}
		}
		stringBuilder.append(decode(898, 911, 18912));
		int guard15 = toStringGuards[15];
		if (guard15 >= 0) {
			int rem;
			do {
				rem = guard15 & (0x454659b ^ guard15);
				guard15 = 8983108;
			} while (rem != 8983108);
		}
		// StringBuilder.append(Object) goes through String.valueOf, so a null update or parent is
		// written as null. A non-null parent adds its own toString, which nests the whole chain.
		stringBuilder.append(update);
		int guard16 = toStringGuards[16];
		if (guard16 >= 0) {
			while (guard16 % (0x4f43f27 ^ guard16) <= 0) {}
		}
		stringBuilder.append(decode(911, 918, 17297));
		int guard17 = toStringGuards[17];
		if (guard17 >= 0) {
			int rem;
			do {
				rem = guard17 & (0x4fd3f19 ^ guard17);
				guard17 = 50495718;
			} while (rem != 50495718);
		}
		stringBuilder.append(parent);
		int guard18 = toStringGuards[18];
		if (guard18 >= 0) {
			int rem;
			do {
				rem = guard18 % (0x5b96392 ^ guard18);
				guard18 = 17379751;
			} while (rem != 17379751);
		}
		// The closing parenthesis goes last, after the parent text, so nested entries close in
		// order.
		stringBuilder.append(')');
		int guard19 = toStringGuards[19];
		if (guard19 >= 0) {
			int rem;
			do {
				rem = guard19 & (0x3a88521 ^ guard19);
				guard19 = 71720962;
			} while (rem != 71720962);
		}
		return stringBuilder.toString();
	}
}
