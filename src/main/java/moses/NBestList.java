/*
 * Holds, per source id, the candidate translations of an n-best list as sets ordered by rank, read
 * from lines of the form id ||| translation ||| scores ||| overall score. One constructor loads
 * the whole file. The other streams it: as each id's group closes, it normalizes, filters against
 * a lexicon's vocabulary and rank limit, reranks and writes that group before clearing the map.
 * filter, rerank and revertCognateFormat replace or renumber the sets in entries, and
 * getTranslation and containsTranslation scan one id's set for an exact translation string.
 */
package moses;

import concepts.MyLexicon;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import util.CognateFormatting;

public class NBestList {
	public TreeMap<Integer, TreeSet<NBestValue>> entries;

	public NBestList() {
		this.entries = new TreeMap<Integer, TreeSet<NBestValue>>();
	}

	public NBestList(File nbestfile) throws IOException {
		this.entries = new TreeMap<Integer, TreeSet<NBestValue>>();
		BufferedReader br = new BufferedReader(new FileReader(nbestfile));

		String line = "";
		// Ranks count input lines within a run of equal ids, starting at 1; lines of one id must
		// be contiguous, because a later run of the same id replaces its set.
		int rank = 1;
		int currentKey = -1;

		while ((line = br.readLine()) != null) {
			String[] phraseline = line.split("\\|\\|\\|");
			int key = Integer.parseInt(phraseline[0].trim());

			if (key == currentKey) {
				// The rank advances even when addTranslation drops a repeated translation, so
				// ranks can skip: lines a, b, a, c for one id keep a at 1, b at 2 and c at 4.
				rank++;
				addTranslation(key, new NBestValue(line, rank));
				this.entries.put(key, this.entries.get(key));
			} else {
				rank = 1;
				currentKey = key;
				NBestValue currentValue = new NBestValue(line, rank);
				TreeSet<NBestValue> translations = new TreeSet<NBestValue>(
						new NBestRankComparator());
				translations.add(currentValue);
				this.entries.put(key, translations);
			}
		}
		br.close();

		/** Transform to normal cognate formulation **/
		revertCognateFormat();
	}

	/**
	 * More memory efficient version of the constructor. Does not keep the
	 * complete Nbestlist in memory. Reads the entries of one key, filters them
	 * and writes them to the specified file.
	 */
	public NBestList(File nbestfile, MyLexicon lex, File outputFile,
			int ranklimit) throws IOException {
		BufferedWriter out = new BufferedWriter(new FileWriter(outputFile));
		this.entries = new TreeMap<Integer, TreeSet<NBestValue>>();
		BufferedReader br = new BufferedReader(new FileReader(nbestfile));

		String line = "";
		int rank = 1;
		int currentKey = -1;

		while ((line = br.readLine()) != null) {
			String[] phraseline = line.split("\\|\\|\\|");
			int key = Integer.parseInt(phraseline[0].trim());

			if (key == currentKey) {
				rank++;
				addTranslation(key, new NBestValue(line, rank));
				this.entries.put(key, this.entries.get(key));
			} else {
				/** Store last item **/
				revertCognateFormat();
				// Filters the group just finished; on the first line entries is still empty, so
				// nothing is written. The rank limit applies to ranks from reading, before filter
				// renumbers survivors: with limit 25 a vocabulary word read at rank 30 is dropped,
				// and survivors at ranks 3 and 10 become 1 and 2.
				filter(lex, ranklimit);
				for (Map.Entry<Integer, TreeSet<NBestValue>> entry : this
						.getEntries().entrySet()) {
					for (NBestValue trans : entry.getValue()) {
						out.write(trans.getId() + " ||| "
								+ trans.getTranslation() + " ||| "
								+ trans.getScores() + " ||| "
								+ trans.getOverallscore() + "\n");
					}
				}

				// Clearing here keeps only one id's group in memory; after the loop entries holds
				// just the last group.
				this.entries.clear();
				/** Normal start for filling a new map entry **/
				rank = 1;
				currentKey = key;
				NBestValue currentValue = new NBestValue(line, rank);
				TreeSet<NBestValue> translations = new TreeSet<NBestValue>(
						new NBestRankComparator());
				translations.add(currentValue);
				this.entries.put(key, translations);
			}
		}

		/** Store the final item **/
		revertCognateFormat();
		// The last group has no following id to trigger its write, so it is flushed here.
		filter(lex, ranklimit);
		for (Map.Entry<Integer, TreeSet<NBestValue>> entry : this
				.getEntries().entrySet()) {
			for (NBestValue trans : entry.getValue()) {
				out.write(trans.getId() + " ||| " + trans.getTranslation()
						+ " ||| " + trans.getScores() + " ||| "
						+ trans.getOverallscore() + "\n");
			}
		}

		out.close();
		br.close();
	}

	private void rerank() {
		// Renumbers each id's set 1..n in its current order, e.g. ranks 2, 5, 9 become 1, 2, 3;
		// relative order is unchanged, so each set stays ordered by rank.
		int currentRank = 1;
		for (Map.Entry<Integer, TreeSet<NBestValue>> entry : this.getEntries()
				.entrySet()) {
			for (NBestValue value : entry.getValue()) {
				value.setRank(currentRank);
				currentRank++;
			}
			currentRank = 1;
		}
	}

