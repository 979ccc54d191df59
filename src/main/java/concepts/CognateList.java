/*
 * Holds a mutable list of source/target word pairs, loaded from a tab-separated file or built up
 * with add, and narrows it in place with filters. Each filter builds a new list and prints every
 * pair it removes. Because the field is replaced, lists obtained earlier from getCognates keep
 * their old contents. Results leave either as one pair per line through toString and writeToFile,
 * or as two aligned one-word-per-line files through splitPairs. All output is formatted by
 * CognateFormatting with an optional n-gram size.
 */
package concepts;

import org.dkpro.similarity.algorithms.api.SimilarityException;
import org.dkpro.similarity.algorithms.api.TermSimilarityMeasure;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import util.CognateFormatting;

public class CognateList {
	
	private List<CognatePair> cognates;
	
	public CognateList(){
		cognates = new ArrayList<CognatePair>();
	}
	
	public CognateList(File cogfile) throws IOException{
		cognates = new ArrayList<CognatePair>();
		BufferedReader br = new BufferedReader(new FileReader(cogfile));
		String line = "";
		while((line = br.readLine())!=null){
			// Only the first two tab-separated columns are used, and any extra columns are
			// ignored; a line without a tab makes words[1] throw ArrayIndexOutOfBoundsException.
			String[] words = line.split("\t");
			CognatePair pair = new CognatePair(words[0], words[1]);
			cognates.add(pair);
		}
		br.close();
	}
	
	public CognateList(String file) throws IOException{
		this(new File(file));
	}
	
	public void filterBySimilarity(double threshold, TermSimilarityMeasure tsm) throws SimilarityException{
		ArrayList<CognatePair> filtered = new ArrayList<CognatePair>();
		for(CognatePair pair : cognates){
			// Whether a high or a low score passes depends on the measure, as decided in
			// CognatePair.isSimilar.
			if(pair.isSimilar(tsm, threshold)){
				filtered.add(pair);
			}else{
				System.out.println("Remove: " + pair);
			}
		}
		this.cognates = filtered;
	}

	public void deleteIdenticals() throws SimilarityException{
		ArrayList<CognatePair> filtered = new ArrayList<CognatePair>();
		for(CognatePair pair : cognates){
			if(!pair.isIdentical()){
				filtered.add(pair);
			}else{
				System.out.println("Remove: " + pair);
			}
		}
		this.cognates = filtered;
	}
	

	public void deleteMwes() throws SimilarityException{
		ArrayList<CognatePair> filtered = new ArrayList<CognatePair>();
		for(CognatePair pair : cognates){
			// The non-short-circuit & evaluates all four checks, and a pair survives only if
			// neither word contains a space or a hyphen, so "ice cream" or "e-mail" is removed.
			if(((!pair.getSourceWord().contains(" ")) & (!pair.getTargetWord().contains(" ")) 
					& (!pair.getSourceWord().contains("-")) & (!pair.getTargetWord().contains("-")))){
				filtered.add(pair);
			}else{
				System.out.println("Remove: " + pair);
			}
		}
		this.cognates = filtered;
	}
	
	public int size(){
		return cognates.size();
	}
	
	public void add(CognatePair pair){
		cognates.add(pair);
	}
	
	public List<CognatePair> getCognates(){
		return cognates;
	}
	
	public void setCognates(List<CognatePair> cognatelist){
		this.cognates = cognatelist;
	}
	
	public void printScores(TermSimilarityMeasure measure) throws SimilarityException{
		for(CognatePair pair : cognates){
			double score = pair.getSimilarity(measure);
			System.out.println(pair.getSourceWord() + "\t" + pair.getTargetWord() + "\t" + score);
		}
	}
	
	public void writeToFile(String filename) throws IOException{
		writeToFile(filename, -1);
	}
	
	public void writeToFile(String filename,int ngramSize) throws IOException{
		File outfile = new File(filename);
		BufferedWriter out = new BufferedWriter(new FileWriter(outfile));
		out.write(toString(ngramSize));
		out.close();
	}
	
	@Override
	public String toString(){
		return toString(-1);
	}

	
	/**
	 * Concatenates each pair's line, which already ends in a newline, so the result holds one pair
	 * per line in list order; -1 is the size that the no-argument forms pass.
	 */
	public String toString(int ngramSize){
		String output = new String();
		for(CognatePair pair : getCognates()){
			output = output.concat(pair.toNgramFormat(ngramSize));
		}
		return output;
	}
	
	public void splitPairs(String sourcefile, String targetfile, int ngramSize) throws IOException{
		BufferedWriter source_out = new BufferedWriter(new FileWriter(sourcefile));
		BufferedWriter target_out = new BufferedWriter(new FileWriter(targetfile));
		
		for(CognatePair pair : getCognates()){
			// Line k of the source file and line k of the target file come from the same pair,
			// which keeps the two files aligned.
			source_out.write(CognateFormatting.setNgramFormat(pair.getSourceWord(), ngramSize) + "\n");
			target_out.write(CognateFormatting.setNgramFormat(pair.getTargetWord(), ngramSize) + "\n");
		}
		source_out.close();
		target_out.close();
	}
	
	public void splitPairs(String sourcefile, String targetfile) throws IOException{
		splitPairs(sourcefile, targetfile, -1);
	}
	
	public CognateList getRandomSublist(int size){
		List<CognatePair> shuffled = this.getCognates();
		// Shuffles the stored list itself, since getCognates returns the field and not a copy. The
		// returned sublist is a view over that list, and a size larger than size() throws
		// IndexOutOfBoundsException.
		Collections.shuffle(shuffled);
		List<CognatePair> sublist = shuffled.subList(0, size);
		CognateList sub = new CognateList();
		sub.setCognates(sublist);
		return sub;
	}

	public static void main(String[] args) throws SimilarityException, IOException {
	}
	
}
