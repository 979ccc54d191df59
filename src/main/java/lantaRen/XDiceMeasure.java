/*
 * Scores word similarity with a Dice coefficient over skip-one letter pairs: getSimilarity builds
 * a set of such pairs for each word and passes both sets to the inherited calculateSimilarity.
 * filterPairFile and main are batch drivers that read tab-separated word pairs, score them with
 * this measure and write tab-separated results. main groups all first-column words under each
 * second-column word and keeps only the best score per group.
 */
package lantaRen;

import org.dkpro.similarity.algorithms.api.SimilarityException;
import org.dkpro.similarity.algorithms.api.TermSimilarityMeasure;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Modified Dice's Coefficient: Instead of bigrams, every 2nd letter is associated
 */
public class XDiceMeasure extends DiceMeasure {

	@Override
	public double getSimilarity(String word1, String word2) {
		
		// get x-bigrams
		Set<String> bigrams1 = getExtendedBigrams(word1);
		Set<String> bigrams2 = getExtendedBigrams(word2);
		
		// use original implementation from DiceMeasure
		return super.calculateSimilarity(bigrams1, bigrams2);
	}

	
	/**
	 * For each letter in the word, pair it with the letter two positions further
	 * and add the formed bigram to the set of bigrams
	 */
	private Set<String> getExtendedBigrams(String word) {

		Set<String> xBigrams = new HashSet<String>();
		
		// Pairs each character with the one two positions later, so a word of length L yields at
		// most L-2 pairs. Words shorter than three characters give an empty set, and repeated
		// pairs collapse in the set. Example: "colours" gives cl, oo, lu, or, us.
		for (int i =0; i < word.length() -2 ; i++ ){	
			String bigram = new StringBuilder().append(word.charAt(i)).append(word.charAt(i+2)).toString();
			xBigrams.add(bigram);
		}	
		
		return xBigrams;
	}

	
	public static void filterPairFile(String infile, String outfile, double threshold) throws IOException, SimilarityException {
		
	
		BufferedReader br =  new BufferedReader(new FileReader(new File(infile)));
		BufferedWriter bw = new BufferedWriter(new FileWriter(new File(outfile)));

		String line = "";

		while ((line = br.readLine()) != null) {

			// Each line must hold at least two tab-separated fields, or indexing words[1] throws.
			String[] words = line.split("\t");
		
			TermSimilarityMeasure xdice = new XDiceMeasure();
			double score = xdice.getSimilarity(words[0], words[1]);
			
			if (score >= threshold){
				bw.write(words[0] +"\t" + score +"\t" + words[1] + "\n");
			} 
		}
		
		br.close();
		bw.close();
		
	 }
	
	public static  void main(String args[]) throws IOException, SimilarityException{
		
		String path = "/home/likewise-open/group/someuser/dkpro/ctestResources/wordLists/";
		
		BufferedReader br =  new BufferedReader(new FileReader(path + "frenchUbyCognates.csv"));
		BufferedWriter bw = new BufferedWriter(new FileWriter(path + "UbyXDiceCognates.en-fr.csv"));
	
		HashMap<String, Set<String>> pairs = new HashMap<>();
		
		XDiceMeasure measure = new XDiceMeasure(); 
		
		String line = "";

		while ((line = br.readLine()) != null) {
			
			String[] words = line.split("\t");
			
			String word1 = words[0].trim();
			String word2 = words[1].trim();
			
			Set<String> values = new HashSet<>();
			
			// Groups by the second column: every first-column word seen with the same
			// second-column word lands in one set, so duplicate lines add nothing.
			if (pairs.containsKey(word2)) {
				values = pairs.get(word2);
			}
			
			values.add(word1);
			pairs.put(word2, values);
			
		}
		
		for (Map.Entry<String, Set<String>> entry : pairs.entrySet()){
			
			double max = 0.0;
			
			for (String word : entry.getValue()){
				
				double score = measure.getSimilarity(entry.getKey(), word);
				// Math.max returns NaN once any score is NaN, so a single undefined score makes
				// the group's max NaN, which is then reset to 0 below.
				max = Math.max(max, score);
				
			}
			
			// an undefined similarity counts as 0
			if (Double.isNaN(max)){
				max=0.0;
			}
			
			bw.write(entry.getKey().trim() + " \t" + max + "\t" + entry.getValue() + "\n");
		}
		
		br.close();
		bw.close();
	}
	
	
}
