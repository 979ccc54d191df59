/*
 * Evaluates a translation lookup as a cognate detector. Each tab-separated line holds a word, a
 * candidate and a gold label; the code collects the German equivalents of the word's senses from
 * the WiktionaryEN lexicon of a Uby database. It predicts "cognate" when one of them, lowercased,
 * equals the candidate. Each line is written back with its gold label and the prediction, or "-"
 * when the word has no German equivalent at all. Counts of the four outcomes drive the precision,
 * recall and accuracy printed at the end, while undecided lines are counted separately and kept
 * out of these figures.
 */
package util;

import de.tudarmstadt.ukp.lmf.api.Uby;
import de.tudarmstadt.ukp.lmf.exceptions.UbyInvalidArgumentException;
import de.tudarmstadt.ukp.lmf.model.core.LexicalEntry;
import de.tudarmstadt.ukp.lmf.model.core.Lexicon;
import de.tudarmstadt.ukp.lmf.model.core.Sense;
import de.tudarmstadt.ukp.lmf.model.mrd.Equivalent;
import de.tudarmstadt.ukp.lmf.transform.DBConfig;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

public class CognateTesting {


public static void main(String args[]) throws IOException, UbyInvalidArgumentException{
		
		
	// Script for testing how many translations of form A_lang1 --> B_lang2 are in Uby and cognates with B
	
	
	BufferedReader br =  new BufferedReader(new FileReader(new File("/home/likewise-open/group/someuser/teaching/enlp15/project/all_lowercased.csv")));
	BufferedWriter bw = new BufferedWriter(new FileWriter(new File("/home/likewise-open/group/someuser/teaching/enlp15/project/cognateTestingUby_results2.csv")));

	String line = "";
	
	DBConfig db = new DBConfig("localhost/uby020", "com.mysql.jdbc.Driver", "mysql", "root", 
				"<DB_PASSWORD>", true);
	Uby uby = new Uby(db);
	Lexicon lex = uby.getLexiconByName("WiktionaryEN");
	
	int truePositives = 0;
	int trueNegatives = 0;
	int falsePositives = 0;
	int falseNegatives = 0;
	int noDecision = 0;
	
	
	
	while ((line = br.readLine()) != null) {
		
		boolean cognate = false;
		boolean hasTranslations = false;
		
		String[] words = line.split("\t");
		String word1 = words[0];
		String word2 = words[1];
		// The third field is the gold label; any value other than exactly "cognate" after trimming
		// counts as a false friend.
		boolean relation = words[2].trim().equals("cognate");
		
		// A word with no entries leaves both flags false and so ends up as a no-decision line.
		List<LexicalEntry> les = uby.getLexicalEntries(word1, lex);
		
		if (les.size() != 0 ){
	
			for (LexicalEntry le : les) {
		
				for (Sense s : le.getSenses()) {
			
					for (Equivalent eq : s.getEquivalents()) {
				
						// TODO: It would be more fruitful to have the target language as a parameter 
					
						if (eq.getLanguageIdentifier().equals("deu")) {	
					
							// Set for any German equivalent, even a non-matching one, and this
							// decides whether the line enters the statistics.
							hasTranslations = true;	
					
							// Only the Uby side is lowercased, so word2 must already be lowercase
							// to ever match.
							if (eq.getWrittenForm().toLowerCase().equals(word2)) {
								cognate = true;
							}	
						}
					}
				}	
			}
			
		} else {
			System.out.println("No entry for: " + word1);
		}
		
		if (hasTranslations) {
			
			bw.write(word1 + "\t" + word2 +"\t" + relation + "\t" + cognate + "\n");
		
			// Get statistics
			if (relation){ 
				// it is a cognate
				if (cognate){
					// Test says it's a cognate
					truePositives+=1;
				} else {
					// Test says it's a false friend
					falseNegatives+=1;		
				}
			} else {
				// it is a false friend
				if (cognate) {
					// Test says it's a cognate
					falsePositives+=1;
				} else {
					// Test says it's a false friend
					trueNegatives+=1;
				}	
			}
		
		} else

		{	
			bw.write(word1 + "\t" + word2 +"\t" + relation + "\t" + "-" + "\n");
			noDecision++;
		}
		
	}

		System.out.println("No decision for: " + noDecision);
		System.out.println("\n----Statistics for the rest-----\n");		
		System.out.println("True positives: " + truePositives);
		System.out.println("True negatives: " + trueNegatives);
		System.out.println("False positives: " +  falsePositives);

		System.out.println("False negatives: " + falseNegatives); 
		System.out.println("True positives: " + truePositives); 
  	
		// When both counts in a denominator are zero, the division gives NaN rather than throwing,
		// because the numerator is already a double.
		System.out.println("Precision for cognates: " + (double)truePositives/ (truePositives + falsePositives));
		System.out.println("Precision for falseFriends: " + (double)trueNegatives/ (trueNegatives+ falseNegatives));
		
		System.out.println("Recall for cognates: " + (double)truePositives/ (truePositives + falseNegatives));
		System.out.println("Recall for falseFriends: " + (double)trueNegatives/ (trueNegatives+ falsePositives));
  	
		System.out.println("Accuracy: " + (double)(truePositives + trueNegatives) / (trueNegatives + truePositives + falseNegatives + falsePositives)); 

		
		br.close();
		bw.close();
		
}
}
