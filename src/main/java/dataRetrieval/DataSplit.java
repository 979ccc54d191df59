/*
 * Splits a line-oriented data file into shuffled development, test and training files, and
 * separately cuts a tab-separated file into one file per leading field. splitData reads every line
 * into memory, shuffles them, and writes three consecutive slices to files named after the input
 * path plus a suffix. splitProductionTest streams its input and keeps one open writer, which it
 * swaps whenever the first field changes. main runs only splitData on a fixed input path.
 */
package dataRetrieval;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Scanner;

/**
 * This class splits the data into 20% as development set,
 * 10% as test set, and the rest as training set
 *
 */
public class DataSplit {

	public static void splitData(String datafile) throws IOException{
		File infile = new File(datafile);
		
		// Tokens are the text between newline characters, so a carriage return before each newline
		// stays part of the line that is written back.
		Scanner s = new Scanner(infile).useDelimiter("\n");
		ArrayList<String> lines = new ArrayList<String>();
		while(s.hasNext())
			lines.add(s.next());
		s.close();
		// The shuffle draws from a fresh random source, so each run yields a different split, and
		// the three output files are overwritten.
		Collections.shuffle(lines);
		int datasize = lines.size();
		// Sizes round half up: for 1005 lines, dev is round(201.0)=201, test is round(100.5)=101
		// and training gets the remaining 703, so the three slices always add up to the line
		// count.
		long devsize = Math.round(datasize*0.2);
		long testsize = Math.round(datasize*0.1);
		long trainsize = datasize-devsize-testsize;
		System.out.println(""+datasize+", "+devsize+", "+testsize+", "+trainsize);
		
		String[] data = lines.toArray(new String[datasize]);
		
		BufferedWriter dev = new BufferedWriter(new FileWriter(infile.getPath()+".dev.csv"));
		System.out.println("writing dev");
		// Slices are contiguous in the shuffled array: dev takes indices 0 to devsize-1, test
		// takes the next testsize indices, and training takes the rest.
		for(int i=0;i<devsize;i++){
			dev.write(data[i]+"\n");	
			System.out.println(i);
		}
		dev.close();
		BufferedWriter test = new BufferedWriter(new FileWriter(infile.getPath()+".test.csv"));
		System.out.println("writing test");
		for(int k=(int) devsize; k<devsize+testsize;k++){
			test.write(data[k]+"\n");		
		}
		test.close();	
		BufferedWriter train = new BufferedWriter(new FileWriter(infile.getPath()+".train.csv"));
		System.out.println("writing train");
		for(int l=(int) (devsize+testsize);l<datasize;l++){
			train.write(data[l]+"\n");		
		}
		train.close();
	
	}
	
	/**
	 * This method splits up the alignments per source word
	 * @param infile
	 * @param outpath
	 * @throws IOException
	 */
	public static void splitProductionTest(File infile, String outpath) throws IOException{
		// Output starts in a file for this fixed word, which is created even if no line carries
		// it. Lines sharing a first field must be contiguous, because meeting a field again
		// reopens its file with FileWriter, which truncates it.
		String currentWord = "included";
		BufferedReader br = new BufferedReader(new FileReader(infile));
		File outfile = new File(outpath+"/"+currentWord+".csv");
		BufferedWriter out = new BufferedWriter(new FileWriter(outfile));
		String line = "";
			while((line=br.readLine())!=null){
					// A line stays in the current file only when its whole first field is currentWord.
					if(line.split("\t")[0].equals(currentWord)){
						out.write(line+"\n");
						
					}else{
						out.close();
						// A line without a tab has its whole text as first field and so names its
						// own file.
						currentWord = line.split("\t")[0];
						
						outfile = new File(outpath+"/"+currentWord+".csv");
						System.out.println("New file: "+currentWord);
						out = new BufferedWriter(new FileWriter(outfile));
						out.write(line+"\n");
							
					}
			}
			out.close();
			br.close();
						
}
	
	
	public static void main(String[] args) throws IOException {
		
		String infile = "/home/user/HumourAndCOP/en-de/experiments/biblicalNames.en-de.2grms.csv";
		splitData(infile);
		
		
	}
}
