/*
 * A read-only List view of the capture groups of the current match of a RegexMatcher, read on each
 * call rather than copied.
 */
package app.hook;

public final class MatchGroupList extends ImmutableList {
	public final RegexMatcher regexMatcher;

	@Override
	public final boolean contains(Object element) {
		// A non-String can never equal a group, so false is returned without a search.
		if(!(element instanceof String)) {
			return false;
		}
		return super.contains((String)element);
	}

	@Override
	public Object get(int index) {
		// Groups that did not take part in the match come back as "". For example, with (a)(b)?
		// matched against "a", get(2) is "".
		String group = regexMatcher.matcher.group(index);
		return group == null ? "" : group;
	}

	@Override
	public int getSize() {
		// Adds one for group 0, the whole match, so (a)(b) gives a size of 3.
		return regexMatcher.matcher.groupCount() + 1;
	}

	@Override
	public final int indexOf(Object element) {
		if(!(element instanceof String)) {
			return -1;
		}
		return super.indexOf((String)element);
	}

	@Override
	public final int lastIndexOf(Object element) {
		if(!(element instanceof String)) {
			return -1;
		}
		return super.lastIndexOf((String)element);
	}

	public MatchGroupList(RegexMatcher matcher) {
		super();
		regexMatcher = matcher;
	}

	// XORs each byte with a fixed key and reassembles the int
	static private int unscrambleInt(int scrambled) {
		int[] bytes = {(scrambled >> 0) & 255, (scrambled >> 8) & 255, (scrambled >> 16) & 255, (scrambled >> 24) & 255};
		for(int b = 0; b < bytes.length; ++b) {
			bytes[b] ^= 0x89B6FF82;
		}
		return ((bytes[3] & 255) << 24) | ((bytes[2] & 255) << 16) | ((bytes[1] & 255) << 8) | (bytes[0] & 255);
	}
}
