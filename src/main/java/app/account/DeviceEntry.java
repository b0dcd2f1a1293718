/*
 * Device row data; a null mac becomes an empty string, which rows treat as an unused slot.
 */
package app.account;

public class DeviceEntry {
    public String mac;
    public String nickname;

    public DeviceEntry(String mac, String nickname) {
        this.mac = mac == null ? "" : mac;
        this.nickname = nickname;
    }
}
