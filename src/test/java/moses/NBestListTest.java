/*
 * Tests reading an n-best list in bigram form, filtering each sentence's candidates by a lexicon
 * with or without a rank limit, and writing the result as plain words. It also tests the word list
 * built from each entry's top candidates.
 */
package moses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import concepts.MyLexicon;
import concepts.NBestWritingUtils;
import testutil.FixedPaths;

public class NBestListTest {

	// cosa comes again at rank 4, off the rank-ordered search path of the first three.
	private static final String NBEST = "0 ||| #c co os sa a$  ||| d: 0 ||| -1.0\n0 ||| #c ca as sa a$  ||| d: 0 ||| -1.5\n"
			+ "0 ||| #c ca as ss sa a$  ||| d: 0 ||| -2.0\n0 ||| #c co os sa a$  ||| d: 0 ||| -3.0\n"
			+ "1 ||| #g ga at tt to o$  ||| d: 1 ||| -0.5\n";

	@Rule
	public FixedPaths paths = new FixedPaths();
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void mainWritesTheListFilteredByTheLexicon() throws Exception {
		String path = "/home/user/cognates/Resources/en-it/";
		paths.write(path + "italianWordlist.txt", "casa\ngatto\n");
		paths.write(path + "nbestFullWordList.en-it.2grm.txt", NBEST);
		paths.output(path + "nbestFullWordList.en-it.filtered");
		NBestList.main(new String[0]);
		// Neither cosa nor cassa is in the word list, so sentence 0 keeps only casa, written in
		// plain words with its original score.
		assertEquals("0 ||| casa ||| d: 0 ||| -1.5\n1 ||| gatto ||| d: 1 ||| -0.5\n",
				FixedPaths.read(path + "nbestFullWordList.en-it.filtered"));
	}

	@Test
	public void rankLimitAppliesToTheOriginalRanksAndRanksCloseUp() throws Exception {
		File file = paths.write(folder.getRoot() + "/nbest", NBEST);
		MyLexicon lexicon = new MyLexicon();
		lexicon.getVocabulary().add("casa");
		lexicon.getVocabulary().add("cassa");
		NBestList limited = new NBestList(file);
		// The repeated cosa at rank 4 is not stored, which leaves three candidates.
		assertEquals(3, limited.getEntries().get(0).size());
		limited.filter(lexicon, 2);
		// The limit of 2 applies to the ranks before filtering. casa, originally second, is kept
		// and moves up to rank 1, while cassa, originally third, is dropped.
		assertEquals(1, limited.getTranslation(0, "casa").getRank());
		assertNull(limited.getTranslation(0, "cassa"));
		NBestList unlimited = new NBestList(file);
		unlimited.filter(lexicon);
		// Without a limit, cassa moves up from rank 3 to rank 2 once cosa is removed.
		assertEquals(2, unlimited.getTranslation(0, "cassa").getRank());
		unlimited.writeToFile(folder.getRoot() + "/out");
		assertEquals("0 ||| casa ||| d: 0 ||| -1.5\n0 ||| cassa ||| d: 0 ||| -2.0\n", FixedPaths.read(folder.getRoot() + "/out"));
	}

	@Test
	public void wordListGetsTopTranslationsOfItsEntry() throws Exception {
		String path = "/home/likewise-open/UKP/jdoe/Desktop/DissData/Cognates_clean/produceCognatelist/";
		paths.write(path + "nbest_filtered.txt", "0 ||| a ||| s ||| 0\n0 ||| b ||| s ||| 0\n0 ||| c ||| s ||| 0\n"
				+ "0 ||| d ||| s ||| 0\n2 ||| hund ||| s ||| 0\n");
		paths.write(path + "ubyEntries_noMWE.2grm.en", "#h ho ou us se e$ \n#c ca at t$ \n#d do og g$ \n");
		paths.output(path + "COP_ubyEntries.en-de.csv");
		NBestWritingUtils.main(new String[0]);
		// Sentence ids index the entry file's lines from 0. house gets only its first three
		// candidates, cat has none and is left out, and dog gets hund.
		assertEquals("house\ta\tb\tc\ndog\thund\n", FixedPaths.read(path + "COP_ubyEntries.en-de.csv"));
	}
}
