// Stand-in for Kotlin's kotlin.text.MatcherMatchResult (its matcher).
package app.hook;

import java.util.regex.Matcher;

public class RegexMatcher {
    public Matcher matcher;
}
