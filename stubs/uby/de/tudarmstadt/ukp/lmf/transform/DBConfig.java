// Stand-in for Uby's DBConfig (no registry serves Uby): the connection settings that the Uby
// stand-in opens with JDBC as jdbc:<vendor>://<host>.
package de.tudarmstadt.ukp.lmf.transform;

public class DBConfig {

	private final String host;
	private final String jdbcDriverClass;
	private final String dbVendor;
	private final String user;
	private final String password;

	/** host is "server/database"; showSQL is accepted and not used by the stand-in. */
	public DBConfig(String host, String jdbcDriverClass, String dbVendor, String user, String password, boolean showSQL) {
		this.host = host;
		this.jdbcDriverClass = jdbcDriverClass;
		this.dbVendor = dbVendor;
		this.user = user;
		this.password = password;
	}

	public String getHost() {
		return host;
	}

	public String getJdbcDriverClass() {
		return jdbcDriverClass;
	}

	public String getDbVendor() {
		return dbVendor;
	}

	public String getUser() {
		return user;
	}

	public String getPassword() {
		return password;
	}
}
