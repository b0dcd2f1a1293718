package app.account;

import android.view.View;

/**
 * Passes a click on a row, with the row's device, on to the adapter's callback.
 */
public class RowRemoveClick implements View.OnClickListener {

    public final DeviceAdapter adapter;
    public final int position;

    public RowRemoveClick(DeviceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The row's device is read from the shared list at click time, so earlier edits are passed
        // on.
        adapter.callback.onRemoveRequested(adapter.deviceIndex(position), adapter.devices.get(position).mac);
    }
}
