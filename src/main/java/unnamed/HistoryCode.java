/*
 * An immutable bundle that HistoryFirstTabFragment builds from a clicked record, with the meta
 * type derived from the type code, and hands to MainActivity to open.
 */
package unnamed;

/**
 * A saved code to reopen from history: its meta type, its BarcodeUtils type code and its content.
 */
public class HistoryCode {
    public final CodeMetaType metaType;
    public final int codeType;
    public final String codeContent;

    public HistoryCode(CodeMetaType metaType, int codeType, String codeContent) {
        this.metaType = metaType;
        this.codeType = codeType;
        this.codeContent = codeContent;
    }
}
