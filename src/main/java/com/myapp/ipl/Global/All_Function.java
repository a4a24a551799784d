package com.myapp.ipl.Global;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

/**
 * Helpers of a screen: a blocking progress spinner, the connection check and logging.
 */
public class All_Function {

    Activity activity;
    ProgressDialog progressDialog;

    public All_Function(Context context, Activity activity) {
        this.activity = activity;
        // The spinner cannot be cancelled, so it stays up until hideDilaog runs.
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Fetching data..");
    }

    public void showDilaog() {
        if (!activity.isFinishing() && !progressDialog.isShowing())
            progressDialog.show();
    }

    public void hideDilaog() {
        if (!activity.isFinishing() && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * True when a network is connected; otherwise tells the user and returns false.
     */
    public boolean checkInternetConnection(View view, Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            return true;
        }
        Toast.makeText(view.getContext(), "Please Check Internet Connection...", Toast.LENGTH_LONG).show();
        return false;
    }

    public void loggerrr(String message) {
        Log.e("All_Function", message);
    }
}
