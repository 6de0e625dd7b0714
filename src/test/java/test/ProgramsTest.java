/*
 * Runs each program's main with System.out redirected to a buffer and compares the printed text.
 * The real stream is put back after every test.
 */
package test;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ProgramsTest {
	private final PrintStream stdout = System.out;
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

	/**
	 * Joins with the platform separator and ends with one, as println does: lines("a", "b") on
	 * Linux gives "a\nb\n".
	 */
	private String lines(String... lines) {
		return String.join(System.lineSeparator(), lines) + System.lineSeparator();
	}

	@Before
	public void capture() throws Exception {
		// Encodes as UTF-8, the charset the assertions decode with, so the Chinese text compares
		// equal whatever the platform default is.
		System.setOut(new PrintStream(printed, true, "UTF-8"));
	}

	@After
	public void restore() {
		System.setOut(stdout);
	}

	@Test
	public void someClassFailsInItsStaticInitializer() {
		try {
			SomeClass.main(new String[0]);
			// fail throws AssertionError, which the catch below does not take, so a main that
			// returns fails the test.
			fail();
		} catch (ExceptionInInitializerError e) {
			assertTrue(e.getCause() instanceof NullPointerException);
		}
	}

	@Test
	public void spike2ShowsWhichStringsAreTheSameObject() throws Exception {
		Spike2.main(new String[0]);
		assertEquals(lines("false", "true", "false", "true"), printed.toString("UTF-8"));
	}

	@Test
	public void spikeRunsTheRoundsItIsGiven() throws Exception {
		Spike.main(new String[] {"3", "2", "20", "300"});
		String round = lines("开始创建线程！", "完成了线程的创建和启动");
		assertEquals(lines("第0轮测试开始了！") + round + lines("第1轮测试开始了！") + round, printed.toString("UTF-8"));
	}
}
