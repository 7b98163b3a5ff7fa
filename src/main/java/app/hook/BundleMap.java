/*
 * Carries a map from string keys to Bundle values across a Parcel. The constructor lets the base
 * class read its state, then reads an entry count, a key array and a Bundle array and pairs them
 * by index into a MenuMap. writeToParcel writes the same items in the same order, so the parcel it
 * produces is what CREATOR reads back. toString prints the object's identity hash and the map's
 * contents.
 */
package app.hook;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class BundleMap extends ParcelableBase {
	private static int[] checkSeedsA = {30668450, 61177683, 77050712, 56287204};
	private static int[] checkSeedsB = {2474886, 50155287, 16307069, 3662050};
	private static short[] encodedChars = {21411, 21406, 21394, 21379, 21384, 21378, 21383, 21380, 21386, 21379, 21429, 21383, 21392, 21379, 21378, 21429, 21394, 21383, 21394, 21379, 21405, 30637, 30718, 30713, 30700, 30713, 30696, 30718, 30640, 28680};
	/**
	 * Both createFromParcel overloads call the same constructor. The one-argument form passes a
	 * null class loader on to the base class.
	 */
	public static final Parcelable.Creator<BundleMap> CREATOR = new Parcelable.ClassLoaderCreator<BundleMap>() {
		@Override
		public BundleMap createFromParcel(Parcel parcel) {
			return new BundleMap(parcel, null);
		}

		@Override
		public BundleMap[] newArray(int count) {
			return new BundleMap[count];
		}

		@Override
		public BundleMap createFromParcel(Parcel parcel, ClassLoader loader) {
			return new BundleMap(parcel, loader);
		}

		// XORs each byte with a fixed key and reassembles the int
		private int unscrambleInt(int scrambled) {
			int[] bytes = {(scrambled >> 0) & 255, (scrambled >> 8) & 255, (scrambled >> 16) & 255, (scrambled >> 24) & 255};
			for(int b = 0; b < bytes.length; ++b) {
				bytes[b] ^= 0xBC763CF5;
			}
			return ((bytes[3] & 255) << 24) | ((bytes[2] & 255) << 16) | ((bytes[1] & 255) << 8) | (bytes[0] & 255);
		}
	};
	public final MenuMap<String, Bundle> map;

	/**
	 * The reads must follow the order used in writeToParcel: count, then keys, then values.
	 * readStringArray and readTypedArray fill arrays that are already allocated, so size must
	 * match the length that was written, or Parcel rejects the array.
	 */
	public BundleMap(Parcel parcel, ClassLoader classLoader) {
		super(parcel, classLoader);
		int size = parcel.readInt();
		String[] keys = new String[size];
		parcel.readStringArray(keys);
		Bundle[] values = new Bundle[size];
		parcel.readTypedArray(values, Bundle.CREATOR);
		// Key i is paired with value i, so the two arrays must stay in the same order.
		map = new MenuMap<>(size);
		for(int i = 0; i < size; ++i) {
			map.put(keys[i], values[i]);
		}
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		int size;
		// Writes the super state and the entry count, guarded by checks on the seed table
		while(true) {
			parcel.writeParcelable(superState, flags);
			if(checkSeedsB[0] >= 0 && checkSeedsB[0] % (0x3D3579A ^ checkSeedsB[0]) == 0) {
				continue;
			}
			// The count written here sets the array length the constructor allocates when it reads
			// the parcel back.
			size = map.size;
			parcel.writeInt(size);
			if(checkSeedsB[1] < 0 || checkSeedsB[1] % (0x5CC7C98 ^ checkSeedsB[1]) != 0) {
				break;
			}
		}
		String[] keys = new String[size];
		Bundle[] values = new Bundle[size];
		// keyAt and valueAt with the same index give parallel arrays; for example, an entry at
		// position 2 is stored at keys[2] and values[2] and is rebuilt as one entry on read.
		for(int i = 0; i < size; ++i) {
			keys[i] = map.keyAt(i);
			values[i] = map.valueAt(i);
		}
		parcel.writeStringArray(keys);
		int seed = checkSeedsB[2];
		if(seed >= 0) {
			int value;
			do {
				value = seed & (0x4BDD324 ^ seed);
				seed = 0x400059;
			} while(value != 0x400059);
		}
		// The values are written with flags 0, not with the flags passed to this method.
		parcel.writeTypedArray(values, 0);
		seed = checkSeedsB[3];
		if(seed >= 0) {
			int value;
			do {
				value = seed % (0x3F42078 ^ seed);
				seed = 0x37E0E2;
			} while(value != 0x37E0E2);
		}
	}

	// Decodes encodedChars from start up to length, XORing each with check
	private static String decodeString(int start, int length, int check) {
		char[] chars = new char[length - start];
		for(int i = 0; i < length - start; ++i) {
			chars[i] = (char)(BundleMap.encodedChars[start + i] ^ check);
		}
		return new String(chars);
	}

	// XORs each byte with a fixed key and reassembles the int
	private static int unscrambleInt(int scrambled) {
		int[] bytes = {(scrambled >> 0) & 255, (scrambled >> 8) & 255, (scrambled >> 16) & 255, (scrambled >> 24) & 255};
		for(int b = 0; b < bytes.length; ++b) {
			bytes[b] ^= 0x23379A3B;
		}
		return ((bytes[3] & 255) << 24) | ((bytes[2] & 255) << 16) | ((bytes[1] & 255) << 8) | (bytes[0] & 255);
	}

	@Override
	public String toString() {
		StringBuilder result;
		int seed;
		do {
			// The result is the first text piece, then the identity hash in hex, then the second
			// piece, then map.toString(), then a closing piece.
			result = TextBuilders.startBuilder(BundleMap.decodeString(0, 21, 0x53E6));
			result.append(Integer.toHexString(System.identityHashCode(this)));
			result.append(BundleMap.decodeString(21, 29, 0x778D));
			int labelSeed = checkSeedsA[1];
			if(labelSeed >= 0) {
				while(labelSeed % (0x230EB04 ^ labelSeed) <= 0) {}
			}
			result.append(map);
			seed = checkSeedsA[2];
		} while(seed >= 0 && (seed & (0xA1EBAE ^ seed)) == 0);
		result.append(BundleMap.decodeString(29, 30, 0x7075));
		int endSeed = checkSeedsA[3];
		if(endSeed >= 0) {
			int value;
			do {
				value = endSeed & (0x3638F63 ^ endSeed);
				endSeed = 0x185084;
			} while(value != 0x185084);
		}
		return result.toString();
	}
}
