/*
 * Scores an n-best translation list against a reference word list. The constructor does all the
 * work. For each reference id it asks NBestList.getTranslation for an entry with the same id whose
 * translation equals the reference word. It counts a match and adds the reciprocal rank only when
 * that rank is within the threshold, and it records in matchMap whether the word was found at any
 * rank. Coverage and mean reciprocal rank are fixed at construction and printed; the getters and
 * match-map printers only read these results.
 */
package moses;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.TreeMap;

public class MosesEvaluation {
	private NBestList nbestlist;
	private Reference reference;
	private int rankThreshold;
	private double candidates;
	private double matches = 0.;
	private double ranksum = 0.;
	private double meanReciprocalRank;
	private double coverage;
	// IDs of the Map entries are equal to the number of the source word
	// key: id, value: true for match and false for no match
	private TreeMap<Integer, Boolean> matchMap;

	public MosesEvaluation(NBestList nbest, Reference ref, int threshold) {
		this.reference = ref;
		this.nbestlist = nbest;
		this.rankThreshold = threshold;
		// Denominator for both scores; with an empty reference it is 0 and both scores come out
		// NaN.
		candidates = reference.getReferenceMap().size();

		matchMap = new TreeMap<Integer, Boolean>();

		for (Integer refKey : reference.getReferenceMap().keySet()) {
			NBestValue match = nbestlist.getTranslation(refKey, reference
					.getReferenceMap().get(refKey));
			if (match != null) {
				System.out.println(match);
				// Example with threshold 5 and four reference words found at ranks 1, 4 and 7 plus
				// one missing: matches is 2, ranksum 1 + 0.25 = 1.25, coverage 0.5 and mean
				// reciprocal rank 0.3125, while matchMap marks three words true.
				if (match.getRank() <= rankThreshold) {
					this.matches++;
					this.ranksum += 1.0 / match.getRank();
				}
				// Marked true even when the rank exceeds the threshold, so matchMap can hold more
				// true entries than matches counts.
				this.matchMap.put(refKey, true);
			} else {
				this.matchMap.put(refKey, false);
			}
		}

		this.meanReciprocalRank = ranksum / candidates;
		this.coverage = matches / candidates;

		System.out.println("Matches in n = " + rankThreshold + "\t" + matches + "/"
				+ candidates);
		System.out.println("Coverage\t" + coverage);
		System.out.println("Mean reciprocal rank\t" + meanReciprocalRank);
	}

	public NBestList getNbestlist() {
		return nbestlist;
	}

	public Reference getReference() {
		return reference;
	}

	public int getRankThreshold() {
		return rankThreshold;
	}

	public double getCandidates() {
		return candidates;
	}

	public double getMatches() {
		return matches;
	}

	public double getRanksum() {
		return ranksum;
	}

	public double getMeanReciprocalRank() {
		return meanReciprocalRank;
	}

	public double getCoverage() {
		return coverage;
	}

	public TreeMap<Integer, Boolean> getMatchMap() {
		return matchMap;
	}

	public void writeMatchMap(String outfile) throws IOException {
		BufferedWriter out = new BufferedWriter(new FileWriter(outfile));
		for (Integer key : matchMap.keySet()) {
			// Lines follow matchMap's ascending id order, one reference word and true or false per
			// line.
			String word = reference.getReferenceMap().get(key);
			out.write(word + "\t" + matchMap.get(key) + "\n");
		}
		out.close();
	}
	
	public void printMatchMap() throws IOException {
		for (Integer key : matchMap.keySet()) {
			String word = reference.getReferenceMap().get(key);
			System.out.println(word + "\t" + matchMap.get(key));
		}		
	}

	public static void main(String[] args) throws IOException {
		String basePath = "/home/user/Desktop/DissData/Cognates_clean/";
		String modelPath = basePath + "cz-de/experiments/mixed/test/";
		String modelType = "nbest1.filtered.txt";

		String langextension = "de";
		NBestList nbest = new NBestList(new File(modelPath + modelType));

		String referenceFile = modelPath + "test.1grm." + langextension;
		Reference ref = new Reference(referenceFile);

		MosesEvaluation eval = new MosesEvaluation(nbest, ref, 5);
		eval.printMatchMap();
	}

}
