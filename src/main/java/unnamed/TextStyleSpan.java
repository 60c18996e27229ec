/*
 * An immutable span of text with start and end positions and a level; the three-argument
 * constructor sets level to -1.
 */
package unnamed;

public final class TextStyleSpan {
	public final int start, end, level;
	public final String text;

	public TextStyleSpan(String text, int start, int end) {
		this.text = text;
		this.start = start;
		this.end = end;
		this.level = -1;
	}

	public TextStyleSpan(int start, int end, int level, String text) {
		this.text = text;
		this.start = start;
		this.end = end;
		this.level = level;
	}
}
