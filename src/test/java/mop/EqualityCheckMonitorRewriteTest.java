/*
 * Checks the rewriting monitor against plain counting over every word of a, b and c up to six
 * letters, each followed by done.
 */
package mop;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class EqualityCheckMonitorRewriteTest {
	/**
	 * Sends the events (a, b, c, d for done) to a new monitor and returns its verdict after each:
	 * f fail, s succeed, - neither.
	 */
	private static String verdicts(String events) {
		EqualityCheckMonitor monitor = new EqualityCheckMonitor(1);
		StringBuilder seen = new StringBuilder();
		for (char event : events.toCharArray()) {
			if (event == 'a')
				monitor.Prop_1_event_a(null);
			else if (event == 'b')
				monitor.Prop_1_event_b(null);
			else if (event == 'c')
				monitor.Prop_1_event_c(null);
			else
				monitor.Prop_1_event_done();
			seen.append(monitor.Prop_1_Category_fail ? 'f' : monitor.Prop_1_Category_succeed ? 's' : '-');
		}
		return seen.toString();
	}

	@Test
	void anyMixThenDoneSucceedsExactlyWhenTheCountsAreEqualAndNothingIsSaidBefore() {
		List<String> words = new ArrayList<String>(List.of(""));
		// Words come in length order, so the loop stops at the first six-letter word after adding
		// all 1093 words up to that length, the empty one included.
		for (int i = 0; i < words.size() && words.get(i).length() < 6; i++) {
			for (String letter : List.of("a", "b", "c"))
				words.add(words.get(i) + letter);
		}
		for (String word : words) {
			long a = word.chars().filter(ch -> ch == 'a').count();
			long b = word.chars().filter(ch -> ch == 'b').count();
			long c = word.chars().filter(ch -> ch == 'c').count();
			// No verdict is allowed before done; for example ab gives --f, and the empty word
			// gives s since all counts are zero.
			String expected = "-".repeat(word.length()) + (a == b && b == c ? "s" : "f");
			assertEquals(expected, verdicts(word + "d"), word);
		}
	}
}
