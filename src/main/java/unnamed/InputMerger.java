package unnamed;

import androidx.work.Data;

import java.util.ArrayList;

public abstract class InputMerger {
    public static final int PRIORITY;

    static {
        PRIORITY = 0;
        Logger.tagWithPrefix("InputMerger");
    }

    /**
     * Subclasses combine the list's entries into a single Data.
     */
    public abstract Data merge(ArrayList arrayList);
}
