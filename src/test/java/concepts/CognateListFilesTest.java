/*
 * Tests the cognate-pair list end to end: a tab-separated pair file is read, filtered with an
 * edit-distance comparator, written as padded bigrams and split into one file per side. The other
 * tests check how scored pairs order in a sorted set, round-trip the n-gram format, and
 * transliterate a pair.
 */
package concepts;

import static org.junit.Assert.assertEquals;

import java.util.TreeSet;

import org.dkpro.similarity.algorithms.lexical.string.LevenshteinSecondStringComparator;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import testutil.FixedPaths;
import util.CognateFormatting;

public class CognateListFilesTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void pairFileIsFilteredByDistanceWrittenAndSplit() throws Exception {
		String dir = folder.getRoot() + "/";
		new FixedPaths().write(dir + "pairs.csv", "cat\t\"chat\"\tnoun\ncolour\tcouleur\n");
		CognateList list = new CognateList(dir + "pairs.csv");
		// The expected files show cat/chat, one edit apart, kept at 1.0, and colour/couleur, two
		// edits apart, dropped. The quotes around chat and the third column are expected to be
		// gone.
		list.filterBySimilarity(1.0, new LevenshteinSecondStringComparator());
		list.writeToFile(dir + "pairs.2grm", 2);
		list.splitPairs(dir + "source", dir + "target");
		// Each word is padded with # and $ before it is cut into bigrams, and every bigram is
		// followed by a space.
		assertEquals("#c ca at t$ \t#c ch ha at t$ \n", FixedPaths.read(dir + "pairs.2grm"));
		assertEquals("cat\n", FixedPaths.read(dir + "source"));
		assertEquals("chat\n", FixedPaths.read(dir + "target"));
		assertEquals(1, list.getRandomSublist(1).size());
	}

	@Test
	public void scoredPairsSortBestFirstAndKeepTies() {
		TreeSet<ScoredCognatePair> scores = new TreeSet<ScoredCognatePair>();
		scores.add(new ScoredCognatePair("hour", "heure", 0.3));
		scores.add(new ScoredCognatePair("colour", "couleur", 0.5));
		// cat/chat ties hour/heure at 0.3, yet all three pairs stay in the set, so the ordering
		// has to tell apart pairs with equal scores.
		scores.add(new ScoredCognatePair("cat", "chat", 0.3));
		assertEquals("colour", scores.first().getSourceWord());
		assertEquals(3, scores.size());
	}

	@Test
	public void ngramFormatIsRevertedAndWordsTransliterated() {
		assertEquals("hello", CognateFormatting.revertNgramFormat(CognateFormatting.setNgramFormat("hello", 3), 3));
		assertEquals("colour", CognateFormatting.normalizeFormat(" \"#c co ol lo ou ur r$ \" "));
		CognatePair pair = new CognatePair("Москва", "Moskau");
		pair.transliterate("Cyrillic-Latin");
		assertEquals("Moskva\tMoskau\n", pair.toString());
	}
}
