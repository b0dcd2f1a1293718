/*
 * An Android activity that shows an account screen behind a navigation drawer, loads account data
 * from Cloud Firestore, sets up in-app billing and manages a list of device MAC entries. onCreate
 * builds the views, starts three independent Firestore reads whose listener classes fill the
 * screen, and builds the billing objects. Purchases start in buyItem or buySubscription, and
 * purchaseDevice and addDevice then write to the account document and hand the MAC to the billing
 * object. State is kept in public fields (account name, device list, five MAC slots, sync flag),
 * which helper listener classes reach through the static accessors at the end.
 */
package com.jalravan.implayerc;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.Toolbar;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import b.u.N;

import c.b.c.a.a.a_2;
import c.b.c.a.a.e_2;
import c.b.c.a.c_2;
import c.b.c.a.g_2;
import c.b.c.a.i_2;
import c.b.c.a.o;
import c.e.a.a.b.b_2;
import c.e.a.a.f_2;
import app.account.DialogDismissListener;
import app.account.ChangePasswordDialog;
import app.account.SyncSwitchListener;
import app.account.PurchaseCallbackImpl;
import app.account.ServiceCallbackImpl;
import app.account.PurchaseVerifyFailureListener;
import app.account.DevicesLoadedListener;
import app.account.RestartAfterPurchaseListener;
import app.account.PurchaseSuccessListener;
import app.account.AddDeviceFailureListener;
import app.account.CancelDialogAndLeaveClick;
import app.account.CloseDialogClick;
import app.account.DismissDialogClick;
import app.account.AddDeviceDialogClick;
import app.account.CancelOnlyDialogClick;
import app.account.DeviceDeleteFailureToast;
import app.account.DeviceDeleteSuccess;
import app.account.RenameDeviceDialogClick;
import app.account.DrawerItemSelectListener;
import app.account.DialogCancelNoop;
import app.account.LogoutCheckComplete;
import app.account.LoadFailureFinish;
import app.account.SettingsLoadComplete;
import app.account.WalletClickListener;
import app.account.AddDeviceClickListener;
import app.account.DeviceActionCallback;
import app.account.SettingsLoadListener;
import app.account.BillingSetupListener;
import app.account.SearchTextWatcher;
import app.account.DeviceEntry;
import app.account.PurchaseClickListener;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.ArrayList;
import java.util.List;

/**
 * Through DeviceActionCallback it receives add, remove and edit requests carrying a list position.
 * Nearly every listener it registers is a separate class given this activity, so these fields are
 * shared state, not private detail.
 */
