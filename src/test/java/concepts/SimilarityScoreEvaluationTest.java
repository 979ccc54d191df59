/*
 * Tests the evaluation of ranked similarity lists against a gold standard, both for a single list
 * file and for the averaged run over a folder of lists.
 */
package concepts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;

import testutil.FixedPaths;

public class SimilarityScoreEvaluationTest {

	private static final String PATH = "/home/likewise-open/UKP/jdoe/cognates/ijcnlp experiments/comparison/";

	@Rule
	public FixedPaths paths = new FixedPaths();

	@Test
	public void goldRanksGiveCoverageAndMrrAveragedOverRuns() throws Exception {
		File gold = paths.write(PATH + "goldstandard.test.en-es.csv", "colour\tcolor\nhour\thora\nnight\tnoche\n");
		File colour = paths.write(PATH + "lcsr/colour.lcsr.txt", "colour\tcalor\t0.9\ncolour\tcolor\t0.8\n");
		paths.write(PATH + "lcsr/hour.txt", "hour\thoja\t0.7\nhour\thoro\t0.6\n");
		String night = "night\tnoche\t0.01\n";
		for (int i = 0; i < 7; i++) {
			night += "night\tn" + i + "\t0.5\n";
		}
		paths.write(PATH + "lcsr/night.txt", night);
		paths.write(PATH + "lcsr/sun.txt", "sun\tsol\t0.9\n");
		// color is ranked second, behind the higher-scored calor, so the single-file run prints
		// rank 2.
		assertEquals("2\n", FixedPaths.printed(() -> new SimilarityScoreEvaluation(gold, colour)));
		String printed = FixedPaths.printed(() -> SimilarityScoreEvaluation.main(new String[0]));
		// noche is pushed to rank 8 by seven higher scores, hour has no gold hit and sun has no
		// gold pair. 0.15625 equals (1/2 + 1/8) / 4.
		assertTrue(printed.contains("Average coverage: 0.25\nAverage mrr: 0.15625\n"));
	}
}
