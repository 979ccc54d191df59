/*
 * Pins CognatePair behaviour on fixed word pairs: scores under Dice and a Levenshtein comparator,
 * the threshold test, equality, the identical check and the text formats.
 */
package norreLor;

import concepts.CognatePair;

import org.dkpro.similarity.algorithms.api.SimilarityException;
import org.dkpro.similarity.algorithms.api.TermSimilarityMeasure;
import org.dkpro.similarity.algorithms.lexical.string.LevenshteinSecondStringComparator;

import org.junit.Assert;
import org.junit.Test;

import lantaRen.DiceMeasure;

public class CognatePairTest {

	@Test
	public void test() throws SimilarityException {
		CognatePair pair1 = new CognatePair("colour", "couleur");
		TermSimilarityMeasure dice;
		TermSimilarityMeasure lev;
		dice = new DiceMeasure();
		lev = new LevenshteinSecondStringComparator();
		 
		// Exact double equality: 0.5454545454545454 is 6/11, so any change in how DiceMeasure
		// counts or rounds breaks this line.
		Assert.assertTrue(pair1.getSimilarity(dice) == 0.5454545454545454);
		Assert.assertTrue(Math.abs(pair1.getSimilarity(lev)) == 2.0);
		Assert.assertFalse(Math.abs(pair1.getSimilarity(lev)) == 3.0);
		
		Assert.assertFalse(pair1.isSimilar(dice, 0.6));
		Assert.assertTrue(pair1.isSimilar(dice, 0.5));
		// Together with the Dice checks, these require isSimilar to treat the threshold as a lower
		// bound for Dice (0.545 passes 0.5 and fails 0.6) and as an upper bound on the absolute
		// Levenshtein value (2.0 passes 2.0 and 3.0 and fails 1.0).
		Assert.assertTrue(pair1.isSimilar(lev, 2.0));
		Assert.assertTrue(pair1.isSimilar(lev, 3.0));
		Assert.assertFalse(pair1.isSimilar(lev, 1.0));
		
		CognatePair pair1a = new CognatePair("colour", "couleur");
		CognatePair pair2 = new CognatePair("hour", "heure");
		// Two separately built pairs with the same words must be equal, so equals compares content
		// rather than identity.
		Assert.assertTrue(pair1.equals(pair1a));
		Assert.assertFalse(pair1.equals(pair2));
		
		CognatePair pair3= new CognatePair("balance", "balance");
		Assert.assertTrue(pair3.isIdentical());
		Assert.assertFalse(pair1.isIdentical());
		Assert.assertTrue(pair1.toString().equals("colour\tcouleur\n"));
		// The unigram format separates characters with spaces, marks the start with # and the end
		// with $, and ends each side with a space before the tab or newline.
		Assert.assertTrue(pair1.toNgramFormat(1).equals("# c o l o u r $ \t# c o u l e u r $ \n"));
		
	
	}

}
