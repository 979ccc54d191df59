/*
 * Tests filtering a pair file by XDice score, and the main run that writes each target word with
 * its best score and its source words.
 */
package lantaRen;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import testutil.FixedPaths;

public class XDiceMeasureFilesTest {

	@Rule
	public FixedPaths paths = new FixedPaths();
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void filterKeepsPairsAtOrAboveTheThreshold() throws Exception {
		String infile = paths.write(folder.getRoot() + "/pairs.csv", "colours\tcouleur\ncat\tdog\n").getPath();
		XDiceMeasure.filterPairFile(infile, folder.getRoot() + "/out.csv", 0.2);
		// colours/couleur scores exactly 0.2 and is kept, so the threshold is inclusive. Lines are
		// written as source, score, target.
		assertEquals("colours\t0.2\tcouleur\n", FixedPaths.read(folder.getRoot() + "/out.csv"));
	}

	@Test
	public void mainWritesBestScorePerTargetAndUndefinedAsZero() throws Exception {
		String path = "/home/likewise-open/group/someuser/dkpro/ctestResources/wordLists/";
		paths.write(path + "frenchUbyCognates.csv", "colours\tcouleur\nab\tcd\n");
		paths.output(path + "UbyXDiceCognates.en-fr.csv");
		XDiceMeasure.main(new String[0]);
		// ab/cd has no defined score and is written as 0.0. Target words carry a trailing space,
		// and sources are listed in brackets.
		assertEquals(new HashSet<String>(Arrays.asList("couleur \t0.2\t[colours]", "cd \t0.0\t[ab]")),
				new HashSet<String>(Arrays.asList(FixedPaths.read(path + "UbyXDiceCognates.en-fr.csv").split("\n"))));
	}
}