	/**
	 * Adds the value unless its id already holds the same translation. The set's comparator finds
	 * an equal translation only on its search path by rank, so a repeat at a later, non-adjacent
	 * rank is looked for here.
	 */
	private void addTranslation(int key, NBestValue value) {
		if (!containsTranslation(key, value.getTranslation())) {
			this.entries.get(key).add(value);
		}
	}

	public void filter(MyLexicon lex) {
		// A limit of -1 disables the rank check, keeping every translation found in the
		// vocabulary.
		filter(lex, -1);
	}

	public void filter(MyLexicon lex, int rankLimit) {
		for (Integer key : this.entries.keySet()) {
			TreeSet<NBestValue> translations = this.entries.get(key);

			/**
			 * The nbestlist is reranked after deleting translations. Cannot
			 * modify a collection (removing translations) when iterating over
			 * it, so the kept translations go into a new set.
			 */
			TreeSet<NBestValue> filteredTranslations = new TreeSet<NBestValue>(
					new NBestRankComparator());

			for (NBestValue trans : translations) {
				// Both conditions must hold; an id with no surviving translation keeps an empty
				// set rather than being removed.
				if (lex.getVocabulary().contains(trans.getTranslation())
						& (trans.getRank() <= rankLimit || rankLimit == -1)) {
					filteredTranslations.add(trans);
				}
			}
			this.entries.put(key, filteredTranslations);
		}
		rerank();
	}

	public TreeMap<Integer, TreeSet<NBestValue>> getEntries() {
		return entries;
	}

	public void setEntries(TreeMap<Integer, TreeSet<NBestValue>> entries) {
		this.entries = entries;
	}

	/**
	 * Default printing only first best result
	 */
	@Override
	public String toString() {
		String stringrep = "";
		stringrep = stringrep.concat("[ ");
		for (Map.Entry<Integer, TreeSet<NBestValue>> entry : entries.entrySet()) {
			try {
				// first() throws on an empty set, which filtering can leave, and the catch prints
				// such ids with a dash.
				stringrep = stringrep.concat("( " + entry.getKey() + " , "
						+ entry.getValue().first()
						+ " )");
			} catch (Exception e) {
				stringrep = stringrep.concat("( " + entry.getKey() + " , "
						+ "- )");
			}
		}
		stringrep = stringrep.concat(" ]");
		return stringrep;
	}

	public void writeToFile(String filename) throws IOException {
		File outfile = new File(filename);
		BufferedWriter out = new BufferedWriter(new FileWriter(outfile));
		for (Map.Entry<Integer, TreeSet<NBestValue>> entry : this.getEntries()
				.entrySet()) {
			for (NBestValue trans : entry.getValue()) {	
				// Ranks are not written, so loading this file again reassigns ranks from line
				// order.
				out.write(trans.getId() + " ||| "
						+ trans.getTranslation() + " ||| "
						+ trans.getScores() + " ||| "
						+ trans.getOverallscore() + "\n");
			}
		}
		out.close();
	}

	public boolean containsTranslation(int key, String referenceTranslation) {
		if (this.getTranslation(key, referenceTranslation) != null) {
			return true;
		}
		return false;
	}

	public NBestValue getTranslation(int key, String referenceTranslation) {
		// Linear scan by exact string equality; returns null both for an unknown id and for an id
		// without that translation.
		TreeSet<NBestValue> translations = this.getEntries().get(key);
		if (translations != null) {
			for (NBestValue trans : translations) {
				if (referenceTranslation.equals(trans.getTranslation())) {
					return trans;
				}
			}
			return null;
		}
		return null;
	}

	private void revertCognateFormat() {
		// Values are re-added to fresh rank-ordered sets after their translations are normalized,
		// and the new map replaces entries as a whole.
		TreeMap<Integer, TreeSet<NBestValue>> revEntries = new TreeMap<Integer, TreeSet<NBestValue>>();
		for (Map.Entry<Integer, TreeSet<NBestValue>> entry : this.entries
				.entrySet()) {
			TreeSet<NBestValue> reverted = new TreeSet<NBestValue>(
					new NBestRankComparator());

			for (NBestValue value : entry.getValue()) {
				String normal = CognateFormatting.normalizeFormat(value
						.getTranslation());
				value.setTranslation(normal);
				reverted.add(value);
			}
			revEntries.put(entry.getKey(), reverted);
		}
		entries = revEntries;
	}

	/**
	 * Can be called to filter a preprocessed nbest list file.
	 * 
	 * @throws IOException
	 */
	public static void main(String[] args) throws IOException {

		String lang = "en-it";
		
		String vocabFilename = "/home/user/cognates/Resources/"+lang+"/italianWordlist.txt";
		String infile = "/home/user/cognates/Resources/"+lang+"/nbestFullWordList.en-it.2grm.txt";
		String outfile = "/home/user/cognates/Resources/"+lang+"/nbestFullWordList.en-it.filtered";
		
		MyLexicon lex = new MyLexicon(vocabFilename);
		int limit = 25;
		// Only the filtered output file is produced; the object built here is not used further.
		new NBestList(new File(infile), lex,
				new File(outfile), limit);
	}

}
