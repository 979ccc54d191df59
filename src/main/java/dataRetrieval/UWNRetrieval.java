package dataRetrieval;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class UWNRetrieval{
	
	public static void getUwnPairs(String outfile, String lang1, String lang2) throws IOException{
		/** Reads the UWN term file and writes all lowercased pairs
		 * of lang1 and lang2 words that share a sense
		 */
		
		 String infile = "/home/user/Arbeitsfläche/cognate resources/uwn-terms.csv";
		 
		 BufferedReader br = new BufferedReader(new FileReader(infile));
		 
		 BufferedWriter out = new BufferedWriter(new FileWriter(outfile));
		 
		 String currentSense = "";
		 String line = "";
		 List<String> l1word = new ArrayList<String>();
		 List<String> l2word = new ArrayList<String>();
		
		 while((line=br.readLine())!=null){
			 try{
				String[] elements = line.split("\t");
				// Input must be grouped by sense in the first column; a sense's pairs are written
				// once a line with a different sense arrives, the last sense's after the last line.
				if(!elements[0].equals(currentSense)){
					 writePairs(out, l1word, l2word);
					 currentSense = elements[0];
					 l1word.clear();
					 l2word.clear();
				 }
					 // The third column is split on "/", with the language code at index 1 and the
					 // word at index 2.
					 String[] item = elements[2].split("/");
					 if(item[1].equals(lang1)){
						 l1word.add(item[2]);
					 }
					 if(item[1].equals(lang2)){
						 l2word.add(item[2]);
					 }
				 }catch(ArrayIndexOutOfBoundsException e){
					 // A short line is reported and skipped; the words gathered so far for the
					 // current sense are kept.
					 System.out.println("Faulty line: "+line);
					 
				 }
			 
			 }
		writePairs(out, l1word, l2word);
		br.close();
		out.close();
	}

	private static void writePairs(BufferedWriter out, List<String> l1word, List<String> l2word) throws IOException{
		 if(l1word.size()>0 & l2word.size()>0){
			 // Every lang1 word is paired with every lang2 word, so 2 and 3 words give
			 // 6 lines.
			 for(String word1: l1word){
				 for(String word2 : l2word){
					 out.write(word1.toLowerCase()+"\t"+word2.toLowerCase()+"\n");
				 }
			 }
		 }
	}
	
	public static void getUwnTerms(String infile, String outfile) throws IOException{
		
			 System.out.println("UWN");
			String line = null;
			BufferedReader br = new BufferedReader(new FileReader(infile));
			BufferedWriter out = new BufferedWriter(new FileWriter(outfile));
			
		 	while((line=br.readLine())!=null){
		 		String[] elements = line.split("\t");
		 		// Keeps only lines whose first field starts with s/ and whose relation is
		 		// rel:lexicalization.
		 		if(elements[0].startsWith("s/") && elements[1].equals("rel:lexicalization")){
		 			out.write(line+"\n");
		 		}
		 	}
		 br.close();
		 out.close();
	}
}
