/*
 * Filters the device list as the search text changes: each entry whose mac or nickname contains
 * the text, ignoring case, goes to the devices adapter, while the listener's full list stays
 * unchanged.
 */
package app.account;

import android.text.Editable;
import android.text.TextWatcher;

import com.jalravan.implayerc.Listener;

import java.util.ArrayList;
import java.util.List;

public class SearchTextWatcher implements TextWatcher {
    public final Listener listener;

    public SearchTextWatcher(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            List<DeviceEntry> users = new ArrayList<DeviceEntry>();
            if (Listener.getDevices(listener) != null) for (DeviceEntry entry : Listener.getDevices(listener)) {
                // An empty search matches every entry, since every string contains the empty
                // string, so clearing the box shows the full list again.
                if (entry.mac.toLowerCase().contains(s.toString().toLowerCase())) {
                    users.add(entry);
                } else {
                    if (entry.nickname.toLowerCase().contains(s.toString().toLowerCase())) {
                        users.add(entry);
                    }
                }
            }
            ((DeviceAdapter) Listener.getDevicesRecyclerView(listener).getAdapter()).setDevices(users);
        } catch (Exception e) {

        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
