package app.account;

public interface DeviceActionCallback {
    void onRemoveRequested(int position);

    void onNicknameChanged(int position, String name);

    void onDeviceUpdated(int position, String device_id, String nickname);
}
