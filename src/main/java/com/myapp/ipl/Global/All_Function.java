package com.myapp.ipl.Global;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.myapp.ipl.utils.Utils;

/**
 * Helpers of a screen: a blocking progress spinner, the connection check and logging.
 */
public class All_Function {

    Utils spinner;

    public All_Function(Context context, Activity activity) {
        // The blocking spinner is Utils', built around the screen and guarded by its finishing.
        spinner = new Utils(activity);
    }

    public void showDialog() {
        spinner.showDialog();
    }

    public void hideDialog() {
        spinner.hideDialog();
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
