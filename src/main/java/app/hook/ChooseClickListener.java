/*
 * Handles a click on one person row, using the adapter, view holder and person data fixed at
 * construction. Each click first checks that all three are non-null. A checkable adapter flips the
 * row's toggle, tells the toggle's listener and asks for a redraw. Any other adapter starts an
 * activity whose class comes from ActivityResolver, with an extra built from a decoded prefix and
 * the user id. Every text it uses, including messages and class name, is read back from the
 * ENCODED table by decodeString.
 */
package app.hook;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.calvazo.fishhelper.bean.PersonInfo;

/**
 * 选择点击事件
 *
 */
public final class ChooseClickListener implements View.OnClickListener {

    /**
     * Holds this handler's texts as shorts. Each text is a slice read back by decodeString with
     * its own key, so the bounds and keys at each call site must stay paired with this table.
     */
    private static short[] ENCODED = new short[]{-25740, -25752, -25751, -25741, -25820, -25808, -26169, -26217, -26229, -26230, -26224, -26180, -26238, -26221, -26221, -26225, -26214, -28455, -28524, -28535, -28520, -28528, -28492, -28525, -28517, -28526, -31655, -31659, -31657, -31724, -31666, -31653, -31659, -31656, -31653, -31659, -31724, -31661, -31650, -31658, -31649, -31652, -31661, -31671, -31662, -31724, -31667, -31649, -31656, -31668, -31661, -31649, -31667, -31724, -31635, -31649, -31649, -31678, -31635, -31649, -31656, -31636, -31661, -31649, -31667, -31621, -31655, -31666, -31661, -31668, -31661, -31666, -31677, -31241, -31248, -31250, -27887, -27891, -27891, -27895, -27894, -27837, -27818, -27818, -27884, -27880, -27893, -27886, -27876, -27891, -27817, -27884, -27817, -27891, -27880, -27882, -27877, -27880, -27882, -27817, -27878, -27882, -27884, -27818, -27880, -27895, -27895, -27818, -27888, -27875, -27883, -27876, -27841, -27888, -27894, -27887, -27820, -27841, -27829, -27876, -27818, -27895, -27876, -27893, -27894, -27882, -27881, -27880, -27883, -27818, -27855, -27882, -27884, -27876, -27834, -27890, -27887, -27866, -27890, -27876, -27876, -27903, -27836, -27891, -27893, -27892, -27876, -27809, -27892, -27894, -27876, -27893, -27888, -27875, -27836};
    /**
     * 行对象
     */
    public final PersonAdapter row;
    /**
     * holder对象
     */
    public final PersonAdapter.Holder holder;
    /**
     * 用户信息类
     */
    public final PersonInfo info;

    public ChooseClickListener(final PersonAdapter row, final PersonAdapter.Holder holder, final PersonInfo info) {
        this.row = row;
        this.holder = holder;
        this.info = info;
    }

    /**
     * Builds a string of end - begin chars, where char i is ENCODED[begin + i] XOR key cut to 16
     * bits; (0, 6) gives six chars from the first six entries. An end below begin, or past the
     * table, makes the array operations throw.
     */
    private static String decodeString(int begin, int end, int key) {
        char[] data = new char[end - begin];
        for (int i = 0; i < end - begin; i++) {
            data[i] = (char) (ENCODED[begin + i] ^ key);
        }
        return new String(data);
    }

    @Override
    public final void onClick(final View v) {
        // All three fields are checked before branching, because both branches read row and info.
        Preconditions.checkNotNull(row, decodeString(0, 6, -25856));
        Preconditions.checkNotNull(holder, decodeString(6, 17, -26141));
        Preconditions.checkNotNull(info, decodeString(17, 26, -28419));

        if (row.checkable) {
            final CheckToggleView toggle = holder.toggle;
            // 选中状态取反, 并通知监听器后重绘
            final boolean checked = toggle.checked = !info.isChoose();
            final CheckToggleView.OnCheckedChangeListener listener = toggle.checkedListener;
            if (listener != null) {
                listener.onCheckedChanged(checked);
            }
            // postInvalidate only queues a redraw, so it can be called from any thread.
            toggle.postInvalidate();
        } else {
            final Context ctx = row.getContext();
            final Intent intent = new Intent(row.getContext(), ActivityResolver.findClassWithDefaults(decodeString(26, 73, -31686), null, 1));
            // The extra's key is a three-char slice. Its value is a 79-char decoded prefix
            // followed by this row's user id.
            intent.putExtra(decodeString(73, 76, -31358), Preconditions.concat(decodeString(76, 155, -27783), info.getUserId()));
            ctx.startActivity(intent);
        }
    }
}
