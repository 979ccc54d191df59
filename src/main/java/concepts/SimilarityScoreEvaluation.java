package concepts;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.apache.commons.io.FileUtils;

/** Evaluates a set of similarity scores (not directly Moses output),
 * i.e. it takes a goldfile, containing correct cognate pairs and separate score file, containing
 * all score (concepts.ScoredCognatePairs) where the correct pair might be included.
 */
public class SimilarityScoreEvaluation {

	Map<String,String> goldPairs;
	TreeSet<ScoredCognatePair> currentScores;
	String cognateKey;
	Double coverageSum = 0.;
	Double mrrSum = 0.;
	
	/** this constructor runs the evaluation on the given input files and prints the results on the command line
	 * @param goldfile file with the correct cognate pairs
	 * @param scorefile file with the scored candidate pairs
	 * @throws IOException
	 */
	public SimilarityScoreEvaluation(File goldfile, File scorefile) throws IOException{
		initializeGold(goldfile);
		readScores(scorefile);
		System.out.println(getRankForCurrentKey());
	}
	
	/** this constructor runs the evaluation over several runs and then averages the scores
	 * @param goldfile file with the correct cognate pairs
	 * @param scorefiles files with the scored candidate pairs, one per source word
	 * @param topN rank up to which a match counts for the coverage
	 * @param numberOfRuns number of evaluation runs
	 * @throws IOException
	 */
	public SimilarityScoreEvaluation(File goldfile, File[] scorefiles, int topN, int numberOfRuns) throws IOException{
		
		initializeGold(goldfile);
		for(int i = 0; i < numberOfRuns; i++){
			System.out.println("Run " + i);
			evaluate(topN, scorefiles);
		}
		System.out.println("Average coverage: " + coverageSum/numberOfRuns);
		System.out.println("Average mrr: " + mrrSum/numberOfRuns);
	}
	
	/**
	 * Every score file counts as a candidate, found or not. With topN 5 and ranks 1, 3, -1 and 150
	 * over four files, coverage is 2/4 = 0.5 and MRR is (1 + 1/3)/4 ≈ 0.33. Rank 150 adds nothing,
	 * since only ranks up to 100 count. An empty file array gives 0/0 = NaN.
	 */
	private void evaluate(int topN, File[] scoreFiles) throws NumberFormatException, IOException {
		int matchesInN = 0;
		double ranksum = 0;
		int candidates = 0;
		int rank = 0;
		for(File scorefile: scoreFiles){
			readScores(scorefile);
			candidates ++;
			rank = getRankForCurrentKey();
			if(rank>0){
				if(rank<=topN){
					matchesInN++;
				}
				if(rank<=100){
					ranksum = ranksum+1.0/rank;
				}
			}
		}
		
		double coverage = (double)matchesInN/candidates;
		double mrr = ranksum/candidates;
		System.out.println("Coverage in n = " + topN + ": " + coverage);
		System.out.println("MRR: " + mrr);
		
		// The sums are divided by numberOfRuns afterwards, so zero runs prints NaN.
		this.coverageSum = coverageSum + coverage;
		this.mrrSum = mrrSum + mrr;
	}

	private void initializeGold(File goldfile) throws IOException{
		BufferedReader gold = new BufferedReader(new FileReader(goldfile));
		String line = "";
		goldPairs = new HashMap<String,String>();
		// Each gold line needs at least two tab-separated fields. A repeated source keeps the last
		// target read.
		while((line = gold.readLine())!=null){
			String source = line.split("\t")[0];
			String target = line.split("\t")[1];
			goldPairs.put(source,target);
		}
		gold.close();
	}
	
	private void readScores(File scorefile) throws NumberFormatException, IOException{
		List<String> lines = FileUtils.readLines(scorefile);
		// Lines are shuffled before insertion so that each run reads them in a different order,
		// which is why the multi-run constructor averages its results.
		Collections.shuffle(lines);
		// The source word is the file name up to the first dot, so "casa.txt" is looked up in the
		// gold data as "casa".
		cognateKey = scorefile.getName().split("\\.")[0];
		currentScores = new TreeSet<ScoredCognatePair>();
		for(String line : lines){
			// Each score line needs at least three tab fields: column 1 is the target and column 2
			// the score. Column 0 is ignored because the file name supplies the source.
			String target = line.split("\t")[1];
			Double score = Double.parseDouble(line.split("\t")[2]);
			ScoredCognatePair pair = new ScoredCognatePair(cognateKey,target,score);
			currentScores.add(pair);
		}
	}
	
	/** this method get the gold translation for the current source word(cognateKey)
	 * if the translation appears in the input list (currentScores), the rank of this pair is returned, else -1
	 * @return the rank of the gold translation, or -1 if it is not found
	 */
	private int getRankForCurrentKey(){
		// If the key has no gold entry, correct is null, nothing matches, and the method returns
		// -1.
		String correct = goldPairs.get(cognateKey);
		// Ranks start at 1 and follow the set's order, highest score first.
		int rank = 1;
		for(ScoredCognatePair pair : currentScores){
			if(pair.getTargetWord().equals(correct)){
				return rank;
			}else
				rank++;
		}
		return -1;
	}
	
	public static void main(String[] args) throws IOException {
		String path = "/home/likewise-open/UKP/jdoe/cognates/ijcnlp experiments/comparison/";
		File scorefileDir = new File(path + "lcsr/");
		File goldfile = new File(path + "goldstandard.test.en-es.csv");
		System.out.println("LCSR");
		new SimilarityScoreEvaluation(goldfile,scorefileDir.listFiles(),5,10);
		
	}
}