public class Listener extends Activity implements DeviceActionCallback {
    /**
     * Declared as c_2, but every use here casts it to g_2, so it must hold a g_2. It is set only
     * in onCreate, so onActivityResult and the purchase methods must not run before onCreate.
     */
    public c_2 billingClient;
    /**
     * Base64 text that onCreate decodes with default flags into bytes for the c.b.c.a.a_2
     * constructor.
     */
    public String encodedKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAo7OwqpnWhD54iA3lsBq4Cj9wGcrd/2PpmZiojTPDx2zP2dybxmxPU3MhY5U6OzLhGGvoLKzZPaNQEY1tF5kdL1gGCm63D6SomtAn17fn8R2PfXgNqSVjuUkPA4Mi51x+kGx0q2uys5re9de2HKCIACFnpmzKPIdev+oO8626Xa+0LH5SK/MJBVftxSe2seZtvkajG7i78nVNQ4VA5C6GylKh4EjYCPrACeFgIBfkD2fw+VR4OAx4EkAL4UzFmpWoULDTmkiNrAIw3I9dG4V6/pkqV5v0+eFUiMJACdOUidmHS6YKtiUEUxq5x1tVDCSi5jTMhY2mR3AK/p7uy6qisQIDAQAB";
    /**
     * Both callbacks are built during field initialisation and keep a reference to this activity:
     * purchaseCallback goes into the g_2 constructor, and serviceCallback goes with each MAC in
     * purchaseDevice and addDevice.
     */
    public c.b.c.a.m_2 purchaseCallback = new PurchaseCallbackImpl(this);
    public i_2 serviceCallback = new ServiceCallbackImpl(this);
    public FirebaseFirestore firestore;
    public FirebaseAuth auth;
    public Button buySubButton;
    /**
     * Filled from the launching intent and used as the document id of the account document in
     * every account read and write below.
     */
    public String accountName;
    public String[] memoryLimits = {"0", "10"};
    /**
     * addDevice appends placeholder entries here, and its size picks the next field name there;
     * setDevices can swap in a whole new list.
     */
    public List<DeviceEntry> devices = new ArrayList<>();
    public Button verifyButton;
    public FloatingActionButton additionalDeviceButton;
    public String devicePrefix="imdev";
    public boolean syncEnabled;
    /**
     * The five MAC slots are written only through the static setters at the end, so their values
     * come from the helper classes that call them.
     */
    public String firstDeviceMac, secondDeviceMac;
    public RecyclerView devicesRecyclerView;
    public DrawerLayout drawerLayout;
    public String thirdDeviceMac, fourthDeviceMac, fifthDeviceMac;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result goes to the g_2 object unchanged, including results for requests
        // this activity did not start itself.
        g_2 billingClient1 = (g_2) billingClient;
        billingClient1.a(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first; only when it is closed does the default back handling
        // run.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(Gravity.LEFT);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be inflated before any findViewById below, or each lookup returns null.
        setContentView(R.layout.activity_buy_new);
        // Setup drawer view
        drawerLayout = findViewById(R.id.drawer_layout);
        NavigationView nvDrawer = findViewById(R.id.nv);
        // Drawer item choices go to DrawerItemSelectListener, which receives this activity to act
        // on.
        nvDrawer.setNavigationItemSelectedListener(new DrawerItemSelectListener(this));

        Toolbar toolbar= this.findViewById(R.id.toolbar);
        // setActionBar must run before getActionBar, or there is no action bar to configure. The
        // home button shows the menu icon, and onOptionsItemSelected opens the drawer when it is
        // tapped.
        setActionBar(toolbar);
        ActionBar actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.menu_icon);
        getActionBar().setDisplayShowTitleEnabled(false);
        // The account name must be read before the queries below, since they use it as a document
        // id.
        accountName = getIntent().getStringExtra(getString(R.string.who));
        // The default Firebase app is created before FirebaseFirestore.getInstance and
        // FirebaseAuth.getInstance, which both need it.
        FirebaseApp.initializeApp(Listener.this);
        final TextView accTextView = findViewById(R.id.accountTextView);
        TextView accountSettingsName = findViewById(R.id.accountSettingsName);
        accountSettingsName.setText(accountName);
        accTextView.setText("Current account: " + accountName+"\nApp version: 2.6");
        firestore = FirebaseFirestore.getInstance();
        auth = FirebaseAuth.getInstance();
        buySubButton = findViewById(R.id.buySubButton);
        verifyButton = findViewById(R.id.verifyButton);
        additionalDeviceButton = findViewById(R.id.additionalDeviceButton);
        devicesRecyclerView = findViewById(R.id.devicesRecyclerView);
        // The three reads started here are asynchronous and finish in no fixed order, so each
        // listener must not count on another having run.
        Task<DocumentSnapshot> logoutCheck = firestore.collection(getString(R.string.sadsa))
                .document(getString(R.string.sad))
                .get();
        logoutCheck.addOnCompleteListener(new LogoutCheckComplete(Listener.this));
        Task<DocumentSnapshot> subCheck = firestore.collection(getString(R.string.name))
                .document(getString(R.string.list))
                .collection(getString(R.string.list2))
                .document(accountName)
                .get();
        // addOnCompleteListener returns the same task, so the failure listener is attached to
        // subCheck too; on a failed read both SettingsLoadComplete and LoadFailureFinish run.
        subCheck.addOnCompleteListener(new SettingsLoadComplete(Listener.this))
                .addOnFailureListener(new LoadFailureFinish(Listener.this));

        buySubButton.setOnClickListener(new WalletClickListener(this));

