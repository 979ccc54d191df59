// Stand-in for the Uby API (no registry serves Uby): answers the calls that this project makes
// from a Uby database on a JDBC server, laid out as stubs/uby/schema.sql says.
package de.tudarmstadt.ukp.lmf.api;

import de.tudarmstadt.ukp.lmf.exceptions.UbyInvalidArgumentException;
import de.tudarmstadt.ukp.lmf.model.core.LexicalEntry;
import de.tudarmstadt.ukp.lmf.model.core.Lexicon;
import de.tudarmstadt.ukp.lmf.transform.DBConfig;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Uby {

	private final Connection connection;

	public Uby(DBConfig dbConfig) {
		try {
			Class.forName(dbConfig.getJdbcDriverClass());
			connection = DriverManager.getConnection("jdbc:" + dbConfig.getDbVendor() + "://" + dbConfig.getHost(),
					dbConfig.getUser(), dbConfig.getPassword());
		} catch (ClassNotFoundException | SQLException e) {
			throw new IllegalStateException("Cannot open the Uby database " + dbConfig.getHost(), e);
		}
	}

	public List<String> getLexiconNames() {
		List<String> names = new ArrayList<String>();
		for (String[] row : query(connection, "SELECT name FROM Lexicon ORDER BY name")) {
			names.add(row[0]);
		}
		return names;
	}

	public Lexicon getLexiconByName(String name) throws UbyInvalidArgumentException {
		List<String[]> rows = query(connection, "SELECT lexiconId, name FROM Lexicon WHERE name = ?", name);
		if (rows.isEmpty()) {
			throw new UbyInvalidArgumentException("No lexicon named " + name);
		}
		return new Lexicon(rows.get(0)[0], rows.get(0)[1]);
	}

	/** The entries of the lexicon whose lemma is exactly lemma, in a list the caller may change. */
	public List<LexicalEntry> getLexicalEntries(String lemma, Lexicon lexicon) {
		return entries("SELECT lexicalEntryId, lemma FROM LexicalEntry WHERE lemma = ? AND lexiconId = ? ORDER BY lexicalEntryId",
				lemma, lexicon.getId());
	}

	/** The entry with this id, or null when there is none. */
	public LexicalEntry getLexicalEntryById(String id) {
		List<LexicalEntry> entries = entries("SELECT lexicalEntryId, lemma FROM LexicalEntry WHERE lexicalEntryId = ?", id);
		return entries.isEmpty() ? null : entries.get(0);
	}

	/** All entries of the lexicon; the stand-in's schema has no parts of speech, so partOfSpeech must be null. */
	public Iterator<LexicalEntry> getLexicalEntryIterator(Object partOfSpeech, Lexicon lexicon) {
		return entries("SELECT lexicalEntryId, lemma FROM LexicalEntry WHERE lexiconId = ? ORDER BY lexicalEntryId",
				lexicon.getId()).iterator();
	}

	private List<LexicalEntry> entries(String sql, String... parameters) {
		List<LexicalEntry> entries = new ArrayList<LexicalEntry>();
		for (String[] row : query(connection, sql, parameters)) {
			entries.add(new LexicalEntry(connection, row[0], row[1]));
		}
		return entries;
	}

	/** Runs a query with its values as parameters and returns its rows as strings. */
	public static List<String[]> query(Connection connection, String sql, String... parameters) {
		try (PreparedStatement statement = connection.prepareStatement(sql)) {
			for (int i = 0; i < parameters.length; i++) {
				statement.setString(i + 1, parameters[i]);
			}
			List<String[]> rows = new ArrayList<String[]>();
			try (ResultSet result = statement.executeQuery()) {
				int columns = result.getMetaData().getColumnCount();
				while (result.next()) {
					String[] row = new String[columns];
					for (int i = 0; i < columns; i++) {
						row[i] = result.getString(i + 1);
					}
					rows.add(row);
				}
			}
			return rows;
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
	}
}
