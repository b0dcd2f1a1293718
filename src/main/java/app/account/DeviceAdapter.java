package app.account;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalravan.implayerc.Listener;
import com.jalravan.implayerc.R;

import java.util.List;

public class DeviceAdapter extends RecyclerView.Adapter {
    // Devices shown in the list
    public List<DeviceEntry> devices;
    public DeviceActionCallback callback;
    // Pass in the device list into the constructor
    public DeviceAdapter(List<DeviceEntry> users, Context context, DeviceActionCallback dac) {
        devices = users;
        callback = dac;
    }

    public void setDevices(List<DeviceEntry> devices_) {
        try {
            devices = devices_;
            this.notifyDataSetChanged();
        } catch (Exception e) {

        }
    }

    // A row's index in the listener's full device list, which a search may have filtered.
    public int deviceIndex(int position) {
        return Listener.getDevices((Listener) callback).indexOf(devices.get(position));
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    public static class DeviceViewHolder extends RecyclerView.ViewHolder {

        // Your holder should contain a member variable
        // for any view that will be set as you render a row
        public TextView macText;
        public TextView nicknameText;
        public Button addButton;
        public Button editButton;
        public Button removeButton;

        // We also create a constructor that accepts the entire item row
        // and does the view lookups to find each subview
        public DeviceViewHolder(View itemView) {
            // Stores the itemView in a public final member variable that can be used
            // to access the context from any ViewHolder instance.
            super(itemView);
            macText = itemView.findViewById(R.id.mac);
            nicknameText = itemView.findViewById(R.id.nickname);
            addButton = itemView.findViewById(R.id.add);
            editButton = itemView.findViewById(R.id.edit);
            removeButton = itemView.findViewById(R.id.remove);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the custom layout
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.mac_row, parent, false);
        // Return a new holder instance
        DeviceViewHolder viewHolder = new DeviceViewHolder(rowView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder pholder, final int position) {
        DeviceViewHolder holder = (DeviceViewHolder) pholder;
        holder.macText.setText(devices.get(position).mac);
        holder.nicknameText.setText(devices.get(position).nickname);
        if (!devices.get(position).mac.isEmpty()) {
            holder.addButton.setEnabled(false);
            holder.removeButton.setEnabled(true);
            holder.editButton.setEnabled(true);
        } else {
            holder.addButton.setEnabled(true);
            holder.removeButton.setEnabled(false);
            holder.editButton.setEnabled(false);
        }
        holder.addButton.setOnClickListener(new RowAddClick(this, position));
        holder.removeButton.setOnClickListener(new RowRemoveClick(this, position));
        holder.editButton.setOnClickListener(new RowUpdateClick(this, position));
    }
}
