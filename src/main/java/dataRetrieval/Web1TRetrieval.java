/*
 * Builds and reads Web1T n-gram frequency data, and pairs up two vocabularies as candidate
 * cognates. The frequency methods open a Web1TFileAccessProvider on a directory and iterate its
 * unigrams, applying the same word filter: at least three characters, letters only, not all
 * capitals. combineAllWords crosses every source word with every target word and writes each
 * CognatePair's text, optionally keeping only similar, non-identical pairs. main only reports the
 * top frequency for an English corpus.
 */
package dataRetrieval;

import com.googlecode.jweb1t.JWeb1TIndexer;

import concepts.CognatePair;
import concepts.MyLexicon;

import de.tudarmstadt.ukp.dkpro.core.api.frequency.provider.FrequencyCountProvider;
import de.tudarmstadt.ukp.dkpro.core.frequency.Web1TFileAccessProvider;

import org.dkpro.similarity.algorithms.api.SimilarityException;
import org.dkpro.similarity.algorithms.api.TermSimilarityMeasure;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class Web1TRetrieval {

	public static void createWeb1TIndexFile(String corpusLocation, int ngramsize) throws Exception{
		// builds the JWeb1T index file for the given corpus and n-gram size
	    JWeb1TIndexer indexer = new JWeb1TIndexer(corpusLocation, ngramsize);
	    indexer.create();
	}
	
	public static long getMaxFrequency(String language, String input) throws Exception{

		File infile = new File(input);	
		FrequencyCountProvider provider = new Web1TFileAccessProvider(language, infile,1,1);

        Iterator<String> i = provider.getNgramIterator(1);
        long max = 0;
		long freq;
			  
		while(i.hasNext()){
			String unigram=i.next();
			freq = provider.getFrequency(unigram);
			
			// A unigram must beat the current maximum strictly, so ties keep the first one seen.
			// Each new leader is printed, so the console shows candidates in rising frequency, and
			// 0 is returned when no unigram passes the filter.
			if(max<freq && unigram.length()>=3 && StringUtils.isAlpha(unigram) && !StringUtils.isAllUpperCase(unigram)){
				System.out.println(unigram);
				max=freq;
			}
		}
		return max;
	}

	public static void getSubcorpus(String language, String input, String output, long frequencyThreshold) throws Exception{

		File infile = new File(input);
		
		File outfile = new File(output);
		BufferedWriter out = new BufferedWriter(new FileWriter(outfile));
		
		FrequencyCountProvider provider = new Web1TFileAccessProvider(language, infile,1,1);
		  
		
        Set<String> vocabulary = new HashSet<String>();

        Iterator<String> i = provider.getNgramIterator(1);
 
		
        System.out.println("Writing...");
        
        while(i.hasNext()){
        	String unigram=i.next();
        	long freq = provider.getFrequency(unigram);
        	
			// The filter runs on the original form, and the frequency is that form's alone.
			// "House" above the threshold is kept as "house", "HOUSE" is rejected whatever its
			// count, and counts of case variants are never summed.
			if( unigram.length()>2 && freq>frequencyThreshold && (StringUtils.isAlpha(unigram)) && !(StringUtils.isAllUpperCase(unigram))){
				
				unigram = unigram.toLowerCase();
				// The set makes each lowercased word appear once, however many of its case
				// variants pass.
				if(!vocabulary.contains(unigram)){
					vocabulary.add(unigram);
				
					out.write(unigram+"\n");
				}
			}
        }			
		        out.close();
	}

	
	
	public static void combineAllWords(MyLexicon sourceVoc, MyLexicon targetVoc, String outfile, TermSimilarityMeasure measure, double threshold) throws IOException, SimilarityException{
		
		BufferedWriter out = new BufferedWriter(new FileWriter(outfile));
		// Work grows as the product of the vocabulary sizes: 1000 source and 2000 target words
		// give two million similarity checks.
		for(String sourceWord: sourceVoc.getVocabulary()){
			for(String targetWord: targetVoc.getVocabulary()){
				CognatePair pair = new CognatePair(sourceWord, targetWord);
				// The single & evaluates both tests on every pair; identical spellings are
				// excluded even when they pass the threshold.
				if(pair.isSimilar(measure, threshold)&!pair.isIdentical()){
					out.write(pair.toString());
				}
			}
		}
		out.close();
	}
	
public static void combineAllWords(MyLexicon sourceVoc, MyLexicon targetVoc, String outfile) throws IOException{
		
		BufferedWriter out = new BufferedWriter(new FileWriter(outfile));
		for(String sourceWord: sourceVoc.getVocabulary()){
			for(String targetWord: targetVoc.getVocabulary()){
				CognatePair pair = new CognatePair(sourceWord, targetWord);
				// Without a measure every pair is written, identical ones included.
				out.write(pair.toString());
			}
		}
		out.close();
	}

	public static void main(String[] args) throws Exception {
	
		String output = "/home/user/Desktop/test.test";
		String infile = "/home/user/dkpro/web1t/en";
		
		getMaxFrequency("en", infile);
	}

}
