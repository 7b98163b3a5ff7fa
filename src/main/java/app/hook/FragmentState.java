/*
 * Holds a snapshot of a fragment's identity, layout placement, flags, arguments and lifecycle
 * limit, so the snapshot can cross a Parcel and be rebuilt on the other side. One constructor
 * copies the fields straight out of an androidx Fragment. The other reads them back from a Parcel
 * in exactly the order writeToParcel writes them, with booleans carried as ints. CREATOR lets the
 * Parcelable machinery build instances through the Parcel constructor. toString renders a readable
 * summary whose literal pieces come from one shared XOR-encoded table.
 */
package app.hook;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * State information about a fragment, written to and read from a {@link Parcel}.
 */
@SuppressLint("BanParcelableUsage")
public final class FragmentState implements Parcelable {
    /**
     * Holds the runtime class name taken from getClass(), so a subclass records its own name
     * rather than the base Fragment name.
     */
    public final String className;
    public final String who;
    public final boolean fromLayout;
    public final int fragmentId;
    public final int containerId;
    public final String tag;
    public final boolean retainInstance;
    public final boolean detached;
    public final Bundle arguments;
    public final boolean hidden;
    public final boolean menuVisible;

    /**
     * This is the one mutable field. The Fragment constructor leaves it null, and only the Parcel
     * constructor or a later assignment fills it.
     */
    public Bundle savedFragmentState;
    /**
     * Ordinal of the source fragment's state enum.
     */
    public final int state;

    /**
     * Copies every field except savedFragmentState from the fragment. arguments stores the same
     * Bundle reference, so later changes to the fragment's Bundle show through here.
     */
    public FragmentState(androidx.fragment.app.Fragment fragment) {
        this.className = fragment.getClass().getName();
        this.who = fragment.mWho;
        this.fromLayout = fragment.mFromLayout;
        this.fragmentId = fragment.mFragmentId;
        this.containerId = fragment.mContainerId;
        this.tag = fragment.mTag;
        this.retainInstance = fragment.mRetainInstance;
        this.detached = fragment.mDetached;
        this.hidden = fragment.mHidden;
        this.arguments = fragment.mArguments;
        this.menuVisible = fragment.mMenuVisible;
        // Only the enum's ordinal is kept, so reordering that enum's constants would change the
        // meaning of values already parceled.
        this.state = fragment.mMaxState.ordinal();
    }

    /**
     * Reads fields in the same sequence writeToParcel writes them. Any reordering in one method
     * must be mirrored in the other, or every later field is read from the wrong slot.
     */
    public FragmentState(Parcel in) {
        this.className = in.readString();
        this.who = in.readString();
        // Any nonzero int counts as true, which matches the 1 or 0 that writeToParcel emits.
        this.fromLayout = in.readInt() != 0;
        this.fragmentId = in.readInt();
        this.containerId = in.readInt();
        this.tag = in.readString();
        this.retainInstance = in.readInt() != 0;
        this.detached = in.readInt() != 0;
        this.hidden = in.readInt() != 0;
        this.arguments = in.readBundle();
        this.menuVisible = in.readInt() != 0;
        // savedFragmentState sits after menuVisible and before state in the parcel, matching
        // writeToParcel rather than the field declaration order.
        this.savedFragmentState = in.readBundle();
        this.state = in.readInt();
    }

    @Override
    public int describeContents() {
        // Zero means no file descriptors are flagged among the written contents.
        return 0;
    }


