/*
 * Tests that the split writes each line of a fixed input to exactly one of dev, test and train. It
 * also checks that an alignment file is split into one file per source word.
 */
package dataRetrieval;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import testutil.FixedPaths;

public class DataSplitTest {

	@Rule
	public FixedPaths paths = new FixedPaths();
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void mainSplitsEveryLineIntoDevTestAndTrain() throws Exception {
		String infile = "/home/user/HumourAndCOP/en-de/experiments/biblicalNames.en-de.2grms.csv";
		String data = "";
		for (int i = 0; i < 15; i++) {
			data += "name" + i + "\tName" + i + "\n";
		}
		paths.write(infile, data);
		List<String> all = new ArrayList<String>();
		int[] sizes = { 3, 2, 10 };
		String[] parts = { ".dev.csv", ".test.csv", ".train.csv" };
		// Noting the outputs lets the rule delete them, and any folders it made, after the test.
		for (String part : parts) {
			paths.output(infile + part);
		}
		DataSplit.main(new String[0]);
		for (int i = 0; i < parts.length; i++) {
			List<String> lines = Arrays.asList(FixedPaths.read(infile + parts[i]).split("\n"));
			// The 15 lines are expected as 3 dev, 2 test and 10 train.
			assertEquals(sizes[i], lines.size());
			all.addAll(lines);
		}
		// Sorting both sides shows that no line was lost, duplicated or changed, whatever order
		// the split used.
		all.sort(null);
		List<String> expected = new ArrayList<String>(Arrays.asList(data.split("\n")));
		expected.sort(null);
		assertEquals(expected, all);
	}

	@Test
	public void alignmentsAreSplitPerSourceWord() throws Exception {
		File infile = paths.write(folder.getRoot() + "/alignments", "included\tein\nhouse\tHaus\nhouse\tHaushalt\nhouses\tHaeuser\ncat\tKatze\n");
		DataSplit.splitProductionTest(infile, folder.getRoot().getPath());
		// Each file is named after the first column and gathers that word's lines in input order.
		// house and houses stay apart, so the match is on the whole word.
		assertEquals("included\tein\n", FixedPaths.read(folder.getRoot() + "/included.csv"));
		assertEquals("house\tHaus\nhouse\tHaushalt\n", FixedPaths.read(folder.getRoot() + "/house.csv"));
		assertEquals("houses\tHaeuser\n", FixedPaths.read(folder.getRoot() + "/houses.csv"));
		assertEquals("cat\tKatze\n", FixedPaths.read(folder.getRoot() + "/cat.csv"));
	}
}
