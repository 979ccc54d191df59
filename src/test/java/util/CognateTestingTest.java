/*
 * Tests checking gold cognate labels against Uby's German translations. Each pair is written with
 * its gold label and whether Uby lists the target, and the decision counts are printed.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;

import testutil.FixedPaths;
import testutil.UbyDatabase;

public class CognateTestingTest {

	private static final String PATH = "/home/likewise-open/group/someuser/teaching/enlp15/project/";

	@Rule
	public FixedPaths paths = new FixedPaths();
	@Rule
	public UbyDatabase uby = new UbyDatabase("uby020");

	@Test
	public void mainChecksGoldPairsAgainstGermanTranslations() throws Exception {
		uby.lexicon("WiktionaryEN", "house", "gift", "rock", "also", "table")
				.sense("WiktionaryEN:house", null, "deu", "Haus").sense("WiktionaryEN:gift", null, "deu", "Geschenk")
				.sense("WiktionaryEN:rock", null, "deu", "Fels").sense("WiktionaryEN:also", null, "deu", "also")
				.sense("WiktionaryEN:table", null, "fra", "table");
		paths.write(PATH + "all_lowercased.csv", "house\thaus\tcognate\ngift\tgift\tfalse friend\nrock\trock\tcognate\n"
				+ "also\talso\tfalse friend\nghost\tgeist\tcognate\ntable\ttabelle\tcognate\n");
		paths.output(PATH + "cognateTestingUby_results2.csv");
		String printed = FixedPaths.printed(() -> CognateTesting.main(new String[0]));
		// The third column is true for a gold cognate. The fourth says whether a deu equivalent
		// matches the target ignoring case, or is - when there is none, as for ghost with no entry
		// and table with only a fra equivalent.
		assertEquals(Arrays.asList("house\thaus\ttrue\ttrue", "gift\tgift\tfalse\tfalse",
				"rock\trock\ttrue\tfalse", "also\talso\tfalse\ttrue", "ghost\tgeist\ttrue\t-", "table\ttabelle\ttrue\t-"),
				Arrays.asList(FixedPaths.read(PATH + "cognateTestingUby_results2.csv").split("\n")));
		for (String count : new String[] { "No decision for: 2", "True positives: 1", "True negatives: 1",
				"False positives: 1", "False negatives: 1", "Precision for cognates: 0.5", "Recall for falseFriends: 0.5",
				"Accuracy: 0.5" }) {
			// Taking a Uby match as the cognate prediction, house is a true positive, gift a true
			// negative, also a false positive and rock a false negative. That gives precision 1/2,
			// recall of false friends 1/2 and accuracy 2/4.
			assertTrue(count, printed.contains(count + "\n"));
		}
	}
}
