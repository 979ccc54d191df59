package testutil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.rules.ExternalResource;

/**
 * Puts files at the paths that the mains have written in their code, and removes every file and
 * folder it made there after the test.
 */
public class FixedPaths extends ExternalResource {

	public interface Job {
		void run() throws Exception;
	}

	private final Deque<File> created = new ArrayDeque<File>();

	/** Notes a file the program will write, making its missing folders. */
	public File output(String path) {
		File file = new File(path);
		makeFolders(file.getParentFile());
		created.push(file);
		return file;
	}

	public File write(String path, String content) throws IOException {
		File file = output(path);
		Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
		return file;
	}

	public static String read(String path) throws IOException {
		return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
	}

	/** What the job prints to standard output. */
	public static String printed(Job job) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true, "UTF-8"));
		try {
			job.run();
		} finally {
			System.setOut(out);
		}
		return buffer.toString("UTF-8");
	}

	private void makeFolders(File folder) {
		if (folder != null && !folder.exists()) {
			makeFolders(folder.getParentFile());
			folder.mkdir();
			created.push(folder);
		}
	}

	@Override
	protected void after() {
		while (!created.isEmpty()) {
			created.pop().delete();
		}
	}
}
