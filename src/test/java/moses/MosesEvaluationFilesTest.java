/*
 * Tests scoring a Moses n-best list against a one-word-per-line reference by coverage, mean
 * reciprocal rank and a per-word match map.
 */
package moses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import testutil.FixedPaths;

public class MosesEvaluationFilesTest {

	private static final String NBEST = "0 ||| haus ||| s ||| -1\n0 ||| maus ||| s ||| -2\n1 ||| hund ||| s ||| -1\n";

	@Rule
	public FixedPaths paths = new FixedPaths();
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void mainPrintsCoverageRankAndMatchMap() throws Exception {
		String path = "/home/user/Desktop/DissData/Cognates_clean/cz-de/experiments/mixed/test/";
		paths.write(path + "nbest1.filtered.txt", NBEST);
		paths.write(path + "test.1grm.de", " \"maus\"\nkatze\n");
		String printed = FixedPaths.printed(() -> MosesEvaluation.main(new String[0]));
		// maus is the second candidate of sentence 0 and katze has no candidate, giving coverage
		// 1/2 and MRR (1/2 + 0) / 2 = 0.25. The reference's quotes and space must be stripped for
		// maus to match.
		assertTrue(printed.contains("Coverage\t0.5\nMean reciprocal rank\t0.25\nmaus\ttrue\nkatze\tfalse\n"));
	}

	@Test
	public void hitPastTheRankThresholdIsMappedButNotCounted() throws Exception {
		String reference = paths.write(folder.getRoot() + "/reference", "maus\nkatze\n").getPath();
		MosesEvaluation eval = new MosesEvaluation(new NBestList(paths.write(folder.getRoot() + "/nbest", NBEST)),
				new Reference(reference), 1);
		// With a rank limit of 1, maus at rank 2 no longer counts, yet the match map still marks
		// it true.
		assertEquals(0.0, eval.getCoverage(), 0.0);
		eval.writeMatchMap(folder.getRoot() + "/map");
		assertEquals("maus\ttrue\nkatze\tfalse\n", FixedPaths.read(folder.getRoot() + "/map"));
	}
}
