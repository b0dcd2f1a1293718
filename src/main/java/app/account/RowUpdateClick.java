package app.account;

import android.view.View;

/**
 * Passes a click on a row, with the row's device and nickname,
 * on to the adapter's callback.
 */
public class RowUpdateClick implements View.OnClickListener {

    public final DeviceAdapter adapter;
    public final int position;

    public RowUpdateClick(DeviceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Both values are read from the row at click time; only position is fixed at creation.
        adapter.callback.onEditRequested(adapter.deviceIndex(position), adapter.devices.get(position).mac,
                adapter.devices.get(position).nickname);
    }
}
