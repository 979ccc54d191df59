/*
 * Checks XDiceMeasure on "colours" and "couleur": each yields five skip-one pairs, sharing only
 * "lu", and the expected 0.2 equals 2·1/(5+5).
 */
package mileVo;

import org.dkpro.similarity.algorithms.api.SimilarityException;

import org.junit.Assert;
import org.junit.Test;

import lantaRen.XDiceMeasure;

public class XDiceMeasureTest {


	@Test
	public void test() throws SimilarityException{
		
		// do a test on similarity measures
		String word1 = "colours";
		String word2 = "couleur";
		

		
		XDiceMeasure xdice = new XDiceMeasure();
		// tests with x-bigrams
		Assert.assertTrue(xdice.getSimilarity(word1, word2) == 0.2);
		
		
		
	}
}
