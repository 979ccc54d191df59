// Stand-in for a Moses server (not rebuilt here): serves the XML-RPC call "translate" on this
// machine, translating the "text" of its struct word by word from a tab-separated table
// (source<TAB>target per line); words not in the table pass through unchanged.
package mosesserver;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.StringJoiner;

import org.apache.xmlrpc.server.XmlRpcNoSuchHandlerException;
import org.apache.xmlrpc.webserver.WebServer;

public class MosesServer {

	/** Starts the server on 127.0.0.1 at the port, with the table read from tableFile. */
	public static WebServer start(int port, String tableFile) throws IOException {
		Map<String, String> table = new HashMap<String, String>();
		for (String line : Files.readAllLines(Paths.get(tableFile), StandardCharsets.UTF_8)) {
			String[] columns = line.split("\t");
			if (columns.length >= 2) {
				table.put(columns[0], columns[1]);
			}
		}
		WebServer server = new WebServer(port, InetAddress.getLoopbackAddress());
		server.getXmlRpcServer().setHandlerMapping(name -> {
			if (!name.equals("translate")) {
				throw new XmlRpcNoSuchHandlerException("No such method: " + name);
			}
			return request -> {
				StringJoiner translation = new StringJoiner(" ");
				for (String word : ((String) ((Map<?, ?>) request.getParameter(0)).get("text")).trim().split("\\s+")) {
					translation.add(table.getOrDefault(word, word));
				}
				Map<String, String> reply = new HashMap<String, String>();
				reply.put("text", translation.toString());
				return reply;
			};
		});
		server.start();
		return server;
	}

	/** Arguments: port, table file. */
	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), args[1]);
		System.out.println("Moses stand-in serving translate on 127.0.0.1:" + args[0]);
	}
}
