// Stands in for the bar's database server (the client/server database the analysis connection "a4i" reaches):
// H2's TCP server on loopback holding the database of the analysis, its user and password, and its server tables,
// all read from the analysis schema src/main/res/raw/liquorcontrol.sql.
package hfserver;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.h2.tools.Server;

public final class HFServer {
	private static final Pattern CONNEXION = Pattern.compile("--\\s*connexion\\s+(\\w+):\\s*(\\S+)\\s+(\\S+)\\s+(\\S+)\\s+(\\S+)\\s+(\\S+)\\s*");

	/** Arguments (or system properties): port (hf.port, 4900), data folder (hf.dir, target/hfserver). */
	public static void main(String[] args) throws Exception {
		System.setProperty("h2.bindAddress", System.getProperty("h2.bindAddress", "127.0.0.1"));
		int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("hf.port", "4900"));
		Path dir = Path.of(args.length > 1 ? args[1] : System.getProperty("hf.dir", "target/hfserver"));
		Server server = start(port, dir);
		System.out.println("HF server stand-in: jdbc:h2:tcp://localhost:" + server.getPort() + "/" + base(schema())[0] + " (Ctrl-C stops it)");
		Thread.currentThread().join();
	}

	/** Starts the server on the port (0: a free one) with its database in the folder; getPort() tells the port. */
	public static Server start(int port, Path dir) throws Exception {
		String schema = schema();
		String[] base = base(schema);
		StringBuilder ddl = new StringBuilder();
		String section = null;
		for (String ligne : schema.split("\n")) {
			if (ligne.startsWith("-- fichiers:"))
				section = ligne.substring(12).trim();
			else if (base[3].equals(section) && !ligne.startsWith("--"))
				ddl.append(ligne).append('\n');
		}
		try (Connection c = DriverManager.getConnection("jdbc:h2:" + dir.resolve(base[0]).toAbsolutePath(), base[1], base[2]);
				Statement st = c.createStatement()) {
			for (String sql : ddl.toString().split(";"))
				if (!sql.isBlank())
					st.execute(sql);
		}
		return Server.createTcpServer("-tcpPort", String.valueOf(port), "-baseDir", dir.toAbsolutePath().toString()).start();
	}

	private static String schema() throws java.io.IOException {
		return Files.readString(Path.of(System.getProperty("hf.schema", "src/main/res/raw/liquorcontrol.sql")));
	}

	/** Database, user, password and name of the first connection the schema declares. */
	private static String[] base(String schema) throws SQLException {
		for (String ligne : schema.split("\n")) {
			Matcher m = CONNEXION.matcher(ligne);
			if (m.matches())
				return new String[] { m.group(4), m.group(5), m.group(6), m.group(1) };
		}
		throw new SQLException("no connection in the schema");
	}
}
