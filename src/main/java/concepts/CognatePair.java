/*
 * Represents one candidate cognate as a source word and a target word, both normalized through
 * CognateFormatting when the pair is built. It scores or tests the pair with a DKPro
 * TermSimilarityMeasure. Its text form is a tab-separated line ending in a newline, which
 * CognateList concatenates and writes out.
 */
package concepts;

import org.dkpro.similarity.algorithms.api.SimilarityException;
import org.dkpro.similarity.algorithms.api.TermSimilarityMeasure;

import util.CognateFormatting;

public class CognatePair {

	private String sourceWord;
	private String targetWord;
		
	public CognatePair(String source, String target){
		this.sourceWord = CognateFormatting.normalizeFormat(source);
		this.targetWord = CognateFormatting.normalizeFormat(target);
	}
	
	public boolean isSimilar(TermSimilarityMeasure measure, double threshold) throws SimilarityException{
		double score = getSimilarity(measure);
		// Measures whose name starts with Levenshtein are treated as distances, so a pair passes
		// at or below the threshold; every other measure passes at or above it. For example, with
		// threshold 2 a distance of 1 passes, while a similarity of 0.4 against threshold 0.5
		// fails.
		if(measure.getName().startsWith("Levenshtein")){
			if(Math.abs(score) <= threshold){return true;}
			else{
				return false;
			}
		}else{
			if(Math.abs(score) >= threshold){return true;}
			else{
				return false;
			}
		}
	}
	
	public double getSimilarity(TermSimilarityMeasure measure) throws SimilarityException{
		double score = measure.getSimilarity(this.getSourceWord(), getTargetWord());
		return score;
	}
	
	public boolean isIdentical(){
		return this.getSourceWord().equals(getTargetWord());
	}
	
	public boolean equals(CognatePair refpair){
		return (this.getSourceWord().equals(refpair.getSourceWord())) & (this.getTargetWord().equals(refpair.getTargetWord()));
	}
	
	@Override
	public String toString(){
		return toNgramFormat(-1);
	}
	
	public String toNgramFormat(int n){
		return CognateFormatting.setNgramFormat(sourceWord,n) + "\t" + CognateFormatting.setNgramFormat(targetWord,n) + "\n";
	}	
	
	public void transliterate(String icuLanguageCode){
		// Both words are rewritten in place with the same language code, replacing the normalized
		// forms set by the constructor.
		this.sourceWord = CognateFormatting.transliterate(sourceWord, icuLanguageCode);
		this.targetWord = CognateFormatting.transliterate(targetWord, icuLanguageCode);
	}

	public String getSourceWord() {
		return sourceWord;
	}

	public String getTargetWord() {
		return targetWord;
	}
}
