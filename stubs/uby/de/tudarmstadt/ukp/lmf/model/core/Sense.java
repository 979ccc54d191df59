// Stand-in for Uby's Sense (no registry serves Uby): a sense of the stand-in's database, whose
// equivalents and synset are read from it when asked for.
package de.tudarmstadt.ukp.lmf.model.core;

import de.tudarmstadt.ukp.lmf.api.Uby;
import de.tudarmstadt.ukp.lmf.model.mrd.Equivalent;
import de.tudarmstadt.ukp.lmf.model.semantics.Synset;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

public class Sense {

	private final Connection connection;
	private final String id;
	private final String synsetId;
	private final LexicalEntry lexicalEntry;

	public Sense(Connection connection, String id, String synsetId, LexicalEntry lexicalEntry) {
		this.connection = connection;
		this.id = id;
		this.synsetId = synsetId;
		this.lexicalEntry = lexicalEntry;
	}

	public List<Equivalent> getEquivalents() {
		List<Equivalent> equivalents = new ArrayList<Equivalent>();
		for (String[] row : Uby.query(connection,
				"SELECT languageIdentifier, writtenForm FROM Equivalent WHERE senseId = ?", id)) {
			equivalents.add(new Equivalent(row[0], row[1]));
		}
		return equivalents;
	}

	/** The synset of this sense, or null when it has none. */
	public Synset getSynset() {
		return synsetId == null ? null : new Synset(connection, synsetId);
	}

	public LexicalEntry getLexicalEntry() {
		return lexicalEntry;
	}

	@Override
	public String toString() {
		return id;
	}
}
