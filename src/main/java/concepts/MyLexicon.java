/*
 * Keeps a set of vocabulary words read from a one-word-per-line file, or only every n-th line of
 * it, and can narrow that set to the words also found in another lexicon. The set is written back
 * one word per line through CognateFormatting, either converted into n-gram format or reverted
 * from it. getVocabulary returns the live set, so callers such as tests can add words to it
 * directly.
 */
package concepts;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;
import java.util.TreeSet;

import util.CognateFormatting;

public class MyLexicon {

	Set<String> vocabulary = new HashSet<String>();
	
	public MyLexicon(){
		
	}
	
	public MyLexicon(String infile) throws IOException{
		BufferedReader br = new BufferedReader(new FileReader(infile));
		String line = "";
		while((line = br.readLine())!=null){
			// Lines are stored trimmed, so surrounding spaces do not create separate entries; the
			// every-n-th-line constructor stores its lines untrimmed.
			vocabulary.add(line.trim());
		}
		br.close();
	}
	
	public MyLexicon(String infile, int n) throws IOException{
		BufferedReader br = new BufferedReader(new FileReader(infile));
		String line = "";
		int i = 1;
		while((line = br.readLine())!=null){
			if(i==n){
				vocabulary.add(line);
				i=1;
			}else{
				i++;
			}
		}
		br.close();
	}
	
	public void filter(MyLexicon referenceLex){
		// A TreeSet replaces the HashSet, so after filtering the vocabulary iterates in sorted
		// order, which fixes the order that writeToFile produces.
		Set<String> filteredVoc = new TreeSet<String>();
		for(String voc : vocabulary){
			if(referenceLex.getVocabulary().contains(voc)){
				filteredVoc.add(voc);
			}
		}
		this.setVocabulary(filteredVoc);
	}

	public Set<String> getVocabulary() {
		return vocabulary;
	}

	public void setVocabulary(Set<String> vocabulary) {
		this.vocabulary = vocabulary;
	}
	
	public void writeToFile(String filename, int ngramSize) throws IOException{
		File outfile = new File(filename);
		BufferedWriter out = new BufferedWriter(new FileWriter(outfile));
		for(String voc : vocabulary){
			out.write(CognateFormatting.setNgramFormat(voc, ngramSize) + "\n");
		}
		out.close();
	}
	
	public void normalizeToFile(String filename, int ngramSize) throws IOException{
		File outfile = new File(filename);
		BufferedWriter out = new BufferedWriter(new FileWriter(outfile));
		for(String voc : vocabulary){
			out.write(CognateFormatting.revertNgramFormat(voc, ngramSize) + "\n");
		}
		out.close();
	}
	
	public void writeToFile(String filename) throws IOException{
		writeToFile(filename, -1);
	}
	
	public static void main(String[] args) throws IOException {
		String path = "/home/likewise-open/UKP/jdoe/HumourAndCOP/en-de/experiments/";
		
		String name = "biblicalNames.test.en-de.2grm.csv";
		BufferedReader br = new BufferedReader(new FileReader(path + name));
		String line = "";
		while((line = br.readLine())!=null){
			String[] words = line.split("\t");
			System.out.println(CognateFormatting.revertNgramFormat(words[0], 2) + "\t"
					+ CognateFormatting.revertNgramFormat(words[1], 2));
		}
		
	}
	
}
