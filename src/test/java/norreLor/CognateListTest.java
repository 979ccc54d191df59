/*
 * Checks CognateList's filters on five English–French pairs: identical pairs, multiword entries,
 * and pairs below a Dice score of 0.5 are removed. It then pins both the plain and the bigram text
 * output of what remains.
 */
package norreLor;

import concepts.CognateList;
import concepts.CognatePair;

import org.dkpro.similarity.algorithms.api.SimilarityException;
import org.dkpro.similarity.algorithms.api.TermSimilarityMeasure;

import org.junit.Assert;
import org.junit.Test;

import lantaRen.DiceMeasure;

public class CognateListTest {


@Test
public void test() throws SimilarityException {
	CognateList cog = new CognateList();
	
	CognatePair pair1 = new CognatePair("colour", "couleur");
	CognatePair pair2 = new CognatePair("hour", "heure");
	CognatePair pair3= new CognatePair("professor", "professeur");
	
	CognatePair pair4= new CognatePair("balance", "balance");
	CognatePair pair5= new CognatePair("weekend", "week-end");
	
	cog.add(pair1);
	cog.add(pair2);
	cog.add(pair3);
	
	cog.add(pair4);
	cog.add(pair5);
	
	cog.deleteIdenticals();
	Assert.assertTrue(cog.size() == 4);
	cog.deleteMwes();
	Assert.assertTrue(cog.size() == 3);
	
	TermSimilarityMeasure tsm = new DiceMeasure();
	cog.filterBySimilarity( 0.5, tsm);
	// Only colour/couleur and professor/professeur survive, so hour/heure must score below 0.5
	// while the other two reach it.
	Assert.assertTrue(cog.size() == 2);
	
	String cogfinal = "colour\tcouleur\nprofessor\tprofesseur\n";
	// toString(2) pads each word with # and $ and lists its bigrams, each followed by a space:
	// colour becomes #c co ol lo ou ur r$.
	String cogfinal2="#c co ol lo ou ur r$ \t#c co ou ul le eu ur r$ \n#p pr ro of fe es ss so or r$ \t#p pr ro of fe es ss se eu ur r$ \n";
	Assert.assertTrue(cog.toString().equals(cogfinal));
	Assert.assertTrue(cog.toString(2).equals(cogfinal2));
	
}


}
