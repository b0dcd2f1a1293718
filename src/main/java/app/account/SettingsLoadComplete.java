/*
 * Handles completion of the account-document fetch and builds the settings screen from it. It
 * copies the sync flag and the first two device IDs into Listener. When sync is on, it rebuilds
 * the shared device list, installs a fresh DeviceAdapter on the recycler view and shows the device
 * count. It then starts one device-document fetch per non-empty ID, and NickFetchComplete fills in
 * the nicknames as each fetch returns.
 */
package app.account;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.jalravan.implayerc.Listener;
import com.jalravan.implayerc.R;

import java.util.ArrayList;

/**
 * Fills the account settings screen from the fetched account document,
 * builds the device list and fetches each device's nickname.
 */
public class SettingsLoadComplete implements OnCompleteListener<DocumentSnapshot> {

    public final Listener activity;

    public SettingsLoadComplete(Listener activity) {

        this.activity = activity;
    }

    @Override
    public void onComplete(Task<DocumentSnapshot> task) {

        // A failed fetch is left to the failure listener (LoadFailureFinish).
        if (!task.isSuccessful()) {
            // Nothing on the screen changes on failure; LoadFailureFinish shows the toast and
            // closes the activity.
            return;
        }
        Listener.setSyncEnabled(activity, task.getResult().getBoolean(activity.getString(R.string.a)));
        Listener.setFirstDeviceMac(activity, task.getResult().getString(activity.getString(R.string.s)));
        Listener.setSecondDeviceMac(activity, task.getResult().getString(activity.getString(R.string.f)));

        if (!Listener.isSyncEnabled(activity)) {
            TextView premium = activity.findViewById(R.id.premiumSettingsName);
            premium.setText("NO");
            premium.setTextColor(activity.getResources().getColor(android.R.color.holo_red_dark));

            TextView devices = activity.findViewById(R.id.devicesSettingsView);
            // This "0" is overwritten at the end with the size of whatever list Listener already
            // holds, because the list is not rebuilt in this branch.
            devices.setText("0");

        } else {
            TextView premium = activity.findViewById(R.id.premiumSettingsName);
            premium.setText("YES");
            premium.setTextColor(activity.getResources().getColor(R.color.focused_button));

            Listener.getBuySubButton(activity).setVisibility(View.GONE);
            activity.findViewById(R.id.buyLayout).setVisibility(View.GONE);
            activity.findViewById(R.id.devicesLayout).setVisibility(View.VISIBLE);

            String sizeField = task.getResult().getString("size");

            /* Without a "size" field the device list is built from the
            two known devices and the fixed "ram2".."ram4" fields. */
            if (sizeField == null) {
                // Both branches replace the list.
                Listener.setDevices(activity, new ArrayList<>());
                // The first two rows are always added, even when their IDs are null.
                Listener.getDevices(activity).add((new DeviceEntry(
                        Listener.getFirstDeviceMac(activity), "")));
                Listener.getDevices(activity).add((new DeviceEntry(
                        Listener.getSecondDeviceMac(activity), "")));

                Listener.setThirdDeviceMac(activity, task.getResult().getString("ram2"));
                Listener.setFourthDeviceMac(activity, task.getResult().getString("ram3"));
                Listener.setFifthDeviceMac(activity, task.getResult().getString("ram4"));

                // Each later ID is added only when every earlier one is present. For example, if
                // ram2 is present, ram3 is null and ram4 is present, the list has 3 rows and ram4
                // is dropped.
                if (Listener.getThirdDeviceMac(activity) != null) {
                    Listener.getDevices(activity).add((new DeviceEntry(Listener.getThirdDeviceMac(activity), "")));

                    if (Listener.getFourthDeviceMac(activity) != null) {
                        Listener.getDevices(activity).add((new DeviceEntry(Listener.getFourthDeviceMac(activity), "")));

                        if (Listener.getFifthDeviceMac(activity) != null) {
                            Listener.getDevices(activity).add((new DeviceEntry(Listener.getFifthDeviceMac(activity), "")));
                        }
                    }
                }
            } else {
                // A non-numeric "size" throws NumberFormatException here, before the adapter is
                // built.
                int size = Integer.parseInt(sizeField);
                DocumentSnapshot document = task.getResult();
                Listener.setDevices(activity, new ArrayList<>());
                Listener.getDevices(activity).add((new DeviceEntry(
                        document.getString("memory"), "")));

                // Index 1 reads "ram" and each higher index reads "ram"+i. For example, size 3
                // yields "memory", "ram", "ram2". Missing values are skipped, so the list can end
                // up shorter than size.
                for (int i = 1; i < size; i++) {
                    String data = i == 1 ? document.getString("ram") :
                            document.getString("ram" + i);

                    if (data != null) {
                        Listener.getDevices(activity).add(new DeviceEntry(data, ""));
                    }
                }
            }
        }

        DocumentSnapshot document = task.getResult();

        // The adapter is bound to the shared list itself, so later changes to its entries show up
        // after notifyDataSetChanged().
        DeviceAdapter adapter = new DeviceAdapter(Listener.getDevices(activity),
                activity, activity);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        Listener.getDevicesRecyclerView(activity).setLayoutManager(layoutManager);
        Listener.getDevicesRecyclerView(activity).setAdapter(adapter);
        Listener.getDevicesRecyclerView(activity).addItemDecoration(new
                DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        Listener.getDevicesRecyclerView(activity).requestFocus();

        TextView devicesSettingsView = activity.findViewById(R.id.devicesSettingsView);
        devicesSettingsView.setText(String.valueOf(Listener.getDevices(activity).size()));

        Switch syncSwitch = activity.findViewById(R.id.syncSwitch);

        // getBoolean returns null when "am" is absent; unboxing that null throws, and the catch
        // leaves the switch unchanged.
        try {
            syncSwitch.setChecked(document.getBoolean("am"));
        } catch (Exception ignored) {
        }

        for (DeviceEntry item : Listener.getDevices(activity)) {
            // Empty IDs are skipped, including rows cleared by UpdateSuccessHandler.
            if (!item.mac.isEmpty()) {
                Listener.getFirestore(activity)
                        .collection(activity.getString(R.string.name))
                        .document(activity.getString(R.string.list))
                        .collection(activity.getString(R.string.epg))
                        .document(item.mac)
                        .get()
                        .addOnCompleteListener(new NickFetchComplete(
                                SettingsLoadComplete.this, item));
            }
        }
    }
}
