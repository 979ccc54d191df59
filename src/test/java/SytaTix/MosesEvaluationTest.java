/*
 * Builds a four-entry n-best list with one reference translation per entry and checks the
 * evaluation figures. It then filters the list against a small lexicon and checks that the figures
 * drop as expected.
 */
package SytaTix;

import concepts.MyLexicon;

import java.util.TreeMap;
import java.util.TreeSet;

import moses.MosesEvaluation;
import moses.NBestList;
import moses.NBestRankComparator;
import moses.NBestValue;
import moses.Reference;

import org.junit.Assert;
import org.junit.Test;

public class MosesEvaluationTest {

	@Test
	public void test() {
		NBestList nbest = new NBestList();
		TreeSet<NBestValue> translations = new TreeSet<NBestValue>(new NBestRankComparator());
		translations.add(new NBestValue(1,"# h o r e $", 1));
		translations.add(new NBestValue(1,"# h o r a $", 2));
		translations.add(new NBestValue(1, "# h o r a s $", 3));
		nbest.entries.put(1, translations);
		translations = new TreeSet<NBestValue>(new NBestRankComparator());
		translations.add(new NBestValue(2, "# a c r e a t o $", 1));
		translations.add(new NBestValue(2, "# c r e a t e r $", 2));
		translations.add(new NBestValue(2, "# c r e o $", 3));
		nbest.entries.put(2, translations);
		translations = new TreeSet<NBestValue>(new NBestRankComparator());
		translations.add(new NBestValue(3, "# c u r a $", 1));
		translations.add(new NBestValue(3, "# c u r o $",2));
		translations.add(new NBestValue(3, "# c u r e r $", 3));
		translations.add(new NBestValue(3, "# c u r i r $", 4));
		nbest.entries.put(3, translations);
		translations = new TreeSet<NBestValue>(new NBestRankComparator());
		translations.add(new NBestValue(4, "# s a d e $", 1));
		translations.add(new NBestValue(4, "# s e d a r $", 2));
		nbest.entries.put(4, translations);
		Reference reference = new Reference();
		TreeMap<Integer, String> referenceMap = new TreeMap<Integer, String>();
		referenceMap.put(1, "# h o r a $");
		referenceMap.put(2, "# c r e a r $");
		referenceMap.put(3, "# c u r a $");
		referenceMap.put(4, "# s e d a $");
		reference.setReferenceMap(referenceMap);
		
		// Traced expected values: entry 1 holds its reference at rank 2 and entry 3 at rank 1,
		// while entries 2 and 4 lack theirs. That gives 2 matches over 4 candidates, so coverage
		// is 0.5 and MRR is (1/2 + 1/1) / 4 = 0.375.
		MosesEvaluation eval = new MosesEvaluation(nbest, reference, 10);
		// Exact == on doubles holds here because 0.5, 0.375 and 0.25 are exactly representable.
		Assert.assertTrue(eval.getCandidates() == 4);
		Assert.assertTrue(eval.getCoverage() == 0.5);
		Assert.assertTrue(eval.getMeanReciprocalRank() == 0.375);
		Assert.assertTrue(eval.getMatches() == 2);
		
		MyLexicon words = new MyLexicon();
		words.getVocabulary().add("# h o r a $");
		words.getVocabulary().add("# h o r a s $");
		words.getVocabulary().add("# c r e o $");
		words.getVocabulary().add("# c u r o $");
		
		// The lexicon holds hora and horas but neither cura nor any word of entry 4, so after
		// filtering only entry 1 can still match.
		nbest.filter(words);
		
		MosesEvaluation eval2 = new MosesEvaluation(nbest, reference, 10);
		// All four entries still count as candidates, and the single match gives coverage 1/4 =
		// 0.25. An MRR of 0.25 means hora, now the first remaining word of entry 1, counts as rank
		// 1.
		Assert.assertTrue(eval2.getCandidates() == 4);
		Assert.assertTrue(eval2.getCoverage() == 0.25);
		Assert.assertTrue(eval2.getMeanReciprocalRank() == 0.25);
		Assert.assertTrue(eval2.getMatches() == 1);
	}

}
