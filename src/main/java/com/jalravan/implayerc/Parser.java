package com.jalravan.implayerc;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import c.e.a.a.b.b_2;
import c.e.a.a.f_2;
import app.account.VersionCheckListener;
import app.account.ParserFailureListener;
import app.account.UriLoadListener;
import app.account.DownloadClickListener;
import app.account.LoginClickListener;
import app.account.SignupClickListener;
import app.account.CreateAccountClickListener;
import app.account.ParserExitCallback;
import app.account.LoginListener;
import app.account.BackClickListener;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.internal.Util;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;

public class Parser extends Activity {
    public FirebaseAuth auth;
    public FirebaseFirestore firestore;
    public FirebaseStorage storage;
    public TextView downloadText;
    public ProgressBar downloadProgress;
    public boolean downloadSucceeded;
    public int latestVersion;
    public int installedVersion;
    public String updateUrl;

    public final void showUpdateDownload() {

        int PERMISSION_ALL = 11;
        String [] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                androidx.core.app.ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_ALL);
            }
        } else {
            if (androidx.core.content.ContextCompat.checkSelfPermission(this.getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                androidx.core.app.ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_ALL);
            }
        }

        Button update = findViewById(R.id.update);


        LinearLayout mainLinearLayout = findViewById(R.id.downloadLinearLayout);

        mainLinearLayout.setVisibility(View.VISIBLE);

        downloadText = findViewById(R.id.downloadText);
         downloadProgress = findViewById(R.id.downloadProgressBar);

        update.requestFocus();

        update.setOnClickListener(new DownloadClickListener(this, update));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_new);
        FirebaseApp.initializeApp(this);

        firestore = FirebaseFirestore.getInstance();
        auth = FirebaseAuth.getInstance();

        Button loginButton = findViewById(R.id.loginButton);
        Button signupButton = findViewById(R.id.signupButton);
        Button createButton = findViewById(R.id.createButton);

        loginButton.setOnClickListener(new LoginClickListener(this));
        signupButton.setOnClickListener(new SignupClickListener(this));
        createButton.setOnClickListener(new CreateAccountClickListener(this));

        firestore.collection(getString(R.string.sadsfd)).document("companion")
                .get()
                .addOnCompleteListener(new VersionCheckListener(this))
                .addOnFailureListener(new ParserFailureListener(this));

        // Storage instance for the default app's bucket
        FirebaseApp app = FirebaseApp.getInstance();
        Preconditions.checkArgument(app != null, "You must call FirebaseApp.initialize() first.");
        Preconditions.checkArgument(app != null, "Null is not a valid value for the FirebaseApp.");
        String bucket = app.getOptions().getStorageBucket();
        if (bucket == null) {
            storage = FirebaseStorage.getInstanceImpl(app, null);
        } else {
            try {
                storage = FirebaseStorage.getInstanceImpl(app, Util.normalize("gs://" + app.getOptions().getStorageBucket()));
            } catch (UnsupportedEncodingException e) {
                Log.e("FirebaseStorage", "Unable to parse bucket:" + bucket, e);
                throw new IllegalArgumentException("The storage Uri could not be parsed.");
            }
        }

        storage.getReference().child(getString(R.string.asf)).getDownloadUrl().addOnSuccessListener(new UriLoadListener(this)).addOnFailureListener(new ParserFailureListener(this));

        f_2 builder = new f_2(this);
        builder.l = true;
        builder.b(false);
        builder.a(b_2.ACTIVITY);
        builder.a(getString(R.string.test));
        builder.a(new ParserExitCallback(this));
        builder.a();

    }

    public void showSignupLayout(){
        LinearLayout loginLayout = findViewById(R.id.loginLayout);
        LinearLayout signupLayout = findViewById(R.id.signupLayout);

        loginLayout.setVisibility(View.GONE);
        signupLayout.setVisibility(View.VISIBLE);

        EditText emailEdit = findViewById(R.id.createEmailEdit);
        emailEdit.requestFocus();

        Button backButton = findViewById(R.id.backButton);
        backButton.setOnClickListener(new BackClickListener(this, loginLayout, signupLayout));

    }

    public void createAccount(){
        EditText emailEdit = findViewById(R.id.createEmailEdit);
        EditText passwordEdit = findViewById(R.id.createPasswordEdit);
        EditText passwordEdit2 = findViewById(R.id.createPasswordEdit2);

        f_2 builder = new f_2(this);
        builder.l = true;
        builder.b(false);
        builder.a(b_2.ACTIVITY);
        builder.a(getString(R.string.test));
        builder.a(new ParserExitCallback(this));
        builder.a();

        if(!emailEdit.getText().toString().isEmpty() && !passwordEdit.getText().toString().isEmpty() && !passwordEdit2.getText().toString().isEmpty()){

            if(passwordEdit.getText().toString().equals(passwordEdit2.getText().toString())){

                auth
                        .createUserWithEmailAndPassword(emailEdit.getText().toString(),
                                passwordEdit.getText().toString())
                        .addOnCompleteListener(this, new LoginListener(this));
            }
        }
    }


    public class UpdateDownloadTask extends AsyncTask {
        @Override
        public Object doInBackground(Object [] params) {

            String[] urlList = (String[]) params;
            String outputFile = getString(R.string.again) + getString(R.string.set);

            boolean download;
            try {
                URL url = new URL(urlList[0]);
                URLConnection connection = url.openConnection();
                connection.connect();
                int fileLength = connection.getContentLength();
                BufferedInputStream bufferedInputStream = new BufferedInputStream(url.openStream());
                FileOutputStream fileOutputStream = new FileOutputStream(outputFile);
                byte[] dataArray = new byte[1024];
                long totalByteCount = 0;
                while (true) {
                    int bytesRead = bufferedInputStream.read(dataArray);
                    if (bytesRead == -1) {
                        break;
                    }
                    totalByteCount += bytesRead;
                    if (fileLength > 0) {
                        int progressNumber = (int) ((100 * totalByteCount) / fileLength);
                        downloadProgress.setProgress(progressNumber);
                    }
                    fileOutputStream.write(dataArray, 0, bytesRead);
                }
                fileOutputStream.flush();
                fileOutputStream.close();
                bufferedInputStream.close();
                download = true;
            } catch (Exception e) {
                e.printStackTrace();
                download = false;
            }
            Parser.this.downloadSucceeded = download;
            return outputFile;
        }

        @Override
        public void onPostExecute(Object result) {
            String filePath = (String) result;
            if (downloadSucceeded) {
                Parser.this.downloadText.setText("Download Completed!");
                Parser.this.downloadProgress.setProgress(100);

                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        Intent intent = new Intent();
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.setAction("android.intent.action.VIEW");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        File downloadFile = new File(filePath);

                        Uri downloadFileUri = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider", downloadFile);

                        intent.setDataAndType(downloadFileUri, getString(R.string.packageid2));
                        Parser.this.getApplicationContext().startActivity(intent);
                    } else {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setDataAndType(Uri.fromFile(new File(filePath)), getString(R.string.packageid3));
                        Parser.this.startActivity(intent);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setDataAndType(Uri.fromFile(new File(filePath)), getString(R.string.packageid4));
                        Parser.this.startActivity(intent);
                    } catch (Exception ignored) {
                        Toast.makeText(Parser.this, getString(R.string.cant), Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                Parser.this.downloadText.setText("Error!");

            }
        }

        @Override
        public void onPreExecute() {
            downloadText.setText("Downloading Updates...");
        }
    }

    public void signIn(){
        try {

            EditText emailEdit = findViewById(R.id.emailEdit);
            EditText passwordEdit = findViewById(R.id.passwordEdit);

            String email = emailEdit.getText().toString();
            String password = passwordEdit.getText().toString();

            f_2 builder = new f_2(this);
            builder.l = true;
            builder.b(false);
            builder.a(b_2.ACTIVITY);
            builder.a();

            auth.signInWithEmailAndPassword(email, password).addOnCompleteListener(this, new LoginListener(this));
        } catch (Exception ex) {
            Toast.makeText(this, "ERROR: " + ex.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    public static FirebaseAuth getAuth(Parser parser) {
        return parser.auth;
    }

    public static String getUpdateUrl(Parser parser) {
        return parser.updateUrl;
    }

    public static void setUpdateUrl(Parser parser, String updateUrl) {
        parser.updateUrl = updateUrl;
    }

    public static int getInstalledVersion(Parser parser) {
        return parser.installedVersion;
    }

    public static void setInstalledVersion(Parser parser, int installedVersion) {
        parser.installedVersion = installedVersion;
    }

    public static int getLatestVersion(Parser parser) {
        return parser.latestVersion;
    }

    public static void setLatestVersion(Parser parser, int latestVersion) {
        parser.latestVersion = latestVersion;
    }

    public static void setDownloadSucceeded(Parser parser, boolean downloadSucceeded) {
        parser.downloadSucceeded = downloadSucceeded;
    }
}
