package testutil;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;

import org.junit.rules.ExternalResource;

/**
 * Fills a database of the Uby stand-in (started by stubs/uby/start-db.sh) for one test and empties
 * it before and after.
 */
public class UbyDatabase extends ExternalResource {

	private final String name;
	private Connection connection;
	private int senses;

	public UbyDatabase(String name) {
		this.name = name;
	}

	@Override
	protected void before() throws SQLException {
		connection = DriverManager.getConnection("jdbc:mysql://localhost/" + name, "root", "");
		clear();
	}

	@Override
	protected void after() {
		try {
			clear();
			connection.close();
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
	}

	private void clear() throws SQLException {
		for (String table : new String[] { "Lexicon", "LexicalEntry", "Sense", "Equivalent" }) {
			execute("DELETE FROM " + table);
		}
	}

	/** A lexicon of this name, with entries of the given lemmas; each entry's id is its lemma. */
	public UbyDatabase lexicon(String lexicon, String... lemmas) throws SQLException {
		execute("INSERT INTO Lexicon VALUES (?, ?)", lexicon, lexicon);
		for (String lemma : lemmas) {
			execute("INSERT INTO LexicalEntry VALUES (?, ?, ?)", lexicon + ":" + lemma, lexicon, lemma);
		}
		return this;
	}

	/** A sense of an entry ("lexicon:lemma"), in a synset or none, with language/form pairs of equivalents. */
	public UbyDatabase sense(String entry, String synset, String... equivalents) throws SQLException {
		String sense = entry + "#" + (++senses);
		execute("INSERT INTO Sense VALUES (?, ?, ?)", sense, entry, synset);
		for (int i = 0; i < equivalents.length; i += 2) {
			execute("INSERT INTO Equivalent VALUES (?, ?, ?)", sense, equivalents[i], equivalents[i + 1]);
		}
		return this;
	}

	private void execute(String sql, String... parameters) throws SQLException {
		try (PreparedStatement statement = connection.prepareStatement(sql)) {
			for (int i = 0; i < parameters.length; i++) {
				statement.setString(i + 1, parameters[i]);
			}
			statement.executeUpdate();
		}
	}
}
