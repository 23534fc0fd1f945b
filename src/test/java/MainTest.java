/*
 * Tests Main by writing small gzip board files to temp files, loading them through readFromFile,
 * stepping them with next and checking what main and printOut print to System.out. A board has
 * 2^exponent cells per side, so exponent 2 needs 16 digits and exponent 3 needs 64.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.zip.GZIPOutputStream;

import org.junit.Test;

public class MainTest {
	/**
	 * A row of three across row 1; one step of the usual rules turns it into VERTICAL, a column of
	 * three down column 1.
	 */
	static final String HORIZONTAL = "0000111000000000";
	static final String VERTICAL = "0100010001000000";

	// Writes a board file: the exponent as a raw byte, then the cells as ASCII digits.
	static String write(int exponent, String cells) throws IOException {
		File file = File.createTempFile("board", ".gz");
		file.deleteOnExit();
		try (OutputStream out = new GZIPOutputStream(new FileOutputStream(file))) {
			out.write(exponent);
			out.write(cells.getBytes("US-ASCII"));
		}
		return file.getPath();
	}

	static String capture(Runnable run) {
		PrintStream old = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Autoflush makes sure everything the lambda prints reaches bytes before it is read.
		System.setOut(new PrintStream(bytes, true));
		try {
			run.run();
		} finally {
			// Restoring in finally keeps stdout intact even when run throws.
			System.setOut(old);
		}
		return bytes.toString();
	}

	@Test
	public void mainPrintsWhetherTheBoardsMatch() throws IOException {
		String h = write(2, HORIZONTAL);
		String v = write(2, VERTICAL);
		// With argument 1 the boards match and with 0 they do not.
		assertEquals("2\n2\ntrue\n", capture(() -> Main.main(new String[] { h, v, "1" })));
		assertEquals("2\n2\nfalse\n", capture(() -> Main.main(new String[] { h, v, "0" })));
		// 24 + 40 = 64 digits fill an 8 by 8 board; the second printed line follows this board's
		// exponent 3, and boards of different sizes print false.
		String big = write(3, "01000000".repeat(3) + "0".repeat(40));
		assertEquals("2\n3\nfalse\n", capture(() -> Main.main(new String[] { h, big, "1" })));
	}

	@Test
	public void printOutPrintsARowPerLine() throws IOException {
		Board board = Main.readFromFile(write(2, "1100000000010000"));
		assertEquals("1100\n0000\n0001\n0000\n", capture(() -> Main.printOut(board)));
	}

	@Test
	public void nextFollowsTheRules() throws IOException {
		// A 2 by 2 block has three neighbours per live cell and is stable, so one step must equal
		// a fresh load.
		String block = write(2, "0000011001100000");
		Board board = Main.readFromFile(block);
		Main.next(board);
		assertTrue(Main.compare(board, Main.readFromFile(block)));

		Board plus = Main.readFromFile(write(2, "0100111001000000"));
		Main.next(plus);
		assertEquals(0, plus.board[2][2]);

		// A column of three on the left edge; the expected result keeps only row 1, columns 0 and
		// 1, so no cell wraps round to column 3.
		Board edge = Main.readFromFile(write(2, "1000100010000000"));
		Main.next(edge);
		assertTrue(Main.compare(edge, Main.readFromFile(write(2, "0000110000000000"))));
		assertEquals(0, edge.board[0][2]);
	}

	@Test
	public void readFromFileOfAMissingFileReturnsNull() {
		assertNull(Main.readFromFile(new File("missing.gz").getAbsolutePath()));
	}
}
