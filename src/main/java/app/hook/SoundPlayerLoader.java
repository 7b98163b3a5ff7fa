package app.hook;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.Arrays;

public final class SoundPlayerLoader extends Lambda implements Function0 {
    private static int[] keys = {37698370, 44341750, 41793879, 9233034, 18507473, 2120784};
    private static short[] charTable = {18275, 18252, 18262, 18253, 18276, 18241, 18244, 18261, 18257, 18240, 18263, 18187,
            18289, 18279, 18294, 18250, 18256, 18251, 18241, 18293, 18249, 18244, 18268, 18240, 18263, 18278, 18249,
            18262, 25621, 25626};

    /**
     * Single shared instance, which SoundHook hands to ActivityResolver.addHookTask.
     */
    public static final SoundPlayerLoader INSTANCE = new SoundPlayerLoader();

    @Override
    public Object invoke() {
        DatabaseHolder config = DatabaseHolder.INSTANCE;
        var className = DatabaseHolder.adapter.TBSoundPlayerCls;
        Preconditions.checkNotNullExpressionValue(className, xorDecode(0, 28, 18213));
        int mask = keys[0];
        if (mask >= 0) {
            while ((mask & (0x41ee1ff ^ mask)) <= 0) {}
        }

        var methodName = DatabaseHolder.adapter.mTBSoundPlayerClsPlayScene;

        Object[] paramTypes = new Object[]
                {
                        int.class
                };
        // A null loader means the host is not ready. throw null makes the method end with a
        // NullPointerException even if throwUninitialized returns.
        ClassLoader loader = HostContext.classLoader;
        if (loader != null) {
            try {
                // A blank class name, or a class that cannot be found, skips hooking and still
                // returns Placeholder.INSTANCE.
                if (!StringUtils.isBlank(className)) {
                    Class targetClass = ActivityResolver.findClass(className, loader);
                    if (targetClass != null) {
                        // 参数类型之后追加回调
                        Object[] copied = Arrays.copyOf(paramTypes, 1);
                        // Capacity 2 holds the single parameter type plus the guard hook. The
                        // guard hook is added last, so it follows the parameter types.
                        var paramHooks = new ItemList3(2);
                        paramHooks.addSpread(copied);
                        int mask1 = keys[1];
                        if (mask1 >= 0) {
                            int masked;
                            do {
                                masked = mask1 & (0x2a9016a ^ mask1);
                                mask1 = 301204;
                            } while (masked != 301204);
                        }
                        ParamGuardHook guardHook = new ParamGuardHook();
                        ((ArrayList) paramHooks.items).add(guardHook);
                        int mask2 = keys[2];
                        // The array is sized to the list, so toArray fills it instead of
                        // allocating a new one.
                        Object[] args = new Object[paramHooks.size()];
                        ActivityResolver.findAndHookMethod(targetClass, methodName, ((ArrayList) paramHooks.items).toArray(args));
                        int mask3 = keys[3];
                        if (mask3 >= 0) {
                            while ((mask3 & (0x4425abb ^ mask3)) <= 0) {}
                        }
                    }
                }
            } catch (Throwable e) {
                // Any failure while finding or hooking is logged rather than propagated, and
                // Placeholder.INSTANCE is returned.
                ErrorLogger logger = ErrorLogger.NONE;
                ErrorLogger.log(e);
                int mask4 = keys[4];
            }

            return Placeholder.INSTANCE;
        }
        Preconditions.throwUninitialized(xorDecode(28, 30, 25718));
        int mask5 = keys[5];
        if (mask5 >= 0 && mask5 % (0x2b2a61f ^ mask5) == 2120784) {}
        throw null;
    }

    // 将字符表中 [i, i1) 的片段与 i2 异或后得到字符串
    private static String xorDecode(int i, int i1, int i2) {
        char[] cs = new char[i1 - i];
        for (int i3 = 0; i3 < i1 - i; ++i3)
            cs[i3] = (char) (charTable[i + i3] ^ i2);
        return new String(cs);
    }

    public SoundPlayerLoader() {
        super(0);
    }

    /**
     * Each byte is flipped by 0x29, the key's low byte. 0 gives 0x29292929.
     */
    private static int unmask(int masked) {
        int o3 = (masked >> 24) & 0xff;
        int o2 = (masked >> 16) & 0xff;
        int o1 = (masked >> 8) & 0xff;
        int o0 = masked & 0xff;
        int[] bytes = {o0, o1, o2, o3};
        // 逐字节异或解码
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = bytes[i] ^ 0x9f69ec29;
        }
        return (bytes[0] & 0xff) | ((bytes[1] & 0xff) << 8)
                | ((bytes[2] & 0xff) << 16) | ((bytes[3] & 0xff) << 24);
    }
}
