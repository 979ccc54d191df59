package dataRetrieval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import concepts.MyLexicon;
import lantaRen.DiceMeasure;
import testutil.FixedPaths;

/**
 * Tests building a Web1T unigram index and reading it back, either as a frequency-filtered
 * subcorpus or as the rising maxima printed by main. It also tests writing word pairs from two
 * lexicons with or without a similarity threshold.
 */
public class Web1TRetrievalTest {

	@Rule
	public FixedPaths paths = new FixedPaths();
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** A Web1T folder whose unigrams are too short, all caps, not alphabetic, case variants and at 300. */
	private String indexedWeb1T(String path) throws Exception {
		paths.write(path + "/1gms/vocab", "CAT\t900\nHouse\t500\nab\t1000\nhouse\t400\nhouses\t700\nx1y\t2000\nzebra\t300\n");
		// Noting the index and count files lets the rule delete them after the test.
		paths.output(path + "/index-1gms");
		paths.output(path + "/aggregated_counts.cnt");
		Web1TRetrieval.createWeb1TIndexFile(path, 1);
		assertTrue(new File(path + "/index-1gms").length() > 0);
		return path;
	}

	@Test
	public void mainPrintsTheRisingMaxima() throws Exception {
		indexedWeb1T("/home/user/dkpro/web1t/en");
		// Too-short, all-caps and non-alphabetic words are dropped. Of the rest, House at 500 and
		// then houses at 700 each beat every count before them.
		assertEquals("House\nhouses\n", FixedPaths.printed(() -> Web1TRetrieval.main(new String[0])));
	}

	@Test
	public void subcorpusHoldsEachLowercasedWordAboveTheThresholdOnce() throws Exception {
		String output = folder.getRoot() + "/sub.txt";
		Web1TRetrieval.getSubcorpus("en", indexedWeb1T(folder.getRoot() + "/en"), output, 300);
		// House and house merge into one lowercased word, and zebra, at exactly 300, is left out.
		assertEquals("house\nhouses\n", FixedPaths.read(output));
	}

	@Test
	public void combineAllWordsWritesEveryPairOrOnlySimilarOnes() throws Exception {
		MyLexicon source = new MyLexicon();
		source.getVocabulary().addAll(Arrays.asList("colour", "hand"));
		MyLexicon target = new MyLexicon();
		target.getVocabulary().addAll(Arrays.asList("couleur", "colour"));
		String output = folder.getRoot() + "/pairs.txt";
		Web1TRetrieval.combineAllWords(source, target, output);
		// Without a measure, every one of the 2 × 2 pairs is written.
		assertEquals(4, FixedPaths.read(output).split("\n").length);
		Web1TRetrieval.combineAllWords(source, target, output, new DiceMeasure(), 0.5);
		// The second call overwrites the file, leaving only colour/couleur.
		assertEquals("colour\tcouleur\n", FixedPaths.read(output));
	}
}
