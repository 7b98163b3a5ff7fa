/*
 * A constructor adapter: it passes a Kotlin declaration owner's Java class, with no receiver and
 * flags 0, up to AbstractChainedFuture.
 */
package app.hook;

import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.reflect.KDeclarationContainer;

public class ReadableRequest extends AbstractChainedFuture {

    /**
     * owner must be a ClassBasedDeclarationContainer; any other KDeclarationContainer makes the
     * cast throw ClassCastException.
     */
    public ReadableRequest(KDeclarationContainer owner, String name, String signature) {
        super(CallableBase.NoReceiver.INSTANCE, ((ClassBasedDeclarationContainer) owner).getJClass(), name, signature, 0);
    }

    private static int maskBytes(int i) {
        int[] bytes = new int[4];
        bytes[3] = (i >> 24) & 255;
        bytes[2] = (i >> 16) & 255;
        bytes[1] = (i >> 8) & 255;
        bytes[0] = i & 255;
        for (int j = 0; j < bytes.length; j++) {
            bytes[j] = bytes[j] ^ 0xf089f848;
        }
        return ((bytes[0] & 255) | ((bytes[1] & 255) << 8)) | ((bytes[2] & 255) << 16) | ((bytes[3] & 255) << 24);
    }
}
