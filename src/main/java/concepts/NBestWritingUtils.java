/*
 * Pairs each line of a word list with the n-best translation set stored under the same zero-based
 * line index. For each pair it writes one tab-separated line: the normalized source word followed
 * by at most n normalized translations. The main method runs this for a fixed word list and n-best
 * file with n = 3.
 */
package concepts;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.TreeSet;

import moses.NBestList;
import moses.NBestValue;

import util.CognateFormatting;

public class NBestWritingUtils {

	public static void writeWordList(String inputWordList,String outfile, NBestList nbest, int n) throws IOException {
		BufferedReader br = new BufferedReader(new FileReader(inputWordList));
		BufferedWriter out = new BufferedWriter(new FileWriter(outfile));
		String line = "";
		int i = 0;
		String source = "";
		int k = 0;
		while((line = br.readLine())!=null){
			try{
				TreeSet<NBestValue> productions = nbest.entries.get(i);
				k = 0;
				source = line;
				if(productions.size()>0){
					out.write(CognateFormatting.normalizeFormat(source));
					for(NBestValue trans : productions){
						// Translations are taken in the set's own iteration order, so the first n
						// that it yields are the ones written.
						if(k>=n){
							break;
						}else{
							out.write("\t" + CognateFormatting.normalizeFormat(trans.getTranslation()));
						}
						k++;
					}
					out.write("\n");
				}
			}catch (NullPointerException e){
				// lines without an n-best entry are skipped
			}
			// The index advances for every input line, including skipped ones, so input line i
			// stays paired with entry i.
			i++;
		}
		br.close();
		out.close();
	}

	public static void main(String[] args) throws IOException {
		String path = "/home/likewise-open/UKP/jdoe/Desktop/DissData/Cognates_clean/produceCognatelist/";
		NBestList nbest = new NBestList(new File(path + "nbest_filtered.txt"));
		String wordlist = path + "ubyEntries_noMWE.2grm.en";
		String outfile = path + "COP_ubyEntries.en-de.csv";
		NBestWritingUtils.writeWordList(wordlist, outfile, nbest,3);

	}

}