        additionalDeviceButton.setOnClickListener(new AddDeviceClickListener(this));
        // Reads a different document in the same top-level collection as the account document;
        // SettingsLoadListener handles the result.
        final Task<DocumentSnapshot> settingsTask = firestore.collection(getString(R.string.name))
                .document(getString(R.string.d))
                .get();
        settingsTask.addOnCompleteListener(new SettingsLoadListener(this));

        EditText editText = findViewById(R.id.editText);
        // Each edit of the search box is passed to SearchTextWatcher.
        editText.addTextChangedListener(new SearchTextWatcher(Listener.this));


            BillingSetupListener callback = new BillingSetupListener(Listener.this);
            String key = encodedKey;
            c.b.c.a.m_2 callback2 = purchaseCallback;
            // The billing objects are built in order: an a_2 from the number 3 and the package
            // name, a connector o from it, then the decoded key bytes, and finally the g_2 that
            // ties those together with purchaseCallback.
            a_2 callbackDomain = new a_2(3, getApplicationContext().getPackageName());
            o billingConnector = new o(this, callbackDomain);
            // This assignment runs before N.d() and N.c() are called further down.
            N.c_4 = getApplicationContext();
            byte publicKeyBytes[] = Base64.decode(key, 0);
            c.b.c.a.a_2 securityManager = new c.b.c.a.a_2(callbackDomain, publicKeyBytes);
            billingClient = new g_2(securityManager, billingConnector, callback2);

            // Start the billing service connection unless it is already set up
            g_2 client = (g_2) billingClient;
            // Inside the guard, connector.d is set before branching because both branches pass it
            // on: the bind branch through the connector and the other branch by handing it
            // straight to connector.c.a.
            if (!client.a.a.d) {
                o connector = (o) client.b_4;
                connector.d = callback;
                if (N.d()) {
                    String servicePackage = N.c();
                    // The connector itself is passed as the ServiceConnection. Flag 1 is
                    // Context.BIND_AUTO_CREATE, so the service in the package from N.c() is
                    // started if it is not running.
                    Intent bindIntent = new Intent("com.appcoins.wallet.iab.action.BIND");
                    bindIntent.setPackage(servicePackage);
                    connector.b.bindService(bindIntent, connector, 1);
                } else {
                    ComponentName componentName = new ComponentName("", "");
                    // With no bind, a new e_2 goes straight to connector.c.a together with the
                    // setup listener. The log line follows the onServiceConnected format, under
                    // the tag in o.a.
                    e_2 service = new e_2();
                    Log.d(o.a, "onServiceConnected() called with: name = [" + componentName + "], service = [" + service + "]");
                    connector.c.a(service, connector.d);
                }
            }

        // The verify button is wired last, after billingClient exists, since PurchaseClickListener
        // gets this activity.
        verifyButton.setOnClickListener(new PurchaseClickListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.navigation_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the home item does anything; every item returns true, so none falls through to the
        // default handling.
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                drawerLayout.openDrawer(GravityCompat.START);
                return true;
        }

