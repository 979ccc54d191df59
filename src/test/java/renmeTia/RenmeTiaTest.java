/*
 * Tests sorting production lists into cognates, false friends and unsure pairs, according to
 * whether Uby lists the target as a translation of the source.
 */
package renmeTia;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Method;

import org.junit.Rule;
import org.junit.Test;

import testutil.FixedPaths;
import testutil.UbyDatabase;

public class RenmeTiaTest {

	private static final String PATH = "/home/user/Desktop/DissData/Cognates_clean/produceCognatelist/";

	@Rule
	public FixedPaths paths = new FixedPaths();
	/**
	 * Connects to the database named here, which is emptied before and after each test.
	 */
	@Rule
	public UbyDatabase uby = new UbyDatabase("uby_medium_0_7_0");

	@Test
	public void mainSortsBothDirectionsIntoCognatesFalseFriendsAndUnsure() throws Exception {
		uby.lexicon("OntoWiktionaryEN", "house", "hose", "chair").lexicon("OntoWiktionaryDE", "haus", "maus")
				.sense("OntoWiktionaryEN:house", null, "deu", "Haus", "fra", "maus")
				.sense("OntoWiktionaryDE:haus", null, "eng", "house");
		// Extra columns are further targets of the same source. The empty column and the null
		// entry appear in no output.
		paths.write(PATH + "en-de/COP_productions.en-de.csv", "house\thaus\tmaus\tnull\nghost\tgeist\nchair\t\tstuhl\n");
		paths.write(PATH + "de-en/COPproductions.de-en.csv", "haus\thouse\those\n");
		String[] outputs = { "CopCognates.en-de.csv", "CopFalseFriends.en-de.csv", "CopUnsure.en-de.csv" };
		for (String output : outputs) {
			paths.output(PATH + "en-de/" + output);
			paths.output(PATH + "de-en/" + output);
		}
		RenmeTia.main(new String[0]);
		String[] enDe = { "house\thaus\n", "house\tmaus\n", "ghost\tgeist\nchair\tstuhl\n" };
		String[] deEn = { "haus\thouse\n", "haus\those\n", "" };
		for (int i = 0; i < outputs.length; i++) {
			// haus matches the deu equivalent Haus regardless of case and is a cognate. maus is an
			// equivalent only in fra, so it is a false friend. ghost has no entry and chair has no
			// sense, so both are unsure.
			assertEquals(enDe[i], FixedPaths.read(PATH + "en-de/" + outputs[i]));
			assertEquals(deEn[i], FixedPaths.read(PATH + "de-en/" + outputs[i]));
		}
	}

	@Test
	public void wiktionaryDeTargetsAreAlsoLookedUpInCapitals() throws Exception {
		uby.lexicon("WiktionaryEn", "gift").lexicon("WiktionaryDe", "GIFT")
				.sense("WiktionaryEn:gift", null, "deu", "Geschenk");
		String input = paths.write(PATH + "in.csv", "gift\tgift\n").getPath();
		String[] outputs = { PATH + "cognates", PATH + "falseFriends", PATH + "unsure" };
		for (String output : outputs) {
			paths.output(output);
		}
		// The split method is private, so the test reaches it by reflection, passing the input,
		// three outputs, two lexicon names and the target language.
		Method split = RenmeTia.class.getDeclaredMethod("splitCopListToCognatesAndFalseFriends", String.class,
				String.class, String.class, String.class, String.class, String.class, String.class);
		split.setAccessible(true);
		split.invoke(null, input, outputs[0], outputs[1], outputs[2], "WiktionaryEn", "WiktionaryDe", "deu");
		// gift exists only as GIFT in the German lexicon, which still allows a decision. Geschenk
		// does not match, so the pair is a false friend rather than unsure.
		assertEquals("gift\tgift\n", FixedPaths.read(outputs[1]));
		assertEquals("", FixedPaths.read(outputs[2]));
	}
}
