/*
 * Runs one of three UI text updates, chosen by kind, which is fixed by the constructor used. Kinds
 * 0 and 2 set a button's text to the given sequence followed by position minus the shared counter
 * in parentheses. Kind 0 increments the counter first, and kind 2 writes to the dialog's
 * secondButton. Kind 1 prints the counter and position to standard output and sets a text view to
 * a label holding position, counter plus one, and the list size. The counter is a Kotlin
 * Ref.IntRef passed in by the creator, so an increment made here is seen by every other holder of
 * that same reference.
 */
package app.hook;

import android.widget.Button;
import android.widget.TextView;

import java.util.List;

import kotlin.jvm.internal.Ref;

public final class PageLabelTask implements Runnable {
    private static int[] scrambleKeys = {91325805, 4993008, 80618143, 67408125, 46616190, 83054227, 93449611, 80200305, 38397120,
            8245930, 4840199, 27301711, 55060865, 230371, 55204426, 70734480, 44580595, 14957372, 2575384, 1462023,
            21074419, 83737626, 58126963, 598337, 53622171, 64291416, 70553964, 69491638};
    private static short[] encodedChars = {-23527, -23463, -23470, -23478, -23469, -23436, -23469, -23463, -23464, -23483, -19409,
            -19329, -19358, -19333, -19363, -19358, -19346, -19332, -16943, -17024, -17017, -16999, -16967, -16996,
            -17018, -17023, -138, -9265, -2191, 13831, -2217, -18112, -5070, 11588, -5100, -24061, -22556, 22733,
            -18279, -18226, -18219, -18222, -18230, -18189, -18232, -18224, -26034, -26082, -26110, -26109, -26087,
            -26059, -26087, -26110, -26107, -26083, -26072, -26081, -26082, -26082, -26107, -26108, -26050, -26109,
            -26105, -26097, -17513, -17456, -17466, -17471, -17471, -17411, -17466, -17442};
    /**
     * Is 0 for the button constructor, 1 for the text view constructor, and 2 for the dialog
     * constructor; any value other than 0 or 1 goes to the default branch of run.
     */
    public final int kind;
    /**
     * This mutable box is shared with the code that built the task, and only kind 0 changes it.
     */
    public final Ref.IntRef counter;
    public final int position;
    /**
     * Holds a Button for kind 0, a TextView for kind 1 and a ButtonBarDialogBase for kind 2; run
     * casts it to match, so each kind depends on the constructor that stored the right type.
     */
    public final Object target;
    /**
     * Holds the label prefix CharSequence for kinds 0 and 2, or a List for kind 1, which is read
     * only for its size.
     */
    public final Object value;

