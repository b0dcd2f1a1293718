package app.account;

import android.view.View;

/**
 * Passes a click on a row on to the adapter's callback.
 */
public class RowAddClick implements View.OnClickListener {

    public final DeviceAdapter adapter;
    public final int position;

    public RowAddClick(DeviceAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // position is fixed when the listener is created, so it must still match the row when the
        // click arrives.
        adapter.callback.onAddRequested(position);
    }
}
