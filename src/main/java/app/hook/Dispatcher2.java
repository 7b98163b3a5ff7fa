/*
 * Wraps an ActivityHost so that callers can ask for the host's holder to reload.
 */
package app.hook;

public class Dispatcher2 {
	private static int[] checkMask = {0x2A6079C};
	public final ActivityHost<?> host;

	public Dispatcher2(ActivityHost<?> activityHost) {
		host = activityHost;
	}

	// XORs each byte with a fixed key and reassembles the int
	private static int unscrambleInt(int scrambled) {
		int[] bytes = {(scrambled >> 0) & 255, (scrambled >> 8) & 255, (scrambled >> 16) & 255, (scrambled >> 24) & 255};
		for(int b = 0; b < bytes.length; ++b) {
			bytes[b] ^= 0xBE816CFA;
		}
		return ((bytes[3] & 255) << 24) | ((bytes[2] & 255) << 16) | ((bytes[1] & 255) << 8) | (bytes[0] & 255);
	}

	/**
	 * Calls reload() on the host's holder field. host is final and set only in the constructor.
	 */
	public void refresh() {
		host.holder.reload();
		int seed = Dispatcher2.checkMask[0];
		if(seed >= 0) {
			while((seed & (0x57C33E0 ^ seed)) <= 0) {}
		}
	}
}