        return true;
    }

    // Opens the wallet's store page, falling back to the web store
    public void openWalletStore() {
        // The application context is used, so both intents need FLAG_ACTIVITY_NEW_TASK to start
        // from outside an activity task.
        Context context = getApplicationContext();
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.appcoins.wallet"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "com.appcoins.wallet"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /**
     * Shows the account section and hides the about section, then wires the password button and
     * the sync switch each time it is called.
     */
    public void showAccountLayout() {
        LinearLayout accountLayout = findViewById(R.id.accountLayout);
        LinearLayout aboutLayout = findViewById(R.id.aboutLayout);
        accountLayout.setVisibility(View.VISIBLE);
        aboutLayout.setVisibility(View.GONE);
        final TextView premiumTextView = findViewById(R.id.premiumSettingsName);
        Button passChangeButton = findViewById(R.id.passwordChangeButton);
        passChangeButton.setOnClickListener(new ChangePasswordDialog(Listener.this));
        Switch aSwitch = findViewById(R.id.syncSwitch);
        // The premium state is taken from the text already in the view, so whichever listener
        // fills premiumSettingsName must have run first: "YES" or "yes" leaves the switch as it
        // was, while "no" or blank disables it. The method never enables the switch.
        if (!premiumTextView.getText().toString().equalsIgnoreCase("yes"))
            aSwitch.setEnabled(false);
        aSwitch.setOnCheckedChangeListener(new SyncSwitchListener(Listener.this));
    }

    /**
     * Shows the f_2 dialog, then sets the boolean field named by R.string.i on the account
     * document. On success it also sets "am", swaps buyLayout for devicesLayout, hands the MAC to
     * the billing object and re-reads the account. A failed first update goes to
     * PurchaseVerifyFailureListener.
     */
    public final void purchaseDevice(String mac) {
        f_2 dialogBuilder = new f_2(Listener.this);
        dialogBuilder.h_3 = true;
        dialogBuilder.i = true;
        dialogBuilder.l = true;
        dialogBuilder.b(false);
        dialogBuilder.a(b_2.ACTIVITY);
        dialogBuilder.a(getString(R.string.test));
        dialogBuilder.a(new DialogDismissListener(Listener.this));
        dialogBuilder.a();
        firestore.collection(getString(R.string.name))
                .document(getString(R.string.list))
                .collection(getString(R.string.list2))
                .document(accountName)
                .update(getString(R.string.i),true)
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        Toast.makeText(Listener.this, R.string.success, Toast.LENGTH_SHORT).show();
                        firestore.collection(getString(R.string.name))
                                .document(getString(R.string.list))
                                .collection(getString(R.string.list2))
                                .document(accountName)
                                .update("am",true);
                        LinearLayout accountLayout = (LinearLayout)findViewById(R.id.buyLayout);
                        LinearLayout aboutLayout = (LinearLayout)findViewById(R.id.devicesLayout);
                        accountLayout.setVisibility(View.GONE);
                        aboutLayout.setVisibility(View.VISIBLE);
                        // Any exception from the billing hand-off is only printed, so the reload
                        // below still runs.
                        try {
                            c_2 billingClient = Listener.this.billingClient;
                            i_2 serviceEventListener = Listener.this.serviceCallback;
                            g_2 a2 = (g_2) billingClient;
                            a2.a.a(mac, serviceEventListener);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        final Task<DocumentSnapshot> task1 = firestore.collection(getString(R.string.name))
                                .document(getString(R.string.list))
                                .collection(getString(R.string.list2))
                                .document(accountName)
                                .get();
                        // One PurchaseSuccessListener is shared by both outcomes of the reload:
                        // DevicesLoadedListener on success and RestartAfterPurchaseListener on
                        // failure.
                        PurchaseSuccessListener reload = new PurchaseSuccessListener(new PurchaseClickListener(Listener.this), mac);
                        task1.addOnSuccessListener(new DevicesLoadedListener(reload))
                        .addOnFailureListener(new RestartAfterPurchaseListener(reload));


                        // we have success
                    }
                })
                .addOnFailureListener(new PurchaseVerifyFailureListener(new PurchaseClickListener(Listener.this)));

    }

    /**
     * Writes an empty value under the next "ram" field, then the new count under "size". Only
     * after both succeed does it append a placeholder entry, pass the MAC on and refresh the list.
     * A failed first write goes to AddDeviceFailureListener.
     */
    public final void addDevice(final String mac) {
        f_2 dialogBuilder = new f_2(Listener.this);
        dialogBuilder.h_3 = true;
        dialogBuilder.i = true;
        dialogBuilder.l = true;
        dialogBuilder.b(false);
        dialogBuilder.a(b_2.ACTIVITY);
        dialogBuilder.a(getString(R.string.test));
        dialogBuilder.a(new DialogDismissListener(Listener.this));
        dialogBuilder.a();
        // The size is read once, before any write. With 3 devices the field is "ram3", and "size"
        // becomes 3 + 1 = 4, which is then joined with "" to store the string "4".
        final int size = devices.size();
        final String addName = "ram"+size;
        firestore.collection(getString(R.string.name))
                .document(getString(R.string.list))
                .collection(getString(R.string.list2))
                .document(accountName)
                .update(addName,"")
                .addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        final Task<Void> increaseSizeTask = firestore.collection(getString(R.string.name))
                                .document(getString(R.string.list))
                                .collection(getString(R.string.list2))
                                .document(accountName)
                                .update("size", size + 1 + "");
                        increaseSizeTask.addOnSuccessListener(new OnSuccessListener<Void>() {
                            @Override
                            public void onSuccess(Void aVoid) {
                                Toast.makeText(Listener.this, R.string.success2, Toast.LENGTH_SHORT).show();
                                // The new entry is an empty placeholder; its real values must be
                                // filled in by other code.
                                devices.add(new DeviceEntry("",""));

                                    c_2 billingClient = Listener.this.billingClient;
                                    i_2 serviceEventListener = Listener.this.serviceCallback;
                                    g_2 a2 = (g_2) billingClient;
                                    try {
                                        a2.a.a(mac, serviceEventListener);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                // The adapter is told everything changed, so the list redraws with
                                // the added entry.
                                devicesRecyclerView.getAdapter().notifyDataSetChanged();

                            }
                        });
                    }
                })
                .addOnFailureListener(new AddDeviceFailureListener(Listener.this));

    }

    public void buyItem() {
            try {
                // The order payload uses the current time, e.g. a clock reading of 1000 ms gives
                // "orderId=1000". The account name goes as the fourth argument and the last one is
                // null.
                c.b.c.a.e_2 typedBundle = new c.b.c.a.e_2(getString(R.string.vxcbv), c.b.c.a.c.a_2.inapp.toString(), "orderId=" + System.currentTimeMillis(), this.accountName, null);
                c_2 billingClient = this.billingClient;

                g_2 client = (g_2) billingClient;
                // Any exception from building or sending the request is shown as a toast with its
                // message, not thrown on.
                client.a(Listener.this, typedBundle);
            } catch (Exception e) {
                Toast.makeText(this, "Error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
    }

            /**
             * Works like buyItem but with the R.string.asd item and no try/catch, so any exception
             * reaches the caller.
             */
            public void buySubscription() {
        c.b.c.a.e_2 typedBundle = new c.b.c.a.e_2(getString(R.string.asd), c.b.c.a.c.a_2.inapp.toString(), "orderId=" + System.currentTimeMillis(), this.accountName, null);
        c_2 billingClient = this.billingClient;
                g_2 a2 = (g_2) billingClient;
                a2.a(this, typedBundle);
    }
    /**
     * The dialog is full-screen and built from general_dialog. The yes button is hidden, so cancel
     * (CloseDialogClick) is the only visible way out.
     */
    public final void showError(String message) {
        final Dialog dialog = new Dialog(Listener.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LayoutInflater inflater = getLayoutInflater();
        View alertLayout = inflater.inflate(R.layout.general_dialog, null);

        TextView title = alertLayout.findViewById(R.id.title);
        TextView questionTextView = alertLayout.findViewById(R.id.descTextView);
        title.setText("Error");
        questionTextView.setText(message);

        final Button cancelButton = alertLayout.findViewById(R.id.cancel);
        Button yesButton = alertLayout.findViewById(R.id.yes);
        yesButton.setVisibility(View.GONE);

        dialog.setContentView(alertLayout);
        dialog.show();
        cancelButton.setOnClickListener(new CloseDialogClick(Listener.this, dialog));
        yesButton.setOnClickListener(new DismissDialogClick(Listener.this, dialog));
    }

    /**
     * Same layout as showError, but both buttons stay visible: cancel uses CloseDialogClick and
     * yes uses CancelDialogAndLeaveClick. The text comes from who, and the context parameter is
     * not read.
     */
    public final void showWalletMissingDialog(Context context, String who) {
        final Dialog dialog = new Dialog(Listener.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LayoutInflater inflater = getLayoutInflater();
        View alertLayout = inflater.inflate(R.layout.general_dialog, null);

        TextView title = alertLayout.findViewById(R.id.title);
        TextView questionTextView = alertLayout.findViewById(R.id.descTextView);
        title.setText(R.string.wallet_missing);
        questionTextView.setText(who);

        final Button cancelButton = alertLayout.findViewById(R.id.cancel);
        Button yesButton = alertLayout.findViewById(R.id.yes);

        dialog.setContentView(alertLayout);
        dialog.show();
        cancelButton.setOnClickListener(new CloseDialogClick(Listener.this, dialog));
        yesButton.setOnClickListener(new CancelDialogAndLeaveClick(Listener.this, dialog));

    }

    /**
     * Checks whether any installed app can handle ethereum: URIs
     *
     * @return true if one can and false if not
     */
    public static boolean isWalletInstalled(Context context) {
        final Intent ethereum = new Intent(Intent.ACTION_VIEW);
        ethereum.setData(Uri.parse("ethereum:"));

        // Flags 0 means the query does not require CATEGORY_DEFAULT, so any activity matching the
        // scheme counts. On Android 11 and later the result also depends on the app's declared
        // package visibility.
        final List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentActivities(ethereum, 0);
        return !resolveInfos.isEmpty();
    }
    /**
     * Pointer capture changes are ignored.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }



    @Override
    public void onAddRequested(final int position) {
        final String addName;

        // Positions map to field names: 0 gives "memory", 1 gives "ram", and anything else adds
        // the number, e.g. 2 gives "ram2" and 5 gives "ram5". There is never a "ram1".
        if (position==0) addName = "memory";
        else if (position==1) addName = "ram";
        else addName = "ram"+position;
        AlertDialog.Builder manualBuilder = new AlertDialog.Builder(Listener.this);
        String manualTitle = getString(R.string.new2);
        manualBuilder.setTitle(manualTitle);

        final EditText macEditText = new EditText(Listener.this);
        macEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        final EditText nickEditText = new EditText(Listener.this);
        Context context = manualBuilder.getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        macEditText.setHint("MAC");
        layout.addView(macEditText); // Notice this is an add method
        nickEditText.setHint("Nickname");
        layout.addView(nickEditText); // Another add method
        manualBuilder.setView(layout);

        String button1String = getString(R.string.add);
        // AddDeviceDialogClick gets the EditText views, not their text, so it reads whatever is
        // typed when Add is pressed.
        manualBuilder.setPositiveButton(button1String, new AddDeviceDialogClick(Listener.this, macEditText, nickEditText, addName, position));
        String button2String = getString(R.string.cancel);
        manualBuilder.setNegativeButton(button2String, new CancelOnlyDialogClick(Listener.this));
        manualBuilder.show();
    }

    @Override
    public void onRemoveRequested(final int position, final String mac) {
        final String addName;
        // The same position-to-field mapping as onAddRequested, passed on to DeviceDeleteSuccess.
        if (position==0) addName = "memory";
        else if (position==1) addName = "ram";
        else addName = "ram"+position;
        // The delete targets the document with the MAC as its id in the R.string.epg collection,
        // not a field in the account document; the success listener does the rest.
        Task<Void> removeTask = firestore.collection(getString(R.string.name))
                .document(getString(R.string.list))
                .collection(getString(R.string.epg))
                .document(mac)
                .delete();
        removeTask.addOnSuccessListener(new DeviceDeleteSuccess(Listener.this, addName, mac, position))
                .addOnFailureListener(new DeviceDeleteFailureToast(Listener.this));
    }

    @Override
    public void onEditRequested(final int position, final String mac, final String nick) {
        final String addName;
        // Same mapping again, so a position gives the same field name whether adding, removing or
        // editing.
        if (position==0) addName = "memory";
        else if (position==1) addName = "ram";
        else addName = "ram"+position;
        AlertDialog.Builder manualBuilder = new AlertDialog.Builder(Listener.this);
        String manualTitle = "Edit Your MAC Address";
        manualBuilder.setTitle(manualTitle);

        final EditText macEditText = new EditText(Listener.this);
        macEditText.setInputType(InputType.TYPE_CLASS_TEXT);
        final EditText nickEditText = new EditText(Listener.this);
        Context context = manualBuilder.getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Both fields start with the current values, so pressing the button without edits
        // resubmits them unchanged.
        macEditText.setText(mac);
        nickEditText.setText(nick);
        macEditText.setHint("MAC");
        layout.addView(macEditText); // Notice this is an add method
        nickEditText.setHint("Nickname");
        layout.addView(nickEditText); // Another add method
        manualBuilder.setView(layout);

        String button1String = getString(R.string.add);
        // The old MAC is passed next to the editable field, so RenameDeviceDialogClick can compare
        // the new value with the one being replaced. The button uses the R.string.add label.
        manualBuilder.setPositiveButton(button1String, new RenameDeviceDialogClick(Listener.this, macEditText, nickEditText, mac, addName, position));
        String button2String = getString(R.string.cancel);
        manualBuilder.setNegativeButton(button2String, new DialogCancelNoop(Listener.this));
        manualBuilder.show();
    }

    /**
     * The static accessors from here to the end let the helper listener classes read and replace
     * this activity's fields without holding direct field access.
     */
    public static FirebaseFirestore getFirestore(Listener listener) {
        return listener.firestore;
    }

    public static FirebaseAuth getAuth(Listener listener) {
        return listener.auth;
    }

    public static String getAccountName(Listener listener) {
        return listener.accountName;
    }

    public static List<DeviceEntry> getDevices(Listener listener) {
        return listener.devices;
    }

    /**
     * Replaces the list reference, not its contents, so anything still holding the earlier list
     * keeps the old object.
     */
    public static void setDevices(Listener listener, List<DeviceEntry> devices) {
        listener.devices = devices;
    }

    public static RecyclerView getDevicesRecyclerView(Listener listener) {
        return listener.devicesRecyclerView;
    }

    public static String getDevicePrefix(Listener listener) {
        return listener.devicePrefix;
    }

    public static c_2 getBillingClient(Listener listener) {
        return listener.billingClient;
    }

    public static DrawerLayout getDrawerLayout(Listener listener) {
        return listener.drawerLayout;
    }

    public static Button getBuySubButton(Listener listener) {
        return listener.buySubButton;
    }

    public static String getFirstDeviceMac(Listener listener) {
        return listener.firstDeviceMac;
    }

    /**
     * Each MAC setter only stores the value; nothing here reads the slots back except their
     * getters.
     */
    public static void setFirstDeviceMac(Listener listener, String firstDeviceMac) {
        listener.firstDeviceMac = firstDeviceMac;
    }

    public static String getSecondDeviceMac(Listener listener) {
        return listener.secondDeviceMac;
    }

    public static void setSecondDeviceMac(Listener listener, String secondDeviceMac) {
        listener.secondDeviceMac = secondDeviceMac;
    }

    public static boolean isSyncEnabled(Listener listener) {
        return listener.syncEnabled;
    }

    /**
     * The sync flag is stored only; the switch's enabled state is set separately in
     * showAccountLayout.
     */
    public static void setSyncEnabled(Listener listener, boolean syncEnabled) {
        listener.syncEnabled = syncEnabled;
    }

    public static String getThirdDeviceMac(Listener listener) {
        return listener.thirdDeviceMac;
    }

    public static void setThirdDeviceMac(Listener listener, String thirdDeviceMac) {
        listener.thirdDeviceMac = thirdDeviceMac;
    }

    public static String getFourthDeviceMac(Listener listener) {
        return listener.fourthDeviceMac;
    }

    public static void setFourthDeviceMac(Listener listener, String fourthDeviceMac) {
        listener.fourthDeviceMac = fourthDeviceMac;
    }

    public static String getFifthDeviceMac(Listener listener) {
        return listener.fifthDeviceMac;
    }

    public static void setFifthDeviceMac(Listener listener, String fifthDeviceMac) {
        listener.fifthDeviceMac = fifthDeviceMac;
    }

    /**
     * Returns the array itself, so a caller that changes an element changes this activity's copy.
     */
    public static String[] getMemoryLimits(Listener listener) {
        return listener.memoryLimits;
    }
}
