/*
 * Feeds a FragmentManager-backed pager from two parallel lists, where index i of fragments and of
 * titles describe page i. The page count comes from the fragments list alone. titles must
 * therefore hold at least as many entries, or getPageTitle throws IndexOutOfBoundsException.
 */
package app.hook;

import java.util.ArrayList;

public final class FragmentTitleAdapter extends androidx.fragment.app.FragmentPagerAdapter {

  private static short[] decodeTable = {(short)4420, (short)4464, (short)4448, (short)4451, (short)4420, (short)4438, (short)4415, (short)4422, (short)4431, (short)4448, (short)4410, (short)4410, (short)4741, (short)4753, (short)4738, (short)4740, (short)4750, (short)4742, (short)4749, (short)4759, (short)4752, (short)1321, (short)1291, (short)1325, (short)1316, (short)1326, (short)1325, (short)1372, (short)1308, (short)1326, (short)1341, (short)1313, (short)1342};

    public final ArrayList<androidx.fragment.app.Fragment> fragments;
    public final ArrayList<String> titles;

	// Decodes the table slice [start, end) by XOR with the key.
	private static String decodeString(int start, int end, int key) {
		char[] chars = new char[end - start];
		for(int i=0; i<end-start; i++) {
			chars[i] = (char)(decodeTable[start+i]^key);
		}
		return new String(chars);
	}


    public FragmentTitleAdapter(androidx.fragment.app.FragmentManager manager, ArrayList<androidx.fragment.app.Fragment> fragments, ArrayList<String> titles) {
        super(manager);
        StringDecoder.decode(decodeString(0,12,4359));
        Preconditions.checkNotNull(fragments, decodeString(12,21,4835));
        StringDecoder.decode(decodeString(21,33,1388));
        // Both lists are kept by reference, so later edits by the caller show through. The pager
        // only picks them up after notifyDataSetChanged.
        this.fragments = fragments;
        this.titles = titles;
    }

    // XORs each byte of the value with the key's low byte.
    private static int maskBytes(int value) {
        int[] bytes = new int[4];
        bytes[3] = value >> 24 & 0xff;
        bytes[2] = value >> 16 & 0xff;
        bytes[1] = value >> 8 & 0xff;
        bytes[0] = value & 0xff;
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x63cd4e8;
        }
        return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public androidx.fragment.app.Fragment getItem(int n) {
        // FragmentPagerAdapter calls this only when its manager has no fragment yet for the
        // position. It gets the list's own instance, not a new one.
        return this.fragments.get(n);
    }

    @Override
    public CharSequence getPageTitle(int n) {
        // Example: with three fragments and two titles, position 2 passes getCount but throws
        // here.
        return this.titles.get(n);
    }

}
