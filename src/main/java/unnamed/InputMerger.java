package unnamed;

import java.util.ArrayList;

public abstract class InputMerger {
    public static final int PRIORITY;

    static {
        PRIORITY = 0;
        Logger.createTag("InputMerger");
    }

    /**
     * Subclasses combine the list's entries into a single MergedData.
     */
    public abstract MergedData merge(ArrayList arrayList);
}
