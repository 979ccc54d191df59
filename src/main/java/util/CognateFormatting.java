package util;

import com.ibm.icu.text.Transliterator;

import java.io.IOException;
import java.util.ArrayList;

public class CognateFormatting {

	
	/**
	 * Given a word as input, using the ngram size, return a list of the word with overlapping ngrams. 
	 * 
	 * For example,:
	 * word = "hello", ngram = 3
	 * return: (hel,ell,llo)
	 */
	public static ArrayList<String> getNgrams(String word, int n) {
		
		ArrayList<String> ngrams = new ArrayList<String>();
		
		// A word shorter than n yields an empty list.
		for  (int i = 0; i < word.length() - (n-1); i++ ) {
			
			String ngram = word.substring(i, i+n);
			ngrams.add(ngram);
		}
		
		return ngrams;
		
	}
	
	
	/**
	 * Set the format of the input word so that it is of the form:
	 * o given ngram === -1 the raw input
	 * o given ngram === 3 "#he hel ell llo lo$ "
	 * 
	 * @param word
	 * @param nGramSize
	 * @return Output word
	 */
	public static String setNgramFormat(String word, int nGramSize){
		
		// For ngram similarities, append "#" and "$" to signal we are measuring the beginning and ending of the word
		// "#" Signals the beginning of the word
		// "$" Signals the end of the word
		if (nGramSize == -1){
			// -1 skips n-gram formatting entirely.
			return word;
		}
		
		// The markers make the first and last n-grams distinct: "hello" becomes "#hello$", which
		// gives five trigrams.
		word = "#" + word + "$";
		String word2 = "";
	
		// get all ngrams of the word 
		ArrayList<String> ngrams = getNgrams(word, nGramSize);
		
		for (String ngram_i : ngrams) {
			// Each n-gram is followed by a space, so the result ends with one.
			word2 += (ngram_i + " ");
		}
		
		return word2;
	}
	
	
	/**
	 * Normalize the word format 
	 * @param word
	 * @return The plain word, with quotes removed and any ngram format reverted
	 */
	public static String normalizeFormat(String word){
		
		word = word.replace("\"", "").trim();
		// After trimming, any input containing a space is treated as n-gram format, with n taken
		// from the first piece.
		String [] ngrams = word.split(" ");
		
		if (ngrams.length > 1){
			return revertNgramFormat(word, ngrams[0].length());
		}
		
		return word;
	}
	
	
	/**
	 * From "#he hel ell llo lo$" to "hello"
	 */
	public static String revertNgramFormat(String word, int n){
		
		String word2 = "";
	
		// TODO: this can be done without string splitting...?
		String [] ngrams = word.split(" ");
		int i;
		
		// left-to-right, get first letter
		for (i = 0; i < ngrams.length -1; i++){
	
			// Each n-gram starts one character after the previous one, so the first letters of all
			// but the last, plus the whole last one, rebuild the word: "#he hel ell llo lo$" gives
			// "#hel" + "lo$".
			word2  += ngrams[i].substring(0,1);
		}
		
		if ( i == ngrams.length-1 ){
			
			word2 += ngrams[i];
		}
		
		
		word2 = word2.replace("#", "");
		word2 = word2.replace("$", "");
		
		return word2.trim();
		
	}
	
	
	/**
	 * Transliterate an input word. 
	 * It is assumed that the word will consist of characters from the same language. 
	 * 
	 * @param input
	 * @param icuLanguageCode ICU transliterator id
	 * @return
	 */
	public static String transliterate(String input, String icuLanguageCode) {
		
        // An unknown id makes ICU's getInstance throw IllegalArgumentException; a new
        // transliterator is built on every call.
        Transliterator toLatinTrans = Transliterator.getInstance(icuLanguageCode); 
        return toLatinTrans.transform(input);
	}


	public static void main(String[] args) throws IOException {
		
	}
}
