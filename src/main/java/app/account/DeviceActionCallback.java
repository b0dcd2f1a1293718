/*
 * Receives add, remove and edit requests from device rows, each identified by its list position.
 */
package app.account;

public interface DeviceActionCallback {
    void onAddRequested(int position);

    void onRemoveRequested(int position, String mac);

    void onEditRequested(int position, String mac, String nickname);
}
