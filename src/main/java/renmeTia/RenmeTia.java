/*
 * Sorts source-target word pairs from a tab-separated list into cognate, false-friend and unsure
 * files, using lexicon entries looked up in a UBY database. A pair whose source or target has no
 * entries goes to the unsure file. Otherwise it is a cognate when some sense of a source entry has
 * an equivalent in the target language whose lowercased written form equals the target, and a
 * false friend if not. main runs this once per translation direction.
 */
package renmeTia;

import de.tudarmstadt.ukp.lmf.api.Uby;
import de.tudarmstadt.ukp.lmf.exceptions.UbyInvalidArgumentException;
import de.tudarmstadt.ukp.lmf.model.core.LexicalEntry;
import de.tudarmstadt.ukp.lmf.model.core.Lexicon;
import de.tudarmstadt.ukp.lmf.model.core.Sense;
import de.tudarmstadt.ukp.lmf.model.mrd.Equivalent;
import de.tudarmstadt.ukp.lmf.transform.DBConfig;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.apache.commons.io.FileUtils;

public class RenmeTia {

	private static boolean areCognates(String source, String target, List<LexicalEntry> lexicalEntries, String targetLanguageIdentifier) throws UbyInvalidArgumentException {

		// Returns on the first hit; the source string itself is never compared, only the
		// equivalents of the given entries.
		for(LexicalEntry le : lexicalEntries) {
			for(Sense s : le.getSenses()) {
				for(Equivalent eq : s.getEquivalents()) {
					if(eq.getLanguageIdentifier().equals(targetLanguageIdentifier)){
						System.out.println("EQUIVALENT: " + eq.getWrittenForm().toLowerCase()); 
						// Only the equivalent's form is lowercased; target is compared as given.
						if(eq.getWrittenForm().toLowerCase().equals(target)) {
							return true;
						}				
					}
				}
			}
		}

		return false;
	}


	private static boolean areCognates(String source, String target, List<LexicalEntry> sourceEntries, List<LexicalEntry> targetEntries) throws UbyInvalidArgumentException {

		List<Sense> sourceSenses = new ArrayList<Sense>();
		System.out.println(sourceEntries.size() + " " + targetEntries.size());
		for (LexicalEntry le : sourceEntries) {
			System.out.println(le.getSynsets());
			System.out.println(le.getSenses());
			sourceSenses.addAll(le.getSenses());
		}

		List<Sense> targetSenses = new ArrayList<Sense>();
		for (LexicalEntry le : targetEntries) {
			System.out.println(le.getSenses());
			targetSenses.addAll(le.getSenses());
		}

		System.out.println(new HashSet(sourceSenses).toString());
		System.out.println(new HashSet(targetSenses).toString());

		return false;
	}


	private static void splitCopListToCognatesAndFalseFriends(String input, String outputCognates, String outputFalseFriends, 
			String outputUnsure, String sourceLex, String targetLex, String targetLanguageIdentifier) throws IOException, 
			UbyInvalidArgumentException {

		BufferedWriter cognateWriter = new BufferedWriter(new FileWriter(outputCognates));
		BufferedWriter ffWriter = new BufferedWriter(new FileWriter(outputFalseFriends));
		BufferedWriter unsureWriter = new BufferedWriter(new FileWriter(outputUnsure));

		DBConfig db = new DBConfig("localhost/uby_medium_0_7_0", "com.mysql.jdbc.Driver", 
				"mysql", "root", "PASSWORD", true);


		Uby uby = new Uby(db);
		Lexicon sourceLexicon = uby.getLexiconByName(sourceLex);
		Lexicon targetLexicon = uby.getLexiconByName(targetLex);


		for (String line : FileUtils.readLines(new File(input), "UTF-8")) {

			String[] words = line.split("\t");
			String source = words[0];
			List<String> targets = new ArrayList<String>();
			// Columns 1 to 3 hold targets; empty ones and the literal null are skipped, and a
			// shorter line ends the loop through the caught exception. Example: source, a, null, b
			// yields targets a and b.
			for(int i=1; i<=3; i++) {
				try {
					String target = words[i];
					if(target.length() >0 && !target.equals("null")) {
						targets.add(target);
					}
				}
				catch (ArrayIndexOutOfBoundsException e) {
					break;
				}
			}
			List<LexicalEntry> sourceLes = getEntries(uby, source, sourceLexicon);
			// A source with no entries sends every one of its targets to the unsure file, and the
			// target lexicon is not queried.
			if(sourceLes.size() == 0) {
				System.out.println("No uby entry for source: " +source);
				for(String target: targets) {
					unsureWriter.write(source + "\t" + target + "\n");
				}
				continue;
			}
			for(String target : targets) {
				// Target entries only decide between unsure and a verdict; the verdict itself uses
				// the source entries' equivalents.
				List<LexicalEntry> targetLes = getEntries(uby, target, targetLexicon);
				if(targetLes.size() == 0) {
					System.out.println("No uby entry for target: " +target);
					unsureWriter.write(source + "\t" + target + "\n");
					continue;
				}

				if(areCognates(source, target, sourceLes, targetLanguageIdentifier)) {
					cognateWriter.write(source + "\t" + target + "\n");
				}
				else {
					ffWriter.write(source + "\t" + target + "\n");
				}
			}
		}
		ffWriter.close();
		cognateWriter.close();
		unsureWriter.close();
	}


	private static List <LexicalEntry> getEntries(Uby uby, String source, Lexicon sourceLexicon) {
		List<LexicalEntry> les = uby.getLexicalEntries(source, sourceLexicon);
		// check for all caps
		if(sourceLexicon.getName().equals("WiktionaryDe")) {
			les.addAll(uby.getLexicalEntries(source.toUpperCase(), sourceLexicon));
		}
		return les;
	}


	public static void main(String[] args) throws IOException, UbyInvalidArgumentException, SQLException {

		String sourceLex = "OntoWiktionaryEN";
		String targetLex = "OntoWiktionaryDE";

		String path ="/home/user/Desktop/DissData/Cognates_clean/produceCognatelist/en-de/";
		String input = path + "COP_productions.en-de.csv";
		String outputCognates = path + "CopCognates.en-de.csv";
		String outputFalseFriends = path + "CopFalseFriends.en-de.csv";
		String outputUnsure = path + "CopUnsure.en-de.csv";
		String targetLanguage = "deu";

		splitCopListToCognatesAndFalseFriends(input, outputCognates, outputFalseFriends, outputUnsure, 
				sourceLex, targetLex, targetLanguage);

		// The second run swaps source and target lexicons and uses the English language code.
		sourceLex = "OntoWiktionaryDE";
		targetLex = "OntoWiktionaryEN";

		path ="/home/user/Desktop/DissData/Cognates_clean/produceCognatelist/de-en/";
		input =  path + "COPproductions.de-en.csv";
		outputCognates =  path + "CopCognates.en-de.csv";
		outputFalseFriends =  path + "CopFalseFriends.en-de.csv";
		outputUnsure =  path + "CopUnsure.en-de.csv";
		targetLanguage = "eng";

		splitCopListToCognatesAndFalseFriends(input, outputCognates, outputFalseFriends, outputUnsure, 
				sourceLex, targetLex, targetLanguage);
	}
}
