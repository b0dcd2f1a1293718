/*
 * After a purchase is recorded, reads the account's document and marks the settings screen as
 * premium. It then rebuilds the listener's device list from the stored device fields, attaches a
 * new DeviceAdapter to the devices RecyclerView and shows the device count. Finally it starts one
 * Firestore read per device with a non-empty mac, and NicknameLoadListener fills in each nickname
 * later. All state lives on the Listener activity reached through parent.parent.listener.
 */
package app.account;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.jalravan.implayerc.Listener;
import com.jalravan.implayerc.R;

import java.util.ArrayList;

public class DevicesLoadedListener implements OnSuccessListener {
    public final PurchaseSuccessListener parent;

    public DevicesLoadedListener(PurchaseSuccessListener parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(Object result) {
        DocumentSnapshot documentSnapshot = (DocumentSnapshot) result;
        Listener.setSyncEnabled(parent.parent.listener, documentSnapshot.getBoolean(parent.parent.listener.getString(R.string.a)));

        // The first two macs are kept on the listener because the fixed-slot branch below reads
        // them back.
        Listener.setFirstDeviceMac(parent.parent.listener, documentSnapshot.getString(parent.parent.listener.getString(R.string.s)));
        Listener.setSecondDeviceMac(parent.parent.listener, documentSnapshot.getString(parent.parent.listener.getString(R.string.f)));
        TextView premiumTextView = parent.parent.listener.findViewById(R.id.premiumSettingsName);
        premiumTextView.setText("YES");
        premiumTextView.setTextColor(parent.parent.listener.getResources().getColor(R.color.focused_button));
        Listener.getBuySubButton(parent.parent.listener).setVisibility(View.GONE);
        LinearLayout buyLayout = parent.parent.listener.findViewById(R.id.buyLayout);
        buyLayout.setVisibility(View.GONE);
        LinearLayout devicesLayout = parent.parent.listener.findViewById(R.id.devicesLayout);
        devicesLayout.setVisibility(View.VISIBLE);
        // The "size" field picks the field layout: without it, fixed slots are read; with it, a
        // counted sequence starting at "memory" is read.
        String numDevicesStr = documentSnapshot.getString("size");
        if (numDevicesStr == null) {
            // Fixed slots: the first two are always added, even with a null mac, so they show as
            // empty rows with the add button enabled. Slots three to five are added only while
            // each earlier one exists, so a missing third slot hides the fourth and fifth.
            Listener.setDevices(parent.parent.listener, new ArrayList<>());
            Listener.getDevices(parent.parent.listener).add(new DeviceEntry(Listener.getFirstDeviceMac(parent.parent.listener), ""));
            Listener.getDevices(parent.parent.listener).add(new DeviceEntry(Listener.getSecondDeviceMac(parent.parent.listener), ""));

            Listener.setThirdDeviceMac(parent.parent.listener, documentSnapshot.getString("ram2"));
            Listener.setFourthDeviceMac(parent.parent.listener, documentSnapshot.getString("ram3"));
            Listener.setFifthDeviceMac(parent.parent.listener, documentSnapshot.getString("ram4"));
            if (Listener.getThirdDeviceMac(parent.parent.listener) != null) {
                Listener.getDevices(parent.parent.listener).add(new DeviceEntry(Listener.getThirdDeviceMac(parent.parent.listener), ""));
                if (Listener.getFourthDeviceMac(parent.parent.listener) != null) {
                    Listener.getDevices(parent.parent.listener).add(new DeviceEntry(Listener.getFourthDeviceMac(parent.parent.listener), ""));
                    if (Listener.getFifthDeviceMac(parent.parent.listener) != null) {
                        Listener.getDevices(parent.parent.listener).add(new DeviceEntry(Listener.getFifthDeviceMac(parent.parent.listener), ""));
                    }
                }
            }
        } else {
            // parseInt throws on a non-numeric size, which stops this handler before the list is
            // shown.
            int numDevices = Integer.parseInt(numDevicesStr);
            Listener.setDevices(parent.parent.listener, new ArrayList<>());
            Listener.getDevices(parent.parent.listener).add(new DeviceEntry(documentSnapshot.getString("memory"), ""));
            // Entry 0 comes from "memory"; index 1 reads "ram" and any later index i reads
            // "ram"+i, so a size of 3 loads memory, ram and ram2. Missing fields are skipped, not
            // added as empty rows.
            for (int i = 1; i < numDevices; i++) {
                String field = i == 1 ? "ram" : "ram" + i;
                String device = documentSnapshot.getString(field);
                if (device != null)
                    Listener.getDevices(parent.parent.listener).add(new DeviceEntry(device, ""));
            }
        }
        // The listener serves as both the Context and the DeviceActionCallback, and each run
        // replaces the earlier adapter.
        DeviceAdapter adapter = new DeviceAdapter(Listener.getDevices(parent.parent.listener), parent.parent.listener, parent.parent.listener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(parent.parent.listener);
        Listener.getDevicesRecyclerView(parent.parent.listener).setLayoutManager(layoutManager);
        Listener.getDevicesRecyclerView(parent.parent.listener).setAdapter(adapter);
        Listener.getDevicesRecyclerView(parent.parent.listener).addItemDecoration(new DividerItemDecoration(parent.parent.listener, DividerItemDecoration.VERTICAL));
        Listener.getDevicesRecyclerView(parent.parent.listener).requestFocus();
        TextView devicesSettingsView = parent.parent.listener.findViewById(R.id.devicesSettingsView);
        // The count includes empty fixed slots, since they are in the list.
        devicesSettingsView.setText("" + Listener.getDevices(parent.parent.listener).size());

        Switch syncSwitch = parent.parent.listener.findViewById(R.id.syncSwitch);
        try {
            // A missing "am" field makes the unboxing throw; the catch leaves the switch
            // unchanged.
            syncSwitch.setChecked(documentSnapshot.getBoolean("am"));
        } catch (Exception e) {

        }

        // Nickname reads start only after the adapter is attached, because NicknameLoadListener
        // refreshes it through the RecyclerView; empty slots have no document and are skipped.
        for (DeviceEntry entry : Listener.getDevices(parent.parent.listener)) {
            if (!entry.mac.isEmpty())
                Listener.getFirestore(parent.parent.listener).collection(parent.parent.listener.getString(R.string.name)).document(parent.parent.listener.getString(R.string.list)).collection(parent.parent.listener.getString(R.string.epg)).document(entry.mac).get().addOnCompleteListener(new NicknameLoadListener(this, entry));
        }
    }
}