    @Override
    public final void run() {
        while (true) {
            switch (this.kind) {
                case 0: {
                    Ref.IntRef counter = this.counter;
                    Button button = (Button) this.target;
                    CharSequence sequence = (CharSequence) this.value;
                    int position = this.position;
                    int configFlags = Config.defaultFlags;
                    // The counter goes to Preconditions.checkNotNull together with a message taken
                    // from the string table, before it is dereferenced.
                    Preconditions.checkNotNull(counter, decodeString(38, 46, -18243));
                    int key15 = scrambleKeys[15];
                    if (key15 >= 0) {
                        int step;
                        do {
                            step = key15 & (0x39e30f9 ^ key15);
                            key15 = 69288448;
                        } while (step != 69288448);
                    }
                    // The increment happens before the label is built, so with position 5 and
                    // counter 0 the counter becomes 1 and the button reads "prefix(4)".
                    counter.element++;
                    // StringBuilder.append(Object) goes through String.valueOf, so a null sequence
                    // becomes the text "null" rather than throwing.
                    StringBuilder builder = new StringBuilder().append((Object) sequence);
                    int key16 = scrambleKeys[16];
                    if (key16 >= 0) {
                        int step;
                        do {
                            step = key16 % (0x30585ca ^ key16);
                            key16 = 16417722;
                        } while (step != 16417722);
                    }
                    StringBuilder builder1 = builder.append('(');
                    int key17 = scrambleKeys[17];
                    // The number in parentheses is position minus the counter after the increment.
                    StringBuilder builder2 = builder1.append(position - counter.element);
                    int key18 = scrambleKeys[18];
                    StringBuilder builder3 = builder2.append(')');
                    int key19 = scrambleKeys[19];
                    if (key19 >= 0 && key19 % (0x1400837 ^ key19) == 0) {
                        continue;
                    }
                    button.setText(builder3.toString());
                    int key20 = scrambleKeys[20];
                    if (key20 >= 0) {
                        while (key20 % (0x2b0580c ^ key20) <= 0) {
                        }
                    }
                    return;
                }
                case 1: {
                    Ref.IntRef counter = this.counter;
                    int position = this.position;
                    TextView view = (TextView) this.target;
                    List list = (List) this.value;
                    // The counter, the view and the list are each checked with their own message
                    // slice before use, in that order.
                    Preconditions.checkNotNull(counter, decodeString(0, 10, -23491));
                    int key0 = scrambleKeys[0];
                    if (key0 >= 0) {
                        while ((key0 & (0x2231d0 ^ key0)) <= 0) {
                        }
                    }
                    Preconditions.checkNotNull(view, decodeString(10, 18, -19445));
                    int key1 = scrambleKeys[1];
                    if (key1 >= 0) {
                        while ((key1 & (0x58b13d7 ^ key1)) <= 0) {
                        }
                    }
                    Preconditions.checkNotNull(list, decodeString(18, 26, -16907));
                    int key2 = scrambleKeys[2];
                    if (key2 >= 0) {
                        int step;
                        do {
                            step = key2 & (0x3323be0 ^ key2);
                            key2 = 80478239;
                        } while (step != 80478239);
                    }
                    // The console line is a table prefix, then the counter, then another table
                    // separator, then the position.
                    java.io.PrintStream console = System.out;
                    StringBuilder builder = new StringBuilder().append(decodeString(26, 28, -22136));
                    int key3 = scrambleKeys[3];
                    StringBuilder builder1 = builder.append(counter.element);
                    int key4 = scrambleKeys[4];
                    if (key4 >= 0 && key4 % (0x61abef ^ key4) == 0) {
                        continue;
                    }
                    StringBuilder builder2 = builder1.append(decodeString(28, 32, -18054));
                    int key5 = scrambleKeys[5];
                    if (key5 >= 0 && key5 % (0x27f4e64 ^ key5) == 83054227) {
                    }
                    StringBuilder builder3 = builder2.append(position);
                    int key6 = scrambleKeys[6];
                    if (key6 >= 0) {
                        int step;
                        do {
                            step = key6 & (0x1c900f2 ^ key6);
                            key6 = 68218121;
                        } while (step != 68218121);
                    }
                    console.println(builder3.toString());
                    int key7 = scrambleKeys[7];
                    if (key7 >= 0 && key7 % (0x4f2f0cb ^ key7) == 0) {
                        continue;
                    }
                    StringBuilder builder4 = new StringBuilder().append(decodeString(32, 36, -24007));
                    int key8 = scrambleKeys[8];
                    if (key8 >= 0) {
                        while (key8 % (0x2e4f655 ^ key8) <= 0) {
                        }
                    }
                    StringBuilder builder5 = builder4.append(position);
                    int key9 = scrambleKeys[9];
                    if (key9 >= 0) {
                        while (key9 % (0x599a840 ^ key9) <= 0) {
                        }
                    }
                    StringBuilder builder6 = builder5.append(decodeString(36, 38, -22591));
                    int key10 = scrambleKeys[10];
                    if (key10 >= 0) {
                        int step;
                        do {
                            step = key10 & (0x18eb5eb ^ key10);
                            key10 = 4278788;
                        } while (step != 4278788);
                    }
                    // The shown index is counter plus one, which makes it one-based, but the
                    // counter itself is left unchanged. With counter 2, position 7 and a list of
                    // 5, the view gets the prefix, 7, a separator and then "3/5".
                    StringBuilder builder7 = builder6.append(counter.element + 1);
                    int key11 = scrambleKeys[11];
                    if (key11 >= 0) {
                        int step;
                        do {
                            step = key11 & (0x461a4b2 ^ key11);
                            key11 = 25170765;
                        } while (step != 25170765);
                    }
                    StringBuilder builder8 = builder7.append('/');
                    int key12 = scrambleKeys[12];
                    if (key12 >= 0) {
                        while (key12 % (0xa7ac4f ^ key12) <= 0) {
                        }
                    }
                    StringBuilder builder9 = builder8.append(list.size());
                    int key13 = scrambleKeys[13];
                    view.setText(builder9.toString());
                    int key14 = scrambleKeys[14];
                    if (key14 >= 0) {
                        while ((key14 & (0x47ea56 ^ key14)) <= 0) {
                        }
                    }
                    return;
                }
                default: {
                    // Kind 2 and any other unrecognised kind go here; the dialog and the counter
                    // are checked first, and then the dialog's secondButton gets the label.
                    ButtonBarDialogBase dialog = (ButtonBarDialogBase) this.target;
                    CharSequence sequence = (CharSequence) this.value;
                    int position = this.position;
                    Ref.IntRef counter = this.counter;
                    Preconditions.checkNotNull(dialog, decodeString(46, 66, -26006));
                    int key21 = scrambleKeys[21];
                    if (key21 >= 0) {
                        int step;
                        do {
                            step = key21 % (0x46b82e8 ^ key21);
                            key21 = 4965514;
                        } while (step != 4965514);
                    }
                    Preconditions.checkNotNull(counter, decodeString(66, 74, -17485));
                    int key22 = scrambleKeys[22];
                    if (key22 >= 0) {
                        int step;
                        do {
                            step = key22 % (0x1926953 ^ key22);
                            key22 = 9590611;
                        } while (step != 9590611);
                    }
                    Button button = dialog.secondButton;
                    StringBuilder builder = new StringBuilder().append((Object) sequence);
                    int key23 = scrambleKeys[23];
                    StringBuilder builder1 = builder.append('(');
                    int key24 = scrambleKeys[24];
                    if (key24 >= 0 && key24 % (0x31f5cbe ^ key24) == 0) {
                        continue;
                    }
                    // Unlike kind 0, this branch does not increment the counter, so position 5
                    // with counter 1 gives "prefix(4)" and the counter stays 1.
                    StringBuilder builder2 = builder1.append(position - counter.element);
                    int key25 = scrambleKeys[25];
                    if (key25 >= 0 && (key25 & (0x272c99d ^ key25)) == 0) {
                        continue;
                    }
                    StringBuilder builder3 = builder2.append(')');
                    int key26 = scrambleKeys[26];
                    if (key26 >= 0 && key26 % (0x8d1467 ^ key26) == 0) {
                        continue;
                    }
                    button.setText(builder3.toString());
                    int key27 = scrambleKeys[27];
                    if (key27 >= 0) {
                        int step;
                        do {
                            step = key27 & (0x4deae9f ^ key27);
                            key27 = 2117920;
                        } while (step != 2117920);
                        return;
                    }
                    return;
                }
            }
        }
    }

