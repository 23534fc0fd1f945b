/**
 * Holds a square grid indexed [x][y], padded to size plus two per side.
 */
public class Board {
	public short[][] board;
	public int size;

	public Board(short[][] board, int size) {
		this.board = board;
		this.size = size;
	}
}
