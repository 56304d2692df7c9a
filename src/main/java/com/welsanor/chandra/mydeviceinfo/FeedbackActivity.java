/*
 * Collects a feedback subject and body and hands them to an email app as a mailto intent. Pressing
 * send first checks connectivity: offline shows a snackbar with a RETRY action, online checks that
 * the body is not blank and then starts the email intent through a chooser, closing this screen
 * once it starts. The connectivity result is kept in a field that both the send path and the retry
 * action overwrite.
 */
package com.welsanor.chandra.mydeviceinfo;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class FeedbackActivity extends AppCompatActivity{
    EditText etBody, etSubject;
    Button btsendEmail;
    Boolean checkInternetConnection = false;
    /**
     * The snackbar last made. The snackbar manager holds a queued one only weakly, so RETRY's new
     * snackbar, queued while the old one hides, could be collected and never show.
     */
    Snackbar snackbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);

        Toolbar toolbar= (Toolbar) findViewById(R.id.toolbar1);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("My Device Info");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        etBody = (EditText)findViewById(R.id.etbody);
        etSubject = (EditText)findViewById(R.id.etsubject);
        btsendEmail = (Button)findViewById(R.id.sendEmail);
        btsendEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendEmail();
            }
        });
    }


    protected void sendEmail() {
        checkInternetConnection = isOnline();
        if (!checkInternetConnection){
            showSnackBar();
        }
        else {
            // Whitespace-only feedback counts as empty: the field gets an error and focus, and
            // nothing is sent.
            if (etBody.getText().toString().trim().equals("")) {
                etBody.setError("Feedback is mandatory");
                etBody.requestFocus();
            }
            else {
                String subject = etSubject.getText().toString();
                String body = etBody.getText().toString();
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                // Each part is percent-encoded so that spaces, ampersands or question marks in the
                // subject or body cannot break the query string; a subject "A & B" becomes
                // "A%20%26%20B".
                String uriText = "mailto:" + Uri.encode("feedback@mail.example") +
                        "?subject=" + Uri.encode(subject) +
                        "&body=" + Uri.encode(body);
                Uri uri = Uri.parse(uriText);
                emailIntent.setData(uri);
                try {
                    // The chooser itself always starts, so a missing email app is found first.
                    if (emailIntent.resolveActivity(getPackageManager()) == null) {
                        throw new ActivityNotFoundException();
                    }
                    startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                    // Finishing only after the chooser starts keeps the typed text when no email
                    // app is found.
                    FeedbackActivity.this.finish();
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(FeedbackActivity.this, "There is no email client installed.", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    public void showSnackBar(){
        // Each RETRY tap re-checks connectivity and, if still offline, makes and shows a fresh
        // snackbar that replaces the field; once back online it does nothing more, so the user
        // must press send again.
        snackbar = Snackbar.make(findViewById(android.R.id.content), "No internet connection!", Snackbar.LENGTH_LONG)
                .setAction("RETRY", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        checkInternetConnection = isOnline();
                        if (!checkInternetConnection){
                            showSnackBar();
                        }
                    }
                });
        snackbar.setActionTextColor(Color.RED);
        View sbView = snackbar.getView();
        // The message view is found by the design library's snackbar_text id so its color can be
        // set.
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.YELLOW);
        snackbar.show();
    }

    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // A network that is still connecting counts as online; no active network gives false.
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }
}
