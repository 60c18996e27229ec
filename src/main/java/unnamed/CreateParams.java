/*
 * Parcelable value for one create-list entry. The three ints travel as type, icon, name, and
 * createFromParcel reads them back in that same order, so reordering one side alone swaps fields
 * without any error.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of the create list: the type code (BarcodeUtils numbering), its icon and its name
 * (string resource). It travels to CreateDetailActivity under KEY_ITEM_CREATE.
 */
public final class CreateParams implements Parcelable {
    public final int type;
    public final int icon;
    public final int name;

    public CreateParams(int type, int icon, int name) {
        this.type = type;
        this.icon = icon;
        this.name = name;
    }

    public static final Creator<CreateParams> CREATOR = new Creator<CreateParams>() {
        @Override
        public CreateParams createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the three reads fill type, icon and name
            // in order.
            return new CreateParams(in.readInt(), in.readInt(), in.readInt());
        }

        @Override
        public CreateParams[] newArray(int size) {
            return new CreateParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(type);
        out.writeInt(icon);
        out.writeInt(name);
    }
}