    // XOR-decodes the slice [start, end) of encodedData with the given key.
    private static String decodeString(int start, int end, int script) {
        final char[] out = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            out[i] = (char) (encodedData[start + i] ^ script);
        }
        return new String(out);
    }

    /**
     * Shared text table for toString. Each caller passes a slice and its own key, and the slices
     * used there run back to back from 0 to 81, covering all 81 entries.
     */
    private static short[] encodedData =
            {16580, 16624, 16611, 16613, 16623, 16615, 16620, 16630, 16593, 16630, 16611, 16630, 16615, 16633, 22306, 22314, 19544, 19468, 19531, 17795, 17861, 17873, 17868, 17870, 17903, 17858, 17882, 17868, 17878, 17879, 18327, 18398, 18387, 18314, 18311, 18383, 18834, 18886, 18899, 18901, 18831, 22383, 22333, 22314, 22331, 22318, 22310, 22305, 22278, 22305, 22332, 22331, 22318, 22305, 22316, 22314, 16539, 16585, 16606, 16598, 16596, 16589, 16594, 16597, 16604, 29364, 29424, 29425, 29408, 29429, 29431, 29436, 29425, 29424, 17558, 17630, 17631, 17618, 17618, 17619, 17624};

    // Constants for the guard checks in toString().
    private static int[] checkValuesA = {64119441, 51452506, 58077926, 32210428, 50965298, 74435743, 13259668, 52578229, 94112480, 15861738, 14696412, 47564672, 21924113, 32141836};


    // Constants for the guard checks in writeToParcel().
    private static int[] checkValuesB = {99157780, 61625134, 2694983, 5212041, 24181258, 66219214, 55303509, 70551035, 71695644, 93986022, 62645093, 34174311, 98840413};

    @Override
    public String toString() {
        StringBuilder out;
        int guard;
        int rem;
        // This loop builds the head of the summary. When a guard check holds, control jumps back
        // here and starts a fresh 128-char builder, so partial output is discarded rather than
        // duplicated. The loop is left by the break after the tag, or early when tag is null or
        // empty.
        while (true) {
            out = new StringBuilder(128);
            out.append(decodeString(0, 14, 16514));
            guard = checkValuesA[0];
            if (guard >= 0) {
                while ((guard & (0x2b6b059 ^ guard)) <= 0) {
                }
            }
            out.append(className);
            guard = checkValuesA[1];
            // guard & (C ^ guard) equals guard & ~C, so this test is zero exactly when every set
            // bit of guard also lies in C.
            if (guard >= 0 && (guard & (0x46afe80 ^ guard)) == 0) {
                continue;
            }
            out.append(decodeString(14, 16, 22274));
            guard = checkValuesA[2];
            if (guard >= 0 && (guard & (0xde4acf ^ guard)) == 0) {
                continue;
            }
            out.append(who);
            guard = checkValuesA[3];
            if (guard >= 0 && (guard & (0x12407b8 ^ guard)) == 0) {
                continue;
            }
            out.append(decodeString(16, 19, 19569));
            guard = checkValuesA[4];
            if (guard >= 0 && guard % (0x4a333bf ^ guard) == 0) {
                continue;
            }
            // Only a true fromLayout adds its text; a false flag adds nothing.
            if (fromLayout) {
                out.append(decodeString(19, 30, 17827));
                guard = checkValuesA[5];
                if (guard >= 0) {
                    do {
                        rem = guard % (0x10a7bcd ^ guard);
                        guard = 74435743;
                    } while (rem != 74435743);
                }
            }
            // A zero containerId skips the whole container segment, label included.
            if (containerId != 0) {
                out.append(decodeString(30, 36, 18359));
                guard = checkValuesA[6];
                if (guard >= 0) {
                    do {
                        rem = guard % (0x2604994 ^ guard);
                        guard = 13259668;
                    } while (rem != 13259668);
                }
                // Prints hex with no prefix or padding: containerId 0x7f0a0012 prints 7f0a0012,
                // and -1 prints ffffffff because toHexString treats the value as unsigned.
                out.append(Integer.toHexString(containerId));
                guard = checkValuesA[7];
                if (guard >= 0 && guard % (0xa40e73 ^ guard) == 0) {
                    continue;
                }
            }
            // A null or empty tag leaves the loop before the tag label is written, so no empty
            // label appears.
            if (tag == null || tag.isEmpty()) {
                break;
            }
            out.append(decodeString(36, 41, 18866));
            guard = checkValuesA[8];
            if (guard >= 0 && (guard & (0x2cb777 ^ guard)) == 0) {
                continue;
            }
            out.append(tag);
            guard = checkValuesA[9];
            if (guard >= 0) {
                while (guard % (0x5411984 ^ guard) <= 0) {
                }
            }
            break;
        }
        // The flag suffixes below are appended once, after the loop, in the fixed order
        // retainInstance, detached, hidden, menuVisible.
        if (retainInstance) {
            out.append(decodeString(41, 56, 22351));
            guard = checkValuesA[10];
            if (guard >= 0) {
                while (guard % (0x114f555 ^ guard) <= 0) {
                }
            }
        }
        if (detached) {
            out.append(decodeString(56, 65, 16571));
            guard = checkValuesA[11];
            if (guard >= 0) {
                do {
                    rem = guard % (0x1bfb407 ^ guard);
                    guard = 47564672;
                } while (rem != 47564672);
            }
        }
        if (hidden) {
            out.append(decodeString(65, 74, 29332));
            guard = checkValuesA[12];
        }
        if (menuVisible) {
            out.append(decodeString(74, 81, 17590));
            guard = checkValuesA[13];
            if (guard >= 0) {
                while ((guard & (0x2126f13 ^ guard)) <= 0) {
                }
            }
        }
        return out.toString();
    }

    /**
     * XORs each byte of value with 0x8A, the constant's low byte; for example, 0 becomes
     * 0x8A8A8A8A. Applying it twice restores the input.
     */
    private static int scrambleInt(int value) {
        final int[] quadruple = new int[4];

        quadruple[3] = (value >> 24) & (0xFF);
        quadruple[2] = (value >> 16) & (0xFF);
        quadruple[1] = (value >> 8) & (0xFF);
        quadruple[0] = (value) & (0xFF);

        for (int i = 0; i < quadruple.length; i++) {
            quadruple[i] ^= 0x9E44678A;
        }

        return ((quadruple[3] & 0xFF) << 24) | ((quadruple[2] & 0xFF) << 16) | ((quadruple[1] & 0xFF) << 8) | ((quadruple[0]) & 0xFF);
    }

    /**
     * Uses the same byte-wise XOR with low byte 0x86; for example, 0 becomes 0x86868686, and
     * applying it twice restores the input.
     */
    private static int unscrambleInt(int value) {
        final int[] quadruple = new int[4];

        quadruple[3] = (value >> 24) & (0xFF);
        quadruple[2] = (value >> 16) & (0xFF);
        quadruple[1] = (value >> 8) & (0xFF);
        quadruple[0] = (value) & (0xFF);

        for (int i = 0; i < quadruple.length; i++) {
            quadruple[i] ^= 0x16F5D86;
        }

        return ((quadruple[3] & 0xFF) << 24) | ((quadruple[2] & 0xFF) << 16) | ((quadruple[1] & 0xFF) << 8) | ((quadruple[0]) & 0xFF);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int guard;
        int rem;
        // Writes fields in the order the Parcel constructor reads them. The loop covers className
        // through detached and is left by the break once the final guard is negative or its
        // remainder is nonzero.
        while (true) {
            dest.writeString(this.className);
            guard = checkValuesB[0];
            if (guard >= 0 && guard % (0x4b8e8c7 ^ guard) == 10569672) {
            }

            dest.writeString(this.who);
            guard = checkValuesB[1];
            if (guard >= 0) {
                do {
                    rem = guard & (0x19d6e28 ^ guard);
                    guard = 35655942;
                } while (rem != 35655942);
            }

            // Booleans go out as 1 or 0 because the constructor reads them back with != 0.
            dest.writeInt(this.fromLayout ? 1 : 0);
            guard = checkValuesB[2];
            if (guard >= 0 && (guard & (0x1d5c87c ^ guard)) == 0) {
                continue;
            }

            dest.writeInt(this.fragmentId);
            guard = checkValuesB[3];
            if (guard >= 0) {
                while ((guard & (0x26b714f ^ guard)) <= 0) {
                }
            }

            dest.writeInt(this.containerId);
            guard = checkValuesB[4];
            if (guard >= 0 && guard % (0x215eef ^ guard) == 0) {
                continue;
            }

            dest.writeString(this.tag);
            guard = checkValuesB[5];

            dest.writeInt(this.retainInstance ? 1 : 0);
            guard = checkValuesB[6];
            if (guard >= 0) {
                while ((guard & (0x1da636c ^ guard)) <= 0) {
                }
            }

            dest.writeInt(this.detached ? 1 : 0);
            guard = checkValuesB[7];
            if (guard < 0 || guard % (0x430752c ^ guard) != 0) {
                break;
            }
        }

        // hidden, then arguments, then menuVisible follow detached, matching the constructor's
        // read order slot for slot.
        dest.writeInt(this.hidden ? 1 : 0);
        guard = checkValuesB[8];
        if (guard >= 0) {
            do {
                rem = guard % (0x34acf9c ^ guard);
                guard = 71695644;
            } while (rem != 71695644);
        }

        dest.writeBundle(this.arguments);
        guard = checkValuesB[9];
        if (guard >= 0) {
            do {
                rem = guard % (0x9e6d62 ^ guard);
                guard = 9808738;
            } while (rem != 9808738);
        }

        dest.writeInt(this.menuVisible ? 1 : 0);
        guard = checkValuesB[10];
        if (guard >= 0 && guard % (0x534ea09 ^ guard) == 62645093) {
        }

        // savedFragmentState is written even though the Fragment constructor never sets it, so an
        // instance read from a Parcel keeps whatever Bundle was written here.
        dest.writeBundle(this.savedFragmentState);
        guard = checkValuesB[11];

        // state goes last; it is the ordinal captured from mMaxState.
        dest.writeInt(this.state);
        guard = checkValuesB[12];
    }

    /**
     * Parcelable requires this public static CREATOR. createFromParcel delegates to the Parcel
     * constructor, and newArray returns an array of nulls of the requested size.
     */
    public static final Creator<FragmentState> CREATOR = new Creator<FragmentState>() {
        @Override
        public FragmentState createFromParcel(Parcel in) {
            return new FragmentState(in);
        }

        @Override
        public FragmentState[] newArray(int size) {
            return new FragmentState[size];
        }
    };
}
