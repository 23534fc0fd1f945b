/*
 * Reads a starting board from the first argument's gzip file, advances it by the number of
 * generations in the third argument, reads the expected board from the second file, and prints
 * whether the two match. Boards are [x][y] arrays of 0/1 with a dead border, so interior cells run
 * 1..size on both axes and neighbour lookups never leave the array. next replaces the board's
 * array on each step, so the same Board object carries state across iterations.
 */
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.zip.GZIPInputStream;

public class Main {

	public static void main(String[] args) {
		String inPath = args[0];
		String outPath = args[1];
		Board inBoard = Main.readFromFile(inPath);
		int iter = new Integer(args[2]);
		for (int i = 0; i < iter; i++) {
			next(inBoard);
		}
		Board outBoard = Main.readFromFile(outPath);
		System.out.println(compare(inBoard, outBoard));
	}

	public static void printOut(Board board) {
		for (int y = 1; y <= board.size; y++) {
			for (int x = 1; x <= board.size; x++) {
				System.out.print(board.board[x][y]);
				if (x == board.size)
					System.out.println();
			}
		}
	}

	/**
	 * Compares only interior cells, so borders are ignored; a size mismatch returns false before
	 * any indexing.
	 */
	public static boolean compare(Board board1, Board board2) {
		if (board1.size != board2.size)
			return false;
		for (int y = 1; y <= board1.size; y++) {
			for (int x = 1; x <= board1.size; x++) {
				if (board1.board[x][y] != board2.board[x][y]) {
					return false;
				}
			}
		}
		return true;
	}

	// The board carries a one-cell border of dead cells on every side.
	public static void next(Board board) {
		// A fresh array is filled so every neighbour count reads the previous generation, not
		// cells already updated in this pass.
		short boardOut[][] = new short[board.size + 2][board.size + 2];
		for (int y = 0; y <= board.size + 1; y++) {
			for (int x = 0; x <= board.size + 1; x++) {
				if (x != 0 && y != 0 && x != (board.size + 1) && y != (board.size + 1)) {
					int neigh = 0;
					neigh += board.board[x + 1][y + 1];
					neigh += board.board[x + 1][y - 1];
					neigh += board.board[x - 1][y + 1];
					neigh += board.board[x - 1][y - 1];
					neigh += board.board[x][y + 1];
					neigh += board.board[x][y - 1];
					neigh += board.board[x + 1][y];
					neigh += board.board[x - 1][y];
					// A live cell with two neighbours survives, and any cell with three neighbours
					// lives, so a dead cell with neigh 3 is born here.
					if (((board.board[x][y] == 1) && (neigh == 2)) || (neigh == 3)) {
						boardOut[x][y] = 1;
					} else if ((board.board[x][y] == 0) && (neigh == 3)) {
						boardOut[x][y] = 1;
					} else {
						boardOut[x][y] = 0;
					}
				} else {
					boardOut[x][y] = 0;
				}
			}
		}
		board.board = boardOut;
	}

	// The first byte is the exponent of the side length (a power of two);
	// then follow the cells as ASCII digits '0' and '1'.
	public static Board readFromFile(String pathname) {
		GZIPInputStream gzipIn = null;
		try {
			gzipIn = new GZIPInputStream(new FileInputStream(pathname));
			int x = 0;
			int y = 0;
			int size_exponent = gzipIn.read();
			System.out.println(size_exponent);
			// An exponent of 3 gives size 8, so the array is 10 by 10 and 64 cell bytes are read.
			int size = (int) Math.pow(2, size_exponent);
			short[][] board_array = new short[size + 2][size + 2];
			while (y <= size + 1) {
				x = 0;
				while (x <= size + 1) {
					if (x != 0 && y != 0 && x != (size + 1) && y != (size + 1)) {
						int cell = gzipIn.read();
						// Subtracting 48 maps the digit '0' to 0 and '1' to 1.
						board_array[x][y] = (short) (cell - 48);
					} else {
						board_array[x][y] = 0;
					}
					x++;
				}
				y++;
			}
			return new Board(board_array, size);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (gzipIn != null)
					gzipIn.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		// Reached only after an exception, so callers receive null.
		return null;
	}
}
