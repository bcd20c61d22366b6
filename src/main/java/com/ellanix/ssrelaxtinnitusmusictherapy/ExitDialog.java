/*
 * Builds the whole dialog in its constructor, so a caller only has to call show(). The activity
 * passed in supplies the message and button texts, and it is also the activity that the positive
 * button finishes.
 */
package com.ellanix.ssrelaxtinnitusmusictherapy;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Asks whether to leave the app: yes finishes the activity, no only closes the dialog.
 */
public class ExitDialog extends AlertDialog {

    public ExitDialog(final Activity activity) {
        super(activity);
        setMessage(activity.getString(R.string.exitMessage));
        setButton(BUTTON_POSITIVE, activity.getString(R.string.exitYes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Ends the activity the dialog was built for. The constructor's parameter is final
                // because this anonymous listener captures it.
                activity.finish();
            }
        });
        setButton(BUTTON_NEGATIVE, activity.getString(R.string.exitNo), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }
}
