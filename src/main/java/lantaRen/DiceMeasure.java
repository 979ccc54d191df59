package lantaRen;

import org.dkpro.similarity.algorithms.api.SimilarityException;
import org.dkpro.similarity.algorithms.api.TermSimilarityMeasureBase;

import java.util.HashSet;
import java.util.Set;

import util.CognateFormatting;

/**
 * Dice's Coefficient over the sets of adjacent letter bigrams of two words
 */
public class DiceMeasure extends TermSimilarityMeasureBase {

	@Override
	public double getSimilarity(String word1, String word2) throws SimilarityException {
		return calculateSimilarity(new HashSet<String>(CognateFormatting.getNgrams(word1, 2)),
				new HashSet<String>(CognateFormatting.getNgrams(word2, 2)));
	}

	/**
	 * 2 * |shared| / (|bigrams1| + |bigrams2|); two empty sets give NaN (0/0).
	 */
	protected double calculateSimilarity(Set<String> bigrams1, Set<String> bigrams2) {
		Set<String> shared = new HashSet<String>(bigrams1);
		shared.retainAll(bigrams2);
		return 2.0 * shared.size() / (bigrams1.size() + bigrams2.size());
	}
}
