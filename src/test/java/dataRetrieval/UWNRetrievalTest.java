/*
 * Tests reading UWN data: pairs of lexicalizations that share a sense, and the filter that keeps
 * only sense-to-term lexicalization lines.
 */
package dataRetrieval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import testutil.FixedPaths;

public class UWNRetrievalTest {

	@Rule
	public FixedPaths paths = new FixedPaths();
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void pairsOfEverySenseAreWritten() throws Exception {
		paths.write("/home/user/Arbeitsfläche/cognate resources/uwn-terms.csv",
				"s/1\trel:lexicalization\tt/eng/House\ns/1\trel:lexicalization\tt/deu/Haus\n"
						+ "s/1\trel:lexicalization\tt/fra/maison\ns/1\trel:lexicalization\n"
						+ "s/2\trel:lexicalization\tt/eng/cat\ns/2\trel:lexicalization\tt/deu/Katze\n");
		String outfile = folder.getRoot() + "/pairs.csv";
		String printed = FixedPaths.printed(() -> UWNRetrieval.getUwnPairs(outfile, "eng", "deu"));
		// Each sense gives one lowercased pair from its eng and deu terms. The fra term is
		// ignored, and the two-column line is reported rather than ending the run.
		assertEquals("house\thaus\ncat\tkatze\n", FixedPaths.read(outfile));
		assertTrue(printed.contains("Faulty line: s/1\trel:lexicalization\n"));
	}

	@Test
	public void termsKeepOnlySenseLexicalizations() throws Exception {
		String infile = paths.write(folder.getRoot() + "/uwn.tsv", "s/1\trel:lexicalization\tt/eng/house\n"
				+ "s/1\trel:gloss\tbuilding\nt/eng/house\trel:lexicalization\ts/1\n").getPath();
		UWNRetrieval.getUwnTerms(infile, folder.getRoot() + "/terms.tsv");
		// The gloss line is dropped, and so is the line that starts with the term instead of the
		// sense.
		assertEquals("s/1\trel:lexicalization\tt/eng/house\n", FixedPaths.read(folder.getRoot() + "/terms.tsv"));
	}
}
