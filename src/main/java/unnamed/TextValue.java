/*
 * Holds mutable text exposed through TextHolder. As a ValueProvider it never yields a value:
 * getValue always throws ParseException carrying the text and code 6.
 */
package unnamed;

public final class TextValue implements ValueProvider, TextHolder {
    public String text;

    public TextValue(String text) {
        this.text = text;
    }

    @Override // unnamed.ValueProvider
    public final Object getValue() {
        throw new ParseException(this.text, 6);
    }

    @Override // unnamed.TextHolder
    public final String getText() {
        return this.text;
    }

    @Override // unnamed.TextHolder
    public final void bind(BindContext context) {
    }

    public TextValue() {
    }
}
