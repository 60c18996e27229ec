/*
 * A parcelable scanned item exposing its format, content, title and size.
 */
package unnamed;

import android.os.Parcelable;

public interface ScanItem extends Parcelable {

    int getFormat();

    String getContent();

    String getTitle();

    int getSize();
}
