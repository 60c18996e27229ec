/*
 * Implements both AdapterView selection callbacks with empty bodies and keeps the create-code view
 * and a kind number given at construction; choosing an entry or clearing the selection therefore
 * changes nothing at that moment.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.evvolor.qrcodescanner.view.ViewCreateQrCode;

/**
 * Selection listener of the Wi-Fi hidden spinner (kind 1). The form reads the selected entry itself
 * when the code is created, so nothing is kept here.
 */
public final class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final ViewCreateQrCode view;
    public final int kind;

    public SpinnerItemSelectedListener(ViewCreateQrCode view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View selected, int position, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
