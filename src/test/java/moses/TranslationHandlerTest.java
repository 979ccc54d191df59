/*
 * Tests that a translation request goes to the Moses server for its language direction.
 */
package moses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.apache.xmlrpc.webserver.WebServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import mosesserver.MosesServer;
import testutil.FixedPaths;

public class TranslationHandlerTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void translatesThroughTheServerOfTheDirection() throws Exception {
		String table = new FixedPaths().write(folder.getRoot() + "/table.tsv", "gehupft\thopped\nwie\tas\n").getPath();
		WebServer server = MosesServer.start(8080, table);
		try {
			// The de-en request reaches the server started on port 8080, which maps the known
			// words and passes gesprungen through. en-de is expected to return null.
			assertEquals("hopped as gesprungen", new TranslationHandler().mosesTranslate("gehupft wie gesprungen", "de-en"));
			assertNull(new TranslationHandler().mosesTranslate("gehupft", "en-de"));
		} finally {
			server.shutdown();
		}
	}
}
