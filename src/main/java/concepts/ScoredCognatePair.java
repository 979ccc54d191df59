/*
 * Extends a cognate pair with a similarity score, either given directly or computed once from a
 * measure when the pair is built. Pairs are ordered by that score, so a sorted set iterates from
 * the highest score down.
 */
package concepts;

import org.dkpro.similarity.algorithms.api.SimilarityException;
import org.dkpro.similarity.algorithms.api.TermSimilarityMeasure;

public class ScoredCognatePair extends CognatePair implements Comparable<ScoredCognatePair>{

	private Double simScore;
	
	public ScoredCognatePair(String source, String target, Double score) {
		super(source, target);
		this.simScore = score;
	}

	public ScoredCognatePair(String source, String target, TermSimilarityMeasure measure) throws SimilarityException{
		super(source,target);
		simScore = super.getSimilarity(measure);
	}
	
	public ScoredCognatePair(CognatePair pair, Double score){
		super(pair.getSourceWord(),pair.getTargetWord());
		this.simScore = score;
	}
	
	public ScoredCognatePair(CognatePair pair, TermSimilarityMeasure measure) throws SimilarityException{
		super(pair.getSourceWord(),pair.getTargetWord());
		this.simScore = pair.getSimilarity(measure);
	}
	
	/** returns the similarity score */
	public Double getSimScore(){
		return simScore;
	}

	/** the comparison is based on the similarity scores of the two pairs */
	public int compareTo(ScoredCognatePair otherPair) {
		// A lower score on this side returns 1, so for scores 0.8 and 0.3 the 0.8 pair compares as
		// smaller and comes first.
		if(this.simScore < otherPair.getSimScore()){
			return 1;
		}else if(this.simScore == otherPair.getSimScore()){
			return 0;
		}else{
			return -1;
		}
	}
	
	@Override
	public String toString(){
		// Unlike the parent, the words are printed as stored, without n-gram formatting, and the
		// score is added as a third tab-separated column.
		return this.getSourceWord() + "\t" + this.getTargetWord() + "\t" + this.getSimScore() + "\n";
	}
	
}
