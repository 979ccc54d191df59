/*
 * Checks that DiceMeasure scores "colour" against "couleur" at an exact double value; the test
 * uses ==, so any change in the arithmetic's rounding fails it.
 */
package mileVo;

import org.dkpro.similarity.algorithms.api.SimilarityException;

import org.junit.Assert;
import org.junit.Test;

import lantaRen.DiceMeasure;

public class DiceMeasureTest {


	@Test
	public void test() throws SimilarityException{
		
		String word1 = "colour";
		String word2 = "couleur";
		
		
		// do a test on similarity measures
		DiceMeasure dice = new DiceMeasure();
		Assert.assertTrue((dice.getSimilarity(word1, word2) == 0.5454545454545454));
		
		
		
	}
}
