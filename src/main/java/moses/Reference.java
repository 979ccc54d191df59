/*
 * Loads a reference word list with one entry per line, keyed by its 0-based line number, then
 * passes every entry through CognateFormatting.normalizeFormat. MosesEvaluation looks these keys
 * up as n-best ids, so the n-best ids must number the same lines from 0.
 */
package moses;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import util.CognateFormatting;

public class Reference {
	private String language;
	private TreeMap<Integer, String> referenceMap = new TreeMap<Integer, String>();

	public Reference() {}

	public Reference(String infile) throws IOException {
			BufferedReader br = new BufferedReader(new FileReader(infile));
			String line = "";
			int i = 0;
			while ((line = br.readLine()) != null) {
				line = line.trim();
				// Quotes are removed before the second trim, so spaces that sat inside quotes are
				// trimmed too; a blank line still gets an id with an empty word.
				line = line.replace("\"", "");
				this.referenceMap.put(i, line.trim());
				i++;
			}
			br.close();
		revertCognateFormat();
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public TreeMap<Integer, String> getReferenceMap() {
		return referenceMap;
	}

	public void setReferenceMap(TreeMap<Integer, String> referenceMap) {
		this.referenceMap = referenceMap;
	}
	
	private void revertCognateFormat() {
		TreeMap<Integer, String> revEntries = new TreeMap<Integer, String>();
		for (Map.Entry<Integer, String> rev : this.referenceMap
				.entrySet()) {
			String normal = CognateFormatting.normalizeFormat(rev.getValue());
			revEntries.put(rev.getKey(), normal);
			
		}
		this.referenceMap = revEntries;
}

}
