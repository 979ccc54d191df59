// Stand-in for Uby's LexicalEntry (no registry serves Uby): an entry of the stand-in's database,
// whose senses are read from it when asked for.
package de.tudarmstadt.ukp.lmf.model.core;

import de.tudarmstadt.ukp.lmf.api.Uby;
import de.tudarmstadt.ukp.lmf.model.semantics.Synset;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LexicalEntry {

	private final Connection connection;
	private final String id;
	private final String lemmaForm;

	public LexicalEntry(Connection connection, String id, String lemmaForm) {
		this.connection = connection;
		this.id = id;
		this.lemmaForm = lemmaForm;
	}

	public String getId() {
		return id;
	}

	public String getLemmaForm() {
		return lemmaForm;
	}

	public List<Sense> getSenses() {
		List<Sense> senses = new ArrayList<Sense>();
		for (String[] row : Uby.query(connection,
				"SELECT senseId, synsetId FROM Sense WHERE lexicalEntryId = ? ORDER BY senseId", id)) {
			senses.add(new Sense(connection, row[0], row[1], this));
		}
		return senses;
	}

	/** The distinct synsets of this entry's senses. */
	public List<Synset> getSynsets() {
		Map<String, Synset> synsets = new LinkedHashMap<String, Synset>();
		for (Sense sense : getSenses()) {
			Synset synset = sense.getSynset();
			if (synset != null) {
				synsets.putIfAbsent(synset.getId(), synset);
			}
		}
		return new ArrayList<Synset>(synsets.values());
	}

	@Override
	public String toString() {
		return id + " " + lemmaForm;
	}
}
