/*
 * Reacts to events whose store belongs to the root of a singly linked chain of ChainNode objects.
 * onEvent proceeds only if the store is a BaseStringHolder, its owner is this exact root by
 * reference, and the root reports itself attached. Otherwise it returns with no effect. It then
 * walks the chain from root.next to the end four times, requiring each node's value to be
 * non-null.
 */
package app.hook;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public class NodeChainDispatcher extends BaseHandler {

	private static int[] chainCodes = {11651448, 75487867, 18890472, 80711742};

    public final ChainNode root;

    public NodeChainDispatcher(ChainNode root) {
        new ConcurrentHashMap<>();
        this.root = root;
    }

    @Override
    public void onEvent(IdentityStore identityStore, String groupName) {
        // && short-circuits, so getOwner is called only on BaseStringHolder instances, and
        // isAttached only when the owner matches.
        boolean ownedByRoot = identityStore instanceof BaseStringHolder && identityStore.getOwner() == this.root && this.root.isAttached();
        if (ownedByRoot) {
            BaseStringHolder baseStringHolder = (BaseStringHolder)identityStore;
            Media media = baseStringHolder.holder.media;
            ChainNode chainNode = this.root;
            // The root's own value is never checked, only the nodes after it. A null value throws
            // NullPointerException on the first pass and skips the later passes.
            while ((chainNode = chainNode.next) != null) {
                Objects.requireNonNull(chainNode.value);
                if (chainCodes[0] >= 0 && chainCodes[0]%(0x7f53e3 ^ chainCodes[0]) == 11651448) {}
            }
            chainNode = this.root;
            while ((chainNode = chainNode.next) != null) {
                Objects.requireNonNull(chainNode.value);
                if (chainCodes[1] >= 0 && chainCodes[1]%(0x29d7431 ^ chainCodes[1]) == 75487867) {}
            }
            chainNode = this.root;
            while ((chainNode = chainNode.next) != null) {
                Objects.requireNonNull(chainNode.value);
                int code = chainCodes[2];
                if (code >= 0) {
                    while (code%(0xa29b9f ^ code) <= 0) {}
                }
            }
            chainNode = this.root;
            while ((chainNode = chainNode.next) != null) {
                Objects.requireNonNull(chainNode.value);
                if (chainCodes[3] >= 0 && chainCodes[3]%(0xb55fbb ^ chainCodes[3]) == 5554361) {}
            }
        }
    }

    // XORs each byte of the value with the key's low byte.
    private static int scrambleBytes(int value) {
        int[] bytes = new int[4];
        bytes[3] = value >> 24 & 0xff;
        bytes[2] = value >> 16 & 0xff;
        bytes[1] = value >> 8 & 0xff;
        bytes[0] = value & 0xff;
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= 0xeeb95d28;
        }
        return bytes[0] & 0xff | (bytes[1] & 0xff) << 8 | (bytes[2] & 0xff) << 16 | (bytes[3] & 0xff) << 24;
    }

}
