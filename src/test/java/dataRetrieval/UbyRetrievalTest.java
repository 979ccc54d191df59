/*
 * Tests three Uby queries on a database filled by the rule: sense counts per French entry,
 * translation pairs for listed English entry ids, and synonyms drawn from shared Wordnet synsets.
 */
package dataRetrieval;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import testutil.FixedPaths;
import testutil.UbyDatabase;

public class UbyRetrievalTest {

	@Rule
	public FixedPaths paths = new FixedPaths();
	/**
	 * Connects to the database named here and empties its tables before and after each test.
	 */
	@Rule
	public UbyDatabase uby = new UbyDatabase("uby020");
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void mainWritesSenseCountOfEachFrenchEntry() throws Exception {
		uby.lexicon("WiktionaryFR", "maison", "chat").lexicon("WiktionaryEN", "house")
				.sense("WiktionaryFR:maison", null).sense("WiktionaryFR:maison", null)
				.sense("WiktionaryFR:chat", null).sense("WiktionaryEN:house", null);
		String outfile = paths.output("/home/user/Desktop/frenchUbySenses.txt").getPath();
		UbyRetrieval.main(new String[0]);
		// The English entry is left out, and the lines come sorted by lemma with one count per
		// sense.
		assertEquals("chat\t1\nmaison\t2\n", FixedPaths.read(outfile));
	}

	@Test
	public void pairsHoldEveryEquivalentInTheTargetLanguage() throws Exception {
		uby.lexicon("WiktionaryEN", "house", "cat").sense("WiktionaryEN:house", null, "deu", "Haus", "fra", "maison")
				.sense("WiktionaryEN:house", null, "deu", "Gebäude").sense("WiktionaryEN:cat", null, "deu", "Katze");
		paths.write("/home/user/cognates/Resources/other Resources/wkt-en_ids.txt", " WiktionaryEN:house \n");
		File outfile = folder.newFile();
		UbyRetrieval.getUbyPairs(outfile.getPath(), "deu");
		// The id line is trimmed. cat is not listed, so only house is paired, once per deu
		// equivalent across both of its senses, and the fra equivalent is skipped.
		assertEquals("house\tHaus\nhouse\tGebäude\n", FixedPaths.read(outfile.getPath()));
	}

	@Test
	public void synonymsComeFromTheSynsetsOfWordnetSenses() throws Exception {
		uby.lexicon("Wordnet", "car", "Auto", "automobile", "train").sense("Wordnet:car", "s1")
				.sense("Wordnet:car", null).sense("Wordnet:Auto", "s1").sense("Wordnet:automobile", "s1")
				.sense("Wordnet:train", "s2");
		paths.write("/home/user/cognates/de_cognates_creation/producedCognates_noIdenticals.txt", "car\tAuto\ntrain\tZug\n");
		String outfile = paths.output("/home/user/cognates/de_cognates_creation/synonyms.csv").getPath();
		UbyRetrieval.getUbySynonyms();
		// Auto and automobile share synset s1 with car and are written lowercased after a header.
		// car's synset-free sense adds nothing, and train has no other member in s2. Lines are
		// compared as a set, so their order is not checked.
		assertEquals(new HashSet<String>(Arrays.asList("Synonym\tSource\tTarget", "auto\tcar\tAuto", "automobile\tcar\tAuto")),
				new HashSet<String>(Arrays.asList(FixedPaths.read(outfile).split("\n"))));
	}
}
