/*
 * Tests that a lexicon built from every third word of a list keeps only the words also found in a
 * reference and writes them as padded bigrams. It also checks that main prints the bigram pair
 * file as plain words.
 */
package concepts;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import testutil.FixedPaths;

public class MyLexiconTest {

	@Rule
	public FixedPaths paths = new FixedPaths();
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void everyNthWordOfTheReferenceIsWrittenInNgramsAndBack() throws Exception {
		String dir = folder.getRoot() + "/";
		paths.write(dir + "words", "a\nbed\nsee\nd\nego\nsun\ng\n");
		paths.write(dir + "reference", " sun \nbed\nsee\n");
		// With step 3 the picked words are see and sun, the third and sixth lines. bed is in the
		// reference but is never picked, and the reference's " sun " must be trimmed to match.
		MyLexicon lexicon = new MyLexicon(dir + "words", 3);
		lexicon.filter(new MyLexicon(dir + "reference"));
		lexicon.writeToFile(dir + "lexicon.2grm", 2);
		assertEquals("#s se ee e$ \n#s su un n$ \n", FixedPaths.read(dir + "lexicon.2grm"));
		new MyLexicon(dir + "lexicon.2grm").normalizeToFile(dir + "plain", 2);
		assertEquals(2, FixedPaths.read(dir + "plain").split("\n").length);
		assertEquals(true, FixedPaths.read(dir + "plain").contains("sun\n"));
	}

	@Test
	public void mainPrintsTheBigramPairsAsPlainWords() throws Exception {
		paths.write("/home/likewise-open/UKP/jdoe/HumourAndCOP/en-de/experiments/biblicalNames.test.en-de.2grm.csv",
				"#a ad da am m$ \t#a ad da am m$ \n#e ev ve e$ \t#e ev va a$ \n");
		assertEquals("adam\tadam\neve\teva\n", FixedPaths.printed(() -> MyLexicon.main(new String[0])));
	}
}
