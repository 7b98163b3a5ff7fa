package app.hook;

import android.widget.AutoCompleteTextView;

public class DropdownDismissListener implements AutoCompleteTextView.OnDismissListener {
    private static int[] flags = {65325509};
    public final com.google.android.material.textfield.DropdownMenuEndIconDelegate owner;

    @Override
    public void onDismiss() {
        com.google.android.material.textfield.DropdownMenuEndIconDelegate dropdown = owner;
        dropdown.dropdownPopupDirty = true;
        dropdown.dropdownPopupActivatedAt = System.currentTimeMillis();
        com.google.android.material.textfield.DropdownMenuEndIconDelegate.setEndIconChecked(owner, false);
        int temp = flags[0];

        if (temp >= 0) {
            int masked;
            do {
                // After the first pass temp stays 54806660, so each later pass computes the same
                // masked value.
                masked = temp & (0x4ba9779 ^ temp);
                temp = 54806660;
            } while (masked != 54806660);
            return;
        }

    }

    public DropdownDismissListener(com.google.android.material.textfield.DropdownMenuEndIconDelegate dropdown) {
        this.owner = dropdown;
    }

    private static int xorInt(int input) {
        int[] bytes = new int[4];
        bytes[3] = (input >> 24) & 0xFF;
        bytes[2] = (input >> 16) & 0xFF;
        bytes[1] = (input >> 8) & 0xFF;
        bytes[0] = input & 0xFF;

        for (int index = 0; index < bytes.length; ++index) {
            bytes[index] ^= 0xd3188300;
        }

        return ((bytes[2] & 0xFF) << 16) | ((bytes[0] & 0xFF) | ((bytes[1] & 0xFF) << 8) | ((bytes[3] & 0xFF) << 24));
    }
}