    // Rebuilds a string from a slice of the XOR-masked character table.
    private static String decodeString(int start, int end, int key) {
        // The slices that run asks for are 0-10, 10-18, 18-26, 26-28, 28-32, 32-36, 36-38, 38-46,
        // 46-66 and 66-74, each with its own key; they do not overlap and together cover the whole
        // 74-entry table.
        char[] chars = new char[end - start];
        for (int index = 0; index < end - start; index++) {
            chars[index] = (char) (encodedChars[start + index] ^ key);
        }
        return new String(chars);
    }

    /**
     * Sets up kind 1; the different parameter orders of the three constructors are what tell the
     * overloads apart.
     */
    public PageLabelTask(Ref.IntRef counter, int position, TextView view, List list) {
        this.kind = 1;
        this.counter = counter;
        this.position = position;
        this.target = view;
        this.value = list;
    }

    /**
     * Sets up kind 0; running this task changes the shared counter.
     */
    public PageLabelTask(Ref.IntRef counter, Button button, CharSequence sequence, int position) {
        this.kind = 0;
        this.counter = counter;
        this.target = button;
        this.value = sequence;
        this.position = position;
    }

    /**
     * Sets up kind 2; the dialog's secondButton is looked up when the task runs, not when it is
     * built.
     */
    public PageLabelTask(ButtonBarDialogBase dialog, CharSequence sequence, int position, Ref.IntRef counter) {
        this.kind = 2;
        this.target = dialog;
        this.value = sequence;
        this.position = position;
        this.counter = counter;
    }

    private static int unmaskInt(int value) {
        int[] bytes = new int[4];
        bytes[3] = (value >> 24) & 0xff;
        bytes[2] = (value >> 16) & 0xff;
        bytes[1] = (value >> 8) & 0xff;
        bytes[0] = value & 0xff;
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0x19be05fc;
        }
        return (bytes[0] & 0xff)
                | (bytes[1] & 0xff) << 8
                | (bytes[2] & 0xff) << 16
                | (bytes[3] & 0xff) << 24;
    }
}
