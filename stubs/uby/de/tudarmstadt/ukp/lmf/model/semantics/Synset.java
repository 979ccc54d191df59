// Stand-in for Uby's Synset (no registry serves Uby): the senses of the stand-in's database that
// share one synset id.
package de.tudarmstadt.ukp.lmf.model.semantics;

import de.tudarmstadt.ukp.lmf.api.Uby;
import de.tudarmstadt.ukp.lmf.model.core.LexicalEntry;
import de.tudarmstadt.ukp.lmf.model.core.Sense;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

/**
 * Each getSenses call queries senses with this synset id, ordered by sense id, joined to their
 * lexical entries.
 */
public class Synset {

	private final Connection connection;
	private final String id;

	public Synset(Connection connection, String id) {
		this.connection = connection;
		this.id = id;
	}

	public String getId() {
		return id;
	}

	public List<Sense> getSenses() {
		List<Sense> senses = new ArrayList<Sense>();
		for (String[] row : Uby.query(connection, "SELECT s.senseId, e.lexicalEntryId, e.lemma FROM Sense s"
				+ " JOIN LexicalEntry e ON e.lexicalEntryId = s.lexicalEntryId WHERE s.synsetId = ? ORDER BY s.senseId", id)) {
			senses.add(new Sense(connection, row[0], id, new LexicalEntry(connection, row[1], row[2])));
		}
		return senses;
	}

	@Override
	public String toString() {
		return id;
	}
}
