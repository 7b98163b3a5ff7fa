package app.hook;

import android.app.Activity;
import android.text.TextUtils;

import de.robv.android.xposed.XSharedPreferences;

final public class ModuleStarter extends ActivityLifecycleBase {
    private static int[] keys = {43854893, 43562793, 31699886, 86295913, 14313156, 34398414};
    private static short[] charTable = {-13645, -13690, -13666, -13639, -13986, -13983, -14023, -13973, -14008, -13989, -13955,
            -13973, -14334, -14262, -14250, -14249, -14259, -14336, -9172, -9206, -9206, -9179, -9170, -9156, -9136,
            -9136, -8517, -8523, -8535, -17911, -17898, -17899, -17904, -17910, -17903, -17882};

    // 将字符表中 [i, i1) 的片段与 i2 异或后得到字符串
    private static String xorDecode(int i, int i1, int i2) {
        char[] cs = new char[i1 - i];
        for (int i3 = 0; i3 < i1 - i; ++i3)
            cs[i3] = (char) (charTable[i + i3] ^ i2);
        return new String(cs);
    }

    private static int unmask(int masked) {
        int o3 = (masked >> 24) & 0xff;
        int o2 = (masked >> 16) & 0xff;
        int o1 = (masked >> 8) & 0xff;
        int o0 = masked & 0xff;
        int[] bytes = {o0, o1, o2, o3};
        // 逐字节异或解码
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = bytes[i] ^ 0xe2b460e5;
        }
        return (bytes[0] & 0xff) | ((bytes[1] & 0xff) << 8)
                | ((bytes[2] & 0xff) << 16) | ((bytes[3] & 0xff) << 24);
    }

    @Override
    public void onCancel() {
        // 不做任何操作
    }

    @Override
    public void onActivity(Activity it) {
        int mask;
        do {
            StringDecoder.decode(xorDecode(0, 4, -13583));
            mask = keys[0];
        } while (mask >= 0 && (mask & (0x583ae68 ^ mask)) == 0);
        ConfigOption option = ConfigOption.MODULE;
        String s = xorDecode(4, 12, -14071);
        Preconditions.checkNotNull(option, xorDecode(12, 18, -14274));
        int mask1 = keys[1];
        if (mask1 >= 0 && mask1 % (0x99fefe ^ mask1) == 9923922) {}
        StringDecoder.decode(s);
        int mask2 = keys[2];
        StringDecoder.decode(xorDecode(18, 26, -9107));
        int mask3 = keys[3];
        if (mask3 >= 0) {
            int masked;
            do {
                masked = mask3 & (0x210da73 ^ mask3);
                mask3 = 86246664;
            } while (masked != 86246664);
        }
        String prefKey = option.key;
        // The option's default must be a Boolean. The cast unboxes it, so a null default throws
        // NullPointerException.
        boolean defaultValue = (Boolean) option.defaultValue;
        Preconditions.checkNotNull(prefKey, xorDecode(26, 29, -8496));
        int mask4 = keys[4];

        // 开关开启、名称非空，且已保存的值与当前值不同时才处理
        XSharedPreferences preferences = ModulePrefs.preferences;
        // Without loaded preferences, the option's default decides. The launch is skipped when the
        // value stored under getHookKey already equals the current link value.
        if ((preferences != null ? preferences.getBoolean(prefKey, defaultValue) : defaultValue)
                && !TextUtils.isEmpty(TopNameHolder.INSTANCE.getTopName())
                && !Preconditions.equal(PrefsStore.instance.getString(getHookKey(), ""),
                LinkHandler.orDefault(LinkHandler.INSTANCE, null, 1))) {
            // 延迟 1500ms 后执行
            FlutterBoostHook thread = FlutterBoostHook.instance;
            // Posting defers the launch until after this callback has returned, instead of running
            // it inline.
            FlutterBoostHook.handler.postDelayed(new DelayedLaunch(this, 1), 1500L);
            int mask5 = keys[5];
            if (mask5 >= 0 && mask5 % (0x2472d6e ^ mask5) == 4591374) {}
        }
    }

    /**
     * A fixed prefix is joined with the top name, so each top name keeps its own stored entry.
     */
    public final String getHookKey() {
        String topName = TopNameHolder.INSTANCE.getTopName();
        return Preconditions.concat(xorDecode(29, 36, -17799), topName);
    }

}
